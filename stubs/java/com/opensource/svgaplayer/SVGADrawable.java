package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.opensource.svgaplayer.entities.SVGAVideoSpriteEntity;
import com.opensource.svgaplayer.entities.SVGAVideoSpriteFrameEntity;

/**
 * Stand-in for SVGAPlayer's SVGADrawable (the library is not on a registry): draws one frame of a movie, fitted and
 * centred in its bounds; each sprite's image is drawn into its layout box under its transform and opacity.
 */
public class SVGADrawable extends Drawable {

    private final SVGAVideoEntity videoItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int currentFrame;
    private int alpha = 255;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int frame) {
        if (frame != currentFrame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (videoItem.viewBoxWidth <= 0 || videoItem.viewBoxHeight <= 0 || bounds.isEmpty()) {
            return;
        }
        float scale = Math.min(bounds.width() / videoItem.viewBoxWidth, bounds.height() / videoItem.viewBoxHeight);
        int save = canvas.save();
        canvas.translate(bounds.left + (bounds.width() - videoItem.viewBoxWidth * scale) / 2f,
                bounds.top + (bounds.height() - videoItem.viewBoxHeight * scale) / 2f);
        canvas.scale(scale, scale);
        // This stub draws only each sprite's bitmap, placed in its layout box. SVGAPlayer also
        // draws the frames' vector shapes and masks, so a sprite made only of shapes does not
        // appear here.
        for (SVGAVideoSpriteEntity sprite : videoItem.sprites) {
            Bitmap bitmap = sprite.imageKey != null ? videoItem.images.get(sprite.imageKey) : null;
            if (bitmap == null || currentFrame >= sprite.frames.size()) {
                continue;
            }
            SVGAVideoSpriteFrameEntity frame = sprite.frames.get(currentFrame);
            if (frame.alpha <= 0 || frame.layout.isEmpty()) {
                continue;
            }
            int spriteSave = canvas.save();
            canvas.concat(frame.transform);
            paint.setAlpha(Math.round(Math.min(1f, frame.alpha) * alpha));
            canvas.drawBitmap(bitmap, null, frame.layout, paint);
            canvas.restoreToCount(spriteSave);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(videoItem.viewBoxWidth);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(videoItem.viewBoxHeight);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
