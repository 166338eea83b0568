package com.squareup.shared.catalog.utils;

/** Argument and state checks that throw with the caller's description. */
public final class PreconditionUtils {
    private PreconditionUtils() {
    }

    /** Returns the value, or throws NullPointerException naming it when it is null. */
    public static <T> T nonNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }

    /** Returns the text, or throws IllegalArgumentException when it is null, empty or blank. */
    public static String nonBlank(String value, String name) {
        if (StringUtils.isBlank(value)) {
            throw new IllegalArgumentException(name + " must not be blank");
        }
        return value;
    }

    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(boolean argument, String message) {
        if (!argument) {
            throw new IllegalArgumentException(message);
        }
    }
}
