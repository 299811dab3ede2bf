/*
 * Gson target for Poster/product. It is written into intents and bundles by Java serialization, so
 * every nested class must also implement Serializable and every field type must be serializable. A
 * field of any other type would make writing fail with NotSerializableException.
 */
package com.callelin.zhongou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of Poster/product: all categories (list), the filters of one category with the choice made
 * for each (sort) and the number of matching products (num). It travels in intents and bundles.
 */
public class PosterProduct implements Serializable {
    private int status;
    private String info;
    /**
     * num is 0 both when nothing matches and when the answer omits it.
     */
    private int num;
    private List<SortBean> sort;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public int getNum() {
        return num;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class SortBean implements Serializable {
        private int id;
        private String name;
        private String pic;
        /**
         * The choice made for this filter, as a string, or null if the answer has none.
         */
        private String value;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getValue() {
            return value;
        }
    }

    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
