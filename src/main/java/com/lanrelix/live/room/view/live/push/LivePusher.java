/*
 * Wraps one V2TXLivePusher in RTC mode so that a live room can preview the camera or share the
 * screen, push a stream and adjust audio, mirror, flash and beauty settings. The constructor
 * installs an observer that turns SDK callbacks into log lines and calls on LivePushListener and
 * OnScreenShareListener. Boolean fields remember the preview, camera facing, render view,
 * microphone and screen-capture state, and pause, resume and toggle calls read them to decide
 * which SDK calls to make. Camera preview and screen sharing exclude each other. After release()
 * the pusher field is null and every public method becomes a no-op or returns false, -1 or null.
 */
package com.lanrelix.live.room.view.live.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lanrelix.common.util.LogUtil;
import com.lanrelix.live.room.view.live.impl.LivePushListener;
import com.lanrelix.live.room.view.live.impl.OnScreenShareListener;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.liteav.txcvodplayer.renderer.TextureRenderView;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.MessageFormat;

/**
 * 描述: 推流<br>
 */
public class LivePusher {
    /**
     * PUSHER
     */
    private V2TXLivePusher mV2TXLivePusher;
    /**
     * 是不是正在预览
     */
    private boolean isPreview = false;
    /**
     * 是不是前置摄像头
     */
    private boolean isFontCamera = true;
    /**
     * 是否已经设置View
     */
    private boolean isRenderView = false;
    /**
     * 默认镜像:是否开启镜面
     */
    private boolean mEncoderMirror = true;
    /**
     * 默认关闭闪光灯
     */
    protected boolean mFlashOpen = false;
    /**
     * 是否开启了麦克风
     */
    private boolean isStartMicrophone = true;
    /**
     * 推流回调
     */
    private LivePushListener mLivePushListener;
    /**
     * 屏幕共享回调
     */
    private OnScreenShareListener onScreenShareListener;
    /**
     * 是否正在屏幕共享
     */
    private boolean isScreenCapture;

    /**
     * The observer registered here stays attached until release() sets it to null. Its callbacks
     * read the two listener fields at call time, so listeners can be set before or after
     * construction.
     */
    public LivePusher(Context context) {
        mV2TXLivePusher = new V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC);
        mV2TXLivePusher.setObserver(new V2TXLivePusherObserver() {
            @Override
            public void onError(int code, String msg, Bundle extraInfo) {
                super.onError(code, msg, extraInfo);
                LogUtil.e(MessageFormat.format("LivePusher_直播推流错误: code={0},msg={1}", code, msg));
            }

            @Override
            public void onWarning(int code, String msg, Bundle extraInfo) {
                super.onWarning(code, msg, extraInfo);
                LogUtil.w(MessageFormat.format("LivePusher_直播推流警告: code={0},msg={1}", code, msg));
                // These three warning codes are reported to the screen-share listener as a
                // failure: state 3 followed by onError with the same code. This is the same pair
                // that startScreenCapture sends when the start call returns nonzero.
                if ((code == -1309 || code == -1308 || code == -7001) && onScreenShareListener != null) {
                    onScreenShareListener.onStateChanged(3);
                    onScreenShareListener.onError(code);
                }
            }

            @Override
            public void onCaptureFirstAudioFrame() {
                super.onCaptureFirstAudioFrame();
                LogUtil.d("首帧音频采集完成");
            }

            @Override
            public void onCaptureFirstVideoFrame() {
                super.onCaptureFirstVideoFrame();
                LogUtil.d("首帧视频采集完成");
                // Preview start is signalled on the first captured video frame, not when
                // setRenderView returns, so the UI should wait for this callback before it treats
                // the camera as live.
                if (mLivePushListener != null) {
                    mLivePushListener.onPreviewStart();
                }
            }

            @Override
            public void onMicrophoneVolumeUpdate(int volume) {
                super.onMicrophoneVolumeUpdate(volume);
                LogUtil.d(MessageFormat.format("LivePusher_麦克风采集音量值:{0}", volume));
            }

            @Override
            public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
                super.onPushStatusUpdate(status, msg, extraInfo);
                LogUtil.d(MessageFormat.format("LivePusher_推流连接状态:status={0},msg={1}", status.name(), msg));
                // Connecting and Reconnecting only log, ConnectSuccess reports onPushStart, and
                // the final else sends every other status to onPushFailed.
                if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting) {
                    LogUtil.d("推流连接中");
                } else if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess) {
                    if (mLivePushListener != null) {
                        mLivePushListener.onPushStart();
                    }
                } else if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusReconnecting) {
                    LogUtil.d("推流重新连接中");
                } else {
                    if (mLivePushListener != null) {
                        mLivePushListener.onPushFailed();
                    }
                }
            }

            @Override
            public void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics statistics) {
                super.onStatisticsUpdate(statistics);
            }

            @Override
            public void onSnapshotComplete(Bitmap bitmap) {
                super.onSnapshotComplete(bitmap);
                LogUtil.d("截图完成");
            }

            @Override
            public void onGLContextCreated() {
                super.onGLContextCreated();
                LogUtil.d("SDK内部的OpenGL环境创建完成");
            }

            @Override
            public void onProcessAudioFrame(V2TXLiveDef.V2TXLiveAudioFrame audioFrame) {
                super.onProcessAudioFrame(audioFrame);
                LogUtil.d("本地采集并经过音频模块前处理、音效处理和混 BGM 后的音频数据");
            }

            @Override
            public int onProcessVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame srcFrame, V2TXLiveDef.V2TXLiveVideoFrame dstFrame) {
                LogUtil.d("自定义视频处理,美颜在此渲染画面");
                // The SDK's default result is returned unchanged, so frames pass through with no
                // custom processing besides the log line.
                return super.onProcessVideoFrame(srcFrame, dstFrame);
            }

            @Override
            public void onGLContextDestroyed() {
                super.onGLContextDestroyed();
                LogUtil.d("销毁关闭美颜");
            }

            @Override
            public void onSetMixTranscodingConfig(int code, String msg) {
                super.onSetMixTranscodingConfig(code, msg);
                LogUtil.d(MessageFormat.format("LivePusher_混流转码:code={0},msg={1}", code, msg));
            }

            @Override
            public void onScreenCaptureStarted() {
                super.onScreenCaptureStarted();
                LogUtil.d("屏幕分享开始");
                if (onScreenShareListener != null) {
                    onScreenShareListener.onStateChanged(1);
                }
            }

            @Override
            public void onScreenCaptureStopped(int reason) {
                super.onScreenCaptureStopped(reason);
                LogUtil.d("屏幕分享停止");
                // A stop that comes from the SDK clears both flags. A later startScreenCapture
                // then passes its guard, and a later stopScreenCapture does nothing; the listener
                // receives state 2.
                isScreenCapture = false;
                isPreview = false;
                if (onScreenShareListener != null) {
                    onScreenShareListener.onStateChanged(2);
                }
            }

            @Override
            public void onLocalRecordBegin(int errCode, String storagePath) {
                super.onLocalRecordBegin(errCode, storagePath);
                LogUtil.d("录制任务开始");
            }

            @Override
            public void onLocalRecording(long duration, String storagePath) {
                super.onLocalRecording(duration, storagePath);
                LogUtil.d("录制任务正在进行中");
            }

            @Override
            public void onLocalRecordComplete(int errCode, String storagePath) {
                super.onLocalRecordComplete(errCode, storagePath);
                LogUtil.d("录制任务已经结束");
            }
        });
    }

    /**
     * 注册生命周期
     *
     * @param lifecycleOwner 生命周期addObserver
     */
    public void registerLifecycle(LifecycleOwner lifecycleOwner) {
        // No observer is added to an owner that is already destroyed, because its onDestroy would
        // never run; release() must then be called directly.
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
                // Only destruction has an effect: it releases the pusher for good, and the other
                // lifecycle callbacks just delegate to the interface defaults.
                release();
            }
        });
    }

    /**
     * 开始屏幕共享
     *
     * @param textureView 预览视图
     * @return true:可以开始屏幕共享
     */
    public boolean startScreenCapture(TextureView textureView) {
        // If a capture is already running, nothing is called and the current isPreview is
        // returned, which is true while a started share is live.
        if (mV2TXLivePusher != null && !isScreenCapture) {
            isScreenCapture = true;
            // When a camera preview is running, the camera is stopped first so that the screen
            // becomes the only video source.
            if (isPreview) {
                // 停止采集摄像头视频数据
                mV2TXLivePusher.stopCamera();
            }
            // The listener sees -1 before the start call, then 0 on success or 3 plus onError(ret)
            // on failure. States 1 and 2 arrive later through onScreenCaptureStarted and
            // onScreenCaptureStopped.
            if (onScreenShareListener != null) {
                onScreenShareListener.onStateChanged(-1);
            }
            // The render view is a new TextureRenderView built from the given view's context; the
            // TextureView argument supplies only that context.
            mV2TXLivePusher.setRenderView(new TextureRenderView(textureView.getContext()));
            int ret = mV2TXLivePusher.startScreenCapture();
            // A return of 0 means success. Any other value, for example -1, leaves isPreview and
            // isScreenCapture false, so a retry can pass the guard again.
            isPreview = (ret == 0);
            isScreenCapture = isPreview;
            if (onScreenShareListener != null) {
                if (isPreview) {
                    onScreenShareListener.onStateChanged(0);
                } else {
                    onScreenShareListener.onStateChanged(3);
                    onScreenShareListener.onError(ret);
                }
            }
        }
        return isPreview;
    }

    /**
     * 停止屏幕共享
     */
    public void stopScreenCapture() {
        // Acts only after a successful start. Both flags are cleared before the SDK call, so they
        // already agree with the later onScreenCaptureStopped callback.
        if (mV2TXLivePusher != null && isScreenCapture) {
            isScreenCapture = false;
            isPreview = false;
            mV2TXLivePusher.stopScreenCapture();
        }
    }

    /**
     * 开启预览
     *
     * @param videoView 用于显示视频的 View
     * @return boolean true:可以预览了
     */
    public boolean setRenderView(View videoView) {
        // Uses the last remembered facing, which starts as true (front) and is updated by
        // setRenderView, switchCamera and toggleCamera.
        return setRenderView(isFontCamera, videoView);
    }

    /**
     * 开启预览
     *
     * @param isFont    是否前置摄像头
     * @param videoView 用于显示视频的 View
     * @return boolean true:可以预览了
     */
    public boolean setRenderView(boolean isFont, View videoView) {
        // Any screen share is stopped first because the camera preview replaces it as the video
        // source.
        stopScreenCapture();
        int result = -1;
        if (mV2TXLivePusher != null) {
            // The view type chooses which SDK overload is called; the checks run in this order:
            // TextureView, TXCloudVideoView, SurfaceView.
            if (videoView instanceof TextureView) {
                mV2TXLivePusher.setRenderView((TextureView) videoView);
            } else if (videoView instanceof TXCloudVideoView) {
                mV2TXLivePusher.setRenderView((TXCloudVideoView) videoView);
            } else if (videoView instanceof SurfaceView) {
                mV2TXLivePusher.setRenderView((SurfaceView) videoView);
            } else {
                //只支持以上view
                if (isRenderView) {
                    // 停止摄像头采集
                    mV2TXLivePusher.stopCamera();
                }
                // For an unsupported view, the camera is stopped only if a render view was set
                // before. The method returns false and leaves isPreview, isRenderView and the
                // stored facing as they were.
                return false;
            }
            // The facing is stored only after the view is accepted. isRenderView tells pausePush
            // and resumePush that camera video is in use.
            this.isFontCamera = isFont;
            isRenderView = true;
            result = mV2TXLivePusher.startCamera(isFont);
            // startCamera returns 0 on success; any other result makes this method return false.
            isPreview = (result == 0);
        } else {
            isPreview = false;
        }
        return isPreview;
    }

    /**
     * 设置预览填充模式
     *
     * @param fillMode 填充模式
     */
    public void setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode fillMode) {
        if (mV2TXLivePusher != null) {
            mV2TXLivePusher.setRenderFillMode(fillMode);
        }
    }

    /**
     * 开始推流
     *
     * @param rtmpUrl 推流地址
     * @return int 返回值：-1:推流器已释放, 其他为推流器返回值
     */
    public int startPush(String rtmpUrl) {
        // -1 means the pusher was released; any other value is passed through unchanged from the
        // SDK's startPush.
        if (mV2TXLivePusher == null) {
            return -1;
        }

        // The microphone starts only if it has not been muted through toggleMicrophone. The camera
        // is not started here, so setRenderView or startScreenCapture must come first for the push
        // to carry video.
        if (isStartMicrophone) {
            mV2TXLivePusher.startMicrophone();
        }

        return mV2TXLivePusher.startPush(rtmpUrl);
    }

    /**
     * 是否正在推流
     */
    public boolean isPushing() {
        // The SDK reports pushing as an int, and 1 means pushing. After release this returns
        // false.
        return mV2TXLivePusher != null && (mV2TXLivePusher.isPushing() == 1);
    }

    /**
     * 停止推流
     */
    public void stopPush() {
        // Clearing isRenderView stops resumePush from restarting the camera after a full stop.
        // isStartMicrophone is kept, so a mute carries over to the next startPush.
        isRenderView = false;
        if (mV2TXLivePusher != null) {
            // 停止视频采集预览
            mV2TXLivePusher.stopCamera();
            // 停止采集音频
            mV2TXLivePusher.stopMicrophone();
            // 停止RTC推流
            mV2TXLivePusher.stopPush();
        }
    }

    /**
     * 恢复推流方法
     */
    public void resumePush() {
        // Mirrors pausePush. The camera restarts only when a render view was set and no screen
        // share is active, because a share supplies its own video. Audio is always resumed, but
        // the microphone reopens only if it is not muted.
        if (mV2TXLivePusher != null) {
            if (isRenderView) {
                // 重新开始采集
                if (!isScreenCapture) {
                    mV2TXLivePusher.startCamera(isFontCamera);
                }
                // 恢复视频推流
                mV2TXLivePusher.resumeVideo();
            }
            if (isStartMicrophone) {
                // 重新开始采集
                mV2TXLivePusher.startMicrophone();
            }
            // 恢复音频推流
            mV2TXLivePusher.resumeAudio();
        }
    }

    /**
     * 暂停推流方法
     */
    public void pausePush() {
        if (mV2TXLivePusher != null) {
            // Video is paused and the camera stopped only when a render view was set. Audio is
            // paused and the microphone stopped in every case.
            if (isRenderView) {
                mV2TXLivePusher.pauseVideo();
                mV2TXLivePusher.stopCamera();
            }
            mV2TXLivePusher.pauseAudio();
            // 停止采集
            mV2TXLivePusher.stopMicrophone();
        }
    }

    /**
     * 静音或打开麦克风
     */
    public void toggleMicrophone() {
        if (mV2TXLivePusher != null) {
            // The flag flips even when nothing is being pushed, so the new choice takes effect at
            // the next startPush. The device itself is switched only while pushing.
            isStartMicrophone = !isStartMicrophone;
            if (isPushing()) {
                if (isStartMicrophone) {
                    mV2TXLivePusher.startMicrophone();
                } else {
                    // 停止采集
                    mV2TXLivePusher.stopMicrophone();
                }
            }
        }
    }

    /***
     * 是否开启麦克风
     *
     * @return true:已经开启
     */
    public boolean isStartMicrophone() {
        // Reports false whenever nothing is being pushed, even if the flag is true. For example,
        // before startPush this returns false although startPush would open the microphone.
        if (!isPushing()) {
            return false;
        }
        return isStartMicrophone;
    }

    /**
     * 设置推流端画面镜像是否开启
     *
     * @param isMirror 是否开启镜像
     */
    public void setMirror(boolean isMirror) {
        // The value is stored before the null check. It sets both the local preview mirror and the
        // mirror of the encoded stream, and togglePushMirror later flips the stored value for the
        // encoder only.
        mEncoderMirror = isMirror;
        if (mV2TXLivePusher != null) {
            if (isMirror) {
                mV2TXLivePusher.setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeEnable);
            } else {
                mV2TXLivePusher.setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeDisable);
            }
            mV2TXLivePusher.setEncoderMirror(isMirror);
        }
    }

    /**
     * 设置视频质量
     *
     * @param videoResolution     视频分辨率
     * @param fps                 帧率
     * @param minVideoBitrate     最小码率
     * @param videoBitrate        目标码率
     * @param videoResolutionMode 横屏分辨率（Landscape）或竖屏分辨率（Portrait）
     */
    public void setVideoQuality(V2TXLiveDef.V2TXLiveVideoResolution videoResolution, int fps,
                                int minVideoBitrate, int videoBitrate,
                                V2TXLiveDef.V2TXLiveVideoResolutionMode videoResolutionMode) {
        if (mV2TXLivePusher != null) {
            // The parameter object is built from the resolution, and then fps, bitrates and
            // orientation mode are overwritten with the given values.
            V2TXLiveDef.V2TXLiveVideoEncoderParam param = new V2TXLiveDef.V2TXLiveVideoEncoderParam(
                    videoResolution);
            param.videoResolutionMode = videoResolutionMode;
            param.videoFps = fps;
            param.minVideoBitrate = minVideoBitrate;
            param.videoBitrate = videoBitrate;
            mV2TXLivePusher.setVideoQuality(param);
        }
    }

    /**
     * 设置音频质量
     *
     * @param audioQuality 音质
     */
    public void setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality audioQuality) {
        if (mV2TXLivePusher != null) {
            mV2TXLivePusher.setAudioQuality(audioQuality);
        }
    }

    /**
     * 切换摄像头
     *
     * @param isFont 是否前置摄像头
     */
    public void switchCamera(boolean isFont) {
        // The facing is stored even after release, so a later setRenderView(View) on a live pusher
        // would use it.
        isFontCamera = isFont;
        if (mV2TXLivePusher != null) {
            mV2TXLivePusher.getDeviceManager().switchCamera(isFontCamera);
        }
    }

    /**
     * 切换摄像头
     */
    public void toggleCamera() {
        if (mV2TXLivePusher != null) {
            TXDeviceManager txDeviceManager = mV2TXLivePusher.getDeviceManager();
            if (txDeviceManager != null) {
                //切换前关闭闪光灯
                if (mFlashOpen) {
                    // The torch is switched off and its flag cleared before switching, so
                    // mFlashOpen stays false after any camera switch. Each call flips the facing.
                    txDeviceManager.enableCameraTorch(false);
                    mFlashOpen = false;
                }
                isFontCamera = !isFontCamera;
                txDeviceManager.switchCamera(isFontCamera);
            }
        }
    }

    /**
     * 推流画面镜像
     */
    public void togglePushMirror() {
        if (mV2TXLivePusher != null) {
            mEncoderMirror = !mEncoderMirror;
            // 设置推流端镜像
            mV2TXLivePusher.setEncoderMirror(mEncoderMirror);
        }
    }

    /**
     * 开启或关闭闪光灯
     */
    public void toggleFlash() {
        //前置摄像头 不可 Flash
        if (isFontCamera) {
            // On the front camera the flash is never toggled. Otherwise mFlashOpen changes only
            // when enableCameraTorch reports success, so a failed call keeps the old state.
            return;
        }
        if (mV2TXLivePusher != null) {
            boolean isFlashOpen = !mFlashOpen;
            TXDeviceManager txDeviceManager = mV2TXLivePusher.getDeviceManager();
            if (txDeviceManager != null && txDeviceManager.enableCameraTorch(isFlashOpen)) {
                mFlashOpen = isFlashOpen;
            }
        }
    }

    /**
     * 设置美白强度
     *
     * @param level 美白强度
     */
    public void setWhitenessLevel(float level) {
        if (mV2TXLivePusher != null) {
            // Each beauty setter fetches the manager again and does nothing if the pusher is
            // released or the manager is null.
            TXBeautyManager beautyManager = mV2TXLivePusher.getBeautyManager();
            if (beautyManager != null) {
                beautyManager.setWhitenessLevel(level);
            }
        }
    }

    /**
     * 设置红润强度
     *
     * @param level 红润强度
     */
    public void setRuddyLevel(float level) {
        if (mV2TXLivePusher != null) {
            TXBeautyManager beautyManager = mV2TXLivePusher.getBeautyManager();
            if (beautyManager != null) {
                beautyManager.setRuddyLevel(level);
            }
        }
    }

    /**
     * 设置磨皮强度
     */
    public void setBeautyLevel(float level) {
        if (mV2TXLivePusher != null) {
            TXBeautyManager beautyManager = mV2TXLivePusher.getBeautyManager();
            if (beautyManager != null) {
                beautyManager.setBeautyLevel(level);
            }
        }
    }

    /**
     * 设置美颜
     *
     * @param whitenessLevel 美白强度
     * @param beautyLevel    磨皮强度
     * @param ruddyLevel     红润强度
     */
    public void setBeauty(float whitenessLevel, float beautyLevel, float ruddyLevel) {
        if (mV2TXLivePusher != null) {
            TXBeautyManager beautyManager = mV2TXLivePusher.getBeautyManager();
            if (beautyManager != null) {
                // Applies the three levels in one call, in the order whiteness, smoothing,
                // ruddiness, each through the same manager.
                beautyManager.setWhitenessLevel(whitenessLevel);
                beautyManager.setBeautyLevel(beautyLevel);
                beautyManager.setRuddyLevel(ruddyLevel);
            }
        }
    }

    /**
     * 设置LUT滤镜图
     *
     * @param image LUT 图片
     */
    public void setFilter(Bitmap image) {
        if (mV2TXLivePusher != null) {
            TXBeautyManager beautyManager = mV2TXLivePusher.getBeautyManager();
            if (beautyManager != null) {
                beautyManager.setFilter(image);
            }
        }
    }

    /**
     * 获取 TXDeviceManager
     *
     * @return TXDeviceManager
     */
    public TXDeviceManager getDeviceManager() {
        // These getters return null after release(), so callers must check before using the
        // manager.
        TXDeviceManager txDeviceManager = null;
        if (mV2TXLivePusher != null) {
            txDeviceManager = mV2TXLivePusher.getDeviceManager();
        }
        return txDeviceManager;
    }

    /**
     * 获取美颜管理器
     *
     * @return TXBeautyManager
     */
    public TXBeautyManager getBeautyManager() {
        TXBeautyManager beautyManager = null;
        if (mV2TXLivePusher != null) {
            beautyManager = mV2TXLivePusher.getBeautyManager();
        }
        return beautyManager;
    }

    /**
     * 获取音效管理器
     *
     * @return TXAudioEffectManager 类型的对象
     */
    public TXAudioEffectManager getAudioEffectManager() {
        TXAudioEffectManager audioEffectManager = null;
        if (mV2TXLivePusher != null) {
            audioEffectManager = mV2TXLivePusher.getAudioEffectManager();
        }
        return audioEffectManager;
    }

    /**
     * 设置混流转码参数
     *
     * @param config 推流转码参数
     */
    public void setMixTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig config) {
        if (mV2TXLivePusher != null) {
            // The result arrives asynchronously through onSetMixTranscodingConfig, which only logs
            // it.
            mV2TXLivePusher.setMixTranscodingConfig(config);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mV2TXLivePusher != null) {
            // The push is stopped only while active. Capture sources are stopped next, and the
            // observer is detached before release so no further callbacks reach the listeners.
            if (mV2TXLivePusher.isPushing() == 1) {
                mV2TXLivePusher.stopPush();
            }
            mV2TXLivePusher.stopCamera();
            mV2TXLivePusher.stopMicrophone();
            mV2TXLivePusher.stopScreenCapture();
            mV2TXLivePusher.setObserver(null);
            mV2TXLivePusher.release();
        }
        // Nothing reassigns the pusher after this, so a released instance cannot be reused and a
        // new LivePusher is needed.
        isPreview = false;
        isRenderView = false;
        mV2TXLivePusher = null;
    }

    public void setLivePushListener(LivePushListener livePushListener) {
        // May be null, in which case the push callbacks skip the listener and only log.
        mLivePushListener = livePushListener;
    }

    public void setOnScreenShareListener(OnScreenShareListener onScreenShareListener) {
        // May be null, in which case the screen-share state and error notifications are skipped.
        this.onScreenShareListener = onScreenShareListener;
    }
}
