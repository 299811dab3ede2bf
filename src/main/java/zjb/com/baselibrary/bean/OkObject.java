/*
 * Bundles one request for ApiClient.post: the form fields and the path that is appended to
 * Constant.HOST. Both are set once, and the map is kept as given.
 */
package zjb.com.baselibrary.bean;

import java.util.Map;

/**
 * One request: its form fields and its path relative to Constant.HOST.
 */
public class OkObject {
    private final Map<String, String> params;
    private final String url;

    public OkObject(Map<String, String> params, String url) {
        this.params = params;
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }
}
