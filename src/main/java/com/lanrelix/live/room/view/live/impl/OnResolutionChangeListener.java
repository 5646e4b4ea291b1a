/*
 * Receives new video width and height; LivePlayer forwards its player's resolution changes here.
 */
package com.lanrelix.live.room.view.live.impl;

public interface OnResolutionChangeListener {
    void onResolutionChanged(int videoWidth, int videoHeight);
}
