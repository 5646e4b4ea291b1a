package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

/**
 * Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter (the served one extends the old support library's
 * RecyclerView adapter): an androidx RecyclerView adapter with an item manager (mItemManger) that subclasses call
 * from onBindViewHolder.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements SwipeAdapterInterface {

    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

    public void closeAllItems() {
        mItemManger.closeAllItems();
    }
}
