/*
 * Keeps two view-space rectangles that drawing, touch and cropping all read: imageRect, where the
 * bitmap is fitted inside a 16 dp padding, and frame, the crop frame. resetFrame rebuilds both
 * whenever the bitmap, the aspect ratio or the view size changes, so any frame the user has
 * dragged is discarded. A touch-down picks a drag mode with hitTest, and each move shifts the
 * frame by the finger's change, clamped to stay within imageRect and to keep a 48 dp minimum size
 * on corner drags. getCropRect scales the frame back into bitmap pixels by the bitmap's width
 * divided by imageRect's width.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Part of the uCrop stand-in: shows a bitmap fitted and centred, with a crop frame over it. Outside the frame the
 * image is dimmed (around a circle when the circle layer is on). The frame moves when dragged from inside; with free
 * style on, its corners resize it. getCropRect gives the frame in the bitmap's pixels.
 */
public class CropView extends View {

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private final Path dimPath = new Path();
    private final float density;

    private Bitmap bitmap;
    private float aspectRatio;
    private boolean freeStyle = true;
    private boolean showFrame = true;
    private boolean showGrid = true;
    private boolean circle;

    private int dragMode;
    private float lastX;
    private float lastY;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_MOVE = 1;
    private static final int DRAG_LEFT_TOP = 2;
    private static final int DRAG_RIGHT_TOP = 3;
    private static final int DRAG_LEFT_BOTTOM = 4;
    private static final int DRAG_RIGHT_BOTTOM = 5;

    public CropView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        gridPaint.setColor(0x88FFFFFF);
        gridPaint.setStrokeWidth(density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Width to height ratio of the starting frame; 0 or less for the whole image. */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        resetFrame();
    }

    public void setFreeStyle(boolean freeStyle) {
        this.freeStyle = freeStyle;
    }

    public void setShowFrame(boolean showFrame) {
        this.showFrame = showFrame;
        invalidate();
    }

    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
        invalidate();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    /** The frame in the bitmap's pixels, or null without a bitmap. */
    public Rect getCropRect() {
        if (bitmap == null || imageRect.isEmpty()) {
            return null;
        }
        float scale = bitmap.getWidth() / imageRect.width();
        int left = clamp(Math.round((frame.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round((frame.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        int right = clamp(Math.round((frame.right - imageRect.left) * scale), left + 1, bitmap.getWidth());
        int bottom = clamp(Math.round((frame.bottom - imageRect.top) * scale), top + 1, bitmap.getHeight());
        return new Rect(left, top, right, bottom);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    private void resetFrame() {
        imageRect.setEmpty();
        frame.setEmpty();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float padding = 16 * density;
        float availableWidth = getWidth() - 2 * padding;
        float availableHeight = getHeight() - 2 * padding;
        float scale = Math.min(availableWidth / bitmap.getWidth(), availableHeight / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2,
                (getHeight() + height) / 2);
        frame.set(imageRect);
        if (aspectRatio > 0) {
            float frameWidth = width;
            float frameHeight = width / aspectRatio;
            if (frameHeight > height) {
                frameHeight = height;
                frameWidth = height * aspectRatio;
            }
            frame.set(imageRect.centerX() - frameWidth / 2, imageRect.centerY() - frameHeight / 2,
                    imageRect.centerX() + frameWidth / 2, imageRect.centerY() + frameHeight / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(imageRect, Path.Direction.CW);
        if (circle) {
            dimPath.addOval(frame, Path.Direction.CW);
        } else {
            dimPath.addRect(frame, Path.Direction.CW);
        }
        canvas.drawPath(dimPath, dimPaint);
        if (showGrid) {
            for (int i = 1; i < 3; i++) {
                float x = frame.left + frame.width() * i / 3;
                float y = frame.top + frame.height() * i / 3;
                canvas.drawLine(x, frame.top, x, frame.bottom, gridPaint);
                canvas.drawLine(frame.left, y, frame.right, y, gridPaint);
            }
        }
        if (showFrame) {
            canvas.drawRect(frame, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                return dragMode != DRAG_NONE;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    private int hitTest(float x, float y) {
        float touch = 24 * density;
        if (freeStyle) {
            boolean nearLeft = Math.abs(x - frame.left) <= touch;
            boolean nearRight = Math.abs(x - frame.right) <= touch;
            boolean nearTop = Math.abs(y - frame.top) <= touch;
            boolean nearBottom = Math.abs(y - frame.bottom) <= touch;
            if (nearLeft && nearTop) {
                return DRAG_LEFT_TOP;
            }
            if (nearRight && nearTop) {
                return DRAG_RIGHT_TOP;
            }
            if (nearLeft && nearBottom) {
                return DRAG_LEFT_BOTTOM;
            }
            if (nearRight && nearBottom) {
                return DRAG_RIGHT_BOTTOM;
            }
        }
        return frame.contains(x, y) ? DRAG_MOVE : DRAG_NONE;
    }

    private void drag(float dx, float dy) {
        float minSize = 48 * density;
        switch (dragMode) {
            case DRAG_MOVE:
                dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
                dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
                frame.offset(dx, dy);
                break;
            case DRAG_LEFT_TOP:
                frame.left = Math.max(imageRect.left, Math.min(frame.right - minSize, frame.left + dx));
                frame.top = Math.max(imageRect.top, Math.min(frame.bottom - minSize, frame.top + dy));
                break;
            case DRAG_RIGHT_TOP:
                frame.right = Math.min(imageRect.right, Math.max(frame.left + minSize, frame.right + dx));
                frame.top = Math.max(imageRect.top, Math.min(frame.bottom - minSize, frame.top + dy));
                break;
            case DRAG_LEFT_BOTTOM:
                frame.left = Math.max(imageRect.left, Math.min(frame.right - minSize, frame.left + dx));
                frame.bottom = Math.min(imageRect.bottom, Math.max(frame.top + minSize, frame.bottom + dy));
                break;
            case DRAG_RIGHT_BOTTOM:
                frame.right = Math.min(imageRect.right, Math.max(frame.left + minSize, frame.right + dx));
                frame.bottom = Math.min(imageRect.bottom, Math.max(frame.top + minSize, frame.bottom + dy));
                break;
            default:
                break;
        }
    }
}
