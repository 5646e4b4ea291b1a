/*
 * Drives the course screens with Robolectric against the shared backend. Before each test it signs
 * in a fresh owner, and it seeds courses through ApiHelper and CosTask rather than through the
 * screens. Each test instance has its own title prefix, so searches and my-course lists by that
 * prefix see only this test's courses. Checks on backend state go through Backend.call with
 * whatever token Api.TOKEN holds at the time. Tests that sign in a viewer therefore set the
 * owner's token back before reading the owner's data.
 */
package com.lanrelix.vip.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.dialog.CustomLoadingDialog;
import com.lanrelix.http.Api;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.bean.CommonPage;
import com.lanrelix.http.bean.CosSDK;
import com.lanrelix.http.bean.Course;
import com.lanrelix.http.bean.CourseInfo;
import com.lanrelix.testing.Backend;
import com.lanrelix.vip.R;
import com.lanrelix.vip.cos.CosTask;
import com.lanrelix.vip.course.adapter.CourseAdapter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The course jobs (list, play, management, upload, edit) against the backend stand-in. A pick in the gallery is
 * handed to the listener the screen gave PictureSelector; playing needs the video's duration named for the
 * VOD player stand-in (ShadowMediaMetadataRetriever).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    /**
     * JUnit builds a new instance for each test, so every test takes its own prefix from the
     * clock. The backend keeps its data for the whole run, and this prefix is what keeps the
     * test's courses apart.
     */
    private final String tag = "课" + (100_000 + System.nanoTime() % 900_000);
    /**
     * The owner's token, kept so Api.TOKEN can be switched back after login() has made a viewer
     * current.
     */
    private String owner;

    @Before
    public void signIn() {
        owner = login();
    }

    /**
     * Backend.signIn already sets Api.TOKEN; the token is saved into AppConfig as well, so both
     * hold the new user.
     */
    private static String login() {
        String token = Backend.signIn(Backend.newPhone());
        AppConfig.getInstance().saveToken(token);
        return token;
    }

    private static <A extends Activity> A open(Class<A> cls, Intent intent) {
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        later();
        return activity;
    }

    /** Lets fake time pass: delayed refreshes run and the click guards open. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static File video() throws IOException {
        File file = File.createTempFile("course", ".mp4");
        // 64 KiB of zeros: the content is never checked, only that the upload goes through.
        Files.write(file.toPath(), new byte[64 * 1024]);
        return file;
    }

    /** A course of the signed-in user, uploaded through CosTask and submitted through ApiHelper. */
    private static Course seed(String title, String password, boolean show) throws IOException {
        // The backend hands out the region, bucket, object key and signature. The key returned in
        // the success callback is what submitCourse stores.
        CosSDK sdk = Backend.call(cb -> ApiHelper.getInstance().getCosSdk(cb));
        CosTask cos = new CosTask();
        cos.with(RuntimeEnvironment.getApplication(), sdk.getRegion(), sdk.getBucket(), sdk.getObjectKey(), sdk.getSign());
        String[] key = new String[1];
        cos.upload(video().getPath(), new CosTask.Callback() {
            @Override
            public void onSuccess(String k, String url) {
                key[0] = k;
            }

            @Override
            public void onError(String code, String msg) {
                // An error code also ends the wait below, so a failed upload does not hang until
                // the timeout.
                key[0] = code;
            }
        });
        Backend.await(() -> key[0] != null);
        Backend.call(cb -> ApiHelper.getInstance().submitCourse(1, title, key[0], null, password, show, cb));
        // The title carries the test's prefix, so the first match is the course just submitted.
        return myCourses(title).get(0);
    }

    private static List<Course> myCourses(String keyword) {
        return Backend.<CommonPage<Course>>call(cb -> ApiHelper.getInstance().getMyCourseList(keyword, 1, cb)).getList();
    }

    /** Taps the view that opens the picker and hands the file to the app as the picked item. */
    private static void pick(View opener, File file) {
        later();
        // Keeps the listener that was in place before the tap. Waiting for a different one makes
        // sure the result goes to the listener this tap installed, not to one left over from an
        // earlier pick.
        Object before = SelectorProviders.getInstance().getSelectorConfig().onResultCallListener;
        opener.performClick();
        Backend.await(() -> SelectorProviders.getInstance().getSelectorConfig().onResultCallListener != before);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    }

    private static CustomLoadingDialog loading() {
        // Returns the first loading dialog still showing, or null. Tests wait for null to know
        // that a screen's request has ended.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CustomLoadingDialog && d.isShowing()) {
                return (CustomLoadingDialog) d;
            }
        }
        return null;
    }

    private static void confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    /** The course list of a viewer (not the owner), searched for the keyword once the first page is in. */
    private static CourseListActivity listOf(String keyword) {
        // Makes a new viewer current in both Api.TOKEN and AppConfig and leaves it that way;
        // callers that need the owner set Api.TOKEN back.
        login();
        CourseListActivity list = open(CourseListActivity.class, new Intent());
        SmartRefreshLayout refresh = list.binding.smartRefreshLayout;
        // Each round advances fake time by 100 ms. The list counts as settled once the refresh
        // layout is back in state None.
        BooleanSupplier settled = () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        };
        Backend.await(settled);
        list.binding.etInput.setText(keyword);
        // The search runs through the keyboard's search action. Fake time then passes and a second
        // settle lets the filtered page arrive.
        list.binding.etInput.onEditorAction(list.binding.etInput, EditorInfo.IME_ACTION_SEARCH, null);
        later();
        Backend.await(settled);
        return list;
    }

    private static View row(RecyclerView rows, int id) {
        // Finds a view inside the first row on screen. Each test arranges or checks that its
        // course is the only row.
        return rows.getChildAt(0).findViewById(id);
    }

    @Test
    public void listShowsOnlyCoursesOnShelfMatchingTheSearch() throws IOException {
        // One course is on shelf and one is off it, and both match the prefix. The viewer must see
        // only the first, and tapping it must start the player with its id.
        Course shown = seed(tag + "营销", "", true);
        seed(tag + "下架", "", false);
        CourseListActivity list = listOf(tag);

        assertEquals(1, list.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(tag + "营销", ((TextView) row(list.binding.recyclerView, R.id.title)).getText().toString());
        list.binding.recyclerView.getChildAt(0).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(CoursePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(shown.getId(), play.getIntExtra("id", -1));
    }

    @Test
    public void aLockedCourseRefusesAWrongPassword() throws IOException {
        // Tapping the row asks for the password in a dialog. The wrong one still starts the
        // player, which must then show the error toast and finish.
        seed(tag + "加密", "1234", true);
        CourseListActivity list = listOf(tag);

        list.binding.recyclerView.getChildAt(0).performClick();
        TextView password = ShadowDialog.getLatestDialog().findViewById(R.id.et_input);
        password.setText("0000");
        confirmLatestDialog();
        CoursePlayActivity play = open(CoursePlayActivity.class, shadowOf(list).getNextStartedActivity());
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(play.isFinishing());
    }

    @Test
    public void playsACourseAndReportsTheViewingToTheServer() throws IOException {
        Course course = seed(tag + "播放", "", true);
        // Registers 10000 ms under the course's video address, so the screen must show 00:10.
        ShadowMediaMetadataRetriever.addMetadata(course.getHref(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // The viewer, not the owner, watches the course; the owner's view count is read only after
        // switching back.
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePlayActivity.class).putExtra("id", course.getId());
        ActivityController<CoursePlayActivity> controller = Robolectric.buildActivity(CoursePlayActivity.class, intent).setup();
        CoursePlayActivity play = controller.get();
        Backend.await(() -> "00:10".equals(play.binding.duration.getText().toString()));
        // 2.5 s of fake playback shows as 00:02, in whole seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("00:02", play.binding.curTime.getText().toString());

        // This tap pauses, so two more seconds leave the time at 00:02.
        play.binding.btnPlay.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:02", play.binding.curTime.getText().toString());
        SeekBar seek = play.binding.seekBar;
        // Progress 50 of the 10 s video lands on 00:05. setProgress does not call
        // onStopTrackingTouch, so the test calls it the way a finished drag would.
        seek.setProgress(50);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("00:05", play.binding.curTime.getText().toString());
        play.binding.btnPlay.performClick(); // the seek played on, so this tap pauses
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:05", play.binding.curTime.getText().toString());

        play.binding.tvFollow.performClick();
        Backend.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, play.binding.tvFollow.getVisibility());
        // After the screen is torn down, the backend is polled as the viewer until the viewing
        // status of the course reads 2.
        controller.pause().stop().destroy();
        Backend.await(() -> Backend.<CourseInfo>call(cb -> ApiHelper.getInstance().getCourseInfo(course.getId(), "", cb)).getViewed_status() == 2);
        Api.TOKEN = owner;
        assertEquals("1", String.valueOf(myCourses(tag).get(0).getViews()));
    }

    @Test
    public void managementPutsACourseOnShelfExportsItsLinkAndDeletesIt() throws IOException {
        // Seeded off shelf as the owner, so the management row offers to put it on shelf.
        Course course = seed(tag + "管理", "", false);
        CourseHomeActivity home = open(CourseHomeActivity.class, new Intent());
        RecyclerView rows = home.binding.recyclerView;
        Backend.await(() -> rows.getChildAt(0).findViewById(R.id.tv_action) != null);
        assertEquals("上架", ((TextView) row(rows, R.id.tv_action)).getText().toString());

        row(rows, R.id.tv_action).performClick();
        confirmLatestDialog();
        Backend.await(() -> "下架".equals(((TextView) row(rows, R.id.tv_action)).getText().toString()));
        // A new viewer must now find the course by the prefix. Api.TOKEN then goes back to the
        // owner for the remaining screen actions and checks.
        login();
        assertEquals(1, Backend.<CommonPage<Course>>call(cb -> ApiHelper.getInstance().getCourseList(tag, 1, cb)).getList().size());
        Api.TOKEN = owner;

        // Lets the click guard lapse before the logo tap, which must start a screen with the
        // video's address.
        later();
        row(rows, R.id.iv_logo).performClick();
        assertEquals(course.getHref(), shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        row(rows, R.id.tv_detail).performClick();
        // Once the detail request's loading dialog has closed, confirming the dialog it opened
        // must copy the address to the clipboard.
        Backend.await(() -> loading() == null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(course.getHref(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Deleting asks for confirmation. After it, both the adapter and the owner's list on the
        // backend must be empty.
        row(rows, R.id.tv_delete).performClick();
        confirmLatestDialog();
        later();
        Backend.await(() -> ((CourseAdapter) rows.getAdapter()).getData().isEmpty());
        assertTrue(myCourses(tag).isEmpty());
    }

    @Test
    public void uploadsAVideoThroughCosAndTheCourseShowsInManagement() throws IOException {
        CourseHomeActivity home = open(CourseHomeActivity.class, new Intent());
        home.binding.tvUpload.performClick();
        // The upload screen is started for a result. The test opens it itself and later feeds its
        // result back to the home screen.
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        CourseUploadActivity upload = open(CourseUploadActivity.class, started);
        Backend.await(() -> loading() == null);
        upload.binding.tvSure.performClick();
        assertEquals("请输入视频名称", ShadowToast.getTextOfLatestToast());

        upload.binding.tvVideoType.performClick();
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        // The class picker runs as its own activity. Tapping its second row and passing the result
        // back by hand sets the type, which the backend stores as class 2.
        CourseClassActivity classes = open(CourseClassActivity.class, pick);
        classes.binding.recyclerView.getChildAt(1).findViewById(R.id.tv_course_class).performClick();
        shadowOf(upload).receiveResult(pick, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        assertEquals("市场营销", upload.binding.tvVideoType.getText().toString());

        pick(upload.binding.ivVideoAdd, video());
        // Taken right after the pick, while the upload is running, so its title can still be read
        // after the dialog has closed.
        CustomLoadingDialog progress = loading();
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传中(100/100)", ((TextView) progress.findViewById(com.lanrelix.common.R.id.tv_title)).getText().toString());
        assertFalse(progress.isShowing());

        // The cover goes through the same picker, and imageUpload turns non-null once the cover
        // upload has a result.
        pick(upload.binding.ivVideoCoverAdd, video());
        Backend.await(() -> upload.viewModel.imageUpload.getValue() != null);
        // Going back with unsaved input asks before leaving. Cancelling keeps the screen open for
        // the submit below.
        upload.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否放弃提交", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.tv_cancel).performClick();

        upload.binding.etVideoName.setText(tag + "上传");
        upload.binding.tvSure.performClick();
        Backend.await(() -> loading() == null);
        // Three seconds of fake time let the delayed finish run after the submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(upload.isFinishing());
        // Hands the upload screen's result to the home screen, as the system would. The row with
        // the new title is then awaited.
        shadowOf(home).receiveResult(started, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        later();
        Backend.await(() -> home.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_title) != null);
        assertEquals(tag + "上传", ((TextView) row(home.binding.recyclerView, R.id.tv_title)).getText().toString());
        Course saved = myCourses(tag).get(0);
        // Class 2 comes from the second row picked above, and the thumbnail from the cover upload.
        assertEquals(2, saved.getClass_id());
        assertEquals(upload.viewModel.imageUpload.getValue().getUrl(), saved.getThumb());
    }

    @Test
    public void editsACourseFromManagement() throws IOException {
        Course course = seed(tag + "旧名", "", true);
        CourseHomeActivity home = open(CourseHomeActivity.class, new Intent());
        RecyclerView rows = home.binding.recyclerView;
        // The new owner's only course is the first row, and tapping it starts the edit screen for
        // a result.
        Backend.await(() -> rows.getChildAt(0).findViewById(R.id.cl_item) != null);
        row(rows, R.id.cl_item).performClick();
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        CourseEditActivity edit = open(CourseEditActivity.class, started);
        // The edit screen loads the course first, so its name field must hold the seeded title
        // once loading ends.
        Backend.await(() -> loading() == null);
        assertEquals(tag + "旧名", edit.binding.etVideoName.getText().toString());

        edit.binding.etVideoName.setText(tag + "新名");
        edit.binding.etVideoPassword.setText("8888");
        edit.binding.tvSure.performClick();
        Backend.await(() -> loading() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(edit.isFinishing());
        // Read back through the owner's own course info, which includes the password.
        Course saved = Backend.call(cb -> ApiHelper.getInstance().getMyCourseInfo(course.getId(), cb));
        assertEquals(tag + "新名", saved.getTitle());
        assertEquals("8888", saved.getPassword());
    }
}
