/*
 * Formats templates by first collecting the key names found in the pattern, then checking each put
 * against them, and finally rescanning the pattern at format time to splice in the stored values.
 * Values persist, so format can run again; putting a key twice keeps the later value.
 */
package com.squareup.shared.catalog.utils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills the {key} slots of a pattern with the values put for them. Keys are lower-case letters
 * and underscores. Putting a key the pattern lacks, or formatting with a key left unfilled, throws
 * IllegalArgumentException.
 */
public final class PhraseLite {
    /**
     * Braces holding capitals, digits or spaces do not match, so such text is copied out
     * unchanged.
     */
    private static final Pattern KEY = Pattern.compile("\\{([a-z_]+)\\}");

    private final String pattern;
    private final Set<String> keys = new LinkedHashSet<>();
    private final Map<String, CharSequence> values = new LinkedHashMap<>();

    private PhraseLite(CharSequence pattern) {
        this.pattern = pattern.toString();
        Matcher matcher = KEY.matcher(this.pattern);
        while (matcher.find()) {
            keys.add(matcher.group(1));
        }
    }

    public static PhraseLite from(CharSequence pattern) {
        return new PhraseLite(pattern);
    }

    public PhraseLite put(String key, CharSequence value) {
        if (!keys.contains(key)) {
            throw new IllegalArgumentException("Invalid key: " + key);
        }
        if (value == null) {
            throw new IllegalArgumentException("Null value for '" + key + "'");
        }
        values.put(key, value);
        return this;
    }

    public PhraseLite put(String key, int value) {
        return put(key, Integer.toString(value));
    }

    public CharSequence format() {
        Matcher matcher = KEY.matcher(pattern);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            CharSequence value = values.get(matcher.group(1));
            if (value == null) {
                throw new IllegalArgumentException("Missing value for '" + matcher.group(1) + "'");
            }
            // quoteReplacement makes $ and \ in a value literal; without it a value such as "$5"
            // would be read as a group reference and throw.
            matcher.appendReplacement(result, Matcher.quoteReplacement(value.toString()));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
