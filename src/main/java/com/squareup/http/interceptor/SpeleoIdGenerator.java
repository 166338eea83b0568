/*
 * Produces a fresh random trace ID on each next() call by encoding a SecureRandom long with
 * LongCodec.
 */
package com.squareup.http.interceptor;

import java.security.SecureRandom;
import java.util.Random;

import javax.inject.Inject;

class SpeleoIdGenerator {
  private final Random random;

  @Inject SpeleoIdGenerator() {
    this.random = new SecureRandom();
  }

  String next() {
    return LongCodec.encodeToString(random.nextLong());
  }
}
