/*
 * Gson target for answers that are checked only by status, with info as the text to show.
 */
package com.callelin.zhongou.bean;

/**
 * An answer that carries only its status and info text.
 */
public class SimpleBean {
    private int status;
    private String info;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
