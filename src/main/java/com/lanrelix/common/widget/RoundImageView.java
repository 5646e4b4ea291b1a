/*
 * Draws its image clipped to a rounded rectangle or a circle, and can stroke a border on top.
 * Before the image is drawn, onDraw builds a clip path from radius or isCircle. After the image,
 * it draws the border with borderPaint, either rounded by borderRadius or as a circle. The
 * attributes are read once in init, and only radius can be changed afterwards, through setRadius.
 */
package com.lanrelix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lanrelix.common.R;

/**
 * 圆角图片
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Corner radius of the image clip. A value of 0 disables clipping unless isCircle is set.
     */
    private float radius = 0;
    /**
     * Corner radius of the drawn border, separate from the clip radius. A value of 0 disables the
     * border in rectangle mode.
     */
    private float borderRadius = 0;
    private float borderWidth = 0;
    private int borderColor = 0;
    private boolean isCircle = false;
    /**
     * The paths are reused across draws and reset on each draw.
     */
    private final Path path = new Path();
    private final Path border = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public RoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            radius = ta.getDimension(R.styleable.RoundImageView_android_radius, 0);
            isCircle = ta.getBoolean(R.styleable.RoundImageView_is_circle, false);
            borderRadius = ta.getDimension(R.styleable.RoundImageView_border_radius, 0);
            borderWidth = ta.getDimension(R.styleable.RoundImageView_border_width, 0);
            borderColor = ta.getColor(R.styleable.RoundImageView_border_color, 0);
            ta.recycle();
        }
        // Circle mode forces CENTER_CROP, so the image fills the whole view before it is clipped
        // to the circle.
        if (isCircle) {
            this.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    /**
     * Works from any thread: it calls invalidate on the main thread and postInvalidate elsewhere.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping happens before super.onDraw, so the image is drawn only inside the path.
        if (radius > 0 || isCircle) {
            int pl = getPaddingStart(), pt = getPaddingTop();
            int pr = getPaddingEnd(), pb = getPaddingBottom();
            path.reset();
            if (isCircle) {
                int ltx = getWidth() >> 1;
                int lty = getHeight() >> 1;
                // The radius is half the smaller padded side minus half the border width. A 100x80
                // view with no padding and a border of 4 gives min(50, 40) - 2 = 38. The centre
                // uses the full view size.
                float r = Math.min((getWidth() - pl - pr) >> 1, (getHeight() - pt - pb) >> 1) - borderWidth / 2;
                path.addCircle(ltx, lty, r, Path.Direction.CW);
            } else {
                // The clip rectangle is inset by the full border width from the padded left, top
                // and right edges. Its corners use radius plus half the border width.
                float left = pl + borderWidth;
                float top = pt + borderWidth;
                float right = getWidth() - pr - borderWidth;
                float bottom = getHeight() - pb;
                float xr = radius + borderWidth / 2;
                float yr = radius + borderWidth / 2;
                path.addRoundRect(left, top, right, bottom - borderWidth, xr, yr, Path.Direction.CW);
            }
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
        // The border is drawn after the image, so it sits on top of it.
        if (borderRadius > 0 || isCircle) {
            border.reset();
            if (isCircle) {
                int pl = getPaddingStart(), pt = getPaddingTop();
                int pr = getPaddingEnd(), pb = getPaddingBottom();
                int ltx = getWidth() >> 1;
                int lty = getHeight() >> 1;
                float r = Math.min((getWidth() - pl - pr) >> 1, (getHeight() - pt - pb) >> 1) - borderWidth / 2;
                canvas.drawCircle(ltx, lty, r, borderPaint);
            } else {
                // The border is inset by half the stroke width because a stroke is centred on its
                // path. A 4 pixel border on a 100 pixel wide view with no padding runs from 2 to
                // 98, which keeps the whole stroke inside the view.
                float offset = borderWidth / 2;
                int pl = getPaddingStart(), pt = getPaddingTop();
                int pr = getPaddingEnd(), pb = getPaddingBottom();
                float left = pl + offset;
                float top = pt + offset;
                float right = getWidth() - pr - offset;
                float bottom = getHeight() - pb - offset;
                float xr = borderRadius;
                float yr = borderRadius;
                border.addRoundRect(left, top, right, bottom, xr, yr, Path.Direction.CW);
                canvas.drawPath(border, borderPaint);
            }
        }
    }
}
