/*
 * Holds the parsed User/show answer; the rows sit at getData().getData(), each with an id, a name,
 * a count and a select flag. Unlike the other answers, num and select have setters, so a holder
 * can change a row's count and selection after parsing.
 */
package com.callelin.zhongou.bean;

import java.util.List;

/**
 * Answer of User/show: one page of the device's list rows, under data.data.
 */
public class UserShow {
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

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String name;
            private int num;
            /**
             * False unless the JSON carries a select field or setSelect is called.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }

            /**
             * Changes only this parsed copy; nothing here sends the new count back.
             */
            public void setNum(int num) {
                this.num = num;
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
