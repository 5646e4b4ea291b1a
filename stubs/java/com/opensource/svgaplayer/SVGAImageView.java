package com.opensource.svgaplayer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for SVGAPlayer's SVGAImageView (the library is not on a registry): an image view that plays the frames
 * of its SVGADrawable at the movie's frame rate, over and over, until stopped or detached.
 */
public class SVGAImageView extends AppCompatImageView {

    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    /** Plays the SVGADrawable set on this view from its first frame. */
    public void startAnimation() {
        stopAnimation();
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        final SVGADrawable svgaDrawable = (SVGADrawable) drawable;
        SVGAVideoEntity videoItem = svgaDrawable.getVideoItem();
        svgaDrawable.setCurrentFrame(0);
        if (videoItem.frames <= 1 || videoItem.fps <= 0) {
            return;
        }
        animator = ValueAnimator.ofInt(0, videoItem.frames - 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(videoItem.frames * 1000L / videoItem.fps);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> svgaDrawable.setCurrentFrame((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
