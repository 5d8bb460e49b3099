// Stand-in for EasyHttp's EasyHttp (for this build): GET/POST requests built from request objects,
// and file downloads, over the OkHttpClient given to EasyConfig; callbacks on the main thread.
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class EasyHttp {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private EasyHttp() {
    }

    public static HttpRequest get(LifecycleOwner owner) {
        return new HttpRequest(owner, false);
    }

    public static HttpRequest post(LifecycleOwner owner) {
        return new HttpRequest(owner, true);
    }

    public static DownloadRequest download(LifecycleOwner owner) {
        return new DownloadRequest(owner);
    }

    /** Runs r on the main thread, unless the owner is destroyed by then. */
    static void runOnMain(LifecycleOwner owner, Runnable r) {
        // Only the callback is dropped once the owner is destroyed, and the OkHttp call still runs
        // to its end; real EasyHttp cancels an owner's requests when it is destroyed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                r.run();
            }
        });
    }

    public static final class HttpRequest {

        private final LifecycleOwner owner;
        private final boolean post;
        private IRequestApi api;

        HttpRequest(LifecycleOwner owner, boolean post) {
            this.owner = owner;
            this.post = post;
        }

        public HttpRequest api(IRequestApi api) {
            this.api = api;
            return this;
        }

        @SuppressWarnings("unchecked")
        public void request(OnHttpListener<?> listener) {
            OnHttpListener<Object> l = (OnHttpListener<Object>) listener;
            runOnMain(owner, l::onStart);
            if (api == null) {
                // Nothing to send: report it as a failed request.
                finish(l, new HttpException("no request api"));
                return;
            }
            EasyConfig config = EasyConfig.getInstance();
            IRequestHandler handler = config.getHandler();
            Request request;
            try {
                request = build(config.getServer());
            } catch (RuntimeException e) {
                finish(l, handler.requestFail(owner, api, e));
                return;
            }
            Type type = listenerType(listener);
            config.getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    finish(l, handler.requestFail(owner, api, e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Object result;
                    try {
                        result = handler.requestSucceed(owner, api, response, type);
                    } catch (Exception e) {
                        response.close();
                        finish(l, handler.requestFail(owner, api, e));
                        return;
                    }
                    // A Response or stream result is still read by the caller.
                    if (!(result instanceof Response || result instanceof InputStream)) {
                        response.close();
                    }
                    runOnMain(owner, () -> {
                        l.onSucceed(result);
                        l.onEnd();
                    });
                }
            });
        }

        private void finish(OnHttpListener<Object> l, Exception e) {
            runOnMain(owner, () -> {
                l.onFail(e);
                l.onEnd();
            });
        }

        /** The request: URL = host + path + api path; parameters from the api object's fields. */
        Request build(IRequestServer server) {
            IRequestServer s = api instanceof IRequestServer ? (IRequestServer) api : server;
            HttpUrl url = HttpUrl.get(s.getHost() + s.getPath() + api.getApi());
            Map<String, Object> params = new LinkedHashMap<>();
            boolean multipart = false;
            for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Every field not skipped here becomes a parameter, while real EasyHttp sends
                    // fields marked with its HttpHeader annotation as request headers instead.
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.isAnnotationPresent(HttpIgnore.class)) {
                        continue;
                    }
                    multipart |= isFileField(f);
                    f.setAccessible(true);
                    Object value;
                    try {
                        value = f.get(api);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    if (value == null || value instanceof Collection && ((Collection<?>) value).isEmpty()
                            || value instanceof Map && ((Map<?, ?>) value).isEmpty()) {
                        continue;
                    }
                    HttpRename rename = f.getAnnotation(HttpRename.class);
                    params.putIfAbsent(rename != null ? rename.value() : f.getName(), value);
                }
            }
            if (!post) {
                HttpUrl.Builder b = url.newBuilder();
                params.forEach((k, v) -> b.addQueryParameter(k, String.valueOf(v)));
                return new Request.Builder().url(b.build()).get().build();
            }
            BodyType type = api instanceof IRequestType ? ((IRequestType) api).getType() : null;
            RequestBody body;
            if (multipart && !params.isEmpty()) {
                MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
                params.forEach((k, v) -> {
                    for (Object item : v instanceof Collection ? (Collection<?>) v : List.of(v)) {
                        if (item instanceof File) {
                            File file = (File) item;
                            String mime = URLConnection.guessContentTypeFromName(file.getName());
                            b.addFormDataPart(k, encode(file.getName()), RequestBody.create(
                                    MediaType.parse(mime != null ? mime : "application/octet-stream"), file));
                        } else {
                            b.addFormDataPart(k, String.valueOf(item));
                        }
                    }
                });
                body = b.build();
            } else if (multipart || type == BodyType.FORM) {
                FormBody.Builder b = new FormBody.Builder();
                params.forEach((k, v) -> b.add(k, String.valueOf(v)));
                body = b.build();
            } else {
                Gson gson = new Gson();
                JsonObject json = new JsonObject();
                params.forEach((k, v) -> json.add(k, gson.toJsonTree(v)));
                body = RequestBody.create(JSON, json.toString());
            }
            return new Request.Builder().url(url).post(body).build();
        }
    }

    /** A File field, or a collection of File: such a request goes out as multipart. */
    static boolean isFileField(Field f) {
        if (f.getType() == File.class) {
            return true;
        }
        Type t = f.getGenericType();
        return Collection.class.isAssignableFrom(f.getType()) && t instanceof ParameterizedType
                && ((ParameterizedType) t).getActualTypeArguments()[0] == File.class;
    }

    /** A header-safe file name (OkHttp rejects non-ASCII header values). */
    static String encode(String name) {
        try {
            return URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return name;
        }
    }

    /** The T of the OnHttpListener<T> the listener's class implements, for parsing the response. */
    static Type listenerType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
                }
            }
        }
        return Object.class;
    }

    public static final class DownloadRequest {

        private final LifecycleOwner owner;
        private File file;
        private String url;
        private OnDownloadListener listener;

        DownloadRequest(LifecycleOwner owner) {
            this.owner = owner;
        }

        public DownloadRequest file(File file) {
            this.file = file;
            return this;
        }

        public DownloadRequest url(String url) {
            this.url = url;
            return this;
        }

        public DownloadRequest listener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Always fetches the file again, while real EasyHttp can take an MD5 and skip the download
         * when the file on disk already matches it.
         */
        public void start() {
            File f = file;
            OnDownloadListener l = listener;
            runOnMain(owner, () -> l.onStart(f));
            Request request;
            try {
                request = new Request.Builder().url(url).get().build();
            } catch (RuntimeException e) {
                error(e);
                return;
            }
            EasyConfig.getInstance().getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    error(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (response) {
                        if (!response.isSuccessful()) {
                            throw new ResponseException("response error, responseCode：" + response.code(), response);
                        }
                        write(response.body());
                    } catch (Exception e) {
                        error(e);
                        return;
                    }
                    runOnMain(owner, () -> {
                        l.onComplete(f);
                        l.onEnd(f);
                    });
                }
            });
        }

        private void write(ResponseBody body) throws IOException {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long total = body.contentLength();
            long done = 0;
            int last = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != last) {
                        last = percent;
                        runOnMain(owner, () -> listener.onProgress(file, percent));
                    }
                }
            }
        }

        private void error(Exception e) {
            runOnMain(owner, () -> {
                listener.onError(file, e);
                listener.onEnd(file);
            });
        }
    }
}
