// Stand-in for EasyHttp's RequestServer (for this build): a fixed host and base path.
package com.hjq.http.config;

public class RequestServer implements IRequestServer {

    private final String host;
    private final String path;

    public RequestServer(String host, String path) {
        this.host = host;
        this.path = path;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public String getPath() {
        return path == null ? "" : path;
    }
}
