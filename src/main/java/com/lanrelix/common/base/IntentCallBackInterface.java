package com.lanrelix.common.base;

import android.content.Intent;

/**
 * @ClassName: IntentCallBackInterface
 */
public interface IntentCallBackInterface {


    /**
     * 回调成功
     *
     * @param intent intent
     */
    void onResultOK(Intent intent);

    /**
     * 回调取消或失败
     *
     * @param intent intent
     */
    void onResultCanceled(Intent intent);
}
