/*
 * An AppCompatEditText that shows one compound drawable on a chosen side and reports typing, focus
 * and keyboard actions to a single Callback. init reads the layout attributes once, picks the
 * normal or checked drawable, sets up the stroked text weight and registers the view as its own
 * text, focus and editor-action listener. setCheckDrawable sizes the chosen drawable and places it
 * on its side. afterTextChanged, onFocusChange and onEditorAction forward to the callback only
 * once one has been set through setCallback.
 */
package com.lanrelix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatEditText;

import com.lanrelix.common.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

/**
 * Drawable EditTextView
 */
public class DrawableEditTextView extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener, TextView.OnEditorActionListener {

    /**
     * Side on which the drawable is placed. The values match the db_location attribute read in
     * init, and any other value leaves the view with no compound drawable.
     */
    @IntDef({DrawableLocation.START, DrawableLocation.TOP, DrawableLocation.END, DrawableLocation.BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawableLocation {
        int START = 0;
        int TOP = 1;
        int END = 2;
        int BOTTOM = 3;
    }

    /**
     * Listener for the view's events. onInput gets the text after each edit, onClear gets whether
     * the view is both focused and non-empty, and onResult gets the text when the keyboard's
     * search or done action fires.
     */
    public interface Callback {
        void onInput(String content);

        void onResult(String content);

        void onClear(boolean show);
    }

    private Drawable drawable;
    private Drawable checkDrawable;
    private int dbWidth = 0;
    private int dbHeight = 0;
    private int dbPadding = 0;
    private float textWeight = 0.0f;
    private boolean check = false;
    private int dbLocation = DrawableLocation.START;

    private Callback callback;

    public DrawableEditTextView(Context context) {
        super(context);
        init(context, null);
    }

    public DrawableEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DrawableEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Attributes are read only when the view is inflated from XML. A view built in code keeps the
     * field defaults (no drawables, START, zero sizes, zero weight) until the setters are called.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableEditTextView);
            dbWidth = ta.getDimensionPixelSize(R.styleable.DrawableEditTextView_db_width, 0);
            dbHeight = ta.getDimensionPixelSize(R.styleable.DrawableEditTextView_db_height, 0);
            dbPadding = ta.getDimensionPixelSize(R.styleable.DrawableEditTextView_android_drawablePadding, 0);
            dbLocation = ta.getInt(R.styleable.DrawableEditTextView_db_location, 0);
            drawable = ta.getDrawable(R.styleable.DrawableEditTextView_android_drawable);
            checkDrawable = ta.getDrawable(R.styleable.DrawableEditTextView_check_drawable);
            check = ta.getBoolean(R.styleable.DrawableEditTextView_android_checked, false);
            textWeight = ta.getFloat(R.styleable.DrawableEditTextView_textWeight, 0.0f);
            ta.recycle();
        }
        // Runs even without attributes so that the selected state, the drawable and the paint
        // match the fields. With no drawables this clears all four compound slots.
        setCheck(check);
        setTextWeight();
        // The view listens to itself. A View holds one focus listener and one editor-action
        // listener, so setting another one from outside replaces these and stops the matching
        // callbacks.
        this.addTextChangedListener(this);
        this.setOnFocusChangeListener(this);
        this.setOnEditorActionListener(this);
    }

    /**
     * Shows checkDrawable when true and drawable when false. The check field is not updated here,
     * so the view's selected state is what records the choice.
     */
    public void setCheck(boolean check) {
        this.setSelected(check);
        setCheckDrawable(check ? checkDrawable : drawable);
    }

    /**
     * Replaces the normal drawable and shows it at once, whatever the current selected state.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        setCheckDrawable(drawable);
    }

    /**
     * setCompoundDrawables draws each drawable at its existing bounds, so bounds are set first.
     * Both dbWidth and dbHeight must be positive to use them, e.g. 24x24. A width of 24 with a
     * height of 0 falls back to the intrinsic size.
     */
    private void setCheckDrawable(Drawable drawable) {
        if (drawable != null) {
            if (dbHeight > 0 && dbWidth > 0) {
                drawable.setBounds(0, 0, dbWidth, dbHeight);
            } else {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // The gap between text and icon is kept only while there is a drawable to separate.
            this.setCompoundDrawablePadding(dbPadding);
        } else {
            this.setCompoundDrawablePadding(0);
        }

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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (callback != null) {
            callback.onInput(formatNullString(s.toString()));
            // Reports true only while focused with non-empty text, so deleting the last character
            // reports false.
            callback.onClear(isFocused() && !TextUtils.isEmpty(s.toString()));
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (callback != null) {
            // Losing focus reports false. Gaining focus reports true only if text is already
            // present.
            callback.onClear(hasFocus && !TextUtils.isEmpty(Objects.requireNonNull(this.getText()).toString()));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions, such as next or go, fall through and return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            if (callback != null) {
                callback.onResult(formatNullString(Objects.requireNonNull(this.getText()).toString()));
                // Returns true to consume the action only when a callback received it. Without a
                // callback, returning false leaves the default handling to the framework.
                return true;
            }
        }
        return false;
    }

    private String formatNullString(String str) {
        // Maps null or empty input to an empty string, so callbacks never receive null.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    public void setTextWeight(float textWeight) {
        this.textWeight = textWeight;
        setTextWeight();
        invalidate();
    }

    /**
     * Thickens glyphs by filling each one and also stroking its outline at textWeight pixels on
     * the view's own paint. Larger values give bolder text.
     */
    private void setTextWeight() {
        Paint textPaint = this.getPaint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(textWeight);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
