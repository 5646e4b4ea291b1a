package com.lanrelix.vip.live.room;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.socket.SocketClient;
import com.lanrelix.common.socket.SocketListener;
import com.lanrelix.common.socket.SocketParams;
import com.lanrelix.http.Api;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.EnterRoomInfo;
import com.lanrelix.http.bean.ImageUploadResult;
import com.lanrelix.live.R;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.live.room.view.live.LiveHelper;
import com.lanrelix.testing.Backend;
import com.lanrelix.testing.Picker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** What the anchor tests share: a verified anchor, its room screen driven as a user would, and a viewer's chat client. */
final class AnchorSteps {
    private static final List<Runnable> OPEN = new ArrayList<>();

    private AnchorSteps() {
    }

    /** Ends what a test opened (rooms, chat clients), so that the next test starts clear. */
    static void cleanUp() {
        for (Runnable close : OPEN) {
            close.run();
        }
        OPEN.clear();
    }

    /** Signs a new user in, the way the app keeps a login (token and user). */
    static UserBean signIn() {
        AppConfig.getInstance().saveToken(Backend.signIn(Backend.newPhone()));
        UserBean user = Backend.call(cb -> ApiHelper.getInstance().baseInfo(cb));
        AppConfig.getInstance().saveUser(user);
        return user;
    }

    /** Passes the signed-in user's real-name check (ID photos uploaded, then the form). */
    static void verify() {
        String[] photos = new String[3];
        for (int i = 0; i < photos.length; i++) {
            String path = Picker.picture(0xFF000000 | i).getPath();
            photos[i] = Backend.<List<ImageUploadResult>>call(cb -> ApiHelper.getInstance().uploadImages(path, cb)).get(0).getUrl();
        }
        Backend.call(cb -> ApiHelper.getInstance().realNameAuthAdd("张三", "13900000000", "11010519491231002X", photos[0], photos[1], photos[2], cb));
    }

    /** Opens the anchor screen the way MainActivity starts it, the setup form up. */
    static ActivityController<AnchorRoomActivity> open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), AnchorRoomActivity.class));
    }

    static ActivityController<AnchorRoomActivity> open(Intent intent) {
        ActivityController<AnchorRoomActivity> room = Robolectric.buildActivity(AnchorRoomActivity.class, intent).setup();
        Backend.await(() -> room.get().viewModel.config.getValue() != null);
        OPEN.add(() -> room.pause().stop().destroy());
        return room;
    }

    /** Types the title and starts the meeting; waits until the room pushes and its chat is connected. */
    static void start(AnchorRoomActivity room, String title) {
        ((EditText) room.findViewById(R.id.et_name)).setText(title);
        click(room, R.id.tv_start_meeting);
        Backend.await(() -> LiveHelper.getInstance().getPusher().isPushing() && LiveRoomManager.getInstance().isChatConnected());
    }

    static ActivityController<AnchorRoomActivity> live(String title) {
        ActivityController<AnchorRoomActivity> room = open();
        start(room.get(), title);
        return room;
    }

    /** A user's tap; taps closer than the app's fast-click window (500 ms) would be dropped. */
    static void click(View view) {
        assertNotNull("no view", view);
        sleep(520);
        view.performClick();
        Backend.await(() -> true);
    }

    static void click(android.app.Activity activity, int id) {
        click(activity.getWindow().getDecorView().findViewById(id));
    }

    static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /** Waits until the newest dialog is a shown one of this type. */
    static <T extends Dialog> T dialog(Class<T> type) {
        Backend.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** All text a view shows (a TextView's, or its children's joined by "|"). */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                all.append(all.length() > 0 && !child.isEmpty() ? "|" : "").append(child);
            }
        }
        return all.toString();
    }

    /** The first view under root showing exactly this text. */
    static View find(View root, String shown) {
        if (root instanceof TextView && shown.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows this text. */
    static void clickRow(View list, String shown) {
        Backend.await(() -> find(list, shown) != null);
        View row = find(list, shown);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
    }

    static void awaitText(View view, String expected) {
        Backend.await(() -> text(view).contains(expected));
    }

    /** Lets the screen's clock run (timers, polls, time-outs). */
    static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        Backend.await(() -> true);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A second user in the anchor's room: its own token and the app's socket client, keeping every frame it hears. */
    static final class Viewer implements SocketListener {
        final String token;
        final UserBean user;
        final List<JSONObject> frames = new ArrayList<>();
        private SocketClient client;
        private boolean connected;

        Viewer() {
            String anchor = Api.TOKEN;
            token = Backend.signIn(Backend.newPhone());
            Api.TOKEN = anchor;
            user = as(cb -> ApiHelper.getInstance().baseInfo(cb));
        }

        /** Runs an ApiHelper call as this viewer, the anchor's token restored after. */
        <T> T as(Consumer<OnResultCallback<T>> call) {
            String anchor = Api.TOKEN;
            Api.TOKEN = token;
            try {
                return Backend.call(call);
            } finally {
                Api.TOKEN = anchor;
            }
        }

        /** Enters the live room and joins its chat. */
        Viewer enter() throws Throwable {
            int liveUid = LiveRoomManager.getInstance().getLiveUid();
            EnterRoomInfo info = as(cb -> ApiHelper.getInstance().enterRoom(liveUid, cb));
            SocketParams params = new SocketParams();
            params.setUri(info.getChatserver());
            params.setFrom(new SocketParams.From());
            params.getFrom().setUid(user.getUid());
            params.getFrom().setToken(token);
            params.setTo(new SocketParams.To());
            params.getTo().setLive_uid(liveUid);
            params.getTo().setStream(info.getStream());
            client = new SocketClient(params);
            client.setListener(this);
            client.connect();
            OPEN.add(client::release);
            Backend.await(() -> connected);
            return this;
        }

        void send(com.lanrelix.common.socket.SocketMessage frame) {
            client.send(frame);
        }

        /** Waits for a frame of this method whose field has the value, and returns it. */
        JSONObject frame(String method, String field, Object value) {
            JSONObject[] seen = new JSONObject[1];
            Backend.await(() -> {
                for (JSONObject f : frames) {
                    if (method.equals(f.optString("_method_")) && String.valueOf(value).equals(f.optString(field))) {
                        seen[0] = f;
                        return true;
                    }
                }
                return false;
            });
            return seen[0];
        }

        @Override
        public void onReceiveMessage(String msg) {
            try {
                JSONArray list = new JSONObject(msg).getJSONArray("msg");
                for (int i = 0; i < list.length(); i++) {
                    frames.add(list.getJSONObject(i));
                }
            } catch (Exception e) {
                throw new IllegalStateException(msg, e);
            }
        }

        @Override
        public void onConnected(boolean isReconnected, String retCode) {
            assertTrue(retCode, "000000".equals(retCode));
            connected = true;
        }

        @Override
        public void onDisConnected() {
        }

        @Override
        public void onError(boolean isReconnected, int pretry) {
        }
    }
}
