/*
 * Centered confirm dialog that carries one caller-supplied item of type T. setData stores the
 * item, and the cancel and sure buttons pass it back to the callback with false or true before
 * dismissing.
 */
package com.lanrelix.vip.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.vip.R;

import java.text.MessageFormat;

public class DataTipsDialog<T> extends BaseDialog {
    /**
     * Stays null until setData is called. Each button reports the value stored when it is clicked,
     * so replacing the value between shows changes what is reported.
     */
    private T data;
    private Callback<T> callback;
    private TextView tvTips;

    public DataTipsDialog(Context context) {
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
                callback.onResult(data,false);
            }
            dismiss();
        });
        findViewById(R.id.tv_sure).setOnClickListener((v) ->{
            if(callback != null){
                callback.onResult(data,true);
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

    public void setContent(String content){
        // Must run after initViews assigns tvTips. MessageFormat renders a null content as the
        // text null.
        tvTips.setText(MessageFormat.format("{0}", content));
    }

    public void setData(T data){
        this.data = data;
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public float getDimAmount() {
        return 0.3f;
    }

    public interface Callback<T> {
        void onResult(T data, boolean confirmed);
    }
}
