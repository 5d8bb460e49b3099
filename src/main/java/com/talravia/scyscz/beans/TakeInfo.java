/*
 * Carries one taken-task record on top of what BaseTaskInfo holds: who took which issued task and
 * when, two integer states, amounts, audit details and an attachment string. Every String getter
 * returns "" in place of null, and int and double fields default to 0, so to a caller a blank
 * value and an unset one look alike. Each setter returns the same instance, so a record can be
 * filled in one chained expression. getFileList builds its list from the files string on every
 * call and does not store it.
 */
package com.talravia.scyscz.beans;

import com.talravia.scyscz.action.AttachmentAction;

import java.io.Serializable;
import java.util.List;

public class TakeInfo extends BaseTaskInfo implements Serializable, AttachmentAction {
    private String Token;
    private String Id;
    private String UserCode;//当前用户ID
    private String Name;//当前用户姓名
    private String TaskID;//接单表ID
    private String TaskIssueID;//任务发布表ID
    private String TakeUserID;//接单人ID
    private String TakeUserName;//接单人姓名
    private String TakeTime;//接单时间
    /**
     * TaskStater and Stater are separate integers with separate accessors. Setting one never
     * changes the other, and no label lookup exists here, so StaterCN must be set on its own.
     */
    private int TaskStater;//接单表状态
    private int Stater;//任务接单状态
    private String TaskCode;
    private String Surplus;
    /**
     * SettlementAmount and graduate are primitive doubles, so an unset amount reads as 0.0 and
     * can't be told apart from a real zero.
     */
    private double SettlementAmount;
    private double graduate;
    private int TaskType;
    private String JobType;
    private String CompleteTime;

    private String TaskTypeCN;
    private String TaskEvidence;
    private String TaskRemarks;
    private String Remarks;//备注
    private String AuditMan;//审核人ID
    private String AuditManName;//审核人名字
    private String AuditTime;//审核时间
    private String AuditOpinion;//审核意见
    private String accepreason;
    /**
     * Holds the raw attachment value as one string. getFileList reads it through getFiles, so a
     * null here reaches splitUrl as "".
     */
    private String files;
    private String TaskNO;
    /**
     * Computed on each call from getFiles(), so the result follows the latest setFiles value.
     * Nothing is cached in this class.
     */
    public List<String> getFileList() {
        return splitUrl(getFiles());
    }
    /**
     * This field is protected, so subclasses can assign it directly; the getter still turns a null
     * left that way into "".
     */
    protected String StaterCN;
    public String getStaterCN() {
        return StaterCN == null ? "" : StaterCN;
    }

    /**
     * Returns this rather than void, so it can sit in a chain such as new
     * TakeInfo().setTaskID(id).setStaterCN(label).
     */
    public TakeInfo setStaterCN(String staterCN) {
        StaterCN = staterCN;
        return this;
    }

    public String getAccepreason() {
        return accepreason == null ? "" : accepreason;
    }

    public TakeInfo setAccepreason(String accepreason) {
        this.accepreason = accepreason;
        return this;
    }

    public String getFiles() {
        return files == null ? "" :files;
    }

    public TakeInfo setFiles(String files) {
        this.files = files;
        return this;
    }

    public int getTaskStater() {
        return TaskStater;
    }

    public TakeInfo setTaskStater(int taskStater) {
        TaskStater = taskStater;
        return this;
    }

    public String getTakeUserID() {
        return TakeUserID == null ? "" : TakeUserID;
    }

    public TakeInfo setTakeUserID(String takeUserID) {
        TakeUserID = takeUserID;
        return this;
    }

    public String getTaskID() {
        return TaskID == null ? "" : TaskID;
    }

    public TakeInfo setTaskID(String taskID) {
        TaskID = taskID;
        return this;
    }

    public String getTakeTime() {
        return TakeTime == null ? "" : TakeTime;
    }

    public TakeInfo setTakeTime(String takeTime) {
        TakeTime = takeTime;
        return this;
    }

    public int getStater() {
        return Stater;
    }

    public TakeInfo setStater(int stater) {
        Stater = stater;
        return this;
    }

    public String getRemarks() {
        return Remarks == null ? "" :Remarks;
    }

    public TakeInfo setRemarks(String remarks) {
        Remarks = remarks;
        return this;
    }

    public String getAuditMan() {
        return AuditMan == null ? "" :AuditMan;
    }

    public TakeInfo setAuditMan(String auditMan) {
        AuditMan = auditMan;
        return this;
    }

    public String getAuditTime() {
        return AuditTime == null ? "" :AuditTime;
    }

    public TakeInfo setAuditTime(String auditTime) {
        AuditTime = auditTime;
        return this;
    }

    public String getAuditOpinion() {
        return AuditOpinion == null ? "" :AuditOpinion;
    }

    public TakeInfo setAuditOpinion(String auditOpinion) {
        AuditOpinion = auditOpinion;
        return this;
    }

    /**
     * TaskType is kept as an int, while TaskTypeCN holds its text separately. Setting one does not
     * update the other.
     */
    public int getTaskType() {
        return TaskType;
    }

    public TakeInfo setTaskType(int taskType) {
        TaskType = taskType;
        return this;
    }


    public String getTaskIssueID() {
        return TaskIssueID == null ? "" :TaskIssueID;
    }

    public TakeInfo setTaskIssueID(String taskIssueID) {
        TaskIssueID = taskIssueID;
        return this;
    }

    public String getTaskNO() {
        return TaskNO == null ? "" :TaskNO;
    }

    public TakeInfo setTaskNO(String taskNO) {
        TaskNO = taskNO;
        return this;
    }

    public String getTaskCode() {
        return TaskCode == null ? "" :TaskCode;
    }

    public TakeInfo setTaskCode(String taskCode) {
        TaskCode = taskCode;
        return this;
    }

    public String getJobType() {
        return JobType == null ? "" :JobType;
    }

    public TakeInfo setJobType(String jobType) {
        JobType = jobType;
        return this;
    }

    public String getTaskRemarks() {
        return TaskRemarks == null ? "" :TaskRemarks;
    }

    public TakeInfo setTaskRemarks(String taskRemarks) {
        TaskRemarks = taskRemarks;
        return this;
    }

    public String getTaskEvidence() {
        return TaskEvidence == null ? "" :TaskEvidence;
    }

    public TakeInfo setTaskEvidence(String taskEvidence) {
        TaskEvidence = taskEvidence;
        return this;
    }

    public String getName() {
        return Name == null ? "" :Name;
    }

    public TakeInfo setName(String name) {
        Name = name;
        return this;
    }

    public String getUserCode() {
        return UserCode == null ? "" :UserCode;
    }

    public TakeInfo setUserCode(String userCode) {
        UserCode = userCode;
        return this;
    }
    public String getTaskTypeCN() {
        return TaskTypeCN == null ? "" :TaskTypeCN;
    }

    public TakeInfo setTaskTypeCN(String taskTypeCN) {
        TaskTypeCN = taskTypeCN;
        return this;
    }
    public String getTakeUserName() {
        return TakeUserName == null ? "" :TakeUserName;
    }

    public TakeInfo setTakeUserName(String takeUserName) {
        TakeUserName = takeUserName;
        return this;
    }

    public String getAuditManName() {
        return AuditManName == null ? "" :AuditManName;
    }

    public TakeInfo setAuditManName(String auditManName) {
        AuditManName = auditManName;
        return this;
    }

    /**
     * Surplus is stored as text, unlike the double amounts, so any arithmetic on it needs a parse
     * by the caller.
     */
    public String getSurplus() {
        return Surplus == null ? "" :Surplus;
    }

    public TakeInfo setSurplus(String surplus) {
        Surplus = surplus;
        return this;
    }

    public double getSettlementAmount() {
        return SettlementAmount;
    }

    public TakeInfo setSettlementAmount(double settlementAmount) {
        SettlementAmount = settlementAmount;
        return this;
    }

    public double getGraduate() {
        return graduate;
    }

    public TakeInfo setGraduate(double graduate) {
        this.graduate = graduate;
        return this;
    }

    public String getCompleteTime() {
        return CompleteTime == null ? "" :CompleteTime;
    }

    public TakeInfo setCompleteTime(String completeTime) {
        CompleteTime = completeTime;
        return this;
    }

    /**
     * Id and TaskID are separate fields with separate accessors. Setting one leaves the other
     * unchanged.
     */
    public String getId() {
        return Id==null?"":Id;
    }

    public TakeInfo setId(String id) {
        Id = id;
        return this;
    }

    /**
     * Token is carried with the record like the other fields and is read back with "" in place of
     * null.
     */
    public String getToken() {
        return Token==null?"":Token;
    }

    public TakeInfo setToken(String token) {
        Token = token;
        return this;
    }
}
