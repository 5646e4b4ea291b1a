/*
 * Base DialogFragment that builds its own Dialog: it inflates the subclass layout into mRootView,
 * wraps it in a Dialog with the subclass style, applies one cancel flag to both the fragment and
 * the dialog, and lets the subclass adjust the window before the dialog is returned.
 */
package com.lanrelix.vip.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanrelix.vip.utils.ClickUtil;

/**
 * DialogFragment 基类：子类给出布局、主题和窗口属性。
 * mRootView 在 onCreateDialog 中创建，所以 onActivityCreated 里已可使用。
 */
public abstract class AbsDialogFragment extends DialogFragment {
    protected Context mContext;
    protected View mRootView;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireActivity throws when the fragment is not attached, so mContext is always the host
        // activity here.
        mContext = requireActivity();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        // canCancel() is called three times, so it must return the same value each time or the
        // fragment and dialog flags will disagree.
        setCancelable(canCancel());
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        Window window = dialog.getWindow();
        if (window != null) {
            // The window is adjusted only when the dialog has one; subclasses receive a non-null
            // window.
            setWindowAttributes(window);
        }
        return dialog;
    }

    protected abstract int getLayoutId();

    protected abstract int getDialogStyle();

    protected abstract boolean canCancel();

    protected abstract void setWindowAttributes(Window window);

    /**
     * 防止快速重复点击
     */
    protected boolean canClick() {
        // Returns false inside the fast-click window used by ClickUtil.
        return ClickUtil.canClick();
    }
}
