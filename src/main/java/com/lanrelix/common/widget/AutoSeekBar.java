/*
 * Draws a horizontal seek bar with whole-number steps from minProgress to maxProgress, each step
 * progressWidth pixels apart, and moves it by touch. Measurement stores the paddings, width and
 * height, and in exact-width mode recomputes progressWidth, so drawing and touch read values the
 * last measure pass left behind. Drawing runs in a fixed order: a background track, a filled
 * segment from centerProgress to progress, optional dots at node values, then a thumb circle or
 * drawable with a text label centred on it. Touch turns finger distance from the thumb centre into
 * whole steps and reports through OnProgressListener before storing the new progress.
 */
package com.lanrelix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lanrelix.common.R;

import java.text.MessageFormat;

public class AutoSeekBar extends View {

    private Context context;

    /**
     * 上下左右的padding
     */
    private float paddingLeft, paddingTop, paddingRight, paddingBottom;

    /**
     * 进度条高度，实心圆半径
     */
    private int progressHeight, progressRadius;

    /**
     * 空心圆半径
     */
    private int progressThumbRadius;
    /**
     * 小圆点
     */
    private int[] values;
    /**
     * Radius for each dot, matched by index to values; init discards both arrays unless they parse
     * and have equal length.
     */
    private int[] valueRadius;

    /**
     * 进度条宽度
     */
    private float progressWidth;

    /**
     * 起始进度，最大进度，总进度（需要重绘）
     */
    private int minProgress, maxProgress, totalProgress, centerProgress;

    /**
     * 当前进度
     */
    private int progress;

    /**
     * 进度条颜色
     */
    private int progressColor = Color.BLACK;

    /**
     * 进度条背景颜色
     */
    private int progressBackgroundColor = Color.GRAY;
    /**
     * 进度条上圆形颜色
     */
    private int thumbColor = Color.BLACK;
    /**
     * Colour of the outer circle drawn behind the thumb; it is only used when no thumbDrawable is
     * set and outThumbStyle allows the ring.
     */
    private int thumbOutColor = Color.BLACK;
    private Paint.Style thumbStyle = Paint.Style.STROKE;
    private Paint.Style thumbOutStyle = Paint.Style.STROKE;
    /**
     * Stroke width used for both the outer ring and the inner thumb circle; the ring radius also
     * grows by half of it.
     */
    private int thumbStrokeWidth = 0;

    /**
     * 字体大小
     */
    private int textSize;

    /**
     * 字体间距
     */
    private float textMargin;

    /**
     * 字体颜色
     */
    private int textColor = Color.BLACK;

    /**
     * When set, it replaces both thumb circles and is drawn in a square of side 2 *
     * progressThumbRadius centred on the thumb.
     */
    private Drawable thumbDrawable;
    /**
     * 进度条高宽（需要重绘）
     */
    private int width,
            height;
    /**
     * 画笔
     */
    private Paint paint, textPaint;
    /**
     * Refreshed by setTextSize and at the end of every onDraw, so it follows the last size the
     * label was drawn with.
     */
    private Paint.FontMetrics fontMetrics;

    private OnProgressListener listener;
    private OnShowProgressChangedListener showProgressChangedListener;
    /**
     * ACTION_MOVE only moves progress once ACTION_DOWN has set this, and UP or CANCEL only send
     * onStopTouch when it is true.
     */
    private boolean isDrag = false;

    //描边样式
    private int outThumbStyle = 0;

    /**
     * MessageFormat pattern that gets progress as its argument; when empty, onDraw falls back to
     * the progress number followed by a degree sign.
     */
    private String progressFormat;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; with outThumbStyle 1 the outer ring
     * is drawn only during this time.
     */
    private boolean isOnTouching = false;

    public AutoSeekBar(Context context) {
        this(context, null);
    }

    public AutoSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    private Typeface typeface = Typeface.DEFAULT;
    /**
     * When false, onDraw shrinks the label until it fits inside the thumb.
     */
    private boolean isForce = false; //是否强制显示全部文字内容

    /**
     * Sets pixel defaults converted from dp and sp first, so that any XML attribute that is absent
     * keeps them.
     */
    private void init(final Context context, AttributeSet attrs) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        progressHeight = dp2px(context, 2);
        progressWidth = dp2px(context, 10);
        progressThumbRadius = dp2px(context, 14);
        // Paddings and text size share the same 14sp default; measureWidth later recomputes both
        // paddings from 14sp plus the view's own padding.
        paddingLeft = paddingRight = textSize = sp2px(context, 14);
        paddingTop = paddingBottom = 0;
        progressRadius = progressHeight / 2;
        maxProgress = 100;
        minProgress = 0;
        centerProgress = 0;
        progress = 0;
        textMargin = 0;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoSeekBar);
            typeface = Typeface.defaultFromStyle(a.getInt(R.styleable.AutoSeekBar_android_textStyle, Typeface.NORMAL));
            thumbDrawable = a.getDrawable(R.styleable.AutoSeekBar_thumb_drawable);
            progress = a.getInt(R.styleable.AutoSeekBar_android_progress, 0);
            maxProgress = a.getInt(R.styleable.AutoSeekBar_android_max, 100);
            minProgress = a.getInt(R.styleable.AutoSeekBar_android_min, 0);
            totalProgress = maxProgress - minProgress + 1;
            centerProgress = a.getInt(R.styleable.AutoSeekBar_center, 0);

            textColor = a.getColor(R.styleable.AutoSeekBar_android_textColor, Color.BLACK);
            textSize = a.getDimensionPixelSize(R.styleable.AutoSeekBar_android_textSize, textSize);
            progressColor = a.getColor(R.styleable.AutoSeekBar_progress_color, Color.BLACK);
            progressBackgroundColor = a.getColor(R.styleable.AutoSeekBar_progress_background_color, Color.GRAY);
            progressThumbRadius = a.getDimensionPixelSize(R.styleable.AutoSeekBar_thumb_radius, progressThumbRadius);
            progressHeight = a.getDimensionPixelSize(R.styleable.AutoSeekBar_progress_height, progressHeight);

            progressWidth = a.getDimension(R.styleable.AutoSeekBar_progress_width, progressWidth);
            // Radius defaults to half the height, and height is raised to at least twice the
            // radius, e.g. height 2 px with radius 3 px gives height 6 px.
            progressRadius = a.getDimensionPixelSize(R.styleable.AutoSeekBar_progress_radius, progressHeight / 2);
            progressHeight = Math.max(progressHeight, progressRadius * 2);

            outThumbStyle = a.getInt(R.styleable.AutoSeekBar_thumb_out_mode, 0);
            // Style codes map 0 to FILL, 1 to STROKE and any other value to FILL_AND_STROKE; an
            // absent attribute gives 1.
            int styleType = a.getInt(R.styleable.AutoSeekBar_thumb_style, 1);
            thumbStyle = styleType == 0 ? Paint.Style.FILL
                    : styleType == 1 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE;
            styleType = a.getInt(R.styleable.AutoSeekBar_thumb_out_style, 1);
            thumbOutStyle = styleType == 0 ? Paint.Style.FILL
                    : styleType == 1 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE;

            thumbStrokeWidth = a.getDimensionPixelSize(R.styleable.AutoSeekBar_thumb_stroke, thumbStrokeWidth);
            thumbColor = a.getColor(R.styleable.AutoSeekBar_thumb_color, Color.BLACK);
            thumbOutColor = a.getColor(R.styleable.AutoSeekBar_thumb_out_color, Color.BLACK);
            progressFormat = a.getString(R.styleable.AutoSeekBar_progress_format);

            String valuesStr = a.getString(R.styleable.AutoSeekBar_progress_values);
            String valueRadiusStr = a.getString(R.styleable.AutoSeekBar_progress_values_radius);
            if (!TextUtils.isEmpty(valuesStr)) {
                // Entries are split on commas and parsed without trimming, so a list like "0, 50"
                // fails on " 50" and the whole array becomes null.
                String[] values = valuesStr.split(",");
                this.values = new int[values.length];
                for (int i = 0; i < values.length; i++) {
                    String v = values[i];
                    try {
                        this.values[i] = Integer.parseInt(v);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.values = null;
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(valueRadiusStr)) {
                String[] values = valueRadiusStr.split(",");
                this.valueRadius = new int[values.length];
                for (int i = 0; i < values.length; i++) {
                    String v = values[i];
                    try {
                        this.valueRadius[i] = Integer.parseInt(v);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.valueRadius = null;
                        break;
                    }
                }
            }
            // Both arrays are kept only as a matched pair, e.g. values "0,50,100" with radii "4,4"
            // leaves both null and no dots are drawn.
            if (this.values == null || this.valueRadius == null || this.values.length != this.valueRadius.length) {
                this.valueRadius = null;
                this.values = null;
            }
            a.recycle();
        }
        // Step count includes both ends, e.g. min 0 and max 100 give 101; this runs whether or not
        // attributes were given.
        totalProgress = maxProgress - minProgress + 1;
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);
    }

    public int getOutThumbStyle() {
        return outThumbStyle;
    }

    public void setOutThumbStyle(int outThumbStyle) {
        this.outThumbStyle = outThumbStyle;
    }

    /**
     * Takes the array as passed with no length check against valueRadius; getValueRadius covers a
     * shorter radius array.
     */
    public void setValues(int... values) {
        this.values = values;
    }

    public void setValueRadius(int... valueRadius) {
        this.valueRadius = valueRadius;
    }

    /**
     * Null radii fall back to the thumb radius, and an index past the end reuses the last entry,
     * e.g. radii {3, 5} at index 4 gives 5.
     */
    private int getValueRadius(int idx) {
        if (valueRadius == null) {
            return progressThumbRadius;
        }
        if (valueRadius.length > idx) {
            return valueRadius[idx];
        }
        return valueRadius[valueRadius.length - 1];
    }

    /**
     * Updates fontMetrics along with the paint so that it matches the new size.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        fontMetrics = textPaint.getFontMetrics();
        invalidate();
    }

    public void setTextMargin(float textMargin) {
        this.textMargin = textMargin;
        invalidate();
    }

    /**
     * Only stored here; onDraw copies textColor onto the paint before drawing the text.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public int getThumbOutColor() {
        return thumbOutColor;
    }

    public void setThumbOutColor(int thumbOutColor) {
        this.thumbOutColor = thumbOutColor;
    }

    public Paint.Style getThumbOutStyle() {
        return thumbOutStyle;
    }

    public void setThumbOutStyle(Paint.Style thumbOutStyle) {
        this.thumbOutStyle = thumbOutStyle;
    }

    public Paint.Style getThumbStyle() {
        return thumbStyle;
    }

    public void setThumbStyle(Paint.Style thumbStyle) {
        this.thumbStyle = thumbStyle;
    }

    public int getThumbStrokeWidth() {
        return thumbStrokeWidth;
    }

    public void setThumbStrokeWidth(int thumbStrokeWidth) {
        this.thumbStrokeWidth = thumbStrokeWidth;
    }

    /**
     * Does not recompute totalProgress or request layout; setSeekBar does both when the range
     * changes.
     */
    public void setMinProgress(int min) {
        this.minProgress = min;
    }

    public void setMaxProgress(int max) {
        this.maxProgress = max;
    }

    /**
     * Also moves the current progress onto the centre, which is where the filled segment starts.
     */
    public void setCenterProgress(int center) {
        this.centerProgress = center;
        this.progress = center;
    }

    public void setTotalProgress(int total) {
        this.totalProgress = total;
    }

    public int getCenterProgress() {
        return centerProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getMinProgress() {
        return minProgress;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    public int getProgressHeight() {
        return progressHeight;
    }

    public int getProgressRadius() {
        return progressRadius;
    }

    public float getProgressWidth() {
        return progressWidth;
    }

    public int getProgressThumbRadius() {
        return progressThumbRadius;
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getThumbColor() {
        return thumbColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * A label shown while progress sits exactly on a node value is 2sp larger than textSize.
     */
    public int getTextSize(int curProgress) {
        //停留在节点处时字体稍大
        if (values != null) {
            for (int value : values) {
                if (value == curProgress) {
                    return textSize + sp2px(context, 2);
                }
            }
        }
        return textSize;
    }

    public float getTextMargin() {
        return textMargin;
    }

    public void setProgress(int progress) {
        setProgress(progress, true);
    }

    /**
     * Values outside minProgress..maxProgress are silently ignored, e.g. with max 100,
     * setProgress(101) changes nothing. The callback goes to onStopTouch, not onProgressChanged.
     */
    public void setProgress(int progress, boolean callback) {
        if (progress < minProgress || progress > maxProgress) {
            return;
        }
        this.progress = progress;
        if (listener != null && callback) {
            listener.onStopTouch(progress);
        }
        invalidate();
    }

    /**
     * Height is halved into a radius and doubled back, so an odd height rounds down, e.g. 5
     * becomes radius 2 and height 4.
     */
    public void setProgressHeight(int height) {
        setProgressRadius(height / 2);
    }

    public void setProgressRadius(int radius) {
        this.progressHeight = radius * 2;
        this.progressRadius = radius;
        requestLayout();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
        invalidate();
    }

    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        invalidate();
    }

    public void setThumbRadius(int thumbRadius) {
        this.progressThumbRadius = thumbRadius;
        requestLayout();
    }

    public void setInCenter(boolean isCenter) {
        invalidate();
    }

    /**
     * Total is the inclusive step count, e.g. max 10 and min 0 give 11.
     */
    public void setSeekBar(int max, int min, int center) {
        setSeekBar(max, min, max - min + 1, center);
    }

    /**
     * Progress is set to 0 first, but setCenterProgress then overwrites it, so afterwards progress
     * equals center.
     */
    public void setSeekBar(int max, int min, int total, int center) {
        this.progress = 0;
        setMaxProgress(max);
        setMinProgress(min);
        setCenterProgress(center);
        setTotalProgress(total);
        requestLayout();
    }

    /**
     * The listener receives the old progress and the centre before progress jumps back to the
     * centre.
     */
    public void reset(boolean callback) {
        if (callback && listener != null) {
            listener.onProgressChanged(progress, centerProgress);
        }
        progress = centerProgress;
        invalidate();
    }

    public void setShowProgressChangedListener(OnShowProgressChangedListener listener) {
        this.showProgressChangedListener = listener;
    }

    public void setListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
        requestLayout();
    }

    /**
     * Returns the x offset of a progress value from paddingLeft, with the first step pushed in by
     * one thumb radius, e.g. min 0, step 10, thumb radius 14 and progress 5 give 64.
     */
    private float getProgressWidth(int absProgress) {
        return (absProgress - minProgress) * progressWidth + progressThumbRadius;
    }

    //视图大小测量
    private int measureWidth(int measureSpec) {
        // In AT_MOST and UNSPECIFIED modes the spec size is replaced by paddings plus
        // totalProgress * progressWidth.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        paddingLeft = sp2px(context, 14) + getPaddingLeft();
        paddingRight = sp2px(context, 14) + getPaddingRight();
        int min = (int) (paddingLeft + paddingRight + totalProgress * progressWidth);
        switch (specMode) {
            case MeasureSpec.AT_MOST: {
                specSize = min;
                break;
            }
            case MeasureSpec.EXACTLY: {
                // Exact widths change the step size instead, e.g. 1000 px wide, paddings 42 + 42,
                // thumb radius 42 and 101 steps give (1000 - 84 - 84) / 100 = 8.32 px per step.
                progressWidth = (specSize - paddingLeft - paddingRight - progressThumbRadius * 2) / (totalProgress - 1);
                break;
            }
            default: {
                specSize = min;
            }
        }
        width = specSize;
        return specSize;
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Paddings are rebuilt from the view padding on every measure pass, so earlier centring
        // offsets do not add up.
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        int min = (int) (paddingTop + paddingBottom + progressThumbRadius * 2);

        switch (specMode) {
            case MeasureSpec.AT_MOST: {
                specSize = min;
                break;
            }
            case MeasureSpec.EXACTLY: {
                // Height beyond the thumb diameter is split evenly between top and bottom padding,
                // e.g. 120 px with radius 42 adds 18 px to each.
                float average = (specSize - progressThumbRadius * 2) / 2f;
                paddingTop += average;
                paddingBottom += average;
                break;
            }
            default: {
                specSize = min;
            }
        }
        // The stored height, which onDraw halves to find the centre line, and the returned height
        // are both 2 px more than the computed size, even in EXACTLY mode.
        height = specSize + 2;
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass result is replaced right away by setMeasuredDimension, which also fills
        // the width, height and padding fields used by onDraw.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(
                measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec)
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = "";

        // Listener text has precedence; a null or empty return falls back to progressFormat or the
        // default label.
        if (showProgressChangedListener != null) {
            text = showProgressChangedListener.onProgressChanged(progress);
        }
        if (TextUtils.isEmpty(text)) {
            if (TextUtils.isEmpty(progressFormat)) {
                text = progress + "°";
            } else {
                text = MessageFormat.format(progressFormat, progress);
            }
        }
        float y = height * 1.0f / 2;

        //绘制进度条背景
        paint.setColor(progressBackgroundColor);

        paint.setStyle(Paint.Style.FILL);
        //圆角矩形
        RectF rectF = new RectF(
                paddingLeft + progressThumbRadius,
                y - progressHeight * 1.0f / 3,
                width - paddingRight - progressThumbRadius,
                y + progressHeight * 1.0f / 3);
        canvas.drawRoundRect(rectF, progressRadius, progressRadius, paint);

        paint.setColor(progressColor);
        // When the fill starts mid-track at a centre, it is drawn with square corners; a fill
        // starting at the minimum keeps the rounded corners of the track.
        if (centerProgress != minProgress) {
            rectF = new RectF(
                    paddingLeft + getProgressWidth(centerProgress),
                    y - progressHeight * 1.0f / 3,
                    paddingLeft + getProgressWidth(progress),
                    y + progressHeight * 1.0f / 3);
            canvas.drawRoundRect(rectF, 0, 0, paint);
        } else {
            rectF = new RectF(
                    paddingLeft + getProgressWidth(centerProgress),
                    y - progressHeight * 1.0f / 3,
                    paddingLeft + getProgressWidth(progress),
                    y + progressHeight * 1.0f / 3);
            canvas.drawRoundRect(rectF, progressRadius, progressRadius, paint);
        }
        //圆点
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                int value = values[i];
                // A dot takes the fill colour when it lies between the centre and the progress in
                // either direction, so fills to the left of the centre light up too.
                if ((value >= centerProgress && value <= progress) ||
                        (value >= progress && value <= centerProgress)) {
                    paint.setColor(progressColor);
                } else {
                    paint.setColor(progressBackgroundColor);
                }
                canvas.drawCircle(paddingLeft + getProgressWidth(value), y, getValueRadius(i), paint);
            }
        }
        //滑块
        if (thumbDrawable != null) {
            float cx = paddingLeft + getProgressWidth(progress); //X轴坐标
            thumbDrawable.setBounds(
                    (int) (cx - progressThumbRadius),
                    (int) (y - progressThumbRadius),
                    (int) (cx + progressThumbRadius),
                    (int) (y + progressThumbRadius));
            thumbDrawable.draw(canvas);
        } else {
            // Style 0 always draws the ring, style 1 only while touching, and any other value
            // never draws it.
            if (outThumbStyle == 0 || (outThumbStyle == 1 && isOnTouching)) {
                paint.setColor(thumbOutColor);
                paint.setStyle(thumbOutStyle);
                paint.setStrokeWidth(thumbStrokeWidth);
                // Adding half the stroke width (integer halved, e.g. 5 gives 2) makes the ring's
                // stroke sit outside the inner circle.
                float r = getProgressRadius(progress) + (thumbStrokeWidth >> 1);
                canvas.drawCircle(paddingLeft + getProgressWidth(progress), y, r, paint);
            }
            paint.setColor(thumbColor);
            paint.setStyle(thumbStyle);
            paint.setStrokeWidth(thumbStrokeWidth);
            canvas.drawCircle(paddingLeft + getProgressWidth(progress), y, getProgressRadius(progress), paint);
        }
        //字体
        textPaint.setColor(textColor);
        // The label is first measured at the node-enlarged size from getTextSize.
        textPaint.setTextSize(getTextSize(progress));


        //文字过宽时逐步缩小字号，让文字自适应大小
        if (!isForce) {
            float textWidth = textPaint.measureText(text);
            float currentTextSize = textSize;

            // Shrinking restarts from the base textSize and drops 2 px at a time until the text is
            // at most 80% of the thumb diameter, e.g. radius 42 allows 67.2 px.
            while (textWidth > getProgressRadius(progress) * 2 * 0.8) {
                currentTextSize -= 2;
                textPaint.setTextSize(currentTextSize);
                textWidth = textPaint.measureText(text);
            }
        }

        fontMetrics = textPaint.getFontMetrics();
        // The ascent is negative, so the baseline drops a third of the ascent below the centre
        // line and the text looks roughly centred on the thumb.
        canvas.drawText(text,
                paddingLeft + getProgressWidth(progress), y - fontMetrics.ascent / 3, textPaint);
    }

    /**
     * On a node value the thumb grows by the R.dimen.dp_1 dimension; with no values it is always
     * progressThumbRadius.
     */
    private int getProgressRadius(int progress) {
        if (values == null) {
            return progressThumbRadius;
        }
        //停留在节点处时滑块半径稍大
        for (int value : values) {
            if (value == progress) {
                return progressThumbRadius + (int) getResources().getDimension(R.dimen.dp_1);
            }
        }
        return progressThumbRadius;
    }

    /**
     * Returns true for every event, so this view consumes the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                isOnTouching = false;
                if (isDrag && listener != null) {
                    listener.onStopTouch(this.progress);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                if (isDrag) {
                    // The distance from the thumb centre is truncated to whole steps, e.g. step 10
                    // px and finger 25 px right gives 2; under one step returns early, so a drag
                    // moves only after a full step.
                    int moveProgress = (int) ((event.getX() - getProgressWidth(progress) - paddingLeft) / progressWidth);
                    if (moveProgress == 0) {
                        return true;
                    }
                    int pro = progress + moveProgress;
                    if (pro < minProgress) {
                        pro = minProgress;
                    } else if (pro > maxProgress) {
                        pro = maxProgress;
                    }
                    if (listener != null) {
                        // The listener sees the old and new values before progress is updated.
                        listener.onProgressChanged(progress, pro);
                    }
                    progress = pro;
                    invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                isOnTouching = true;
                float x = event.getX();
                isDrag = true;
                if (listener != null) {
                    listener.onStartTouch(this.progress);
                }
                // Unlike MOVE, a press rounds to the nearest step, e.g. 15 px right of the thumb
                // at step 10 gives round(1.5) = 2, so a tap jumps the thumb there.
                int moveProgress = Math.round((x - getProgressWidth(progress) - paddingLeft) / progressWidth);
                if (moveProgress == 0) {
                    return true;
                }
                int pro = progress + moveProgress;
                if (pro < minProgress) {
                    pro = minProgress;
                } else if (pro > maxProgress) {
                    pro = maxProgress;
                }
                if (listener != null) {
                    //当前进度 停留进度
                    listener.onProgressChanged(progress, pro);
                }
                progress = pro;
                invalidate();
                break;
            }
        }

        return true;
    }

    private boolean isTouchThumb(float x, float y) {
        float h = (fontMetrics.bottom - fontMetrics.top);
        RectF rf = new RectF(
                paddingLeft + getProgressWidth(progress) - getProgressRadius(progress) * 1f / 2,
                paddingTop + h + textMargin - getProgressRadius(progress) * 1f / 2,
                paddingLeft + getProgressWidth(progress) + getProgressRadius(progress) * 5f / 2,
                paddingTop + h + textMargin + getProgressRadius(progress) * 5f / 2);
        return rf.contains(x, y);
    }

    private boolean isClickProgress(float x, float y) {
        float h = (fontMetrics.bottom - fontMetrics.top);
        RectF rf = new RectF(
                paddingLeft + getProgressWidth(minProgress) - getProgressRadius(minProgress) * 1f / 2,
                paddingTop + h + textMargin - getProgressRadius(minProgress) * 1f / 2,
                paddingLeft + getProgressWidth(maxProgress) + getProgressRadius(minProgress) * 5f / 2,
                paddingTop + h + textMargin + getProgressRadius(minProgress) * 5f / 2);
        return rf.contains(x, y);
    }

    /**
     * onStartTouch fires on press; onProgressChanged(old, new) fires on press, drag and reset;
     * onStopTouch fires on release or cancel after a press, and from setProgress with callback.
     */
    public interface OnProgressListener {
        void onStartTouch(int currentProgress);

        void onProgressChanged(int currentProgress, int stopProgress);

        void onStopTouch(int stopProgress);
    }

    public interface OnShowProgressChangedListener {
        /**
         * The returned string replaces the drawn label; null or empty keeps the default text.
         */
        String onProgressChanged(int progress);
    }

    /**
     * 为true时按原字号显示文字，不随滑块大小自动缩小
     */
    public void setTextSizeForce(boolean isForce) {
        this.isForce = isForce;
    }

    public static int dp2px(Context context, int dp) {
        // The pixel result is truncated, e.g. 3dp at density 1.5 gives 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
