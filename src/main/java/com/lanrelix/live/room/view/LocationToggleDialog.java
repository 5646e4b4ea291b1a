/*
 * Bottom-aligned choice between showing and hiding the location, reported through Callback as true
 * or false just before dismissing. Unlike the centered location dialogs, back presses and outside
 * taps can close it, and then no callback is made.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.view.Gravity;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.util.FastClickUtil;
import com.lanrelix.live.R;

public class LocationToggleDialog extends BaseDialog {

    public interface Callback {
        void onResult(boolean show);
    }

    private Callback callback;

    public LocationToggleDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_location_toggle;
    }

    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.tv_show_location).setOnClickListener(v -> {
            // Ignored, with the dialog left open, while no callback is set or FastClickUtil flags
            // a fast repeat tap; the hide option below uses the same guard.
            if (callback != null && !FastClickUtil.isFastClick()) {
                callback.onResult(true);
                dismiss();
            }
        });
        findViewById(R.id.tv_hide_location).setOnClickListener(v -> {
            if (callback != null && !FastClickUtil.isFastClick()) {
                callback.onResult(false);
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
