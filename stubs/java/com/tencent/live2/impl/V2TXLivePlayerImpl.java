/*
 * startLivePlay checks the URL through LiveStreams, stops any current play and marks the stream as
 * playing process-wide. It then queues observer events on the main looper. stopPlay clears that
 * mark and drops the events still queued.
 */
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the live streaming SDK's player (no registry serves the SDK). It pulls no stream: it checks the URL,
 * keeps the state the calls set (playing URL, audio and video paused, volume, fill mode, rotation) and answers
 * through the observer on the main thread as a player does: connected, then video and audio playing; playing again
 * after a resume; the stream switch; a snapshot of the render view.
 */
public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private View renderView;
    private V2TXLiveDef.V2TXLiveRotation rotation;
    private V2TXLiveDef.V2TXLiveFillMode fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
    private String playUrl;
    private String streamId;
    private boolean audioPaused;
    private boolean videoPaused;
    private int volume = 100;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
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
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        this.rotation = rotation;
        return LiveStreams.OK;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        fillMode = mode;
        return LiveStreams.OK;
    }

    @Override
    public int startLivePlay(String url) {
        String id = LiveStreams.streamId(url);
        if (id == null) {
            return LiveStreams.ERROR_INVALID_PARAMETER;
        }
        stopPlay();
        playUrl = url;
        streamId = id;
        LiveStreams.setPlaying(id, true);
        audioPaused = false;
        videoPaused = false;
        post(o -> o.onConnected(this, new Bundle()));
        post(o -> o.onVideoPlaying(this, true, new Bundle()));
        post(o -> o.onAudioPlaying(this, true, new Bundle()));
        return LiveStreams.OK;
    }

    @Override
    public int switchStream(String url) {
        if (playUrl == null) {
            return LiveStreams.ERROR_FAILED;
        }
        String id = LiveStreams.streamId(url);
        if (id == null) {
            return LiveStreams.ERROR_INVALID_PARAMETER;
        }
        LiveStreams.setPlaying(streamId, false);
        playUrl = url;
        streamId = id;
        LiveStreams.setPlaying(id, true);
        post(o -> o.onStreamSwitched(this, url, LiveStreams.OK));
        return LiveStreams.OK;
    }

    @Override
    public int stopPlay() {
        handler.removeCallbacksAndMessages(null);
        if (streamId != null) {
            LiveStreams.setPlaying(streamId, false);
        }
        playUrl = null;
        streamId = null;
        return LiveStreams.OK;
    }

    @Override
    public int isPlaying() {
        return playUrl != null ? 1 : 0;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return LiveStreams.OK;
    }

    @Override
    public int resumeAudio() {
        if (audioPaused && playUrl != null) {
            post(o -> o.onAudioPlaying(this, false, new Bundle()));
        }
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
        if (videoPaused && playUrl != null) {
            post(o -> o.onVideoPlaying(this, false, new Bundle()));
        }
        videoPaused = false;
        return LiveStreams.OK;
    }

    @Override
    public int setPlayoutVolume(int volume) {
        // Only stored; the SDK's player sets the playout volume, but nothing here plays sound.
        this.volume = volume;
        return LiveStreams.OK;
    }

    /**
     * Answers with a picture of the render view, as it shows now.
     */
    @Override
    public int snapshot() {
        if (playUrl == null || renderView == null) {
            return LiveStreams.ERROR_FAILED;
        }
        View view = renderView;
        post(o -> {
            // Draws the render view itself, not a decoded video frame as the SDK does; a
            // zero-sized view still gives a 1x1 bitmap.
            Bitmap image = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(image));
            o.onSnapshotComplete(this, image);
        });
        return LiveStreams.OK;
    }

    /**
     * Calls the observer set at delivery time, so events pending when it is removed are dropped.
     */
    private void post(Event event) {
        handler.post(() -> {
            V2TXLivePlayerObserver current = observer;
            if (current != null) {
                event.send(current);
            }
        });
    }

    private interface Event {
        void send(V2TXLivePlayerObserver observer);
    }
}
