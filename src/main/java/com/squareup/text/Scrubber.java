package com.squareup.text;

/**
 * Cleans up what a person types into a field, such as dropping characters a field does not take
 * or inserting separators, and returns the text the field should show.
 */
public interface Scrubber {
  String scrub(String proposed);
}
