/*
 * Holds a user's account, identity, contract and audit details as one serializable record, with
 * Lombok generating its accessors. Helper methods read integer flags as booleans, build the local
 * contract PDF path from the Id and format indexId for display.
 */
package com.talravia.scyscz.beans;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.Serializable;

import lombok.Data;

@Data
public class UserLoginInfo implements Serializable {

    private String Name;
    private String UserCode;
    private String UserCodeHide;
    private String UserPWD;
    private int StatusType;
    private String IDCard;
    private String HideIDCard;
    private String IDCardUp;
    private String IDCardDw;
    private String Sex;
    private int Age;
    private String Education;
    private String Province;
    private String City;
    private String Photo;
    private String SourceShop;
    private int Individual;
    private String ContactAddress;
    private String ContactPhone;
    private String bankCardNO;
    private String InsertDate;
    private int SignAContract;
    private String SignAContractPic;
    private int Certification;
    private String CertificationReason;
    private String AuditMan;
    private String AuditTime;
    private String AuditOpinion;

    private int Status;

    private String number;
    private int indexId;

    private String Id;

    private int isNewLogin;

    /**
     * Builds <app external Downloads dir>/<Id>/contract_online.pdf, so each Id gets its own
     * folder; getId() is the Lombok getter for the Id field.
     */
    public String getContractOnlineFilePath(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + getId() + File.separator + "contract_online.pdf";
    }

    /**
     * Only the value 1 counts as true; 0, 2 or any other value gives false, as in the two checks
     * below.
     */
    public boolean isNewLogin() {
        return getIsNewLogin() == 1;
    }

    public boolean isCertificated() {
        return getCertification() == 1;
    }

    public boolean isSignContract() {
        return getSignAContract() == 1;
    }

    public String getShowIndexId() {
        // Values under 1000000 are zero-padded to six digits, e.g. 42 gives " ID：000042", while
        // 1234567 prints unpadded.
        if (indexId < 1000000) {
            return String.format(" ID：%06d", indexId);
        } else {
            return " ID：" + indexId;
        }
    }
}
