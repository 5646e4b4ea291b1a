/*
 * Adds int progress to a result callback whose result code is an int.
 */
package com.lanrelix.http;

public interface OnResultProgressCallback<T> {
    void onProgress(int progress);

    void onResult(int code, T result);

    void onError(int code, String msg);
}
