/*
 * Robolectric tests that drive the anchor room screen through its live stage features: accepting,
 * hanging up and timing out a link-mic guest, screen sharing, and putting shop goods on sale.
 * Before each test a new anchor is signed in and passes the real-name check, and a second account
 * is prepared as the viewer. Each test taps the screen through AnchorSteps, then waits for the
 * frames the viewer's own chat socket receives, which shows the room told its viewers. The cleanup
 * after each test closes every room and socket the test opened, so tests do not share a live room.
 */
package com.lanrelix.vip.live.room;

import static com.lanrelix.vip.live.room.AnchorSteps.click;
import static com.lanrelix.vip.live.room.AnchorSteps.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.bean.LinkMicInfo;
import com.lanrelix.live.R;
import com.lanrelix.live.room.data.ChatMessageFactory;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.live.room.view.FloatingWindowDialog;
import com.lanrelix.live.room.view.RoomMoreDialog;
import com.lanrelix.live.room.view.live.LiveHelper;
import com.lanrelix.testing.Backend;
import com.lanrelix.vip.VipApplication;
import com.lanrelix.vip.dialog.CommonTipsDialog;
import com.lanrelix.vip.dialog.WaitingDialog;
import com.lanrelix.vip.live.dialog.LinkMicListDialog;
import com.lanrelix.vip.live.floating.ScreenShareService;
import com.lanrelix.vip.shop.ShopManagerActivity;
import com.lanrelix.vip.shop.dialog.GoodSaleDialog;
import com.lanrelix.vip.shop.dialog.GoodSetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = VipApplication.class)
public class AnchorRoomStageJobsTest {
    /**
     * Rebuilt before every test; its constructor signs a second account in but puts the token that
     * was current back, so plain API calls stay the anchor's.
     */
    private AnchorSteps.Viewer viewer;

    @Before
    public void signIn() {
        viewer = new AnchorSteps.Viewer();
        AnchorSteps.signIn();
        // The real-name check runs for the account signIn just saved, which is the anchor.
        AnchorSteps.verify();
    }

    @After
    public void leave() {
        AnchorSteps.cleanUp();
    }

    /** Opens link-mic and has the viewer ask for a video link; returns the request list as it shows the viewer. */
    private LinkMicListDialog requestLinkMic(AnchorRoomActivity room) throws Throwable {
        // The viewer must be in the room's chat before link-mic opens, or it would miss the
        // setMicOn frame waited for below.
        viewer.enter();
        click(room, R.id.btn_link_mic);
        click(dialog(LinkMicListDialog.class), com.lanrelix.vip.R.id.tv_link_mic_enable);
        viewer.frame("setMicOn", "_method_", "setMicOn");
        // Type 1 asks for a video link and is sent with the viewer's token, so the backend records
        // the viewer as the applicant.
        viewer.as(cb -> ApiHelper.getInstance().applyLinkMic(LiveRoomManager.getInstance().getStream(), 1, cb));
        // The list is opened again so it loads the request that was just made.
        click(room, R.id.btn_link_mic);
        LinkMicListDialog list = dialog(LinkMicListDialog.class);
        AnchorSteps.awaitText(list.findViewById(com.lanrelix.vip.R.id.rcv_link_mic_list), viewer.user.getNickname());
        return list;
    }

    @Test
    public void anAcceptedGuestIsPlayedBesideTheAnchorUntilHungUpAndClosingLinkMicDropsTheRequests() throws Throwable {
        AnchorRoomActivity room = AnchorSteps.live("连麦答疑").get();
        LinkMicListDialog list = requestLinkMic(room);
        // Accepting shows a waiting dialog until the guest answers.
        click(list, com.lanrelix.vip.R.id.tv_accept);
        WaitingDialog waiting = dialog(WaitingDialog.class);
        viewer.frame("ConnectVideo", "touid", viewer.user.getUid());

        // Plays the guest's app: it fetches its own link-mic stream with its own token and sends
        // the play URL back over the chat.
        LinkMicInfo mine = viewer.as(cb -> ApiHelper.getInstance().getLinkMicInfo(LiveRoomManager.getInstance().getLiveUid(), cb));
        viewer.send(ChatMessageFactory.sendLinkMicUrl(viewer.user, mine.getPlay_url(), mine.getStream(), 1));
        // The right-hand view shows only once the guest's stream is being played, and that should
        // also close the waiting dialog.
        Backend.await(() -> room.findViewById(com.lanrelix.vip.R.id.live_right_view).isShown());
        assertFalse(waiting.isShowing());
        assertTrue(LiveHelper.getInstance().getPlayer().isPlaying());
        AnchorSteps.awaitText(room.findViewById(com.lanrelix.vip.R.id.live_right_view), viewer.user.getNickname());

        click(room, com.lanrelix.vip.R.id.iv_close_link_mic);
        click(dialog(CommonTipsDialog.class), com.lanrelix.vip.R.id.tv_sure);
        // Action 6 is the frame the room sends when the anchor hangs up.
        viewer.frame("ConnectVideo", "action", 6);
        assertFalse(room.findViewById(com.lanrelix.vip.R.id.live_right_view).isShown());

        // A second request (type 2) is left pending, so closing link-mic below has a request to
        // drop.
        viewer.as(cb -> ApiHelper.getInstance().applyLinkMic(LiveRoomManager.getInstance().getStream(), 2, cb));
        click(room, R.id.btn_link_mic);
        click(dialog(LinkMicListDialog.class), com.lanrelix.vip.R.id.tv_link_mic_disable);
        click(dialog(CommonTipsDialog.class), com.lanrelix.vip.R.id.tv_sure);
        viewer.frame("setMicOff", "_method_", "setMicOff");
        // The backend list, read with the anchor's token, must be empty after link-mic is turned
        // off.
        assertTrue(Backend.<com.lanrelix.http.bean.CommonPage<com.lanrelix.http.bean.LinkMicApply>>call(cb ->
                ApiHelper.getInstance().getLinkMicList(LiveRoomManager.getInstance().getStream(), cb)).getList().isEmpty());
    }

    @Test
    public void anAcceptThatTheGuestNeverAnswersTimesOut() throws Throwable {
        AnchorRoomActivity room = AnchorSteps.live("连麦超时").get();
        LinkMicListDialog list = requestLinkMic(room);
        click(list, com.lanrelix.vip.R.id.tv_accept);
        WaitingDialog waiting = dialog(WaitingDialog.class);
        // Moves the main looper's clock on by 10 seconds while the viewer sends no reply.
        AnchorSteps.pass(Duration.ofSeconds(10));
        // Action 9 is the frame the room sends when the accept times out.
        viewer.frame("ConnectVideo", "action", 9);
        assertFalse(waiting.isShowing());
        assertFalse(LiveRoomManager.getInstance().isLinkMicing());
    }

    @Test
    public void screenShareGoesOnOnceTheOverlayIsAllowedAndTellsTheViewers() throws Throwable {
        AnchorRoomActivity room = AnchorSteps.live("屏幕共享").get();
        viewer.enter();
        click(room, R.id.iv_more);
        click(dialog(RoomMoreDialog.class), R.id.tv_screen_share);
        click(dialog(FloatingWindowDialog.class), R.id.tv_sure);
        // Confirming the dialog starts the system overlay settings; the test takes that intent and
        // answers it itself.
        Intent settings = shadowOf(room).getNextStartedActivity();
        // Permission is granted before the result comes back, so the overlay is already allowed
        // when the room handles the result.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(room).receiveResult(settings, Activity.RESULT_CANCELED, null);
        viewer.frame("openShareScreen", "_method_", "openShareScreen");
        assertEquals("已开启屏幕共享", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(room.getApplication()).getNextStartedService();
        assertEquals(ScreenShareService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start request, so the service is built and started by hand
        // to check its foreground notification.
        ServiceController<ScreenShareService> service = Robolectric.buildService(ScreenShareService.class, started).create().startCommand(0, 1);
        assertEquals("正在屏幕共享中", shadowOf(shadowOf(service.get()).getLastForegroundNotification()).getContentText());

        click(room, R.id.iv_more);
        // A second tap on the same item turns sharing off and stops the service.
        click(dialog(RoomMoreDialog.class), R.id.tv_screen_share);
        viewer.frame("closeShareScreen", "_method_", "closeShareScreen");
        assertEquals(ScreenShareService.class.getName(), shadowOf(room.getApplication()).getNextStoppedService().getComponent().getClassName());
        // The service was built by hand, so it is destroyed by hand.
        service.destroy();
    }

    @Test
    public void goodsPutOnSaleAndPricedInTheShopAreShownToTheRoom() throws Throwable {
        AnchorRoomActivity room = AnchorSteps.open().get();
        // The cart button is tapped on the setup form, before the meeting starts.
        click(room, R.id.tv_shop_cart);
        AnchorSteps.start(room, "好物分享");
        viewer.enter();
        click(room, R.id.btn_cart);
        click(dialog(GoodSaleDialog.class), com.lanrelix.vip.R.id.tv_manager);
        // The shop screen is built from the intent the room started, because Robolectric does not
        // launch activities by itself.
        ShopManagerActivity shop = Robolectric.buildActivity(ShopManagerActivity.class,
                shadowOf(room.getApplication()).getNextStartedActivity()).setup().get();
        View goods = shop.findViewById(com.lanrelix.vip.R.id.recycler_view);
        // Runs the clock for one second so the goods list can load before its text is checked.
        AnchorSteps.pass(Duration.ofSeconds(1));
        AnchorSteps.awaitText(goods, "保温杯");
        View row = AnchorSteps.find(goods, "保温杯");
        // Climbs from the matching text view up to the list's direct child, so tv_add and tv_set
        // are looked up in that row only.
        while (row.getParent() != goods) {
            row = (View) row.getParent();
        }
        click(row.findViewById(com.lanrelix.vip.R.id.tv_add));
        AnchorSteps.awaitText(goods, "已添加");
        click(row.findViewById(com.lanrelix.vip.R.id.tv_set));
        GoodSetDialog set = dialog(GoodSetDialog.class);
        ((EditText) set.findViewById(com.lanrelix.vip.R.id.et_stock)).setText("1200");
        ((EditText) set.findViewById(com.lanrelix.vip.R.id.et_price)).setText("49.90");
        ((EditText) set.findViewById(com.lanrelix.vip.R.id.et_limit)).setText("2");
        click(set, com.lanrelix.vip.R.id.tv_sure);
        AnchorSteps.awaitText(goods, "¥49.90");
        // opened again, the dialog shows the stock as it was typed, so it saves again as it is
        row = AnchorSteps.find(goods, "¥49.90");
        while (row.getParent() != goods) {
            row = (View) row.getParent();
        }
        click(row.findViewById(com.lanrelix.vip.R.id.tv_set));
        // Reads from the same dialog object as before, so this check holds only if the shop shows
        // that dialog again.
        assertEquals("1200", ((EditText) set.findViewById(com.lanrelix.vip.R.id.et_stock)).getText().toString());
        click(set, com.lanrelix.vip.R.id.tv_sure);
        Backend.await(() -> !set.isShowing());
        shop.finish();

        click(room, R.id.btn_cart);
        View sale = dialog(GoodSaleDialog.class).findViewById(com.lanrelix.vip.R.id.recycler_view);
        // The sale list, opened from the room, must show both the price and the purchase limit
        // that were saved.
        AnchorSteps.awaitText(sale, "¥49.90");
        AnchorSteps.awaitText(sale, "限购2件");
        click(sale.findViewById(com.lanrelix.vip.R.id.tv_show));
        // Showing a good sends a goodsLiveShow frame with action 1 whose common_name is the good's
        // name.
        assertEquals("保温杯", viewer.frame("goodsLiveShow", "action", 1).getString("common_name"));
    }
}
