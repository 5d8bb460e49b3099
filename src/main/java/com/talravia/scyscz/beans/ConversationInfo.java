/*
 * Holds a conversation summary per message type, with its name, unread count, latest title and
 * insert time; chained setters fill it and string getters return "" for null.
 */
package com.talravia.scyscz.beans;

import java.io.Serializable;

import lombok.Setter;
import lombok.experimental.Accessors;

import org.litepal.annotation.Column;

@Setter
@Accessors(chain = true)
public class ConversationInfo implements Serializable {

    /**
     * Type carries LitePal's unique column flag.
     */
    @Column(unique = true)
    private int Type;
    private String TypeName;
    private int UnRead;
    private String Title;
    private String InsertDate;

    public int getType() {
        return Type;
    }

    public String getTypeName() {
        return (TypeName == null) ? "" : TypeName;
    }

    public int getUnRead() {
        return UnRead;
    }

    public String getTitle() {
        return (Title == null) ? "" : Title;
    }

    public String getInsertDate() {
        return (InsertDate == null) ? "" : InsertDate;
    }
}
