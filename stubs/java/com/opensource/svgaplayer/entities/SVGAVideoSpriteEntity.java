package com.opensource.svgaplayer.entities;

import java.util.List;

/**
 * Stand-in for SVGAPlayer's sprite (the library is not on a registry): the key of its image and its frames.
 */
public class SVGAVideoSpriteEntity {

    public final String imageKey;
    public final List<SVGAVideoSpriteFrameEntity> frames;

    public SVGAVideoSpriteEntity(String imageKey, List<SVGAVideoSpriteFrameEntity> frames) {
        this.imageKey = imageKey;
        this.frames = frames;
    }
}
