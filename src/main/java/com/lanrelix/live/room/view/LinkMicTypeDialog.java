/*
 * Bottom-aligned picker that reports a LinkMicType through Callback and then dismisses. Taps are
 * ignored, and the dialog stays open, while no callback is set or FastClickUtil reports a fast
 * click. setType can hide one option group.
 */
package com.lanrelix.live.room.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.util.FastClickUtil;
import com.lanrelix.live.R;
import com.lanrelix.live.room.data.LinkMicType;

public class LinkMicTypeDialog extends BaseDialog {

    public interface Callback {
        void onResult(int linkMicType);
    }

    private Callback callback;

    public LinkMicTypeDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_link_mic_type;
    }


    @Override
    public void initViews() {
        super.initViews();
        // The view tv_link_mic_voice reports LINK_MIC_AUDIO.
        findViewById(R.id.tv_link_mic_voice).setOnClickListener(v -> {
            if (callback != null && !FastClickUtil.isFastClick()) {
                callback.onResult(LinkMicType.LINK_MIC_AUDIO);
                dismiss();
            }
        });
        // The view tv_link_mic_audio reports LINK_MIC_VIDEO.
        findViewById(R.id.tv_link_mic_audio).setOnClickListener(v -> {
            if (callback != null && !FastClickUtil.isFastClick()) {
                callback.onResult(LinkMicType.LINK_MIC_VIDEO);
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

    /**
     * Passing true hides group_link_mic_audio and passing false shows it; the view is looked up
     * again on each call.
     */
    public void setType(boolean type) {
        findViewById(R.id.group_link_mic_audio).setVisibility(type ? View.GONE : View.VISIBLE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


}
