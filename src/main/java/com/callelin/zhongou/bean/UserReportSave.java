/*
 * Holds the parsed User/reportSave answer: status, info and the saved report's id, read by getters
 * only.
 */
package com.callelin.zhongou.bean;

/**
 * Answer of User/reportSave: the id of the report just saved.
 */
public class UserReportSave {
    private int status;
    private String info;
    private int id;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public int getId() {
        return id;
    }
}
