/*
 * Generic envelope that Gson fills from the server's Tag, Message, Data and Total keys, with Data
 * as the typed payload. A Tag of 1 means success, and through Pager.IPagerResult the pager reads
 * that success flag and the payload's list size.
 */
package com.talravia.copy.request;

import com.talravia.copy.helper.Pager;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HttpData<D> implements Pager.IPagerResult {
    /*服务器响应的code值*/
    @SerializedName("Tag")
    private int Tag;
    /*服务器响应的描述字段*/
    @SerializedName("Message")
    private String Message;
    /*服务器响应的主体内容*/
    @SerializedName("Data")
    private  D Data;

    /**
     * Total is read and written only through getTotal and setTotal; the pager methods below do not
     * use it.
     */
    @SerializedName("Total")
    private int Total;

    public boolean isSuccess() {
        // Only the exact code 1 counts as success; 0 or any other value is failure.
        return Tag ==1;
    }

    public D getData() {
        return Data;
    }

    public int getDataSize() {
        // A null Data fails instanceof, so a null or non-list payload yields 0.
        if (Data instanceof List){
            if (Data!=null){
                return ((List) Data).size();
            }
        }
        return 0;
    }

    public HttpData<D> setData(D data) {
        Data = data;
        return this;
    }

    public int getCode() {
        return Tag;
    }

    public void setCode(int code) {
        this.Tag = code;
    }

    public String getMsg() {
        return Message;
    }

    public void setMsg(String msg) {
        this.Message = msg;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    @Override
    public boolean getPageResultSuccessful() {
        return isSuccess();
    }

    @Override
    public int getPageResultSize() {
        return getDataSize();
    }
}
