package com.squareup;

import java.util.Arrays;

/**
 * A card number, held as characters so that it can be wiped with {@link #clear()} once it is no
 * longer needed. {@link #toString()} never shows the digits; {@link #getArray()} and
 * {@link #unsafeUnmasked(int)} hand them out in clear.
 */
public final class Pan implements CharSequence {
  private final char[] array;

  public Pan(char[] array) {
    this.array = array;
  }

  public static Pan fromUnmaskedDigits(String digits) {
    return new Pan(digits.toCharArray());
  }

  /** The digits themselves, not a copy. */
  public char[] getArray() {
    return array;
  }

  /** The digits as ASCII bytes. */
  public byte[] createByteArray() {
    byte[] bytes = new byte[array.length];
    for (int i = 0; i < array.length; i++) {
      bytes[i] = (byte) array[i];
    }
    return bytes;
  }

  /** The last count digits in clear, or all of them when there are fewer. */
  public String unsafeUnmasked(int count) {
    int start = Math.max(0, array.length - count);
    return new String(array, start, array.length - start);
  }

  /** Overwrites the digits, so the number no longer stays in memory. */
  public void clear() {
    Arrays.fill(array, '\0');
  }

  @Override public int length() {
    return array.length;
  }

  @Override public char charAt(int index) {
    return array[index];
  }

  @Override public CharSequence subSequence(int start, int end) {
    return new Pan(Arrays.copyOfRange(array, start, end));
  }

  @Override public boolean equals(Object other) {
    return other instanceof Pan && Arrays.equals(array, ((Pan) other).array);
  }

  @Override public int hashCode() {
    return Arrays.hashCode(array);
  }

  /** Masked: a card number is never logged. */
  @Override public String toString() {
    return "Pan{" + array.length + " digits}";
  }
}
