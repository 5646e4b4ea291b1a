/*
 * Tells an audience-side caller whether playback has started or has failed.
 */
package com.lanrelix.live.room.view.live.impl;

public interface OnAudienceLiveRoomListener {

    void onPlayStart();

    void onPlayFailed();
}
