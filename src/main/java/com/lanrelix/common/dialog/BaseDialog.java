/*
 * Builds a dialog base whose constructor inflates a subclass layout into a vertical LinearLayout
 * root and then calls the initViews and initData hooks. Window placement, dimming, keyboard
 * handling and an optional bottom spacer sized to the navigation bar are applied through
 * setGravity. An optional lifecycle observer hides a showing dialog when its owner stops and shows
 * it again on the next resume. It shares the isOnBack and isResumeToShow flags with
 * showAfterResume. A main-looper handler lets callers run work on the UI thread or delay it.
 */
package com.lanrelix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lanrelix.common.R;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    private LinearLayout rootView;
    private View lineView;
    /**
     * True between the owner's stop and its next resume or destroy; it only changes when
     * registerLifecycle was called.
     */
    private boolean isOnBack = false;
    /**
     * Set when a show was deferred or undone while the owner was stopped, so the next resume shows
     * the dialog.
     */
    private boolean isResumeToShow = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseDialog(Context context) {
        this(context, R.style.CommonDialog);
    }

    public BaseDialog(Context context, boolean isLightColor) {
        this(context, isLightColor ? R.style.CommonDialog_Light : R.style.CommonDialog);
    }

    /**
     * The input style takes precedence over isLightColor whenever isInput is true.
     */
    public BaseDialog(Context context, boolean isLightColor, boolean isInput) {
        this(context, isInput ? R.style.InputDialog : (isLightColor ? R.style.CommonDialog_Light : R.style.CommonDialog));
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Runs before any content view exists, so overrides cannot look up views. These hooks all
        // run inside the superclass constructor, before subclass field initializers, which are
        // applied afterwards.
        beforeSetContentView();
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        // Inflating into rootView lets setNavigationBar later append a spacer below the subclass
        // layout.
        LayoutInflater.from(context).inflate(setLayoutResId(), rootView);
        setContentView(rootView);
        initViews();
        initData();
    }

    public void registerLifecycle(LifecycleOwner owner) {
        // A destroyed owner never resumes, so no observer is added.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);

            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
                // Cleared first so that the show() below is not deferred again.
                isOnBack = false;
                if (isResumeToShow) {
                    show();
                }
                isResumeToShow = false;
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
                isOnBack = true;
                // The window is removed while the owner is stopped, and the flag marks it for
                // re-showing on resume; dismiss also hides the keyboard.
                if (BaseDialog.this.isShowing()) {
                    isResumeToShow = true;
                    BaseDialog.this.dismiss();
                }
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
                // Both flags are dropped so a pending show never runs after the owner is gone.
                isOnBack = false;
                isResumeToShow = false;
            }
        });
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        // Gives subclasses one hook that runs each time the dialog window starts, including after
        // a lifecycle-driven re-show.
        onResume();
    }

    @CallSuper
    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onResume() {

    }

    @CallSuper
    public void showAfterResume() {
        // Defers the show to the next resume while the owner is stopped; without
        // registerLifecycle, isOnBack stays false and the dialog shows at once.
        if (isOnBack) {
            isResumeToShow = true;
        } else {
            show();
        }
    }

    public void beforeSetContentView() {

    }

    public abstract int setLayoutResId();

    public void initViews() {

    }

    public void initData() {

    }

    public boolean canTouchOutSide() {
        return false;
    }

    public BaseDialog setGravity(int gravity) {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        return setGravity(-1, -2, gravity);
    }

    public BaseDialog setGravity(int width, int height, int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        lp.width = width;
        lp.height = height;

        if (canTouchOutSide()) {
            try {
                // This flag is added to those already in lp.
                // Touches outside the dialog then go to the window behind.
                lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        window.setDimAmount(getDimAmount());
        window.setAttributes(lp);
        // With soft input, an existing spacer is left as it is. Otherwise the spacer exists only
        // when gravity equals Gravity.BOTTOM exactly, so a combined value such as BOTTOM |
        // CENTER_HORIZONTAL removes it.
        if (hasSoftInput()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            setNavigationBar(gravity == Gravity.BOTTOM, getNavigationBarColor());
        }
        return this;
    }

    public float getDimAmount() {
        return 0.6f;
    }

    public int getNavigationBarColor() {
        return Color.WHITE;
    }

    public boolean hasSoftInput() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Forwards only the view id, so subclasses can switch on ids in onClick(int).
        onClick(v.getId());
    }

    public void onClick(int id) {

    }

    /**
     * 展示键盘
     *
     * @param editText
     */
    public void showSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null && imm != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 应该弹窗框的时候回收键盘
     */
    @Override
    public void dismiss() {
        // The keyboard is hidden first because that needs the focused view's window token, which
        // goes away once the window is removed.
        hideSoftInput();
        super.dismiss();
    }

    public void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view in the dialog has focus or the focused view has no window
        // token.
        if (manager.isActive() && this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
            manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void setNavigationBar(boolean isShow, int color) {

        if (isShow) {
            Window win = getWindow();
            if (win != null) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                // On API 28 and later the window may also extend into short-edge display cutouts.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                win.setAttributes(params);


                // Content is laid out behind the status and navigation bars, which are then made
                // transparent. The spacer below repaints the navigation bar area in the given
                // color.
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                win.setStatusBarColor(Color.TRANSPARENT); // 设置状态栏透明
                win.setNavigationBarColor(Color.TRANSPARENT);


                // The spacer is created when missing and reused, so repeated calls only resize and
                // recolour it.
                if (lineView == null) {
                    lineView = new View(getContext());
                    rootView.addView(lineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
                layoutParams.height = getNavigationBarHeight();
                lineView.setLayoutParams(layoutParams);
                lineView.setBackgroundColor(color);
            }

        } else {
            if (lineView != null) {
                // Clearing the reference lets a later bottom call create a fresh spacer.
                rootView.removeView(lineView);
                lineView = null;
            }
        }

    }

    public int getNavigationBarHeight() {
        Resources resources = getContext().getResources();
        // Looks up the platform dimension by name; when it is missing the id is 0, so the spacer
        // gets a height of 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public void runOnUiThread(Runnable runnable) {
        // Runs immediately on the main thread; from any other thread the runnable is queued, so
        // callers must not rely on it having run when this returns.
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public void postDelay(long delay, Runnable runnable) {
        // The runnable runs on the main thread after delay milliseconds.
        handler.postDelayed(runnable, delay);
    }
}
