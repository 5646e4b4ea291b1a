/*
 * Bottom share sheet with a single option. Tapping it reports share type 0 through the callback,
 * if one is set, and then closes the sheet; back and outside taps also close it.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.live.R;

public class RoomShareDialog extends BaseDialog {
    public RoomShareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_room_share;
    }

    @Override
    public void initViews() {
        super.initViews();

        // 0 is the only share type value this sheet ever sends.
        findViewById(R.id.tv_wx).setOnClickListener(v -> {
            if (callback != null) {
                callback.onShareType(0);
            }
            dismiss();
        });

    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onShareType(int type);
    }
}
