/*
 * Notifies play-view switches and link-mic state changes through flags and an int.
 */
package com.lanrelix.live.room.view.live.impl;

public interface OnLiveViewListener {
    void onPlayViewChanged(boolean isMiniView, boolean anchorLeaved);

    void onLinkMicStateChanged(boolean isLinkMicIng, int accept, boolean isFocusAnchorView);
}
