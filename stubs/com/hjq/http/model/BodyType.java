// Stand-in for EasyHttp's BodyType (for this build): how a POST sends its parameters.
package com.hjq.http.model;

public enum BodyType {
    /** A JSON object body. */
    JSON,
    /** A url-encoded form body. */
    FORM
}
