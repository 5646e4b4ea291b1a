/*
 * Centered room password prompt that back and outside taps cannot close. Cancel always reports an
 * empty string and closes. Sure reports only non-empty text, so an empty password reaching the
 * callback marks a cancel. The keyboard is hidden before each dismiss.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.live.R;

import java.util.Objects;

public class RoomPasswordDialog extends BaseDialog {

    public RoomPasswordDialog(@NonNull Context context) {
        super(context, false, true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_room_password;
    }

    private DrawableEditTextView etInput;

    @Override
    public void initViews() {
        super.initViews();
        etInput = findViewById(R.id.et_input);
        // The callback runs before the keyboard is hidden and the dialog dismissed, so the dialog
        // is still showing when it runs.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (callback != null) {
                callback.onRoomPassword("");
            }
            hideSoftInput();
            dismiss();
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Empty input, or no callback at all, leaves the dialog open with nothing reported;
            // requireNonNull throws if the text is null.
            String content = Objects.requireNonNull(etInput.getText()).toString();
            if (callback != null) {
                if (!TextUtils.isEmpty(content)) {
                    callback.onRoomPassword(content);
                    hideSoftInput();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        void onRoomPassword(String content);
    }

    @Override
    public boolean hasSoftInput() {
        return true;
    }
}
