/*
 * Holds one message record with its type, read flag, title, insert time, id, token and user id;
 * Lombok supplies chained setters and string getters turn null into "".
 */
package com.talravia.scyscz.beans;

import java.io.Serializable;

import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Accessors(chain = true)
public class MsgInfo implements Serializable {

    private int Type;
    private int IsRead;
    private String Title;
    private String InsertDate;
    private String Id;
    private String Token;
    private String UserID;

    public int getType() {
        return Type;
    }

    /**
     * IsRead is an int, so a record whose flag was never set reads as 0.
     */
    public int getIsRead() {
        return IsRead;
    }

    public String getTitle() {
        return (Title == null) ? "" : Title;
    }

    public String getInsertDate() {
        return (InsertDate == null) ? "" : InsertDate;
    }

    public String getId() {
        return (Id == null) ? "" : Id;
    }

    public String getToken() {
        return (Token == null) ? "" : Token;
    }

    public String getUserID() {
        return (UserID == null) ? "" : UserID;
    }
}
