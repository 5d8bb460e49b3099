/*
 * Base for task records, gathering the schedule, title, job type, province, requirements,
 * settlement, address, work type, pay and head count shared by concrete task beans. Fields are
 * protected so subclasses can read them directly, Lombok adds chained setters, and hand-written
 * getters turn null strings into empty ones.
 */
package com.talravia.scyscz.beans;

import java.io.Serializable;

import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Generated setters are declared on this class and return BaseTaskInfo, so once a chain calls one
 * of them, a subclass-only setter needs a cast to continue the chain.
 */
@Setter
@Accessors(chain = true)
public abstract class BaseTaskInfo implements Serializable {

    /**
     * 开始时间
     */
    protected String TaskBeginDate;
    /**
     * 截止时间
     */
    protected String TaskEndDate;
    /**
     * 任务标题
     */
    protected String TaskTitle;
    /**
     * 技能岗位
     */
    protected String TaskJobType;
    /**
     * 省份
     */

    protected String provincename;
    /**
     * 技能要求
     */

    protected String TaskContext;
    /**
     * 作业结算方式
     */
    protected String SalaryBalanceType;

    /**
     * 作业结算方式（中文）
     */
    protected String SalaryBalanceTypeCN;
    /**
     * 地址
     */
    protected String TaskAddress;
    /**
     * 工种（中文）
     */
    protected String worktypeCN;
    /**
     * 工种
     */
    protected String worktype;
    /**
     * 工资/时
     */
    protected String Salary;
    /**
     * 人数
     */
    protected int MaxMan;

    /**
     * Like the other string getters, this returns "" when no begin date was set, so display code
     * can use it without a null check.
     */
    public String getTaskBeginDate() {
        return (TaskBeginDate == null) ? "" : TaskBeginDate;
    }

    public String getTaskEndDate() {
        return (TaskEndDate == null) ? "" : TaskEndDate;
    }

    public String getTaskTitle() {
        return (TaskTitle == null) ? "" : TaskTitle;
    }

    public String getTaskContext() {
        return (TaskContext == null) ? "" : TaskContext;
    }

    public String getProvincename() {
        return (provincename == null) ? "" : provincename;
    }

    public String getTaskAddress() {
        return (TaskAddress == null) ? "" : TaskAddress;
    }

    /**
     * MaxMan is a primitive, so a task with no head count set reports 0.
     */
    public int getMaxMan() {
        return MaxMan;
    }

    public String getTaskJobType() {
        return (TaskJobType == null) ? "" : TaskJobType;
    }

    public String getWorktypeCN() {
        return (worktypeCN == null) ? "" : worktypeCN;
    }

    public String getWorktype() {
        return (worktype == null) ? "" : worktype;
    }

    public String getSalary() {
        return (Salary == null) ? "" : Salary;
    }

    public String getSalaryBalanceType() {
        return (SalaryBalanceType == null) ? "" : SalaryBalanceType;
    }

    public String getSalaryBalanceTypeCN() {
        return (SalaryBalanceTypeCN == null) ? "" : SalaryBalanceTypeCN;
    }
}
