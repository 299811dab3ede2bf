/*
 * Gson target for Poster/goodList, filled by field name. Any part the answer omits is null, so
 * each getter's result needs a null check before use. Two nested classes share the name DataBean:
 * PosterGoodList.DataBean is a product group and ProductBean.DataBean is one product, so they must
 * be named with their outer class to tell them apart.
 */
package com.callelin.zhongou.bean;

import java.util.List;

/**
 * Answer of Poster/goodList: the banner (top), content notes, all categories with their classes
 * (cate), the product groups with their counts (data) and one page of products of a group.
 */
public class PosterGoodList {
    private int status;
    private String info;
    private TopBean top;
    private List<ContentBean> content;
    private List<CateBean> cate;
    private List<DataBean> data;
    private ProductBean product;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public TopBean getTop() {
        return top;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public List<DataBean> getData() {
        return data;
    }

    public ProductBean getProduct() {
        return product;
    }

    public static class TopBean {
        private String pic;
        private String title;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ContentBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    public static class CateBean {
        private int id;
        private String name;
        private List<ListBean> list;
        /**
         * Starts false unless the JSON sets it. setSelect lets a screen mark the chosen category.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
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
            private int id;
            private String name;
            /**
             * There is no setter, so a class entry's selection is only what the answer carries.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }

    public static class DataBean {
        private String name;
        /**
         * Kept as a String, so it is shown as sent, for example "12", and needs parsing before any
         * arithmetic.
         */
        private String count;
        private boolean select;

        public String getName() {
            return name;
        }

        /**
         * The text shown beside the group's name.
         */
        public String getCount() {
            return count;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class ProductBean {
        /**
         * One page of products. A null data list means the answer carried none.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            /**
             * p_series keeps the JSON key's underscore, since the field name must match the key
             * for Gson to fill it.
             */
            private String p_series;
            private String url;

            public int getId() {
                return id;
            }

            public String getP_series() {
                return p_series;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
