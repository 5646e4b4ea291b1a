package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

/**
 * Stand-in for OkGo's base request (the library is not on a registry): a URL and a tag, run on OkGo's okhttp3
 * client either blocking (execute()) or in the background with a callback whose methods run on the main thread.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;

    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** The okhttp3 request that this request sends. */
    protected abstract okhttp3.Request generateRequest();

    /** Runs the request on the calling thread and returns the response, whose body the caller closes. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getOkHttpClient().newCall(generateRequest()).execute();
    }

    /**
     * Runs the request in the background. A successful response is converted by the callback (off the main thread)
     * and handed to onSuccess; an HTTP error, a failed call or a failed conversion goes to onError.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getOkHttpClient().newCall(generateRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(Response.<T>error(-1, e.getMessage(), e, null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                try {
                    if (!rawResponse.isSuccessful()) {
                        final Response<T> error = Response.error(rawResponse.code(), rawResponse.message(),
                                new IOException("HTTP " + rawResponse.code()), rawResponse);
                        main.post(() -> callback.onError(error));
                        return;
                    }
                    final T body = callback.convertResponse(rawResponse);
                    final Response<T> success = Response.success(body, rawResponse);
                    main.post(() -> callback.onSuccess(success));
                } catch (Throwable t) {
                    final Response<T> error = Response.error(rawResponse.code(),
                            t.getMessage() != null ? t.getMessage() : rawResponse.message(), t, rawResponse);
                    main.post(() -> callback.onError(error));
                } finally {
                    rawResponse.close();
                }
            }
        });
    }
}
