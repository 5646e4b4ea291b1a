/*
 * Plays a remote live stream into a TextureView with rounded corners and reports playback start
 * and failure to a LivePlayListener. The constructor inflates the layout, creates the
 * V2TXLivePlayer, attaches its observer and binds it to the view, so the player exists before any
 * public method runs. startPlay begins playback from a URL. pausePlay, resumePlay, stopPlay and
 * releasePlayer then control that same player, either directly or through setLifecycle.
 */
package com.lanrelix.live.room.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lanrelix.common.util.LogUtil;
import com.lanrelix.common.widget.RoundOutline;
import com.lanrelix.live.R;
import com.lanrelix.live.room.view.live.impl.LivePlayListener;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

/**
 * 播放视频的基本类
 */
public class BaseVideoView extends ConstraintLayout {

    private V2TXLivePlayer mLivePlayer;
    private RoundOutline roundOutline;
    private TextureView videoView;
    private LivePlayListener livePlayListener;

    public BaseVideoView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Inflation must come before findViewById, because play_view only exists after the layout has
     * been added to this view.
     */
    private void init(Context context, AttributeSet attrs) {
        roundOutline = new RoundOutline();
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseVideoView);
            float radius = ta.getDimension(R.styleable.BaseVideoView_android_radius, 0f);
            // The radius comes from the same styleable as BaseLiveView and defaults to 0, which
            // gives square corners.
            roundOutline.setRadius(radius);
            ta.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.view_video_base, this);

        videoView = findViewById(R.id.play_view);
        videoView.setOutlineProvider(roundOutline);
        videoView.setClipToOutline(true);
        mLivePlayer = new V2TXLivePlayerImpl(context);
        mLivePlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                LogUtil.e("onError: " + code + ", " + msg);
                // Every player error reaches the listener as a play failure, with the code only
                // logged.
                if (livePlayListener != null) {
                    livePlayListener.onPlayFailed();
                }
            }

            @Override
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onWarning(player, code, msg, extraInfo);
                LogUtil.e("onWarning: " + code + ", " + msg);
            }

            @Override
            public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
                // Logs the extra info via toString, which assumes the SDK always passes a non-null
                // Bundle here.
                LogUtil.e("onConnected: " + extraInfo.toString());
            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                LogUtil.e("onVideoPlaying: firstPlay=" + firstPlay);
                // Fires on every video-playing callback, including ones after a reload where
                // firstPlay is false, so the listener may get onStartPlay more than once per URL.
                if (livePlayListener != null) {
                    livePlayListener.onStartPlay();
                }
            }

            @Override
            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                LogUtil.e("onVideoLoading: " + extraInfo.toString());
            }
        });

        // Fill mode scales the video to cover the whole view instead of fitting inside it, so that
        // the rounded clip is fully covered.
        mLivePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);
        mLivePlayer.setRenderView(videoView);

    }

    public void setOutLineRadius(float radius) {
        roundOutline.setRadius(radius);
    }

    public void setLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onCreate(owner);
                }

                @Override
                public void onStart(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onStart(owner);
                }

                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onResume(owner);
                    resumePlay();
                }

                @Override
                public void onPause(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onPause(owner);
                    pausePlay();
                }

                @Override
                public void onStop(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onStop(owner);
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onDestroy(owner);
                    releasePlayer();
                }
            });
        }

    }

    /**
     * Pauses both audio and video on the same player without disconnecting, so resumePlay can
     * continue the stream.
     */
    public void pausePlay() {
        if (mLivePlayer != null) {
            mLivePlayer.pauseAudio();
            mLivePlayer.pauseVideo();
        }
    }

    public void resumePlay() {
        if (mLivePlayer != null) {
            mLivePlayer.resumeAudio();
            mLivePlayer.resumeVideo();
        }
    }

    public void stopPlay() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay();
        }
    }

    /**
     * Stops playback and detaches the observer so no later callback reaches the listener. The
     * player reference itself is kept, so the other methods still find it non-null.
     */
    public void releasePlayer() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay();
            mLivePlayer.setObserver(null);
        }
    }

    /**
     * Success means only that startLivePlay returned 0. Actual playback is reported later through
     * onVideoPlaying, while a non-zero return calls onPlayFailed at once and returns false.
     */
    public boolean startPlay(String url) {
        boolean success = false;
        LogUtil.e("startPlay: " + url);
        if (mLivePlayer != null) {
            int ret = mLivePlayer.startLivePlay(url);
            LogUtil.e("startPlay: " + ret);
            success = ret == 0;
        }
        if (livePlayListener != null) {
            if (!success) {
                livePlayListener.onPlayFailed();
            }
        }
        return success;
    }

    public void setLivePlayListener(LivePlayListener liveListener) {
        livePlayListener = liveListener;
    }


}
