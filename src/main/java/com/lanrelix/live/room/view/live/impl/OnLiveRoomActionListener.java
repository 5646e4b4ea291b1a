package com.lanrelix.live.room.view.live.impl;

/**
 * LiveRoomView 的关闭连麦按钮
 */
public interface OnLiveRoomActionListener {
    void onCloseLinkMic();
}
