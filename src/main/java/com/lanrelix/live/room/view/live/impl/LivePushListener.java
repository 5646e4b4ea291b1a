/*
 * Callbacks marking push stages: preview started, push started, or push failed.
 */
package com.lanrelix.live.room.view.live.impl;

public interface LivePushListener {

    void onPreviewStart();

    void onPushStart();

    void onPushFailed();
}
