/*
 * Gson target for Index/index. data is null when the answer has no data object, so callers must
 * check it before reading getCompany.
 */
package com.callelin.zhongou.bean;

/**
 * Answer of Index/index: the company name under data.
 */
public class IndexIndex {
    private int status;
    private String info;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String company;

        public String getCompany() {
            return company;
        }
    }
}
