/*
 * Static helpers that show, hide or toggle the soft keyboard through InputMethodManager, each
 * doing nothing when given a null argument. Hiding needs a window token, taken from the activity's
 * decor view or from the focused view. Showing first makes the EditText focusable and focused,
 * then calls the IME 100 ms later.
 */
package com.lanrelix.common.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 隐藏键盘 util
 */
public class SoftInputUtil {

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Activity activity) {
        // A destroyed activity is skipped. peekDecorView returns null if no decor view exists yet,
        // and in that case there is no window token to hide against.
        if (null != activity && !activity.isDestroyed()) {
            View decorView = activity.getWindow().peekDecorView();
            if (null != decorView) {
                InputMethodManager inputMeManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMeManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            }
        }
    }


    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(Context context, View focusView) {
        if (null != context && null != focusView) {
            // Dropping focus first means the field no longer holds input focus once the keyboard
            // is gone.
            focusView.clearFocus();//clear focus
            InputMethodManager inputMeManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMeManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }


    /**
     * 显示键盘
     */
    public static void showSoftInput(final Context context, final EditText editText) {
        if (null != context && null != editText) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // The 100 ms post gives the focus request time to take effect before showSoftInput is
            // called on the EditText.
            editText.postDelayed(() -> {
                InputMethodManager inputMeManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMeManager.showSoftInput(editText, 0);
            }, 100);//可延时
        }
    }


    /**
     * 切换键盘显示状态
     */
    public static void toggleSoftInput(Context context, EditText editText) {
        if (null != context && null != editText) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputMeManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput shows the keyboard (forced) if it is hidden and hides it if it is
            // showing, so the result depends on the current state.
            inputMeManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }


    /**
     * 点击空白处隐藏键盘：在 RecyclerView 子类的 onDraw 中调用 hideSoftInputFromWindow
     */
    public static void clickBlankArea2HideSoftInput0() {
        // Only writes an info log line; it does no keyboard work itself.
        Log.i("tips", "U should copy the following code.");
    }


    /**
     * 点击空白处隐藏键盘：在 Activity 的 dispatchTouchEvent 中，触点不在当前获得焦点的 EditText 内时隐藏键盘
     */
    public static void clickBlankArea2HideSoftInput1() {


        // Like clickBlankArea2HideSoftInput0, it only logs and leaves the touch handling to the
        // caller's own code.
        Log.i("tips", "U should copy the following code.");

    }

}
