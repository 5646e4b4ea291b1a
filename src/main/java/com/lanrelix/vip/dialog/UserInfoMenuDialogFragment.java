/*
 * Shows a bottom sheet with four menu entries (block, copy link, report, share) and forwards each
 * tap to a Callback supplied by the caller. The base fragment gets its layout, style and
 * cancelability from the overridden hooks, and setWindowAttributes makes the window full width and
 * pins it to the bottom of the screen. Click listeners are bound in onActivityCreated, but each
 * listener reads the callback field only when tapped, so setCallback can be called before or after
 * that point. While the callback is null, a tap does nothing.
 */
package com.lanrelix.vip.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.DialogUserInfoMenuBinding;
import com.lanrelix.vip.view.AbsDialogFragment;

public class UserInfoMenuDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    private Callback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_info_menu;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dim_dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // MATCH_PARENT width with BOTTOM gravity spreads the dialog across the bottom edge, and
        // the edited params take effect only once they are passed back through setAttributes.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bind() attaches to the root view that already exists and does not inflate a second copy
        // of the layout.
        DialogUserInfoMenuBinding binding = DialogUserInfoMenuBinding.bind(mRootView);
        binding.menuBlock.setOnClickListener(v -> {
            if (callback != null) {
                callback.onBlock();
            }
        });
        binding.menuCopy.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCopyLink();
            }
        });
        binding.menuReport.setOnClickListener(v -> {
            if (callback != null) {
                callback.onReport();
            }
        });
        binding.menuWechat.setOnClickListener(v -> {
            if (callback != null) {
                callback.onShareWeichat();
            }
        });
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each menu entry maps to exactly one method, and only the method for the tapped entry is
     * called.
     */
    public interface Callback {
        void onReport();

        void onShareWeichat();

        void onCopyLink();

        void onBlock();
    }
}
