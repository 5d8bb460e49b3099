// Stand-in for EasyHttp's IRequestServer (for this build): the host and base path of requests.
package com.hjq.http.config;

public interface IRequestServer {
    String getHost();

    default String getPath() {
        return "";
    }
}
