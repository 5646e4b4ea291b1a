/*
 * Bottom sheet for choosing a sex. setWindowAttributes makes the window full width at the bottom
 * with a slide animation. onActivityCreated binds the root and sends all four clickable views to
 * onClick, and confirm passes the man selection to the callback. The two choices act as a pair, so
 * checking one unchecks the other.
 */
package com.lanrelix.vip.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lanrelix.vip.R;
import com.lanrelix.vip.databinding.DialogSexBinding;
import com.lanrelix.vip.view.AbsDialogFragment;

public class SexDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    private DialogSexBinding binding;
    private ChooseCallback mCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sex;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dim_dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding = DialogSexBinding.bind(mRootView);
        binding.ctvWomen.setOnClickListener(this);
        binding.ctvMan.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    public void setCallback(ChooseCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public void onClick(View view) {
        // canClick gates every click, including cancel and confirm; when it returns false, the
        // click is dropped.
        if (!canClick()) {
            return;
        }
        int vid = view.getId();
        if (vid == R.id.ctv_man) {
            binding.ctvMan.setChecked(true);
            binding.ctvWomen.setChecked(false);
        } else if (vid == R.id.ctv_women) {
            binding.ctvMan.setChecked(false);
            binding.ctvWomen.setChecked(true);
        } else if (vid == R.id.btn_confirm) {
            if (mCallback != null) {
                // Only the man box is reported. If neither box was ticked, confirm reports false,
                // the same as choosing women.
                mCallback.sex(binding.ctvMan.isChecked());
            }
            dismiss();
        } else if (vid == R.id.btn_cancel) {
            // Cancel dismisses without calling the callback.
            dismiss();
        }
    }


    public interface ChooseCallback {
        void sex(boolean man);
    }
}
