/*
 * Turns a View click into a call on Listener, tagged with an integer source id fixed at
 * construction. One Listener can serve many views and tell them apart by that id.
 */
package com.lanrelix.vip.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;

    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed along with the stored id, so the Listener gets both.
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
