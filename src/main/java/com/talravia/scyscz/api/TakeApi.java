/*
 * Request classes for task-taking endpoints, grouped under the API name this interface returns.
 * Covers applying for a task, a paged list, details, completion with files, and in-progress
 * summaries. Fields become request parameters through Lombok builders, and the paged request moves
 * page and size into its action name through Page.
 */
package com.talravia.scyscz.api;

import com.hjq.http.annotation.HttpIgnore;

import java.io.File;
import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public interface TakeApi extends BaseApi {
    @Override
    default String getApiName() {
        return "TakeAPi";
    }

    //接取任务
    @Getter
    @ToString
    @Setter
    @Builder
    @EqualsAndHashCode
    class ApplyTake implements TakeApi {
        /**
         * No field here is renamed, so the parameter keys keep the field names' exact
         * capitalization.
         */
        String TakeUserID;
        String TaskID;

        @Override
        public String getActionName() {
            return "ApplyTake";
        }
    }

    /**
     * 分页接口
     */
    @Getter
    @Setter
    @ToString
    @Builder
    @EqualsAndHashCode
    class GetPageListJson implements TakeApi, Page {
        /**
         * Kept out of the parameters and sent only in the query string that getActionName builds.
         */
        @HttpIgnore
        int page;
        @HttpIgnore
        int size;
        String TakeUserId;
        String TakeStatus;
        String TaskType;
        /**
         * As a primitive int, it holds 0 whenever the builder does not set it.
         */
        int status;
        @Override
        public String getActionName() {
            return "GetPageListJson" + getUrlPageAppendStr(page, size);
        }
    }

    /**
     * 获取接取任务详情
     */
    @Getter
    @Setter
    @ToString
    @Builder
    @EqualsAndHashCode
    class GetTakeDetail implements TakeApi {
        String id;

        @Override
        public String getActionName() {
            return "GetTakeDetail";
        }
    }

    /**
     * 接取任务完成
     */
    @Getter
    @Setter
    @ToString
    @Builder
    @EqualsAndHashCode
    class TakeOk implements TakeApi {
        String takeId;
        /**
         * Holds the files submitted together with takeId when a take is completed.
         */
        List<File> files;

        @Override
        public String getActionName() {
            return "TakeOk";
        }
    }

    /**
     * 查询当前进行中的的求助简要信息
     */
    @Getter
    @Setter
    @ToString
    @Builder
    @EqualsAndHashCode
    class GetInAll implements TakeApi {
        String merchantId;

        @Override
        public String getActionName() {
            return "GetInAll";
        }
    }
}
