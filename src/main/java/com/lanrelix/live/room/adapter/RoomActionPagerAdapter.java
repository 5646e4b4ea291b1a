/*
 * Same position-to-holder bookkeeping as the room adapter, but for string items bound to audience
 * pages whose root constraint layout is exposed to callers.
 */
package com.lanrelix.live.room.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrelix.live.R;

public class RoomActionPagerAdapter extends BaseQuickAdapter<String, RoomActionPagerAdapter.ItemAudienceRoomViewHolder> {
    /**
     * Overwritten on rebind and never cleared; an unbound position returns null.
     */
    private final SparseArray<ItemAudienceRoomViewHolder> viewList = new SparseArray<>();

    public RoomActionPagerAdapter() {
        super(R.layout.item_room_audience);
    }

    @Override
    protected void convert(ItemAudienceRoomViewHolder holder, String item) {
        // The position is found by looking the string up in the data list, so equal strings
        // resolve to the same index and share one entry.
        viewList.put(getItemPosition(item), holder);
    }

    public ItemAudienceRoomViewHolder getViewHolder(int position) {
        return viewList.get(position);
    }

    public static class ItemAudienceRoomViewHolder extends BaseViewHolder {
        private final ConstraintLayout container;

        public ItemAudienceRoomViewHolder(View view) {
            super(view);
            container = findView(R.id.cv_root);
        }

        public ConstraintLayout getContainer() {
            return container;
        }
    }
}
