/*
 * Centered confirm dialog that reports through Callback whether to close: the sure button gives
 * true, cancel gives false, and both dismiss afterwards. The close icon dismisses without calling
 * back, and back presses or outside taps cannot dismiss it.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.view.Gravity;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.util.FastClickUtil;
import com.lanrelix.live.R;

public class LocationCloseDialog extends BaseDialog {

    public interface Callback {
        void onResult(boolean isClose);
    }

    private Callback callback;

    public LocationCloseDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_location_close;
    }

    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // A tap does nothing while no callback is set or FastClickUtil reports it as too fast;
            // the dialog then stays open.
            if (callback != null && !FastClickUtil.isFastClick()) {
                callback.onResult(false);
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (callback != null && !FastClickUtil.isFastClick()) {
                callback.onResult(true);
                dismiss();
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

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
