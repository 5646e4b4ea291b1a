/*
 * Shows a centered, wrap-sized loading dialog with an optional title, which is hidden when empty
 * and can be set from any thread.
 */
package com.lanrelix.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lanrelix.common.R;
import com.lanrelix.common.util.LogUtil;

public class CustomLoadingDialog extends BaseDialog {


    /**
     * Assigned only after the superclass constructor returns; the text view keeps its layout text
     * until setTitle calls refreshTitle.
     */
    private String title = "加载中";
    /**
     * Has no initializer, so the value set by initViews during the superclass constructor is kept.
     */
    private TextView tvTitle;

    public CustomLoadingDialog(Context context) {
        super(context, true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_custom_loading;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle = findViewById(R.id.tv_title);
    }

    @Override
    public void initData() {
        super.initData();
        // The gravity is not BOTTOM, so no navigation bar spacer is added.
        setGravity(-2, -2, Gravity.CENTER);
        // Back cancels, but an outside tap does not; because canTouchOutSide is true, outside
        // touches pass to the window behind.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    public void setTitle(String title) {
        this.title = title;
        refreshTitle();
    }

    private void refreshTitle() {
        // The title field is read when the runnable runs, so the latest value set wins.
        runOnUiThread(() -> {
            if (tvTitle != null) {
                LogUtil.e("title=" + title);
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(title);
                }
            }
        });
    }
}
