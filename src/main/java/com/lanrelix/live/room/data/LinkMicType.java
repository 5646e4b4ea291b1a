/*
 * Int codes for the link-mic kind (none, video or audio); the SOURCE-retained annotation is only a
 * compile-time grouping.
 */
package com.lanrelix.live.room.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LinkMicType {

    /**
     * 没有连麦
     */
    int LINK_MIC_NONE = 0;

    /**
     * 视频连麦
     */
    int LINK_MIC_VIDEO = 1;

    /**
     * 语音连麦
     */
    int LINK_MIC_AUDIO = 2;

}
