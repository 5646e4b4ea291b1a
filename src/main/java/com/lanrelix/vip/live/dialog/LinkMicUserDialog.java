/*
 * Bottom sheet used during a link-mic session. It has a user-info entry and a close button; each
 * tells the Callback and then dismisses. Two setLinkMicInfo overloads set it up. The boolean one
 * sets a fixed title and shows close for a user, or user-info otherwise. The String one sets the
 * title to that text and shows user-info, but leaves the close button as the last call set it.
 */
package com.lanrelix.vip.live.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.vip.R;

import java.text.MessageFormat;

public class LinkMicUserDialog extends BaseDialog {

    private TextView tvTitle;
    private TextView tvUserInfo;
    private TextView tvCloseLinkMic;

    public LinkMicUserDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_link_mic_user;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle = findViewById(R.id.tv_title);
        tvUserInfo = findViewById(R.id.tv_user_info);
        tvUserInfo.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback != null) {
                    callback.onLinkMicUser();
                }
                dismiss();
            }
        });
        tvCloseLinkMic = findViewById(R.id.tv_close_link_mic);
        tvCloseLinkMic.setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback != null) {
                    callback.onCloseLinkMic();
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

    /**
     * isUser true shows only the close button; false shows only the user-info entry.
     */
    public void setLinkMicInfo(boolean isUser) {
        tvTitle.setText("连麦中");
        tvUserInfo.setVisibility(isUser ? View.GONE : View.VISIBLE);
        tvCloseLinkMic.setVisibility(isUser ? View.VISIBLE : View.GONE);
    }

    public void setLinkMicInfo(String userInfo) {
        // With a String argument "{0}" gives back the string itself; a null argument becomes the
        // text "null".
        tvTitle.setText(MessageFormat.format("{0}", userInfo));
        // The close button's visibility is not touched, so it keeps whatever the boolean overload
        // last set.
        tvUserInfo.setVisibility(View.VISIBLE);
    }

    private Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onLinkMicUser();
        void onCloseLinkMic();
    }
}
