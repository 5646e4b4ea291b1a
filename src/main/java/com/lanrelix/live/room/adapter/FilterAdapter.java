/*
 * Shows filter items with a check mark on the one whose ID equals selectedId. Tapping an item's
 * logo stores that item's ID, reports the item to the optional callback, then redraws every row so
 * the old mark disappears. setSelectedId changes the selection from outside in the same way but
 * does not call the callback.
 */
package com.lanrelix.live.room.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrelix.live.R;
import com.lanrelix.live.room.data.FilterItem;

public class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

    public interface Callback {
        void onFilterSelected(FilterItem item);
    }

    /**
     * Starts at 0, so an item whose ID is 0 shows as checked before anything is chosen.
     */
    private int selectedId;

    private Callback callback;

    public FilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        helper.setImageResource(R.id.iv_logo, item.getLogo());
        helper.setText(R.id.tv_title, item.getName());
        helper.setVisible(R.id.iv_checked, item.getId() == selectedId);
        // Only the logo is clickable; tapping the already selected item keeps it selected and
        // calls the callback again.
        helper.getView(R.id.iv_logo).setOnClickListener(view -> {
            selectedId = item.getId();
            if (callback != null) {
                callback.onFilterSelected(item);
            }
            // The previously selected row's position is not tracked, so a full refresh is the only
            // way its check mark gets cleared.
            notifyDataSetChanged();
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

}
