/*
 * Holds a server answer that is filled from JSON by field name, since there are no setters;
 * LinkFragment loads url only when status is 1.
 */
package com.callelin.zhongou.bean;

/**
 * An answer that names a page to open: status, info and the page's url.
 */
public class UrlBean {
    private int status;
    private String info;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getUrl() {
        return url;
    }
}
