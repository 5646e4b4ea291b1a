/*
 * Wraps an Android Toast around an inflated card layout so text and an optional drawable can be
 * shown with custom styling. Style setters act on the card and text views at once and return this
 * for chaining. Text and drawable settings are only stored, and are copied onto the text view when
 * show runs. show moves that work onto the main looper before touching views. An optional
 * Lifecycle ties the toast to an owner: on destroy the view references and the handler are
 * dropped, after which show and the view setters do nothing.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lanrelix.common.R;
import com.lanrelix.common.widget.DrawableTextView;

import java.text.MessageFormat;

/**
 * * 自定义吐司布局<br/>
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public class CustomToastView {
    private Toast toast;
    private DrawableTextView tvText;
    private CardView cvRoot;
    private Handler handler;
    private String text;
    private Drawable drawable;
    private int dbPadding = 18;
    private int dbLocation = 0;
    private int dbWidth;
    private int dbHeight;
    // Set again on create and cleared on destroy; while it is false, show and toast return early.
    private boolean isTopToShow = true;

    public CustomToastView(Context context, Lifecycle lifecycle) {
        // Bound to the main looper so show can hand work from any thread to the thread that owns
        // the views.
        handler = new Handler(Looper.getMainLooper());
        initView(context);
        // A null lifecycle, as from the one-argument constructor, adds no observer, so nothing
        // ever clears the view references.
        setLifecycle(lifecycle);
    }

    public CustomToastView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_toast, null);

        cvRoot = view.findViewById(R.id.cv_root);
        tvText = view.findViewById(android.R.id.message);

        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void setLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null)
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(@NonNull LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onCreate(owner);
                    isTopToShow = true;
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // The flag is cleared and pending posts are removed so that no queued toast
                    // call runs on released views; afterwards show stops at its null checks.
                    isTopToShow = false;
                    toast.cancel();
                    toast.setView(null);
                    toast = null;
                    tvText = null;
                    cvRoot = null;
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
            });
    }

    public CustomToastView setCardBackgroundColor(int color) {
        if (cvRoot != null) cvRoot.setCardBackgroundColor(color);
        return this;
    }

    public CustomToastView setRadius(float radius) {
        if (cvRoot != null) cvRoot.setRadius(radius);
        return this;
    }

    public CustomToastView setTextColor(int color) {
        if (tvText != null) tvText.setTextColor(color);
        return this;
    }

    public CustomToastView setTextSize(float size) {
        if (tvText != null) tvText.setTextSize(size);
        return this;
    }

    public CustomToastView setGravity(int gravity) {
        setGravity(gravity, 0, 0);
        return this;
    }

    public CustomToastView setGravity(int gravity, int xOffset, int yOffset) {
        if (toast != null) toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    /**
     * <p>设置内容</p>
     */
    public CustomToastView setText(@Nullable String text) {
        // The text goes in as the argument of a one-slot pattern, so braces inside it are not read
        // as pattern syntax and a null becomes the literal text null.
        this.text = MessageFormat.format("{0}", text);
        return this;
    }

    public CustomToastView setDrawable(@Nullable Drawable d) {
        // The -1 sizes are stored as given and later handed unchanged to setDb.
        setDrawable(d, -1, -1);
        return this;
    }

    public CustomToastView setDrawable(@Nullable Drawable d, int width, int height) {
        drawable = d;
        dbHeight = height;
        dbWidth = width;
        return this;
    }

    public CustomToastView setDrawableLocation(int l) {
        dbLocation = l;
        return this;
    }

    public CustomToastView setDrawablePadding(int p) {
        dbPadding = p;
        return this;
    }

    public void show() {
        // The local copy keeps the thread check and the post on the same object even if onDestroy
        // nulls the field in between.
        Handler h = handler;
        if (tvText == null || toast == null || !isTopToShow || h == null) return;
        if (Thread.currentThread() != h.getLooper().getThread()) {
            h.post(this::toast);
        } else {
            toast();
        }
    }

    private void toast() {
        // Checked again because a posted call can run after onDestroy has cleared the fields.
        if (tvText == null || toast == null || !isTopToShow) return;
        // Drawable settings and text are applied only here, so changes made after a show appear at
        // the next show.
        tvText.setDb(drawable, dbLocation, dbWidth, dbHeight, dbPadding);
        tvText.setText(text);
        toast.show();
    }

}
