/*
 * Describes VersionApi's GetClientAppVersionHandler request, which carries no fields, so a built
 * instance conveys only the API name from the interface default and its own action name.
 */
package com.talravia.scyscz.api;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

public interface VersionApi extends BaseApi {
    @Override
    default String getApiName() {
        return "VersionApi";
    }

    @Data
    @Builder
    @ToString
    class GetClientAppVersionHandler implements VersionApi {
        @Override
        public String getActionName() {
            return "GetClientAppVersionHandler";
        }
    }
}
