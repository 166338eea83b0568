/*
 * Parses typed decimal text into a BigDecimal, accepting a comma or a period as the decimal
 * separator. parseDecimal hands the text to normalizeDecimal, which removes one leading minus,
 * turns commas into periods, trims zeros after the last period and checks the DECIMAL pattern.
 * Rejected input gives null, not an exception. For example, "1,234.5" becomes "1.234.5", fails the
 * pattern and yields null.
 */
package com.squareup.shared.catalog.utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class NumberUtils {
    /**
     * Matches digits, at most one period, then digits. It also matches "" and ".", so
     * normalizeDecimal checks for those separately.
     */
    public static final Pattern DECIMAL = java.util.regex.Pattern.compile("[0-9]*\\.?[0-9]*");
    public static final Pattern NUMBER = java.util.regex.Pattern.compile("[0-9,\\.]*");

    private static boolean isDecimalSeparator(String str) {
        return str.length() == 1 && str.charAt(0) == '.';
    }

    private static String normalizeDecimal(String str) {
        boolean isNegative;
        if (StringUtils.isBlank(str)) {
            return null;
        }
        if (str.charAt(0) == '-') {
            str = str.substring(1);
            isNegative = true;
        } else {
            isNegative = false;
        }
        str = normalizeSeparators(str);
        // Rejects a bare separator before trimming, so "." and "-," give null. In contrast, ".00"
        // trims to "." and is returned as "0" below.
        if (isDecimalSeparator(str)) {
            return null;
        }
        str = stripTrailingDecimalZeros(str);
        if (!DECIMAL.matcher(str).matches()) {
            return null;
        }
        // A lone minus sign leaves nothing to parse
        if (str.length() == 0) {
            return null;
        }
        if (isDecimalSeparator(str)) {
            return "0";
        }
        if (isNegative) {
            return "-" + str;
        }
        return str;
    }

    private static String normalizeSeparators(String str) {
        return str.replace(',', '.');
    }

    private static String stripTrailingDecimalZeros(String str) {
        if (str.length() == 0) {
            return str;
        }
        int decimalSeparatorIdx = str.lastIndexOf('.');
        if (decimalSeparatorIdx == -1) {
            return str;
        }
        int lastNonZeroIdx = str.length();
        // Walks back over '0' characters but stops at the separator, so "5.00" becomes "5." and
        // "10" with no period is left alone.
        while (lastNonZeroIdx > decimalSeparatorIdx && str.charAt(lastNonZeroIdx - 1) == 48) {
            lastNonZeroIdx--;
        }
        return str.substring(0, lastNonZeroIdx);
    }

    public static BigDecimal parseDecimal(String str) {
        str = normalizeDecimal(str);
        if (str == null) {
            return null;
        }
        return new BigDecimal(str);
    }
}
