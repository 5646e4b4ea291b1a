/*
 * Centered dialog for editing a good's stock, price and purchase limit. setGood fills the three
 * fields from the good, and it writes into them, so initViews must already have run. Confirming
 * passes the good and the raw field texts to the Callback, whose boolean answer decides whether
 * the dialog closes, so parsing, validation and saving are left to the caller.
 */
package com.lanrelix.vip.shop.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lanrelix.common.dialog.BaseDialog;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.widget.DrawableEditTextView;
import com.lanrelix.http.bean.Good;
import com.lanrelix.vip.R;

import java.text.MessageFormat;
import java.util.Objects;

public class GoodSetDialog extends BaseDialog {

    private Callback callback;
    private DrawableEditTextView etStock;
    private DrawableEditTextView etPrice;
    private DrawableEditTextView etLimit;
    /**
     * Kept exactly as given to setGood, possibly null, and handed back unchanged on confirm.
     */
    private Good good;

    public GoodSetDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_good_set;
    }

    @Override
    public void initViews() {
        super.initViews();
        etStock = findViewById(R.id.et_stock);
        etPrice = findViewById(R.id.et_price);
        etLimit = findViewById(R.id.et_limit);
        findViewById(R.id.tv_cancel).setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                // Texts go out unparsed, and a false return keeps the dialog open so the caller
                // can reject bad input; without a callback the button does nothing.
                if (callback != null && callback.onResult(good, Objects.requireNonNull(etStock.getText()).toString(), Objects.requireNonNull(etPrice.getText()).toString(), Objects.requireNonNull(etLimit.getText()).toString())) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.CENTER);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setGood(Good good) {
        this.good = good;
        // A null good leaves whatever the fields already held.
        if (good != null) {
            // String.valueOf writes numbers without locale grouping, so a number like 12345
            // shows as "12345".
            etStock.setText(String.valueOf(good.getStock()));
            etPrice.setText(String.valueOf(good.getPrice()));
            etLimit.setText(String.valueOf(good.getQuota()));
        }
    }

    public interface Callback {
        /**
         * Return true to close the dialog, false to keep it open for correction.
         */
        boolean onResult(Good good, String stock, String price, String limit);
    }

}
