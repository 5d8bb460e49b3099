/*
 * Generic response envelope holding a payload, success flag, message and result code. Each setter
 * returns this so calls can be chained, and the two string getters turn null into an empty string
 * so callers can show or compare them without checks.
 */
package com.talravia.scyscz.request;

public class HttpDataForJzq<D> {

    D data;
    boolean success;
    String msg;
    String resultCode;

    public D getData() {
        // Unlike the message and result code, the payload comes back as stored and can be null.
        return data;
    }

    public HttpDataForJzq<D> setData(D data) {
        this.data = data;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public HttpDataForJzq<D> setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public HttpDataForJzq<D> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public String getResultCode() {
        return resultCode == null ? "" : resultCode;
    }

    public HttpDataForJzq<D> setResultCode(String resultCode) {
        this.resultCode = resultCode;
        return this;
    }
}
