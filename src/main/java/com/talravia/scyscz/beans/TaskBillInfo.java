/*
 * Holds one task's billing line: the issued task ID and title, two amount fields and the three
 * totals zje, yjs and wjs. The first four setters return the same instance, but setZje, setYjs and
 * setWjs return void, so a chain of calls has to end before them. The class does not implement
 * Serializable, unlike TaskInfo and TakeInfo.
 */
package com.talravia.scyscz.beans;

public class TaskBillInfo{

    private String TaskIssueID;
    public String getTaskIssueID() {
        return TaskIssueID == null ? "" :TaskIssueID;
    }

    public TaskBillInfo setTaskIssueID(String taskIssueID) {
        TaskIssueID = taskIssueID;
        return this;
    }

    private String taskTitle;
    public String getTaskTitle() {
        return taskTitle == null ? "" : taskTitle;
    }

    public TaskBillInfo setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
        return this;
    }
    private double SettlementAmount;
    public double getSettlementAmount() {
        return SettlementAmount;
    }

    public TaskBillInfo setSettlementAmount(double settlementAmount) {
        SettlementAmount = settlementAmount;
        return this;
    }

    private double graduate;
    public double getGraduate() {
        return graduate;
    }

    public TaskBillInfo setGraduate(double graduate) {
        this.graduate = graduate;
        return this;
    }

    /**
     * All three are primitive doubles, so an unset total reads as 0.0, the same as a real zero.
     */
    private double zje;
    private double yjs;
    private double wjs;

    public double getZje() {
        return zje;
    }

    public void setZje(double zje) {
        this.zje = zje;
    }

    public double getYjs() {
        return yjs;
    }

    public void setYjs(double yjs) {
        this.yjs = yjs;
    }

    public double getWjs() {
        return wjs;
    }

    public void setWjs(double wjs) {
        this.wjs = wjs;
    }
}
