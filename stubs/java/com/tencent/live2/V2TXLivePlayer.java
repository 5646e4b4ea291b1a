package com.tencent.live2;

import android.view.SurfaceView;
import android.view.TextureView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the live streaming SDK's player (no registry serves the SDK). Calls return 0 on success, -1 on a
 * failure (e.g. not playing) and -2 for a bad parameter (a play URL that is not rtmp, trtc or http(s) with a host
 * and a stream name).
 */
public interface V2TXLivePlayer {

    void setObserver(V2TXLivePlayerObserver observer);

    int setRenderView(TXCloudVideoView view);

    int setRenderView(TextureView view);

    int setRenderView(SurfaceView view);

    int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation);

    int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    int startLivePlay(String url);

    int switchStream(String url);

    int stopPlay();

    /**
     * @return 1 while playing, else 0
     */
    int isPlaying();

    int pauseAudio();

    int resumeAudio();

    int pauseVideo();

    int resumeVideo();

    int setPlayoutVolume(int volume);

    int snapshot();
}
