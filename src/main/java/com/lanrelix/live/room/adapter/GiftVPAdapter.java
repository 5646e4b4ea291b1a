/*
 * Splits a gift list into pages of eight, each page rendered by its own GiftAdapter in a
 * four-column grid. setData copies the incoming list into this adapter's own list and refreshes.
 * onBindViewHolder gives each page its slice of that list and the shared callback. Each page holds
 * a separate GiftAdapter with its own selection, so choosing a gift on one page leaves another
 * page's selection in place.
 */
package com.lanrelix.live.room.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.http.bean.Gift;
import com.lanrelix.live.R;

import java.util.ArrayList;
import java.util.List;

public class GiftVPAdapter extends RecyclerView.Adapter<GiftVPAdapter.ViewHolder> {

    private final List<Gift> data = new ArrayList<>();

    private GiftAdapter.Callback callback;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_vp, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(getItemData(position));
        holder.setCallback(callback);
    }

    @Override
    public int getItemCount() {
        // Rounds up to whole pages with at least one: 17 gifts give ceil(2.125) = 3 pages, and an
        // empty list still gives one page.
        return (int) Math.max(1, Math.ceil(data.size() / 8f));
    }

    private List<Gift> getItemData(int position) {
        // Page p covers indexes 8p up to 8p+8, clipped to the list size: with 17 gifts, page 2 is
        // subList(16, 17). The max(0, size-1) bound keeps the start at 0 for an empty list, so the
        // single page gets an empty slice.
        return data.subList(Math.min(Math.max(0, data.size() - 1), position * 8), Math.min(data.size(), (position + 1) * 8));
    }

    public void setData(List<Gift> data) {
        this.data.clear();
        // Null and empty input both just clear the list, leaving one empty page.
        if (data != null && !data.isEmpty()) {
            this.data.addAll(data);
        }
        this.notifyDataSetChanged();
    }

    public void setCallback(GiftAdapter.Callback callback) {
        this.callback = callback;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        private GiftAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            adapter = new GiftAdapter();
            // Four columns, so a full page of eight fills two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            recyclerView.setAdapter(adapter);
        }

        public void setData(List<Gift> data) {
            adapter.setList(data);
        }

        public void setCallback(GiftAdapter.Callback callback) {
            adapter.setCallback(callback);
        }

    }

}
