package com.squareup.text;

/**
 * Scrubs text given the current content and the text being inserted.
 */
public interface InsertingScrubber {
  @interface PhoneNumber {}

  /**
   * Receives the current text and the text being inserted separately, and returns the scrubbed
   * result.
   */
  String scrub(String raw, String insert);
}
