// Stand-in for EasyHttp's IRequestHandler (for this build): turns responses into results and
// failures into the exceptions the listener gets.
package com.hjq.http.config;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    Object requestSucceed(@NonNull LifecycleOwner lifecycle, @NonNull IRequestApi api,
                          @NonNull Response response, @NonNull Type type) throws Exception;

    Exception requestFail(@NonNull LifecycleOwner lifecycle, @NonNull IRequestApi api, @NonNull Exception e);
}
