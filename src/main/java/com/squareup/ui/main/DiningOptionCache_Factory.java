/*
 * Builds DiningOptionCache from providers of the catalog, the event sink and a scheduler, held as
 * arg0Provider to arg2Provider in the constructor's order. create stores them in a new factory.
 * get resolves each provider once per call and hands the three values to newInstance.
 */
package com.squareup.ui.main;

import com.squareup.badbus.BadEventSink;
import com.squareup.cogs.Cogs;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new DiningOptionCache.
 */
public final class DiningOptionCache_Factory implements Factory<DiningOptionCache> {
  private final Provider<Cogs> arg0Provider;
  private final Provider<BadEventSink> arg1Provider;
  private final Provider<Scheduler> arg2Provider;

  public DiningOptionCache_Factory(Provider<Cogs> arg0Provider,
      Provider<BadEventSink> arg1Provider,
      Provider<Scheduler> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public DiningOptionCache get() {
    // The order must match DiningOptionCache's constructor: catalog, sink, scheduler. The three
    // types differ, so swapping two arguments would not compile.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static DiningOptionCache_Factory create(Provider<Cogs> arg0Provider,
      Provider<BadEventSink> arg1Provider,
      Provider<Scheduler> arg2Provider) {
    return new DiningOptionCache_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  public static DiningOptionCache newInstance(Cogs arg0,
      BadEventSink arg1,
      Scheduler arg2) {
    return new DiningOptionCache(arg0, arg1, arg2);
  }
}
