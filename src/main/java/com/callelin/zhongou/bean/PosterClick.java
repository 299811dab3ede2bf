/*
 * Gson target for Poster/click. value holds the filter, and its list holds the option groups in
 * answer order.
 */
package com.callelin.zhongou.bean;

import java.util.List;

/**
 * Answer of Poster/click: one filter's name and its option groups, each option a string
 * "optionId_label".
 */
public class PosterClick {
    private int status;
    private String info;
    private ValueBean value;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The group's own id, apart from the ids inside its content strings.
             */
            private int id;
            private String name;
            private List<String> content;
            /**
             * Holds false after parsing unless the JSON carries it. setSelect lets the screen mark
             * which group is chosen.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<String> getContent() {
                return content;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
