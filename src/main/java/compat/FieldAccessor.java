package compat;

import java.lang.reflect.Field;

// Holds a reflected field once it has been looked up.
public final class FieldAccessor {
    public static Field cachedField;
}
