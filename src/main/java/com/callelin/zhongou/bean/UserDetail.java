/*
 * Holds the parsed User/detail answer: status and info at the top, then data with the report's
 * name and its content rows. Only getters exist, so every value comes from the JSON by field name.
 */
package com.callelin.zhongou.bean;

import java.util.List;

/**
 * Answer of User/detail: one report with its name, state and rows (name and count).
 */
public class UserDetail {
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

    /**
     * id and state are read from the JSON but have no getter here, so only name and content are
     * reachable.
     */
    public static class DataBean {
        private int id;
        private String name;
        private int state;
        private List<ContentBean> content;

        public String getName() {
            return name;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * One row of the report: a name and its count num, which stays 0 when the JSON leaves it
         * out.
         */
        public static class ContentBean {
            private String name;
            private int num;

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
