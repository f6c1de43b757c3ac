/*
 * Creates an object of a generic type argument that a subclass names in its declaration, by
 * reflection on that subclass's direct superclass.
 */
package com.talrera.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class InstanceUtil {

    /**
     * A new instance of type argument index of o's direct generic superclass, or null when it has
     * none or it can't be instantiated.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Object o, int index) {
        try {
            Type type = o.getClass().getGenericSuperclass();
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
            // A parameterized argument is reduced to its raw class; e.g. class A extends B<C,
            // D<E>> with index 1 yields a new D, and a subclass of A gets null because its
            // superclass is not parameterized.
            if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
            return ((Class<T>) arg).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
