/*
 * Tells an anchor-side caller whether pushing has started or has failed.
 */
package com.lanrelix.live.room.view.live.impl;

public interface OnAnchorLiveRoomListener {

    void onPushStart();

    void onPushFailed();
}
