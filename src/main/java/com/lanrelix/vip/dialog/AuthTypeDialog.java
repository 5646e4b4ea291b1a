/*
 * Centered, cancelable two-button dialog that reports the user's choice through one optional
 * callback. Cancel reports false and sure reports true, and the dialog dismisses after either
 * button.
 */
package com.lanrelix.vip.dialog;

import android.content.Context;
import android.view.Gravity;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.vip.R;

public class AuthTypeDialog extends BaseDialog {
    private Callback callback;

    public AuthTypeDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_auth_type;
    }

    @Override
    public void initViews() {
        super.initViews();
        // With no callback set, each button still dismisses. Closing by back press or outside
        // touch calls no callback, because the private callback is only invoked from these two
        // listeners.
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

    public interface Callback {
        void onResult(boolean confirmed);
    }
}
