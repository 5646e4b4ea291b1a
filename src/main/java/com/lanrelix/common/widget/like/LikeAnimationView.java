/*
 * Hosts like animations over a fixed-size area. onShowLike queues likes that float up from the
 * bottom-right corner, onClickLike pops one at a tapped point, and double taps are reported
 * through OnDoubleClickListener. Each like is a LikeAnimation that invalidates this view every
 * frame and is painted by onDraw from the showLikes and clickLikes lists. Finished animations
 * return to freeLikes through their callbacks, and getLikeAnimation reuses them before creating
 * new ones. Floating likes start one per run of addShowLikes, which reposts itself on a Handler
 * until the queued count is used up.
 */
package com.lanrelix.common.widget.like;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lanrelix.common.R;

import java.util.ArrayList;
import java.util.List;

public class LikeAnimationView extends View {

    /**
     * Likes still waiting to start; each start uses up one.
     */
    private int showLikeCount, clickLikeCount;

    private int width, height;
    /**
     * Like size from attributes; 0 lets each animation use the drawable's intrinsic size.
     */
    private int likeWidth, likeHeight;

    private final Handler handler = new Handler();
    private final List<LikeAnimation> showLikes = new ArrayList<>();
    private final List<LikeAnimation> clickLikes = new ArrayList<>();
    /**
     * Finished animations kept for reuse; they keep the drawable they were created with.
     */
    private final List<LikeAnimation> freeLikes = new ArrayList<>();
    private Drawable drawable;

    private GestureDetector mGestureDetector;
    private OnDoubleClickListener onDoubleClickListener;

    public LikeAnimationView(Context context) {
        super(context);
        init(context, null);
    }

    public LikeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LikeAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public LikeAnimationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleClickListener != null)
                    onDoubleClickListener.onClick(LikeAnimationView.this, e.getX(), e.getY());
                // Returning true claims the double tap.
                return true;
            }
        });
        if (attrs != null) {
            TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.LikeAnimationView);
            drawable = types.getDrawable(R.styleable.LikeAnimationView_android_drawable);
            likeWidth = types.getDimensionPixelSize(R.styleable.LikeAnimationView_like_width, 0);
            likeHeight = types.getDimensionPixelSize(R.styleable.LikeAnimationView_like_height, 0);
            types.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an exact measure spec keeps its size; AT_MOST or UNSPECIFIED gives 0, so the layout
        // must pin this view's size.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY)
            width = MeasureSpec.getSize(widthMeasureSpec);
        else width = 0;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
            height = MeasureSpec.getSize(heightMeasureSpec);
        else height = 0;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (LikeAnimation animation : showLikes) animation.onDraw(canvas);
        // Click likes are drawn after floating ones, so they appear on top.
        for (LikeAnimation animation : clickLikes) animation.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // Returning true for every event keeps the stream coming so the detector can see both taps
        // of a double tap.
        return true;
    }

    private synchronized LikeAnimation getLikeAnimation() {
        // A new instance gets the view's current drawable, and pooled ones keep the drawable they
        // already had.
        if (freeLikes.isEmpty()) {
            LikeAnimation animation = new LikeAnimation(this);
            if (drawable != null)
                animation.setDrawable(drawable);
            return animation;
        }
        return freeLikes.remove(0);
    }

    public void onClickLike(float x, float y) {
        clickLikeCount++;
        // Also queues one floating like, which starts only when addShowLikes next runs from
        // onShowLike or a pending repost.
        showLikeCount++;
        addClickLike(x, y);
    }

    public void onShowLike(int count) {
        showLikeCount += count;
        addShowLikes();
    }

    private void addClickLike(float x, float y) {
        if (clickLikeCount > 0) {
            clickLikeCount--;
            LikeAnimation animation = getLikeAnimation();
            clickLikes.add(animation);
            animation.setAlpha(0xff);
            animation.setX(x);
            animation.setY(y);
            animation.setWidth(likeWidth);
            animation.setHeight(likeHeight);
            // 3000 is both the end value and the duration, so the click timeline runs in step with
            // milliseconds.
            animation.setValue(3000f);
            // When it finishes, the animation leaves the drawn list and returns to the pool.
            animation.setCallback(a -> {
                clickLikes.remove(a);
                freeLikes.add(a);
            });
            animation.startClickAnimator(3000);
        }
    }

    private final Runnable showLikeRunnable = this::addShowLikes;

    // Starts at most one floating like per call and reschedules itself while likes remain
    private void addShowLikes() {
        // Dropping any pending post first keeps a single scheduled runnable, however often
        // onShowLike is called.
        handler.removeCallbacks(showLikeRunnable);
        // At most 15 floating likes run at once; when that many are running, the count is kept and
        // retried 100 ms later.
        if (showLikeCount > 0 && showLikes.size() < 15) {
            showLikeCount--;
            LikeAnimation animation = getLikeAnimation();
            showLikes.add(animation);
            animation.setAlpha(0xff);
            animation.setWidth(likeWidth);
            animation.setHeight(likeHeight);
            // Bottom-right corner inside the padding; startShowAnimator shifts the icon so it ends
            // at this point.
            animation.setX(width - getPaddingEnd());
            animation.setY(height - getPaddingBottom());
            // Likes rise half the view height: a height of 800 px gives a 400 px climb.
            animation.setValue(height >> 1);
            animation.setCallback(a -> {
                showLikes.remove(a);
                freeLikes.add(a);
            });
            animation.startShowAnimator(3000);
        }
        // Example: onShowLike(3) with room starts one like now and the other two about 100 ms
        // apart.
        if (showLikeCount > 0) handler.postDelayed(showLikeRunnable, 100);
    }

    public void onDestroy() {
        // Drops the pending post and empties every list, so nothing more is queued and nothing
        // listed is drawn.
        handler.removeCallbacks(showLikeRunnable);
        freeLikes.clear();
        showLikes.clear();
        clickLikes.clear();
    }

    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        this.onDoubleClickListener = onDoubleClickListener;
    }

    public void setDrawable(Drawable drawable) {
        // Only affects animations created later, because pooled ones keep their drawable.
        this.drawable = drawable;
    }

    public interface OnDoubleClickListener {
        void onClick(LikeAnimationView v, float x, float y);
    }
}
