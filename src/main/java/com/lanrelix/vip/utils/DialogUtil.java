/*
 * Builds the app's two stock dialogs: a one-button tip that is shown at once, and a Builder that
 * gathers title, content, button labels and flags, then inflates dialog_simple with either a dim
 * or a no-dim style. Both handle the confirm tap the same way: the dialog is dismissed first, then
 * the shared SimpleCallback gets the dialog and the content as a string, so a callback can show
 * the same dialog again. Cancel in the Builder dialog only dismisses it. build() returns the
 * dialog without showing it, so callers can still change its views before show().
 */
package com.lanrelix.vip.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanrelix.vip.R;

/**
 * 通用提示 / 确认弹窗
 */
public class DialogUtil {

    /**
     * 只有一个确认按钮的提示框（dialog_simple_tip）
     *
     * @param cancelable 能否用返回键或点外部关闭
     * @param callback   点确认后回调，然后关闭
     */
    public static void showSimpleTipDialog(Context context, String title, String content, boolean cancelable,
                                           SimpleCallback callback) {
        Dialog dialog = new Dialog(context, R.style.dim_dialog);
        dialog.setContentView(R.layout.dialog_simple_tip);
        // One flag covers both the back key and outside taps, so a non-cancelable tip can only be
        // left through the confirm button.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        TextView tvTitle = dialog.findViewById(R.id.title);
        TextView tvContent = dialog.findViewById(R.id.content);
        // A null or empty title leaves the title text from the layout in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        tvContent.setText(content);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the callback can reopen it with
            // show().
            dialog.dismiss();
            if (callback != null) {
                callback.onConfirmClick(dialog, content);
            }
        });
        dialog.show();
    }

    /**
     * 确认按钮的回调；取消按钮只关闭弹窗
     */
    public interface SimpleCallback {
        /**
         * The dialog arrives already dismissed; the Builder passes its content through toString,
         * or null when no content was set.
         */
        void onConfirmClick(Dialog dialog, String content);
    }

    /**
     * 标题 + 内容 + 取消 / 确认 的弹窗（dialog_simple）
     */
    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private CharSequence mContent;
        private String mConfirmString;
        private String mCancelString;
        /**
         * Defaults are a dimmed background, cancelable, title shown and confirm visible; empty
         * title or button labels keep the layout's own text.
         */
        private boolean mBackgroundDimEnabled = true;
        private boolean mCancelable = true;
        private boolean mIsHideTitle;
        private boolean mPrimaryButtonVisible = true;
        private SimpleCallback mClickCallback;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder setConfirmString(String confirmString) {
            mConfirmString = confirmString;
            return this;
        }

        public Builder setCancelString(String cancelString) {
            mCancelString = cancelString;
            return this;
        }

        public Builder setBackgroundDimEnabled(boolean backgroundDimEnabled) {
            mBackgroundDimEnabled = backgroundDimEnabled;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setIsHideTitle(boolean isHideTitle) {
            mIsHideTitle = isHideTitle;
            return this;
        }

        /**
         * 隐藏确认按钮后只剩取消按钮
         */
        public Builder setPrimaryButtonVisible(boolean primaryButtonVisible) {
            mPrimaryButtonVisible = primaryButtonVisible;
            return this;
        }

        public Builder setClickCallback(SimpleCallback clickCallback) {
            mClickCallback = clickCallback;
            return this;
        }

        public Dialog build() {
            // All fields are read only inside build(), so setter calls made after build() do not
            // affect the returned dialog.
            Dialog dialog = new Dialog(mContext, mBackgroundDimEnabled ? R.style.dim_dialog : R.style.no_dim_dialog);
            dialog.setContentView(R.layout.dialog_simple);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);

            TextView tvTitle = dialog.findViewById(R.id.title);
            // Hiding the title overrides any title that was set; otherwise an empty title keeps
            // the layout text.
            if (mIsHideTitle) {
                tvTitle.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(mTitle)) {
                tvTitle.setText(mTitle);
            }
            TextView tvContent = dialog.findViewById(R.id.content);
            tvContent.setText(mContent);

            TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
            if (!TextUtils.isEmpty(mCancelString)) {
                btnCancel.setText(mCancelString);
            }
            // Cancel never reaches the callback, so a caller cannot tell a cancel tap from a
            // back-key dismiss.
            btnCancel.setOnClickListener(v -> dialog.dismiss());

            TextView btnConfirm = dialog.findViewById(R.id.btn_confirm);
            if (!TextUtils.isEmpty(mConfirmString)) {
                btnConfirm.setText(mConfirmString);
            }
            // With confirm hidden, the callback can never fire; cancel, plus the back key and
            // outside taps when cancelable, are the only ways to close.
            btnConfirm.setVisibility(mPrimaryButtonVisible ? View.VISIBLE : View.GONE);
            btnConfirm.setOnClickListener(v -> {
                dialog.dismiss();
                if (mClickCallback != null) {
                    // Styled content loses its spans here, because the callback receives only the
                    // plain string from toString.
                    mClickCallback.onConfirmClick(dialog, mContent == null ? null : mContent.toString());
                }
            });
            return dialog;
        }
    }
}
