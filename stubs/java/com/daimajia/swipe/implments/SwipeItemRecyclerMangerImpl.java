package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for AndroidSwipeLayout's item manager of a RecyclerView adapter (the served library is built on the old
 * support library). It remembers which position is open, so a recycled row shows its own state, and keeps one row
 * open at a time: a row that starts to open closes the others.
 */
public class SwipeItemRecyclerMangerImpl {

    private final SwipeAdapterInterface adapter;

    private final Set<Integer> openPositions = new HashSet<>();

    private final WeakHashMap<SwipeLayout, PositionListener> shownLayouts = new WeakHashMap<>();

    public SwipeItemRecyclerMangerImpl(SwipeAdapterInterface adapter) {
        this.adapter = adapter;
    }

    /** Ties the row's SwipeLayout to the position and gives it that position's open or closed state. */
    public void bindView(View view, int position) {
        int resId = adapter.getSwipeLayoutResourceId(position);
        SwipeLayout swipeLayout = view.findViewById(resId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        PositionListener listener = shownLayouts.get(swipeLayout);
        if (listener == null) {
            listener = new PositionListener();
            swipeLayout.addSwipeListener(listener);
            shownLayouts.put(swipeLayout, listener);
        }
        listener.position = position;
        if (openPositions.contains(position)) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
    }

    /** Stops tracking this layout (its row is going away). */
    public void removeShownLayouts(SwipeLayout layout) {
        PositionListener listener = shownLayouts.remove(layout);
        if (listener != null) {
            layout.removeSwipeListener(listener);
            openPositions.remove(listener.position);
        }
    }

    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : new ArrayList<>(shownLayouts.keySet())) {
            layout.close();
        }
    }

    public void closeAllExcept(SwipeLayout except) {
        for (SwipeLayout layout : new ArrayList<>(shownLayouts.keySet())) {
            if (layout != except) {
                layout.close();
            }
        }
    }

    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    private class PositionListener extends SimpleSwipeListener {
        int position;

        @Override
        public void onStartOpen(SwipeLayout layout) {
            closeAllExcept(layout);
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            openPositions.clear();
            openPositions.add(position);
            closeAllExcept(layout);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            openPositions.remove(position);
        }
    }
}
