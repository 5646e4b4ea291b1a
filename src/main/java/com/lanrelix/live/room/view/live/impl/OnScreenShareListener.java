/*
 * Receives screen-share state changes and error codes, both passed as plain ints.
 */
package com.lanrelix.live.room.view.live.impl;

public interface OnScreenShareListener {

    void onStateChanged(int screenShareState);

    void onError(int errorCode);
}
