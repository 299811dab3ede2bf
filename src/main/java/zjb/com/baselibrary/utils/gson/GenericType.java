/*
 * Captures a generic type argument at runtime through an anonymous subclass, for Gson to
 * deserialize into.
 */
package zjb.com.baselibrary.utils.gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Carries T to Gson: create it as {@code new GenericType<X>() {}}.
 */
public abstract class GenericType<T> {
    private final Type type;

    protected GenericType() {
        // Reads T from the subclass's declared superclass; a subclass that omits the type argument
        // has no ParameterizedType here, so the cast throws.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
