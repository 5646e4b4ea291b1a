/*
 * Builds a centered wrap-content dialog on BaseDialog with a light dim of 0.3. The back key can
 * cancel it, but touches outside it leave it open.
 */
package com.lanrelix.vip.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.vip.R;

public class WaitingDialog extends BaseDialog {

    public WaitingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_waiting;
    }

    @Override
    public void initViews() {
        super.initViews();
    }


    @Override
    public void initData() {
        super.initData();
        // Both dimensions are WRAP_CONTENT, so the dialog is only as large as its layout.
        setGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public float getDimAmount() {
        return 0.3f;
    }


}
