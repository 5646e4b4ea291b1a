package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response (the library is not on a registry): the converted body of a request, or its error,
 * with the HTTP code and message (-1 and the exception's message when no response came).
 */
public final class Response<T> {

    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;
    private int code = -1;
    private String message;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        response.code = rawResponse.code();
        response.message = rawResponse.message();
        return response;
    }

    public static <T> Response<T> error(int code, String message, Throwable exception,
            okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.code = code;
        response.message = message;
        response.exception = exception;
        response.rawResponse = rawResponse;
        return response;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
