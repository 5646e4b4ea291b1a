package com.lanrelix.http.bean;

/**
 * Every answer of the server: {"code":200,"message":"...","data":...}. Any code but 200 is an
 * error whose message is shown.
 */
public class BaseRespose<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
