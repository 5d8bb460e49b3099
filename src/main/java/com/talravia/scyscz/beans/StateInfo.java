/*
 * Holds an integer state code and an optional text label, and maps the code to a fixed Chinese
 * label for an individual's application flow. Each setter returns the same object, so calls can be
 * chained.
 */
package com.talravia.scyscz.beans;

import java.io.Serializable;

public class StateInfo implements Serializable {

    /**
     * 0   申请成为个体户
     * 1   申请个体户审核中
     * 2   申请工商登记
     * 4   申请工商登记审核中
     * 5   申请税务登记
     * 6   申请税务登记审核中
     * 9   注销个体户
     * 10  注销个体户审核中
     */
    //个人自己的状态。
    public String getPersonApplyStateCN(){
        // Starts empty, so codes without a case, such as 3, 7, 8 or any negative value, return ""
        // rather than null.
        String apState = "";
        // Reads the code through getStater, not StaterCN, so a label set with setStaterCN has no
        // effect on this result.
        switch (getStater()){
            case 0:
                apState = "申请成为个体户";
                break;
            case 1:
                apState = "申请个体户审核中";
                break;
            case 2:
                apState = "申请工商登记";
                break;
            case 4:
                apState = "申请工商登记审核中";
                break;
            case 5:
                apState = "申请税务登记";
                break;
            case 6:
                apState = "申请税务登记审核中";
                break;
            case 9:
                apState = "注销个体户";
                break;
            case 10:
                apState = "注销个体户审核中";
                break;
        }

        return apState;
    }

    private int Stater;
    public int getStater() {
        return Stater;
    }

    public StateInfo setStater(int stater) {
        Stater = stater;
        return this;
    }

    private String StaterCN;
    public String getStaterCN() {
        // Null is reported as "", so callers can show the label without a null check.
        return StaterCN == null ? "" : StaterCN;
    }

    public StateInfo setStaterCN(String staterCN) {
        StaterCN = staterCN;
        return this;
    }
}
