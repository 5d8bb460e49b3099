/*
 * Defines form-encoded requests to a signing service's sandbox host; each request class supplies
 * only its path through getApi, and its fields become the form parameters.
 */
package com.talravia.scyscz.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import lombok.Builder;
import lombok.Data;

/**
 * 君子签api
 */
@Deprecated
public interface JzqApi extends IRequestApi, IRequestServer, IRequestType {

    @Override
    default BodyType getType() {
        // Form encoding applies to every nested request, so their fields are sent as key-value
        // pairs rather than JSON.
        return BodyType.FORM;
    }

    @Override
    default String getHost() {
        return "http://api.sandbox.junziqian.com";
    }

    @Data
    @Builder
    class link implements JzqApi {
        String applyNo;
        String fullName;
        String identityCard;
        int identityType;

        @Override
        public String getApi() {
            return "/v2/sign/link";
        }
    }

    @Data
    @Builder
    class SignatoriesInfo {
        String fullName;
        int identityType;
        String identityCard;
        String mobile;
        int noNeedVerify;
    }

    @Data
    @Builder
    class ApplySign implements JzqApi{
        String contractName;
        String signatories;
        int serverCa;
        int dealType;
        int fileType;
        String htmlContent;

        @Override
        public String getApi() {
            return "/v2/sign/applySign";
        }
    }

}
