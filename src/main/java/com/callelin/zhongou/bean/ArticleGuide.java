/*
 * Gson target for the Article/guide answer, with fields filled by name from the JSON. Status 1 is
 * what the screens treat as success, and info carries the message otherwise.
 */
package com.callelin.zhongou.bean;

import java.util.List;

/**
 * Answer of Article/guide: groups of guide articles, each article with its title and page url.
 */
public class ArticleGuide {
    private int status;
    private String info;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private List<ListBean> list;
        /**
         * False after parsing unless the JSON carries it. setSelect lets a screen mark one group
         * as chosen.
         */
        private boolean select;

        public String getTitle() {
            return title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class ListBean {
            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
