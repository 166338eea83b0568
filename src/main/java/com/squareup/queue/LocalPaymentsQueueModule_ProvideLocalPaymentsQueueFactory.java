/*
 * Dagger factory for LocalPaymentsQueueModule.provideLocalPaymentsQueue. It keeps one provider per
 * parameter. On each get() it reads the directory, cache and analytics providers in parameter
 * order and hands the values to the module's static method. The static create method and
 * provideLocalPaymentsQueue let callers build the factory or run the binding directly.
 */
package com.squareup.queue;

import com.squareup.analytics.Analytics;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class LocalPaymentsQueueModule_ProvideLocalPaymentsQueueFactory implements Factory<RetrofitQueue> {
  private final Provider<File> directoryProvider;

  private final Provider<QueueCache<RetrofitQueue>> localPaymentsQueueCacheProvider;

  private final Provider<Analytics> analyticsProvider;

  public LocalPaymentsQueueModule_ProvideLocalPaymentsQueueFactory(Provider<File> directoryProvider,
      Provider<QueueCache<RetrofitQueue>> localPaymentsQueueCacheProvider,
      Provider<Analytics> analyticsProvider) {
    this.directoryProvider = directoryProvider;
    this.localPaymentsQueueCacheProvider = localPaymentsQueueCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RetrofitQueue get() {
    // Each call reads all three providers again, so the providers decide whether the values are
    // reused.
    return provideLocalPaymentsQueue(directoryProvider.get(), localPaymentsQueueCacheProvider.get(), analyticsProvider.get());
  }

  public static LocalPaymentsQueueModule_ProvideLocalPaymentsQueueFactory create(
      Provider<File> directoryProvider,
      Provider<QueueCache<RetrofitQueue>> localPaymentsQueueCacheProvider,
      Provider<Analytics> analyticsProvider) {
    return new LocalPaymentsQueueModule_ProvideLocalPaymentsQueueFactory(directoryProvider, localPaymentsQueueCacheProvider, analyticsProvider);
  }

  public static RetrofitQueue provideLocalPaymentsQueue(File tapeDirectory,
      QueueCache<RetrofitQueue> cache, Analytics analytics) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because the binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(LocalPaymentsQueueModule.provideLocalPaymentsQueue(tapeDirectory, cache, analytics));
  }
}
