/*
 * Callbacks that LivePlayer fires on server connection and on player errors.
 */
package com.lanrelix.live.room.view.live.impl;

public interface LivePlayListener {
    void onStartPlay();

    void onPlayFailed();
}
