/*
 * Defines a single banner request under the API name "SlideShowApi".
 */
package com.talravia.scyscz.api;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface SlideShowApi extends BaseApi {
    @Override
    default String getApiName() {
        return "SlideShowApi";
    }

    /**
     * Has no fields, so the request carries only its action name, "GetBanner".
     */
    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    class GetBanner implements SlideShowApi {
        @Override
        public String getActionName() {
            return "GetBanner";
        }
    }
}
