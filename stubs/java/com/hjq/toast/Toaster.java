package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

import com.hjq.toast.config.IToastStrategy;
import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;
import com.hjq.toast.style.CustomToastStyle;
import com.hjq.toast.style.LocationToastStyle;

/**
 * Stand-in for Toaster's entry point (the library is not on a registry): init once with a strategy, set the style's
 * layout and position, and show texts. Each text is handed to the strategy, which shows it as an
 * android.widget.Toast.
 */
public final class Toaster {

    private static Application sApplication;

    private static IToastStrategy sStrategy;

    private static IToastStyle<?> sStyle = new BlackToastStyle();

    private Toaster() {
    }

    public static void init(Application application, IToastStrategy strategy) {
        sApplication = application;
        sStrategy = strategy != null ? strategy : new ToastStrategy();
        sStrategy.registerStrategy(application);
    }

    public static boolean isInit() {
        return sApplication != null && sStrategy != null;
    }

    /** Shows the text for the short duration. */
    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(CharSequence text, int duration) {
        if (!isInit()) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        ToastParams params = new ToastParams();
        params.text = text;
        params.duration = duration;
        params.style = sStyle;
        sStrategy.showToast(params);
    }

    /** Puts later toasts at this gravity (no offset), keeping their view. */
    public static void setGravity(int gravity) {
        IToastStyle<?> style = sStyle instanceof LocationToastStyle ? ((LocationToastStyle) sStyle).getStyle() : sStyle;
        sStyle = new LocationToastStyle(style, gravity, 0, 0);
    }

    /** Makes later toasts from this layout (its TextView has the id android.R.id.message), keeping the position. */
    public static void setView(int layoutId) {
        sStyle = new CustomToastStyle(layoutId, sStyle.getGravity(), sStyle.getXOffset(), sStyle.getYOffset());
    }
}
