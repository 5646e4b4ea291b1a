/*
 * Supplies four TextureView surfaces: full, mini, and link-mic push and play.
 */
package com.lanrelix.live.room.view.live.impl;

import android.view.TextureView;

public interface ILiveView {
    TextureView getLiveFullView();

    TextureView getLiveMiniView();

    TextureView getLiveLinkMicPushView();

    TextureView getLiveLinkMicPlayView();
}
