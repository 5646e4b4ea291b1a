package com.tencent.cloud.huiyansdkface.facelight.process;

/**
 * Stand-in for the face-verification SDK's FaceVerifyStatus (no registry serves the SDK).
 */
public class FaceVerifyStatus {

    /**
     * The kind of liveness check asked for.
     */
    public enum Mode {
        GRADE
    }
}
