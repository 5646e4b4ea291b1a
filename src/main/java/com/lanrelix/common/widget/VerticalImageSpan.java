/*
 * An ImageSpan that centres its drawable vertically on the text line, both when reporting its size
 * and when drawing it.
 */
package com.lanrelix.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 用来让图片相对于文字位置居中的工具类
 */
public class VerticalImageSpan extends ImageSpan {

    private Drawable drawable;

    public VerticalImageSpan(@NonNull Drawable drawable) {
        super(drawable);
        this.drawable = drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable d = getDrawable();
        // Falls back to the drawable passed to the constructor when getDrawable returns null.
        Rect rect = d == null ? drawable.getBounds() : d.getBounds();

        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            int fontHeight = fm.bottom - fm.top;
            int drawableHeight = rect.bottom - rect.top;
            int textQuarter = fontHeight / 4;
            int drawableHalf = drawableHeight / 2;
            // Makes the line's extent equal to the drawable height, shifted up by a quarter of the
            // font height. A 40 pixel font and a 30 pixel drawable give an ascent of -25 and a
            // descent of 5.
            fontMetricsInt.top = fontMetricsInt.ascent = -((drawableHalf + textQuarter));
            fontMetricsInt.bottom = fontMetricsInt.descent = drawableHalf - textQuarter;
        }

        // The width reported is the right edge of the bounds, which equals the width when the
        // bounds start at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        // Centres the drawable in the line box. A top of 0, a bottom of 60 and a 30 pixel tall
        // drawable give an offset of 15.
        int transY = ((bottom - top) - d.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
