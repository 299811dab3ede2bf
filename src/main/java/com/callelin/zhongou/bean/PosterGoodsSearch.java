/*
 * Gson target for Poster/goodsSearch. The products sit two levels down, so both a missing data
 * object and a missing inner list must be checked, as SearchActivity does.
 */
package com.callelin.zhongou.bean;

import java.util.List;

/**
 * Answer of Poster/goodsSearch: the products whose name holds the keyword, under data.data.
 */
public class PosterGoodsSearch {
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
            /**
             * url is the page WebActivity opens when the row is tapped.
             */
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
