/*
 * Binds each `Good` to an `item_good` row showing picture, names, stock, price and an add button
 * whose label and colour follow `is_sale`. Taps on the set and add buttons go to a single
 * `Callback` supplied by the screen. After the screen changes a good in place, `notifyGoods`
 * redraws just that row.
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

public class GoodAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {
    private Callback callback;
    public int getColor(int res) {
        return getContext().getColor(res);
    }
    public GoodAdapter() {
        super(R.layout.item_good);
    }

    @Override
    protected void convert(BaseViewHolder holder, Good item) {
        ImgLoader.display(getContext(),item.getPic_path(),(ImageView) holder.getView(R.id.iv_logo));
        holder.setText(R.id.tv_title,item.getCommon_name());
        holder.setText(R.id.tv_spec,item.getSpec());
        holder.setText(R.id.tv_company,item.getManufacturer());
        holder.setText(R.id.tv_stock,MessageFormat.format("{0}件",item.getStock()));
        holder.setText(R.id.tv_price,MessageFormat.format("¥{0}",item.getPrice()));
        // `is_sale` 1 shows "已添加" (added) in `color_ff696f77`; any other value shows "添加" (add) in
        // `color_ff2691ff`.
        holder.setText(R.id.tv_add,item.getIs_sale()==1?"已添加":"添加");
        holder.setTextColor(R.id.tv_add,getColor(item.getIs_sale()==1? com.lanrelix.common.R.color.color_ff696f77: com.lanrelix.common.R.color.color_ff2691ff));
        // Listeners are replaced on every bind so a recycled view always acts on the item it
        // currently shows.
        holder.getView(R.id.tv_set).setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                if (callback!=null) {
                    callback.onGoodSet(item);
                }
            }
        });
        holder.getView(R.id.tv_add).setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View v) {
                // Only goods with `is_sale` exactly 0 trigger an add, so an added row ignores
                // taps.
                if (callback!=null&&item.getIs_sale()==0) {
                    callback.onGoodAdd(item);
                }
            }
        });
    }

    public void notifyGoods(Good good) {
        // Found with `indexOf`, so it relies on `Good.equals`; passing the instance held in the
        // list finds it, and an absent good is ignored.
        int index = getData().indexOf(good);
        if (index>=0) {
            notifyItemChanged(index);
        }
    }
    public interface Callback {
        void onGoodSet(Good good);
        void onGoodAdd(Good good);
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
