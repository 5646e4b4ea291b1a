/*
 * Binds on-sale goods to `item_sale_good` rows with stock, price and purchase limit, plus remove
 * and show/hide actions. A manager flag decides whether the action row and stock are visible and
 * whether taps reach the `Callback`. Sold-out and limit labels follow each good's stock and quota,
 * and `notifyGoods` redraws one row after an in-place change.
 */
package com.lanrelix.vip.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.http.bean.Good;
import com.lanrelix.vip.R;
import com.lanrelix.vip.utils.ImgLoader;

import java.text.MessageFormat;

public class SaleGoodAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {
    private Callback callback;
    /**
     * False until `setManager` is called; changing it does not redraw rows already bound.
     */
    private boolean isManager;

    public int getColor(int res) {
        return getContext().getColor(res);
    }

    public SaleGoodAdapter() {
        super(R.layout.item_sale_good);
    }

    @Override
    protected void convert(BaseViewHolder holder, Good item) {
        ImgLoader.display(getContext(), item.getPic_path(), (ImageView) holder.getView(R.id.iv_logo));
        holder.setText(R.id.tv_title, item.getCommon_name());
        holder.setText(R.id.tv_spec, item.getSpec());
        holder.setText(R.id.tv_company, item.getManufacturer());
        holder.setText(R.id.tv_stock, MessageFormat.format("{0}件", item.getStock()));
        holder.setText(R.id.tv_price, MessageFormat.format("¥{0}", item.getPrice()));
        holder.setText(R.id.tv_quota,MessageFormat.format("限购{0}件", item.getQuota()));


        // `setGone` with true hides the view, so non-managers see neither the actions nor the
        // stock count.
        holder.setGone(R.id.ll_action, !isManager);
        holder.setGone(R.id.tv_stock, !isManager);
        // Sold-out overlay appears only when stock is 0 or below, e.g. stock 0 shows it and stock
        // 1 hides it.
        holder.setGone(R.id.fl_sale_over, item.getStock() > 0);
        // A quota of 0 or below hides the limit label, so only positive limits are shown.
        holder.setGone(R.id.tv_quota, item.getQuota() <=0);

        // The button offers the opposite of the current state: `is_show` 1 shows "隐藏" (hide),
        // anything else "显示" (show).
        holder.setText(R.id.tv_show, item.getIs_show() == 1 ? "隐藏" : "显示");
        holder.setTextColor(R.id.tv_show, getColor(item.getIs_show() == 1 ? com.lanrelix.common.R.color.color_ff696f77 : com.lanrelix.common.R.color.color_ff2691ff));
        holder.getView(R.id.tv_remove).setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                // Manager mode is checked again at tap time, so a click still does nothing once
                // the flag is off.
                if (callback != null && isManager) {
                    callback.onGoodRemove(item);
                }
            }
        });
        holder.getView(R.id.tv_show).setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback != null && isManager) {
                    callback.onGoodShow(item);
                }
            }
        });
    }

    public void notifyGoods(Good good) {
        // Like the other adapter, the row is located via `indexOf`, relying on `Good.equals`; a
        // good not in the list is ignored.
        int index = getData().indexOf(good);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public interface Callback {
        void onGoodRemove(Good good);

        void onGoodShow(Good good);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }
}
