package com.hjq.toast.config;

import android.view.View;

/**
 * Stand-in for Toaster's IToast (the library is not on a registry): one toast that can take a view, a text, a
 * duration and a position, and be shown or cancelled. The stand-in's toasts are android.widget.Toast objects.
 */
public interface IToast {

    void show();

    void cancel();

    void setText(CharSequence text);

    void setView(View view);

    View getView();

    void setDuration(int duration);

    void setGravity(int gravity, int xOffset, int yOffset);
}
