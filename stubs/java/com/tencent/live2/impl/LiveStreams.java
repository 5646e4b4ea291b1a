package com.tencent.live2.impl;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Part of the live streaming SDK stand-in (no registry serves the SDK): return codes, URL checks and the streams this
 * process is playing.
 */
final class LiveStreams {
    static final int OK = 0;
    static final int ERROR_FAILED = -1;
    static final int ERROR_INVALID_PARAMETER = -2;
    static final int ERROR_REFUSED = -3;

    private static final Set<String> PLAYING = new HashSet<>();

    private LiveStreams() {
    }

    /**
     * The stream a live URL names (its last path segment without extension), or null when the URL is not rtmp,
     * trtc or http(s) with a host and a stream name.
     */
    static String streamId(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        if (scheme == null || uri.isOpaque() || TextUtils.isEmpty(uri.getHost())) {
            return null;
        }
        switch (scheme.toLowerCase(Locale.ROOT)) {
            case "rtmp":
            case "trtc":
            case "http":
            case "https":
                break;
            default:
                return null;
        }
        String name = uri.getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    static synchronized void setPlaying(String streamId, boolean playing) {
        if (playing) {
            PLAYING.add(streamId);
        } else {
            PLAYING.remove(streamId);
        }
    }

    static synchronized boolean isPlaying(String streamId) {
        return PLAYING.contains(streamId);
    }
}
