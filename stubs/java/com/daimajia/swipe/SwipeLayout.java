/*
 * Drags a single surface view to reveal one bottom view at the right edge; unlike the library's
 * SwipeLayout, which has a DragEdge enum with Left, Top, Right and Bottom edges, this stub has no
 * edge setting.
 */
package com.daimajia.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidSwipeLayout's SwipeLayout (the served one is built on the old support library): a FrameLayout
 * whose first child is the bottom view, laid at the right edge, and whose last child is the surface. Dragging the
 * surface to the left reveals the bottom view; released past half of it (or flung) the layout opens, else closes.
 * In LayDown mode the bottom view stays put under the surface; in PullOut mode it slides in with the surface.
 * A tap on the surface of an open layout closes it.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LayDown,
        PullOut
    }

    public enum Status {
        Middle,
        Open,
        Close
    }

    /**
     * The library's SwipeListener also declares onUpdate and onHandRelease, which this stub's
     * interface leaves out, so only these four callbacks are ever made.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private static final long ANIMATION_MS = 200;

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private final int minFlingVelocity;

    private boolean swipeEnabled = true;
    private ShowMode showMode = ShowMode.PullOut;
    private Status status = Status.Close;

    /** Translation of the surface: 0 closed, -width of the bottom view open. */
    private float offset;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void addSwipeListener(SwipeListener listener) {
        if (listener != null) {
            swipeListeners.add(listener);
        }
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public Status getOpenStatus() {
        return status;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        if (!isLaidOut()) {
            // Not laid out yet: onLayout moves the surface once the bottom view has its width.
            status = Status.Open;
            return;
        }
        moveTo(-getDragDistance(), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        if (!isLaidOut()) {
            status = Status.Close;
            offset = 0;
            applyOffset();
            return;
        }
        moveTo(0, smooth);
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int width = bottomView.getMeasuredWidth();
            int r = right - left - getPaddingRight();
            bottomView.layout(r - width, bottomView.getTop(), r, bottomView.getBottom());
        }
        if (status == Status.Open) {
            offset = -getDragDistance();
        }
        applyOffset();
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        View bottomView = getBottomView();
        if (bottomView != null) {
            bottomView.setTranslationX(showMode == ShowMode.PullOut ? getDragDistance() + offset : 0);
        }
    }

    private void setOffset(float value) {
        float previous = offset;
        offset = Math.max(-getDragDistance(), Math.min(0, value));
        if (previous == 0 && offset != 0) {
            status = Status.Middle;
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onStartOpen(this);
            }
        } else if (previous == -getDragDistance() && offset != previous) {
            status = Status.Middle;
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onStartClose(this);
            }
        }
        applyOffset();
    }

    private void moveTo(float target, boolean smooth) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!smooth || offset == target) {
            setOffset(target);
            settle();
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(animation -> setOffset((Float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    animator = null;
                    setOffset(target);
                    settle();
                }
            }
        });
        animator.start();
    }

    /** Reports the state reached at the end of a move. */
    private void settle() {
        Status reached;
        if (offset == 0) {
            reached = Status.Close;
        } else if (offset == -getDragDistance()) {
            reached = Status.Open;
        } else {
            reached = Status.Middle;
        }
        Status previous = status;
        status = reached;
        if (reached == previous && reached != Status.Middle) {
            return;
        }
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (reached == Status.Open) {
                listener.onOpen(this);
            } else if (reached == Status.Close) {
                listener.onClose(this);
            }
        }
    }

    private boolean isOnSurface(MotionEvent ev) {
        View surface = getSurfaceView();
        if (surface == null) {
            return false;
        }
        float x = ev.getX() - surface.getTranslationX();
        return x >= surface.getLeft() && x < surface.getRight()
                && ev.getY() >= surface.getTop() && ev.getY() < surface.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getBottomView() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // A tap on the surface of an open layout closes it instead of clicking the surface.
                return status != Status.Close && isOnSurface(ev);
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                return checkDragStart(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getBottomView() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (dragging || checkDragStart(ev)) {
                    setOffset(startOffset + ev.getX() - downX);
                }
                return true;
            case MotionEvent.ACTION_UP:
                trackVelocity(ev);
                finishTouch(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishTouch(false);
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        downX = ev.getX();
        downY = ev.getY();
        startOffset = offset;
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
    }

    private boolean checkDragStart(MotionEvent ev) {
        if (dragging) {
            return true;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            downX = ev.getX();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    private void finishTouch(boolean up) {
        float velocity = 0;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            velocity = velocityTracker.getXVelocity();
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (dragging) {
            dragging = false;
            if (velocity <= -minFlingVelocity) {
                open();
            } else if (velocity >= minFlingVelocity) {
                close();
            } else if (-offset > getDragDistance() / 2f) {
                open();
            } else {
                close();
            }
        } else if (up && status != Status.Close) {
            close();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            setOffset(status == Status.Open ? -getDragDistance() : 0);
        }
        super.onDetachedFromWindow();
    }
}
