/*
 * Opens the two older room screens directly from intents and checks two flows: the anchor screen
 * creates a room and pushes, and the viewer screen enters, plays, lists viewers and chats. The
 * anchor test signs in through AnchorSteps and fills the create form itself. The viewer test lets
 * an AnchorSide open the room first. Stream URLs are read by reflection from the SDK object inside
 * the app's view, and tearDown exits LiveRoomManager and lets any anchor leave.
 */
package com.lanrelix.vip.live.room;

import static com.lanrelix.vip.live.room.AnchorSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.live.R;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.testing.Backend;
import com.lanrelix.vip.VipApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The older room screens (AnchorLiveActivity, AudienceLiveActivity), started by intent as the host may start them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VipApplication.class)
public class OldRoomsTest {
    /**
     * Stays null in the anchor-screen test, which opens its own room, so tearDown checks it.
     */
    private AnchorSide anchor;

    @After
    public void tearDown() {
        LiveRoomManager.getInstance().exit();
        if (anchor != null) {
            anchor.leave();
        }
    }

    /** The URL the live-SDK stand-in under the app's view (pusher or player field) was last started with. */
    private static String url(Object appSide, String sdkField, String urlField) throws Exception {
        // getDeclaredField looks only at the runtime class of each object, not its superclasses;
        // the named field on the app's view gives the SDK object, whose own field holds the URL.
        Field f = appSide.getClass().getDeclaredField(sdkField);
        f.setAccessible(true);
        Object sdk = f.get(appSide);
        Field u = sdk.getClass().getDeclaredField(urlField);
        u.setAccessible(true);
        return (String) u.get(sdk);
    }

    @Test
    public void theOldAnchorScreenCreatesARoomAndPushes() throws Throwable {
        AnchorSteps.signIn();
        AnchorLiveActivity room = Robolectric.buildActivity(AnchorLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnchorLiveActivity.class)).setup().get();
        // The create form is used only after the view model holds its config.
        Backend.await(() -> room.viewModel.config.getValue() != null);
        ((EditText) room.findViewById(R.id.et_name)).setText("旧版周会");
        click(room, R.id.tv_start_meeting);
        // The room counts as started once the live view pushes and the chat is connected.
        Backend.await(() -> room.binding.liveRoom.getLiveView().isPushing() && LiveRoomManager.getInstance().isChatConnected());

        String push = LiveRoomManager.getInstance().getLiveRoom().getPush();
        assertTrue(push, push.startsWith("rtmp://127.0.0.1/live/" + LiveRoomManager.getInstance().getStream()));
        assertEquals(push, url(room.binding.liveRoom.getLiveView(), "mLivePusher", "pushUrl"));
        // Once started, the create form is hidden and the anchor's pager is shown.
        assertEquals(View.GONE, room.binding.createRoomView.getVisibility());
        assertEquals(View.VISIBLE, room.binding.pagerAnchor.getVisibility());
    }

    @Test
    public void theOldViewerScreenEntersPlaysAndChats() throws Throwable {
        anchor = new AnchorSide("旧版晨会", 0, "").join();
        UserBean me = AnchorSteps.signIn();
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        AudienceLiveActivity.start(feed, anchor.user.getUid(), 0);
        AudienceLiveActivity room = Robolectric.buildActivity(AudienceLiveActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        Backend.await(() -> LiveRoomManager.getInstance().isChatConnected());
        // The viewer's entry shows up at the anchor as a SendMsg frame with msgtype 0.
        anchor.await("SendMsg", "msgtype", 0);
        assertEquals(anchor.room.getPull(), url(room.findViewById(R.id.base_video_view), "mLivePlayer", "playUrl"));
        click(room, R.id.tv_audience);
        View users = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The audience dialog fills in after opening, so the viewer's nickname is awaited in its
        // text.
        Backend.await(() -> Screens.text(users).contains(me.getNickname()));

        click(room, R.id.iv_chat);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("旧版你好");
        click(input, R.id.tv_send);
        // The chat frame carries the uid LiveRoomManager holds for the viewer.
        assertEquals(LiveRoomManager.getInstance().getUid(), anchor.await("SendMsg", "ct", "旧版你好").getIntValue("uid"));
    }
}
