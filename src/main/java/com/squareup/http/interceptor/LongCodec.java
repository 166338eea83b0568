package com.squareup.http.interceptor;

import java.util.Base64;

/** Writes a 64-bit value as 11 URL-safe Base64 characters (its 8 bytes, big-endian, unpadded). */
final class LongCodec {
  private LongCodec() {
  }

  static String encodeToString(long value) {
    byte[] bytes = new byte[8];
    for (int i = 7; i >= 0; i--) {
      bytes[i] = (byte) value;
      value >>>= 8;
    }
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }
}
