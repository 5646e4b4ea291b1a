/*
 * Password prompt that carries an item of type T. setCallback stores the item and callback
 * together, and show clears the input each time. The sure button passes the item and the typed
 * text to onPassword, whose return value decides whether the dialog closes. Back press and outside
 * touch are disabled, so closing is left to the buttons or to the caller.
 */
package com.lanrelix.vip.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.live.R;

import java.util.Objects;

public class InputPasswordDialog<T> extends BaseDialog {
    private T data;
    private Callback<T> callback;
    private DrawableEditTextView etInput;
    private TextView tvContent;

    public InputPasswordDialog(Context context) {
        super(context, false, true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_input_password;
    }

    @Override
    public void initViews() {
        super.initViews();
        etInput = findViewById(R.id.et_input);
        tvContent = findViewById(R.id.tv_sub_title);
        findViewById(R.id.tv_cancel).setOnClickListener(v->{
            if(callback != null){
                callback.onCancel();
            }
            dismiss();
        });
        findViewById(R.id.tv_sure).setOnClickListener((v) ->{
            // getText is required to be non-null, so a null result throws here instead of passing
            // null on.
            String password = Objects.requireNonNull(etInput.getText()).toString();
            boolean can = true;
            if(callback != null){
                can = callback.onPassword(data, password);
            }
            // If onPassword returns false, the dialog stays open, for example to let the user
            // retry. With no callback set, it closes.
            if(can)
                dismiss();
        });
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean hasSoftInput() {
        return true;
    }

    public void setContent(String content){
        tvContent.setText(content == null ? "" : content);
    }

    public void setCallback(T data, Callback<T> callback) {
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void show() {
        // etInput is assigned in initViews, so initViews must have run before show.
        etInput.setText("");
        super.show();
    }

    public interface Callback<T> {
        void onCancel();
        boolean onPassword(T data, String content);
    }
}
