package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Locale;

/**
 * Stand-in for the live streaming SDK's VOD player (no registry serves the SDK). It decodes and draws nothing: the
 * platform's MediaMetadataRetriever reads the video's duration and size, and the player then runs a play clock
 * with the events a player sends, on the main thread: resolution change, first frame, play begin, progress every
 * 500 ms while playing (position, duration, playable duration) with a net status, and play end (a looping player
 * then begins again). A video whose duration cannot be read gives PLAY_ERR_FILE_NOT_FOUND. Under Robolectric a
 * test names the duration with ShadowMediaMetadataRetriever.addMetadata(url, METADATA_KEY_DURATION, ms).
 */
public class TXVodPlayer {
    private static final int PROGRESS_INTERVAL_MS = 500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private TXCloudVideoView playerView;
    private int renderMode;
    private boolean loop;
    private int bitrateIndex;
    private boolean autoPlay = true;
    private ITXVodPlayListener vodListener;
    private ITXLivePlayListener playListener;
    /**
     * Where the next startVodPlay begins, in seconds.
     */
    private float startTime;
    private String url;
    private int durationMs;
    private int videoWidth;
    private int videoHeight;
    private long positionMs;
    /**
     * True while the clock runs.
     */
    private boolean playing;
    /**
     * True once PLAY_EVT_PLAY_BEGIN has been sent for the current pass.
     */
    private boolean begun;
    private long lastClockMs;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setBitrateIndex(int index) {
        bitrateIndex = index;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        vodListener = listener;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        playListener = listener;
    }

    /**
     * @param seconds where the next startVodPlay begins
     */
    public void setStartTime(float seconds) {
        startTime = seconds;
    }

    /**
     * @return 0 when the play was started (errors come as events), -1 for an empty URL
     */
    public int startVodPlay(String playUrl) {
        stopPlay(false);
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        url = playUrl;
        long startMs = (long) (startTime * 1000);
        startTime = 0;
        if (!readMedia(playUrl)) {
            post(TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND, new Bundle());
            url = null;
            return 0;
        }
        positionMs = Math.max(0, Math.min(startMs, durationMs));
        if (videoWidth > 0 && videoHeight > 0) {
            Bundle size = new Bundle();
            size.putInt(TXLiveConstants.EVT_PARAM1, videoWidth);
            size.putInt(TXLiveConstants.EVT_PARAM2, videoHeight);
            post(TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION, size);
        }
        post(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
        if (autoPlay) {
            startClock();
        }
        return 0;
    }

    /**
     * @param clearLastFrame whether the view drops the last picture (the stand-in draws none)
     */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        begun = false;
        url = null;
        durationMs = 0;
        positionMs = 0;
        return 0;
    }

    public void pause() {
        if (playing) {
            advanceClock();
            playing = false;
            handler.removeCallbacks(tick);
        }
    }

    /**
     * Starts or continues the play; at the end of the video it plays again from the start.
     */
    public void resume() {
        if (url == null || playing) {
            return;
        }
        if (positionMs >= durationMs) {
            positionMs = 0;
            begun = false;
        }
        startClock();
    }

    /**
     * @param seconds the position to go to
     */
    public void seek(float seconds) {
        if (url == null) {
            return;
        }
        advanceClock();
        positionMs = Math.max(0, Math.min((long) (seconds * 1000), durationMs));
    }

    private boolean readMedia(String playUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String scheme = playUrl.toLowerCase(Locale.ROOT);
            if (scheme.startsWith("http://") || scheme.startsWith("https://")) {
                retriever.setDataSource(playUrl, new HashMap<>());
            } else {
                retriever.setDataSource(playUrl);
            }
            durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            boolean turned = rotation == 90 || rotation == 270;
            videoWidth = turned ? height : width;
            videoHeight = turned ? width : height;
        } catch (RuntimeException e) {
            durationMs = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
        return durationMs > 0;
    }

    private static int parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void startClock() {
        playing = true;
        lastClockMs = SystemClock.uptimeMillis();
        if (!begun) {
            begun = true;
            post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        }
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    private void advanceClock() {
        if (playing) {
            long now = SystemClock.uptimeMillis();
            positionMs = Math.min(positionMs + (now - lastClockMs), durationMs);
            lastClockMs = now;
        }
    }

    private void onTick() {
        if (!playing) {
            return;
        }
        advanceClock();
        sendProgress();
        if (!playing) {
            // a listener paused or stopped the play
            return;
        }
        if (positionMs < durationMs) {
            handler.postDelayed(tick, PROGRESS_INTERVAL_MS);
            return;
        }
        playing = false;
        begun = false;
        dispatch(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        // A listener may already have started the play again (seek and resume).
        if (loop && url != null && !playing) {
            positionMs = 0;
            startClock();
        }
    }

    private void sendProgress() {
        Bundle progress = new Bundle();
        progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) positionMs);
        progress.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, durationMs);
        progress.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, durationMs);
        dispatch(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
        if (url == null) {
            return;
        }
        Bundle status = new Bundle();
        status.putInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH, videoWidth);
        status.putInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT, videoHeight);
        if (vodListener != null) {
            vodListener.onNetStatus(this, status);
        }
        if (playListener != null) {
            playListener.onNetStatus(status);
        }
    }

    private void post(int event, Bundle param) {
        handler.post(() -> dispatch(event, param));
    }

    private void dispatch(int event, Bundle param) {
        if (vodListener != null) {
            vodListener.onPlayEvent(this, event, param);
        }
        if (playListener != null) {
            playListener.onPlayEvent(event, param);
        }
    }
}
