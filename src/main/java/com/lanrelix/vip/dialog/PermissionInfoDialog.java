/*
 * Non-cancelable dialog that shows a permission explanation. The three constants are ready-made
 * texts for setContent, and the user answers with the cancel or sure button, which report false or
 * true.
 */
package com.lanrelix.vip.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.util.FastClickUtil;
import com.lanrelix.vip.R;

public class PermissionInfoDialog extends BaseDialog {
    public static final String CAMERA_AND_ALBUM_PERMISSION = "要使用相册图片功能，我们需要您允许我们使用您手机上的相机和文件和媒体存储权限";
    public static final String CAMERA_AND_MICPHONE_PERMISSION = "要使用会议室功能，我们需要您允许我们使用您手机上的相机和麦克风权限";
    public static final String LOCATION_PERMISSION = "要使用定位功能，我们需要您允许我们使用您手机上的位置信息权限";

    private TextView tvContent;
    private Callback callback;

    public PermissionInfoDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_permission_info;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvContent = findViewById(R.id.tv_content);
        // The button IDs come from the com.lanrelix.live R class, while the content view uses this
        // module's R.
        findViewById(com.lanrelix.live.R.id.tv_cancel).setOnClickListener((v) -> {
            // Nothing happens when no callback is set or when isFastClick returns true. Because
            // back press and outside touch are disabled, a dialog without a callback stays open
            // until it is dismissed elsewhere.
            if(callback != null && !FastClickUtil.isFastClick()){
                callback.onResult(false);
                dismiss();
            }
        });
        findViewById(com.lanrelix.live.R.id.tv_sure).setOnClickListener((v) -> {
            if((callback != null && !FastClickUtil.isFastClick())){
                callback.onResult(true);
                dismiss();
            }
        });
    }

    public void setContent(String content){
        // A null content clears the text instead of passing null to setText.
        if(content == null){
            tvContent.setText("");
        }else{
            tvContent.setText(content);
        }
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

    public interface Callback {
        void onResult(boolean confirmed);
    }
}
