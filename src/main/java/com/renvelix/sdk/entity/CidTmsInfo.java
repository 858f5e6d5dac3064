/*
 * Holds a cid string, a raw tms List and an int type, with getters and setters and a brace-wrapped
 * toString.
 */
package com.renvelix.sdk.entity;

import java.util.List;

public class CidTmsInfo {
    private String cid;
    /**
     * Raw List. setTms keeps the reference it is given, so later changes to that list show through
     * getTms and toString.
     */
    private List tms;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public List getTms() {
        return tms;
    }

    public void setTms(List tms) {
        this.tms = tms;
    }

    @Override
    public String toString() {
        return "{" +
                "cid='" + cid + '\'' +
                ", tms=" + tms +
                ", type=" + type +
                '}';
    }
}
