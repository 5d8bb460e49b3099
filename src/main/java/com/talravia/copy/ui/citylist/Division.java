/*
 * Serializable value for one province, city or county, passed between fragments in Bundles and
 * returned in the result Intent. Getters turn a null name or desc into an empty string, and
 * setters return this for chaining.
 */
package com.talravia.copy.ui.citylist;

import java.io.Serializable;

public class Division implements Comparable<Division>, Serializable {
    String name;
    String desc;
    int code;

    public Division(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public Division setName(String name) {
        this.name = name;
        return this;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public Division setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public int getCode() {
        return code;
    }

    public Division setCode(int code) {
        this.code = code;
        return this;
    }

    @Override
    public int compareTo(Division division) {
        // Orders by name alone, which is how getProvince sorts its list. The desc and code fields
        // are ignored.
        return name.compareTo(division.name);
    }

    @Override
    public String toString() {
        return "{" +
                "\"name\":\"" + name + "\", " +
                "\"desc\":\"" + desc + "\", " +
                "\"code\":" + code +
                '}';
    }
}
