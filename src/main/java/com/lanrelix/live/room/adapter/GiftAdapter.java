/*
 * Lists gifts and lets a tap toggle the selection. The selected gift gets a stroked background.
 * Tapping an unselected gift selects it and passes it to the callback. Tapping the selected gift
 * clears the selection and passes null, so callback implementations must accept null. A full
 * refresh after each tap redraws both the old and the new row.
 */
package com.lanrelix.live.room.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrelix.common.util.FastClickListener;
import com.lanrelix.common.util.GlideManager;
import com.lanrelix.http.bean.Gift;
import com.lanrelix.live.R;

public class GiftAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {

    public interface Callback {
        void onClick(Gift Gift);
    }

    /**
     * -1 means nothing is selected, which works only while no gift has ID -1.
     */
    private int selectId = -1;

    private Callback callback;

    public GiftAdapter() {
        super(R.layout.item_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, Gift item) {
        GlideManager.loadImage(getContext(), item.getGifticon(), (ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_title, item.getGiftname());
        // Resource 0 clears the background, so a recycled row that was once selected loses its
        // stroke when rebound.
        helper.setBackgroundResource(R.id.cl_item, selectId == item.getId() ? R.drawable.shape_stroke_ffd4d6d8_r_8 : 0);
        helper.getView(R.id.cl_item).setOnClickListener(new FastClickListener() {
            @Override
            public void onFastClick(View view) {
                // With selectId 5, tapping gift 5 sets -1 and reports null; tapping gift 7 instead
                // sets 7 and reports gift 7.
                if (selectId == item.getId()) {
                    selectId = -1;
                    if (callback != null) {
                        callback.onClick(null);
                    }
                } else {
                    selectId = item.getId();
                    if (callback != null) {
                        callback.onClick(item);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
