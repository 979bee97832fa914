package com.torralix.tooltipintegration.util;

import java.lang.reflect.Field;

public class ReflectionUtil {
    /**
     * Sets a static field by name, whatever its access. A missing field or a value of the wrong
     * type fails at runtime.
     */
    public static void setPrivateStatic(Class<?> owner, String fieldName, Object value) {
        try {
            Field field = owner.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot set " + owner.getName() + "." + fieldName, e);
        }
    }
}
