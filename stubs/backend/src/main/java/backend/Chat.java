package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The live-room chat over socket.io (the app's SocketClient): `conn` {uid, token, mobileid, liveuid, roomnum, stream}
 * is answered on `conn` with {retcode, msg}; retcode "000000" joins the room, "100001" means the token is not valid,
 * "100002" that the room is not live (the app reads it as the room closed), "100003" that the user was removed from
 * it. A `broadcast` frame is relayed to everyone in the room (the sender too) on `broadcastingListen` as a
 * one-element array holding the envelope string {"retcode":"000000","msg":[frame]}; a muted user's comment comes back
 * to the sender alone with retcode "409002". Entering is announced as SendMsg msgtype 0, leaving (`leave_room` or a
 * dropped socket) as `disconnect`, the end of a room as StartEndLive.
 */
public class Chat {
    public static final String OK = "000000";
    public static final String BAD_TOKEN = "100001";
    public static final String NO_ROOM = "100002";
    public static final String KICKED = "100003";
    public static final String MUTED = "409002";

    private static final String UID = "uid";
    private static final String ROOM = "liveuid";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Store store;
    private final SocketIOServer server;

    public Chat(Store store, String host, int port) {
        this.store = store;
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addEventListener("conn", Object.class, (client, data, ack) -> onConn(client, frames(data)));
        server.addEventListener("broadcast", Object.class, (client, data, ack) -> onBroadcast(client, frames(data)));
        server.addEventListener("leave_room", Object.class, (client, data, ack) -> leave(client));
        server.addDisconnectListener(this::leave);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop();
    }

    private static String room(int liveUid) {
        return "room_" + liveUid;
    }

    private static String envelope(String retcode, Map<String, Object> frame) {
        return GSON.toJson(J.obj("retcode", retcode, "msg", Collections.singletonList(frame)));
    }

    private void onConn(SocketIOClient client, List<Map<String, Object>> frames) {
        Map<String, Object> data = frames.isEmpty() ? J.obj() : frames.get(0);
        int uid = num(data.get("uid"));
        int liveUid = num(data.containsKey("liveuid") ? data.get("liveuid") : data.get("roomnum"));
        String stream = str(data.get("stream"));
        String retcode;
        Map<String, Object> enter = null;
        synchronized (store) {
            Store.User user = store.byToken(str(data.get("token")));
            Store.Room room = store.rooms.get(liveUid);
            if (user == null || user.uid != uid) {
                retcode = BAD_TOKEN;
            } else if (room == null || (!stream.isEmpty() && !stream.equals(room.stream))) {
                retcode = NO_ROOM;
            } else if (room.kicked.contains(uid)) {
                retcode = KICKED;
            } else {
                retcode = OK;
                Integer before = client.get(ROOM);
                if (before != null && before != liveUid) {
                    leave(client);
                }
                boolean fresh = true;
                for (SocketIOClient c : server.getRoomOperations(room(liveUid)).getClients()) {
                    fresh &= c == client || !Integer.valueOf(uid).equals(c.get(UID));
                }
                client.set(UID, uid);
                client.set(ROOM, liveUid);
                client.joinRoom(room(liveUid));
                if (uid != room.liveUid) {
                    room.viewers.add(uid);
                    room.visited.add(uid);
                    if (fresh) {
                        enter = J.obj("_method_", "SendMsg", "action", 0, "msgtype", 0, "uid", uid,
                                "uname", user.nickname, "ct", GSON.toJson(J.obj("id", uid,
                                        "user_nickname", user.nickname, "user_tab", user.authType,
                                        "avatar", store.url(user.avatar))));
                    }
                }
            }
        }
        client.sendEvent("conn", J.obj("retcode", retcode, "msg", Collections.singletonList(
                J.obj("_method_", "conn", "uid", uid, "liveuid", liveUid, "stream", stream))));
        if (enter != null) {
            String text = envelope(OK, enter);
            for (SocketIOClient other : server.getRoomOperations(room(liveUid)).getClients()) {
                if (other != client) {
                    other.sendEvent("broadcastingListen", Collections.singletonList(text));
                }
            }
        }
    }

    private void onBroadcast(SocketIOClient client, List<Map<String, Object>> frames) {
        Integer uid = client.get(UID);
        Integer liveUid = client.get(ROOM);
        if (uid == null || liveUid == null) {
            return;
        }
        for (Map<String, Object> frame : frames) {
            String method = str(frame.get("_method_"));
            SocketIOClient kick = null;
            synchronized (store) {
                Store.Room room = store.rooms.get(liveUid);
                if (room == null) {
                    return;
                }
                boolean anchor = uid == room.liveUid;
                boolean manager = anchor || store.isAdmin(room.liveUid, uid);
                switch (method) {
                    case "SendMsg":
                        if ("2".equals(str(frame.get("msgtype"))) && store.isMuted(room, uid)) {
                            client.sendEvent("broadcastingListen", Collections.singletonList(envelope(MUTED, frame)));
                            continue;
                        }
                        break;
                    case "ShutUpUser": {
                        if (!manager) {
                            continue;
                        }
                        int touid = num(frame.get("touid"));
                        if (num(frame.get("status")) == 0) {
                            room.sessionMutes.remove(touid);
                        } else {
                            room.sessionMutes.add(touid);
                        }
                        break;
                    }
                    case "userStatement":
                        if (!manager) {
                            continue;
                        }
                        room.shutAll = num(frame.get("status")) == 1 ? 1 : 0;
                        break;
                    case "KickUser": {
                        int touid = num(frame.get("touid"));
                        if (!manager || touid == room.liveUid) {
                            continue;
                        }
                        room.kicked.add(touid);
                        room.viewers.remove(touid);
                        for (SocketIOClient c : server.getRoomOperations(room(liveUid)).getClients()) {
                            if (Integer.valueOf(touid).equals(c.get(UID))) {
                                kick = c;
                            }
                        }
                        break;
                    }
                    case "setAdmin":
                    case "setMicOn":
                    case "setMicOff":
                    case "openShareScreen":
                    case "closeShareScreen":
                    case "goodsLiveShow":
                    case "requestFans":
                        if (!anchor && !(manager && method.equals("requestFans"))) {
                            continue;
                        }
                        if (method.equals("setMicOn") || method.equals("setMicOff")) {
                            room.isMic = method.equals("setMicOn") ? 1 : 0;
                        } else if (method.endsWith("ShareScreen")) {
                            room.isShareScreen = method.equals("openShareScreen") ? 1 : 0;
                        } else if (method.equals("goodsLiveShow")) {
                            room.shownGood = num(frame.get("action")) == 1 ? num(frame.get("id")) : 0;
                        }
                        break;
                    case "ConnectVideo":
                        linkMic(room, uid, anchor, frame);
                        break;
                    case "SendGift":
                        room.votes += giftPrice(num(frame.get("gift_id")));
                        break;
                    case "StartEndLive":
                    case "SystemNot":
                    case "warning":
                        if (!manager) {
                            continue;
                        }
                        break;
                    default:
                        break;
                }
            }
            server.getRoomOperations(room(liveUid)).sendEvent("broadcastingListen",
                    Collections.singletonList(envelope(OK, frame)));
            if (kick != null) {
                kick.leaveRoom(room(liveUid));
                kick.del(ROOM);
            }
        }
    }

    private void linkMic(Store.Room room, int uid, boolean anchor, Map<String, Object> frame) {
        int touid = num(frame.get("touid"));
        switch (num(frame.get("action"))) {
            case 1:
                room.linkMicApplies.put(uid, num(frame.get("connect_type")));
                room.linkMicApplyTimes.put(uid, System.currentTimeMillis());
                break;
            case 2:
            case 3:
            case 8:
            case 9:
                if (anchor) {
                    room.linkMicApplies.remove(touid);
                }
                break;
            case 4:
                room.linkMicUid = uid;
                room.linkMicType = num(frame.get("connect_type"));
                room.linkMicStream = str(frame.get("stream"));
                break;
            case 5:
            case 6:
                room.linkMicUid = 0;
                room.linkMicType = 0;
                room.linkMicStream = "";
                break;
            default:
                break;
        }
    }

    private float giftPrice(int giftId) {
        for (Map<String, Object> g : Calls.GIFTS) {
            if (num(g.get("id")) == giftId) {
                return num(g.get("needcoin"));
            }
        }
        return 0;
    }

    /** Leaves the room the socket is in, telling the others (`disconnect` frame). */
    private void leave(SocketIOClient client) {
        Integer uid = client.get(UID);
        Integer liveUid = client.get(ROOM);
        if (uid == null || liveUid == null) {
            return;
        }
        client.del(ROOM);
        client.leaveRoom(room(liveUid));
        Map<String, Object> frame;
        synchronized (store) {
            Store.Room room = store.rooms.get(liveUid);
            for (SocketIOClient c : server.getRoomOperations(room(liveUid)).getClients()) {
                if (uid.equals(c.get(UID))) {
                    return; // still in the room on another socket
                }
            }
            if (room != null) {
                room.viewers.remove(uid);
                room.linkMicApplies.remove(uid);
                if (room.linkMicUid == uid) {
                    room.linkMicUid = 0;
                    room.linkMicType = 0;
                    room.linkMicStream = "";
                }
            }
            Store.User user = store.users.get(uid);
            String name = user == null ? "" : user.nickname;
            String avatar = user == null ? "" : store.url(user.avatar);
            frame = J.obj("_method_", "disconnect", "action", 1, "msgtype", 0, "uid", uid, "uname", name,
                    "ct", GSON.toJson(Calls.roomUser(store, user, uid, room)));
        }
        server.getRoomOperations(room(liveUid)).sendEvent("broadcastingListen",
                Collections.singletonList(envelope(OK, frame)));
    }

    /** Tells a room it has ended (StartEndLive with the given action: 18 end, 19 invalid) and empties it. */
    public void roomEnded(int liveUid, int action) {
        Map<String, Object> frame = J.obj("_method_", "StartEndLive", "action", action, "msgtype", 0, "ct", "直播结束");
        String room = room(liveUid);
        server.getRoomOperations(room).sendEvent("broadcastingListen", Collections.singletonList(envelope(OK, frame)));
        for (SocketIOClient c : new ArrayList<>(server.getRoomOperations(room).getClients())) {
            c.del(ROOM);
            c.leaveRoom(room);
        }
    }

    public void closeAll() {
        for (SocketIOClient c : new ArrayList<>(server.getAllClients())) {
            c.disconnect();
        }
    }

    /** The frames of a payload: an object, a JSON string of one, an envelope {msg:[...]} or an array of those. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> frames(Object data) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (data instanceof String) {
            String s = ((String) data).trim();
            if (s.startsWith("{") || s.startsWith("[")) {
                data = GSON.fromJson(s, Object.class);
            } else {
                return out;
            }
        }
        if (data instanceof List) {
            for (Object o : (List<Object>) data) {
                out.addAll(frames(o));
            }
        } else if (data instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) data;
            if (!m.containsKey("_method_") && m.get("msg") instanceof List) {
                out.addAll(frames(m.get("msg")));
            } else if (!m.containsKey("_method_") && m.get("msg") instanceof String) {
                out.addAll(frames(m.get("msg")));
            } else {
                out.add(m);
            }
        }
        return out;
    }

    static int num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return o == null ? 0 : (int) Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }
}
