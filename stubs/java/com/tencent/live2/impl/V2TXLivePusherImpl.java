/*
 * Records each setting in fields and answers LiveStreams.OK, refusing only a push URL that
 * LiveStreams.streamId cannot read, a push to a stream LiveStreams reports as playing, a null
 * video setting, and a mix setting while no push is on. Observer events go through post onto the
 * main thread, and capture events fire only when the matching flag turns on (or, for screen
 * capture, off).
 */
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the live streaming SDK's pusher (no registry serves the SDK). It opens no camera or microphone and
 * sends no stream; it keeps the state the calls set (camera on and facing, torch, microphone, screen capture,
 * mirror, quality, beauty levels, push URL) and answers through the observer on the main thread as a pusher does:
 * first frames when capture starts, Connecting then ConnectSuccess when a push starts, screen capture started and
 * stopped, and the answer to a mix setting.
 */
public class V2TXLivePusherImpl implements V2TXLivePusher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final V2TXLiveDef.V2TXLiveMode mode;
    private V2TXLivePusherObserver observer;
    private View renderView;
    private V2TXLiveDef.V2TXLiveMirrorType renderMirror;
    private boolean encoderMirror;
    private V2TXLiveDef.V2TXLiveFillMode fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
    private V2TXLiveDef.V2TXLiveAudioQuality audioQuality = V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault;
    private V2TXLiveDef.V2TXLiveVideoEncoderParam videoParam;
    private boolean cameraStarted;
    private boolean frontCamera = true;
    private boolean torchOn;
    private boolean microphoneStarted;
    private boolean screenCapturing;
    private boolean audioPaused;
    private boolean videoPaused;
    private String pushUrl;
    private V2TXLiveDef.V2TXLiveTranscodingConfig mixConfig;
    private final TXDeviceManager deviceManager = new DeviceManager();
    private final BeautyManager beautyManager = new BeautyManager();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager() {
    };

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
        this.mode = mode;
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        // The view is only kept and nothing is drawn into it, whereas the SDK shows the local
        // camera preview in the view it is given.
        renderView = view;
        return LiveStreams.OK;
    }

    @Override
    public int setRenderView(TextureView view) {
        renderView = view;
        return LiveStreams.OK;
    }

    @Override
    public int setRenderView(SurfaceView view) {
        renderView = view;
        return LiveStreams.OK;
    }

    @Override
    public int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType mirrorType) {
        renderMirror = mirrorType;
        return LiveStreams.OK;
    }

    @Override
    public int setEncoderMirror(boolean mirror) {
        encoderMirror = mirror;
        return LiveStreams.OK;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        fillMode = mode;
        return LiveStreams.OK;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        if (frontCamera) {
            torchOn = false;
        }
        if (!cameraStarted) {
            cameraStarted = true;
            post(V2TXLivePusherObserver::onCaptureFirstVideoFrame);
        }
        return LiveStreams.OK;
    }

    @Override
    public int stopCamera() {
        cameraStarted = false;
        torchOn = false;
        return LiveStreams.OK;
    }

    @Override
    public int startMicrophone() {
        if (!microphoneStarted) {
            microphoneStarted = true;
            post(V2TXLivePusherObserver::onCaptureFirstAudioFrame);
        }
        return LiveStreams.OK;
    }

    @Override
    public int stopMicrophone() {
        microphoneStarted = false;
        return LiveStreams.OK;
    }

    @Override
    public int startScreenCapture() {
        if (!screenCapturing) {
            screenCapturing = true;
            post(V2TXLivePusherObserver::onScreenCaptureStarted);
        }
        return LiveStreams.OK;
    }

    @Override
    public int stopScreenCapture() {
        if (screenCapturing) {
            screenCapturing = false;
            post(o -> o.onScreenCaptureStopped(0));
        }
        return LiveStreams.OK;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return LiveStreams.OK;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return LiveStreams.OK;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return LiveStreams.OK;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        return LiveStreams.OK;
    }

    @Override
    public int startPush(String url) {
        String streamId = LiveStreams.streamId(url);
        if (streamId == null) {
            return LiveStreams.ERROR_INVALID_PARAMETER;
        }
        if (LiveStreams.isPlaying(streamId)) {
            return LiveStreams.ERROR_REFUSED;
        }
        pushUrl = url;
        // Both states are queued at once, each with an empty Bundle, with no network step between
        // them as a real connection has.
        post(o -> o.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting,
                "连接服务器中", new Bundle()));
        post(o -> o.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess,
                "连接服务器成功", new Bundle()));
        return LiveStreams.OK;
    }

    @Override
    public int stopPush() {
        pushUrl = null;
        mixConfig = null;
        return LiveStreams.OK;
    }

    @Override
    public int isPushing() {
        return pushUrl != null ? 1 : 0;
    }

    @Override
    public int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality) {
        audioQuality = quality;
        return LiveStreams.OK;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        if (param == null) {
            return LiveStreams.ERROR_INVALID_PARAMETER;
        }
        videoParam = param;
        return LiveStreams.OK;
    }

    @Override
    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    /**
     * Mixing runs on the server for a stream being pushed, so it is refused (-3) while not pushing.
     */
    @Override
    public int setMixTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig config) {
        if (pushUrl == null) {
            post(o -> o.onSetMixTranscodingConfig(LiveStreams.ERROR_REFUSED, "未推流"));
            return LiveStreams.ERROR_REFUSED;
        }
        mixConfig = config;
        post(o -> o.onSetMixTranscodingConfig(LiveStreams.OK, "成功"));
        return LiveStreams.OK;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        observer = null;
        pushUrl = null;
        mixConfig = null;
        cameraStarted = false;
        torchOn = false;
        microphoneStarted = false;
        screenCapturing = false;
        renderView = null;
    }

    /**
     * Calls the observer set at delivery time, so events pending when it is removed are dropped.
     */
    private void post(Event event) {
        handler.post(() -> {
            V2TXLivePusherObserver current = observer;
            if (current != null) {
                event.send(current);
            }
        });
    }

    private interface Event {
        void send(V2TXLivePusherObserver observer);
    }

    private class DeviceManager extends TXDeviceManager {
        @Override
        public int switchCamera(boolean frontCamera) {
            V2TXLivePusherImpl.this.frontCamera = frontCamera;
            if (frontCamera) {
                torchOn = false;
            }
            return LiveStreams.OK;
        }

        @Override
        public boolean enableCameraTorch(boolean enable) {
            if (enable && (!cameraStarted || frontCamera)) {
                return false;
            }
            torchOn = enable;
            return true;
        }
    }

    /**
     * The levels and filter are only stored and never applied to any image, whereas the SDK's
     * beauty manager processes the captured video.
     */
    private static class BeautyManager extends TXBeautyManager {
        private float beautyLevel;
        private float whitenessLevel;
        private float ruddyLevel;
        private Bitmap filter;

        @Override
        public void setBeautyLevel(float level) {
            beautyLevel = level;
        }

        @Override
        public void setWhitenessLevel(float level) {
            whitenessLevel = level;
        }

        @Override
        public void setRuddyLevel(float level) {
            ruddyLevel = level;
        }

        @Override
        public void setFilter(Bitmap image) {
            filter = image;
        }
    }
}
