package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

/**
 * Stand-in for the face-verification SDK (no registry serves the SDK). It opens no camera: login succeeds when the
 * parameters under "inputData" name an order, and the verification finishes at once with a result for that order.
 * Listeners are answered on the main thread.
 */
public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputData inputData;

    private WbCloudFaceVerifySdk() {
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle params, WbCloudFaceVerifyLoginListener listener) {
        Serializable data = params == null ? null : params.getSerializable("inputData");
        handler.post(() -> {
            if (data instanceof InputData && !TextUtils.isEmpty(((InputData) data).orderNo)) {
                inputData = (InputData) data;
                listener.onLoginSuccess();
            } else {
                listener.onLoginFailed(new WbFaceError("-1", "inputData is missing"));
            }
        });
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        InputData data = inputData;
        handler.post(() -> listener.onFinish(new WbFaceVerifyResult(data == null ? null : data.orderNo)));
    }

    /**
     * Logs out: the next verification needs a new initSdk.
     */
    public void release() {
        inputData = null;
    }

    /**
     * The signed parameters of one verification, as the app's server issued them.
     */
    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String licence;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId,
                String sign, FaceVerifyStatus.Mode verifyMode, String licence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.verifyMode = verifyMode;
            this.licence = licence;
        }
    }
}
