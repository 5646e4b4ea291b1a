/*
 * Centered, cancelable logout confirmation. It calls back with false from cancel and true from
 * sure, dismisses after either, and getDimAmount returns 0.3.
 */
package com.lanrelix.vip.dialog;

import android.content.Context;
import android.view.Gravity;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.vip.R;

public class LogoutConfirmDialog extends BaseDialog {
    private Callback callback;

    public LogoutConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_logout_confirm;
    }

    @Override
    public void initViews() {
        super.initViews();
        // With no callback set, the buttons still dismiss. Back press or outside touch closes the
        // dialog without any callback.
        findViewById(R.id.tv_cancel).setOnClickListener((v)->{
            if(callback != null){
                callback.onResult(false);
            }
            dismiss();
        });
        findViewById(R.id.tv_sure).setOnClickListener((v) ->{
            if(callback != null){
                callback.onResult(true);
            }
            dismiss();
        });
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public float getDimAmount() {
        return 0.3f;
    }

    public interface Callback {
        void onResult(boolean confirmed);
    }
}
