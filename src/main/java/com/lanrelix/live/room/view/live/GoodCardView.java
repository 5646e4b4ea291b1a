/*
 * Shows a product card with title, image, spec, manufacturer, price, stock and purchase limit.
 * setGood stores the product and re-renders right away through initData. When the product is null
 * or has id 0, the whole card is hidden. The limit label appears only for a positive quota, and a
 * sold-out overlay covers the card when stock is not positive.
 */
package com.lanrelix.live.room.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrelix.common.util.GlideManager;
import com.lanrelix.http.bean.Good;
import com.lanrelix.live.databinding.ViewGoodCardBinding;

import java.text.MessageFormat;

public class GoodCardView extends ConstraintLayout {
    private ViewGoodCardBinding binding;
    /**
     * Kept so that initData can render again from the last product passed to setGood.
     */
    private Good good;

    public GoodCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GoodCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GoodCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        binding = ViewGoodCardBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setGood(Good good) {
        this.good = good;
        initData();
    }

    public void initData() {
        // An id of 0 counts as no product, just like null.
        if (null == good || good.getId() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        binding.tvTitle.setText(good.getCommon_name());
        GlideManager.loadImage(getContext(), good.getPic_path(), binding.ivLogo);
        binding.tvSpec.setText(good.getSpec());
        binding.tvCompany.setText(good.getManufacturer());
        // When price is numeric, MessageFormat applies locale grouping, so 1234.5 renders as
        // "¥1,234.5".
        binding.tvPrice.setText(MessageFormat.format("¥{0}", good.getPrice()));
        binding.tvStock.setText(MessageFormat.format("{0}件", good.getStock()));
        binding.tvQuota.setText(MessageFormat.format("限购{0}件", good.getQuota()));
        // The text is set even when the quota is 0 or negative, but the label is then hidden.
        binding.tvQuota.setVisibility(good.getQuota() > 0 ? VISIBLE : GONE);
        // The overlay shows at stock 0 or below, for example stock 0 with the stock text reading
        // "0件".
        binding.flSaleOver.setVisibility(good.getStock() > 0 ? GONE : VISIBLE);
    }
}
