/*
 * Int codes for the link-mic stage, from none through request and response to playing; SOURCE
 * retention drops the annotation after compiling.
 */
package com.lanrelix.live.room.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LinkMicState {

    /**
     * 无状态
     */
    int LINK_MIC_NONE = 0;

    /**
     * 发起连麦请求
     */
    int LINK_MIC_REQUEST = 1;


    /**
     * 连麦响应
     */
    int LINK_MIC_RESPONSE = 2;

    /**
     * 正在连麦
     */
    int LINK_MIC_PLAY = 3;
}
