package com.lanrelix.vip.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.http.Api;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.AvatarBean;
import com.lanrelix.http.bean.CosSDK;
import com.lanrelix.http.bean.FollowResult;
import com.lanrelix.http.bean.ImageUploadResult;
import com.lanrelix.http.bean.LiveRoom;
import com.lanrelix.testing.Backend;
import com.lanrelix.vip.cos.CosTask;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** Users, rooms, follows and courses made through the backend stand-in for the home screens' tests. */
final class HomeData {
    /** Makes names and titles of this run unique, so searches and lists find only this test's data. */
    static final String RUN = Long.toString(System.nanoTime() % 1_000_000_000L, 36);

    final String token;
    final UserBean user;

    private HomeData(String token, UserBean user) {
        this.token = token;
        this.user = user;
    }

    /** A new user with this nickname, signed in through the SMS login; Api.TOKEN is now theirs. */
    static HomeData user(String nickname) {
        String token = Backend.signIn(Backend.newPhone());
        Backend.call(cb -> ApiHelper.getInstance().nicknameUpdate(nickname, cb));
        return new HomeData(token, Backend.<UserBean>call(cb -> ApiHelper.getInstance().baseInfo(cb)));
    }

    int uid() {
        return user.getUid();
    }

    /** Acts as this user from now on. */
    HomeData act() {
        Api.TOKEN = token;
        return this;
    }

    /** Saves this user as the app's signed-in user, as the login and the main screen do. */
    HomeData signedInToApp() {
        act();
        AppConfig.getInstance().saveToken(token);
        AppConfig.getInstance().saveUser(user);
        return this;
    }

    /** Uploads a picture and makes it this user's avatar. */
    HomeData withAvatar() throws IOException {
        act();
        File png = File.createTempFile("avatar", ".png");
        try (InputStream in = new URL(Backend.URL + "static/avatar.png").openStream()) {
            Files.write(png.toPath(), in.readAllBytes());
        }
        List<ImageUploadResult> up = Backend.call(cb -> ApiHelper.getInstance().uploadImages(png.getAbsolutePath(), cb));
        Backend.<AvatarBean>call(cb -> ApiHelper.getInstance().avatarUpdate(up.get(0).getUrl(), cb));
        return this;
    }

    HomeData openRoom(String title) {
        act();
        Backend.<LiveRoom>call(cb -> ApiHelper.getInstance().createRoom(title, 0, "", "", "", "", 0, 0, 0, cb));
        return this;
    }

    HomeData follow(HomeData anchor) {
        act();
        Backend.<FollowResult>call(cb -> ApiHelper.getInstance().followAdd(anchor.uid(), cb));
        return this;
    }

    /** Uploads a video through the app's CosTask and submits it as a course locked with the password. */
    HomeData lockedCourse(String title, String password) throws IOException {
        act();
        CosSDK cos = Backend.call(cb -> ApiHelper.getInstance().getCosSdk(cb));
        File video = File.createTempFile("course", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        CosTask task = new CosTask();
        task.with(RuntimeEnvironment.getApplication(), cos.getRegion(), cos.getBucket(), cos.getObjectKey(), cos.getSign());
        boolean[] uploaded = new boolean[2];
        task.upload(video.getAbsolutePath(), new CosTask.Callback() {
            @Override
            public void onSuccess(String key, String url) {
                uploaded[0] = uploaded[1] = true;
            }

            @Override
            public void onError(String code, String msg) {
                uploaded[0] = true;
            }
        });
        Backend.await(() -> uploaded[0]);
        assertTrue("upload failed", uploaded[1]);
        Backend.call((OnResultCallback<Object> cb) ->
                ApiHelper.getInstance().submitCourse(1, title, cos.getObjectKey(), "", password, true, cb));
        return this;
    }

    /** A finger tap: down and up on the view, which a disabled view ignores (unlike performClick). */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at the position, scrolled into view; null when the list has no such row. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The user allows the permissions the activity asked for last, and the system answers the activity. */
    static void allowRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }
}
