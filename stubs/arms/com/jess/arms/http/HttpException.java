// Stand-in for the fork's HttpException: a gateway reply that was not a success, with its message, code and payload.
package com.jess.arms.http;

public class HttpException extends RuntimeException {
    private final int code;
    private Object data;

    public HttpException(String message, int code) {
        super(message);
        this.code = code;
    }

    public HttpException(String message, int code, Object data) {
        this(message, code);
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
