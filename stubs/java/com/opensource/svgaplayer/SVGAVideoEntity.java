package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import com.opensource.svgaplayer.entities.SVGAVideoSpriteEntity;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for SVGAPlayer's SVGAVideoEntity (the library is not on a registry): a decoded movie, its canvas size,
 * frame rate and count, its images by key and its sprites.
 */
public class SVGAVideoEntity {

    public final float viewBoxWidth;
    public final float viewBoxHeight;
    public final int fps;
    public final int frames;
    public final Map<String, Bitmap> images;
    public final List<SVGAVideoSpriteEntity> sprites;

    public SVGAVideoEntity(float viewBoxWidth, float viewBoxHeight, int fps, int frames, Map<String, Bitmap> images,
            List<SVGAVideoSpriteEntity> sprites) {
        this.viewBoxWidth = viewBoxWidth;
        this.viewBoxHeight = viewBoxHeight;
        this.fps = fps;
        this.frames = frames;
        this.images = images;
        this.sprites = sprites;
    }
}
