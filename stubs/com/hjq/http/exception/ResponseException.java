// Stand-in for EasyHttp's ResponseException (for this build): an unsuccessful HTTP status.
package com.hjq.http.exception;

import okhttp3.Response;

public class ResponseException extends HttpException {

    public ResponseException(String message, Response response) {
        // The response is dropped here; EasyHttp's ResponseException keeps it for getResponse().
        super(message);
    }
}
