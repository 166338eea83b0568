/*
 * Dagger factory for LongDurationFormatter: get reads the held Res provider and passes the result
 * to newInstance, which calls the constructor directly.
 */
package com.squareup.text.durationformatter;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LongDurationFormatter_Factory implements Factory<LongDurationFormatter> {
  private final Provider<Res> resProvider;

  public LongDurationFormatter_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public LongDurationFormatter get() {
    // Each call asks the provider again, so whether the Res is shared is up to that provider, not
    // this factory.
    return newInstance(resProvider.get());
  }

  public static LongDurationFormatter_Factory create(Provider<Res> resProvider) {
    return new LongDurationFormatter_Factory(resProvider);
  }

  public static LongDurationFormatter newInstance(Res res) {
    return new LongDurationFormatter(res);
  }
}
