/*
 * Describes a function entry for the UI with a name, description, icon, id and click listener;
 * unlike the other beans it does not implement Serializable.
 */
package com.talravia.scyscz.beans;

import android.view.View;

import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Accessors(chain = true)
public class FuncInfo {
    Object icon;
    String name;
    String desc;
    int id;
    View.OnClickListener clickListener;

    public FuncInfo() {
    }

    public FuncInfo(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public FuncInfo(String name, Object icon, View.OnClickListener clickListener) {
        this.name = name;
        this.icon = icon;
        this.clickListener = clickListener;
    }

    /**
     * icon and clickListener are returned as stored, so both are null when the empty or two-string
     * constructor built the entry.
     */
    public Object getIcon() {
        return icon;
    }

    public String getName() {
        return (name == null) ? "" : name;
    }

    public String getDesc() {
        return (desc == null) ? "" : desc;
    }

    public int getId() {
        return id;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
