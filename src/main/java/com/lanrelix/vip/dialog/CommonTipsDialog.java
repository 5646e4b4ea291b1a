/*
 * Centered confirm dialog with a settable message. initViews stores the content view and wires
 * cancel to report false and sure to report true before dismissing. getDimAmount returns 0.3.
 */
package com.lanrelix.vip.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.vip.R;

import java.text.MessageFormat;

public class CommonTipsDialog extends BaseDialog {
    private Callback callback;
    private TextView tvTips;

    public CommonTipsDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_common_tips;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTips = findViewById(R.id.tv_content);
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
        // Back press and outside touch close the dialog without calling the callback.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setContent(String content){
        // tvTips is assigned in initViews, so this must run after it. MessageFormat inserts a
        // string unchanged, but a null content shows as the text null.
        tvTips.setText(MessageFormat.format("{0}", content));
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
