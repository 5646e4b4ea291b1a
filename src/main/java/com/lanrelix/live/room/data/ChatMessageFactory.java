/*
 * Turns incoming room socket text into listener and callback events, and builds outgoing socket
 * messages for the same room actions. parse() reads the first element of the frame's msg array and
 * dispatches on its _method_ value. Chat-visible events become ChatMessage objects for the
 * OnChatMessageReceiveListener, and state changes such as kicks, mutes, link-mic steps, gifts and
 * goods go to the Callback. Each receiver is one settable slot, so both setters must run before
 * parse or their events are dropped. The static builders write the same field names that the parse
 * branches read.
 */
package com.lanrelix.live.room.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.socket.SocketMessage;
import com.lanrelix.common.socket.SocketMessageResult;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.util.WordFilterUtil;
import com.lanrelix.http.bean.Gift;
import com.lanrelix.http.bean.Good;
import com.lanrelix.http.bean.LiveRoomUser;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.MessageFormat;
import java.util.List;

/**
 * 聊天消息解析
 */

public class ChatMessageFactory {
    /** 停播 */
    public static final String SOCKET_STOP_PLAY = "stopplay";
    /** 主播状态 */
    public static final String SOCKET_LIVE_END = "StartEndLive";
    /** 系统消息 */
    public static final String SOCKET_SYSTEM = "SystemNot";
    /** 踢通知 */
    public static final String SOCKET_KICK = "KickUser";
    /** 文本消息 */
    public static final String SOCKET_SEND_MSG = "SendMsg";
    /** 禁言消息 */
    public static final String SOCKET_SHUT_UP = "ShutUpUser";
    /** 所有人禁言 */
    public static final String SOCKET_ALL_SHUT_UP = "userStatement";
    /** 开启连麦 */
    public static final String SOCKET_LINK_MIC_TURN_ON = "setMicOn";
    /** 关闭连麦 */
    public static final String SOCKET_LINK_MIC_TURN_OFF = "setMicOff";
    /** 退出聊天室 */
    public static final String SOCKET_LEAVE_ROOM = "disconnect";
    /** 刷新用户列表 */
    public static final String SOCKET_FAKE_FANS = "requestFans";
    /** 送礼物 */
    public static final String SOCKET_SEND_GIFT = "SendGift";
    /** 发送点赞 */
    public static final String SOCKET_SEND_LIKE = "light";
    /** 设置管理员 */
    public static final String SOCKET_SET_ADMIN = "setAdmin";
    /** 连麦 */
    public static final String SOCKET_LINK_MIC = "ConnectVideo";
    /** live warning */
    public static final String SOCKET_LIVE_WARNING = "warning";
    /** 开启屏幕共享 */
    public static final String SOCKET_START_SCREEN_SHARE = "openShareScreen";
    /** 关闭屏幕共享 */
    public static final String SOCKET_STOP_SCREEN_SHARE = "closeShareScreen";
    /** 商品推荐 */
    public static final String SOCKET_LIVE_GOODS_SHOW = "goodsLiveShow";


    /**
     * Values handed to Callback.onRoomClose: parse maps the bare stopplay frame to
     * ROOM_CLOSE_TYPE_SUPER_ADMIN, while StartEndLive frames pass their action number through
     * unchanged.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomCloseType {
        /** 直播结束 */
        int ROOM_CLOSE_TYPE_STOP = 18;
        /** 房间无效 */
        int ROOM_CLOSE_TYPE_INVALID = 19;
        /** 直接停播 */
        int ROOM_CLOSE_TYPE_SUPER_ADMIN = 20;
    }

    /**
     * Kinds passed to Callback.onWarm: the warning method uses CHAT_MESSAGE_WARM_TYPE_NORMAL, and
     * a comment rejected with retcode 409002 uses CHAT_MESSAGE_WARM_TYPE_SHUTUP.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WarmType {
        /** 普通信息 */
        int CHAT_MESSAGE_WARM_TYPE_NORMAL = 0;
        /** 禁言 */
        int CHAT_MESSAGE_WARM_TYPE_SHUTUP = 1;
    }

    /**
     * Decodes one socket frame and fires the matching listener or callback methods synchronously
     * on the calling thread. Only the first object in the msg array is read, so any further
     * objects in the same frame are ignored.
     */
    public void parse(String result) {
        LogUtil.e("接收消息，开始解析：" + result);
        // The stop-play signal arrives as the bare string stopplay rather than as a JSON frame, so
        // it is checked and handled before any JSON parsing is attempted.
        if (SOCKET_STOP_PLAY.equals(result)) {
            //停播
            parseRoomMessage(RoomCloseType.ROOM_CLOSE_TYPE_SUPER_ADMIN);
            return;
        }
        // The retcode comes from the outer result object, while every event field comes from the
        // first msg element; parseTextMessage needs both.
        SocketMessageResult messageResult = JSON.parseObject(result, SocketMessageResult.class);
        JSONObject msg = messageResult.getMsg().getJSONObject(0);
        String method = msg.getString("_method_");
        // Java throws NullPointerException when switching on a null String, so a frame without
        // _method_ fails here; a name that matches no case falls past the switch and does nothing,
        // since there is no default.
        switch (method) {
            case SOCKET_SEND_MSG://文本、进房消息
                parseTextMessage(msg, messageResult.getRetcode());
                break;
            case SOCKET_SHUT_UP://禁言
                parseShutUpMessage(msg);
                break;
            case SOCKET_KICK://踢出房间
                parseTickMessage(msg.getIntValue("touid"), msg.getString("ct"));
                break;
            case SOCKET_ALL_SHUT_UP://全员禁言
                if (callback != null) {
                    // fastjson's getIntValue yields 0 for a missing key, so a frame without status
                    // reports status 0.
                    callback.onRoomShutUp(msg.getIntValue("status"));
                }
                break;
            case SOCKET_SYSTEM://系统消息
                parseSystemMessage(msg.getString("ct"));
                break;
            case SOCKET_LEAVE_ROOM://退出直播间
                // Here ct holds a nested JSON string, which is decoded into a LiveRoomUser before
                // the exit is reported.
                parseExitRoomMessage(JSON.parseObject(msg.getString("ct"), LiveRoomUser.class));
                break;
            case SOCKET_LIVE_END://直播结束
                // The action number is forwarded without a check, so the receiver may see values
                // outside RoomCloseType.
                parseRoomMessage(msg.getIntValue("action"));
                break;
            case SOCKET_FAKE_FANS://用户列表
                parseRoomUserListMessage(msg);
                break;
            case SOCKET_SEND_GIFT://收到礼物
                if (callback != null) {
                    // Gift fields use the same keys that sendGiftMessage writes, so frames built
                    // there decode field for field.
                    Gift gift = new Gift();
                    gift.setId(msg.getIntValue("gift_id"));
                    gift.setSwf(msg.getString("gift_path"));
                    gift.setGiftname(msg.getString("gift_name"));
                    gift.setType(msg.getIntValue("gift_type"));
                    gift.setSwftype(msg.getIntValue("gift_swftype"));
                    gift.setGifticon(msg.getString("gift_icon"));
                    gift.setSwftime(msg.getFloat("gift_swftime"));
                    UserBean userBean = new UserBean();
                    // uid is read as a string and parsed: an int 123 written by sendGiftMessage
                    // reads back as "123" and becomes 123, while a missing or non-numeric uid
                    // makes Integer.parseInt throw out of parse.
                    userBean.setUid(Integer.parseInt(msg.getString("uid")));
                    userBean.setNickname(msg.getString("uname"));
                    userBean.setAvatar(msg.getString("avatar"));
                    callback.onGift(gift, userBean);
                }
                break;
            case SOCKET_LIVE_WARNING://警告
                if (callback != null) {
                    // Server warnings always use the normal kind; the shut-up kind comes only from
                    // parseTextMessage.
                    callback.onWarm(WarmType.CHAT_MESSAGE_WARM_TYPE_NORMAL, msg.getString("ct"));
                }
                break;
            case SOCKET_SEND_LIKE://点赞
                if (callback != null) {
                    // Like frames carry sender fields, but only the event itself is reported here.
                    callback.onLikePlay();
                }
                break;
            case SOCKET_START_SCREEN_SHARE://开启屏幕共享
                if (callback != null) {
                    callback.onScreenShareState(true);
                }
                break;
            case SOCKET_STOP_SCREEN_SHARE://关闭屏幕共享
                if (callback != null) {
                    callback.onScreenShareState(false);
                }
                break;
            case SOCKET_SET_ADMIN://管理员变更
                parseAdminMessage(msg);
                break;
            case SOCKET_LINK_MIC://连麦相关
                parseUserLinkMic(msg);
                break;
            case SOCKET_LINK_MIC_TURN_ON://能否连麦
                if (callback != null) {
                    callback.onRoomLinkMicEnable(true);
                }
                break;
            case SOCKET_LINK_MIC_TURN_OFF://关闭连麦
                if (callback != null) {
                    callback.onRoomLinkMicEnable(false);
                }
                break;
            case SOCKET_LIVE_GOODS_SHOW:
                if (callback == null) {
                    break;
                }
                // Only action 1 shows a good; any other value, including 0 from a missing action,
                // clears it by passing null, which matches the action 0 clear form that
                // getLiveGoodsShowMessage sends.
                if (msg.getIntValue("action") == 1) {
                    Good good = new Good();
                    good.setId(msg.getIntValue("id"));
                    good.setPic_path(msg.getString("pic_path"));
                    good.setCommon_name(msg.getString("common_name"));
                    good.setPrice(msg.getString("price"));
                    good.setUrl(msg.getString("url"));
                    good.setSpec(msg.getString("spec"));
                    good.setManufacturer(msg.getString("manufacturer"));
                    good.setQuota(msg.getIntValue("quota"));
                    good.setStock(msg.getIntValue("stock"));
                    callback.onLiveGoodChanged(good);
                } else {
                    callback.onLiveGoodChanged(null);
                }
                break;
        }
    }

    /**
     * 增加一条消息
     */
    private void addChatMessage(ChatMessage message) {
        // With no listener set, chat lines are dropped, yet the callbacks that follow them in the
        // same handler still run.
        if (onChatMessageReceiveListener != null) {
            onChatMessageReceiveListener.onReceive(message);
        }
    }

    /**
     * Null or empty text adds no chat line, and the kick, shut-up and admin handlers still notify
     * the callback afterwards.
     */
    private void parseSystemMessage(String text) {
        if (!TextUtils.isEmpty(text)) {
            addChatMessage(new ChatMessage(-1, text));
        }
    }

    /**
     * The notice is posted to chat before onTick fires, so the receiver sees the chat line first.
     */
    private void parseTickMessage(int toUid, String text) {
        parseSystemMessage(text);
        if (callback != null) {
            callback.onTick(toUid);
        }
    }

    /**
     * touid, type and status are forwarded as they arrive; a missing field comes through as 0
     * because getIntValue defaults to it.
     */
    private void parseShutUpMessage(JSONObject msg) {
        int touid = msg.getIntValue("touid");
        int type = msg.getIntValue("type");
        int status = msg.getIntValue("status");
        parseSystemMessage(msg.getString("ct"));
        if (callback != null) {
            callback.onShutUp(touid, type, status);
        }
    }

    /**
     * Handles user comments (msgtype "2") and room entries (msgtype "0"); any other msgtype, or a
     * missing one, produces nothing. Chat lines use type 0 for comments and 1 for entries, while
     * parseExitRoomMessage uses 2.
     */
    private void parseTextMessage(JSONObject msg, String retCode) {
        String msgType = msg.getString("msgtype");
        if ("2".equals(msgType)) {
            //评论
            if ("409002".equals(retCode)) {
                if (callback != null) {
                    callback.onWarm(WarmType.CHAT_MESSAGE_WARM_TYPE_SHUTUP, "已经被禁言，无法发送消息");
                }
            } else {
                ChatMessage message = new ChatMessage();
                message.setType(0);
                message.setUid(msg.getIntValue("uid"));
                message.setNickName(msg.getString("uname"));
                message.setUser_type(msg.getIntValue("usertype"));
                message.setAuth_type(msg.getIntValue("auth_type"));
                message.setAvatar(msg.getString("avatar"));
                message.setMessage(msg.getString("ct"));
                addChatMessage(message);
            }
        } else if ("0".equals(msgType)) {
            //进直播间
            ChatMessage message = new ChatMessage();
            message.setType(1);
            // For entries, the user's details sit in ct as a JSON string decoded with Gson into
            // ChatUserData, and the greeting is built from its nickname, so nickname A yields
            // 欢迎A进入会议室.
            ChatUserData userData = new Gson().fromJson(msg.getString("ct"), ChatUserData.class);

            // Entrants are always marked as non-managers here, whatever ct contains.
            message.setManager(false);
            message.setUid(userData.getId());
            message.setNickName(userData.getUser_nickname());
            message.setAuth_type(userData.getUser_tab());
            message.setAvatar(userData.getAvatar());
            message.setMessage(MessageFormat.format("欢迎{0}进入会议室", userData.getUser_nickname()));
            addChatMessage(message);
            if (callback != null) {
                // The callback gets uid and uname from the outer msg fields, not from the ct data
                // used for the chat line.
                callback.onUserEnterRoom(msg.getIntValue("uid"), msg.getString("uname"));
            }
        }
    }

    /**
     * Public so callers can report an exit directly. It needs a non-null user, since id, nickname
     * and avatar thumbnail are read without a check, and setMessage is not called for the exit
     * line.
     */
    public void parseExitRoomMessage(LiveRoomUser userBaseBean) {
        ChatMessage message = new ChatMessage();
        message.setType(2);
        message.setUid(userBaseBean.getId());
        message.setNickName(userBaseBean.getUser_nickname());
        message.setAvatar(userBaseBean.getAvatar_thumb());
        addChatMessage(message);
        if (callback != null) {
            callback.onUserExitRoom(userBaseBean);
        }
    }

    /**
     * Used by parse for both stopplay and StartEndLive; it only forwards the type.
     */
    public void parseRoomMessage(@RoomCloseType int type) {
        if (callback != null) {
            callback.onRoomClose(type);
        }
    }

    /**
     * The user list sits at ct.data.info[0].list. Any missing level or an empty info array throws
     * inside the try, and the exception is printed and swallowed, so no callback fires. A callback
     * must already be set, or nothing is decoded at all.
     */
    private void parseRoomUserListMessage(JSONObject msg) {
        if (msg.containsKey("ct") && callback != null) {
            JSONObject object = msg.getJSONObject("ct");
            if (object != null) {
                try {
                    JSONObject data = object.getJSONObject("data");
                    JSONArray info = data.getJSONArray("info");
                    JSONObject first = info.getJSONObject(0);
                    List<LiveRoomUser> users = JSON.parseArray(first.getString("list"), LiveRoomUser.class);
                    callback.onRoomUserList(users);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The admin notice is shown first, then touid and action are forwarded; action is the same
     * value that getAdminMessage sends.
     */
    public void parseAdminMessage(JSONObject msg) {
        parseSystemMessage(msg.getString("ct"));
        if (callback != null) {
            callback.onRoomAdminChanged(msg.getIntValue("touid"), msg.getIntValue("action"));
        }
    }

    /**
     * Action numbers match the builders below: applyLinkMic 1, acceptLinkMic 2, refuseLinkMic 3,
     * sendLinkMicUrl 4, closeLinkMicByAudience 5, closeLinkMicByAnchor 6, anchorBusy 7,
     * anchorNotResponse 8, linkMicNotResponse 9. Any other action, including 0 for a missing one,
     * does nothing.
     */
    private void parseUserLinkMic(JSONObject msg) {
        if (msg != null && callback != null) {
            // connect_type is read once and passed along with each result; frames from
            // linkMicNotResponse carry none, and case 9 does not use it.
            int connectType = msg.getIntValue("connect_type");
            switch (msg.getIntValue("action")) {
                case 1://申请连麦
                    UserBean userBean = new UserBean();
                    // This uses the same string-to-int uid decode as the gift branch, so a missing
                    // uid throws here.
                    userBean.setUid(Integer.parseInt(msg.getString("uid")));
                    userBean.setNickname(msg.getString("uname"));
                    userBean.setAvatar(msg.getString("uhead"));
                    userBean.setLevel(String.valueOf(msg.getIntValue("level")));
                    callback.onUserLinkMicRequest(userBean, connectType);
                    break;
                case 2://主播同意连麦
                    // onUserLinkMicResult codes: 0 accepted, 1 refused, 2 busy, -1 not handled,
                    // each keyed by the applicant's touid.
                    callback.onUserLinkMicResult(msg.getIntValue("touid"), connectType, 0);
                    break;
                case 3://主播拒绝连麦
                    callback.onUserLinkMicResult(msg.getIntValue("touid"), connectType, 1);
                    break;
                case 4://成功连麦开始播放
                    callback.onUserLinkMicPlay(msg.getIntValue("uid"), msg.getString("uname"),
                            msg.getString("uhead"), msg.getString("playurl"),
                            msg.getString("stream"), connectType);
                    break;
                case 5://观众挂断
                    // An audience hang-up names the caller by uid and sets byAudience true; the
                    // anchor's hang-up in case 6 names the target by touid and sets it false,
                    // matching what closeLinkMicByAudience and closeLinkMicByAnchor write.
                    callback.onUserLinkMicClose(msg.getIntValue("uid"), msg.getString("uname"), connectType, true);
                    break;
                case 6://主播挂断
                    callback.onUserLinkMicClose(msg.getIntValue("touid"), msg.getString("uname"), connectType, false);
                    break;
                case 7://主播正忙
                    callback.onUserLinkMicResult(msg.getIntValue("touid"), connectType, 2);
                    break;
                case 8://主播未处理连麦
                    callback.onUserLinkMicResult(msg.getIntValue("touid"), connectType, -1);
                    break;
                case 9://连麦未处理
                    callback.onLinkMicApplyCancel(msg.getIntValue("touid"), msg.getString("ct"));
                    break;
            }
        }
    }


    /**
     * Single receivers: setting either one again replaces the earlier one, and null turns its
     * events off.
     */
    private Callback callback;
    private OnChatMessageReceiveListener onChatMessageReceiveListener;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setOnChatMessageReceiveListener(OnChatMessageReceiveListener onChatMessageReceiveListener) {
        this.onChatMessageReceiveListener = onChatMessageReceiveListener;
    }

    /**
     * The enable, disable and user-list requests send only _method_ with empty action and msgtype
     * fields; the parse branches for them act on _method_ alone.
     */
    public static SocketMessage getLinkMicEnableMessage() {
        return new SocketMessage()
                .param("_method_", SOCKET_LINK_MIC_TURN_ON)
                .param("action", "")
                .param("msgtype", "");
    }

    public static SocketMessage getLinkMicDisableMessage() {
        return new SocketMessage()
                .param("_method_", SOCKET_LINK_MIC_TURN_OFF)
                .param("action", "")
                .param("msgtype", "");
    }

    public static SocketMessage getUserListMessage() {
        return new SocketMessage()
                .param("_method_", SOCKET_FAKE_FANS)
                .param("action", "")
                .param("msgtype", "");
    }

    /**
     * Sends only _method_ and status, the one field that the all-mute branch reads back.
     */
    public static SocketMessage getAllShutUpMessage(int status) {
        return new SocketMessage()
                .param("_method_", SOCKET_ALL_SHUT_UP)
                .param("status", status);
    }

    /**
     * This and the other builders that read the logged-in user from AppConfig return null when no
     * user is set, so callers must check before sending. The parser reads touid, type, status and
     * ct from this frame.
     */
    public static SocketMessage getShutUpMessage(int toUid, String toName, int type, int status, String ct) {
        UserBean userBean = AppConfig.getInstance().getUser();
        if (userBean != null) {
            return new SocketMessage()
                    .param("_method_", SOCKET_SHUT_UP)
                    .param("action", 1)
                    .param("msgtype", 4)
                    .param("level", userBean.getLevel())
                    .param("uname", userBean.getNickname())
                    .param("uid", userBean.getUid())
                    .param("touid", toUid)
                    .param("type", type)
                    .param("status", status)
                    .param("toname", toName)
                    .param("ct", ct);
        } else return null;
    }

    /**
     * The parser uses touid and ct from this frame; the sender's own fields are not read back.
     */
    public static SocketMessage getKickMessage(int toUId, String toName, String ct) {
        UserBean userBean = AppConfig.getInstance().getUser();
        if (userBean != null) {
            return new SocketMessage()
                    .param("_method_", SOCKET_KICK)
                    .param("action", 2)
                    .param("msgtype", 4)
                    .param("level", userBean.getLevel())
                    .param("uname", userBean.getNickname())
                    .param("uid", userBean.getUid())
                    .param("touid", toUId)
                    .param("toname", toName)
                    .param("ct", ct);
        } else return null;
    }

    /**
     * action is passed through and reaches onRoomAdminChanged unchanged.
     */
    public static SocketMessage getAdminMessage(int action, int toUId, String toName, String ct) {
        UserBean userBean = AppConfig.getInstance().getUser();
        if (userBean != null) {
            return new SocketMessage()
                    .param("_method_", SOCKET_SET_ADMIN)
                    .param("action", action)
                    .param("msgtype", 1)
                    .param("uname", userBean.getNickname())
                    .param("uid", userBean.getUid())
                    .param("touid", toUId)
                    .param("toname", toName)
                    .param("ct", ct);
        } else return null;
    }

    /**
     * The SystemNot branch reads back only ct, and an empty ct there shows nothing.
     */
    public static SocketMessage getSystemMessage(String ct) {
        UserBean userBean = AppConfig.getInstance().getUser();
        if (userBean != null) {
            return new SocketMessage()
                    .param("_method_", SOCKET_SYSTEM)
                    .param("action", 13)
                    .param("msgtype", 4)
                    .param("level", userBean.getLevel())
                    .param("uname", userBean.getNickname())
                    .param("uid", userBean.getUid())
                    .param("ct", ct);
        } else return null;
    }

    public static SocketMessage getChatMessage(String content, int usertype) {
        // Content goes through WordFilterUtil first, and a filtered result that is null or empty
        // yields null, so a message filtered down to nothing is never built.
        String message = WordFilterUtil.getInstance().filter(content);
        UserBean userBean = AppConfig.getInstance().getUser();
        if (userBean != null && !TextUtils.isEmpty(message)) {
            return new SocketMessage()
                    .param("_method_", SOCKET_SEND_MSG)
                    .param("action", 0)
                    .param("msgtype", 2)
                    .param("uid", userBean.getUid())
                    .param("uname", userBean.getNickname())
                    .param("avatar", userBean.getAvatar())
                    .param("usertype", usertype)
                    .param("level", userBean.getLevel())
                    .param("auth_type", userBean.getAuth_type())
                    .param("ct", message);
        } else return null;
    }

    /**
     * 申请连麦
     */
    public static SocketMessage applyLinkMic(UserBean userBean, int connectType) {
        // Unlike the builders above, the link-mic builders that take a UserBean do not consult
        // AppConfig; they read the passed user directly, so a null user throws
        // NullPointerException.
        return new SocketMessage()
                .param("_method_", SOCKET_LINK_MIC)
                .param("action", 1)
                .param("msgtype", 10)
                .param("uid", userBean.getUid())
                .param("uname", userBean.getNickname())
                .param("connect_type", connectType)
                .param("level", userBean.getLevel())
                .param("uhead", userBean.getAvatar())
                .param("ct", "");

    }

    /**
     * 同意连麦
     */
    public static SocketMessage acceptLinkMic(UserBean userBean, int tuid, int connectType) {
        // touid names the applicant; the parser passes it to onUserLinkMicResult with result 0.
        return new SocketMessage()
                .param("_method_", SOCKET_LINK_MIC)
                .param("action", 2)
                .param("msgtype", 10)
                .param("uid", userBean.getUid())
                .param("connect_type", connectType)
                .param("uname", userBean.getNickname())
                .param("uhead", userBean.getAvatar())
                .param("level", userBean.getLevel())
                .param("touid", tuid)
                .param("ct", "");

    }

    /**
     * 拒绝连麦
     */
    public static SocketMessage refuseLinkMic(UserBean userBean, int tuid, int connectType) {
        // Arrives at the parser as result 1 for touid.
        return new SocketMessage()
                .param("_method_", SOCKET_LINK_MIC)
                .param("action", 3)
                .param("msgtype", 10)
                .param("uid", userBean.getUid())
                .param("uname", userBean.getNickname())
                .param("connect_type", connectType)
                .param("level", userBean.getLevel())
                .param("touid", tuid)
                .param("ct", "");

    }

    /**
     * 发送推流流信息
     */
    public static SocketMessage sendLinkMicUrl(UserBean userBean, String playurl, String stream, int connectType) {
        // playurl and stream reach onUserLinkMicPlay on the receiving side, along with uid, uname
        // and uhead taken from userBean.
        return new SocketMessage()
                .param("_method_", SOCKET_LINK_MIC)
                .param("action", 4)
                .param("msgtype", 10)
                .param("uid", userBean.getUid())
                .param("connect_type", connectType)
                .param("ct", "")
                .param("stream", stream)
                .param("uname", userBean.getNickname())
                .param("level", userBean.getLevel())
                .param("uhead", userBean.getAvatar())
                .param("playurl", playurl);

    }

    /**
     * 观众主动挂断
     */
    public static SocketMessage closeLinkMicByAudience(int uid, String uname, int connectType) {
        // Takes a plain uid and name, so it can be built without a UserBean.
        return new SocketMessage()
                .param("_method_", SOCKET_LINK_MIC)
                .param("action", 5)
                .param("msgtype", 10)
                .param("uid", uid)
                .param("connect_type", connectType)
                .param("ct", "")
                .param("uname", uname);

    }

    /**
     * 主播主动挂断
     */
    public static SocketMessage closeLinkMicByAnchor(int touid, String uname, int connectType) {
        // Sets touid rather than uid, because case 6 of the parser reads touid.
        return new SocketMessage()
                .param("_method_", SOCKET_LINK_MIC)
                .param("action", 6)
                .param("msgtype", 10)
                .param("touid", touid)
                .param("connect_type", connectType)
                .param("ct", "")
                .param("uname", uname);

    }

    /**
     * 主播正忙
     */
    public static SocketMessage anchorBusy(int touid, int connectType) {
        // anchorBusy and anchorNotResponse differ only in action, 7 versus 8, which the parser
        // turns into results 2 and -1.
        return new SocketMessage()
                .param("_method_", SOCKET_LINK_MIC)
                .param("connect_type", connectType)
                .param("action", 7)
                .param("msgtype", 10)
                .param("touid", touid);
    }

    /**
     * 主播未处理连麦
     */
    public static SocketMessage anchorNotResponse(int touid, int connectType) {
        return new SocketMessage()
                .param("_method_", SOCKET_LINK_MIC)
                .param("connect_type", connectType)
                .param("action", 8)
                .param("msgtype", 10)
                .param("touid", touid);
    }

    /**
     * 连麦未处理连麦
     */
    public static SocketMessage linkMicNotResponse(int touid) {
        // Carries no connect_type or ct; case 9 reads touid and ct, so the content passed to
        // onLinkMicApplyCancel is null for frames built here.
        return new SocketMessage()
                .param("_method_", SOCKET_LINK_MIC)
                .param("action", 9)
                .param("msgtype", 10)
                .param("touid", touid);
    }


    public static SocketMessage getLiveGoodsShowMessage(Good good) {
        // A null good, or one with id 0, produces the clear form with action 0, which receivers
        // turn into onLiveGoodChanged(null).
        if (good == null || good.getId() == 0) {
            return new SocketMessage()
                    .param("_method_", SOCKET_LIVE_GOODS_SHOW)
                    .param("action", 0)
                    .param("msgtype", 0);
        } else {
            // Writes every field that the goods branch of parse reads, so the receiver rebuilds a
            // Good with the same id, price, spec, stock, quota and url.
            return new SocketMessage()
                    .param("_method_", SOCKET_LIVE_GOODS_SHOW)
                    .param("action", 1)
                    .param("msgtype", 0)
                    .param("id", good.getId())
                    .param("pic_path", good.getPic_path())
                    .param("common_name", good.getCommon_name())
                    .param("price", good.getPrice())
                    .param("spec", good.getSpec())
                    .param("stock", good.getStock())
                    .param("manufacturer", good.getManufacturer())
                    .param("quota", good.getQuota())
                    .param("url", good.getUrl());

        }
    }

    /**
     * 发送礼物
     */
    public static SocketMessage sendGiftMessage(Gift gift) {
        // Returns null when no user is logged in or when gift is null.
        UserBean userBean = AppConfig.getInstance().getUser();
        if (userBean != null && gift != null) {
            return new SocketMessage()
                    .param("_method_", SOCKET_SEND_GIFT)
                    .param("action", 0)
                    .param("msgtype", 1)
                    .param("uid", userBean.getUid())
                    .param("uname", userBean.getNickname())
                    .param("avatar", userBean.getAvatar())
                    .param("level", userBean.getLevel())
                    .param("auth_type", userBean.getAuth_type())
                    .param("gift_id", gift.getId())
                    .param("gift_name", gift.getGiftname())
                    .param("gift_path", gift.getSwf())
                    .param("gift_type", gift.getType())
                    .param("gift_icon", gift.getGifticon())
                    .param("gift_swftime", gift.getSwftime())
                    .param("gift_swftype", gift.getSwftype());
        } else return null;
    }

    /**
     * Though its text is a like, this is sent as a SendMsg comment with heart 1, so parse shows it
     * as a chat line; getLikeMessage instead uses the light method, which triggers onLikePlay.
     */
    public static SocketMessage getLightMessage() {
        UserBean userBean = AppConfig.getInstance().getUser();
        if (userBean != null) {
            return new SocketMessage()
                    .param("_method_", SOCKET_SEND_MSG)
                    .param("action", 0)
                    .param("msgtype", 2)
                    .param("uid", userBean.getUid())
                    .param("uname", userBean.getNickname())
                    .param("avatar", userBean.getAvatar())
                    .param("level", userBean.getLevel())
                    .param("auth_type", userBean.getAuth_type())
                    .param("heart", 1)
                    .param("ct", "点了个赞！");
        } else return null;
    }

    /**
     * The light branch of parse reads none of these fields, only the method.
     */
    public static SocketMessage getLikeMessage() {
        UserBean userBean = AppConfig.getInstance().getUser();
        if (userBean != null) {
            return new SocketMessage()
                    .param("_method_", SOCKET_SEND_LIKE)
                    .param("action", 0)
                    .param("msgtype", 2)
                    .param("uid", userBean.getUid())
                    .param("uname", userBean.getNickname())
                    .param("avatar", userBean.getAvatar())
                    .param("level", userBean.getLevel())
                    .param("auth_type", userBean.getAuth_type())
                    .param("heart", 1)
                    .param("ct", "点赞");
        } else return null;
    }

    /**
     * 开始屏幕直播
     */
    public static SocketMessage getStartScreenShareMessage() {
        // Paired with getStopScreenShareMessage; parse turns the two into onScreenShareState true
        // and false.
        return new SocketMessage()
                .param("_method_", SOCKET_START_SCREEN_SHARE)
                .param("action", "")
                .param("msgtype", "");
    }

    /**
     * 停止屏幕直播
     */
    public static SocketMessage getStopScreenShareMessage() {
        return new SocketMessage()
                .param("_method_", SOCKET_STOP_SCREEN_SHARE)
                .param("action", "")
                .param("msgtype", "");
    }

    /**
     * Receives every chat line that parse produces: comments, entries, exits and non-empty system
     * notices.
     */
    public interface OnChatMessageReceiveListener {
        void onReceive(ChatMessage message);
    }

    /**
     * Every method is called synchronously from parse on the caller's thread, and only while a
     * callback is set.
     */
    public interface Callback {
        /**
         * 被禁言
         */
        void onShutUp(int touid, int type, int status);

        /**
         * 警告
         */
        void onWarm(@WarmType int type, String content);

        /**
         * 房间已经关闭
         */
        void onRoomClose(int type);

        /**
         * 被踢
         */
        void onTick(int toUid);

        /**
         * 全员禁言
         */
        void onRoomShutUp(int status);

        /**
         * 用户加入
         */
        void onUserEnterRoom(int uid, String uname);

        /**
         * 用户退出
         */
        void onUserExitRoom(LiveRoomUser userBaseBean);

        /**
         * 刷新用户列表
         */
        void onRoomUserList(List<LiveRoomUser> users);

        /**
         * 管理员变更
         */
        void onRoomAdminChanged(int touid, int action);

        /**
         * 点赞飘心
         */
        void onLikePlay();

        /**
         * true for openShareScreen frames, false for closeShareScreen frames.
         */
        void onScreenShareState(boolean isStart);

        /**
         * 收到连麦申请
         */
        void onUserLinkMicRequest(UserBean userBean, int connectType);

        /**
         * 开始播放连麦视频
         */
        void onUserLinkMicPlay(int uid, String uname, String uhead, String playurl, String stream, int conectType);

        /**
         * 用户断开连麦
         */
        void onUserLinkMicClose(int uid, String uname, int connectType, boolean byAudience);

        /**
         * 用户退出连麦
         */
        void onUserLinkMicExit(int uid, int connectType);

        /**
         * 观众连麦结果
         */
        void onUserLinkMicResult(int touid, int connectType, int result);

        /**
         * 能否连麦
         */
        void onRoomLinkMicEnable(boolean isEnable);

        /**
         * 收到礼物
         */
        void onGift(Gift gift, UserBean user);

        /**
         * 连麦申请未处理
         */
        void onLinkMicApplyCancel(int toUid, String content);

        /**
         * 直播间商品变更
         */
        void onLiveGoodChanged(Good good);
    }
}
