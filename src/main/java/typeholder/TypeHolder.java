/*
 * Holds the type argument of a subclass, so a generic type outlives erasure for injection.
 */
package typeholder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for injection: {@code object : TypeHolder<List<Member>>() {}.type}.
 */
public abstract class TypeHolder<T> {

    private final Type type;

    protected TypeHolder() {
        Type superclass = getClass().getGenericSuperclass();
        // Only the direct superclass is read, and a raw subclass gives Object.class.
        type = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0]
                : Object.class;
    }

    public Type getType() {
        return type;
    }
}
