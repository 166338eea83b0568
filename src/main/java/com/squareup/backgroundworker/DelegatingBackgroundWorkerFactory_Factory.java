/*
 * Supplies DelegatingBackgroundWorkerFactory instances whose set of worker factories is wrapped in
 * a Lazy, so the set is fetched only when the built object first asks for it. create wraps a
 * provider of the set, and newInstance builds from a Lazy already in hand.
 */
package com.squareup.backgroundworker;

import androidx.work.WorkerFactory;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new DelegatingBackgroundWorkerFactory.
 */
public final class DelegatingBackgroundWorkerFactory_Factory implements Factory<DelegatingBackgroundWorkerFactory> {
  private final Provider<Set<WorkerFactory>> workerFactorySetProvider;

  public DelegatingBackgroundWorkerFactory_Factory(Provider<Set<WorkerFactory>> workerFactorySetProvider) {
    this.workerFactorySetProvider = workerFactorySetProvider;
  }

  @Override
  public DelegatingBackgroundWorkerFactory get() {
    // DoubleCheck.lazy fetches the set at most once per built object and then keeps returning that
    // same set.
    return newInstance(DoubleCheck.lazy(workerFactorySetProvider));
  }

  public static DelegatingBackgroundWorkerFactory_Factory create(Provider<Set<WorkerFactory>> workerFactorySetProvider) {
    return new DelegatingBackgroundWorkerFactory_Factory(workerFactorySetProvider);
  }

  public static DelegatingBackgroundWorkerFactory newInstance(Lazy<Set<WorkerFactory>> workerFactorySet) {
    return new DelegatingBackgroundWorkerFactory(workerFactorySet);
  }
}
