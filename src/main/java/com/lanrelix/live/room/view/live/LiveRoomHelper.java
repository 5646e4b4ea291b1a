/*
 * Connects two live-room views to the shared LiveRoomManager singleton. Listener setters forward
 * to the views, observe subscribes to the manager's observable fields for a LifecycleOwner, and
 * the start methods drive push or play on the room view. After bind or the two-argument
 * constructor, observe should run once the owner is not destroyed. Each initLiveRoom emission then
 * refreshes the info view from manager state and starts pushing when true or playing when false.
 * View calls are guarded by null checks, so an unbound helper skips view work but still forwards
 * exit and closeLinkMic to the manager.
 */
package com.lanrelix.live.room.view.live;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lanrelix.common.util.LogUtil;
import com.lanrelix.http.bean.LiveSdk;
import com.lanrelix.live.room.data.LiveRoomManager;
import com.lanrelix.live.room.view.live.impl.OnAnchorLiveRoomListener;
import com.lanrelix.live.room.view.live.impl.OnLinkMicListener;
import com.lanrelix.live.room.view.live.impl.OnLiveRoomActionListener;

public class LiveRoomHelper {

    /**
     * Receives room info, chat, follow, user count and link-mic state updates; when null, those
     * updates are skipped.
     */
    private LiveRoomInfoView liveRoomInfo;
    /**
     * Pushes or plays streams; when null, push, play and link-mic calls are skipped.
     */
    private LiveRoomView liveRoom;

    /**
     * Notified only when the manager emits a link-mic close; when null, nobody is told.
     */
    private Callback callback;

    public LiveRoomHelper() {
    }

    public LiveRoomHelper(LiveRoomInfoView liveRoomInfo, LiveRoomView liveRoom) {
        this.liveRoomInfo = liveRoomInfo;
        this.liveRoom = liveRoom;
    }

    /**
     * Observer lambdas read these fields at emission time, but setLifecycle and the action
     * listener set by observe go only to the room view held when observe runs.
     */
    public LiveRoomHelper bind(LiveRoomInfoView liveRoomInfo, LiveRoomView liveRoom) {
        this.liveRoomInfo = liveRoomInfo;
        this.liveRoom = liveRoom;
        return this;
    }

    public void setLiveRoomLinkMicListener(OnLinkMicListener onLinkMicListener) {
        if (null != liveRoom) liveRoom.setOnLinkMicListener(onLinkMicListener);
    }

    /**
     * observe installs closeLinkMic through the same room-view setter, so a listener set before
     * observe may be overwritten.
     */
    public void setLiveRoomActionListener(OnLiveRoomActionListener listener) {
        if (null != liveRoom) liveRoom.setOnLiveRoomActionListener(listener);
    }

    public void setLiveRoomCallback(LiveRoomInfoView.Callback callback) {
        if (null != liveRoomInfo) liveRoomInfo.setCallback(callback);
    }

    public void setAnchorLiveRoomListener(OnAnchorLiveRoomListener onAnchorLiveRoomListener) {
        if (null != liveRoom) liveRoom.setOnAnchorLiveRoomListener(onAnchorLiveRoomListener);
    }

    public void preViewLive() {
        if (null != liveRoom) liveRoom.preLiveView();
    }

    public void observe(LifecycleOwner lifecycleOwner) {
        if (null == lifecycleOwner) return;

        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;

        if (null != liveRoom) {
            liveRoom.setLifecycle(lifecycleOwner);
            // Routes the room view's action callback to closeLinkMic, so that action ends link mic
            // through the manager.
            liveRoom.setOnLiveRoomActionListener(this::closeLinkMic);
        }


        // Rebuilds the info view from manager state first. Then true pushes to the push URL with
        // play type 1, and false plays the pull URL with play type 2.
        LiveRoomManager.getInstance().initLiveRoom.observe(lifecycleOwner, it -> {
            initRoomInfo();
            if (it) {
                startPush(LiveRoomManager.getInstance().getPushUrl());
            } else {
                startPlay(LiveRoomManager.getInstance().getPullUrl());
            }
        });

        LiveRoomManager.getInstance().getFollowStatus.observe(lifecycleOwner, it -> {
            if (liveRoomInfo != null) liveRoomInfo.setFollow(it.booleanValue());
        });

        // The emitted value is ignored: chat view and input state are read from the manager, and
        // input is enabled only when chat is both enabled and connected.
        LiveRoomManager.getInstance().getChatRoomStatus.observe(lifecycleOwner, it -> {
            if (liveRoomInfo != null) {
                liveRoomInfo.setRoomChatView(LiveRoomManager.getInstance().isChatConnected());
                liveRoomInfo.setRoomChatEnable(LiveRoomManager.getInstance().isChatEnabled() && LiveRoomManager.getInstance().isChatConnected());
            }
        });

        LiveRoomManager.getInstance().getMuzzleStatus.observe(lifecycleOwner, muzzle -> {
            // Applies only to muzzles for the current uid or of type 2. Status 0 re-enables input
            // if chat is connected; any other status disables it.
            if (liveRoomInfo != null && (muzzle.getUid() == LiveRoomManager.getInstance().getUid() || muzzle.getType() == 2))
                liveRoomInfo.setRoomChatEnable(muzzle.getStatus() == 0 && LiveRoomManager.getInstance().isChatConnected());
        });

        LiveRoomManager.getInstance().getLiveRoomUserCount.observe(lifecycleOwner, it -> {
            if (liveRoomInfo != null) liveRoomInfo.setLiveRoomUsersCount(it);
        });

        LiveRoomManager.getInstance().isLinkMicing.observe(lifecycleOwner, it -> {
            // Anchors skip this update. For the audience, the pop view is allowed only when the
            // current user is not the one on the mic.
            if (liveRoomInfo == null || LiveRoomManager.getInstance().isAnchor()) return;
            liveRoomInfo.setLinkMicState(it);
            liveRoomInfo.setCanPopView(!LiveRoomManager.getInstance().isLinkMicingBySelf());
        });

        LiveRoomManager.getInstance().getLinkMicEnable.observe(lifecycleOwner, it -> {
            if (liveRoomInfo == null) return;
            liveRoomInfo.setLinkMicEnable(it, LiveRoomManager.getInstance().isAnchor());
            // Link-mic state is refreshed here only when the current user is the one linking.
            if (LiveRoomManager.getInstance().isLinkMicingBySelf()) {
                liveRoomInfo.setLinkMicState(LiveRoomManager.getInstance().isLinkMicing());
            }
        });

        LiveRoomManager.getInstance().getChatMessage.observe(lifecycleOwner, it -> {
            if (liveRoomInfo != null) liveRoomInfo.addChatData(it);
        });

        // Carries the uid whose link mic closed. The room view drops link mic, and if that uid is
        // ours it resumes normal pull playback. The callback fires even with no room view.
        LiveRoomManager.getInstance().getLinkMicClose.observe(lifecycleOwner, it -> {
            LogUtil.e("关闭连麦：" + it);
            if (null != liveRoom) {
                liveRoom.closeLinkMic();
                if (it == LiveRoomManager.getInstance().getUid()) {
                    LogUtil.e("关闭连麦：重新拉流");
                    liveRoom.startPlay(LiveRoomManager.getInstance().getPullUrl());
                }
            }
            if (null != callback) callback.onCancelLinkMicRequest();
        });

        // Audience side: pushes its own stream to the given push URL with play type 3. A null info
        // is ignored.
        LiveRoomManager.getInstance().getLinkMicInfo.observe(lifecycleOwner, it -> {
            LogUtil.e("观众获取到连麦信息，开始推流...");
            if (null != it) startPushLinkMic(it.getPush_url());
        });

        // The anchor plays the linked viewer's stream and mixes it with its own. Other audience
        // members only refresh the link-mic type, and the linking viewer itself does nothing here.
        LiveRoomManager.getInstance().getLinkMicPlay.observe(lifecycleOwner, it -> {
            LogUtil.e("收到连麦观众的推流地址，开始播放");
            if (LiveRoomManager.getInstance().isAnchor()) {
                LogUtil.e("主播开始播放连麦观众的推流，并开始混流");
                startPlayLinkMic(it.getUid(), it.getStream(), it.getUrl());
            } else {
                if (it.getUid() != LiveRoomManager.getInstance().getUid()) {
                    LogUtil.e("第三方观众显示主播连麦画面");
                    if (null != liveRoom) liveRoom.setLinkMicTypeWithRefresh(it.getLinkMicType());
                }
            }
        });

        // The audience plays the anchor's RTC URL through the link-mic path with play type 3.
        LiveRoomManager.getInstance().getAnchorRTCPullUrl.observe(lifecycleOwner, it -> {
            LogUtil.e("观众获取到主播的RTC推流地址，开始播放");
            startPlayLinkMic(it);
        });
    }

    /**
     * Copies a full snapshot from the manager, so the views match current state even for emissions
     * that came before observe. The pop view is allowed only for audience members not on the mic
     * themselves.
     */
    public void initRoomInfo() {
        if (liveRoomInfo != null) {
            liveRoomInfo.setAnchor(LiveRoomManager.getInstance().isAnchor());
            liveRoomInfo.setAnchorInfo(LiveRoomManager.getInstance().getLiveAvatar(),
                    LiveRoomManager.getInstance().getLiveName(),
                    LiveRoomManager.getInstance().getLiveAuthType());
            liveRoomInfo.setLinkMicEnable(LiveRoomManager.getInstance().isLinkMicEnabled(), LiveRoomManager.getInstance().isAnchor());
            liveRoomInfo.setLinkMicState(LiveRoomManager.getInstance().isLinkMicing());
            liveRoomInfo.setRoomChatEnable(LiveRoomManager.getInstance().isChatEnabled() && LiveRoomManager.getInstance().isChatConnected());
            liveRoomInfo.setRoomChatView(LiveRoomManager.getInstance().isChatConnected());
            liveRoomInfo.setLiveRoomUsersCount(LiveRoomManager.getInstance().getLiveRoomUserCount());
            liveRoomInfo.setAnchorLiveTime(LiveRoomManager.getInstance().isAnchor());
            liveRoomInfo.setCanPopView(!LiveRoomManager.getInstance().isAnchor() && !LiveRoomManager.getInstance().isLinkMicingBySelf());
            liveRoomInfo.setChatData(LiveRoomManager.getInstance().getChatMessageList());
            liveRoomInfo.setFollow(LiveRoomManager.getInstance().isFollow());
        }

        if (liveRoom != null) {
            liveRoom.setAnchor(LiveRoomManager.getInstance().isAnchor());
            liveRoom.setLinkMicType(LiveRoomManager.getInstance().getLinkMicType());
        }
    }

    /**
     * Hands the SDK pusher parameters to the room view; does nothing without one.
     */
    public void setAnchorLiveParams(LiveSdk.Android params) {
        if (null != liveRoom) liveRoom.initV2TXLivePusher(params);
    }

    /**
     * Delegates to the manager without touching either view.
     */
    public void closeLinkMic() {
        LiveRoomManager.getInstance().closeLinkMic();
    }

    /**
     * Every start method sets the link-mic type first, then the play type, then starts. Play type
     * 3 marks all link-mic paths.
     */
    public void startPushLinkMic(String url) {
        if (null != liveRoom) {
            liveRoom.setLinkMicType(LiveRoomManager.getInstance().getLinkMicType());
            liveRoom.setPlayType(3);
            liveRoom.startPush(url);
        }
    }

    /**
     * 主播连麦观众
     */
    public void startPlayLinkMic(int linkMicUid, String linkMicStream, String url) {
        if (null != liveRoom) {
            liveRoom.setLinkMicType(LiveRoomManager.getInstance().getLinkMicType());
            liveRoom.setPlayType(3);
            liveRoom.startPlay(url);
            // Mixing is configured after playback starts, combining the anchor uid from getLiveUid
            // with the viewer's uid and stream.
            liveRoom.setMixTranscodingConfig(LiveRoomManager.getInstance().getLiveUid(), linkMicUid, linkMicStream);
        }
    }

    /**
     * 观众连麦主播
     */
    public void startPlayLinkMic(String url) {
        if (null != liveRoom) {
            liveRoom.setLinkMicType(LiveRoomManager.getInstance().getLinkMicType());
            liveRoom.setPlayType(3);
            liveRoom.startPlay(url);
        }
    }

    /**
     * Plain anchor push uses play type 1.
     */
    public void startPush(String url) {
        if (null != liveRoom) {
            liveRoom.setLinkMicType(LiveRoomManager.getInstance().getLinkMicType());
            liveRoom.setPlayType(1);
            liveRoom.startPush(url);
        }
    }

    /**
     * Plain audience playback uses play type 2.
     */
    public void startPlay(String url) {
        if (null != liveRoom) {
            liveRoom.setLinkMicType(LiveRoomManager.getInstance().getLinkMicType());
            liveRoom.setPlayType(2);
            liveRoom.startPlay(url);
        }
    }

    /**
     * Manager exit runs even without a room view; the room view is released after it.
     */
    public void exit() {
        LiveRoomManager.getInstance().exit();
        if (null != liveRoom) liveRoom.release();
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives a single notice when a link-mic close event arrives.
     */
    public interface Callback {
        void onCancelLinkMicRequest();
    }
}
