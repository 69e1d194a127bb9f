/*
 * Extends HttpException with a string id and a payload. The payload is kept in its own field
 * through the overridden getData and setData, and both fields start out null.
 */
package com.jess.arms.http;

public class HttpExceptionWithData extends HttpException {
    private String id;
    private Object data;

    public HttpExceptionWithData(String message, int code) {
        super(message, code);
    }

    @Override
    public Object getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    @Override
    public void setData(Object data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }
}
