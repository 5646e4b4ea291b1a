/*
 * Draws horizontal divider lines under RecyclerView rows. hasLine decides per row whether it gets
 * a line. getItemOffsets reserves lineHeight pixels below such a row, and onDraw paints a
 * rectangle of that height into the same gap, so both use the same check and stay in step. The
 * side insets come from the constructor or setPadding.
 */
package com.lanrelix.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal divider lines for a vertical RecyclerView: a line of lineHeight px in lineColor,
 * inset by the left and right padding.
 */
public class HLineItemDecoration extends RecyclerView.ItemDecoration {

    public enum LineType {
        /**
         * 只画在两项之间：最后一项下面没有线
         */
        Center
    }

    /**
     * Line thickness in pixels, and also the height of the gap reserved below each lined row.
     */
    private final int lineHeight;
    private final LineType lineType;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int paddingLeft;
    private int paddingRight;

    public HLineItemDecoration(int lineHeight, int lineColor, LineType lineType) {
        this(lineHeight, lineColor, 0, lineType);
    }

    /**
     * @param padding the same inset on both sides
     */
    public HLineItemDecoration(int lineHeight, int lineColor, int padding, LineType lineType) {
        this.lineHeight = lineHeight;
        this.lineType = lineType;
        this.paddingLeft = padding;
        this.paddingRight = padding;
        paint.setColor(lineColor);
    }

    /**
     * Only onDraw reads the insets, and nothing here asks for a redraw, so new values show at the
     * next draw of the list.
     */
    public void setPadding(int left, int right) {
        this.paddingLeft = left;
        this.paddingRight = right;
    }

    private boolean hasLine(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // A list without an adapter counts as having zero items.
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // Rows being removed or not yet bound report NO_POSITION and get no line. With Center and
        // 5 items, positions 0 to 3 get a line and 4 does not. With a null lineType, every bound
        // row gets one.
        return position != RecyclerView.NO_POSITION && (lineType != LineType.Center || position < count - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasLine(view, parent) ? lineHeight : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + paddingLeft;
        // The line spans the list's inner width minus the insets: width 1080, no list padding and
        // insets of 16 give left 16 and right 1064.
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent)) {
                // Starts below the child's bottom margin and adds translationY, so the line moves
                // with its row during item animations.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                        + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + lineHeight, paint);
            }
        }
    }
}
