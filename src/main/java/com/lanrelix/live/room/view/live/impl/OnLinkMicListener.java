/*
 * Reports link-mic push and play results; each success carries an int index.
 */
package com.lanrelix.live.room.view.live.impl;

public interface OnLinkMicListener {

    void onLinkMicPushSuccess(int index);

    void onLinkMicPushError();

    void onLinkMicPlaySuccess(int index);

    void onLinkMicPlayError();
}
