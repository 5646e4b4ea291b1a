/*
 * Bottom sheet for choosing a meeting type. The one option wired here, the live button, reports
 * MEETING_TYPE_LIVE through the Callback and closes the dialog.
 */
package com.lanrelix.vip.live.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.util.FastClickUtil;
import com.lanrelix.vip.R;

public class MeetingTypeDialog extends BaseDialog {

    /**
     * Values passed to Callback.onResult, matching the codes noted on that method.
     */
    public static final  int MEETING_TYPE_LIVE = 0;
    public static final  int MEETING_TYPE_VIDEO = 1;

    public MeetingTypeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_meeting_type;
    }

    @Override
    public void initViews() {
        super.initViews();
        TextView tvMeetingLive = findViewById(R.id.tv_meeting_live);
        tvMeetingLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When FastClickUtil.isFastClick() returns true the callback is skipped, but the
                // dialog still dismisses, so a double tap cannot report the choice twice.
                if (callback != null && !FastClickUtil.isFastClick()) {
                    callback.onResult(MEETING_TYPE_LIVE);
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

    private Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(int type); // 0:live 1:video
    }
}
