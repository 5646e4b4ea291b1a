/*
 * Binds room entries to item views and records, per adapter position, the holder last bound there,
 * so callers can reach that holder's frame container and place room content into it.
 */
package com.lanrelix.live.room.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrelix.http.bean.EnterRoomInfo;
import com.lanrelix.live.R;

public class LiveRoomAdapter extends BaseQuickAdapter<EnterRoomInfo, LiveRoomAdapter.AudienceRoomViewHolder> {
    /**
     * Entries are overwritten on rebind but never removed; getViewHolder returns null for a
     * position that has not been bound yet.
     */
    private final SparseArray<AudienceRoomViewHolder> viewList = new SparseArray<>();
    public LiveRoomAdapter() {
        super(R.layout.item_live_room);
    }

    @Override
    protected void convert(AudienceRoomViewHolder holder, EnterRoomInfo enterRoomInfo) {
        // The position comes from looking the item up in the adapter's data list.
        viewList.put(getItemPosition(enterRoomInfo), holder);
    }

    public AudienceRoomViewHolder getViewHolder(int position) {
        return viewList.get(position);
    }

    public static class AudienceRoomViewHolder extends BaseViewHolder{
        private final FrameLayout flContainer;

        public AudienceRoomViewHolder(View view) {
            super(view);
            flContainer = findView(R.id.fl_container);
        }

        public FrameLayout getContainer() {
            return flContainer;
        }
    }
}
