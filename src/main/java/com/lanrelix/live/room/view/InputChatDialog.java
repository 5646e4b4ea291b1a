/*
 * Bottom-aligned chat input. The keyboard is requested shortly after show, and either the IME send
 * action or the send button passes the typed text to Callback, clears the field, hides the
 * keyboard and dismisses. Any dismissal, including back or an outside tap, also hides the keyboard
 * through the dismiss listener.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.util.SoftInputUtil;
import com.lanrelix.live.R;

public class InputChatDialog extends BaseDialog {

    public interface Callback {
        void onSend(String msg);
    }

    private EditText etInput;

    private Callback callback;

    public InputChatDialog(Context context) {
        super(context, false, true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_input_chat;
    }

    @Override
    public void initViews() {
        super.initViews();
        etInput = findViewById(R.id.et_input);
        // Only IME_ACTION_SEND is consumed, by returning true; other editor actions return false
        // and keep their default handling.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (callback != null) {
                    // The text goes out as typed, even when empty, and the field is cleared even
                    // when no callback is set.
                    callback.onSend(etInput.getText().toString());
                }
                etInput.setText("");
                hideSoftInput();
                dismiss();
                return true;
            }
            return false;
        });
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            if (callback != null) {
                callback.onSend(etInput.getText().toString());
            }
            etInput.setText("");
            hideSoftInput();
            dismiss();
        });
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(dialog ->
                SoftInputUtil.hideSoftInput(getContext(), etInput));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void show() {
        super.show();
        // Delayed by 100 ms so the keyboard request comes after the dialog window has been shown.
        etInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(etInput);
            }
        }, 100);
    }

    @Override
    public boolean hasSoftInput() {
        return true;
    }

}
