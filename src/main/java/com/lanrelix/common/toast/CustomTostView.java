/*
 * Shows a short, centred toast whose view is a card holding a drawable-and-text widget, and can
 * tie its display to a lifecycle. Style setters change the inflated views at once. Text and
 * drawable settings are only stored, and are copied into the text view each time a toast is
 * actually shown. show() may be called from any thread and runs the work on the main looper's
 * thread. With a lifecycle, the observer cancels the toast on stop and blocks showing until the
 * next resume; on destroy it drops the views, toast and handler so that later calls do nothing.
 */
package com.lanrelix.common.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lanrelix.common.R;
import com.lanrelix.common.widget.DrawableTextView;

import java.text.MessageFormat;

public class CustomTostView {
    /**
     * Spacing and location are handed to setDb on every showing; they keep these defaults until
     * setDrawablePadding or setDrawableLocation changes them.
     */
    private int dbPadding = 18;
    private int dbLocation = 0;

    private CardView cvRoot;
    private DrawableTextView tvText;
    private Toast toast;
    private String text;
    private Drawable drawable;
    private int dbWidth, dbHeight;
    /**
     * Bound to the main looper, so posted toast() calls run on the main thread whatever thread
     * show() was called from.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both show() and toast() check this gate. It is true from construction, false after onStop or
     * onDestroy, and true again on onResume.
     */
    private boolean isTopToShow = true;

    public CustomTostView(Context context) {
        // No lifecycle is observed, so the toast is never cancelled or blocked automatically and
        // isTopToShow stays true.
        this(context, null);
    }

    public CustomTostView(Context context, Lifecycle lifecycle) {
        initView(context);
        setLifecycle(lifecycle);
    }

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_custom_toast, null);
        cvRoot = v.findViewById(R.id.cv_root);
        tvText = v.findViewById(android.R.id.message);
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(v);
        // The default placement is the centre with no offset; setGravity replaces it.
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void setLifecycle(Lifecycle lifecycle) {
        if (null != lifecycle)
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onCreate(owner);
                }

                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onResume(owner);
                    isTopToShow = true;
                }

                @Override
                public void onStop(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onStop(owner);
                    // Hides a toast that is on screen when the owner stops; isTopToShow then keeps
                    // show() from displaying anything until the next resume.
                    toast.cancel();
                    isTopToShow = false;
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onDestroy(owner);
                    // With these cleared, every setter becomes a no-op and show() returns early
                    // from now on.
                    toast = null;
                    tvText = null;
                    cvRoot = null;
                    isTopToShow = false;
                    // Pending posted toast() calls are cleared before the handler is nulled.
                    // show() reads the handler once and returns if it is null, so it never uses
                    // the null handler after destroy.
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
            });
    }

    /**
     * Takes effect on the card at once, unlike the text and drawable settings. After onDestroy it
     * does nothing but still returns this for chaining.
     */
    public CustomTostView setCardBackgroundColor(@ColorInt int color) {
        if (cvRoot != null) {
            cvRoot.setCardBackgroundColor(color);
        }
        return this;
    }

    public CustomTostView setRadius(float x) {
        if (cvRoot != null) {
            cvRoot.setRadius(x);
        }
        return this;
    }

    public CustomTostView setTextColor(@ColorInt int color) {
        if (tvText != null) {
            tvText.setTextColor(color);
        }
        return this;
    }

    public CustomTostView setTextSize(float size) {
        if (tvText != null) {
            tvText.setTextSize(size);
        }
        return this;
    }

    public CustomTostView setGravity(int gravity) {
        return setGravity(gravity, 0, 0);
    }

    public CustomTostView setGravity(int gravity, int xOffset, int yOffset) {
        if (toast != null) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        return this;
    }

    public CustomTostView setText(String s) {
        // Formatting the single argument with the "{0}" pattern yields the string itself, or
        // "null" when s is null.
        this.text = MessageFormat.format("{0}", s);
        return this;
    }

    public CustomTostView setDrawable(Drawable drawable) {
        // Passes -1 for both width and height; setDb receives these values unchanged.
        return setDrawable(drawable, -1, -1);
    }

    /**
     * The values are only stored here and reach the text view on the next toast() call, so they
     * may be set in any order before show().
     */
    public CustomTostView setDrawable(Drawable drawable, int w, int h) {
        this.drawable = drawable;
        this.dbHeight = h;
        this.dbWidth = w;
        return this;
    }

    /**
     * @param location where the drawable sits relative to the text
     */
    public CustomTostView setDrawableLocation(int location) {
        this.dbLocation = location;
        return this;
    }

    /**
     * @param padding drawable和text之间的间距
     */
    public CustomTostView setDrawablePadding(int padding) {
        this.dbPadding = padding;
        return this;
    }

    public void show() {
        Handler h = handler;
        if (tvText == null || toast == null || h == null) return;
        if (!isTopToShow) return;
        // Off the main thread the call is queued instead of run directly, since the toast and its
        // views are used on the main thread.
        if (Thread.currentThread() != h.getLooper().getThread()) {
            h.post(this::toast);
        } else {
            toast();
        }
    }

    private void toast() {
        // Checked again because a posted call may run after onStop or onDestroy has changed the
        // state since show() passed its checks.
        if (tvText == null || toast == null) return;
        if (!isTopToShow) return;
        // The drawable settings and text are reapplied on every showing, so each toast uses the
        // latest setter values.
        tvText.setDb(drawable, dbLocation, dbWidth, dbHeight, dbPadding);
        tvText.setText(text);
        toast.show();
    }

}
