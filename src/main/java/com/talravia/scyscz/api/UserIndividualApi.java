/*
 * Describes UserIndividualApi's GetUserIndividualStatus request, built with a single userid field;
 * the interface default gives the API name and the nested class overrides only the action name.
 */
package com.talravia.scyscz.api;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

public interface UserIndividualApi extends BaseApi {
    @Override
    default String getApiName() {
        return "UserIndividualApi";
    }

    @Data
    @Builder
    @ToString
    class GetUserIndividualStatus implements UserIndividualApi {
        String userid;

        @Override
        public String getActionName() {
            return "GetUserIndividualStatus";
        }
    }
}
