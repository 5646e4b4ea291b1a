/*
 * Animates one like icon drawn by a host view. A ValueAnimator updates offset, size, alpha and
 * rotation fields and invalidates the parent on each frame, and the parent's onDraw calls onDraw
 * here to paint the drawable with those values. Two modes share these fields: the show mode rises
 * from a point and fades out, and the click mode pops in at a tapped point and wobbles. Callers
 * set the drawable, position, size and value before each start, because the show mode shifts x and
 * y. The end of an animation is reported through Callback so the owner can recycle the instance.
 */
package com.lanrelix.common.widget.like;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class LikeAnimation implements ValueAnimator.AnimatorListener {

    private int alpha = 0xff;
    private float rotation;

    /**
     * x and y are the anchor point; dx and dy are offsets subtracted from it at draw time.
     */
    private float x, y, dx, dy;
    /**
     * width and height are the size drawn this frame; mWidth and mHeight are the full size that
     * the getters and setters expose.
     */
    private int width, mWidth;
    private int height, mHeight;
    private Drawable drawable;
    private ValueAnimator animator;
    private boolean isFinish = true;
    private View parent;
    /**
     * End value of the animator: the rise distance in pixels for the show mode, or the length of
     * the timeline for the click mode.
     */
    private float value;

    private Callback callback;

    public LikeAnimation(View parent) {
        this.parent = parent;
    }

    public View getParent() {
        return parent;
    }

    public void setParent(View parent) {
        this.parent = parent;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        // mutate() keeps per-instance changes from spreading to other drawables that share its
        // constant state.
        this.drawable = drawable.mutate();
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void startShowAnimator(long duration) {
        if (drawable != null) {
            dx = 0;
            dy = 0;
            // A size of 0 or less falls back to the drawable's intrinsic size, so a host size of 0
            // means natural size.
            if (mWidth <= 0 || mHeight <= 0) {
                mWidth = drawable.getIntrinsicWidth();
                mHeight = drawable.getIntrinsicHeight();
            }
            width = mWidth;
            height = mHeight;
            drawable.setBounds(0, 0, width, height);
            // Moves the anchor so the given point becomes the drawable's bottom-right corner; the
            // stored x and y change, so they must be set again before the next start.
            x -= width;
            y -= height;
            alpha = 0xff;
            rotation = 0;
            animator = ValueAnimator.ofFloat(0, value);
            animator.setDuration(duration);
            animator.setInterpolator(new DecelerateInterpolator());
            // Rises upward while fading out
            animator.addUpdateListener(animation -> {
                dy = (float) animation.getAnimatedValue();
                // Example: value 400 and dy 100 give alpha 255 * 0.75 = 191, and alpha reaches 0
                // when dy equals value.
                alpha = (int) (0xff * (1 - dy / value));
                if (parent != null) parent.invalidate();
            });
            animator.addListener(this);
            animator.start();
        }
    }

    public void startClickAnimator(long duration) {
        if (drawable != null) {
            alpha = 0x7f;
            if (mWidth <= 0 || mHeight <= 0) {
                mWidth = drawable.getIntrinsicWidth();
                mHeight = drawable.getIntrinsicHeight();
            }
            width = 0;
            height = 0;
            dx = 0;
            dy = 0;
            animator = ValueAnimator.ofFloat(0, value);
            // Fades in, grows from half size, wobbles between -10 and 10 degrees, then fades out
            animator.addUpdateListener(animation -> {
                float v = (float) animation.getAnimatedValue();
                // Alpha climbs from 127 over the first quarter, stays at 255, then falls toward
                // 127 in the last quarter; with value 3000 and v 375 it is 127 + 0.5 * 127 = 190.
                if (v < value / 4f) alpha = (int) (0x7F + v * 4 / value * 0x7F);
                else if (v >= value * 3 / 4f)
                    alpha = (int) (0x7F + (value - v) * 4 / value * 0x7F);
                else alpha = 0xFF;
                // Size grows from half to full over the first quarter; at v = value / 8 it is
                // three quarters of mWidth and mHeight.
                if (v <= value / 4f) {
                    width = (int) ((mWidth / 2) + (mWidth / 2) * (v * 4 / value));
                    height = (int) ((mHeight / 2) + (mHeight / 2) * (v * 4 / value));
                } else {
                    width = mWidth;
                    height = mHeight;
                }
                // dy equal to height, with dx at 0, puts the drawable's bottom-left corner on the
                // tapped point.
                dy = height;
                // Each sixth of the timeline swings the angle linearly by 20 degrees; for example
                // v = value / 12 gives -10 + 0.5 * 20 = 0.
                if (v < value / 6f)
                    rotation = -10 + v * 6 / value * 20;
                else if (v > value / 6f && v < value / 3f)
                    rotation = -10 + (value / 3f - v) * 6 / value * 20;
                else if (v > value / 3 && v < value / 2f)
                    rotation = 10 - (value / 2f - v) * 6 / value * 20;
                else if (v > value / 2f && v < value * 2 / 3f)
                    rotation = -10 + (value * 2 / 3f - v) * 6 / value * 20;
                else if (v > value * 2 / 3f && v < value * 5 / 6f)
                    rotation = 10 - (value * 5 / 6f - v) * 6 / value * 20;
                else rotation = -10 + (value - v) * 6 / value * 20;
                if (parent != null) parent.invalidate();
            });
            animator.setDuration(duration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(this);
            animator.start();
        }
    }

    public void stopAnimator() {
        if (animator != null) animator.cancel();
    }

    public void onDraw(Canvas canvas) {
        if (drawable != null) {
            // The alpha is applied to the whole layer, so the drawable's own alpha is left alone;
            // restoreToCount undoes the layer, the translate and the rotate together.
            int c = canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), alpha);
            canvas.translate(x - dx, y - dy);
            // Rotation pivots on the drawable's bottom-left corner, because its bounds start at
            // the translated origin.
            canvas.rotate(rotation, 0, height);
            if (drawable != null) {
                drawable.setBounds(0, 0, width, height);
                drawable.draw(canvas);
            }
            canvas.restoreToCount(c);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // isFinish starts true and stays false only while an animator runs.
        isFinish = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android's ValueAnimator also calls onAnimationEnd after onAnimationCancel, so
        // stopAnimator reaches the callback as well.
        isFinish = true;
        if (callback != null) callback.onFinish(this);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        isFinish = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onFinish(LikeAnimation animation);
    }
}
