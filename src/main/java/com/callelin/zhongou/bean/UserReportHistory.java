/*
 * Holds the parsed User/reportHistory answer, whose list sits two levels down, so
 * getData().getData() gives the rows. Each row has an id, a name and a state.
 */
package com.callelin.zhongou.bean;

import java.util.List;

/**
 * Answer of User/reportHistory: one page of the device's reports, under data.data; state 0 saved,
 * 1 submitted, 2 handled.
 */
public class UserReportHistory {
    private int status;
    private String info;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * The outer data object; the rows are in its own data field, which is null when the JSON has
     * none.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One saved or sent report, read by getters only.
         */
        public static class DataBean {
            private int id;
            private String name;
            private int state;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getState() {
                return state;
            }
        }
    }
}
