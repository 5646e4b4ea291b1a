/*
 * Wraps a Tencent V2TXLivePlayer to pull and render a live stream, adding null checks and a
 * locally kept mute flag. The constructor builds the player and installs an observer that logs SDK
 * events and forwards three of them: errors go to LivePlayListener.onPlayFailed, server connection
 * goes to onStartPlay, and resolution changes go to OnResolutionChangeListener. Listeners are read
 * when each event arrives, so they can be set after construction. The usual order is construct,
 * setRenderView, startPlay, then pause, resume or mute calls, and finally release, which stops
 * playback and detaches the observer.
 */
package com.lanrelix.live.room.view.live.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.lanrelix.common.util.LogUtil;
import com.lanrelix.live.room.view.live.impl.LivePlayListener;
import com.lanrelix.live.room.view.live.impl.OnResolutionChangeListener;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.MessageFormat;
import java.util.Arrays;

public class LivePlayer {

    /**
     * SDK player, assigned only in the constructor.
     */
    private V2TXLivePlayer mLivePlayer;
    /**
     * Mute state kept by this class, never read back from the SDK; it starts true and is changed
     * by the play-control methods and by onAudioLoading.
     */
    private boolean isMute = true;
    /**
     * Read on each connect or error event; while it is null, those events are only logged.
     */
    private LivePlayListener livePlayListener;
    private OnResolutionChangeListener onResolutionChangeListener;

    public LivePlayer(Context context) {
        mLivePlayer = new V2TXLivePlayerImpl(context);
        // Every override calls super first and then logs; only onError, onVideoResolutionChanged,
        // onConnected and onAudioLoading do more than that.
        mLivePlayer.setObserver(new V2TXLivePlayerObserver() {

            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                LogUtil.e(MessageFormat.format("LivePlayer_视频拉流错误: code={0},msg={1}", code, msg));

                if (livePlayListener != null) {
                    livePlayListener.onPlayFailed();
                }
            }

            @Override
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onWarning(player, code, msg, extraInfo);
                LogUtil.w(MessageFormat.format("LivePlayer_视频拉流警告: code={0},msg={1}", code, msg));
            }

            @Override
            public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
                super.onVideoResolutionChanged(player, width, height);
                LogUtil.i(MessageFormat.format("LivePlayer_视频分辨率改变: width={0},height={1}", width, height));

                if (onResolutionChangeListener != null) {
                    onResolutionChangeListener.onResolutionChanged(width, height);
                }
            }

            @Override
            public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
                super.onConnected(player, extraInfo);
                // onStartPlay is fired here, on connection, and not from onVideoPlaying.
                LogUtil.i("已经成功连接到服务器通知");

                if (livePlayListener != null) {
                    livePlayListener.onStartPlay();
                }
            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onVideoPlaying(player, firstPlay, extraInfo);
                LogUtil.i(MessageFormat.format("LivePlayer_视频播放: firstPlay={0}", firstPlay));
            }

            @Override
            public void onAudioPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onAudioPlaying(player, firstPlay, extraInfo);
                LogUtil.i(MessageFormat.format("LivePlayer_音频播放: firstPlay={0}", firstPlay));
            }

            @Override
            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                super.onVideoLoading(player, extraInfo);
                LogUtil.i("视频加载事件");
            }

            @Override
            public void onAudioLoading(V2TXLivePlayer player, Bundle extraInfo) {
                super.onAudioLoading(player, extraInfo);
                LogUtil.i("音频加载事件");
                // 音频加载时标记为非静音
                isMute = false;
            }

            @Override
            public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
                super.onPlayoutVolumeUpdate(player, volume);
                LogUtil.e(MessageFormat.format("LivePlayer_音量大小为：{0}", volume));
            }

            @Override
            public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
                super.onStatisticsUpdate(player, statistics);
            }

            @Override
            public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {
                super.onSnapshotComplete(player, image);
                LogUtil.i("截图回调");
            }

            @Override
            public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {
                super.onRenderVideoFrame(player, videoFrame);
            }

            @Override
            public void onPlayoutAudioFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveAudioFrame audioFrame) {
                super.onPlayoutAudioFrame(player, audioFrame);
            }

            @Override
            public void onReceiveSeiMessage(V2TXLivePlayer player, int payloadType, byte[] data) {
                super.onReceiveSeiMessage(player, payloadType, data);
                // Arrays.toString prints the payload as a decimal byte list such as [1, 2], and
                // "null" when data is null.
                LogUtil.i(MessageFormat.format("LivePlayer_收到 SEI 消息:payloadType={0}, data={1}", payloadType, Arrays.toString(data)));
            }

            @Override
            public void onStreamSwitched(V2TXLivePlayer player, String URL, int code) {
                super.onStreamSwitched(player, URL, code);
                LogUtil.i(MessageFormat.format("LivePlayer_切换播放流：url={0}; code={1}", URL, code));
            }
        });
    }

    /**
     * Picks the SDK overload from the view's runtime type. Any other view, including null because
     * instanceof is false for null, binds nothing and stops playback if it is running.
     */
    public void setRenderView(View view) {
        if (mLivePlayer != null) {
            if (view instanceof TextureView) {
                mLivePlayer.setRenderView((TextureView) view);
            } else if (view instanceof TXCloudVideoView) {
                mLivePlayer.setRenderView((TXCloudVideoView) view);
            } else if (view instanceof SurfaceView) {
                mLivePlayer.setRenderView((SurfaceView) view);
            } else {
                if (isPlaying()) {
                    stopPlay();
                }
            }
        }
    }

    public void setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        if (mLivePlayer != null) {
            mLivePlayer.setRenderFillMode(mode);
        }
    }

    public boolean startPlay(String playUrl) {
        // Success means startLivePlay returned 0. A result of -1 gives false here, and the flag
        // stays muted.
        boolean isPlaySuccess = mLivePlayer != null && mLivePlayer.startLivePlay(playUrl) == 0;
        // 如果视频成功播放，关闭静音模式
        isMute = !isPlaySuccess;

        LogUtil.e(MessageFormat.format("LivePlayer_startPlay: url={0}; result={1}", playUrl, isPlaySuccess));
        return isPlaySuccess;
    }

    public boolean isPlaying() {
        // The SDK reports its playing state as an int, and 1 means playing.
        return mLivePlayer != null && mLivePlayer.isPlaying() == 1;
    }

    public void pausePlay() {
        // The flag is set before the null check, so it changes even without a player.
        isMute = true;
        if (mLivePlayer != null) {
            mLivePlayer.pauseAudio();
            mLivePlayer.pauseVideo();
        }
    }

    public void resumePlay() {
        if (mLivePlayer != null) {
            // Unlike pausePlay, the flag changes only when a player exists.
            isMute = false;
            mLivePlayer.resumeAudio();
            mLivePlayer.resumeVideo();
        }
    }

    public void stopPlay() {
        isMute = true;
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay();
        }
    }

    /**
     * After this call, onError and onConnected no longer reach the listeners because the observer
     * is removed; the player reference is kept.
     */
    public void release() {
        isMute = true;
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay();
            mLivePlayer.setObserver(null);
        }
    }

    public void muteAudio(boolean mute) {
        // Has no effect unless playback is running. For example, muteAudio(true) while stopped
        // leaves both the flag and the audio unchanged.
        if (mLivePlayer != null && isPlaying()) {
            isMute = mute;

            if (mute) {
                // Muting pauses the audio track instead of changing the volume, so setPlayVolume
                // settings are left as they were.
                mLivePlayer.pauseAudio();
            } else {
                mLivePlayer.resumeAudio();
            }
        }
    }

    public void setPlayVolume(int volume) {
        if (mLivePlayer != null) {
            // The volume is passed through without any range check.
            mLivePlayer.setPlayoutVolume(volume);
        }
    }

    public void snapshot() {
        if (mLivePlayer != null) {
            // The resulting bitmap arrives in onSnapshotComplete, which only logs it, so callers
            // do not receive the image.
            mLivePlayer.snapshot();
        }
    }

    public boolean switchStream(String url) {
        // Returns true when the SDK accepts the switch (returns 0); the switch result is later
        // logged in onStreamSwitched.
        return mLivePlayer != null && mLivePlayer.switchStream(url) == 0;
    }

    public void setRenderRotation(V2TXLiveDef.V2TXLiveRotation lsRotation) {
        if (mLivePlayer != null) {
            mLivePlayer.setRenderRotation(lsRotation);
        }
    }

    public boolean isMute() {
        // Returns the local flag only, so it can differ from the SDK's own audio state.
        return isMute;
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public void setLivePlayListener(LivePlayListener livePlayListener) {
        this.livePlayListener = livePlayListener;
    }

    public void setOnResolutionChangeListener(OnResolutionChangeListener onResolutionChangeListener) {
        this.onResolutionChangeListener = onResolutionChangeListener;
    }
}
