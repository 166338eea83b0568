/*
 * Filters CVV input down to digits, capped at the current brand's cvvLength (UNKNOWN until
 * setBrand is called), and fires the optional listener when anything was dropped.
 */
package com.squareup.text;

import shadow.com.squareup.Card;

public class CvvScrubber implements Scrubber {
  private Card.Brand brand = Card.Brand.UNKNOWN;

  private OnInvalidContentListener onInvalidContentListener;

  @Override public String scrub(String raw) {
    StringBuilder scrubbed = new StringBuilder();
    int rawLength = raw.length();
    boolean removed = false;
    for (int i = 0; i < rawLength; i++) {
      char c = raw.charAt(i);
      if (Character.isDigit(c)) scrubbed.append(c);
      else removed = true;

      // Example with cvvLength 3: "12a34" keeps 1 and 2, drops a, then keeps 3 and stops,
      // returning "123". The result is shorter than the input, which also triggers the listener.
      if (scrubbed.length() == brand.cvvLength()) break;
    }

    removed = scrubbed.length() != rawLength || removed;
    if (removed && onInvalidContentListener != null) onInvalidContentListener.onInvalidContent();

    return scrubbed.toString();
  }

  public void setBrand(Card.Brand value) {
    this.brand = value;
  }

  public void setOnInvalidContentListener(OnInvalidContentListener value) {
    onInvalidContentListener = value;
  }
}
