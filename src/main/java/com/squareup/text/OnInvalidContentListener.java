package com.squareup.text;

/** Told when a scrubber had to remove something that was typed or pasted. */
public interface OnInvalidContentListener {
  void onInvalidContent();
}
