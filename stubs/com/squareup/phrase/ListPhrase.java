// Stand-in for Phrase's ListPhrase: joins list items with a separator.
package com.squareup.phrase;

public final class ListPhrase {
  private final CharSequence separator;

  private ListPhrase(CharSequence separator) {
    this.separator = separator;
  }

  public static ListPhrase from(CharSequence separator) {
    return new ListPhrase(separator);
  }

  /**
   * An empty list yields empty text here; Phrase's ListPhrase throws IllegalArgumentException.
   */
  public CharSequence join(Iterable<?> items) {
    StringBuilder out = new StringBuilder();
    boolean first = true;
    for (Object item : items) {
      if (item == null) throw new IllegalArgumentException("List contains a null item");
      if (!first) out.append(separator);
      out.append(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
      first = false;
    }
    return out.toString();
  }
}
