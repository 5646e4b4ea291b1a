/*
 * Centered password prompt that back and outside taps cannot close. Cancel dismisses and then
 * calls onCancel. Sure passes the typed text, possibly empty, to onRoomPassword and leaves the
 * dialog open.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.live.R;

import java.util.Objects;

public class RoomInputPasswordDialog extends BaseDialog {

    public RoomInputPasswordDialog(@NonNull Context context) {
        super(context, false, true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_room_input_password;
    }

    private DrawableEditTextView etInput;

    @Override
    public void initViews() {
        super.initViews();
        etInput = findViewById(R.id.et_input);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // requireNonNull throws if the field returns null text, so null is never sent on.
            // Nothing in this handler dismisses the dialog.
            String content = Objects.requireNonNull(etInput.getText()).toString();
            if (callback != null) {
                callback.onRoomPassword(content);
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

        void onRoomPassword(String password);

        void onCancel();
    }

    /**
     * Declares that this dialog takes soft-keyboard input.
     */
    @Override
    public boolean hasSoftInput() {
        return true;
    }
}
