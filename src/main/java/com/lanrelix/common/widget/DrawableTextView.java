/*
 * A TextView with one compound drawable whose side, size and padding can change at run time, and
 * which swaps between a normal and a checked drawable. Every setter updates its field and then
 * reaches setShowDrawable. It gets there either directly, with the drawable that matches the
 * current check flag, or through setCheck, which also stores the flag and mirrors it in the
 * selected state. Setting a normal drawable resets the view to unchecked, while setting a check
 * drawable switches it to checked. Text weight is applied separately by stroking the text paint.
 */
package com.lanrelix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lanrelix.common.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Drawable TextView
 */
public class DrawableTextView extends AppCompatTextView {

    @IntDef({DrawableLocation.START, DrawableLocation.TOP, DrawableLocation.END, DrawableLocation.BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawableLocation {
        int START = 0;
        int TOP = 1;
        int END = 2;
        int BOTTOM = 3;
    }

    /**
     * Shown while check is false. checkDrawable is shown while check is true.
     */
    private Drawable drawable;
    private Drawable checkDrawable;
    /**
     * Explicit drawable size in pixels. It is used only when both values are positive; otherwise
     * the drawable keeps its intrinsic size.
     */
    private int dbWidth = 0;
    private int dbHeight = 0;
    private int dbPadding = 0;
    private float textWeight = 0.0f;
    private boolean check = false;
    private int dbLocation = DrawableLocation.START;

    public DrawableTextView(Context context) {
        super(context);
        init(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Without XML attributes the fields keep their defaults: unchecked, no drawables, START, and
     * zero sizes and weight.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
            dbWidth = ta.getDimensionPixelSize(R.styleable.DrawableTextView_db_width, 0);
            dbHeight = ta.getDimensionPixelSize(R.styleable.DrawableTextView_db_height, 0);
            dbPadding = ta.getDimensionPixelSize(R.styleable.DrawableTextView_android_drawablePadding, 0);
            dbLocation = ta.getInt(R.styleable.DrawableTextView_db_location, 0);
            drawable = ta.getDrawable(R.styleable.DrawableTextView_android_drawable);
            checkDrawable = ta.getDrawable(R.styleable.DrawableTextView_check_drawable);
            check = ta.getBoolean(R.styleable.DrawableTextView_android_checked, false);
            textWeight = ta.getFloat(R.styleable.DrawableTextView_textWeight, 0.0f);
            ta.recycle();
        }
        setCheck(check);
        setTextWeight();
    }

    /**
     * Accepts any int. Values outside the four DrawableLocation constants remove the drawable
     * entirely.
     */
    public void setDbLocation(int dbLocation) {
        this.dbLocation = dbLocation;
        // Re-applies the drawable that matches the current check flag, so the change shows at
        // once.
        setShowDrawable(check ? checkDrawable : drawable);
    }

    public void setDbSize(int width, int height) {
        this.dbWidth = width;
        this.dbHeight = height;
        setShowDrawable(check ? checkDrawable : drawable);
    }

    public void setDbPadding(int dbPadding) {
        this.dbPadding = dbPadding;
        setShowDrawable(check ? checkDrawable : drawable);
    }

    /**
     * Sets every layout value, then resets to unchecked so the new normal drawable is shown. This
     * gives one refresh instead of one per setter.
     */
    public void setDb(Drawable drawable, @DrawableLocation int location, int width, int height, int padding) {
        this.drawable = drawable;
        this.dbLocation = location;
        this.dbWidth = width;
        this.dbHeight = height;
        this.dbPadding = padding;
        setCheck(false);
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        this.setSelected(check);
        setShowDrawable(check ? checkDrawable : drawable);
    }

    public void setDrawable(@DrawableRes int resId) {
        setDrawable(ContextCompat.getDrawable(this.getContext(), resId));
    }

    /**
     * Switching the normal drawable always clears the check state. Call setCheck(true) afterwards
     * to show the checked drawable.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        setCheck(false);
    }

    public void setDrawable(Drawable drawable, @DrawableLocation int location) {
        this.drawable = drawable;
        this.dbLocation = location;
        setCheck(false);
    }

    public void setCheckDrawable(@DrawableRes int resId) {
        setCheckDrawable(ContextCompat.getDrawable(this.getContext(), resId));
    }

    /**
     * Unlike setDrawable, this switches the view to checked, so the new drawable shows
     * immediately.
     */
    public void setCheckDrawable(Drawable drawable) {
        this.checkDrawable = drawable;
        setCheck(true);
    }

    /**
     * Bounds are set before setCompoundDrawables because that call uses each drawable's existing
     * bounds. A drawable with an intrinsic size of 48x48, with dbWidth and dbHeight both 24, is
     * drawn at 24x24.
     */
    private void setShowDrawable(Drawable drawable) {
        if (drawable != null) {
            if (dbHeight > 0 && dbWidth > 0) {
                drawable.setBounds(0, 0, dbWidth, dbHeight);
            } else {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // The padding is kept only when text is present, so an icon with empty text gets no
            // gap beside it. This is checked only when a drawable is applied, so later text
            // changes keep the old padding until a setter runs again.
            if (!TextUtils.isEmpty(getText())) {
                this.setCompoundDrawablePadding(dbPadding);
            } else {
                this.setCompoundDrawablePadding(0);
            }
        } else {
            this.setCompoundDrawablePadding(0);
        }

        // Only one side holds the drawable, and the other three are cleared each time.
        if (dbLocation == DrawableLocation.START) {
            this.setCompoundDrawables(drawable, null, null, null);
        } else if (dbLocation == DrawableLocation.TOP) {
            this.setCompoundDrawables(null, drawable, null, null);
        } else if (dbLocation == DrawableLocation.END) {
            this.setCompoundDrawables(null, null, drawable, null);
        } else if (dbLocation == DrawableLocation.BOTTOM) {
            this.setCompoundDrawables(null, null, null, drawable);
        } else {
            this.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setTextWeight(float textWeight) {
        this.textWeight = textWeight;
        setTextWeight();
        invalidate();
    }

    /**
     * Fills each glyph and also strokes its outline at textWeight pixels, which widens the letters
     * as the value grows.
     */
    private void setTextWeight() {
        Paint textPaint = this.getPaint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(textWeight);
    }

}
