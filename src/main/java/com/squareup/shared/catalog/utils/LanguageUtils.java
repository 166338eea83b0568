package com.squareup.shared.catalog.utils;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

/** Text folding for sorting and searching catalog names. */
public final class LanguageUtils {
    private static final Pattern COMBINING_MARKS = Pattern.compile("\\p{M}+");

    /** The section of names that do not start with a letter from a to z. */
    public static final int OTHER_SECTION_INDEX = 26;

    private LanguageUtils() {
    }

    /**
     * Lower-cases the text and strips its accents, so "Crème Brûlée" becomes "creme brulee". Null
     * stays null.
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return COMBINING_MARKS.matcher(decomposed).replaceAll("").toLowerCase(Locale.US);
    }

    /**
     * The alphabetical section a name sorts under: 0 to 25 for a first letter from a to z (accents
     * and case ignored), {@link #OTHER_SECTION_INDEX} for anything else, including empty names.
     */
    public static int collationSectionIndex(String name) {
        String normalized = normalize(name);
        if (normalized == null) {
            return OTHER_SECTION_INDEX;
        }
        normalized = normalized.trim();
        if (normalized.isEmpty()) {
            return OTHER_SECTION_INDEX;
        }
        char first = normalized.charAt(0);
        if (first >= 'a' && first <= 'z') {
            return first - 'a';
        }
        return OTHER_SECTION_INDEX;
    }
}
