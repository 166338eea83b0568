/*
 * Dagger factory for PendingCapturesQueueModule.provideMaybeSqlitePendingCapturesQueue. It keeps
 * four providers. On each get() it reads the tape queue, the SQLite queue, the features and the
 * analytics provider, in that order, and forwards them to the module method. Both queue providers
 * are read on every call, even though only one queue is returned.
 */
package com.squareup.queue;

import com.squareup.analytics.Analytics;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingCapturesQueueModule_ProvideMaybeSqlitePendingCapturesQueueFactory implements Factory<RetrofitQueue> {
  /**
   * Supplies the retrofitQueue argument, whose size the module checks before it chooses the SQLite
   * queue.
   */
  private final Provider<RetrofitQueue> tapeQueueProvider;

  private final Provider<RetrofitQueue> sqliteQueueProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Analytics> analyticsProvider;

  public PendingCapturesQueueModule_ProvideMaybeSqlitePendingCapturesQueueFactory(
      Provider<RetrofitQueue> tapeQueueProvider, Provider<RetrofitQueue> sqliteQueueProvider,
      Provider<Features> featuresProvider, Provider<Analytics> analyticsProvider) {
    this.tapeQueueProvider = tapeQueueProvider;
    this.sqliteQueueProvider = sqliteQueueProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RetrofitQueue get() {
    // Argument positions matter: swapping the two queue providers would make the module test the
    // SQLite queue's size instead of the tape queue's.
    return provideMaybeSqlitePendingCapturesQueue(tapeQueueProvider.get(), sqliteQueueProvider.get(), featuresProvider.get(), analyticsProvider.get());
  }

  public static PendingCapturesQueueModule_ProvideMaybeSqlitePendingCapturesQueueFactory create(
      Provider<RetrofitQueue> tapeQueueProvider, Provider<RetrofitQueue> sqliteQueueProvider,
      Provider<Features> featuresProvider, Provider<Analytics> analyticsProvider) {
    return new PendingCapturesQueueModule_ProvideMaybeSqlitePendingCapturesQueueFactory(tapeQueueProvider, sqliteQueueProvider, featuresProvider, analyticsProvider);
  }

  public static RetrofitQueue provideMaybeSqlitePendingCapturesQueue(
      RetrofitQueue retrofitQueue, RetrofitQueue sqliteRetrofitQueue, Features features,
      Analytics analytics) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(PendingCapturesQueueModule.provideMaybeSqlitePendingCapturesQueue(retrofitQueue, sqliteRetrofitQueue, features, analytics));
  }
}
