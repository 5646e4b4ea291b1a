package com.lanrelix.live.room.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelix.common.base.UserBean;
import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.util.FastClickUtil;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.live.R;
import com.lanrelix.live.room.data.LinkMicType;

/**
 * Prompt to answer a link-mic request. It is not cancelable, so every exit goes through a button
 * reporting noResponse, onRefuse or onAccept.
 */
public class LinkMicRequestDialog extends BaseDialog {

    public interface Callback {

        void onAccept(int uid, int linkMicType);

        void onRefuse(int uid, int linkMicType);

        void noResponse(int uid, int linkMicType);
    }

    private Callback callback;

    private TextView tvName;

    private TextView tvTitle;

    private ImageView ivLogo;

    private UserBean bean;

    private int linkMicType;


    public LinkMicRequestDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_link_mic_request;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle = findViewById(R.id.tv_title);
        tvName = findViewById(R.id.tv_name);
        ivLogo = findViewById(R.id.iv_logo);
        // Close counts as no response and skips the fast-click check.
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (callback != null) {
                callback.noResponse(bean.getUid(), linkMicType);
            }
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // A fast repeat tap still dismisses, but sends no answer.
            if (callback != null && !FastClickUtil.isFastClick()) {
                callback.onRefuse(bean.getUid(), linkMicType);
            }
            dismiss();
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (callback != null && !FastClickUtil.isFastClick()) {
                callback.onAccept(bean.getUid(), linkMicType);
            }
            dismiss();
        });
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Call after the views are set up and before any button is tapped, since the handlers read
     * bean's uid. Any type other than audio gets the video title.
     */
    public void setData(UserBean userBean, int linkMicType) {
        bean = userBean;
        this.linkMicType = linkMicType;
        tvName.setText(userBean.getNickname());
        GlideManager.loadAvatar(getContext(), userBean.getAvatar(), ivLogo);
        tvTitle.setText(linkMicType == LinkMicType.LINK_MIC_AUDIO ? "语音连麦申请" : "视频连麦申请");
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


}
