/*
 * Binds the live-room screen to the shared LiveRoomManager singleton. observe registers
 * lifecycle-bound observers on the manager's streams and turns each update into calls on an info
 * view, a clear-mode view, or one of two role listeners. initRoomInfo copies the manager's current
 * room state into LiveHelper and both views, and runs on the first init signal and on every
 * refresh. Push and play work is not done here: it is forwarded to the anchor or audience
 * listener, and dropped when that listener is null. Each callback reads the view and listener
 * fields when it fires, so they may be set before or after observe.
 */
package com.lanrelix.live.room.view.live;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lanrelix.common.util.LogUtil;
import com.lanrelix.live.room.data.LiveRoomManager;

public class LiveRoomInfoHelper {

    /**
     * Main overlay view; every call on it is guarded by a null check, so the helper runs without
     * one.
     */
    private LiveRoomInfoView liveRoomInfo;

    /**
     * Only receives anchor info, user count and follow state.
     */
    private RoomClearView roomClearView;

    private OnAnchorRoomListener onAnchorRoomListener;

    /**
     * Both role listeners can be set at once; a link-mic close event is passed to each non-null
     * one.
     */
    private OnAudienceRoomListener onAudienceRoomListener;

    public LiveRoomInfoHelper() {
    }

    public LiveRoomInfoHelper(LiveRoomInfoView liveRoomInfo) {
        this.liveRoomInfo = liveRoomInfo;
    }

    public LiveRoomInfoHelper(LiveRoomInfoView liveRoomInfo, RoomClearView roomClearView) {
        this.liveRoomInfo = liveRoomInfo;
        this.roomClearView = roomClearView;
    }

    public void setLiveRoomInfoView(LiveRoomInfoView liveRoomInfo) {
        this.liveRoomInfo = liveRoomInfo;
    }

    public void setRoomClearView(RoomClearView roomClearView) {
        this.roomClearView = roomClearView;
    }

    /**
     * Forwarded only if the view is already set; a listener given before setLiveRoomInfoView is
     * not stored and is not applied later.
     */
    public void setOnChatMessageClickListener(RoomChatView.OnChatMessageClickListener listener) {
        if (liveRoomInfo != null) {
            this.liveRoomInfo.setOnChatMessageClickListener(listener);
        }
    }

    public void setLiveRoomCallback(LiveRoomInfoView.Callback callback) {
        if (liveRoomInfo != null) {
            this.liveRoomInfo.setCallback(callback);
        }
    }

    public void switchMicrophone(boolean isEnable) {
        if (liveRoomInfo != null) {
            this.liveRoomInfo.setMicroPhone(isEnable);
        }
    }

    /**
     * Skips registration for a null owner or one already in the DESTROYED state. Observers are
     * tied to this owner's lifecycle.
     */
    public void observe(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null || lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // True takes the anchor path and pushes to the push URL; false plays the pull URL through
        // the audience listener's CDN callback. initRoomInfo(false) runs first, so view state and
        // the chat history are in place before streaming starts.
        LiveRoomManager.getInstance().initLiveRoom.observe(lifecycleOwner, aBoolean -> {
            LogUtil.i("=============接收到初始化信息=================");
            initRoomInfo(false);
            if (aBoolean) {
                startPush(LiveRoomManager.getInstance().getPushUrl());
            } else {
                startPlay(LiveRoomManager.getInstance().getPullUrl());
            }
        });
        // A refresh keeps the chat list already shown and may close an active link mic (see
        // initRoomInfo).
        LiveRoomManager.getInstance().refreshLiveRoom.observe(lifecycleOwner, aBoolean -> {
            LogUtil.i("=============刷新直播间信息=================");
            initRoomInfo(true);
        });
        LiveRoomManager.getInstance().likePlay.observe(lifecycleOwner, o -> {
            if (liveRoomInfo != null) {
                liveRoomInfo.likePlay();
            }
        });
        LiveRoomManager.getInstance().getFollowStatus.observe(lifecycleOwner, aBoolean -> {
            if (liveRoomInfo != null) {
                liveRoomInfo.setFollow(aBoolean);
            }
            if (roomClearView != null) {
                roomClearView.setFollow(aBoolean);
            }
        });
        // The emitted value is ignored and state is re-read. setRoomChatView follows the
        // connection alone, while input also needs chat enabled. For example, enabled but
        // disconnected gives false to both.
        LiveRoomManager.getInstance().getChatRoomStatus.observe(lifecycleOwner, integer -> {
            if (liveRoomInfo != null) {
                liveRoomInfo.setRoomChatView(LiveRoomManager.getInstance().isChatConnected());
                liveRoomInfo.setRoomChatEnable(LiveRoomManager.getInstance().isChatEnabled() && LiveRoomManager.getInstance().isChatConnected());
            }
        });
        LiveRoomManager.getInstance().getMuzzleStatus.observe(lifecycleOwner, muzzle -> {
            // Only muzzles aimed at this uid, or of type 2 whatever their uid, change the chat
            // input. Status 0 re-enables it while chat is connected.
            if (liveRoomInfo != null && (muzzle.getUid() == LiveRoomManager.getInstance().getUid() || muzzle.getType() == 2)) {
                liveRoomInfo.setRoomChatEnable(muzzle.getStatus() == 0 && LiveRoomManager.getInstance().isChatConnected());
            }
        });
        // Only the info view is updated here; the clear view gets the count only from
        // initRoomInfo.
        LiveRoomManager.getInstance().getLiveRoomUserCount.observe(lifecycleOwner, integer -> {
            if (liveRoomInfo != null) {
                liveRoomInfo.setLiveRoomUsersCount(integer);
            }
        });
        // Audience side only. While this user is on the mic, pop views are blocked and the
        // microphone control is shown. The emitted boolean itself is not used.
        LiveRoomManager.getInstance().isLinkMicing.observe(lifecycleOwner, aBoolean -> {
            if (liveRoomInfo != null && !LiveRoomManager.getInstance().isAnchor()) {
                liveRoomInfo.setCanPopView(!LiveRoomManager.getInstance().isLinkMicingBySelf());
                liveRoomInfo.showMicroPhone(LiveRoomManager.getInstance().isLinkMicingBySelf());
            }
        });
        // Uses the emitted value directly, unlike initRoomInfo, which also requires portrait mode.
        LiveRoomManager.getInstance().getLinkMicEnable.observe(lifecycleOwner, aBoolean -> {
            if (liveRoomInfo != null) {
                liveRoomInfo.setLinkMicEnable(aBoolean, LiveRoomManager.getInstance().isAnchor());
            }
        });
        LiveRoomManager.getInstance().getChatMessage.observe(lifecycleOwner, chatMessage -> {
            if (liveRoomInfo != null) {
                liveRoomInfo.addChatData(chatMessage);
            }
        });
        // The integer is passed through unchanged to each listener.
        LiveRoomManager.getInstance().getLinkMicClose.observe(lifecycleOwner, integer -> {
            LogUtil.e("关闭连麦：" + integer);
            if (onAudienceRoomListener != null) {
                onAudienceRoomListener.onCancelLinkMicRequest(integer);
            }
            if (onAnchorRoomListener != null) {
                onAnchorRoomListener.onCancelLinkMicRequest(integer);
            }
        });
        // Audience path: once this user's link-mic info arrives, it pushes its own stream. Null
        // info is ignored.
        LiveRoomManager.getInstance().getLinkMicInfo.observe(lifecycleOwner, linkMicInfo -> {
            LogUtil.e("观众获取到连麦信息，开始推流...");
            if (linkMicInfo != null) {
                startPushLinkMic(linkMicInfo.getPush_url());
            }
        });
        // The anchor plays the linked user's stream. An audience member reacts only when the
        // linked uid is someone else, so the linked user does nothing here for their own stream.
        LiveRoomManager.getInstance().getLinkMicPlay.observe(lifecycleOwner, linkMicPlay -> {
            LogUtil.e("收到连麦观众的推流地址，开始播放");
            if (LiveRoomManager.getInstance().isAnchor()) {
                LogUtil.e("主播开始播放连麦观众的推流，并开始混流");
                startPlayLinkMic(linkMicPlay.getUid(), linkMicPlay.getStream(), linkMicPlay.getUrl());
            } else {
                if (linkMicPlay.getUid() != LiveRoomManager.getInstance().getUid()) {
                    LogUtil.e("第三方观众显示主播连麦画面");
                    if (onAudienceRoomListener != null) {
                        onAudienceRoomListener.onLinkMicing(linkMicPlay.getLinkMicType());
                    }
                }
            }
        });
        // Audience is handed the anchor's RTC URL to play in place of the CDN stream.
        LiveRoomManager.getInstance().getAnchorRTCPullUrl.observe(lifecycleOwner, url -> {
            LogUtil.e("观众获取到主播的RTC推流地址，开始播放");
            startPlayLinkMic(url);
        });
        LiveRoomManager.getInstance().liveGoodChanged.observe(lifecycleOwner, good -> {
            if (liveRoomInfo != null) {
                liveRoomInfo.setGoodCard(good);
            }
        });
        LiveRoomManager.getInstance().sendGift.observe(lifecycleOwner, sendGift -> {
            if (liveRoomInfo != null) {
                liveRoomInfo.sendGift(sendGift);
            }
        });
        // Replaces the whole chat list rather than appending to it, unlike getChatMessage.
        LiveRoomManager.getInstance().refreshChatMessage.observe(lifecycleOwner, chatMessageList -> {
            if (liveRoomInfo != null) {
                LogUtil.e("refreshChatMessage: " + chatMessageList.size());
                liveRoomInfo.setChatData(chatMessageList);
            }
        });
        // Anchor only; audience views never get the link-mic count from this stream.
        LiveRoomManager.getInstance().getLinkMicCount.observe(lifecycleOwner, integer -> {
            if (liveRoomInfo != null && LiveRoomManager.getInstance().isAnchor()) {
                liveRoomInfo.setLinkMicCount(integer);
            }
        });
    }

    /**
     * LiveHelper is updated before the views. On a refresh, LiveHelper's closeLinkMicIf is called
     * unless this user is on the mic. Chat history is loaded only when isRefresh is false, so a
     * refresh leaves the shown messages as they are.
     */
    public void initRoomInfo(boolean isRefresh) {
        LiveHelper.getInstance().setAnchor(LiveRoomManager.getInstance().isAnchor());
        LiveHelper.getInstance().setLandscape(LiveRoomManager.getInstance().isLandscape());
        LiveHelper.getInstance().setLinkMicTypeWithRefresh(LiveRoomManager.getInstance().getLinkMicType());
        if (isRefresh && !LiveRoomManager.getInstance().isLinkMicingBySelf()) {
            LiveHelper.getInstance().closeLinkMicIf();
        }
        if (liveRoomInfo != null) {
            liveRoomInfo.setAnchor(LiveRoomManager.getInstance().isAnchor());
            // Shown by role here; for audience members, the isLinkMicing observer turns it on
            // while they are on the mic.
            liveRoomInfo.showMicroPhone(LiveRoomManager.getInstance().isAnchor());
            liveRoomInfo.showGiftMenu(LiveRoomManager.getInstance().isGiftEnable());
            liveRoomInfo.showShopCart(LiveRoomManager.getInstance().isShopCartOpen());
            liveRoomInfo.setGoodCard(LiveRoomManager.getInstance().getGood());
            liveRoomInfo.setAnchorInfo(LiveRoomManager.getInstance().getLiveAvatar(), LiveRoomManager.getInstance().getLiveName(), LiveRoomManager.getInstance().getLiveAuthType());
            // Link mic is offered only when enabled and in portrait. For example, enabled with
            // landscape true gives false.
            liveRoomInfo.setLinkMicEnable(LiveRoomManager.getInstance().isLinkMicEnabled() && !LiveRoomManager.getInstance().isLandscape(), LiveRoomManager.getInstance().isAnchor());
            liveRoomInfo.setRoomChatEnable(LiveRoomManager.getInstance().isChatEnabled() && LiveRoomManager.getInstance().isChatConnected());
            liveRoomInfo.setRoomChatView(LiveRoomManager.getInstance().isChatConnected());
            liveRoomInfo.setLiveRoomUsersCount(LiveRoomManager.getInstance().getLiveRoomUserCount());
            liveRoomInfo.setAnchorLiveTime(LiveRoomManager.getInstance().isAnchor());
            // True only for an audience member who is not on the mic; the anchor never gets true.
            liveRoomInfo.setCanPopView(!LiveRoomManager.getInstance().isAnchor() && !LiveRoomManager.getInstance().isLinkMicingBySelf());
            if (!isRefresh) {
                liveRoomInfo.setChatData(LiveRoomManager.getInstance().getChatMessageList());
            }
            liveRoomInfo.setFollow(LiveRoomManager.getInstance().isFollow());
        }
        if (roomClearView != null) {
            roomClearView.setAnchorInfo(LiveRoomManager.getInstance().getLiveAvatar(), LiveRoomManager.getInstance().getLiveName(), LiveRoomManager.getInstance().getLiveAuthType());
            roomClearView.setLiveRoomUsersCount(LiveRoomManager.getInstance().getLiveRoomUserCount());
            roomClearView.setFollow(LiveRoomManager.getInstance().isFollow());
        }
    }

    public void refreshGoodCard() {
        if (liveRoomInfo != null) {
            liveRoomInfo.setGoodCard(LiveRoomManager.getInstance().getGood());
        }
    }

    /**
     * Delegates to the manager, which emits the link-mic and close events handled in observe.
     */
    public void closeLinkMic() {
        LiveRoomManager.getInstance().closeLinkMic();
    }

    /**
     * The link-mic type is read from the manager at call time, not cached.
     */
    public void startPushLinkMic(String url) {
        if (onAudienceRoomListener != null) {
            onAudienceRoomListener.onStartPushLinkMic(LiveRoomManager.getInstance().getLinkMicType(), url);
        }
    }

    /**
     * Anchor-side overload, identified by uid and stream, for playing a linked user and mixing.
     */
    public void startPlayLinkMic(int uid, String stream, String url) {
        if (onAnchorRoomListener != null) {
            onAnchorRoomListener.onStartPlayLinkMic(uid, stream, LiveRoomManager.getInstance().getLinkMicType(), url);
        }
    }

    /**
     * Audience-side overload with only a URL, used for the anchor's RTC stream.
     */
    public void startPlayLinkMic(String url) {
        if (onAudienceRoomListener != null) {
            onAudienceRoomListener.onStartPlayRTC(url);
        }
    }

    public void startPush(String url) {
        if (onAnchorRoomListener != null) {
            onAnchorRoomListener.onStartPush(url);
        }
    }

    public void startPlay(String url) {
        if (onAudienceRoomListener != null) {
            onAudienceRoomListener.onStartPlayCDN(url);
        }
    }

    /**
     * Delegates leaving the room to the manager; observers stay registered until the owner is
     * destroyed.
     */
    public void exit() {
        LiveRoomManager.getInstance().exit();
    }

    public void setOnAnchorRoomListener(OnAnchorRoomListener onAnchorRoomListener) {
        this.onAnchorRoomListener = onAnchorRoomListener;
    }

    public void setOnAudienceRoomListener(OnAudienceRoomListener onAudienceRoomListener) {
        this.onAudienceRoomListener = onAudienceRoomListener;
    }

    /**
     * Callbacks for the anchor: start its own push, and play a linked audience stream with the
     * current link-mic type.
     */
    public interface OnAnchorRoomListener extends OnRoomListener {

        void onStartPush(String url);

        void onStartPlayLinkMic(int uid, String stream, int linkMicType, String url);
    }

    /**
     * Callbacks for an audience member: CDN or RTC playback, pushing their own link-mic stream,
     * and showing another user's link-mic layout.
     */
    public interface OnAudienceRoomListener extends OnRoomListener {

        void onStartPlayCDN(String url);

        void onStartPlayRTC(String url);

        void onStartPushLinkMic(int linkMicType, String url);

        void onLinkMicing(int linkMicType);
    }

    /**
     * Shared by both roles; receives the integer from the manager's link-mic close stream.
     */
    public interface OnRoomListener {
        void onCancelLinkMicRequest(int type);
    }
}
