/*
 * Defines request objects for the task endpoints. Each nested class holds the request fields and,
 * through getApiName and getActionName, names the API and action it targets. The HTTP library
 * annotations mark which fields are left out or sent under a given key.
 */
package com.talravia.scyscz.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;

import lombok.Builder;
import lombok.Data;

public interface TaskApi extends BaseApi {

    /**
     * Each nested request inherits this, so both report the same API name.
     */
    @Override
    default String getApiName() {
        return "TaskApi";
    }

    @Data
    @Builder
    class GetPageListJson implements TaskApi, Page{
        /**
         * Page and size are kept out of the sent fields. They reach the server only through the
         * suffix that getActionName builds from them.
         */
        @HttpIgnore
        int page;
        @HttpIgnore
        int size;

        /**
         * Boxed types let filters stay null when the builder leaves them unset.
         */
        Integer taskType;
        /**
         * 1 发布中
         * 2 即将开始
         * 3 进行中
         * 4 已取消
         * 5 已取消
         * 6 已结束
         */
        Integer taskStater;

        String takeUserId;
        String taskTitle;
        String provincename;
        String cityname;
        String districtname;

        @Override
        public String getActionName() {
            // The action name is rebuilt on each call, so it always reflects the current page and
            // size.
            return "GetPageListJson"+getUrlPageAppendStr(page, size);
        }
    }

    @Data
    @Builder
    class PublishTask implements TaskApi {
        /**
         * '0 集合, 1 单位'
         */
        @HttpRename("taskType")
        int taskType;
        /**
         * Each rename repeats the field name, so the key sent stays fixed even if the Java field
         * is renamed.
         */
        @HttpRename("taskIssueID")
        String taskIssueID;
        @HttpRename("taskNO")
        String taskNO;
        @HttpRename("taskCode")
        String taskCode;
        @HttpRename("taskTitle")
        String taskTitle;
        @HttpRename("taskContext")
        String taskContext;
        @HttpRename("taskAddress")
        String taskAddress;
        @HttpRename("salary")
        String salary;
        /**
         * '结算 每天／每单'
         */
        @HttpRename("salaryBalanceType")
        String salaryBalanceType;
        /**
         * Unset primitive fields such as this one and taskStater default to 0. For taskStater, the
         * status comment lists 0 as draft.
         */
        @HttpRename("maxMan")
        int maxMan;
        /**
         * '结算方式 现结 日结 周结 半月 月结 惠结工资3 全单结'
         */

        @HttpRename("jobType")
        String jobType;
        @HttpRename("taskBeginDate")
        String taskBeginDate;
        @HttpRename("taskEndDate")
        String taskEndDate;
        /**
         * '工单类型(工种)(根据字典)'
         */
        @HttpRename("taskJobType")
        String taskJobType;
        /**
         * '0 草稿, 1 待审核, 2 审核中, 3 为审核通过，4 不一开始， 5 进行中 ， 6 暂停中， 7 取消， 8 完成'
         */
        @HttpRename("taskStater")
        int taskStater;
        @HttpRename("taskRemarks")
        String taskRemarks;
        @HttpRename("taskEvidence")
        String taskEvidence;

        @Override
        public String getActionName() {
            return "PublishTask";
        }
    }
}
