/*
 * Carries one issued task as listed for a user. On top of BaseTaskInfo it adds a row number, the
 * task's integer state, two integer flags, identifying codes, audit details, a province, an add
 * time and a settlement date. String getters return "" instead of null, and int fields default to
 * 0. Each setter returns the same instance, so a record can be built in one chained expression.
 */
package com.talravia.scyscz.beans;

import java.io.Serializable;

public class TaskInfo extends BaseTaskInfo implements Serializable {

    /**
     * ROWNUM is a plain int carried with the record. Nothing in this class derives it from other
     * fields, so it holds whatever the caller assigns, or 0 if it is never set.
     */
    private int ROWNUM;
    private int TaskStater;
    /**
     * Exisinvite and istake are ints with no meaning given in this class. An unset value reads as
     * 0, the same as an explicit 0.
     */
    private int Exisinvite;
    private int istake;
    private String UserCode;//当前用户ID
    private String Name;//当前用户姓名
    private int TaskType;
    private String TaskIssueID;
    private String TaskNO;
    private String TaskCode;
    private String JobType;
    private String TaskRemarks;
    private String TaskEvidence;
    private String AuditMan;
    private String AuditTime;
    private String AuditOpinion;
    private String settlementDate;//结算日期

    public int getTaskStater() {
        return TaskStater;
    }

    public TaskInfo setTaskStater(int taskStater) {
        TaskStater = taskStater;
        return this;
    }

    public int getROWNUM() {
        return ROWNUM;
    }

    public TaskInfo setROWNUM(int rownum) {
        ROWNUM = rownum;
        return this;
    }

    private String province;

    public String getProvince() {
        return province == null ? "" :province;
    }

    public TaskInfo setProvince(String province) {
        this.province = province;
        return this;
    }

    private String addtime;
    public String getAddtime() {
        return addtime == null ? "" :addtime;
    }

    public TaskInfo setAddtime(String addtime) {
        this.addtime = addtime;
        return this;
    }

    public int getExisinvite() {
        return Exisinvite;
    }

    public TaskInfo setExisinvite(int exisinvite) {
        Exisinvite = exisinvite;
        return this;
    }

    /**
     * AuditManCN is kept apart from AuditMan, and setting one does not fill in the other. Both
     * must be set when both are to be shown.
     */
    private String AuditManCN;

    public String getAuditManCN() {
        return AuditManCN == null ? "" :AuditManCN;
    }

    public TaskInfo setAuditManCN(String auditManCN) {
        AuditManCN = auditManCN;
        return this;
    }
    /**
     * Id is exposed through getID and setID with a capital D. JavaBeans introspection therefore
     * names this property ID, not Id.
     */
    private String Id;
    public String getID() {
        return Id == null ? "" :Id;
    }

    public TaskInfo setID(String id) {
        Id = id;
        return this;
    }

    public int getTaskType() {
        return TaskType;
    }

    public TaskInfo setTaskType(int taskType) {
        TaskType = taskType;
        return this;
    }

    public String getTaskIssueID() {
        return TaskIssueID == null ? "" :TaskIssueID;
    }

    public TaskInfo setTaskIssueID(String taskIssueID) {
        TaskIssueID = taskIssueID;
        return this;
    }

    public String getTaskNO() {
        return TaskNO == null ? "":TaskNO;
    }

    public TaskInfo setTaskNO(String taskNO) {
        TaskNO = taskNO;
        return this;
    }

    public String getTaskCode() {
        return TaskCode == null ? "" :TaskCode;
    }

    public TaskInfo setTaskCode(String taskCode) {
        TaskCode = taskCode;
        return this;
    }

    public String getJobType() {
        return JobType == null ? "" :JobType;
    }

    public TaskInfo setJobType(String jobType) {
        JobType = jobType;
        return this;
    }

    public String getTaskRemarks() {
        return TaskRemarks == null ? "":TaskRemarks;
    }

    public TaskInfo setTaskRemarks(String taskRemarks) {
        TaskRemarks = taskRemarks;
        return this;
    }

    public String getTaskEvidence() {
        return TaskEvidence == null ? "" :TaskEvidence;
    }

    public TaskInfo setTaskEvidence(String taskEvidence) {
        TaskEvidence = taskEvidence;
        return this;
    }

    public String getAuditMan() {
        return AuditMan == null ? "":AuditMan;
    }

    public TaskInfo setAuditMan(String auditMan) {
        AuditMan = auditMan;
        return this;
    }

    public String getAuditTime() {
        return AuditTime == null ? "":AuditTime;
    }

    public TaskInfo setAuditTime(String auditTime) {
        AuditTime = auditTime;
        return this;
    }

    public String getAuditOpinion() {
        return AuditOpinion == null ? "":AuditOpinion;
    }

    public TaskInfo setAuditOpinion(String auditOpinion) {
        AuditOpinion = auditOpinion;
        return this;
    }

    /**
     * settlementDate is kept as text, so any date parsing or ordering is left to the caller. ""
     * stands for both unset and empty.
     */
    public String getSettlementDate() {
        return settlementDate == null ? "":settlementDate;
    }

    public TaskInfo setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
        return this;
    }

    public String getName() {
        return Name == null ? "" :Name;
    }

    public TaskInfo setName(String name) {
        Name = name;
        return this;
    }

    public String getUserCode() {
        return UserCode == null ? "" :UserCode;
    }

    public TaskInfo setUserCode(String userCode) {
        UserCode = userCode;
        return this;
    }

    public int getIstake() {
        return istake;
    }

    /**
     * Returns this like every setter in this class, so it can close a chain such as
     * setTaskIssueID(id).setIstake(1).
     */
    public TaskInfo setIstake(int istake) {
        this.istake = istake;
        return this;
    }

}
