/*
 * Dagger factory for SerumSync that stores one provider per constructor argument. get() resolves
 * each provider in a fixed order and passes the results to the SerumSync constructor. create wraps
 * the providers in a factory, and newSerumSync builds a SerumSync directly from values that are
 * already resolved.
 */
package shadow.com.squareup.shared.serum.sync;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

import shadow.com.squareup.shared.serum.concurrency.ThreadsEnforcer;
import shadow.com.squareup.shared.serum.network.SerumEndpoint;

public final class SerumSync_Factory implements Factory<SerumSync> {
  /**
   * Both scheduler providers share the type Provider<Scheduler>, so only their position tells the
   * file scheduler from the main scheduler; swapping the arguments compiles but hands SerumSync
   * the wrong threads.
   */
  private final Provider<Scheduler> fileSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadsEnforcer> threadsEnforcerProvider;

  private final Provider<SyncInfoRepository> syncInfoRepositoryProvider;

  private final Provider<SerumSyncLocal> serumSyncLocalProvider;

  private final Provider<Set<SerumEndpoint>> endpointsProvider;

  public SerumSync_Factory(Provider<Scheduler> fileSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadsEnforcer> threadsEnforcerProvider,
      Provider<SyncInfoRepository> syncInfoRepositoryProvider,
      Provider<SerumSyncLocal> serumSyncLocalProvider,
      Provider<Set<SerumEndpoint>> endpointsProvider) {  
    this.fileSchedulerProvider = fileSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadsEnforcerProvider = threadsEnforcerProvider;
    this.syncInfoRepositoryProvider = syncInfoRepositoryProvider;
    this.serumSyncLocalProvider = serumSyncLocalProvider;
    this.endpointsProvider = endpointsProvider;
  }

  /**
   * Every call resolves all six providers afresh, so whether instances are shared depends on what
   * each provider returns.
   */
  @Override public SerumSync get() {  
    return new SerumSync(
        fileSchedulerProvider.get(),
        mainSchedulerProvider.get(),
        threadsEnforcerProvider.get(),
        syncInfoRepositoryProvider.get(),
        serumSyncLocalProvider.get(),
        endpointsProvider.get());
  }

  public static SerumSync_Factory create(
      Provider<Scheduler> fileSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadsEnforcer> threadsEnforcerProvider,
      Provider<SyncInfoRepository> syncInfoRepositoryProvider,
      Provider<SerumSyncLocal> serumSyncLocalProvider,
      Provider<Set<SerumEndpoint>> endpointsProvider) {  
    // The argument order must match the constructor, because the two scheduler arguments cannot be
    // told apart by type.
    return new SerumSync_Factory(fileSchedulerProvider, mainSchedulerProvider, threadsEnforcerProvider, syncInfoRepositoryProvider, serumSyncLocalProvider, endpointsProvider);
  }

  /** Proxies {@link SerumSync#SerumSync} */
  public static SerumSync newSerumSync(Scheduler fileScheduler, Scheduler mainScheduler, ThreadsEnforcer threadsEnforcer, SyncInfoRepository syncInfoRepository, Object serumSyncLocal, Set<SerumEndpoint> endpoints) {  
    // serumSyncLocal arrives as Object and is cast, so passing anything other than a
    // SerumSyncLocal throws ClassCastException here.
    return new SerumSync(fileScheduler, mainScheduler, threadsEnforcer, syncInfoRepository, (SerumSyncLocal) serumSyncLocal, endpoints);
  }
}
