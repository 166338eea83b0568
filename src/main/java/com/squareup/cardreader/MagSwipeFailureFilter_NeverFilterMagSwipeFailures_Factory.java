/*
 * create hands out one shared factory from the holder class. The filter has no dependencies, so
 * newInstance calls its no-argument constructor directly.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;

/** Dagger factory with no dependencies: each get builds a new NeverFilterMagSwipeFailures. */
public final class MagSwipeFailureFilter_NeverFilterMagSwipeFailures_Factory
    implements Factory<MagSwipeFailureFilter.NeverFilterMagSwipeFailures> {
  @Override
  public MagSwipeFailureFilter.NeverFilterMagSwipeFailures get() {
    return newInstance();
  }

  public static MagSwipeFailureFilter_NeverFilterMagSwipeFailures_Factory create() {
    // Made lazily the first time create runs, under the JVM's class-initialization rules, and
    // shared by all callers after that.
    return InstanceHolder.INSTANCE;
  }

  public static MagSwipeFailureFilter.NeverFilterMagSwipeFailures newInstance() {
    return new MagSwipeFailureFilter.NeverFilterMagSwipeFailures();
  }

  private static final class InstanceHolder {
    private static final MagSwipeFailureFilter_NeverFilterMagSwipeFailures_Factory INSTANCE =
        new MagSwipeFailureFilter_NeverFilterMagSwipeFailures_Factory();
  }
}
