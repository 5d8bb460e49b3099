/*
 * Turns OkHttp responses into whatever type a request asks for, and maps low-level failures onto
 * the HTTP library's exception types. requestSucceed tests the requested type in a fixed order:
 * the raw Response, then the HTTP status, Headers, body stream, String, JSONObject and JSONArray,
 * and finally Gson for any other type. requestFail sorts timeouts, unresolved hosts and other IO
 * errors into distinct exceptions. The Application given to the constructor is used only to look
 * up connectivity in that second step.
 */
package com.talravia.copy.request;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  des  请求统一处理类
 */
public class RequestHandler implements IRequestHandler {

    Application application;
    public RequestHandler(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    public Object requestSucceed(@NonNull LifecycleOwner lifecycle, @NonNull IRequestApi api, @NonNull Response response, @NonNull Type type)
            throws Exception {

        // The raw Response is returned before the status check, so a caller asking for it also
        // gets 4xx and 5xx responses.
        if (Response.class.equals(type)) {
            return response;
        } else if (!response.isSuccessful()) {
            // 根据本地的响应码判断
            throw new ResponseException("response error, responseCode：" + response.code() +
                    "，message：" + response.message(), response);
        }

        // Headers are returned without touching the body, which stays unread.
        if (Headers.class.equals(type)) {
            return response.headers();
        }
        ResponseBody body = response.body();
        if (body == null) {
            // With no body the result is null rather than an exception.
            return null;
        }

        // 返回结果即为 InputStream 类型
        if (InputStream.class.equals(type)) {
            // The stream must be handed out before body.string() below, because that call reads
            // the body fully; the caller reads and closes it.
            return body.byteStream();
        }

        // 解析服务器返回的数据
        String text;
        try {
            // The body can be read only once, so every later branch works from this text.
            text = body.string();
        } catch (IOException e) {
            throw new DataException("response explain text error", e);
        }

        EasyLog.json(text);

        if (String.class.equals(type)) {
            return text;
        } else if (JSONObject.class.equals(type)) {
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                throw new DataException("response explain json object error", e);
            }
        } else if (JSONArray.class.equals(type)) {
            try {
                return new JSONArray(text);
            } catch (JSONException e) {
                throw new DataException("response explain json array error", e);
            }
        }

        Object result;
        try {
            // Any other type, such as HttpData of a List, goes through a new Gson; the Type keeps
            // its generic arguments, so Data gets the right element type.
            result = new Gson().fromJson(text, type);
        } catch (JsonSyntaxException e) {
            throw new DataException("response explain object error", e);
        }
        Log.d("TAG", "requestSucceed: "+type+"  "+result);
        return result;
    }

    @NonNull
    @Override
    public Exception requestFail(@NonNull LifecycleOwner lifecycle, @NonNull IRequestApi api, @NonNull Exception e) {
        Log.d("TAG", "requestFail: "+e);
        if (e instanceof SocketTimeoutException) {
            return new TimeoutException("connect time out", e);
        } else if (e instanceof UnknownHostException) {
            // An unknown host can mean either no network or an unreachable server, so the active
            // network decides which.
            ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            // For example, a connected network yields ServerException, while no active network or
            // a disconnected one yields NetworkException.
            return isConnected ? new ServerException("server connect error", e) : new NetworkException("network error", e);
        }else if (e instanceof IOException){
            return new CancelException("",e);
        }
        // Exceptions that are not IO errors are returned unchanged.
        return e;
    }


}
