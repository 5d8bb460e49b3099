/*
 * Defines the feedback request, sent to "/FeedBackApi/FeedBack" with its text content and a list
 * of files.
 */
package com.talravia.scyscz.api;

import java.io.File;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

public interface FeedBackApi extends BaseApi{

    /**
     * 意见反馈
     */
    @Builder
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Data
    class FeedBack implements FeedBackApi {
        String content;
        /**
         * FeedBack does not override getType, so it keeps BaseApi's JSON body type.
         */
        List<File> files;

        @Override
        public String getActionName() {
            return "FeedBack";
        }
    }

    @Override
    default String getApiName(){
        return "FeedBackApi";
    }
}
