/*
 * Describes requests to the info service: each nested class is built with its builder, its fields
 * form the request body, and getActionName picks the action.
 */
package com.talravia.scyscz.api;

import com.hjq.http.annotation.HttpIgnore;

import lombok.Builder;
import lombok.Data;

public interface InfoApi extends BaseApi{

    @Override
    default String getApiName() {
        return "InfoApi";
    }

    @Builder
    @Data
    class GetPageListJson implements InfoApi, Page{
        String infoType;
        @HttpIgnore//page参数不发送在body中
        int page;
        @HttpIgnore//size参数不发送在body中
        int size;

        @Override
        public String getActionName() {
            // Paging goes in the URL suffix from getUrlPageAppendStr, which is why page and size
            // are marked HttpIgnore and kept out of the body.
            return "GetPageListJson"+getUrlPageAppendStr(page,size);
        }

    }

    @Builder
    @Data
    class GetNoticeDetail implements InfoApi{
        String id;

        @Override
        public String getActionName() {
            return "GetNoticeDetail";
        }
    }

}
