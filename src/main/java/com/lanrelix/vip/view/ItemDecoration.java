/*
 * Works out the spacing for each item and can paint it. getItemOffsets gives every item a bottom
 * gap and, in a grid, a left and right share of the column gap. onDraw calls getItemOffsets again
 * for each visible child and fills those same rectangles, so the painted areas match the reserved
 * space.
 */
package com.lanrelix.vip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表 / 网格的间隔：dividerWidth 是列与列之间的宽度，dividerHeight 是每行下方的高度（均为 dp）。
 * 网格中各列平分列间距，所以每列宽度相同；占满整行的项（如头部）不留左右间距。
 * 间隔区域用 color 填充，setOnlySetItemOffsetsButNoDraw(true) 时只留间距不绘制。
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final int mDividerWidth;
    private final int mDividerHeight;
    private final Paint mPaint;
    private boolean mOnlySetItemOffsetsButNoDraw;

    public ItemDecoration(Context context, int color, float dividerWidth, float dividerHeight) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are rounded to pixels once, here: 10 dp at density 3 becomes 30 px.
        mDividerWidth = (int) (dividerWidth * density + 0.5f);
        mDividerHeight = (int) (dividerHeight * density + 0.5f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setOnlySetItemOffsetsButNoDraw(boolean onlySetItemOffsetsButNoDraw) {
        mOnlySetItemOffsetsButNoDraw = onlySetItemOffsetsButNoDraw;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int left = 0;
        int right = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Layouts that are not grids, and children without grid layout params, get only the bottom
        // gap.
        if (layoutManager instanceof GridLayoutManager
                && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = lp.getSpanIndex();
            int spanSize = lp.getSpanSize();
            // Full-row items (spanSize equal to spanCount) and items with no assigned span index
            // get no side offsets.
            if (spanSize < spanCount && spanIndex >= 0) {
                // 例：2 列、间距 10 → 左列 (0, 5)，右列 (5, 0)
                left = spanIndex * mDividerWidth / spanCount;
                // Three columns with a 30 px gap: span indexes 0, 1 and 2 get (0, 20), (10, 10)
                // and (20, 0), so each column gives up 20 px and every gap between columns stays
                // 30.
                right = mDividerWidth - (spanIndex + spanSize) * mDividerWidth / spanCount;
            }
        }
        // There is no top offset, and the bottom gap follows every item, including those in the
        // last row.
        outRect.set(left, 0, right, mDividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A colour value of 0 (fully transparent) skips drawing, as does the offsets-only flag.
        if (mOnlySetItemOffsetsButNoDraw || mPaint.getColor() == 0) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            int l = child.getLeft();
            int t = child.getTop();
            int r = child.getRight();
            int b = child.getBottom();
            if (offsets.left > 0) {
                // The side strips reach down into the bottom gap, so the corners below the item
                // are filled as well.
                c.drawRect(l - offsets.left, t, l, b + offsets.bottom, mPaint);
            }
            if (offsets.right > 0) {
                c.drawRect(r, t, r + offsets.right, b + offsets.bottom, mPaint);
            }
            if (offsets.bottom > 0) {
                // The bottom strip covers only the child's width; the corners come from the side
                // strips.
                c.drawRect(l, b, r, b + offsets.bottom, mPaint);
            }
        }
    }
}
