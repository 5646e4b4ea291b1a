/*
 * Drives AudienceRoomActivity in Robolectric through a viewer's whole stay in a live room:
 * entering with or without a password, chat, likes, gifts, follow, share, the goods card, admin
 * actions, link-mic, the floating player, and the room ending or the viewer being kicked. Each
 * test first joins an AnchorSide, which opens the room and listens on its own chat socket. Then
 * open signs in a new viewer, and enter launches the activity from the intent a plain feed
 * activity recorded. inRoom blocks until both the chat connection and the anchor's sighting of the
 * entry have happened, then hands back the overlay page. Views are read by resource name through
 * Screens, and stream URLs are read by reflection in playing and pushing. The fields anchor, me,
 * controller and room hold one test's state, and leave releases them in a fixed order.
 */
package com.lanrelix.vip.live.room;

import static com.lanrelix.vip.live.room.Screens.awaitToast;
import static com.lanrelix.vip.live.room.Screens.click;
import static com.lanrelix.vip.live.room.Screens.dialog;
import static com.lanrelix.vip.live.room.Screens.elapse;
import static com.lanrelix.vip.live.room.Screens.field;
import static com.lanrelix.vip.live.room.Screens.id;
import static com.lanrelix.vip.live.room.Screens.text;
import static com.lanrelix.vip.live.room.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.socket.SocketManager;
import com.lanrelix.http.Api;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.bean.CommonPage;
import com.lanrelix.http.bean.Good;
import com.lanrelix.http.bean.LinkMicApply;
import com.lanrelix.http.bean.LinkMicState;
import com.lanrelix.http.bean.ManagerResult;
import com.lanrelix.http.bean.StopRoomResult;
import com.lanrelix.live.room.data.ChatMessageFactory;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.live.room.view.live.LiveHelper;
import com.lanrelix.live.room.view.live.LiveRoomInfoView;
import com.lanrelix.live.room.view.live.RoomClearView;
import com.lanrelix.testing.Backend;
import com.lanrelix.vip.VipApplication;
import com.lanrelix.vip.live.floating.FloatingWindowService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import io.socket.client.Socket;

/**
 * The viewer's jobs in AudienceRoomActivity, in a room an anchor opened through the backend stand-in, the anchor (and a
 * guest) answering over the chat server from sockets of their own (AnchorSide), the live-SDK stand-in under the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VipApplication.class)
public class AudienceRoomJobsTest {
    private AnchorSide anchor;
    private UserBean me;
    /**
     * A test that enters the room again replaces controller and room, so leave always tears down
     * the latest activity.
     */
    private ActivityController<AudienceRoomActivity> controller;
    private AudienceRoomActivity room;

    @After
    public void leave() {
        // Tests that destroy the activity themselves leave room already destroyed, and this check
        // keeps its lifecycle from being driven a second time.
        if (room != null && !room.isDestroyed()) { // its observers of the room go with it
            controller.pause().stop().destroy();
        }
        // The room singleton outlives the activity, so it is exited for every test, including one
        // that failed before a room opened.
        LiveRoomManager.getInstance().exit();
        // anchor stays null when the test failed before its AnchorSide finished joining.
        if (anchor != null) {
            anchor.leave();
        }
    }

    /** A new viewer signs in and opens the anchor's room. */
    private void open(int roomType) {
        // The token is saved before baseInfo is called, so the call is made as this new viewer,
        // and the returned user becomes the app's signed-in user.
        AppConfig.getInstance().saveToken(Backend.signIn(Backend.newPhone()));
        me = Backend.call(cb -> ApiHelper.getInstance().baseInfo(cb));
        AppConfig.getInstance().saveUser(me);
        enter(roomType);
    }

    /** Opens the room as a tap in the home feed does (AudienceRoomActivity.start from a screen). */
    private void enter(int roomType) {
        // AudienceRoomActivity.start only records its intent on this throwaway activity, and that
        // intent, carrying the anchor's uid and the room type, builds the tested activity so its
        // extras are read as a real tap would pass them.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        AudienceRoomActivity.start(feed, anchor.user.getUid(), roomType);
        Intent intent = shadowOf(feed).getNextStartedActivity();
        controller = Robolectric.buildActivity(AudienceRoomActivity.class, intent).setup();
        room = controller.get();
    }

    /** Waits until the chat let the viewer in and the anchor saw it enter; returns the overlay. */
    private View inRoom() {
        // Both waits are needed because a live chat connection does not yet mean the anchor's
        // socket saw the SendMsg entry frame with the viewer's uid, and later steps the anchor
        // answers would race it.
        Backend.await(() -> LiveRoomManager.getInstance().isChatConnected());
        anchor.await("SendMsg", "uid", me.getUid());
        return page(LiveRoomInfoView.class);
    }

    /** The page of the room's pager: the overlay (LiveRoomInfoView) or the clean page (RoomClearView). */
    private View page(Class<?> type) {
        // Pages are looked up by class rather than by index, so the helper does not depend on the
        // pager's page order; with neither page present the test fails with the AssertionError.
        ViewGroup pager = room.findViewById(id("pager_audience"));
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (type.isInstance(pager.getChildAt(i))) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The stream URL the live-SDK stand-in under the app's player or pusher now plays or pushes. */
    private static Object playing() throws Exception {
        // The app's player keeps the SDK object in mLivePlayer, and its playUrl is the URL last
        // started.
        return field(field(LiveHelper.getInstance().getPlayer(), "mLivePlayer"), "playUrl");
    }

    private static Object pushing() throws Exception {
        // Same two-step read for the pusher; the result can be null, as after a hung-up link-mic.
        return field(field(LiveHelper.getInstance().getPusher(), "mV2TXLivePusher"), "pushUrl");
    }

    @Test
    public void aPasswordRoomRefusesAWrongPasswordThenPlaysShowsTheAnchorAndTurnsToLandscape() throws Throwable {
        // The room is opened with type 1 and the password "2468", which the second attempt below
        // enters, and the viewer opens with the same type so the password dialog appears.
        anchor = new AnchorSide("周会", 1, "2468").join();
        open(1);
        // The Dialog itself is kept, not just its window, so isShowing can be checked after each
        // attempt.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View password = dialog();
        type(password, "et_input", "1111");
        click(password, "tv_sure");
        awaitToast("密码错误");
        // After the wrong password the dialog stays open and LiveRoomManager has created no room.
        assertTrue(dialog.isShowing());
        assertFalse(LiveRoomManager.getInstance().isRoomCreated());

        type(password, "et_input", "2468");
        click(password, "tv_sure");
        View overlay = inRoom();
        assertFalse(dialog.isShowing());
        assertEquals(anchor.user.getNickname(), text(overlay, "tv_name"));
        // The audience count is awaited because it arrives after entry; "1" is this viewer alone.
        Backend.await(() -> "1".equals(text(overlay, "tv_audience")));
        assertEquals(anchor.room.getPull(), playing());

        // A copy of the current configuration with only the orientation changed is passed to
        // configurationChange, after which the clean page must show the same anchor name and
        // count.
        Configuration landscape = new Configuration(room.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        View clean = page(RoomClearView.class);
        assertEquals(View.VISIBLE, clean.findViewById(id("group_all")).getVisibility());
        assertEquals(anchor.user.getNickname(), text(clean, "tv_name"));
        assertEquals("1", text(clean, "tv_audience"));
    }

    @Test
    public void inTheRoomTheViewerChatsLikesAndSendsGiftsButNoneWithNothingChosen() throws Throwable {
        anchor = new AnchorSide("晨会", 0, "").join();
        open(0);
        View overlay = inRoom();
        // The typed text reaches the chat server as a SendMsg frame whose ct field holds it, and
        // the anchor checks that uname is the viewer's nickname.
        click(overlay, "iv_chat");
        View input = dialog();
        type(input, "et_input", "大家好");
        click(input, "tv_send");
        assertEquals(me.getNickname(), anchor.await("SendMsg", "ct", "大家好").getString("uname"));
        anchor.say("欢迎各位");
        // The chat list's text is its rows joined by "|", each row being "name:  text" with two
        // spaces, so endsWith proves both lines arrived in this order.
        Backend.await(() -> text(overlay, "view_chat_room").endsWith(me.getNickname() + ":  大家好|"
                + anchor.user.getNickname() + ":  欢迎各位"));

        View hearts = overlay.findViewById(id("like_view"));
        // All four events share the down time t, with offsets 0, 50, 150 and 200 ms, giving down,
        // up, down, up at (100, 100): a double tap inside the like view.
        long t = SystemClock.uptimeMillis();
        int[][] doubleTap = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_UP, 50}, {MotionEvent.ACTION_DOWN, 150},
                {MotionEvent.ACTION_UP, 200}};
        for (int[] e : doubleTap) {
            hearts.dispatchTouchEvent(MotionEvent.obtain(t, t + e[1], e[0], 100, 100, 0));
        }
        // The like is matched at the anchor on the "light" method alone, since the key and value
        // are null; it carries the viewer's uid and is followed by a chat line.
        assertEquals(me.getUid(), anchor.await("light", null, null).getIntValue("uid"));
        anchor.await("SendMsg", "ct", "点了个赞！");

        click(overlay, "btn_gift");
        View gifts = dialog();
        // The gift dialog lists four gifts and the send button; the first tap on tv_sure comes
        // with no gift chosen.
        assertEquals("鲜花|掌声|奖杯|火箭|赠送", text(gifts));
        click(gifts, "tv_sure");
        ((View) Screens.find(gifts, "掌声").getParent()).performClick();
        click(gifts, "tv_sure");
        // The gift banner reads name|掌声|x|count, and count goes from 1 to 2 for two sends of the
        // same gift.
        Backend.await(() -> text(overlay, "gift_container").equals(me.getNickname() + "|掌声|x|1"));
        click(gifts, "tv_sure");
        Backend.await(() -> text(overlay, "gift_container").equals(me.getNickname() + "|掌声|x|2"));
        // the first tap on 赠送, with nothing chosen, sent nothing: the room saw the two 掌声 only
        assertEquals(List.of(2, 2), anchor.frames.stream().filter(f -> "SendGift".equals(f.getString("_method_")))
                .map(f -> f.getIntValue("gift_id")).collect(Collectors.toList()));
    }

    @Test
    public void theViewerFollowsSharesOpensTheGoodAndActsAsAdmin() throws Throwable {
        anchor = new AnchorSide("新品会", 0, "").join();
        // The guest joins the same room on its own socket and later becomes the muted viewer.
        AnchorSide guest = new AnchorSide(anchor).join();
        open(0);
        View overlay = inRoom();
        click(overlay, "tv_follow");
        awaitToast("关注成功");
        // After a successful follow the follow button is hidden.
        assertEquals(View.GONE, overlay.findViewById(id("tv_follow")).getVisibility());

        click(overlay, "iv_share_room");
        click(dialog(), "tv_wx");
        // peekNextStartedActivity only waits for the share intent without taking it, and
        // getNextStartedActivity then consumes it for the class check.
        Backend.await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertTrue(shadowOf(app()).getNextStartedActivity().getComponent().getClassName()
                .endsWith(".wxapi.WXEntryActivity"));

        // The anchor fetches the first good and announces it in the chat; the viewer's card must
        // show its common name and open its URL.
        Good good = anchor.<CommonPage<Good>>call(cb -> ApiHelper.getInstance().getGoods("", 1, "", cb))
                .getList().get(0);
        anchor.send(ChatMessageFactory.getLiveGoodsShowMessage(good));
        Backend.await(() -> overlay.findViewById(id("good_card")).getVisibility() == View.VISIBLE);
        assertTrue(text(overlay, "good_card").contains(good.getCommon_name()));
        click(overlay, "good_card");
        ViewGroup page = dialog().findViewById(id("webView"));
        // The web view is reached as the first child of the webView container.
        assertEquals(good.getUrl(), shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());
        // The goods page is closed before the admin steps open their own dialogs.
        ShadowDialog.getLatestDialog().dismiss();

        // Admin rights are first set on the backend and then announced in the chat, which is what
        // triggers the viewer's toast.
        anchor.<ManagerResult>call(cb -> ApiHelper.getInstance().setAdmin(me.getUid(), cb));
        anchor.send(ChatMessageFactory.getAdminMessage(1, me.getUid(), me.getNickname(), "设为管理员"));
        awaitToast("您已被设置为管理员");
        click(overlay, "btn_message");
        // The notice text is built from the anchor's nickname, and clicking the row that holds it
        // marks the message read.
        String notice = "你已被" + anchor.user.getNickname() + "设为会议室管理员";
        Backend.await(() -> text(dialog()).contains(notice));
        ((View) Screens.find(dialog(), notice).getParent()).performClick();
        // Reading is checked through the raw JSON of the messages call rather than the screen.
        Backend.await(() -> Screens.post("messages", Api.TOKEN).contains("\"is_read\":1"));
        ShadowDialog.getLatestDialog().dismiss();

        guest.say("我是小张");
        Backend.await(() -> text(overlay, "view_chat_room").endsWith("我是小张"));
        // The guest's line carries a clickable span, and calling its onClick opens that user's
        // card, from which the settings button leads to the mute action.
        TextView line = Screens.find(overlay, guest.user.getNickname() + ":  我是小张");
        ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class)[0].onClick(line);
        Backend.await(() -> text(dialog()).contains(guest.user.getNickname()));
        click(dialog(), "iv_user_set");
        click(dialog(), "tv_shut_up");
        awaitToast("观众【" + guest.user.getNickname() + "】已被本场禁言");
        // The mute reaches the anchor as a ShutUpUser frame addressed to the guest's uid with
        // status 1.
        assertEquals(1, anchor.await("ShutUpUser", "touid", guest.user.getUid()).getIntValue("status"));
        // leave only releases the anchor, so the guest leaves here.
        guest.leave();
    }

    /** Taps the link-mic button and in its dialog the request (then video) or the cancel. */
    private static void linkMic(View overlay, boolean request) throws InterruptedException {
        Thread.sleep(1100); // the dialog's buttons let one tap through a second
        click(overlay, "btn_link_mic");
        // A request opens a second dialog for the kind of link; audio is chosen, which the backend
        // records as connect_type 1.
        click(dialog(), request ? "tv_request_link_mic" : "tv_cancel_link_mic");
        if (request) {
            click(dialog(), "tv_link_mic_audio");
        }
    }

    private List<LinkMicApply> applications() {
        // The list is asked for with the anchor's account and the room's stream; an empty list
        // means no request is pending.
        return anchor.<CommonPage<LinkMicApply>>call(cb -> ApiHelper.getInstance()
                .getLinkMicList(anchor.room.getStream(), cb)).getList();
    }

    @Test
    public void linkMicIsAppliedCancelledAcceptedHungUpRefusedAndLeftUnanswered() throws Throwable {
        anchor = new AnchorSide("连麦会", 0, "").join();
        // Link-mic is switched on through the anchor's account before the viewer enters.
        anchor.<LinkMicState>call(cb -> ApiHelper.getInstance().setLinkMicStatus(cb));
        open(0);
        View overlay = inRoom();
        linkMic(overlay, true);
        awaitToast("已申请连麦，等待讲师接受");
        assertEquals(me.getUid(), applications().get(0).getUid());
        assertEquals(1, applications().get(0).getConnect_type());
        linkMic(overlay, false);
        awaitToast("已取消连麦申请");
        assertTrue(applications().isEmpty());

        linkMic(overlay, true);
        // State 1 is awaited before the anchor answers, so the accept cannot arrive before the
        // request is registered; the state then goes to 3 when linked and to 0 after the anchor
        // fails to answer.
        Backend.await(() -> LiveRoomManager.getInstance().getLinkMicState() == 1);
        List<String> anchorsRtc = new ArrayList<>();
        // With the room as owner the observer ends with the activity; it collects every anchor RTC
        // URL announced.
        LiveRoomManager.getInstance().getAnchorRTCPullUrl.observe(room, anchorsRtc::add);
        anchor.send(ChatMessageFactory.acceptLinkMic(anchor.user, me.getUid(), 1));
        // On accept the viewer publishes its own stream and announces it in a ConnectVideo frame
        // with action 4, whose playurl must equal the pusher's URL.
        JSONObject published = anchor.await("ConnectVideo", "action", 4);
        Backend.await(() -> LiveRoomManager.getInstance().getLinkMicState() == 3 && !anchorsRtc.isEmpty());
        assertEquals(published.getString("playurl"), pushing());
        // The anchor's pull URL is announced exactly once, and the player keeps playing it while
        // the link lasts.
        assertEquals(List.of(anchor.room.getPull()), anchorsRtc);
        assertEquals(anchor.room.getPull(), playing());
        for (String view : new String[]{"live_left_view", "live_right_view", "iv_close_link_mic"}) {
            assertEquals(view, View.VISIBLE, room.findViewById(id(view)).getVisibility());
        }
        // The hang-up button lies outside the pager pages, so it is looked up from the window's
        // decor view.
        click(room.getWindow().getDecorView(), "iv_close_link_mic");
        assertEquals("提示|当前正在连麦，是否退出连麦？|取消|确定", text(dialog()));
        click(dialog(), "tv_sure");
        // Hanging up sends ConnectVideo action 5 with the viewer's uid; the player returns to play
        // type 2, the pusher's URL is cleared and the button is hidden.
        assertEquals(me.getUid(), anchor.await("ConnectVideo", "action", 5).getIntValue("uid"));
        Backend.await(() -> LiveHelper.getInstance().getPlayType() == 2);
        assertNull(pushing());
        assertEquals(View.GONE, room.findViewById(id("iv_close_link_mic")).getVisibility());

        linkMic(overlay, true);
        Backend.await(() -> LiveRoomManager.getInstance().getLinkMicState() == 1);
        // A refusal and a missing answer each end with a toast, the second one leaving the state
        // at 0.
        anchor.send(ChatMessageFactory.refuseLinkMic(anchor.user, me.getUid(), 1));
        awaitToast("讲师拒绝了你的连麦申请！");
        linkMic(overlay, true);
        Backend.await(() -> LiveRoomManager.getInstance().getLinkMicState() == 1);
        anchor.send(ChatMessageFactory.anchorNotResponse(me.getUid(), 1));
        awaitToast("讲师无响应");
        assertEquals(0, LiveRoomManager.getInstance().getLinkMicState());
    }

    /** Starts the service the app asked for last, as the system does. */
    private static ServiceController<FloatingWindowService> startedService() {
        // Robolectric records startService without starting anything, so the recorded intent is
        // fed to a new service through create and startCommand.
        Intent intent = shadowOf(app()).getNextStartedService();
        return Robolectric.buildService(FloatingWindowService.class, intent).create().startCommand(0, 1);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void pictureInPictureAsksForTheOverlayComesBackAndShowsTheSummaryOfARoomClosedMeanwhile() throws Throwable {
        anchor = new AnchorSide("画中画", 0, "").join();
        open(0);
        View overlay = inRoom();
        PowerManager power = app().getSystemService(PowerManager.class);
        // The battery check reports the app as already exempt, so the only dialog expected is the
        // overlay permission one.
        shadowOf(power).setIgnoringBatteryOptimizations(app().getPackageName(), true);
        click(overlay, "iv_pop_view");
        assertEquals("温馨提示|关闭|需要开启悬浮窗权限|取消|确定", text(dialog()));
        click(dialog(), "tv_sure");
        Intent settings = shadowOf(room).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        ShadowSettings.setCanDrawOverlays(true); // the user turns it on; the settings screen answers no OK
        // Even with RESULT_CANCELED the room finishes and has asked for the floating service,
        // which startedService then picks up.
        shadowOf(room).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(room.isFinishing());
        ServiceController<FloatingWindowService> floating = startedService();
        // After the activity is destroyed and 200 ms of looper time pass, the floating service is
        // still playing the anchor's pull URL.
        controller.pause().stop().destroy();
        elapse(200);
        assertEquals(anchor.room.getPull(), playing());

        // a double tap on the floating player goes back into the room, which stops the running service
        WindowManager windowManager = app().getSystemService(WindowManager.class);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        // The floating player is the last view added to the window manager.
        View window = windows.get(windows.size() - 1);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP}) {
            // The four events are sent at time 0 at the window's centre, forming the double tap.
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, window.getWidth() / 2f, window.getHeight() / 2f,
                    0));
        }
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app(), FloatingWindowService.class);
        // The service is reported as running so that the reopened room finds it and asks to stop
        // it.
        shadowOf(app().getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        Intent back = shadowOf(app()).getNextStartedActivity();
        controller = Robolectric.buildActivity(AudienceRoomActivity.class, back).setup();
        room = controller.get();
        elapse(200);
        // Robolectric only records the stop request, so the service controller is destroyed by
        // hand.
        assertEquals(running.service, shadowOf(app()).getNextStoppedService().getComponent());
        floating.destroy();
        assertEquals(anchor.user.getNickname(), text(page(LiveRoomInfoView.class), "tv_name"));
        assertEquals(anchor.room.getPull(), playing());

        // floating again (the permission is on now); the network drops and the anchor ends the room meanwhile
        click(page(LiveRoomInfoView.class), "iv_pop_view");
        floating = startedService();
        controller.pause().stop().destroy();
        // Closing the engine.io transport under the chat client's socket drops the connection from
        // below, with no disconnect from the app.
        Socket socket = (Socket) field(field(SocketManager.getInstance(), "client"), "mSocket");
        ((io.socket.engineio.client.Socket) field(socket.io(), "engine")).close();
        Backend.await(() -> !LiveRoomManager.getInstance().isChatConnected());
        // With the chat down the room is ended; the summary still starts from the application,
        // carrying a StopRoomResult with the anchor's nickname, and the floating service has
        // stopped itself.
        anchor.<StopRoomResult>call(cb -> ApiHelper.getInstance().stopRoom(cb));
        Backend.await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent summary = shadowOf(app()).getNextStartedActivity();
        assertEquals(LiveRoomCloseActivity.class.getName(), summary.getComponent().getClassName());
        StopRoomResult result = (StopRoomResult) summary.getSerializableExtra("result");
        assertEquals(anchor.user.getNickname(), result.getNickname());
        assertTrue(shadowOf(floating.get()).isStoppedBySelf());
        floating.destroy();
    }

    @Test
    public void leavingTheRoomThenTheRoomEndingWhileInsideShowsTheSummary() throws Throwable {
        anchor = new AnchorSide("总结会", 0, "").join();
        open(0);
        click(inRoom(), "iv_close");
        assertEquals("提示|您是否确定离开会议室！|取消|确定", text(dialog()));
        click(dialog(), "tv_sure");
        // Leaving sends the anchor a disconnect frame with the viewer's uid, and 200 ms of looper
        // time let the room finish.
        anchor.await("disconnect", "uid", me.getUid());
        elapse(200);
        assertTrue(room.isFinishing());
        controller.pause().stop().destroy();

        // Clearing the frames makes the second entry's SendMsg be awaited afresh instead of
        // matching the first.
        anchor.frames.clear();
        // The same viewer enters again without signing in anew.
        enter(0);
        inRoom();
        anchor.<StopRoomResult>call(cb -> ApiHelper.getInstance().stopRoom(cb));
        // This time the summary is started by the open room itself, which finishes.
        Backend.await(() -> shadowOf(room).peekNextStartedActivity() != null);
        assertTrue(room.isFinishing());
        Intent closed = shadowOf(room).getNextStartedActivity();
        LiveRoomCloseActivity summary = Robolectric.buildActivity(LiveRoomCloseActivity.class, closed).setup().get();
        assertEquals(anchor.user.getNickname(), text(summary.getWindow().getDecorView(), "tv_name"));
        // The summary's audience count of "1" is this viewer.
        assertEquals("1", text(summary.getWindow().getDecorView(), "tv_live_audience"));
    }

    @Test
    public void aKickedViewerIsToldLeavesAndCannotComeBack() throws Throwable {
        anchor = new AnchorSide("周会", 0, "").join();
        open(0);
        inRoom();
        // The removal is recorded on the backend before the kick message is sent, and that record
        // is what refuses the second entry.
        anchor.<Object>call(cb -> ApiHelper.getInstance().removeLiveRoom(anchor.room.getLive_uid(), me.getUid(), cb));
        anchor.send(ChatMessageFactory.getKickMessage(me.getUid(), me.getNickname(), "已将观众移除会议室"));
        awaitToast("您已被移出会议室");
        // 3000 ms of looper time let the room's delayed finish after the toast run.
        elapse(3000);
        assertTrue(room.isFinishing());
        controller.pause().stop().destroy();

        enter(0);
        // The kicked viewer entering again gets a different toast and the room finishes once more.
        awaitToast("你已被移出该会议室");
        elapse(3000);
        assertTrue(room.isFinishing());
    }
}
