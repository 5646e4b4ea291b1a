/*
 * Shows one live-room screen made of two video views: a camera pusher view and a stream player
 * view. It switches their layout between full-screen pushing, full-screen playing and a
 * side-by-side link-mic split. The current mode comes from playType, linkMicType and isAnchor. The
 * setters that change these call setPlayView, which rebuilds the ConstraintSet and releases
 * whichever side is hidden. Push and play callbacks from the two inner views are routed to the
 * link-mic listener or the anchor listener, depending on the current mode. A failed link-mic push
 * or play drops back to the anchor or audience layout.
 */
package com.lanrelix.live.room.view.live;

import android.content.Context;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lanrelix.common.R;
import com.lanrelix.common.statusbar.StatusBarView;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.util.MMKVUtils;
import com.lanrelix.http.bean.LiveSdk;
import com.lanrelix.live.databinding.ViewLiveRoomBinding;
import com.lanrelix.live.room.data.LinkMicType;
import com.lanrelix.live.room.view.live.impl.LivePlayListener;
import com.lanrelix.live.room.view.live.impl.LivePushListener;
import com.lanrelix.live.room.view.live.impl.OnAnchorLiveRoomListener;
import com.lanrelix.live.room.view.live.impl.OnLinkMicListener;
import com.lanrelix.live.room.view.live.impl.OnLiveRoomActionListener;
import com.tencent.live2.V2TXLiveDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class LiveRoomView extends FrameLayout {
    /**
     * Inflated layout holding the pusher view, the player view, the close buttons and the
     * voice-link overlay, attached directly to this FrameLayout.
     */
    private ViewLiveRoomBinding binding;

    @IntDef({PlayType.PLAY_NONE, PlayType.PLAY_LIVE, PlayType.PLAY_VIDEO, PlayType.PLAY_LINK_MIC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayType {
        int PLAY_NONE = 0;//无
        int PLAY_LIVE = 1;//主播摄像头预览
        int PLAY_VIDEO = 2;//播放视频
        int PLAY_LINK_MIC = 3;//连麦
    }

    /**
     * Current mode. It starts as PLAY_NONE, so setPlayView's last branch (full-screen player)
     * applies until a mode is set.
     */
    private int playType = PlayType.PLAY_NONE;
    private int linkMicType = 0;//连麦类型：0 无，1 视频，2 语音
    /**
     * Chooses the side to fall back to when a link mic ends or fails: anchors return to PLAY_LIVE,
     * audiences to PLAY_VIDEO. It also decides whether startPush changes the room type.
     */
    private boolean isAnchor = true;

    public LiveRoomView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveRoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveRoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LiveRoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Called from every constructor, so the binding and all listeners exist before any public
     * method can run.
     */
    private void init(Context context) {
        binding = ViewLiveRoomBinding.inflate(LayoutInflater.from(context), this, true);
        binding.baseVideoView.setLivePlayListener(new LivePlayListener() {
            @Override
            public void onStartPlay() {
                // Play success is reported only in link-mic mode; in PLAY_VIDEO the player's start
                // is not forwarded anywhere.
                if (playType == PlayType.PLAY_LINK_MIC) {
                    if (onLinkMicListener != null) {
                        onLinkMicListener.onLinkMicPlaySuccess(linkMicType);
                    }
                }
            }

            @Override
            public void onPlayFailed() {
                if (playType == PlayType.PLAY_LINK_MIC) {
                    if (onLinkMicListener != null) {
                        onLinkMicListener.onLinkMicPlayError();
                    }
                }
                // After reporting the error, a failed link-mic stream restores the caller's normal
                // role. For example, an anchor in PLAY_LINK_MIC goes to PLAY_LIVE, and setPlayType
                // then rebuilds the layout.
                if (playType == PlayType.PLAY_LINK_MIC) {
                    if (isAnchor) {
                        setPlayType(LiveRoomView.PlayType.PLAY_LIVE);
                    } else {
                        setPlayType(LiveRoomView.PlayType.PLAY_VIDEO);
                    }
                }
            }
        });
        binding.baseLiveView.setLivePushListener(new LivePushListener() {
            @Override
            public void onPreviewStart() {
                // Because && binds tighter than ||, this reads as PLAY_LIVE, or a video link mic;
                // an audio link mic gets no beauty settings.
                if (playType == PlayType.PLAY_LIVE || playType == PlayType.PLAY_LINK_MIC && linkMicType == LinkMicType.LINK_MIC_VIDEO) {
                    // The three levels are read from MMKV storage on every preview start and
                    // default to 0. Note that setBeauty takes them in the order whiteness, beauty,
                    // ruddy.
                    int v2TXLiveBeautyLevel = MMKVUtils.getInstance().get("beautyLevel", 0);
                    int v2TXLiveWhitenessLevel = MMKVUtils.getInstance().get("whitenessLevel", 0);
                    int v2TXLiveRuddyLevel = MMKVUtils.getInstance().get("ruddyLevel", 0);
                    binding.baseLiveView.setBeauty(v2TXLiveWhitenessLevel, v2TXLiveBeautyLevel, v2TXLiveRuddyLevel);
                }
            }

            @Override
            public void onPushStart() {
                // If no link-mic listener is set, a link-mic push start falls through to the
                // anchor listener instead.
                if (playType == PlayType.PLAY_LINK_MIC && onLinkMicListener != null) {
                    onLinkMicListener.onLinkMicPushSuccess(linkMicType);
                } else if (onAnchorLiveRoomListener != null) {
                    onAnchorLiveRoomListener.onPushStart();
                }
            }

            @Override
            public void onPushFailed() {
                if (playType == PlayType.PLAY_LINK_MIC && onLinkMicListener != null) {
                    onLinkMicListener.onLinkMicPushError();
                } else if (onAnchorLiveRoomListener != null) {
                    onAnchorLiveRoomListener.onPushFailed();
                }
                // The fallback runs after the listener call, so listeners still observe
                // PLAY_LINK_MIC while handling the error.
                if (playType == PlayType.PLAY_LINK_MIC) {
                    if (isAnchor) {
                        setPlayType(LiveRoomView.PlayType.PLAY_LIVE);
                    } else {
                        setPlayType(LiveRoomView.PlayType.PLAY_VIDEO);
                    }
                }
            }
        });
        binding.ivCloseLinkMic.setOnClickListener(v -> {
            if (onLiveRoomActionListener != null)
                onLiveRoomActionListener.onCloseLinkMic();
        });
        binding.ivCloseLinkMicVoice.setOnClickListener(v -> {
            if (onLiveRoomActionListener != null)
                onLiveRoomActionListener.onCloseLinkMic();
        });
        // The handler consumes every touch and fires the click only on ACTION_UP, so the click
        // listener above runs solely through performClick.
        binding.ivCloseLinkMicVoice.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) binding.ivCloseLinkMicVoice.performClick();
            return true;
        });
        binding.ivCloseLinkMic.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) binding.ivCloseLinkMic.performClick();
            return true;
        });
    }

    /**
     * 初始化推流
     */
    public void initV2TXLivePusher(LiveSdk.Android androidBean) {
        binding.baseLiveView.initV2TXLivePusher(androidBean);
    }

    /**
     * 停止连麦，播放主播最正常的流
     */
    public void closeLinkMic() {
        // linkMicType is cleared before setPlayView so the layout picks a full-screen branch and
        // hides the voice-link overlay.
        linkMicType = 0;
        // Anchor side: clears the mix config and stops playing the link-mic user's stream, then
        // returns to full-screen pushing.
        if (isAnchor && playType == PlayType.PLAY_LINK_MIC) {
            playType = PlayType.PLAY_LIVE;
            binding.baseLiveView.setMixTranscodingConfig(null);
            binding.baseVideoView.stopPlay();
            LogUtil.e("停止混流和播放连麦观众的RTC流");
        } else if (playType == PlayType.PLAY_LINK_MIC) {
            playType = PlayType.PLAY_VIDEO;
            binding.baseLiveView.releasePusher();
            binding.baseVideoView.stopPlay();
            LogUtil.e("停止推流和停止播放主播的RTC流");
        }
        // playType is assigned directly rather than through setPlayType, so the layout is rebuilt
        // exactly once here, even when the mode did not change.
        setPlayView();
    }

    /**
     * Rebuilds the layout from playType, linkMicType and isAnchor. It picks one of three branches:
     * split screen, full-screen pusher or full-screen player. The voice-link overlay is then set
     * separately.
     */
    private void setPlayView() {
        // Split view: the pusher sits on the left and the player on the right, both rounded and
        // sharing the same top and bottom. The top margin is dp_100 plus the status bar and the
        // bottom margin is dp_300; setMixTranscodingConfig mirrors these to place the streams in
        // the mix.
        if (playType == PlayType.PLAY_LINK_MIC && linkMicType == LinkMicType.LINK_MIC_VIDEO) {//视频连麦
            LogUtil.e("===========显示连麦双屏=============");
            binding.baseVideoView.setOutLineRadius(getResources().getDimension(R.dimen.dp_8));
            binding.baseLiveView.setOutLineRadius(getResources().getDimension(R.dimen.dp_8));
            binding.baseVideoView.setVisibility(VISIBLE);
            binding.baseLiveView.setVisibility(VISIBLE);
            binding.ivCloseLinkMic.setVisibility(VISIBLE);
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.getRoot());
            set.connect(binding.baseVideoView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(binding.baseVideoView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.connect(binding.baseVideoView.getId(), ConstraintSet.START, binding.baseLiveView.getId(), ConstraintSet.END);
            set.connect(binding.baseVideoView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.setMargin(binding.baseVideoView.getId(), ConstraintSet.START, getContext().getResources().getDimensionPixelSize(R.dimen.dp_6));
            set.setMargin(binding.baseVideoView.getId(), ConstraintSet.TOP, getContext().getResources().getDimensionPixelSize(R.dimen.dp_100) + StatusBarView.getStatusBarHeight(getResources()));
            set.setMargin(binding.baseVideoView.getId(), ConstraintSet.END, getContext().getResources().getDimensionPixelSize(R.dimen.dp_6));
            set.setMargin(binding.baseVideoView.getId(), ConstraintSet.BOTTOM, getContext().getResources().getDimensionPixelSize(R.dimen.dp_300));
            set.connect(binding.baseLiveView.getId(), ConstraintSet.TOP, binding.baseVideoView.getId(), ConstraintSet.TOP);
            set.connect(binding.baseLiveView.getId(), ConstraintSet.BOTTOM, binding.baseVideoView.getId(), ConstraintSet.BOTTOM);
            set.connect(binding.baseLiveView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(binding.baseLiveView.getId(), ConstraintSet.END, binding.baseVideoView.getId(), ConstraintSet.START);
            set.setMargin(binding.baseLiveView.getId(), ConstraintSet.START, getContext().getResources().getDimensionPixelSize(R.dimen.dp_6));
            TransitionManager.beginDelayedTransition(binding.getRoot());
            set.applyTo(binding.getRoot());
        } else if ((playType == PlayType.PLAY_LINK_MIC && linkMicType == LinkMicType.LINK_MIC_AUDIO) && isAnchor || playType == PlayType.PLAY_LIVE) {
            LogUtil.e("===========显示直播屏=============");
            // The player is released because it is hidden in this layout; for an anchor ending a
            // voice link this stops the remote stream.
            binding.baseVideoView.releasePlayer();
            binding.baseVideoView.setOutLineRadius(0);
            binding.baseLiveView.setOutLineRadius(0);
            binding.baseLiveView.setVisibility(VISIBLE);
            binding.baseVideoView.setVisibility(GONE);
            binding.ivCloseLinkMic.setVisibility(GONE);
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.getRoot());
            set.connect(binding.baseLiveView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(binding.baseLiveView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.connect(binding.baseLiveView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(binding.baseLiveView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.setMargin(binding.baseLiveView.getId(), ConstraintSet.START, 0);
            set.setMargin(binding.baseLiveView.getId(), ConstraintSet.TOP, 0);
            set.setMargin(binding.baseLiveView.getId(), ConstraintSet.END, 0);
            set.setMargin(binding.baseLiveView.getId(), ConstraintSet.BOTTOM, 0);
            TransitionManager.beginDelayedTransition(binding.getRoot());
            set.applyTo(binding.getRoot());
            // If the pusher has not previewed yet, preLiveView marks this view as anchor and sets
            // the room type to non-meeting.
            if (!binding.baseLiveView.isPreviewed()) preLiveView();
        } else {
            LogUtil.e("===========显示播放屏=============");
            binding.baseLiveView.releasePusher();
            binding.baseVideoView.setOutLineRadius(0);
            binding.baseLiveView.setOutLineRadius(0);
            binding.baseVideoView.setVisibility(VISIBLE);
            binding.baseLiveView.setVisibility(GONE);
            binding.ivCloseLinkMic.setVisibility(GONE);
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.getRoot());
            set.connect(binding.baseVideoView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(binding.baseVideoView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.connect(binding.baseVideoView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(binding.baseVideoView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.setMargin(binding.baseVideoView.getId(), ConstraintSet.START, 0);
            set.setMargin(binding.baseVideoView.getId(), ConstraintSet.TOP, 0);
            set.setMargin(binding.baseVideoView.getId(), ConstraintSet.END, 0);
            set.setMargin(binding.baseVideoView.getId(), ConstraintSet.BOTTOM, 0);
            TransitionManager.beginDelayedTransition(binding.getRoot());
            set.applyTo(binding.getRoot());
        }
        // The voice overlay follows linkMicType alone, but its close button appears only while
        // PLAY_LINK_MIC is active.
        if (linkMicType == LinkMicType.LINK_MIC_AUDIO && playType == PlayType.PLAY_LINK_MIC) {
            binding.groupLinkMicVoiceView.setVisibility(VISIBLE);
            binding.ivCloseLinkMicVoice.setVisibility(VISIBLE);
        } else if (linkMicType == LinkMicType.LINK_MIC_AUDIO) {
            binding.groupLinkMicVoiceView.setVisibility(VISIBLE);
            binding.ivCloseLinkMicVoice.setVisibility(GONE);
        } else {
            binding.groupLinkMicVoiceView.setVisibility(GONE);
            binding.ivCloseLinkMicVoice.setVisibility(GONE);
        }
    }

    public BaseVideoView getVideoView() {
        return binding.baseVideoView;
    }

    public BaseLiveView getLiveView() {
        return binding.baseLiveView;
    }

    public void setLifecycle(LifecycleOwner owner) {
        // A destroyed owner is ignored so the inner views never bind to a finished lifecycle.
        if (owner != null && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            binding.baseVideoView.setLifecycle(owner.getLifecycle());
            binding.baseLiveView.setLifecycle(owner.getLifecycle());
        }
    }

    public boolean startPlay(String url) {
        return binding.baseVideoView.startPlay(url);
    }

    public void stopPlay() {
        binding.baseVideoView.stopPlay();
    }

    /**
     * Puts this view into anchor preview. setPlayType re-lays out only if the mode was not already
     * PLAY_LIVE.
     */
    public void preLiveView() {
        setAnchor(true);
        setPlayType(LiveRoomView.PlayType.PLAY_LIVE);
        setRoomType(false);
    }

    public void setRoomType(boolean isMeeting) {
        binding.baseLiveView.setRoomType(isMeeting);
    }

    public boolean startPush(String url) {
        // Only an audience member pushing into a link mic changes the room type: meeting for a
        // voice link, non-meeting otherwise. An anchor keeps the room type set earlier.
        if (!isAnchor) {
            setRoomType(linkMicType == LinkMicType.LINK_MIC_AUDIO);
        }
        return binding.baseLiveView.startPush(url);
    }

    public void release() {
        binding.baseLiveView.releasePusher();
        binding.baseVideoView.releasePlayer();
    }

    @PlayType
    public int getPlayType() {
        return playType;
    }

    /**
     * A repeated value is ignored, so calling this with the current mode does not rebuild the
     * layout or restart a transition.
     */
    public void setPlayType(int playType) {
        if (playType != this.playType) {
            this.playType = playType;
            setPlayView();
        }
    }

    /**
     * 主播设置混流
     *
     * @param anchorId   主播id（混流）
     * @param linkMicId  连麦者id（混流）
     * @param linkMicUrl 连麦者streamId（混流）
     */
    public void setMixTranscodingConfig(int anchorId, int linkMicId, String linkMicUrl) {
        // Builds the anchor's mixed output from the current linkMicType, so setLinkMicType must be
        // called before this.
        LogUtil.e("主播开始混流，是否是视频连麦: " + (linkMicType == LinkMicType.LINK_MIC_VIDEO));
        V2TXLiveDef.V2TXLiveTranscodingConfig config = new V2TXLiveDef.V2TXLiveTranscodingConfig();
        // Output size follows the pusher's resolution setting; any value other than 2 or 3 falls
        // back to 540x960.
        int resolution = binding.baseLiveView.getLiveConfigBean().getResolution();
        if (resolution == 2) {//720p
            config.videoWidth = 720;
            config.videoHeight = 1280;
        } else if (resolution == 3) {//1080p
            config.videoWidth = 1080;
            config.videoHeight = 1920;
        } else {//540p
            config.videoWidth = 540;
            config.videoHeight = 960;
        }
        config.videoBitrate = 1500;
        config.videoFramerate = 20;
        config.videoGOP = 2;
        config.audioSampleRate = 48000;
        config.audioBitrate = 64;
        config.audioChannels = 2;
        config.outputStreamId = null;
        config.mixStreams = new ArrayList<>();
        // Video link: each on-screen pane is scaled from view pixels to output pixels. For a
        // 1080x2160 view with a 720x1280 output, scaleX is about 0.667 and scaleY about 0.593.
        if (linkMicType == LinkMicType.LINK_MIC_VIDEO) {
            config.backgroundColor = getResources().getColor(R.color.color_ff525252);
            // Two panes share the width minus three dp_6 gaps. For example, (1080 - 3*18) / 2 =
            // 513 px per pane when dp_6 is 18 px.
            int itemWidth = (getWidth() - getContext().getResources().getDimensionPixelSize(R.dimen.dp_6) * 3) / 2;
            // dp_400 is the layout's top offset (dp_100) plus its bottom margin (dp_300), so the
            // height matches the on-screen split panes.
            int itemHeight = getHeight() - (getContext().getResources().getDimensionPixelSize(R.dimen.dp_400) + StatusBarView.getStatusBarHeight(getResources()));
            int top = getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);
            int topHeight = getContext().getResources().getDimensionPixelSize(R.dimen.dp_100) + StatusBarView.getStatusBarHeight(getResources());
            float scaleX = config.videoWidth * 1.0f / getWidth();
            float scaleY = config.videoHeight * 1.0f / getHeight();
            V2TXLiveDef.V2TXLiveMixStream anchor = new V2TXLiveDef.V2TXLiveMixStream();
            anchor.userId = String.valueOf(anchorId);
            anchor.streamId = null;
            anchor.x = (int) (top * scaleX);
            anchor.y = (int) (topHeight * scaleY);
            anchor.width = (int) (itemWidth * scaleX);
            anchor.height = (int) (itemHeight * scaleY);
            anchor.zOrder = 0;
            config.mixStreams.add(anchor);

            V2TXLiveDef.V2TXLiveMixStream audience = new V2TXLiveDef.V2TXLiveMixStream();
            audience.userId = linkMicId + "";
            audience.streamId = linkMicUrl;
            // The right pane starts after the left gap, the left pane and the middle gap. With the
            // numbers above that is (513 + 36) * 0.667, about 366 output px.
            audience.x = (int) ((itemWidth + top * 2) * scaleX);
            audience.y = anchor.y;
            audience.width = anchor.width;
            audience.height = anchor.height;
            audience.zOrder = 1;
            config.mixStreams.add(audience);
        } else {
            V2TXLiveDef.V2TXLiveMixStream anchor = new V2TXLiveDef.V2TXLiveMixStream();
            anchor.userId = String.valueOf(anchorId);
            anchor.streamId = null;
            anchor.x = 0;
            anchor.y = 0;
            anchor.width = config.videoWidth;
            anchor.height = config.videoHeight;
            anchor.zOrder = 0;
            config.mixStreams.add(anchor);

            V2TXLiveDef.V2TXLiveMixStream audience = new V2TXLiveDef.V2TXLiveMixStream();
            audience.userId = linkMicId + "";
            audience.streamId = linkMicUrl;
            audience.x = 0;
            audience.y = 0;
            audience.width = 1;
            audience.height = 1;
            audience.zOrder = 1;
            config.mixStreams.add(audience);
        }
        binding.baseLiveView.setMixTranscodingConfig(config);
    }

    private OnAnchorLiveRoomListener onAnchorLiveRoomListener;

    public void setOnAnchorLiveRoomListener(OnAnchorLiveRoomListener onAnchorLiveRoomListener) {
        this.onAnchorLiveRoomListener = onAnchorLiveRoomListener;
    }

    /**
     * Does not re-layout. Call it before setPlayType or startPush so they see the right link type.
     */
    public void setLinkMicType(int linkMicType) {
        this.linkMicType = linkMicType;
    }

    /**
     * Re-lays out only when the type actually changes, matching setPlayType's no-op rule.
     */
    public void setLinkMicTypeWithRefresh(int linkMicType) {
        if (this.linkMicType != linkMicType) {
            setLinkMicType(linkMicType);
            setPlayView();
        }
    }

    public void setAnchor(boolean anchor) {
        this.isAnchor = anchor;
    }

    private OnLinkMicListener onLinkMicListener;

    public void setOnLinkMicListener(OnLinkMicListener onLinkMicListener) {
        this.onLinkMicListener = onLinkMicListener;
    }

    private OnLiveRoomActionListener onLiveRoomActionListener;

    public void setOnLiveRoomActionListener(OnLiveRoomActionListener onLiveRoomActionListener) {
        this.onLiveRoomActionListener = onLiveRoomActionListener;
    }
}
