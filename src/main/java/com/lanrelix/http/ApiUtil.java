package com.lanrelix.http;

import android.os.Handler;
import android.os.Looper;

import com.lanrelix.http.bean.BaseRespose;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a call in the background and hands the outcome to the callback on the main thread:
 * code 200 gives onResult(message, data); any other code gives onError(code, message); a failed
 * request, a non-2xx answer or an empty body gives onError(Integer.MAX_VALUE, network text), as
 * the blocking calls of ApiHelper do. A null callback only sends the call.
 */
public class ApiUtil<T> {

    public static final String NETWORK_ERROR = "当前网络不可用，请选择可用网络";

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public void post(Call<BaseRespose<T>> call, OnResultCallback<T> callback) {
        call.enqueue(new Callback<BaseRespose<T>>() {
            @Override
            public void onResponse(Call<BaseRespose<T>> call, Response<BaseRespose<T>> response) {
                BaseRespose<T> body = response.body();
                if (!response.isSuccessful() || body == null) {
                    deliverError(Integer.MAX_VALUE, NETWORK_ERROR);
                } else if (body.getCode() == 200) {
                    MAIN_HANDLER.post(() -> {
                        if (callback != null) {
                            callback.onResult(body.getMessage(), body.getData());
                        }
                    });
                } else {
                    deliverError(body.getCode(), body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseRespose<T>> call, Throwable t) {
                t.printStackTrace();
                deliverError(Integer.MAX_VALUE, NETWORK_ERROR);
            }

            private void deliverError(int code, String message) {
                MAIN_HANDLER.post(() -> {
                    if (callback != null) {
                        callback.onError(code, message);
                    }
                });
            }
        });
    }
}
