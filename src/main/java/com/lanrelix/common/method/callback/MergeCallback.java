/*
 * Receives MergeObservable's merged results, keyed by each function's position.
 */
package com.lanrelix.common.method.callback;

import android.util.SparseArray;

public interface MergeCallback {

    void onCallback(SparseArray<Object> result);
}
