/*
 * Keeps the state of one live room session in a single process-wide object, for either the host
 * role (isAnchor) or a viewer. A session starts when one of the two createRoom overloads fills the
 * fields and calls startChatRoom. startChatRoom connects SocketManager with socketListener, and
 * every received text goes to ChatMessageFactory.parse. The parser reports results through the
 * listener and Callback wired in the constructor, which update fields and publish through the
 * public LiveCallbackManager fields. Outgoing actions build messages with ChatMessageFactory
 * static methods and send them on the same socket. release resets everything unless the floating
 * flag is set, and exit clears that flag first.
 */
package com.lanrelix.live.room.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.config.AppConfig;
import com.lanrelix.common.livedata.LiveCallbackManager;
import com.lanrelix.common.socket.SocketListener;
import com.lanrelix.common.socket.SocketManager;
import com.lanrelix.common.socket.SocketParams;
import com.lanrelix.common.util.AppInfoUtil;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.util.MMKVUtils;
import com.lanrelix.http.bean.EnterRoomInfo;
import com.lanrelix.http.bean.Gift;
import com.lanrelix.http.bean.Good;
import com.lanrelix.http.bean.LinkMicApply;
import com.lanrelix.http.bean.LinkMicInfo;
import com.lanrelix.http.bean.LiveRoom;
import com.lanrelix.http.bean.LiveRoomUser;
import com.lanrelix.http.bean.RoomUserInfo;
import com.lanrelix.live.room.view.live.LiveHelper;
import com.lanrelix.live.room.view.live.impl.OnLinkMicListener;
import com.hjq.toast.Toaster;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * State changes are published by calling setValue on the public LiveCallbackManager fields below,
 * each carrying one kind of event; the getters and setters only read or write fields.
 */
public class LiveRoomManager {
    /**
     * Created eagerly, so the constructor's wiring of the factory and LiveHelper runs once, when
     * the class is first loaded.
     */
    private static final LiveRoomManager instance = new LiveRoomManager();
    /**
     * The no-argument Handler binds to the looper of the thread that loads this class. Only
     * acceptLinkMic posts to it, and every removeCallbacksAndMessages(null) below cancels that
     * pending 10-second timeout.
     */
    private final Handler handler = new Handler();
    /**
     * Buffer of received chat messages; the factory listener and tickRemoveMessage lock on this
     * list itself while touching it.
     */
    private final List<ChatMessage> chatMessageList = new ArrayList<>();
    private final List<LiveRoomUser> liveRoomUserList = new ArrayList<>();
    private final List<LinkMicApply> linkMicList = new ArrayList<>();
    /**
     * Passed to SocketManager.connect in startChatRoom; turns connection events into field updates
     * and channel values.
     */
    private final SocketListener socketListener = new SocketListener() {
        @Override
        public void onConnected(boolean isReconnect, String code) {
            // A connect counts as successful only when the code is exactly "000000"; any other
            // code, including null, is handled as a failure.
            isChatConnected = TextUtils.equals(code, "000000");
            // Status values are 2 for a successful reconnect, 1 for a successful first connect and
            // 0 for failure; for example isReconnect true with "000000" gives 2.
            getChatRoomStatus.setValue(isChatConnected ? (isReconnect ? 2 : 1) : 0);
            LogUtil.e(MessageFormat.format("onConnected: 是否重连={0}；连接成功={1}", isReconnect, isChatConnected));
            if (!isChatConnected) {
                LogUtil.e("socket连接断开，退出: " + code);
                // Carries true only for code "100002" and false for every other failing code, so
                // observers can tell that one case apart.
                liveChatConnectError.setValue(TextUtils.equals(code, "100002"));
            }
        }

        @Override
        public void onDisConnected() {
            isChatConnected = false;
            // Uses the same 0 value as a failed connect, so observers cannot tell a drop from a
            // refused connection.
            getChatRoomStatus.setValue(0);
            LogUtil.e("onDisConnected: 连接断开，等重新连接" + isChatConnected);
        }


        @Override
        public void onError(boolean isReconnect, int count) {
            LogUtil.e(MessageFormat.format("onError: 是否重连={0}；连接次数={1}", isReconnect, count));
            // Only the reconnect flag is published; the attempt count is just logged.
            checkNetwork.setValue(isReconnect);
        }

        @Override
        public void onReceiveMessage(String text) {
            // Parsed results come back through the listener and Callback set on the factory in the
            // constructor, not through this method's return.
            factory.parse(text);
        }
    };
    public LiveCallbackManager<Boolean> checkNetwork = new LiveCallbackManager<>();
    public LiveCallbackManager<Boolean> initLiveRoom = new LiveCallbackManager<>();
    public LiveCallbackManager<Boolean> refreshLiveRoom = new LiveCallbackManager<>();
    public LiveCallbackManager<Boolean> getLinkMicEnable = new LiveCallbackManager<>();
    /**
     * Receives the type from onTick, which is also handed to tickRemoveMessage.addFilter.
     */
    public LiveCallbackManager<Integer> getTick = new LiveCallbackManager<>();
    public LiveCallbackManager<Muzzle> getMuzzleStatus = new LiveCallbackManager<>();
    /**
     * Publishes only the id of the user who joined; the name passed to onUserEnterRoom is dropped.
     */
    public LiveCallbackManager<Integer> getEnterRoomStatus = new LiveCallbackManager<>();
    public LiveCallbackManager<LiveRoomUser> getLeaveRoomStatus = new LiveCallbackManager<>();
    public LiveCallbackManager<Integer> getRoomCloseStatus = new LiveCallbackManager<>();
    public LiveCallbackManager<RoomAdmin> getRoomAdminChanged = new LiveCallbackManager<>();

    public LiveCallbackManager<LinkMicRequest> getLinkMicRequest = new LiveCallbackManager<>();
    public LiveCallbackManager<LinkMicResponse> getLinkMicResponse = new LiveCallbackManager<>();
    public LiveCallbackManager<LinkMicInfo> getLinkMicInfo = new LiveCallbackManager<>();
    public LiveCallbackManager<LinkMicPlay> getLinkMicPlay = new LiveCallbackManager<>();

    /**
     * Set true when a partner's play addresses arrive and false on the close, exit and leave
     * paths.
     */
    public LiveCallbackManager<Boolean> isLinkMicing = new LiveCallbackManager<>();

    public LiveCallbackManager<Integer> getLinkMicClose = new LiveCallbackManager<>();
    public LiveCallbackManager<ChatMessage> getChatMessage = new LiveCallbackManager<>();
    /**
     * Same 0, 1, 2 values as set in onConnected; startChatRoom also sets 0 when connect returns
     * false.
     */
    public LiveCallbackManager<Integer> getChatRoomStatus = new LiveCallbackManager<>();
    public LiveCallbackManager<Integer> getLiveRoomUserCount = new LiveCallbackManager<>();
    public LiveCallbackManager<List<LiveRoomUser>> getLiveRoomUsers = new LiveCallbackManager<>();
    public LiveCallbackManager<String> getAnchorRTCPullUrl = new LiveCallbackManager<>();
    public LiveCallbackManager<Boolean> getFollowStatus = new LiveCallbackManager<>();
    public LiveCallbackManager<Good> liveGoodChanged = new LiveCallbackManager<>();
    public LiveCallbackManager<Boolean> liveChatConnectError = new LiveCallbackManager<>();
    public LiveCallbackManager<Object> likePlay = new LiveCallbackManager<>();
    public LiveCallbackManager<SendGift> sendGift = new LiveCallbackManager<>();
    public LiveCallbackManager<Boolean> screenShareState = new LiveCallbackManager<>();
    /**
     * Receives the whole chatMessageList, not a copy, after tickRemoveMessage puts a batch back.
     */
    public LiveCallbackManager<List<ChatMessage>> refreshChatMessage = new LiveCallbackManager<>();
    public LiveCallbackManager<Integer> getLinkMicCount = new LiveCallbackManager<>();
    public LiveCallbackManager<List<LinkMicApply>> getLinkMicList = new LiveCallbackManager<>();
    /**
     * Host-side results that mirror linkMicState: 0 reset, 2 accepted, 3 partner playing.
     */
    public LiveCallbackManager<Integer> getLinkMicResult = new LiveCallbackManager<>();
    /**
     * Runs on the main looper. getCacheData hands over and empties the buffer, onResult puts the
     * returned batch back and publishes the list, and addFilter is fed from onTick.
     */
    private final TickTask tickRemoveMessage = new TickTask(Looper.getMainLooper()) {
        @Override
        public List<ChatMessage> getCacheData() {
            synchronized (chatMessageList) {
                // Returns null, not an empty list, when nothing is buffered; onResult treats null
                // and empty alike.
                List<ChatMessage> list = null;
                if (!chatMessageList.isEmpty()) {
                    // The copy and the clear happen under one lock, so a message arriving
                    // meanwhile waits and then lands in the emptied list instead of being lost.
                    list = new ArrayList<>(chatMessageList);
                    chatMessageList.clear();
                }
                return list;
            }
        }

        @Override
        public void onResult(List<ChatMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }
            synchronized (chatMessageList) {
                // Inserting at index 0 keeps the returned batch ahead of messages that arrived
                // while it was out. For example, a returned [a, b] plus a newly arrived [c] gives
                // [a, b, c].
                chatMessageList.addAll(0, messages);
                refreshChatMessage.setValue(chatMessageList);
            }
        }
    };
    /**
     * To and From are created in the constructor; init sets the device id, and startChatRoom fills
     * the rest before each connect.
     */
    private final SocketParams socketParams = new SocketParams();
    private final ChatMessageFactory factory;
    /**
     * While true, release() does nothing, so the room survives a floating (picture-in-picture)
     * state; exit() clears it to force a reset.
     */
    private boolean isFloating = false;
    private boolean isRoomCreated = false;
    /**
     * True only after createRoom(LiveRoom) or setAnchor(true); drives which branch most callbacks
     * and getters take.
     */
    private boolean isAnchor;
    private boolean isFollow = false;
    private boolean isLandscape = false;
    private boolean isShopCartOpen = false;
    /**
     * Set true on room creation and cleared by the first onLikeClick, so the extra light message
     * is sent once per room.
     */
    private boolean isFirstLikeClick = false;
    private boolean isStartScreenShare = false;
    private Context appContext;
    /**
     * A value of 1 is treated as admin by getGood and getUserType; the host is given 1.
     */
    private int adminStatus = 0;
    private boolean isChatConnected;
    private boolean isChatEnabled;
    private boolean isLinkMic;
    private boolean isLinkMicEnabled;
    /**
     * A value of 0 means no link-mic; every close path resets to 0.
     */
    private int linkMicType;
    /**
     * The close paths reset this to -1, which no real user id matches, so checks like
     * isLinkMicingBySelf fail until a partner is set.
     */
    private int linkMicUid;
    private String stream;
    private int liveUid;
    private int uid;
    private String chatServer;
    private boolean isMuzzleAll;
    private int linkMicCount;
    private int liveRoomUserCount = 0;
    private EnterRoomInfo enterRoomInfo;
    private LiveRoom liveRoom;
    private LinkMicInfo linkMicInfo;
    private String linkMicName;
    private String linkMicAvatar;
    /**
     * The host uses the same numbers for its side of a session and reports them through
     * getLinkMicResult.
     */
    private int linkMicState = 0;//连麦状态: 0 未请求；1 请求中；2 同意连麦；3 成功进入连麦
    /**
     * setLinkMicInfo sets this to 3; otherwise it changes only through setPlayType and is only
     * read back by getPlayType.
     */
    private int playType;

    private LiveRoomManager() {
        socketParams.setTo(new SocketParams.To());
        socketParams.setFrom(new SocketParams.From());
        factory = new ChatMessageFactory();
        // Each parsed message is buffered and published singly in the same locked step, so the
        // buffer and the event stay in order.
        factory.setOnChatMessageReceiveListener(messages -> {
            LogUtil.e("接收到消息：" + messages.getMessage());
            synchronized (chatMessageList) {
                chatMessageList.add(messages);
                getChatMessage.setValue(messages);
            }
        });
        factory.setCallback(new ChatMessageFactory.Callback() {

            @Override
            public void onRoomLinkMicEnable(boolean isEnable) {
                // Disabling link-mic withdraws a pending request (state 1 goes to 0) but leaves
                // states 2 and 3 untouched.
                if (!isEnable && linkMicState == 1) {
                    linkMicState = 0;
                }
                isLinkMicEnabled = isEnable;
                getLinkMicEnable.setValue(isEnable);
            }

            @Override
            public void onTick(int type) {
                getTick.setValue(type);
                tickRemoveMessage.addFilter(type);
                getUid();
            }

            @Override
            public void onShutUp(int userId, int type, int status) {
                // Only a viewer's own permission changes, and only when it is the target; status 0
                // re-enables chat, any other value disables it.
                if (!isAnchor) {
                    if (uid == userId) {
                        isChatEnabled = status == 0;
                    }
                }
                // Published for every target and role, so the host sees every mute too.
                getMuzzleStatus.setValue(new Muzzle(userId, type, status));
            }

            @Override
            public void onRoomShutUp(int role) {
                // Role 1 marks a whole-room mute. The host keeps chatting and gets no event; a
                // viewer can chat only when role is 0.
                isMuzzleAll = role == 1;
                if (!isAnchor) {
                    isChatEnabled = role == 0;
                    getMuzzleStatus.setValue(new Muzzle(role));
                }
            }

            @Override
            public void onUserEnterRoom(int userId, String userName) {
                getEnterRoomStatus.setValue(userId);
            }

            @Override
            public void onUserExitRoom(LiveRoomUser user) {
                LogUtil.e(linkMicState + "; " + user.getId() + "; " + linkMicUid);
                // Only the current link-mic partner leaving ends the session; for example, if
                // linkMicUid is 42 and user 42 leaves, every client clears its partner fields.
                if (user.getId() == linkMicUid) {
                    LogUtil.e("请求连麦的观众离开，取消连麦");
                    if (isAnchor) {
                        linkMicState = 0;
                        // The host cancels the 10-second accept timeout so it does not fire for a
                        // partner who is gone.
                        handler.removeCallbacksAndMessages(null);
                        getLinkMicResult.setValue(0);
                    }
                    isLinkMic = false;
                    linkMicType = 0;
                    linkMicUid = -1;
                    linkMicName = "";
                    getLinkMicClose.setValue(user.getId());
                    isLinkMicing.setValue(false);
                } else {
                    LogUtil.e("普通观众离开会议室");
                }
                // Published for every leaving user, after any link-mic cleanup.
                getLeaveRoomStatus.setValue(user);
            }

            @Override
            public void onRoomClose(int source) {
                //直播间关闭
                LogUtil.e("关闭直播间");
                getRoomCloseStatus.setValue(source);
            }

            @Override
            public void onRoomAdminChanged(int userId, int role) {
                // Only this client's own adminStatus is updated; changes for other users are just
                // published.
                if (uid == userId) {
                    adminStatus = role;
                }
                getRoomAdminChanged.setValue(new RoomAdmin(userId, role));
            }

            @Override
            @Deprecated
            public void onUserLinkMicRequest(UserBean user, int type) {
                LogUtil.e("连麦申请");
                getLinkMicRequest.setValue(new LinkMicRequest(user, type));
            }

            @Override
            public void onUserLinkMicResult(int userId, int type, int result) {
                // Result 0 is an accept; any other result (1 refused, 2 busy, -1 no response) ends
                // this viewer's own request and is passed on to it.
                if (result == 0) {//成功
                    if (userId == uid) {//自己（观众）收到同意连麦
                        LogUtil.e("主播同意连麦: " + userId);
                        linkMicState = 2;
                        getLinkMicResponse.setValue(new LinkMicResponse(userId, 0, type));
                    } else if (linkMicState == 3) {
                        LogUtil.e("已经处于连麦的观众，被切换了，自动退出连麦状态");
                        //切换了
                        linkMicState = 0;
                        isLinkMicing.setValue(false);
                        getLinkMicClose.setValue(uid);
                    }
                    // On the host, any accept moves to state 2. For example, with host uid 7 and
                    // accepted user 42, the first branch is skipped, this block sets state 2 and
                    // publishes result 2.
                    if (isAnchor) {
                        if (isLinkMic) {//其他人连麦成功，自己断开连麦
                            isLinkMic = false;
                            getLinkMicClose.setValue(liveUid);//自己连麦断开，刷新UI
                        }
                        linkMicState = 2;
                        getLinkMicResult.setValue(2);
                    }
                } else if (userId == uid) {//自己（观众）的申请被拒绝、讲师正忙或无响应
                    linkMicState = 0;
                    getLinkMicResponse.setValue(new LinkMicResponse(userId, result, type));
                }
            }

            @Override//收到连麦观众的播放地址
            public void onUserLinkMicPlay(int userId, String userName, String avatar, String pullUrl, String pushUrl, int type) {
                LogUtil.e("收到连麦观众发过来的播放地址");
                // The viewer who asked moves straight to state 3 once the play addresses arrive.
                if (userId == uid) {
                    //观众发起连麦申请收到同意连麦信息
                    linkMicState = 3;
                    Toaster.showShort("连麦申请已接受");
                }
                // Reaching state 3 on the host also cancels the accept timeout, whose check would
                // pass anyway because linkMicState is now 3.
                if (isAnchor) {
                    linkMicState = 3;
                    handler.removeCallbacksAndMessages(null);
                    getLinkMicResult.setValue(3);
                }
                // Every client records the partner, whether or not it takes part, so the getters
                // can show who is linked.
                isLinkMic = true;
                linkMicType = type;
                linkMicUid = userId;
                linkMicName = userName;
                linkMicAvatar = avatar;
                getLinkMicPlay.setValue(new LinkMicPlay(userId, userName, pullUrl, pushUrl, type));
                isLinkMicing.setValue(true);
            }

            @Override
            public void onUserLinkMicClose(int result, String userName, int type, boolean closeSelf) {
                //自己或其他人
                LogUtil.e("关闭连麦：" + closeSelf);
                linkMicType = 0;
                linkMicUid = -1;
                linkMicName = "";
                linkMicAvatar = "";
                // A pending request (state 1) survives the close; otherwise this client's state is
                // reset when the close names its uid.
                if (result == uid && linkMicState != 1) {
                    linkMicState = 0;
                }
                if (isAnchor) {
                    linkMicState = 0;
                    handler.removeCallbacksAndMessages(null);
                    getLinkMicResult.setValue(0);
                }
                // Close events are published only when this client had a session marked, so a
                // repeated close causes no second UI refresh.
                if (isLinkMic) {//自己有在连麦
                    isLinkMic = false;
                    getLinkMicClose.setValue(result);//关闭连麦 刷新UI
                    isLinkMicing.setValue(false);
                }
            }

            @Override
            public void onUserLinkMicExit(int createUid, int connectType) {
                LogUtil.e("连麦关注退出直播间，关闭连麦");
                linkMicType = 0;
                linkMicUid = -1;
                linkMicName = "";
                linkMicAvatar = "";
                if (createUid == uid && linkMicState != 1) {
                    linkMicState = 0;
                }
                if (isAnchor) {
                    linkMicState = 0;
                    handler.removeCallbacksAndMessages(null);
                    getLinkMicResult.setValue(0);
                }
                if (isLinkMic) {
                    isLinkMic = false;
                    getLinkMicClose.setValue(createUid);
                    isLinkMicing.setValue(false);
                }
            }

            @Override
            public void onLinkMicApplyCancel(int userId, String userName) {
                // The cancelling viewer returns to state 0; the host resets, cancels its timeout
                // and shows the given name as a toast.
                if (userId == uid) {
                    linkMicState = 0;
                }
                if (isAnchor) {
                    linkMicState = 0;
                    handler.removeCallbacksAndMessages(null);
                    getLinkMicResult.setValue(0);
                    Toaster.showShort(userName);
                }
            }

            @Override
            public void onLiveGoodChanged(Good good) {
                // Viewers only. The stored good is updated even for admins, but the change is
                // published only for non-admins, which matches getGood returning null for admins.
                if (!isAnchor && enterRoomInfo != null) {
                    enterRoomInfo.setShow_goods(good);
                    if (!isAnchor && adminStatus != 1) {
                        liveGoodChanged.setValue(good);
                    }
                }
            }

            @Override
            public void onLikePlay() {
                // Only the host publishes like animations; viewers ignore these messages.
                if (isAnchor) {
                    likePlay.setValue(null);
                }
            }

            @Override
            public void onGift(Gift gift, UserBean userBean) {
                SendGift gift2 = new SendGift(gift, userBean);
                sendGift.setValue(gift2);
            }

            @Override
            public void onScreenShareState(boolean isStart) {
                isStartScreenShare = isStart;
                screenShareState.setValue(isStart);
            }

            @Override
            public void onRoomUserList(List<LiveRoomUser> list) {
            }

            @Override
            public void onWarm(int code, String message) {
            }
        });
        // Only a play error acts, and only on the host, which ends the session through
        // closeLinkMic so the close message is sent.
        LiveHelper.getInstance().setOnLinkMicListener(null, new OnLinkMicListener() {
            @Override
            public void onLinkMicPlaySuccess(int uid) {
            }

            @Override
            public void onLinkMicPlayError() {
                if (isAnchor) {
                    LiveRoomManager.getInstance().closeLinkMic();
                }
            }

            @Override
            public void onLinkMicPushSuccess(int uid) {
            }

            @Override
            public void onLinkMicPushError() {
            }
        });
    }

    public static LiveRoomManager getInstance() {
        return instance;
    }

    /**
     * Must run before startChatRoom so the socket parameters carry the device id; only the
     * application context is kept.
     */
    public LiveRoomManager init(Context context) {
        appContext = context.getApplicationContext();
        socketParams.getFrom().setMobileid(AppInfoUtil.getDeviceId(context));
        return this;
    }

    /**
     * Republishes initLiveRoom with the current role only when a room exists, so views can rebuild
     * from the kept state; otherwise it does nothing.
     */
    public void goToRoom() {
        if (isRoomCreated) {
            LogUtil.i("=============画中画恢复数据================");
            initLiveRoom.setValue(isAnchor);
        }
    }

    /**
     * Reconciles the local flag with a count. When local is on and data is 0, state is cleared
     * without sending anything. When local is off and data is nonzero, closeLinkMic sends a close.
     * For example, isLinkMic false with data 1 sends a close message.
     */
    public void refreshLinkMic(int data) {
        if (isLinkMic && data == 0) {
            handler.removeCallbacksAndMessages(null);
            isLinkMic = false;
            linkMicType = 0;
            linkMicUid = -1;
            linkMicName = "";
            getLinkMicClose.setValue(uid);
        } else if (!isLinkMic && data != 0) {
            closeLinkMic();
        }
    }

    /**
     * Needs both the new data and an existing enterRoomInfo; otherwise nothing happens. It copies
     * the server fields and then sets link-mic state from whether this client is linked
     * (isLinkMicing) and whether the remote session exists and names this uid.
     */
    public void refreshEnterRoomInfo(EnterRoomInfo data) {
        if (data != null && enterRoomInfo != null) {
            enterRoomInfo.setLink_mic_uid(data.getLink_mic_uid());
            enterRoomInfo.setLink_mic_pull(data.getLink_mic_pull());
            enterRoomInfo.setLink_mic_nickname(data.getLink_mic_nickname());
            enterRoomInfo.setLink_mic_avatar(data.getLink_mic_avatar());
            enterRoomInfo.setConnect_type(data.getConnect_type());
            enterRoomInfo.setOnline_num(data.getOnline_num());
            enterRoomInfo.setUser_statement(data.getUser_statement());
            enterRoomInfo.setIs_statement(data.getIs_statement());
            enterRoomInfo.setShow_goods(data.getShow_goods());
            enterRoomInfo.setAnyway(data.getAnyway());
            enterRoomInfo.setIs_admin(data.getIs_admin());
            enterRoomInfo.setIs_mic(data.getIs_mic());
            enterRoomInfo.setIs_shop(data.getIs_shop());
            enterRoomInfo.setIs_share_screen(data.getIs_share_screen());
            enterRoomInfo.setGift_lock(data.getGift_lock());
            enterRoomInfo.setLink_mic_exist(data.getLink_mic_exist());
            if (isLinkMicing()) {
                //本地观众已经在连麦
                if (enterRoomInfo.getConnect_type() == 0) {
                    //远程未连麦，关闭本地连麦
                    LogUtil.e("远程未连麦，断开本地连麦");
                    isLinkMic = false;
                    // link_mic_exist 0 gives state 0 and any other value gives 1; for example 2
                    // gives 1, which marks a pending request.
                    linkMicState = enterRoomInfo.getLink_mic_exist() == 0 ? 0 : 1;
                    linkMicType = 0;
                    linkMicUid = 0;
                    linkMicName = "";
                    linkMicAvatar = "";
                    getLinkMicClose.setValue(uid);//关闭连麦 刷新UI
                } else {
                    if (enterRoomInfo.getLink_mic_uid() == uid) {//远程连麦的是自己
                        //远程连麦信息是本人
                        isLinkMic = true;
                        linkMicState = 3;
                        linkMicType = enterRoomInfo.getConnect_type();
                        linkMicUid = enterRoomInfo.getLink_mic_uid();
                        linkMicName = enterRoomInfo.getLink_mic_nickname();
                        linkMicAvatar = enterRoomInfo.getLink_mic_avatar();
                    } else {
                        LogUtil.e("连麦观众已被更换，断开本地连麦，更新信息");
                        //远程连麦信息不是本人
                        isLinkMic = true;
                        linkMicState = enterRoomInfo.getLink_mic_exist() == 0 ? 0 : 1;
                        linkMicType = enterRoomInfo.getConnect_type();
                        linkMicUid = enterRoomInfo.getLink_mic_uid();
                        linkMicName = enterRoomInfo.getLink_mic_nickname();
                        linkMicAvatar = enterRoomInfo.getLink_mic_avatar();
                        getLinkMicClose.setValue(uid);//关闭连麦 刷新UI
                    }
                }
            } else {
                //本地观众不是连麦状态
                if (enterRoomInfo.getConnect_type() == 0) {
                    //都未连麦，只更新UI
                    isLinkMic = false;
                    linkMicState = enterRoomInfo.getLink_mic_exist() == 0 ? 0 : 1;
                    linkMicType = 0;
                    linkMicUid = enterRoomInfo.getLink_mic_uid();
                    linkMicName = enterRoomInfo.getLink_mic_nickname();
                    linkMicAvatar = enterRoomInfo.getLink_mic_avatar();
                } else {
                    if (enterRoomInfo.getLink_mic_uid() == uid) {
                        //远程连麦信息是自己，断开远程连麦
                        LogUtil.e("远程连麦信息是本人，需要断开远程连麦");
                        linkMicState = enterRoomInfo.getLink_mic_exist() == 0 ? 0 : 1;
                        isLinkMic = true;
                        linkMicType = enterRoomInfo.getConnect_type();
                        linkMicUid = enterRoomInfo.getLink_mic_uid();
                        linkMicName = enterRoomInfo.getLink_mic_nickname();
                        linkMicAvatar = enterRoomInfo.getLink_mic_avatar();
                        // closeLinkMic sends the close using the fields just set, then clears the
                        // type, uid, name and avatar.
                        closeLinkMic();
                    } else {
                        //远程连麦信息是除自己以外的观众，只更新UI
                        LogUtil.e("远程连麦观众不是本人，更新UI显示");
                        isLinkMic = true;
                        linkMicState = enterRoomInfo.getLink_mic_exist() == 0 ? 0 : 1;
                        linkMicType = enterRoomInfo.getConnect_type();
                        linkMicUid = enterRoomInfo.getLink_mic_uid();
                        linkMicName = enterRoomInfo.getLink_mic_nickname();
                        linkMicAvatar = enterRoomInfo.getLink_mic_avatar();
                    }
                }
            }
            isStartScreenShare = enterRoomInfo.getIs_share_screen() == 1;
            isShopCartOpen = enterRoomInfo.getIs_shop() == 1;
            isLandscape = enterRoomInfo.getAnyway() == 1;
            adminStatus = enterRoomInfo.getIs_admin();
            // Chat is allowed only when both the room and user statement flags are 0.
            isChatEnabled = enterRoomInfo.getIs_statement() == 0 && enterRoomInfo.getUser_statement() == 0;
            isLinkMicEnabled = enterRoomInfo.getIs_mic() == 1;
            isMuzzleAll = enterRoomInfo.getUser_statement() == 1;
            liveRoomUserCount = enterRoomInfo.getOnline_num();
            // Published after every field is updated, so observers read consistent getters.
            refreshLiveRoom.setValue(isAnchor);
        }
    }

    /**
     * Viewer entry. It is ignored while a room exists or when data, its live user or its user is
     * null, so callers must release() before joining another room.
     */
    public void createRoom(EnterRoomInfo data) {
        if (isRoomCreated) {
            return;
        }
        if (data == null || data.getLive_user() == null || data.getUser() == null) {
            return;
        }
        isRoomCreated = true;
        enterRoomInfo = data;
        isAnchor = false;
        isFirstLikeClick = true;
        isStartScreenShare = data.getIs_share_screen() == 1;
        isShopCartOpen = data.getIs_shop() == 1;
        isLandscape = data.getAnyway() == 1;
        adminStatus = data.getIs_admin();
        isChatConnected = false;
        isChatEnabled = data.getIs_statement() == 0 && data.getUser_statement() == 0;
        // Any nonzero connect_type marks a session already running when joining.
        isLinkMic = data.getConnect_type() != 0;
        isLinkMicEnabled = data.getIs_mic() == 1;
        linkMicType = data.getConnect_type();
        stream = data.getStream();
        liveUid = data.getLive_user().getUid();
        chatServer = data.getChatserver();
        uid = data.getUser().getUid();
        isMuzzleAll = data.getUser_statement() == 1;
        linkMicUid = data.getLink_mic_uid();
        linkMicName = data.getLink_mic_nickname();
        linkMicAvatar = data.getLink_mic_avatar();
        liveRoomUserCount = data.getOnline_num();
        isFloating = false;
        isFollow = data.getIsattention() != 0;
        // link_mic_exist 0 gives state 0, otherwise 1, as in refreshEnterRoomInfo.
        linkMicState = data.getLink_mic_exist() == 0 ? 0 : 1;
        linkMicList.clear();
        chatMessageList.clear();
        liveRoomUserList.clear();
        // Views are told to initialize before the socket connect starts, carrying false for the
        // viewer role.
        initLiveRoom.setValue(isAnchor);
        startChatRoom();
    }

    /**
     * Host entry. Unlike the viewer overload it does not check isRoomCreated, so calling it again
     * overwrites the current state.
     */
    public void createRoom(LiveRoom data) {
        if (data == null) {
            return;
        }

        isRoomCreated = true;
        liveRoom = data;
        isAnchor = true;
        isFirstLikeClick = true;
        isStartScreenShare = false;
        isShopCartOpen = data.getIs_shop() == 1;
        isLandscape = false;
        adminStatus = 1;
        isChatConnected = false;
        isChatEnabled = true;
        isLinkMic = false;
        isLinkMicEnabled = false;
        linkMicType = 0;
        stream = data.getStream();
        liveUid = data.getLive_uid();
        chatServer = data.getChatserver();
        // The host's own uid is the live uid, so checks against uid match the host.
        uid = data.getLive_uid();
        isMuzzleAll = false;
        linkMicUid = -1;
        linkMicName = "";
        linkMicAvatar = "";
        liveRoomUserCount = 0;
        isFloating = false;
        isFollow = true;
        linkMicState = 0;
        linkMicList.clear();
        chatMessageList.clear();
        liveRoomUserList.clear();
        initLiveRoom.setValue(isAnchor);
        startChatRoom();
        // The stream is saved under the key "live"; release writes "" to the same key.
        MMKVUtils.getInstance().put("live", stream);
    }

    public boolean isRoomCreated() {
        return isRoomCreated;
    }

    /**
     * Clears the floating flag first so release() always resets.
     */
    public void exit() {
        isFloating = false;
        release();
    }

    /**
     * Does nothing while floating, which keeps the session, socket and lists alive.
     */
    public void release() {
        if (!isFloating) {
            isShopCartOpen = false;
            isRoomCreated = false;
            isFirstLikeClick = false;
            isStartScreenShare = false;
            liveRoom = null;
            enterRoomInfo = null;
            isAnchor = false;
            isLandscape = false;
            adminStatus = 0;
            isChatConnected = false;
            isChatEnabled = false;
            isLinkMic = false;
            isLinkMicEnabled = false;
            linkMicType = 0;
            stream = "";
            liveUid = 0;
            chatServer = "";
            isMuzzleAll = false;
            linkMicUid = -1;
            linkMicName = "";
            linkMicInfo = null;
            isFollow = false;
            linkMicState = 0;
            linkMicList.clear();
            chatMessageList.clear();
            liveRoomUserList.clear();
            handler.removeCallbacksAndMessages(null);
            // Closes the socket after the fields are reset.
            stopChatRoom();
            MMKVUtils.getInstance().put("live", "");
        }
    }

    public boolean isStartScreenShare() {
        return isStartScreenShare;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
        getFollowStatus.setValue(follow);
    }

    public Good getGood() {
        // Returns null for the host, for admins and when no room info exists; otherwise the good
        // last stored from the server.
        return isAnchor || adminStatus == 1 ? null : enterRoomInfo == null ? null : enterRoomInfo.getShow_goods();
    }

    public boolean isGiftEnable() {
        // Gifts are allowed only for viewers in a room whose gift_lock is 0.
        return !isAnchor && enterRoomInfo != null && enterRoomInfo.getGift_lock() == 0;
    }

    public boolean isShopCartOpen() {
        return isShopCartOpen;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isMuzzleAll() {
        return isMuzzleAll;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public void setAnchor(boolean anchor) {
        this.isAnchor = anchor;
    }

    public int getAdminStatus() {
        return adminStatus;
    }

    public void setAdminStatus(int adminStatus) {
        this.adminStatus = adminStatus;
    }

    public boolean isChatConnected() {
        return isChatConnected;
    }

    public void setChatConnected(boolean chatConnected) {
        this.isChatConnected = chatConnected;
    }

    public boolean isChatEnabled() {
        return isChatEnabled;
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.isChatEnabled = chatEnabled;
    }

    public boolean isLinkMicEnabled() {
        return isLinkMicEnabled;
    }

    public void setLinkMicEnabled(boolean linkMicEnabled) {
        this.isLinkMicEnabled = linkMicEnabled;
    }

    public int getLinkMicType() {
        return linkMicType;
    }

    public void setLinkMicType(int linkMicType) {
        this.linkMicType = linkMicType;
    }

    /**
     * Returns 50 for the host, 40 for an admin (adminStatus 1) and 30 otherwise; sendChatMessage
     * passes it with each message.
     */
    public int getUserType() {
        if (isAnchor) {
            return 50;
        }
        return adminStatus == 1 ? 40 : 30;
    }

    /**
     * Returns the live list, which later updates clear and refill.
     */
    public List<LinkMicApply> getLinkMicList() {
        return linkMicList;
    }

    public void sendChatMessage(String message) {
        SocketManager.getInstance().send(ChatMessageFactory.getChatMessage(message, getUserType()));
    }

    /**
     * Returns early if the socket is already connected, so a second call cannot replace the
     * listener or parameters.
     */
    public void startChatRoom() {
        if (SocketManager.getInstance().isConnected()) {
            return;
        }
        isChatConnected = false;
        // The sender uid comes from AppConfig's live id, not from this class's uid field.
        socketParams.getFrom().setUid(AppConfig.getInstance().getLiveId());
        socketParams.getFrom().setToken(AppConfig.getInstance().getToken());
        socketParams.getTo().setStream(stream);
        socketParams.getTo().setLive_uid(liveUid);
        socketParams.setUri(chatServer);
        // A false return from connect is published as status 0; success is reported later through
        // socketListener.
        if (!SocketManager.getInstance().connect(socketParams, socketListener)) {
            getChatRoomStatus.setValue(0);
        }
    }

    public void stopChatRoom() {
        SocketManager.getInstance().release();
    }

    public EnterRoomInfo getEnterRoomInfo() {
        return enterRoomInfo;
    }

    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    public List<ChatMessage> getChatMessageList() {
        return chatMessageList;
    }

    public int getLiveUid() {
        return liveUid;
    }

    public int getUid() {
        return uid;
    }

    public String getStream() {
        return stream;
    }

    public String getChatServer() {
        return chatServer;
    }

    /**
     * The host reads from liveRoom and a viewer from the entered room's live user; a missing
     * source gives "".
     */
    public String getLiveAvatar() {
        return isAnchor && liveRoom != null ?
                liveRoom.getAvatar_thumb() :
                (!isAnchor && enterRoomInfo != null && enterRoomInfo.getLive_user() != null ?
                        enterRoomInfo.getLive_user()
                                .getAvatar_thumb() : "");
    }

    public String getLiveName() {
        return isAnchor && liveRoom != null ?
                liveRoom.getNickname() :
                (!isAnchor && enterRoomInfo != null && enterRoomInfo.getLive_user() != null ?
                        enterRoomInfo.getLive_user()
                                .getNickname() : "");
    }

    public int getLiveAuthType() {
        // Same source choice as getLiveAvatar, with -1 when no source is available.
        return isAnchor && liveRoom != null ?
                liveRoom.getAuth_type() :
                (!isAnchor && enterRoomInfo != null && enterRoomInfo.getLive_user() != null ?
                        enterRoomInfo.getLive_user()
                                .getAuth_type() : -1);
    }

    public String getPushUrl() {
        // Only the host has a push address; viewers get "".
        return isAnchor && liveRoom != null ? liveRoom.getPush() : "";
    }

    public String getPullUrl() {
        // Only a viewer with room info has a pull address; the host gets "".
        return !isAnchor && enterRoomInfo != null ? enterRoomInfo.getPull() : "";
    }

    /**
     * The count is set from the list size, so a null or empty list publishes an empty list and
     * count 0.
     */
    public void setLiveRoomUser(List<LiveRoomUser> list) {
        liveRoomUserList.clear();
        if (list != null && !list.isEmpty()) {
            liveRoomUserList.addAll(list);
        }
        liveRoomUserCount = liveRoomUserList.size();
        getLiveRoomUsers.setValue(liveRoomUserList);
        getLiveRoomUserCount.setValue(liveRoomUserCount);
    }

    /**
     * Publishes only on change, so repeating the same count sends no event.
     */
    public void setLiveRoomUserCount(int count) {
        if (liveRoomUserCount != count) {
            liveRoomUserCount = count;
            getLiveRoomUserCount.setValue(count);
        }
    }

    public void setLinkMicCount(int count) {
        if (linkMicCount != count) {
            linkMicCount = count;
            getLinkMicCount.setValue(count);
        }
        // A count of 0 also clears the apply list and publishes it empty, even when the count
        // itself did not change.
        if (count == 0 && !linkMicList.isEmpty()) {
            linkMicList.clear();
            getLinkMicList.setValue(linkMicList);
        }
    }

    public int getLinkMicCount() {
        return linkMicCount;
    }

    public void setLinkMicApplyList(List<LinkMicApply> list) {
        linkMicList.clear();
        if (list != null && !list.isEmpty()) {
            linkMicList.addAll(list);
        }
        getLinkMicList.setValue(linkMicList);
        // The list is published before the count, and the count equals its size.
        setLinkMicCount(linkMicList.size());
    }

    /**
     * Stores the info that sendLinkMicUrl reads, so it must be called first.
     */
    public void setLinkMicInfo(LinkMicInfo linkMicInfo, int type) {
        this.linkMicInfo = linkMicInfo;
        linkMicType = type;
        playType = 3;
        getLinkMicInfo.setValue(linkMicInfo);
    }

    public int getLinkMicUid() {
        return linkMicUid;
    }

    public String getLinkMicName() {
        return linkMicName;
    }

    public String getLinkMicAvatar() {
        return linkMicAvatar;
    }

    public int getLinkMicState() {
        return linkMicState;
    }

    public void setLinkMicState(int state) {
        linkMicState = state;
    }

    /**
     * A request is allowed only in state 0 with no session marked.
     */
    public boolean canSendLinkMicRequest() {
        return linkMicState == 0 && !isLinkMic;
    }

    public boolean isLinkMic() {
        return isLinkMic;
    }
    public void setLinkMic(boolean isLinkMic) {
        this.isLinkMic = isLinkMic;
    }

    /**
     * True only when a session is marked and state is 3 (play addresses received).
     */
    public boolean isLinkMicing() {
        return isLinkMic && linkMicState == 3;
    }

    public boolean isLinkMicingBySelf() {
        return isLinkMic && linkMicUid == uid;
    }

    public boolean isLinkMicRequestBySelf() {
        // True for any nonzero state while this client is the recorded partner.
        return linkMicState != 0 && linkMicUid == uid;
    }

    public List<LiveRoomUser> getLiveRoomUserList() {
        return liveRoomUserList;
    }

    public int getLiveRoomUserCount() {
        return liveRoomUserCount;
    }

    public void setFloating(boolean isFloating) {
        this.isFloating = isFloating;
        // Entering floating mode withdraws this client's own request or session state, but keeps
        // the partner fields.
        if (isFloating && linkMicState != 0 && uid == linkMicUid) {
            LogUtil.e("请求连麦的观众进入画中画，取消连麦");
            linkMicState = 0;
        }
    }

    public void setAnchorRTCPull(String rtmpPullUrl) {
        getAnchorRTCPullUrl.setValue(rtmpPullUrl);
    }

    public void applyLinkMic(int type) {
        SocketManager.getInstance().send(ChatMessageFactory.applyLinkMic(AppConfig.getInstance().getUser(), type));
    }

    public void sendLinkMicUrl(int type) {
        // Reads play URL and stream from linkMicInfo, so setLinkMicInfo must have stored a
        // non-null value.
        SocketManager.getInstance().send(ChatMessageFactory.sendLinkMicUrl(AppConfig.getInstance().getUser(), linkMicInfo.getPlay_url(), linkMicInfo.getStream(), type));
    }

    public void anchorBusy(int toUid, int toType) {
        SocketManager.getInstance().send(ChatMessageFactory.anchorBusy(toUid, toType));
    }

    public void refuseLinkMic(int nowtoUid, int nowToType) {
        SocketManager.getInstance().send(ChatMessageFactory.refuseLinkMic(AppConfig.getInstance().getUser(), nowtoUid, nowToType));
    }

    /**
     * Host accept. After 10 seconds, if state is still not 3, it resets, sends a no-response
     * message to the viewer and publishes 0; arriving play addresses and the close paths cancel
     * this check.
     */
    public void acceptLinkMic(int nowToUid, int nowToType) {
        SocketManager.getInstance().send(ChatMessageFactory.acceptLinkMic(AppConfig.getInstance().getUser(), nowToUid, nowToType));
        LogUtil.e("主播开始10秒倒计时");
        handler.postDelayed(() -> {
            if (linkMicState != 3) {
                LogUtil.e("同意连麦10秒内，主播未收到连麦播放地址，主动断开连麦");
                linkMicState = 0;
                isLinkMic = false;
                linkMicNotResponse(nowToUid);
                getLinkMicResult.setValue(0);
            }
        }, 10000);
    }

    public void anchorNotResponse(int nowToUid, int nowToType) {
        SocketManager.getInstance().send(ChatMessageFactory.anchorNotResponse(nowToUid, nowToType));
    }

    public void linkMicNotResponse(int nowToUid) {
        SocketManager.getInstance().send(ChatMessageFactory.linkMicNotResponse(nowToUid));
    }

    /**
     * Resets local state and publishes the close before sending. The partner fields are cleared
     * only after the message is built, because the message needs them.
     */
    public void closeLinkMic() {
        LogUtil.e("发送断开连麦消息： " + isAnchor);
        // A pending request (state 1) survives; any other state returns to 0.
        if (linkMicState != 1) {
            linkMicState = 0;
        }
        if (isLinkMic) {
            isLinkMic = false;
            if (isAnchor) {
                handler.removeCallbacksAndMessages(null);
                getLinkMicResult.setValue(0);
            }
        }
        getLinkMicClose.setValue(uid);
        isLinkMicing.setValue(false);
        if (isAnchor) {
            // The host names the partner's uid; a viewer names its own uid.
            SocketManager.getInstance().send(ChatMessageFactory.closeLinkMicByAnchor(linkMicUid, linkMicName, linkMicType));
        } else {
            SocketManager.getInstance().send(ChatMessageFactory.closeLinkMicByAudience(uid, linkMicName, linkMicType));
        }
        linkMicType = 0;
        linkMicUid = -1;
        linkMicName = "";
        linkMicAvatar = "";
    }

    public void setAdmin(int userId, String userName, String msg) {
        // Uses flag 1 to grant admin; cancelAdmin sends the same message with 0.
        SocketManager.getInstance().send(ChatMessageFactory.getAdminMessage(1, userId, userName, msg));
    }

    public void cancelAdmin(int userId, String userName, String msg) {
        SocketManager.getInstance().send(ChatMessageFactory.getAdminMessage(0, userId, userName, msg));
    }

    public void setShutUp(RoomUserInfo item, int statementType, int duration, String msg) {
        // Sends a mute for one user, taken from the given item's uid and nickname.
        SocketManager.getInstance().send(ChatMessageFactory.getShutUpMessage(item.getUid(), item.getNickname(), statementType, duration, msg));
    }

    public void setShutUpAll(int statementType) {
        SocketManager.getInstance().send(ChatMessageFactory.getAllShutUpMessage(statementType));
    }

    public void setTick(RoomUserInfo item, String reason) {
        SocketManager.getInstance().send(ChatMessageFactory.getKickMessage(item.getUid(), item.getNickname(), reason));
    }

    public void setLinkMicEnable(boolean enable) {
        if (enable) {
            SocketManager.getInstance().send(ChatMessageFactory.getLinkMicEnableMessage());
        } else {
            SocketManager.getInstance().send(ChatMessageFactory.getLinkMicDisableMessage());
        }
    }

    public void refreshGood(Good good) {
        SocketManager.getInstance().send(ChatMessageFactory.getLiveGoodsShowMessage(good));
    }

    public void onLikeClick() {
        // Every click sends a like; only the first in a room also sends the light message.
        SocketManager.getInstance().send(ChatMessageFactory.getLikeMessage());
        if (isFirstLikeClick) {
            isFirstLikeClick = false;
            SocketManager.getInstance().send(ChatMessageFactory.getLightMessage());
        }
    }

    public void sendGiftMessage(Gift data) {
        SocketManager.getInstance().send(ChatMessageFactory.sendGiftMessage(data));
    }

    public void setScreenShareState(boolean isStart) {
        // Only sends the request; isStartScreenShare changes when onScreenShareState reports the
        // change back.
        if (isStart) {
            SocketManager.getInstance().send(ChatMessageFactory.getStartScreenShareMessage());
        } else {
            SocketManager.getInstance().send(ChatMessageFactory.getStopScreenShareMessage());
        }
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }
}
