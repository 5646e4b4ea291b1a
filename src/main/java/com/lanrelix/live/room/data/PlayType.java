/*
 * Int codes for what is being played: nothing, a live stream, a video or a link-mic session; the
 * annotation is dropped after compiling.
 */
package com.lanrelix.live.room.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayType {
    int PLAY_NONE = 0;

    /**
     * 开启直播
     */
    int PLAY_LIVE = 1;

    /**
     * 开启看视频
     */
    int PLAY_VIDEO = 2;

    /**
     * 开启连麦
     */
    int PLAY_LINK_MIC = 3;


}
