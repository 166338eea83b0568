/*
 * Provides string helpers for search and display: blank checks, character removal, two-character
 * abbreviations, splitting on spaces and joining arrays.
 * normalizedKeywordsForWordPrefixSearchWithSpecialCharactersIgnored splits a normalized query on
 * spaces and then on the characters in SPECIAL_CHARACTER_WHITELIST_FOR_SEARCH, using the private
 * split for both steps. It then builds keywords from the pieces.
 */
package com.squareup.shared.catalog.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class StringUtils {
    /**
     * The characters in this set are removed by removeSpecialCharacters and act as word dividers
     * when keywords are built.
     */
    public static final Set<Character> SPECIAL_CHARACTER_WHITELIST_FOR_SEARCH = new HashSet(Arrays.asList(new Character[]{'\'', '`', 8216, 8217, '\"', 8220, 8221, '/', '\\', '(', ')', '-', '_', '[', ']', '{', '}', '&', '#', 191, '~'}));

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null, empty and whitespace-only text, as judged by Character.isWhitespace, all count as
     * blank.
     */
    public static boolean isBlank(CharSequence str) {
        if (isEmpty(str)) {
            return true;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String nullToEmpty(String stringOrNull) {
        return stringOrNull == null ? "" : stringOrNull;
    }

    public static String removeSpecialCharacters(String str) {
        return removeWhitelistedCharacters(str, SPECIAL_CHARACTER_WHITELIST_FOR_SEARCH);
    }

    private static String removeSpace(String str) {
        return removeWhitelistedCharacters(str, Collections.singleton(Character.valueOf(' ')));
    }

    /**
     * Copies every character that is not in the set. Null input returns null, and empty input
     * returns "".
     */
    private static String removeWhitelistedCharacters(String str, Set<Character> whiteList) {
        if (str == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!whiteList.contains(Character.valueOf(c))) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Removes only ' ' characters, not tabs, then keeps the first two code points so a surrogate
     * pair is never split. For example, "ab cd" gives "ab", "x" gives "x" and null gives "".
     */
    public static String abbreviate(String str) {
        if (str == null) {
            return "";
        }
        String s = removeSpace(str);
        StringBuilder abbrev = new StringBuilder();
        int len = s.codePointCount(0, s.length());
        int offset = 0;
        for (int i = 0; i < Math.min(len, 2); i++) {
            int cp = s.codePointAt(offset);
            offset = s.offsetByCodePoints(offset, 1);
            abbrev.appendCodePoint(cp);
        }
        return abbrev.toString();
    }

    /**
     * Divides only on the space character. Runs of spaces give no empty entries.
     */
    public static List<String> splitByWhiteSpace(String str) {
        Set<Character> whiteSpace = new LinkedHashSet();
        whiteSpace.add(' ');
        return split(str, whiteSpace);
    }

    /**
     * Puts a space before every word, so ["a","b"] gives " a b". A null or empty list gives "".
     */
    public static String joinWordsWithLeadingWhitespace(List<String> words) {
        StringBuilder builder = new StringBuilder();
        if (words != null) {
            for (String word : words) {
                builder.append(" ").append(word);
            }
        }
        return builder.toString();
    }

    public static List<String> normalizedKeywordsForWordPrefixSearchWithSpecialCharactersIgnored(String query) {
        List<String> allSearchKeywords = new LinkedList();
        if (isBlank(query)) {
            return allSearchKeywords;
        }
        for (String queryComponent : splitByWhiteSpace(LanguageUtils.normalize(query))) {
            String keyword = null;
            List<String> searchKeywordsInReverseOrder = split(queryComponent, SPECIAL_CHARACTER_WHITELIST_FOR_SEARCH);
            // Walks the pieces from last to first, growing a suffix, and inserts each one at the
            // head of the shared list. For "x-ray tube", the first component adds "ray" and then
            // "xray", and "tube" goes in front, giving [tube, xray, ray].
            for (int i = searchKeywordsInReverseOrder.size() - 1; i >= 0; i--) {
                if (keyword == null) {
                    keyword = searchKeywordsInReverseOrder.get(i);
                } else {
                    keyword = searchKeywordsInReverseOrder.get(i) + keyword;
                }
                // A one-character suffix is kept only when the component has a single piece. So
                // "a-b" yields "ab" but not "b", while a lone "a" is kept.
                if (keyword.length() > 1 || searchKeywordsInReverseOrder.size() == 1) {
                    allSearchKeywords.add(0, keyword);
                }
            }
        }
        return allSearchKeywords;
    }

    /**
     * Dividers are dropped and never start or end a piece, so "a--b" gives [a, b] and "--" gives
     * []. Blank input returns an empty list even when whitespace is not a divider.
     */
    private static List<String> split(String str, Set<Character> dividers) {
        List<String> items = new LinkedList();
        if (isBlank(str)) {
            return items;
        }
        StringBuilder builder = null;
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            if (dividers.contains(Character.valueOf(c))) {
                if (builder != null) {
                    items.add(builder.toString());
                    builder = null;
                }
            } else if (builder == null) {
                builder = new StringBuilder();
            }
            if (builder != null) {
                builder.append(c);
            }
            i++;
        }
        if (builder != null) {
            items.add(builder.toString());
        }
        return items;
    }

    /**
     * Joins input[start, end) with glue between elements. A null element adds nothing, but the
     * glue around it stays. If end is not after start, the result is "".
     */
    public static <T> String join(T[] input, String glue, int start, int end) {
        if (input == null) {
            return null;
        }
        int size = end - start;
        if (size <= 0) {
            return "";
        }
        // This is only a capacity hint: the first element's length plus one, or 16 if it is null,
        // multiplied by the element count.
        int width = (input[start] == null ? 16 : input[start].toString().length()) + 1;
        StringBuilder buffer = new StringBuilder(size * width);
        for (int i = start; i < end; i++) {
            if (i > start) {
                buffer.append(glue);
            }
            if (input[i] != null) {
                buffer.append(input[i]);
            }
        }
        return buffer.toString();
    }
}
