// Stand-in for OkGo's Response (com.lzy.okgo.model): the converted body of a finished request and
// the OkHttp call that fetched it.
package com.lzy.okgo.model;

import okhttp3.Call;

public class Response<T> {
    private final T body;
    private final Call rawCall;
    private final Throwable exception;

    public Response(T body, Call rawCall, Throwable exception) {
        this.body = body;
        this.rawCall = rawCall;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Call getRawCall() {
        return rawCall;
    }

    public String message() {
        return exception == null ? "" : String.valueOf(exception.getMessage());
    }

    public Throwable getException() {
        return exception;
    }
}
