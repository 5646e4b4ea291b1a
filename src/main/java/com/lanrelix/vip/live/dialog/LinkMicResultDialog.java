/*
 * Bottom sheet that shows the viewer's own link-mic request state. Status 0 shows the no-request
 * text and icon with a request button; any other status shows the waiting text and icon with a
 * cancel button. Each button reports to the Callback and then dismisses. setLinkMicStatus uses
 * views found in initViews, so it has to be called after they exist.
 */
package com.lanrelix.vip.live.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.vip.R;

public class LinkMicResultDialog extends BaseDialog {

    private ImageView ivLogo;
    private TextView tvContent;
    private TextView tvRequest;
    private TextView tvCancel;

    public LinkMicResultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_link_mic_result;
    }

    @Override
    public void initViews() {
        super.initViews();
        ivLogo = findViewById(R.id.iv_logo);
        tvContent = findViewById(R.id.tv_content);
        tvRequest = findViewById(R.id.tv_request_link_mic);
        tvCancel = findViewById(R.id.tv_cancel_link_mic);
        tvRequest.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback != null) {
                    callback.onLinkMicRequest();
                }
                // dismiss runs even with no callback set, so the button always closes the dialog.
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback != null) {
                    callback.onLinkMicCancel();
                }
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

    public void setLinkMicStatus(int status) {
        // Only 0 is handled on its own; for example status 1 and status 2 both show the waiting
        // state.
        switch (status) {
            case 0:
                tvContent.setText("您暂无申请连麦～");
                ivLogo.setImageResource(R.drawable.icon_link_mic_none);
                break;
            default:
                tvContent.setText("已申请连麦，等待讲师接受～");
                ivLogo.setImageResource(R.drawable.icon_link_mic_ing);
        }
        // Tied to the same status == 0 test as the switch, so only one of the two buttons is ever
        // visible and it matches the text shown.
        tvRequest.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
    }

    private Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * onLinkMicRequest comes from the request button and onLinkMicCancel from the cancel button,
     * each just before the dialog dismisses.
     */
    public interface Callback {
        void onLinkMicRequest();
        void onLinkMicCancel();
    }
}
