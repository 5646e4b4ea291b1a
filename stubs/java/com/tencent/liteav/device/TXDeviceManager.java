package com.tencent.liteav.device;

/**
 * Stand-in for the live streaming SDK's camera controls (no registry serves the SDK); the pusher that hands it out
 * keeps the camera state.
 */
public abstract class TXDeviceManager {

    /**
     * @param frontCamera true for the front camera
     * @return 0 on success
     */
    public abstract int switchCamera(boolean frontCamera);

    /**
     * @return false when the torch cannot be set: the camera is off, or it is the front camera (which has none)
     */
    public abstract boolean enableCameraTorch(boolean enable);
}
