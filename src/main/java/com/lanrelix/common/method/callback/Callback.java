/*
 * Single-method callback that receives one typed result from a subscription.
 */
package com.lanrelix.common.method.callback;

public interface Callback<T> {

    void onCallback(T result);
}
