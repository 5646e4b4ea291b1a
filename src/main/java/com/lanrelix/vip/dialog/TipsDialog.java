/*
 * Notice dialog that closes itself. show displays the centered, non-cancelable dialog, then
 * schedules through postDelay a task that fires the callback and dismisses it.
 */
package com.lanrelix.vip.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.vip.R;

import java.text.MessageFormat;

public class TipsDialog extends BaseDialog {
    private TextView tvTips;
    private Callback callback;
    /**
     * Stays 0 until setDuration is called, and is read on each show, so set it before showing.
     */
    private long duration;

    public TipsDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_tips;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTips = findViewById(R.id.tv_content);
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setContent(String content){
        tvTips.setText(MessageFormat.format("{0}", content));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void show() {
        super.show();
        // Each show queues a new close task. The callback field is read only when the task runs,
        // so a callback set after show is still used.
        postDelay(duration, ()->{
            if(callback != null){
                callback.onResult();
            }
            dismiss();
        });
    }

    @Override
    public float getDimAmount() {
        return 0.3f;
    }

    public interface Callback {
        void onResult();
    }
}
