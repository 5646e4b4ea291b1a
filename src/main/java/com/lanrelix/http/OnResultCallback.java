/*
 * Delivers a String code with a typed result, or an int error code and message.
 */
package com.lanrelix.http;

/**
 * 网络请求结果接口
 */
public interface OnResultCallback<T> {
    void onResult(String code, T result);

    void onError(int code, String msg);
}
