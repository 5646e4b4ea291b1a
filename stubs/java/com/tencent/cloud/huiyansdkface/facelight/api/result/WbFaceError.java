package com.tencent.cloud.huiyansdkface.facelight.api.result;

/**
 * Stand-in for the face-verification SDK's error (no registry serves the SDK).
 */
public class WbFaceError {
    private final String code;
    private final String desc;

    public WbFaceError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "WbFaceError{code=" + code + ", desc=" + desc + "}";
    }
}
