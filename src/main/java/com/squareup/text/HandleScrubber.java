/*
 * Each constant pairs a maximum length with a regex of disallowed characters. scrub strips those
 * characters, including any typed '@', then adds a single '@' in front and truncates, so the limit
 * counts the '@'. For example, TWITTER turns "@my-name" into "@myname".
 */
package com.squareup.text;

import com.squareup.util.Strings;

import java.util.regex.Pattern;

/**
 * Defines scrub behavior for social media handles.
 */
public enum HandleScrubber implements Scrubber {
  TWITTER(21, Pattern.compile("[^a-zA-Z_0-9]")),
  INSTAGRAM(31, Pattern.compile("[^a-zA-Z_0-9.]"));

  private int limit;
  private Pattern charLimitations;

  HandleScrubber(int limit, Pattern charLimitations) {
    this.limit = limit;
    this.charLimitations = charLimitations;
  }

  public int getLimit() {
    return limit;
  }

  /**
   * Add '@' character, remove unsupported characters, limit max length.
   */
  @Override public String scrub(String raw) {
    boolean hasFirstCharAt = raw.length() >= 1 && raw.charAt(0) == '@';
    String cleaned = Strings.removePattern(raw, charLimitations);
    // Input made only of disallowed characters yields "@" if it began with '@', otherwise the
    // empty string.
    if (cleaned.isEmpty()) {
      return hasFirstCharAt ? "@" : cleaned;
    } else {
      cleaned = "@" + cleaned;
    }
    if (cleaned.length() > limit) {
      return cleaned.substring(0, limit);
    }
    return cleaned;
  }
}
