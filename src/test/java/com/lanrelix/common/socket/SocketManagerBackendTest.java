/*
 * End-to-end test against the test backend. The anchor creates a room and connects its own
 * SocketClient; the viewer enters through the API and connects through the shared SocketManager.
 * The anchor's listener must then see the viewer's entry, a chat line and the viewer's leaving.
 * Both sides parse frames with the app's ChatMessageFactory, and Listener.of returns the first
 * parsed message of a type. The anchor completes its handshake before the viewer joins, so the
 * entry announcement has a connected receiver.
 */
package com.lanrelix.common.socket;

import static org.junit.Assert.assertEquals;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.bean.EnterRoomInfo;
import com.lanrelix.http.bean.LiveRoom;
import com.lanrelix.live.room.data.ChatMessage;
import com.lanrelix.live.room.data.ChatMessageFactory;
import com.lanrelix.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SocketManagerBackendTest {

    /** Keeps the handshake code and reads each frame with the app's chat parser. */
    private static class Listener implements SocketListener {
        /**
         * Set from onConnected; the test waits for it to equal "000000" before going on.
         */
        String retCode;
        /**
         * Filled in arrival order by the factory callback, one entry per parsed message.
         */
        final List<ChatMessage> messages = new ArrayList<>();
        final ChatMessageFactory factory = new ChatMessageFactory();

        Listener() {
            factory.setOnChatMessageReceiveListener(messages::add);
        }

        @Override
        public void onConnected(boolean isReconnected, String retCode) {
            this.retCode = retCode;
        }

        @Override
        public void onReceiveMessage(String msg) {
            factory.parse(msg);
        }

        @Override
        public void onDisConnected() {
        }

        @Override
        public void onError(boolean isReconnected, int pretry) {
        }

        /**
         * Returns the first message of the given type, or null; the test uses type 1 for entry, 0
         * for chat and 2 for leaving.
         */
        ChatMessage of(int type) {
            for (ChatMessage m : messages) {
                if (m.getType() == type) {
                    return m;
                }
            }
            return null;
        }
    }

    private SocketClient anchorClient;

    private static SocketParams params(String uri, int uid, String token, LiveRoom room) {
        SocketParams params = new SocketParams();
        params.setUri(uri);
        params.setFrom(new SocketParams.From());
        params.getFrom().setUid(uid);
        params.getFrom().setToken(token);
        params.setTo(new SocketParams.To());
        params.getTo().setLive_uid(room.getLive_uid());
        params.getTo().setStream(room.getStream());
        return params;
    }

    @After
    public void closeSockets() {
        // SocketManager is a singleton, so it is released after every test; anchorClient is
        // released only if the test got as far as creating it.
        SocketManager.getInstance().release();
        if (anchorClient != null) {
            anchorClient.release();
        }
    }

    @Test
    public void aChatLineReachesTheOtherClientInTheRoomAndEnteringAndLeavingAreAnnounced() throws Throwable {
        String anchorToken = Backend.signIn(Backend.newPhone());
        LiveRoom room = Backend.call(cb -> ApiHelper.getInstance().createRoom("晨会", 0, "", "", "", "", 0, 0, 0, cb));
        String viewerToken = Backend.signIn(Backend.newPhone());
        UserBean viewer = Backend.call(cb -> ApiHelper.getInstance().baseInfo(cb));
        EnterRoomInfo entered = Backend.call(cb -> ApiHelper.getInstance().enterRoom(room.getLive_uid(), cb));

        Listener anchor = new Listener();
        // The anchor connects to the room's chat server, sending the room's live_uid as its own
        // uid.
        anchorClient = new SocketClient(params(room.getChatserver(), room.getLive_uid(), anchorToken, room));
        anchorClient.setListener(anchor);
        anchorClient.connect();
        Backend.await(() -> "000000".equals(anchor.retCode));
        Listener audience = new Listener();
        // The viewer uses the chat server returned by enterRoom, with its own uid and token but
        // the same room target.
        SocketManager.getInstance().connect(params(entered.getChatserver(), viewer.getUid(), viewerToken, room), audience);
        // Waits for both the viewer's handshake and the anchor's parsed entry message, since the
        // entry can arrive only after the viewer connects.
        Backend.await(() -> "000000".equals(audience.retCode) && anchor.of(1) != null);
        assertEquals(viewer.getUid(), anchor.of(1).getUid());

        // A SendMsg frame with action 0 and msgtype 2, carrying the viewer's uid and nickname with
        // the text; the anchor must parse it as type 0 from that uid.
        SocketManager.getInstance().send(new SocketMessage().param("_method_", "SendMsg").param("action", 0)
                .param("msgtype", 2).param("uid", viewer.getUid()).param("uname", viewer.getNickname()).param("ct", "大家好"));
        Backend.await(() -> anchor.of(0) != null);
        assertEquals("大家好", anchor.of(0).getMessage());
        assertEquals(viewer.getUid(), anchor.of(0).getUid());

        // Releasing the viewer's connection is what must produce the type 2 message at the anchor.
        SocketManager.getInstance().release();
        Backend.await(() -> anchor.of(2) != null);
        assertEquals(viewer.getUid(), anchor.of(2).getUid());
    }
}
