/*
 * Covers the anchor uid 1 with the viewer uid 7. Each test drives LiveRoomManager through
 * acceptLinkMic and relayed frames, then advances the paused main looper with idleFor so timers
 * fire. It checks the values sent on getLinkMicResult and the manager's state. In these traces an
 * accept gives 2, a published URL gives 3, and closing or the ten-second time-out gives 0. release
 * cancels a pending time-out. results is recorded in @Before, so every result after room creation
 * is captured.
 */
package com.lanrelix.live.room.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.http.bean.LiveRoom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The anchor's (uid 1) link-mic state machine with one viewer (uid 7): request, accept, time-out, close. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomManagerLinkMicTest {

    private final UserBean anchor = LiveRoomSocket.user(1, "讲师");
    private final UserBean viewer = LiveRoomSocket.user(7, "小王");
    private final LiveRoomManager manager = LiveRoomManager.getInstance();
    private LiveRoomSocket socket;
    private List<Integer> results;

    @Before
    public void createRoom() {
        socket = new LiveRoomSocket();
        // The saved user's uid 1 matches the room's live_uid, so this test runs on the anchor's
        // side.
        AppConfig.getInstance().saveUser(anchor);
        LiveRoom room = new LiveRoom();
        room.setLive_uid(1);
        room.setStream("1_live");
        manager.createRoom(room);
        results = socket.record(manager.getLinkMicResult);
    }

    @After
    public void closeRoom() {
        socket.close();
    }

    /** The anchor accepts uid 7; the server relays the accept back to the room. */
    private void accept() throws Exception {
        manager.acceptLinkMic(7, LinkMicType.LINK_MIC_VIDEO);
        // After both steps results holds a single 2, so the local accept and the relayed frame
        // together report once.
        socket.receive(ChatMessageFactory.acceptLinkMic(anchor, 7, LinkMicType.LINK_MIC_VIDEO));
    }

    /**
     * idleFor moves the main looper clock forward and runs every delayed post due in that span.
     */
    private void elapse(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aViewersRequestIsRaisedToTheAnchor() throws Exception {
        List<LinkMicRequest> requests = socket.record(manager.getLinkMicRequest);

        socket.receive(ChatMessageFactory.applyLinkMic(viewer, LinkMicType.LINK_MIC_AUDIO));

        assertEquals(7, requests.get(0).getUserBean().getUid());
        assertEquals("小王", requests.get(0).getUserBean().getNickname());
        assertEquals(LinkMicType.LINK_MIC_AUDIO, requests.get(0).getLinkMicType());
    }

    @Test
    public void anAcceptedViewerThatPublishesIsLinkedAndStaysLinked() throws Exception {
        List<LinkMicPlay> plays = socket.record(manager.getLinkMicPlay);
        accept();
        assertEquals(List.of(2), results);

        socket.receive(ChatMessageFactory.sendLinkMicUrl(viewer, "rtmp://127.0.0.1/live/7_link", "7_link", LinkMicType.LINK_MIC_VIDEO));
        // 11 000 ms passes the ten-second limit, yet results stays [2, 3] with no 0, so the
        // published URL stops the drop.
        elapse(11_000);

        assertEquals(List.of(2, 3), results);
        assertTrue(manager.isLinkMicing());
        assertEquals(7, manager.getLinkMicUid());
        assertEquals(7, plays.get(0).getUid());
        assertEquals("rtmp://127.0.0.1/live/7_link", plays.get(0).getUrl());
        assertEquals("7_link", plays.get(0).getStream());
    }

    @Test
    public void anAcceptedViewerThatNeverPublishesIsDroppedAfterTenSeconds() throws Exception {
        accept();

        // At 9 900 ms, still under 10 000, the state is still 2.
        elapse(9_900);
        assertEquals(2, manager.getLinkMicState());
        // The total is now 10 100 ms, past the limit, so the time-out fires and reports 0.
        elapse(200);

        assertEquals(0, manager.getLinkMicState());
        assertEquals(List.of(2, 0), results);
    }

    @Test
    public void leavingTheRoomCancelsTheTimeOutOfAnAcceptedViewer() throws Exception {
        accept();
        // Released before the limit; after 11 000 ms results is still [2], so the time-out never
        // fires.
        manager.release();

        elapse(11_000);

        assertEquals(List.of(2), results);
    }

    @Test
    public void closingTheLinkEndsItOnTheAnchorsSide() throws Exception {
        List<Integer> closed = socket.record(manager.getLinkMicClose);
        // Recorded before accept, so both the true from the published URL and the false from
        // closing are captured.
        List<Boolean> linking = socket.record(manager.isLinkMicing);
        accept();
        socket.receive(ChatMessageFactory.sendLinkMicUrl(viewer, "rtmp://127.0.0.1/live/7_link", "7_link", LinkMicType.LINK_MIC_VIDEO));

        // Closing fires getLinkMicClose once with 1, adds 0 to results and resets the state to 0.
        manager.closeLinkMic();

        assertEquals(List.of(1), closed);
        assertEquals(List.of(true, false), linking);
        assertEquals(List.of(2, 3, 0), results);
        assertFalse(manager.isLinkMic());
        assertEquals(0, manager.getLinkMicState());
    }
}
