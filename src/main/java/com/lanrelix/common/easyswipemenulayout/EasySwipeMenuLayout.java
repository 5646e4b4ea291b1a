/*
 * The content is measured at the full row width, and each menu at its own width and the content's
 * height. Both menus are laid out outside the row and revealed by scrolling the whole layout: a
 * positive scrollX shows the right menu, a negative one the left. onInterceptTouchEvent takes over
 * a gesture once the finger has moved past the touch slop sideways. onTouchEvent then follows the
 * finger within the limits set by clamp, and on release settle starts a Scroller animation that
 * computeScroll steps each frame. downX, lastX and isSwiping are shared by both touch methods.
 */
package com.lanrelix.common.easyswipemenulayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.lanrelix.common.R;

/**
 * A row that slides sideways to show a menu: the content view fills the row, the right menu
 * (app:rightMenuView) waits beyond its right edge and the left menu (app:leftMenuView) beyond its
 * left edge. Swiping left shows the right menu (app:canLeftSwipe), swiping right the left menu
 * (app:canRightSwipe). On release the menu opens when it was pulled out further than
 * app:fraction of its width, otherwise the row slides back.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * Child ids read once from the attributes, NO_ID when unset; the views are looked up in
     * onFinishInflate.
     */
    private final int contentViewId;
    private final int leftMenuViewId;
    private final int rightMenuViewId;
    private final boolean canLeftSwipe;
    private final boolean canRightSwipe;
    /**
     * The share of a menu's width it must be pulled out before release opens it; the default is
     * 0.3.
     */
    private final float fraction;
    /**
     * A sideways move of more pixels than this from the down point counts as a swipe.
     */
    private final int touchSlop;
    private final Scroller scroller;

    private View contentView;
    private View leftMenuView;
    private View rightMenuView;
    private float downX;
    /**
     * X of the previous event; each move scrolls by the difference from this, not from downX.
     */
    private float lastX;
    private boolean isSwiping;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EasySwipeMenuLayout, defStyleAttr, 0);
        contentViewId = ta.getResourceId(R.styleable.EasySwipeMenuLayout_contentView, View.NO_ID);
        leftMenuViewId = ta.getResourceId(R.styleable.EasySwipeMenuLayout_leftMenuView, View.NO_ID);
        rightMenuViewId = ta.getResourceId(R.styleable.EasySwipeMenuLayout_rightMenuView, View.NO_ID);
        canLeftSwipe = ta.getBoolean(R.styleable.EasySwipeMenuLayout_canLeftSwipe, true);
        canRightSwipe = ta.getBoolean(R.styleable.EasySwipeMenuLayout_canRightSwipe, true);
        fraction = ta.getFloat(R.styleable.EasySwipeMenuLayout_fraction, 0.3f);
        ta.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // An unset id finds no view and leaves the field null, so that menu is treated as absent.
        contentView = findViewById(contentViewId);
        leftMenuView = findViewById(leftMenuViewId);
        rightMenuView = findViewById(rightMenuViewId);
        // Without an app:contentView the first child is the content.
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (contentView != null) {
            // The content gets exactly the row's width; its height follows the parent's height
            // spec.
            measureChild(contentView, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = contentView.getMeasuredHeight();
        }
        // Both menus are forced to the content's height, while their width is left unspecified so
        // they take the width they ask for.
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (View menu : new View[]{leftMenuView, rightMenuView}) {
            if (menu != null) {
                measureChild(menu, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeight);
            }
        }
        // The layout's own size leaves out the menus, which hang outside it.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (contentView != null) {
            contentView.layout(0, 0, width, height);
        }
        if (rightMenuView != null) {
            // The right menu starts at x = width, so it stays off-screen until scrollX is above 0.
            rightMenuView.layout(width, 0, width + rightMenuView.getMeasuredWidth(), height);
        }
        if (leftMenuView != null) {
            // The left menu ends at x = 0 and shows only when scrollX is below 0.
            leftMenuView.layout(-leftMenuView.getMeasuredWidth(), 0, 0, height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                isSwiping = false;
                // A touch during a settle animation jumps straight to that animation's end before
                // the new gesture starts.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    scrollTo(scroller.getFinalX(), 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the horizontal distance is checked, so a vertical move of any size never
                // starts a swipe.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    isSwiping = true;
                    // Once swiping, this stops a scrolling parent from taking the rest of the
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Returning true sends the later events to onTouchEvent, and the child that had the touch
        // gets ACTION_CANCEL.
        return isSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down event reaches here only when no child took it; returning true keeps the
                // rest of the gesture here.
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX: lastX 300 and x 280 add 20, then clamp
                // limits the result.
                scrollTo(clamp(getScrollX() + (int) (lastX - ev.getX())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                isSwiping = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private int clamp(int scrollX) {
        // A right menu of width 200 with canLeftSwipe gives max 200. If that swipe is disabled or
        // the menu is missing, the limit is 0 and no scroll that way is possible.
        int max = canLeftSwipe && rightMenuView != null ? rightMenuView.getMeasuredWidth() : 0;
        int min = canRightSwipe && leftMenuView != null ? -leftMenuView.getMeasuredWidth() : 0;
        return Math.max(min, Math.min(max, scrollX));
    }

    private void settle() {
        int scrollX = getScrollX();
        int target = 0;
        // For a 200 px menu and fraction 0.3 the threshold is 60: releasing at 61 opens to 200,
        // while releasing at 60 slides back to 0.
        if (scrollX > 0 && rightMenuView != null && scrollX > rightMenuView.getMeasuredWidth() * fraction) {
            target = rightMenuView.getMeasuredWidth();
        } else if (scrollX < 0 && leftMenuView != null && -scrollX > leftMenuView.getMeasuredWidth() * fraction) {
            target = -leftMenuView.getMeasuredWidth();
        }
        // Uses the Scroller's default duration. If scrollX already equals the target, the distance
        // is 0 and nothing moves.
        scroller.startScroll(scrollX, 0, target - scrollX, 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Returns true while the animation runs; invalidate asks for another frame, which calls
        // this again.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
