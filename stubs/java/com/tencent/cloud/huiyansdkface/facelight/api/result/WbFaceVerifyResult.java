package com.tencent.cloud.huiyansdkface.facelight.api.result;

/**
 * Stand-in for the face-verification SDK's result (no registry serves the SDK): names the order whose verdict the
 * app then asks its server for.
 */
public class WbFaceVerifyResult {
    private final String orderNo;

    public WbFaceVerifyResult(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
