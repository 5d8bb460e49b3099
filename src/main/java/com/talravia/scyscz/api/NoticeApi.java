/*
 * Request classes for the notice endpoints, each built with Lombok builders and grouped under the
 * API name "NoticeApi". Each class's non-ignored fields become request parameters, and
 * getActionName picks the endpoint. The paged message list moves page and size out of the
 * parameters and into the action name as a query string.
 */
package com.talravia.scyscz.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public interface NoticeApi extends BaseApi {
    @Override
    default String getApiName() {
        return "NoticeApi";
    }

    /**
     * 获取消息
     */
    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @Setter
    class GetPageListJson implements NoticeApi,Page{
        String userID;
        /**
         * Sent under the parameter key "type" rather than the field name.
         */
        @HttpRename("type")
        int type_;
        /**
         * Excluded from the parameters so that paging travels only in the query string built by
         * getActionName.
         */
        @HttpIgnore
        int page;
        @HttpIgnore
        int size;

        @Override
        public String getActionName() {
            // For example, page 1 and size 20 give "GetPageListJson?PageSize=20&PageIndex=1".
            return "GetPageListJson"+getUrlPageAppendStr(page,size);
        }
    }

    /**
     * 标记消息已读
     */
    @Getter
    @Setter
    @ToString
    @Builder
    @EqualsAndHashCode
    class MarkReadByType implements NoticeApi{
        String id;
        @HttpRename("type")
        int type_;

        @Override
        public String getActionName() {
            return "MarkReadByType";
        }
    }

    /**
     * 获取未读消息数量
     */
    @Getter
    @Setter
    @Builder
    @EqualsAndHashCode
    @ToString
    class GetNoticeUnRead implements NoticeApi {
        String id;

        @Override
        public String getActionName() {
            return "GetNoticeUnRead";
        }
    }
}
