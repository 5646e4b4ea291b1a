package com.lanrelix.vip.live.room;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.socket.SocketClient;
import com.lanrelix.common.socket.SocketListener;
import com.lanrelix.common.socket.SocketMessage;
import com.lanrelix.common.socket.SocketMessageResult;
import com.lanrelix.common.socket.SocketParams;
import com.lanrelix.http.Api;
import com.lanrelix.http.ApiHelper;
import com.lanrelix.http.OnResultCallback;
import com.lanrelix.http.bean.EnterRoomInfo;
import com.lanrelix.http.bean.LiveRoom;
import com.lanrelix.testing.Backend;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The other people in a viewer's room, for the viewer's tests: the anchor, an account that opens a room through the
 * backend stand-in, or another guest who enters it; each sits in the room's chat on a socket of its own (the app's
 * SocketClient), sends frames in the app's shapes and keeps the frames the room relays.
 */
final class AnchorSide implements SocketListener {
    final String token;
    final UserBean user;
    final LiveRoom room;
    final List<JSONObject> frames = new CopyOnWriteArrayList<>();
    private SocketClient client;
    private String retCode;

    /** Signs a new anchor in and opens a room (type 1 with the password, else open). */
    AnchorSide(String title, int type, String password) {
        token = Backend.signIn(Backend.newPhone());
        user = Backend.call(cb -> ApiHelper.getInstance().baseInfo(cb));
        room = Backend.call(cb -> ApiHelper.getInstance().createRoom(title, type, password, "", "", "", 0, 0, 1, cb));
    }

    /** Signs a new guest in who enters the anchor's (open) room. */
    AnchorSide(AnchorSide anchor) {
        token = Backend.signIn(Backend.newPhone());
        user = Backend.call(cb -> ApiHelper.getInstance().baseInfo(cb));
        room = anchor.room;
        Backend.<EnterRoomInfo>call(cb -> ApiHelper.getInstance().enterRoom(room.getLive_uid(), cb));
    }

    /** Joins the room's chat and waits until the server let it in. */
    AnchorSide join() throws Throwable {
        SocketParams params = new SocketParams();
        params.setUri(room.getChatserver());
        params.setFrom(new SocketParams.From());
        params.getFrom().setUid(user.getUid());
        params.getFrom().setToken(token);
        params.setTo(new SocketParams.To());
        params.getTo().setLive_uid(room.getLive_uid());
        params.getTo().setStream(room.getStream());
        client = new SocketClient(params);
        client.setListener(this);
        client.connect();
        Backend.await(() -> "000000".equals(retCode));
        return this;
    }

    /** Runs an ApiHelper call with the anchor's token (the viewer's stays Api.TOKEN otherwise). */
    <T> T call(Consumer<OnResultCallback<T>> call) {
        String viewer = Api.TOKEN;
        Api.TOKEN = token;
        try {
            return Backend.call(call);
        } finally {
            Api.TOKEN = viewer;
        }
    }

    void send(SocketMessage frame) {
        client.send(frame);
    }

    /** Waits for the first relayed frame of the method whose field (if given) has the value, and returns it. */
    JSONObject await(String method, String field, Object value) {
        Backend.await(() -> find(method, field, value) != null);
        return find(method, field, value);
    }

    private JSONObject find(String method, String field, Object value) {
        for (JSONObject f : frames) {
            if (method.equals(f.getString("_method_"))
                    && (field == null || String.valueOf(value).equals(f.getString(field)))) {
                return f;
            }
        }
        return null;
    }

    /** A chat line, as the app's chat frame has it. */
    void say(String text) {
        send(new SocketMessage().param("_method_", "SendMsg").param("action", 0).param("msgtype", 2)
                .param("uid", user.getUid()).param("uname", user.getNickname())
                .param("usertype", user.getUid() == room.getLive_uid() ? 50 : 30).param("ct", text));
    }

    void leave() {
        if (client != null) {
            client.release();
        }
    }

    @Override
    public void onConnected(boolean isReconnected, String retCode) {
        this.retCode = retCode;
    }

    @Override
    public void onReceiveMessage(String msg) {
        frames.add(JSON.parseObject(msg, SocketMessageResult.class).getMsg().getJSONObject(0));
    }

    @Override
    public void onDisConnected() {
    }

    @Override
    public void onError(boolean isReconnected, int pretry) {
    }
}
