/*
 * Describes TaskDetailApi's ConfimReceipt request: a Lombok builder fills its four fields, the
 * interface default gives the API name and the nested class gives the action name.
 */
package com.talravia.scyscz.api;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

public interface TaskDetailApi extends BaseApi {
    @Override
    default String getApiName() {
        return "TaskDetailApi";
    }

    @Data
    @Builder
    @ToString
    class ConfimReceipt implements TaskDetailApi {
        String takeid;
        String takeuserid;
        int isok;
        String reason;

        @Override
        public String getActionName() {
            return "ConfimReceipt";
        }
    }
}
