package com.squareup.shared.catalog.utils;

import java.util.regex.Pattern;

public final class Percentages {
    /** A non-negative decimal such as "8", "8.875" or "0.5", with '.' as the separator. */
    private static final Pattern PERCENTAGE = Pattern.compile("[0-9]+(\\.[0-9]+)?");

    private Percentages() {
    }

    public static boolean validatePercentage(String percentage) {
        return percentage != null && PERCENTAGE.matcher(percentage).matches();
    }
}
