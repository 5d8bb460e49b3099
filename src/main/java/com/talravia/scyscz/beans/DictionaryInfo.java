/*
 * Holds a dictionary entry with its name, code, id, parent id, remark and two free fields. Fields
 * have package access, Lombok supplies chained setters, and every getter returns "" in place of
 * null.
 */
package com.talravia.scyscz.beans;

import java.io.Serializable;

import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Accessors(chain = true)
public class DictionaryInfo implements Serializable {

    /**
     * Package-private, so classes in this package can read these fields directly and will see null
     * where the getters give "".
     */
    String FREEFIELD6;
    String FREEFIELD7;


    String NAME;
    String Id;
    String CODE;
    String FATHERID;
    String REMARK;

    public String getFREEFIELD6() {
        return (FREEFIELD6 == null) ? "" : FREEFIELD6;
    }

    public String getFREEFIELD7() {
        return (FREEFIELD7 == null) ? "" : FREEFIELD7;
    }

    public String getNAME() {
        return (NAME == null) ? "" : NAME;
    }

    public String getId() {
        return (Id == null) ? "" : Id;
    }

    public String getCODE() {
        return (CODE == null) ? "" : CODE;
    }

    public String getFATHERID() {
        return (FATHERID == null) ? "" : FATHERID;
    }

    public String getREMARK() {
        return (REMARK == null) ? "" : REMARK;
    }
}
