// Stand-in for EasyHttp's IRequestType (for this build): the body type of a POST.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestType {
    default BodyType getType() {
        return BodyType.JSON;
    }
}
