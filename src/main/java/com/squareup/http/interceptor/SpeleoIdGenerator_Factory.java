package com.squareup.http.interceptor;

import dagger.internal.Factory;

/** Has no dependencies, so one shared factory serves every caller. */
public final class SpeleoIdGenerator_Factory implements Factory<SpeleoIdGenerator> {
  private static final SpeleoIdGenerator_Factory INSTANCE = new SpeleoIdGenerator_Factory();

  @Override public SpeleoIdGenerator get() {
    return new SpeleoIdGenerator();
  }

  public static SpeleoIdGenerator_Factory create() {
    return INSTANCE;
  }

  /** SpeleoIdGenerator is package-private, so callers outside the package see it as Object. */
  public static Object newInstance() {
    return new SpeleoIdGenerator();
  }
}
