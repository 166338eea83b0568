package com.squareup.log;

import com.squareup.util.Unique;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; every get() asks the provider for a Unique and builds new ReaderSessionIds on
 * it.
 */
public final class ReaderSessionIds_Factory implements Factory<ReaderSessionIds> {
  private final Provider<Unique> uniqueProvider;

  public ReaderSessionIds_Factory(Provider<Unique> uniqueProvider) {
    this.uniqueProvider = uniqueProvider;
  }

  @Override
  public ReaderSessionIds get() {
    return newInstance(uniqueProvider.get());
  }

  public static ReaderSessionIds_Factory create(Provider<Unique> uniqueProvider) {
    return new ReaderSessionIds_Factory(uniqueProvider);
  }

  public static ReaderSessionIds newInstance(Unique unique) {
    return new ReaderSessionIds(unique);
  }
}
