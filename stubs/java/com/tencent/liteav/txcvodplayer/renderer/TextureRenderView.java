package com.tencent.liteav.txcvodplayer.renderer;

import android.content.Context;
import android.view.TextureView;

/**
 * Stand-in for the live streaming SDK's TextureRenderView (no registry serves the SDK): a TextureView to render
 * into.
 */
public class TextureRenderView extends TextureView {

    public TextureRenderView(Context context) {
        super(context);
    }
}
