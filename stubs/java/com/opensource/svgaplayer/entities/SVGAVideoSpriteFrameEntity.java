package com.opensource.svgaplayer.entities;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Stand-in for SVGAPlayer's frame of a sprite (the library is not on a registry): its opacity, its layout box and
 * its 2D transform. Clip paths and vector shapes are not read.
 */
public class SVGAVideoSpriteFrameEntity {

    public final float alpha;
    public final RectF layout;
    public final Matrix transform;

    public SVGAVideoSpriteFrameEntity(float alpha, RectF layout, Matrix transform) {
        this.alpha = alpha;
        this.layout = layout;
        this.transform = transform;
    }
}
