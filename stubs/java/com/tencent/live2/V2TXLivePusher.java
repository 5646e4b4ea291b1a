package com.tencent.live2;

import android.view.SurfaceView;
import android.view.TextureView;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the live streaming SDK's pusher (no registry serves the SDK). Calls return 0 on success, -1 on a
 * failure, -2 for a bad parameter (a push URL that is not rtmp, trtc or http(s) with a host and a stream name) and
 * -3 when refused (pushing a stream that this device is playing).
 */
public interface V2TXLivePusher {

    void setObserver(V2TXLivePusherObserver observer);

    int setRenderView(TXCloudVideoView view);

    int setRenderView(TextureView view);

    int setRenderView(SurfaceView view);

    int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType mirrorType);

    int setEncoderMirror(boolean mirror);

    int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    int startCamera(boolean frontCamera);

    int stopCamera();

    int startMicrophone();

    int stopMicrophone();

    int startScreenCapture();

    int stopScreenCapture();

    int pauseAudio();

    int resumeAudio();

    int pauseVideo();

    int resumeVideo();

    int startPush(String url);

    int stopPush();

    /**
     * @return 1 while pushing, else 0
     */
    int isPushing();

    int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality);

    int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param);

    TXAudioEffectManager getAudioEffectManager();

    TXBeautyManager getBeautyManager();

    TXDeviceManager getDeviceManager();

    int setMixTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig config);

    void release();
}
