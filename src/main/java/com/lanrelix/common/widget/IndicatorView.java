/*
 * Draws a centred row of filled dots showing a page position. The dot at index uses the selected
 * colour and the rest use the normal colour. The sizing setters compare the last measured width
 * with the width the dots need, then either request a new layout or just redraw. onMeasure stores
 * width and height in fields that onDraw reads to centre the row, and setSelected(int) only moves
 * the highlight.
 */
package com.lanrelix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图指示器
 */
public class IndicatorView extends View {

    private float radius = 10f;
    private final int gravity = 0;
    private int count = 3;
    private int index = 0;
    private float space = 10f;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    /**
     * When false, setCount hides the view for a count of one or fewer. The flag takes effect only
     * on the next setCount call.
     */
    private boolean isVisibleInOnePage = true;

    private Paint paint;
    /**
     * Last measured size, written by onMeasure and read by onDraw and by the setters' layout
     * check.
     */
    private int width, height;

    public IndicatorView(Context context) {
        super(context);
        init(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setVisibleInOnePage(boolean isVisibleInOnePage) {
        this.isVisibleInOnePage = isVisibleInOnePage;
    }

    public void setColor(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setSpace(float bwDistance) {
        this.space = bwDistance;
        // The needed width is 2*radius*count + (count-1)*space. With a radius of 10, a count of 3
        // and a space of 10 that is 80, so a view measured narrower than 80 is laid out again.
        if (width < 2 * radius * count + (count - 1) * space) {
            // 强制重布局
            requestLayout();
        } else {
            invalidate();
        }
    }

    public void setRadius(float radius) {
        this.radius = radius;
        if (width < 2 * radius * count + (count - 1) * space) {
            // 强制重布局
            requestLayout();
        } else {
            invalidate();
        }
    }

    public void setCount(int count) {
        this.count = count;
        if (!isVisibleInOnePage && count <= 1) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }
        if (width < 2 * radius * count + (count - 1) * space) {
            // 强制重布局
            requestLayout();
        } else {
            invalidate();
        }
    }

    /**
     * An overload taking a position, separate from View.setSelected(boolean). An index outside
     * 0..count-1 leaves every dot in the normal colour.
     */
    public void setSelected(int index) {
        this.index = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int widthSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthSpec);
        int specSize = MeasureSpec.getSize(widthSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Without an exact size the view wraps the dots. AT_MOST is handled like UNSPECIFIED,
            // so the parent's limit is not applied.
            result = (int) (2 * radius * count + (count - 1) * space);
        }
        return result;
    }

    private int measureHeight(int heightSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(heightSpec);
        int specSize = MeasureSpec.getSize(heightSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Wraps one dot's diameter, e.g. 20 for a radius of 10.
            result = (int) (2 * radius);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //将所有点的区域转换为矩形
        float rectWidth = 2 * radius * count + (count - 1) * space;
        float rectHeight = 2 * radius;
        // Centres the row inside the view. With a width of 100 and a row of 80, the row starts at
        // 10.
        int rectLeft = (int) ((width - rectWidth) / 2);
        int rectTop = (int) ((height - rectHeight) / 2);

        for (int i = 0; i < count; i++) {
            //绘制实心圆点
            if (i == index) {
                paint.setColor(selectedColor);
            } else {
                paint.setColor(normalColor);
            }
            // Centre of dot i. With rectLeft 0, a radius of 10 and a space of 10, the dots land at
            // x = 10, 40 and 70.
            float leftX = rectLeft + (2 * i + 1) * radius + i * space;
            float leftY = rectTop + radius;
            canvas.drawCircle(leftX, leftY, radius, paint);
        }
    }
}
