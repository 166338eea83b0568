package com.squareup.shared.catalog.utils;

import java.util.Arrays;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** True when both are null or a equals b. */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }

    public static int compare(int lhs, int rhs) {
        return Integer.compare(lhs, rhs);
    }
}
