/*
 * Holds one shared pusher and player and decides which TextureView each one renders into. That
 * choice depends on a role code (playType), the link-mic type, a screen-share flag, whether the
 * source is landscape and the current screen orientation. with() stores the application context
 * and runs init(), which measures the screen, builds the pusher and player with quality taken from
 * a LiveSdk config, and routes their callbacks to lifecycle-bound listeners. State changes go
 * through setCurrentView, which first notifies the view listener and then re-routes rendering.
 * setMixTranscodingConfig lays out the cloud mix from the screen measurements taken in init, and
 * release() tears everything down so a later with() can rebuild it.
 */
package com.lanrelix.live.room.view.live;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.lanrelix.common.R;
import com.lanrelix.common.livedata.LifecycleAction;
import com.lanrelix.common.statusbar.StatusBarView;
import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.util.MMKVUtils;
import com.lanrelix.http.bean.LiveSdk;
import com.lanrelix.live.room.data.LinkMicType;
import com.lanrelix.live.room.data.LiveConfig;
import com.lanrelix.live.room.view.live.impl.ILiveView;
import com.lanrelix.live.room.view.live.impl.LivePlayListener;
import com.lanrelix.live.room.view.live.impl.LivePushListener;
import com.lanrelix.live.room.view.live.impl.ObserverScreenShareService;
import com.lanrelix.live.room.view.live.impl.OnAnchorLiveRoomListener;
import com.lanrelix.live.room.view.live.impl.OnAudienceLiveRoomListener;
import com.lanrelix.live.room.view.live.impl.OnLinkMicListener;
import com.lanrelix.live.room.view.live.impl.OnLiveViewListener;
import com.lanrelix.live.room.view.live.impl.OnScreenShareListener;
import com.lanrelix.live.room.view.live.play.LivePlayer;
import com.lanrelix.live.room.view.live.push.LivePusher;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLiveDef.V2TXLiveMixStream;
import com.tencent.live2.V2TXLiveDef.V2TXLiveTranscodingConfig;
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoResolutionMode;

import java.util.ArrayList;

/**
 * 腾讯云直播帮助类
 */
public class LiveHelper implements ILiveView {
    /**
     * Created eagerly, so every caller of getInstance shares all of the state below, including
     * views and listeners.
     */
    private static final LiveHelper instance = new LiveHelper();
    /**
     * Bound to the main looper, so the layout changes posted by setLiveMiniView run on the UI
     * thread whatever thread asks for them, including the player's resolution callback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Application context set by with(). While it is null, init returns without doing anything and
     * isInit stays false.
     */
    private Context appContext;
    /**
     * Created in init and set to null in release. Most public methods check isInit rather than
     * testing these fields for null.
     */
    private LivePusher pusher;
    private LivePlayer player;
    // 0：初始化阶段，未设置，1：主播，2：观众，3：连麦
    private int playType = 0;
    // 0：无连麦 1：视频连麦 2：语音连麦
    private int linkMicType = 0;
    // 直播屏VIEW
    private TextureView liveFullView;
    // 播放小窗VIEW
    private TextureView liveMiniView;
    // 连麦 本地预览VIEW
    private TextureView liveLinkMicPushView;
    // 连麦 播放远端流VIEW
    private TextureView liveLinkMicPlayView;
    // 直播监听器
    private LifecycleAction<OnLinkMicListener> onLinkMicListener;
    /**
     * Each listener is wrapped with its LifecycleOwner. Every setter unregisters the previous
     * wrapper before replacing it, and every callback site catches Throwable so a failing listener
     * cannot break the callback.
     */
    private LifecycleAction<OnAnchorLiveRoomListener> onAnchorLiveRoomListener;
    private LifecycleAction<OnAudienceLiveRoomListener> onAudienceLiveRoomListener;
    private LifecycleAction<OnLiveViewListener> onLiveViewListener;
    // 录屏服务监听
    private LifecycleAction<ObserverScreenShareService> observerScreenShareService;
    /**
     * Defaults to true. closeLinkMic and showLinkMicAudioView read it to decide whether this side
     * pushes its own picture or plays the remote stream.
     */
    private boolean isAnchor = true;
    // 直播源是否是横屏
    private boolean isLandscape = false;
    // 当前屏幕方向
    private int orientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * Width divided by height of the played stream, starting at portrait 9:16. The resolution
     * listener updates it, and setLiveMiniView uses it to derive the mini view's height.
     */
    private float videoRatio = 9f / 16f;
    /**
     * True only between a completed init and release. setCurrentView re-runs init when it is
     * false, while most other actions simply return.
     */
    private boolean isInit = false;
    /**
     * When true, the anchor and link-mic layouts call startScreenCapture instead of setRenderView.
     * It is cleared when the screen-share listener reports state 2 or 3, or when stopScreenCapture
     * or startPreview runs.
     */
    private boolean isScreenShare = false;
    /**
     * Screen size in pixels and the derived tile geometry are measured once per init. They reflect
     * the orientation at that moment and are reused for mini view sizing and the mix layout.
     */
    private int height;
    private int width;
    private int marginStart;
    private int marginTop;
    private int viewWidth;
    private int viewHeight;
    /**
     * May be set before init through setLiveConfig. If it is still null, init replaces it with the
     * default config.
     */
    private LiveSdk.Android liveConfig;

    private LiveHelper() {

    }

    public static LiveHelper getInstance() {
        return instance;
    }

    /**
     * Needs a context from with(), and does nothing a second time until release resets isInit.
     */
    public void init() {
        if (isInit) {
            return;
        }
        if (appContext == null) {
            return;
        }
        // The flag is set before anything is built, so setCurrentView calls made from callbacks
        // during setup do not start a second init.
        isInit = true;
        height = appContext.getResources().getDisplayMetrics().heightPixels;
        width = appContext.getResources().getDisplayMetrics().widthPixels;
        marginStart = (int) appContext.getResources().getDimension(R.dimen.dp_6);
        marginTop = (int) (appContext.getResources().getDimension(R.dimen.dp_90) + StatusBarView.getStatusBarHeight(appContext.getResources()));
        // Two equal tiles side by side, with a margin to the left, between and to the right. For
        // example, width 1080 and marginStart 18 give (1080 - 54) / 2 = 513.
        viewWidth = (width - marginStart * 3) / 2;
        // The tile height is the screen height minus the top offset, minus 30% of the screen,
        // minus a further dp_85 dimension.
        viewHeight = (int) (height - marginTop - 0.3f * height - appContext.getResources().getDimension(R.dimen.dp_85));
        pusher = new LivePusher(appContext);
        if (liveConfig == null) {
            liveConfig = LiveConfig.getDefaultTxConfig();
        }
        // Resolution codes map 1 to 540p, 2 to 720p and 3 to 1080p, and any other value falls back
        // to 540p. The pusher is always set to portrait mode.
        final int resolution = liveConfig.getResolution();
        V2TXLiveDef.V2TXLiveVideoResolution videoResolution;
        if (resolution == 1) {
            videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540;
        } else if (resolution == 2) {
            videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720;
        } else if (resolution == 3) {
            videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080;
        } else {
            videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540;
        }
        pusher.setVideoQuality(videoResolution,
                liveConfig.getFps(),
                liveConfig.getBitrate_min(), liveConfig.getBitrate_max(),
                V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait);
        pusher.setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault);
        player = new LivePlayer(appContext);
        // Maps states to service actions: -1 starts the service, 0 is ignored, 1 starts the
        // capture, 2 stops the service with false, and any other value stops it with true.
        pusher.setOnScreenShareListener(new OnScreenShareListener() {
            @Override
            public void onStateChanged(int state) {
                final LifecycleAction<ObserverScreenShareService> shareService = LiveHelper.this.observerScreenShareService;
                if (shareService != null) {
                    /* 启动录屏服务 */
                    if (state == -1) {
                        try {
                            shareService.get().startService();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    /* 状态 0 不做处理 */
                    else if (state == 0) {
                    }
                    /* 开始录屏 */
                    else if (state == 1) {
                        try {
                            shareService.get().startScreenShare();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    /* 停止录屏服务 */
                    else if (state == 2) {
                        try {
                            shareService.get().stopService(false);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    /* 停止录屏 */
                    else {
                        try {
                            shareService.get().stopService(true);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    }
                }
                // This runs even when no observer is registered. After state 2 or 3 the share flag
                // is cleared and the views are re-routed, so the camera render replaces screen
                // capture.
                if (state == 3 || state == 2) {
                    isScreenShare = false;
                    setCurrentView();
                }
            }

            @Override
            public void onError(int code) {

            }
        });
        pusher.setLivePushListener(new LivePushListener() {
            @Override
            public void onPreviewStart() {
                // Beauty settings apply only when the local camera is shown, that is for the
                // anchor or a video link-mic. The three levels are read from MMKV with default 0
                // and passed in the order whiteness, beauty, ruddy.
                if (playType == 1 || (playType == 3 && linkMicType == LinkMicType.LINK_MIC_VIDEO)) {
                    // 设置美颜
                    int beautyLevel = MMKVUtils.getInstance().get("beautyLevel", 0);
                    int whitenessLevel = MMKVUtils.getInstance().get("whitenessLevel", 0);
                    int ruddyLevel = MMKVUtils.getInstance().get("ruddyLevel", 0);
                    pusher.setBeauty(whitenessLevel, beautyLevel, ruddyLevel);
                }
            }

            @Override
            public void onPushStart() {
                // When playType is 3 but no link-mic listener is set, the event falls through to
                // the anchor listener instead.
                if (playType == 3 && onLinkMicListener != null) {
                    try {
                        onLinkMicListener.get().onLinkMicPushSuccess(linkMicType);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // 主播正常播放
                else if (onAnchorLiveRoomListener != null) {
                    try {
                        onAnchorLiveRoomListener.get().onPushStart();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPushFailed() {
                // Uses the same routing as onPushStart: the link-mic listener gets the error only
                // when it exists during a link-mic, otherwise the anchor listener gets it.
                if (playType == 3 && onLinkMicListener != null) {
                    LogUtil.e("连麦推流异常，自动断开连麦");
                    try {
                        onLinkMicListener.get().onLinkMicPushError();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else if (onAnchorLiveRoomListener != null) {
                    try {
                        onAnchorLiveRoomListener.get().onPushFailed();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        player.setLivePlayListener(new LivePlayListener() {
            @Override
            public void onStartPlay() {
                // Unlike the push callbacks, a link-mic with no link-mic listener drops the event
                // rather than passing it on to the audience listener.
                if (playType == 3) {
                    if (onLinkMicListener != null) {
                        try {
                            onLinkMicListener.get().onLinkMicPlaySuccess(linkMicType);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
                // 观众端开始播放视频
                else {
                    if (onAudienceLiveRoomListener != null) {
                        try {
                            onAudienceLiveRoomListener.get().onPlayStart();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onPlayFailed() {
                if (playType == 3) {
                    LogUtil.e("连麦播放异常，自动断开连麦");
                    if (onLinkMicListener != null) {
                        try {
                            onLinkMicListener.get().onLinkMicPlayError();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
                // 观众播放异常
                else {
                    if (onAudienceLiveRoomListener != null) {
                        try {
                            onAudienceLiveRoomListener.get().onPlayFailed();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // The ratio is width over height. For example, 1280x720 gives about 1.78, and then only a
        // landscape source has its mini view resized.
        player.setOnResolutionChangeListener((width, height) -> {
            float videoRatioTemp = width * 1.0f / height;
            if (videoRatio != videoRatioTemp) {
                videoRatio = videoRatioTemp;
                if (isLandscape) {
                    setLiveMiniView();
                }
            }
        });
    }

    /**
     * A null context keeps any previous appContext. init is attempted on every call, and the
     * instance is returned for chaining.
     */
    public LiveHelper with(final Context context) {
        if (null != context) {
            appContext = context.getApplicationContext();
        }
        init();
        return this;
    }

    /**
     * Any view may be null, because the getters fall back to the full view. Rendering is not
     * re-routed here, so a later setCurrentView or setPlayType call is needed to use the new
     * views.
     */
    public void setLiveView(final TextureView liveFullView,
                            final TextureView liveMiniView,
                            final TextureView liveLinkMicPushView, final TextureView liveLinkMicPlayView) {
        this.liveFullView = liveFullView;
        this.liveMiniView = liveMiniView;
        this.liveLinkMicPushView = liveLinkMicPushView;
        this.liveLinkMicPlayView = liveLinkMicPlayView;
        if (liveMiniView != null) {
            setLiveMiniView();
        }
    }

    public LivePusher getPusher() {
        return pusher;
    }

    public LivePlayer getPlayer() {
        return player;
    }

    /**
     * Closes the link-mic only when playType is 3, which avoids the view refresh and the reset of
     * linkMicType.
     */
    public void closeLinkMicIf() {
        if (playType == 3) {
            closeLinkMic();
        }
    }

    /**
     * linkMicType is always reset, even when no link-mic is active. If playType is not 3, only
     * that reset and the view refresh happen.
     */
    public void closeLinkMic() {
        linkMicType = 0;
        /* 主播连麦 */
        if (isAnchor && playType == 3) {
            /* 开始恢复正常播放 */
            playType = 1;
            /* 停止混流并不再观看观众推流 */
            pusher.setMixTranscodingConfig(null);
            player.stopPlay();
            LogUtil.e("停止混流和播放连麦观众的RTC流");
        }
        /* 观众连麦 */
        else if (playType == 3) {
            playType = 2;
            /* 停止推流 并停止播放 */
            this.pusher.stopPush();
            player.stopPlay();
            LogUtil.e("停止推流和停止播放主播的RTC流");
        }
        /* 切换视图 */
        setCurrentView();
    }

    /**
     * Routing priority is video link-mic, then audio link-mic, then anchor, then audience. For
     * example, playType 3 with linkMicType 0 matches neither link-mic case and, because playType
     * is not 1, renders as audience.
     */
    public void setCurrentView() {
        if (!isInit) {
            init();
        }
        /* 更新连麦状态，便于弹窗控制 */
        if (this.onLiveViewListener != null) {
            try {
                // Sent before routing, so the listener sees the new link-mic state even if
                // rendering fails afterwards.
                this.onLiveViewListener.get().onLinkMicStateChanged(playType == 3, linkMicType, isScreenShare);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (playType == 3 && linkMicType == LinkMicType.LINK_MIC_VIDEO) {
            LogUtil.e("===========视频连麦屏=============");
            showLinkMicVideoView();
        } else if (playType == 3 && linkMicType == LinkMicType.LINK_MIC_AUDIO) {
            LogUtil.e("===========语音连麦屏=============");
            showLinkMicAudioView();
        } else if (playType == 1) {
            LogUtil.e("===========主播屏=============");
            showAnchorView();
        } else {
            LogUtil.e("===========观众屏=============");
            showAudienceView();
        }
    }

    /**
     * Fills the screen width and sets the height to width divided by videoRatio. For example,
     * width 1080 and ratio 16/9 give 607. Without a mini view, getLiveMiniView returns the full
     * view, so the full view is resized instead.
     */
    public void setLiveMiniView() {
        handler.post(() -> {
            View liveMiniView = getLiveMiniView();
            if (liveMiniView != null && videoRatio != 0) {
                ViewGroup.LayoutParams params = liveMiniView.getLayoutParams();
                params.width = width;
                params.height = (int) (width / videoRatio);
                liveMiniView.setLayoutParams(params);
            }
        });
    }

    private void showAudienceView() {
        /* 监听并更新当前播放屏是横屏还是竖屏 */
        if (this.onLiveViewListener != null) {
            try {
                // The second flag is true only for a landscape source shown on a screen that is
                // not landscape, which is the case that plays in the mini view.
                this.onLiveViewListener.get().onPlayViewChanged(isLandscape,
                        isLandscape && orientation != Configuration.ORIENTATION_LANDSCAPE);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        /* 观看直播的方式，全屏或小屏 */
        if (isLandscape) {
            LogUtil.d("横屏视频");
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LogUtil.d("横屏-全屏播放");
                player.setRenderView(getLiveFullView());
            } else {
                LogUtil.d("竖屏-小屏播放");
                player.setRenderView(getLiveMiniView());
            }
        } else {
            LogUtil.d("竖屏视频");
            player.setRenderView(getLiveFullView());
        }
    }

    /**
     * The anchor renders into the full view, showing screen capture or camera preview depending on
     * the share flag.
     */
    private void showAnchorView() {
        if (isScreenShare) {
            pusher.startScreenCapture(getLiveFullView());
        } else {
            pusher.setRenderView(getLiveFullView());
        }
    }

    /**
     * An audio link-mic uses the single full view. The anchor keeps showing its own camera or
     * screen, while the audience plays the anchor's stream.
     */
    private void showLinkMicAudioView() {
        if (isAnchor) {
            if (isScreenShare) {
                pusher.startScreenCapture(getLiveFullView());
            } else {
                pusher.setRenderView(getLiveFullView());
            }
        } else {
            player.setRenderView(getLiveFullView());
        }

    }

    /**
     * The remote stream goes to the play view and the local picture to the push view. Each view
     * falls back to the full view when it is not set.
     */
    private void showLinkMicVideoView() {
        player.setRenderView(getLiveLinkMicPlayView());
        if (isScreenShare) {
            pusher.startScreenCapture(getLiveLinkMicPushView());
        } else {
            pusher.setRenderView(getLiveLinkMicPushView());
        }
    }

    public void toggleMicrophone() {
        if (!isInit) {
            return;
        }
        if (pusher != null) {
            pusher.toggleMicrophone();
        }
    }

    /**
     * Returns false before init or after release, because there is no pusher then.
     */
    public boolean isStartMicrophone() {
        if (pusher == null) {
            return false;
        }
        return pusher.isStartMicrophone();
    }

    public int getPlayType() {
        return playType;
    }

    /**
     * The value is not checked. Any value other than 1 or 3 is routed to the audience layout.
     */
    public void setPlayType(int playType) {
        this.playType = playType;
        setCurrentView();
    }

    /**
     * 启动本地视频预览，画面就会显示在传入的liveView中，此时并不会推流
     */
    public void startPreview() {
        // Resets the role to a camera-previewing anchor. The pusher's preview start callback then
        // applies the stored beauty levels.
        isScreenShare = false;
        isAnchor = true;
        playType = 1;
        setCurrentView();
    }

    public boolean isScreenShare() {
        return isScreenShare;
    }

    /**
     * Only sets the flag and re-routes. The actual capture starts through startScreenCapture in
     * the layout methods, and the pusher's screen-share states drive the service.
     */
    public void startScreenShare() {
        this.isScreenShare = true;
        setCurrentView();
    }

    public void stopScreenCapture() {
        if (isScreenShare) {
            isScreenShare = false;
            setCurrentView();
        }
    }

    /**
     * Does not refresh the view. Call it before setPlayType(3), so that the single refresh picks
     * the matching link-mic layout.
     */
    public void setLinkMicType(int linkMicType) {
        this.linkMicType = linkMicType;
    }

    /**
     * Refreshes only on a real change, so setting the same type twice does not re-route the views.
     */
    public void setLinkMicTypeWithRefresh(int linkMicType) {
        if (this.linkMicType != linkMicType) {
            this.linkMicType = linkMicType;
            setCurrentView();
        }
    }

    public float getVideoRatio() {
        return videoRatio;
    }

    /**
     * Does not refresh the view. It affects only later closeLinkMic and audio link-mic routing.
     */
    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }

    public void startPush(final String pushUrl) {
        if (!isInit) {
            return;
        }
        pusher.startPush(pushUrl);
    }

    /**
     * The fill mode follows isLandscape at the moment of the call. Fit keeps the whole landscape
     * frame, and Fill covers the view for portrait sources, so setLandscape must come first.
     */
    public void startPlay(final String url) {
        if (!isInit) {
            return;
        }
        if (isLandscape) {
            player.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit);
        } else {
            player.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);
        }
        player.startPlay(url);
    }

    /**
     * 主播混流
     *
     * @param anchor    主播userId
     * @param linkMicId 连麦用户id
     * @param linkFlow  连麦用户的流id
     */
    public void setMixTranscodingConfig(final int anchor, final int linkMicId, final String linkFlow) {
        if (!isInit) {
            return;
        }
        LogUtil.e("主播开始混流，是否是视频连麦: " + (linkMicType == LinkMicType.LINK_MIC_VIDEO));
        V2TXLiveTranscodingConfig config = new V2TXLiveTranscodingConfig();
        // 设置混流后主播的分辨率
        int resolution = liveConfig == null ? 3 : liveConfig.getResolution();
        if (resolution == 2) {
            config.videoWidth = 720;
            config.videoHeight = 1280;
        } else if (resolution == 3) {
            config.videoWidth = 1080;
            config.videoHeight = 1920;
        } else {
            config.videoWidth = 540;
            config.videoHeight = 960;
        }
        // 设置混流后主播的码率
        config.videoBitrate = 1500;
        // 设置混流后主播的帧率
        config.videoFramerate = 20;
        // 设置混流后主播的GOP
        config.videoGOP = 2;
        // 设置混流后音频的采样率
        config.audioSampleRate = 48000;
        // 设置混流后音频的码率
        config.audioBitrate = 64;
        // 设置混流后音频的声道数
        config.audioChannels = 2;
        // 设置云端的混流备份流
        config.outputStreamId = null;

        // 设置参与混流的每一路画面的位置（即 V2TXLiveMixStream 对象）
        config.mixStreams = new ArrayList<>();
        // The video layout scales screen pixels to the mix canvas by canvas width divided by
        // screen width. For example, resolution 2 on a 1080-pixel screen gives 0.667, so
        // marginStart 18 becomes x 12 and viewWidth 513 becomes 342.
        if (linkMicType == LinkMicType.LINK_MIC_VIDEO) {
            // 配置背景色
            config.backgroundImage = "233433";
            float ratio = config.videoWidth * 1f / width;
            // 主播位置
            V2TXLiveMixStream liveMixStreamAnchor = new V2TXLiveMixStream();
            // 此处填 主播id，id不一致的画面不会进入混流区域
            liveMixStreamAnchor.userId = String.valueOf(anchor);
            liveMixStreamAnchor.streamId = null;
            liveMixStreamAnchor.x = (int) (marginStart * ratio);
            liveMixStreamAnchor.y = (int) (marginTop * ratio);
            liveMixStreamAnchor.width = (int) (viewWidth * ratio);
            // The tile height comes from its width divided by 0.67, not from viewHeight. For
            // example, width 342 gives a height of 510.
            liveMixStreamAnchor.height = (int) (liveMixStreamAnchor.width / 0.67f);
            liveMixStreamAnchor.zOrder = 0;
            config.mixStreams.add(liveMixStreamAnchor);

            V2TXLiveMixStream liveMixLinkMic = new V2TXLiveMixStream();
            liveMixLinkMic.userId = linkMicId + "";
            liveMixLinkMic.streamId = linkFlow;
            // The second tile starts after the first tile and the gap between them, at viewWidth
            // plus two margins, on the same row.
            liveMixLinkMic.x = (int) ((viewWidth + marginStart * 2) * ratio);
            liveMixLinkMic.y = (int) (marginTop * ratio);
            liveMixLinkMic.width = (int) (viewWidth * ratio);
            liveMixLinkMic.height = (int) (liveMixLinkMic.width / 0.67f);
            liveMixLinkMic.zOrder = 1;
            config.mixStreams.add(liveMixLinkMic);
        } else {
            // 主播位置
            V2TXLiveMixStream liveMixStreamAnchor = new V2TXLiveMixStream();
            // 此处填 主播id，id不一致的画面不会进入混流区域
            liveMixStreamAnchor.userId = String.valueOf(anchor);
            liveMixStreamAnchor.streamId = null;
            liveMixStreamAnchor.x = 0;
            liveMixStreamAnchor.y = 0;
            liveMixStreamAnchor.width = config.videoWidth;
            liveMixStreamAnchor.height = config.videoHeight;
            liveMixStreamAnchor.zOrder = 0;
            config.mixStreams.add(liveMixStreamAnchor);

            V2TXLiveMixStream liveMixLinkMic = new V2TXLiveMixStream();
            liveMixLinkMic.userId = linkMicId + "";
            liveMixLinkMic.streamId = linkFlow;
            liveMixLinkMic.x = 0;
            liveMixLinkMic.y = 0;
            liveMixLinkMic.width = 1;
            liveMixLinkMic.height = 1;
            liveMixLinkMic.zOrder = 1;
            config.mixStreams.add(liveMixLinkMic);
        }
        pusher.setMixTranscodingConfig(config);
    }

    /**
     * Logs even before init. Playback and config state such as playType, linkMicType, isAnchor,
     * isLandscape, orientation, liveConfig and appContext survive release, while views and
     * listeners are dropped without unregistering.
     */
    public void release() {
        LogUtil.e("回收资源");
        if (!isInit) {
            return;
        }
        // 停止录屏服务
        if (this.observerScreenShareService != null) {
            try {
                // The screen-share service is stopped first, while the observer reference still
                // exists, before the pusher is released.
                observerScreenShareService.get().stopService(false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        pusher.release();
        player.release();
        pusher = null;
        player = null;
        isInit = false;

        liveFullView = null;
        liveMiniView = null;
        liveLinkMicPushView = null;
        liveLinkMicPlayView = null;
        observerScreenShareService = null;
        onLinkMicListener = null;
        onAnchorLiveRoomListener = null;
        onAudienceLiveRoomListener = null;
        onLiveViewListener = null;
    }

    /**
     * Only drops the references and does not call unregisterLifecycle, unlike the setters.
     */
    public void removeAudienceListener() {
        onAudienceLiveRoomListener = null;
        onLiveViewListener = null;
    }

    /**
     * The config is stored even when null. It is applied immediately when a pusher exists, and
     * otherwise init uses it. A null config leaves the pusher's quality unchanged.
     */
    public void setLiveConfig(LiveSdk.Android liveConfig) {
        this.liveConfig = liveConfig;
        if (pusher != null && liveConfig != null) {
            final int resolution = liveConfig.getResolution();
            V2TXLiveDef.V2TXLiveVideoResolution videoResolution;
            if (resolution == 1) {
                videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540;
            } else if (resolution == 2) {
                videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720;
            } else if (resolution == 3) {
                videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080;
            } else {
                videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540;
            }
            pusher.setVideoQuality(videoResolution,
                    liveConfig.getFps(),
                    liveConfig.getBitrate_min(), liveConfig.getBitrate_max(),
                    V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait);
        }
    }

    /**
     * 设置源直播是否是横屏视频
     *
     * @param landscape 是否是横屏视频
     */
    public void setLandscape(boolean landscape) {
        // Does not refresh the view. It takes effect on the next setCurrentView, startPlay or
        // resolution change.
        this.isLandscape = landscape;
    }

    /**
     * 监听当前屏幕的方向
     *
     * @param orientation Configuration.ORIENTATION_LANDSCAPE 当前是横屏
     */
    public void setOrientation(int orientation) {
        // An undefined orientation is ignored. Only a real change is stored, and it re-routes the
        // views once init has completed.
        if (orientation == Configuration.ORIENTATION_UNDEFINED) {
            return;
        }
        if (this.orientation != orientation) {
            this.orientation = orientation;
            // 如果初始化完成，设置当前屏幕显示内容
            if (isInit) {
                setCurrentView();
            }
        }
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * 直播间交互监听器 用于调配UI工作
     */
    public void setOnLinkMicListener(LifecycleOwner owner, OnLinkMicListener onLinkMicListener) {
        // Replaces any earlier link-mic listener after unregistering its lifecycle binding.
        if (this.onLinkMicListener != null) {
            this.onLinkMicListener.unregisterLifecycle();
        }
        this.onLinkMicListener = new LifecycleAction<>(owner, onLinkMicListener);
    }

    public void setOnAnchorLiveRoomListener(LifecycleOwner owner, OnAnchorLiveRoomListener onAnchorLiveRoomListener) {
        if (this.onAnchorLiveRoomListener != null) {
            this.onAnchorLiveRoomListener.unregisterLifecycle();
        }
        this.onAnchorLiveRoomListener = new LifecycleAction<>(owner, onAnchorLiveRoomListener);
    }

    // 切换前后摄像头
    public void toggleCamera() {
        // Camera and beauty controls do nothing before init and after release.
        if (!isInit) {
            return;
        }
        pusher.toggleCamera();
    }

    // 切换闪光灯
    public void toggleFlash() {
        if (!isInit) {
            return;
        }
        pusher.toggleFlash();
    }

    // 设置美白等级
    public void setWhitenessLevel(float whitenessLevel) {
        if (!isInit) {
            return;
        }
        pusher.setWhitenessLevel(whitenessLevel);
    }

    public void setRuddyLevel(float ruddyLevel) {
        if (!isInit) {
            return;
        }
        pusher.setRuddyLevel(ruddyLevel);
    }

    /**
     * 设置美颜
     *
     * @param beautyLevel 美颜等级
     */
    public void setBeautyLevel(final float beautyLevel) {
        if (!isInit) {
            return;
        }
        pusher.setBeautyLevel(beautyLevel);
    }

    /**
     * 设置滤镜
     */
    public void setFilter(Bitmap bitmap) {
        if (!isInit) {
            return;
        }
        pusher.setFilter(bitmap);
    }

    /**
     * Flips the player's current mute state. It does nothing before init.
     */
    public void toggleMute() {
        if (!isInit) {
            return;
        }
        if (player != null) {
            boolean isMute = player.isMute();
            player.muteAudio(!isMute);
        }
    }

    /**
     * Reports not muted when there is no player.
     */
    public boolean isMute() {
        if (player == null) {
            return false;
        }
        return player.isMute();
    }

    @Override
    public TextureView getLiveFullView() {
        return liveFullView;
    }

    /**
     * The mini and link-mic views fall back to the full view, so these getters return null only
     * when the full view is also unset.
     */
    @Override
    public TextureView getLiveMiniView() {
        return liveMiniView == null ? liveFullView : liveMiniView;
    }

    @Override
    public TextureView getLiveLinkMicPushView() {
        return liveLinkMicPushView == null ? liveFullView : liveLinkMicPushView;
    }

    @Override
    public TextureView getLiveLinkMicPlayView() {
        return liveLinkMicPlayView == null ? liveFullView : liveLinkMicPlayView;
    }

    public void setOnLiveViewListener(LifecycleOwner owner, OnLiveViewListener onLiveViewListener) {
        if (this.onLiveViewListener != null) {
            this.onLiveViewListener.unregisterLifecycle();
        }
        this.onLiveViewListener = new LifecycleAction<>(owner, onLiveViewListener);
    }

    /**
     * Any previous screen-share observer is unregistered before the new one is stored. The
     * screen-share callback in init reads whichever observer is current.
     */
    public void registerScreenShareService(LifecycleOwner owner, ObserverScreenShareService observerScreenShareService) {
        if (this.observerScreenShareService != null) {
            this.observerScreenShareService.unregisterLifecycle();
        }
        this.observerScreenShareService = new LifecycleAction<>(owner, observerScreenShareService);
    }

    public void setOnAudienceLiveRoomListener(LifecycleOwner owner, OnAudienceLiveRoomListener onAudienceLiveRoomListener) {
        if (this.onAudienceLiveRoomListener != null) {
            this.onAudienceLiveRoomListener.unregisterLifecycle();
        }
        this.onAudienceLiveRoomListener = new LifecycleAction<>(owner, onAudienceLiveRoomListener);
    }

}
