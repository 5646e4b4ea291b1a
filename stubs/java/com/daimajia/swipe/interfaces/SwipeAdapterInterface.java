package com.daimajia.swipe.interfaces;

/**
 * Stand-in for AndroidSwipeLayout's SwipeAdapterInterface (the served library is built on the old support library):
 * the id of the SwipeLayout in the row at a position.
 */
public interface SwipeAdapterInterface {

    int getSwipeLayoutResourceId(int position);
}
