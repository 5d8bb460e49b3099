/*
 * Holds a bank card record together with its owner's name, code, contact details and session
 * values, as a serializable bean. Lombok generates chained setters that return the same object,
 * while the getters are written by hand so that callers reading a string field never see null.
 */
package com.talravia.scyscz.beans;

import java.io.Serializable;

import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * With chain enabled, each generated setter such as setBank returns this, so calls like new
 * BankCardInfo().setBank(a).setName(b) build the object in one expression.
 */
@Setter
@Accessors(chain = true)
public class BankCardInfo implements Serializable {

    private String Bank;
    private String BankName;
    private String BankCardNo;
    private String InsertDate;
    private String Name;
    private String UserCode;
    private int StatusType;

    private String Sex;

    private int Individual;


    private String ContactAddress;
    private String ContactPhone;
    private String FREEFIELD6;
    private String FREEFIELD7;


    private String Id;
    private String Token;


    private String UserID;

    /**
     * Every string getter swaps null for an empty string, so an unset UserID reads as "" rather
     * than null.
     */
    public String getUserID() {
        return (UserID == null) ? "" : UserID;
    }

    public String getBank() {
        return (Bank == null) ? "" : Bank;
    }

    public String getBankName() {
        return (BankName == null) ? "" : BankName;
    }

    public String getBankCardNo() {
        return (BankCardNo == null) ? "" : BankCardNo;
    }

    public String getInsertDate() {
        return (InsertDate == null) ? "" : InsertDate;
    }

    public String getName() {
        return (Name == null) ? "" : Name;
    }

    public String getUserCode() {
        return (UserCode == null) ? "" : UserCode;
    }

    /**
     * Int fields need no guard: an unset StatusType or Individual reads as 0.
     */
    public int getStatusType() {
        return StatusType;
    }

    public String getSex() {
        return (Sex == null) ? "" : Sex;
    }

    public int getIndividual() {
        return Individual;
    }

    public String getContactAddress() {
        return (ContactAddress == null) ? "" : ContactAddress;
    }

    public String getContactPhone() {
        return (ContactPhone == null) ? "" : ContactPhone;
    }

    public String getFREEFIELD6() {
        return (FREEFIELD6 == null) ? "" : FREEFIELD6;
    }

    public String getFREEFIELD7() {
        return (FREEFIELD7 == null) ? "" : FREEFIELD7;
    }

    public String getId() {
        return (Id == null) ? "" : Id;
    }

    public String getToken() {
        return (Token == null) ? "" : Token;
    }
}
