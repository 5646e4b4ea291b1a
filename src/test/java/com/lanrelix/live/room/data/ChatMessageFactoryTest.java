/*
 * Uses the viewer uid 7 in a room whose anchor is uid 1. Each test builds a frame with a
 * ChatMessageFactory builder and hands it to LiveRoomManager's socket listener through
 * LiveRoomSocket.receive. It then checks the manager's LiveCallbackManager events and state.
 * Events are recorded before the frame arrives, because LiveCallbackManager does not replay
 * earlier values. Builders take the sender from the user saved in AppConfig, as the comment test
 * shows by saving uid 9 first.
 */
package com.lanrelix.live.room.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.http.bean.EnterRoomInfo;
import com.lanrelix.http.bean.Good;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The chat-socket protocol seen by a viewer (uid 7): frames built by the other side, parsed into the room's events. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageFactoryTest {

    private final UserBean anchor = LiveRoomSocket.user(1, "讲师");
    private LiveRoomSocket socket;

    @Before
    public void enterRoom() {
        // The socket helper is created first, because its constructor sets up MMKV and exits any
        // earlier room before createRoom runs.
        socket = new LiveRoomSocket();
        EnterRoomInfo info = new EnterRoomInfo();
        EnterRoomInfo.LiveUser liveUser = new EnterRoomInfo.LiveUser();
        liveUser.setUid(1);
        EnterRoomInfo.User me = new EnterRoomInfo.User();
        me.setUid(7);
        info.setLive_user(liveUser);
        info.setUser(me);
        info.setStream("1_live");
        // The room is created from an EnterRoomInfo, the viewer's side of the room, with live user
        // 1 and this user 7.
        LiveRoomManager.getInstance().createRoom(info);
        AppConfig.getInstance().saveUser(anchor);
    }

    @After
    public void leaveRoom() {
        // Destroying the helper's lifecycle removes the observers and exiting the room clears the
        // singleton, so no state carries into the next test.
        socket.close();
    }

    @Test
    public void aCommentBecomesACommentLineOfItsSender() throws Exception {
        List<ChatMessage> lines = socket.record(LiveRoomManager.getInstance().getChatMessage);
        // Switches the saved user to uid 9 before building, so the frame's sender is 小李 rather
        // than the anchor.
        AppConfig.getInstance().saveUser(LiveRoomSocket.user(9, "小李"));

        // The second argument, 30, comes back as the line's user_type.
        socket.receive(ChatMessageFactory.getChatMessage("大家好", 30));

        ChatMessage line = lines.get(0);
        assertEquals(0, line.getType());
        assertEquals(9, line.getUid());
        assertEquals("小李", line.getNickName());
        assertEquals(30, line.getUser_type());
        assertEquals("大家好", line.getMessage());
    }

    @Test
    public void aKickIsASystemLineAndNamesTheKickedUser() throws Exception {
        List<ChatMessage> lines = socket.record(LiveRoomManager.getInstance().getChatMessage);
        List<Integer> kicked = socket.record(LiveRoomManager.getInstance().getTick);

        // The kick names uid 7, this viewer: getTick receives 7, and a system line of type -1
        // carries the kick text.
        socket.receive(ChatMessageFactory.getKickMessage(7, "小王", "小王已被移出会议室"));

        assertEquals(List.of(7), kicked);
        assertEquals(-1, lines.get(0).getType());
        assertEquals("小王已被移出会议室", lines.get(0).getMessage());
    }

    @Test
    public void aMuteOfThisViewerTakesItsChatAway() throws Exception {
        List<Muzzle> mutes = socket.record(LiveRoomManager.getInstance().getMuzzleStatus);

        // The arguments 7, 1, 1 come back as uid, type and status; because the muted uid is this
        // viewer, chat becomes disabled.
        socket.receive(ChatMessageFactory.getShutUpMessage(7, "小王", 1, 1, "小王已被禁言"));

        assertEquals(7, mutes.get(0).getUid());
        assertEquals(1, mutes.get(0).getType());
        assertEquals(1, mutes.get(0).getStatus());
        assertFalse(LiveRoomManager.getInstance().isChatEnabled());
    }

    @Test
    public void theAnchorsAcceptAnswersThisViewersLinkMicRequest() throws Exception {
        List<LinkMicResponse> answers = socket.record(LiveRoomManager.getInstance().getLinkMicResponse);

        // The anchor accepts uid 7 for video; the viewer sees status 0 with that type, and the
        // manager's link-mic state becomes 2.
        socket.receive(ChatMessageFactory.acceptLinkMic(anchor, 7, LinkMicType.LINK_MIC_VIDEO));

        assertEquals(7, answers.get(0).getUid());
        assertEquals(0, answers.get(0).getStatus());
        assertEquals(LinkMicType.LINK_MIC_VIDEO, answers.get(0).getLinkMicType());
        assertEquals(2, LiveRoomManager.getInstance().getLinkMicState());
    }

    @Test
    public void aGoodShownByTheAnchorReachesTheViewerUntilItIsTakenDown() throws Exception {
        List<Good> shown = socket.record(LiveRoomManager.getInstance().liveGoodChanged);
        Good good = new Good();
        good.setId(5);
        good.setCommon_name("会议纪要本");
        good.setPrice("9.90");
        good.setStock(3);
        good.setQuota(1);

        socket.receive(ChatMessageFactory.getLiveGoodsShowMessage(good));
        assertEquals(5, shown.get(0).getId());
        assertEquals("会议纪要本", shown.get(0).getCommon_name());
        assertEquals("9.90", shown.get(0).getPrice());
        assertEquals(3, shown.get(0).getStock());
        assertEquals(1, shown.get(0).getQuota());
        assertEquals(5, LiveRoomManager.getInstance().getGood().getId());

        // A null good means the good is taken down: the event carries null and getGood is cleared.
        socket.receive(ChatMessageFactory.getLiveGoodsShowMessage(null));
        assertNull(shown.get(1));
        assertNull(LiveRoomManager.getInstance().getGood());
    }
}
