/*
 * Controls a screen-share service: start it, begin sharing, stop with a manual flag.
 */
package com.lanrelix.live.room.view.live.impl;

public interface ObserverScreenShareService {

    void startService();

    void startScreenShare();

    void stopService(boolean isStopByHand);
}
