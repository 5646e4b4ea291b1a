package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the live streaming SDK's video view (no registry serves the SDK): a plain FrameLayout that the
 * stand-in pushers and players take as their render view.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The stand-in players draw no frames into the view, so there is no rendering surface to release.
     */
    public void onDestroy() {
    }
}
