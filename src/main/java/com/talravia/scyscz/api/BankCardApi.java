/*
 * Describes the bank-card requests. Each one is a Lombok-built object whose fields form a JSON
 * body and whose path is "/BankCardApi/" plus its action name.
 */
package com.talravia.scyscz.api;

import com.hjq.http.annotation.HttpIgnore;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

public interface BankCardApi extends BaseApi {

    @Builder
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Data
    class GetPageListJson implements BankCardApi, Page {
        /**
         * page and size are kept out of the body. getUrlPageAppendStr appends them to the action
         * name instead.
         */
        @HttpIgnore
        int page;
        @HttpIgnore
        int size;
        String userID;
        String bank;
        String name;

        @Override
        public String getActionName() {
            return "GetPageListJson" + getUrlPageAppendStr(page, size);
        }
    }

    @Builder
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Data
    class BindingCard implements BankCardApi{
        String userID;
        String bank;
        String bankCardNo;
        @Override
        public String getActionName() {
            return "BindingCard";
        }
    }

    @Builder
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Data
    class DeleteCard implements BankCardApi{
        /**
         * The cards to delete go as a single ids string rather than as a list.
         */
        String ids;
        @Override
        public String getActionName() {
            return "DeleteCard";
        }
    }

    @Override
    default String getApiName(){
        return "BankCardApi";
    }
}
