/*
 * Holds the API's base address, a flag for MainActivity's state and the path strings that
 * ApiClient adds to HOST. The paths have no leading slash because HOST ends with one. HOST is not
 * final, so the base can be changed at runtime.
 */
package zjb.com.baselibrary.constant;

/**
 * The base address of the API and the paths of its calls.
 */
public class Constant {
    /**
     * Every request goes to HOST + a path of Url. Tests point it at their own server.
     */
    public static String HOST = "http://127.0.0.1:8089/";

    /**
     * 1 while MainActivity exists, else 0.
     */
    public static int MainActivityAlive = 0;

    /**
     * Each constant is a controller/action path; joined to HOST it gives the full request address,
     * as in HOST + "User/show". The casing of the field names varies, but only the string values
     * reach the server.
     */
    public static class Url {
        public static final String Index_index = "Index/index";
        public static final String Index_start = "Index/start";
        public static final String Poster_product = "Poster/product";
        public static final String Poster_click = "Poster/click";
        public static final String Poster_goodList = "Poster/goodList";
        public static final String Poster_shopping = "Poster/shopping";
        public static final String Poster_goodsSearch = "Poster/goodsSearch";
        public static final String User_show = "User/show";
        public static final String User_add = "User/add";
        public static final String User_del = "User/del";
        public static final String User_applybefore = "User/applybefore";
        public static final String User_reportSave = "User/reportSave";
        public static final String User_reportEdit = "User/reportEdit";
        public static final String User_reportHistory = "User/reportHistory";
        public static final String user_reportDel = "User/reportDel";
        public static final String User_detail = "User/detail";
        public static final String Article_company = "Article/company";
        public static final String Article_soft = "Article/soft";
        public static final String Article_news = "Article/news";
        public static final String Article_link = "Article/link";
        public static final String article_guide = "Article/guide";
    }
}
