// Stand-in for EasyHttp's IRequestApi (for this build): a request object naming its path.
package com.hjq.http.config;

public interface IRequestApi {
    /** The path (and optional query) after the server's host and path. */
    String getApi();
}
