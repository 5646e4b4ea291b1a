/*
 * Exercises the anchor's side of a meeting: starting one from the main screen, running the room
 * with a viewer in it, ending it, and refusing one without a title. The steps come from
 * AnchorSteps. signIn and verify prepare the anchor, with verify letting it past the auth gate.
 * open and live launch AnchorRoomActivity, click taps views, and dialog returns shown dialogs. A
 * Viewer acts as another user through the API, and viewer.frame is given the message type and a
 * field expected after each anchor action. The @After calls cleanUp once each test ends.
 */
package com.lanrelix.vip.live.room;

import static com.lanrelix.vip.live.room.AnchorSteps.click;
import static com.lanrelix.vip.live.room.AnchorSteps.dialog;
import static com.lanrelix.vip.live.room.AnchorSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.util.MMKVUtils;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.bean.EnterRoomInfo;
import com.lanrelix.http.bean.LiveBean;
import com.lanrelix.http.bean.LiveRoom;
import com.lanrelix.http.bean.dto.PageDTO;
import com.lanrelix.live.R;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.live.room.view.InputChatDialog;
import com.lanrelix.live.room.view.LocationCloseDialog;
import com.lanrelix.live.room.view.LocationOpenDialog;
import com.lanrelix.live.room.view.LocationToggleDialog;
import com.lanrelix.live.room.view.RoomBeautyDialog;
import com.lanrelix.live.room.view.RoomManagerDialog;
import com.lanrelix.live.room.view.RoomMoreDialog;
import com.lanrelix.live.room.view.RoomPasswordDialog;
import com.lanrelix.live.room.view.RoomShareDialog;
import com.lanrelix.live.room.view.RoomTypeDialog;
import com.lanrelix.live.room.view.RoomUserInfoDialog;
import com.lanrelix.live.room.view.RoomUserSetDialog;
import com.lanrelix.testing.Backend;
import com.lanrelix.testing.Picker;
import com.lanrelix.vip.VipApplication;
import com.lanrelix.vip.dialog.AuthTypeDialog;
import com.lanrelix.vip.dialog.CommonTipsDialog;
import com.lanrelix.vip.dialog.PermissionInfoDialog;
import com.lanrelix.vip.live.dialog.MeetingTypeDialog;
import com.lanrelix.vip.live.dialog.RoomUserDialog;
import com.lanrelix.vip.live.dialog.SystemMessageDialog;
import com.lanrelix.vip.main.MainActivity;
import com.lanrelix.vip.me.acts.AuthActivity;
import com.lanrelix.vip.me.acts.TipOffActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Runs with VipApplication as the Application, so the screens get the app's own application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VipApplication.class)
public class AnchorRoomJobsTest {

    /**
     * JUnit runs this after every test, including failing ones.
     */
    @After
    public void leave() {
        AnchorSteps.cleanUp();
    }

    @Test
    public void startingAMeetingPassesTheAuthGateAndTheSetupFormAndPushesTheRoom() throws Throwable {
        // The anchor is signed in but not verified yet, so the first tap on the live button meets
        // the auth gate.
        AnchorSteps.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the system config and for the first dialog the main screen shows, then
        // dismisses it. After that, getLatestDialog returns only the dialogs this test opens.
        Backend.await(() -> main.viewModel.sysConfig.getValue() != null && ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        click(main, com.lanrelix.vip.R.id.btn_live);
        // Confirming the auth prompt sends an unverified anchor to AuthActivity instead of the
        // meeting setup.
        click(dialog(AuthTypeDialog.class), com.lanrelix.vip.R.id.tv_sure);
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AnchorSteps.verify();
        // After verify, the same button leads to the meeting type choice.
        click(main, com.lanrelix.vip.R.id.btn_live);
        click(dialog(MeetingTypeDialog.class), com.lanrelix.vip.R.id.tv_meeting_live);
        click(dialog(PermissionInfoDialog.class), R.id.tv_sure);
        // The explanation dialog comes before the system request. Granting in the shadow
        // application and answering with all-zero results, which equal PERMISSION_GRANTED, lets
        // MainActivity start AnchorRoomActivity.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AnchorRoomActivity.class.getName(), next.getComponent().getClassName());
        // The room is opened with exactly the intent MainActivity built.
        AnchorRoomActivity room = AnchorSteps.open(next).get();

        click(room, R.id.tv_room_type);
        // The self meeting type asks for a room password. The viewer's checkPassword call later
        // uses 2468 as well.
        click(dialog(RoomTypeDialog.class), R.id.tv_self_meeting);
        RoomPasswordDialog password = dialog(RoomPasswordDialog.class);
        ((EditText) password.findViewById(R.id.et_input)).setText("2468");
        click(password, R.id.tv_sure);

        AnchorSteps.pass(Duration.ofSeconds(1));
        click(room, R.id.iv_add);
        // The picked picture is uploaded, and its URL in uploadImages is later compared with the
        // listed room's cover.
        Picker.pick(Picker.picture());
        Backend.await(() -> room.viewModel.uploadImages().getValue() != null);

        Application app = RuntimeEnvironment.getApplication();
        // Location permissions, an enabled network provider and a last known fix are set before
        // the tap, so the room can read a location when showing it is turned on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        click(room, R.id.tv_location);
        click(dialog(LocationToggleDialog.class), R.id.tv_show_location);
        click(dialog(LocationOpenDialog.class), R.id.tv_sure);
        AnchorSteps.awaitText(room.findViewById(R.id.tv_location), "未知位置");
        click(room, R.id.tv_location);
        click(dialog(LocationToggleDialog.class), R.id.tv_hide_location);
        click(dialog(LocationCloseDialog.class), R.id.tv_sure);
        // Hiding the location restores the label's starting text, txt_start_location.
        assertEquals(room.getString(R.string.txt_start_location), text(room.findViewById(R.id.tv_location)));

        // The shop cart tap changes its label, and the listed room later reports is_shop 1.
        click(room, R.id.tv_shop_cart);
        assertEquals("关闭购物车", text(room.findViewById(R.id.tv_shop_cart)));
        // beautyLevel is set to 5 so that the reset to 0 can be seen. A default of -1 tells a
        // missing key apart from a saved 0.
        MMKVUtils.getInstance().put("beautyLevel", 5);
        click(room, R.id.tv_room_beauty);
        click(dialog(RoomBeautyDialog.class), R.id.tv_reset);
        assertEquals(0, MMKVUtils.getInstance().get("beautyLevel", -1));

        AnchorSteps.start(room, "产品周会");
        // The push URL from the create reply must be the one LiveRoomManager holds once the
        // meeting starts.
        assertEquals(room.viewModel.createRoom().getValue().getPush(), LiveRoomManager.getInstance().getPushUrl());
        AnchorSteps.Viewer viewer = new AnchorSteps.Viewer();
        // A second user searches the recommended list for the title. The first hit must be this
        // anchor's room, with the options chosen above: room type 1, shop on and the uploaded
        // cover.
        LiveBean listed = viewer.<PageDTO<LiveBean>>as(cb -> ApiHelper.getInstance().recommendList("产品周会", 1, cb)).getList().get(0);
        assertEquals(AppConfig.getInstance().getLiveId(), listed.getUid());
        assertEquals(1, listed.getRoom_type());
        assertEquals(1, listed.getIs_shop());
        assertEquals(room.viewModel.uploadImages().getValue(), listed.getCover());
        // The viewer's password check uses the password set in the dialog.
        viewer.as(cb -> ApiHelper.getInstance().checkPassword(viewer.user.getUid(), listed.getUid(), "2468", cb));
        AnchorSteps.sleep(2100);
        AnchorSteps.pass(Duration.ofSeconds(1));
        // After about three seconds the timer must read between 00:02 and 00:59. For example,
        // 00:03 matches 0[2-9], and 00:15 matches [1-5]\d.
        assertTrue(text(room.findViewById(R.id.tv_live_time)).matches("00:(0[2-9]|[1-5]\\d)"));
        assertEquals("0", text(room.findViewById(R.id.tv_audience)));
        // The audience count is 0 before and 1 once the viewer enters.
        viewer.enter();
        AnchorSteps.awaitText(room.findViewById(R.id.tv_audience), "1");
    }

    @Test
    public void inTheRoomTheAnchorChatsModeratesAndReadsMessages() throws Throwable {
        AnchorSteps.Viewer viewer = new AnchorSteps.Viewer();
        AnchorSteps.signIn();
        AnchorSteps.verify();
        // live gives a room that has already started with this title.
        AnchorRoomActivity room = AnchorSteps.live("答疑会").get();
        viewer.enter();
        View audience = room.findViewById(R.id.tv_audience);
        AnchorSteps.awaitText(audience, "1");

        click(room, R.id.iv_chat);
        InputChatDialog input = dialog(InputChatDialog.class);
        ((EditText) input.findViewById(R.id.et_input)).setText("欢迎大家");
        // The sent text must reach the viewer as SendMsg and show in the anchor's chat view.
        click(input, R.id.tv_send);
        viewer.frame("SendMsg", "ct", "欢迎大家");
        AnchorSteps.awaitText(room.findViewById(R.id.view_chat_room), "欢迎大家");

        // Tapping the audience count lists the online users. The viewer's row opens their card,
        // and its settings icon opens the moderation dialog.
        click(audience);
        AnchorSteps.clickRow(dialog(RoomUserDialog.class).findViewById(R.id.rcv_online_user), viewer.user.getNickname());
        click(dialog(RoomUserInfoDialog.class), R.id.iv_user_set);
        RoomUserSetDialog card = dialog(RoomUserSetDialog.class);
        // Muting sends ShutUpUser for the viewer and then shows the cancel option. Cancelling
        // sends ShutUpUser again with status 0.
        click(card, R.id.tv_shut_up);
        viewer.frame("ShutUpUser", "touid", viewer.user.getUid());
        Backend.await(() -> card.findViewById(R.id.tv_shut_up_cancel).isShown());
        click(card, R.id.tv_shut_up_cancel);
        viewer.frame("ShutUpUser", "status", 0);
        // Making the viewer an admin sends setAdmin, and the manager list opened below must show
        // the viewer.
        click(card, R.id.tv_manager);
        viewer.frame("setAdmin", "touid", viewer.user.getUid());
        // A third user enters through the API. Ten more seconds pass before the wait, so the count
        // has time to reach 2.
        new AnchorSteps.Viewer().<EnterRoomInfo>as(cb -> ApiHelper.getInstance().enterRoom(AppConfig.getInstance().getLiveId(), cb));
        AnchorSteps.pass(Duration.ofSeconds(10));
        AnchorSteps.awaitText(audience, "2");

        click(room, R.id.iv_more);
        // Muting everyone sends userStatement with status 1 and shows a toast.
        click(dialog(RoomMoreDialog.class), R.id.tv_shutup_all);
        viewer.frame("userStatement", "status", 1);
        assertEquals("已开启全员禁言", ShadowToast.getTextOfLatestToast());
        click(room, R.id.iv_more);
        click(dialog(RoomMoreDialog.class), R.id.tv_room_manager_list);
        AnchorSteps.awaitText(dialog(RoomManagerDialog.class).findViewById(R.id.rcv_manager), viewer.user.getNickname());
        click(room, R.id.iv_more);
        click(dialog(RoomMoreDialog.class), R.id.tv_room_share);
        click(dialog(RoomShareDialog.class), R.id.tv_wx);
        // peekNextStartedActivity waits without consuming the intent, so the next line can still
        // take it and check that WXEntryActivity answered the share.
        Backend.await(() -> shadowOf(room.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.bjziwen.xwmeeting.wxapi.WXEntryActivity", shadowOf(room.getApplication()).getNextStartedActivity().getComponent().getClassName());

        click(room, R.id.btn_message);
        // The system messages must include the real-name approval notice.
        AnchorSteps.awaitText(dialog(SystemMessageDialog.class).findViewById(R.id.recycler_view), "您的实名认证已通过");

        click(audience);
        AnchorSteps.clickRow(dialog(RoomUserDialog.class).findViewById(R.id.rcv_online_user), viewer.user.getNickname());
        // Report on the viewer's card opens TipOffActivity.
        click(dialog(RoomUserInfoDialog.class), R.id.tv_report);
        assertEquals(TipOffActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        // The card is opened again from the audience list, and remove sends KickUser for the
        // viewer.
        click(audience);
        AnchorSteps.clickRow(dialog(RoomUserDialog.class).findViewById(R.id.rcv_online_user), viewer.user.getNickname());
        click(dialog(RoomUserInfoDialog.class), R.id.iv_user_set);
        click(dialog(RoomUserSetDialog.class), R.id.tv_remove);
        viewer.frame("KickUser", "touid", viewer.user.getUid());
    }

    @Test
    public void endingTheMeetingShowsItsSummaryAndBackRefreshesTheHomeFeed() {
        // This user creates a room while the main screen is stopped, so that room can only appear
        // after the feed refreshes on return.
        AnchorSteps.Viewer other = new AnchorSteps.Viewer();
        UserBean me = AnchorSteps.signIn();
        AnchorSteps.verify();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await(() -> main.get().viewModel.sysConfig.getValue() != null && ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        // The main screen is paused and stopped while the room runs. Restarting it later goes
        // through the path that reloads the feed.
        main.pause().stop();
        AnchorRoomActivity room = AnchorSteps.live("告别会").get();
        other.<LiveRoom>as(cb -> ApiHelper.getInstance().createRoom("新的会议", 0, "", "", "", "", 0, 0, 0, cb));

        click(room, R.id.iv_close);
        click(dialog(CommonTipsDialog.class), R.id.tv_sure);
        // The chat's room-ended message can finish the room before the stop reply opens the summary.
        Backend.await(() -> shadowOf(room).peekNextStartedActivity() != null);
        // Whichever path ends the room first, it is finishing and has started the summary screen.
        assertTrue(room.isFinishing());
        Intent summary = shadowOf(room).getNextStartedActivity();
        assertEquals(LiveRoomCloseActivity.class.getName(), summary.getComponent().getClassName());
        // The summary is built from the room's intent. It must show the anchor's nickname and a
        // 00:00:ss duration for a meeting shorter than a minute.
        LiveRoomCloseActivity close = Robolectric.buildActivity(LiveRoomCloseActivity.class, summary).setup().get();
        assertEquals(me.getNickname(), text(close.findViewById(com.lanrelix.vip.R.id.tv_name)));
        assertTrue(text(close.findViewById(com.lanrelix.vip.R.id.tv_live_time)).matches("00:00:\\d\\d"));
        // Back finishes the summary screen.
        click(close, com.lanrelix.vip.R.id.tv_back);
        assertTrue(close.isFinishing());

        // Restarting and resuming the main screen must reload the home feed so that it shows the
        // other user's new room.
        main.restart().start().resume();
        AnchorSteps.awaitText(main.get().getWindow().getDecorView(), "新的会议");
    }

    @Test
    public void aMeetingWithoutATitleIsNotCreated() {
        AnchorSteps.signIn();
        AnchorSteps.verify();
        // open() without an intent opens the setup form with an empty title.
        AnchorRoomActivity room = AnchorSteps.open().get();
        // Starting with no title only shows a toast, and the title field stays on screen.
        click(room, R.id.tv_start_meeting);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertTrue(room.findViewById(R.id.et_name).isShown());
        // The backend answers 404 for the anchor's live id, so no meeting was created.
        Backend.Result<EnterRoomInfo> none = Backend.result(cb -> ApiHelper.getInstance().getLiveConfig(AppConfig.getInstance().getLiveId(), cb));
        assertEquals(404, none.code);
        // The live timer view is not in the layout, so the room never switched to its live state.
        assertNull(room.findViewById(R.id.tv_live_time));
    }
}
