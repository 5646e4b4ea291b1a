package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

/**
 * Stand-in for the live streaming SDK's beauty filter controls (no registry serves the SDK); the pusher that hands
 * it out keeps the levels.
 */
public abstract class TXBeautyManager {

    public abstract void setBeautyLevel(float level);

    public abstract void setWhitenessLevel(float level);

    public abstract void setRuddyLevel(float level);

    /**
     * @param image the LUT image of the colour filter; null removes the filter
     */
    public abstract void setFilter(Bitmap image);
}
