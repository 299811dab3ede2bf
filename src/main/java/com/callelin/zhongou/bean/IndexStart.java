/*
 * Gson target for Index/start, read by field name. did is null if the answer omits it.
 */
package com.callelin.zhongou.bean;

/**
 * Answer of Index/start: the device id the server registered.
 */
public class IndexStart {
    private int status;
    private String info;
    private String did;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getDid() {
        return did;
    }
}
