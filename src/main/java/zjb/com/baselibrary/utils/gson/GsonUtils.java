/*
 * Deserializes JSON into a generic type through one shared Gson instance, which Gson allows to be
 * reused across threads.
 */
package zjb.com.baselibrary.utils.gson;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * Parses json as the type that genericType carries; throws on malformed json.
     */
    public static <T> T parseToGenericObject(String json, GenericType<T> genericType) {
        return GSON.fromJson(json, genericType.getType());
    }
}
