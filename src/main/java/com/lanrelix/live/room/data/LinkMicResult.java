/*
 * Int codes for how a link-mic request was answered; the annotation is SOURCE-retained, so only
 * the inlined constants reach compiled code.
 */
package com.lanrelix.live.room.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LinkMicResult {

    /**
     * 连麦请求同意
     */
    int LINK_MIC_ACCEPT = 0;

    /**
     * 连麦请求拒绝
     */
    int LINK_MIC_REFUSE = 1;

    /**
     * 连麦请求占线
     */
    int LINK_MIC_BUSY = 2;

    /**
     * 连麦请求无响应
     */
    int LINK_MIC_NO_RESPONSE = -1;
}
