/*
 * Dagger factory for SyncInfoRepository that holds one provider for each constructor argument.
 * get() resolves them in constructor order and builds a new repository each time. create wraps
 * providers into a factory, and newSyncInfoRepository builds a repository directly from resolved
 * values.
 */
package shadow.com.squareup.shared.serum.sync;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

import shadow.com.squareup.shared.serum.concurrency.ThreadsEnforcer;
import shadow.com.squareup.shared.serum.network.SerumEndpoint;

public final class SyncInfoRepository_Factory implements Factory<SyncInfoRepository> {
  private final Provider<Scheduler> fileSchedulerProvider;

  private final Provider<Set<SerumEndpoint>> endpointsProvider;

  private final Provider<SerumSyncLocal> serumSyncLocalProvider;

  private final Provider<ThreadsEnforcer> threadsEnforcerProvider;

  /**
   * Supplies the writable service name; SyncModule.provideWritableServiceName returns null when
   * every endpoint is read-only, and the repository copes with that.
   */
  private final Provider<String> writableServiceNameProvider;

  public SyncInfoRepository_Factory(Provider<Scheduler> fileSchedulerProvider,
      Provider<Set<SerumEndpoint>> endpointsProvider,
      Provider<SerumSyncLocal> serumSyncLocalProvider,
      Provider<ThreadsEnforcer> threadsEnforcerProvider,
      Provider<String> writableServiceNameProvider) {  
    this.fileSchedulerProvider = fileSchedulerProvider;
    this.endpointsProvider = endpointsProvider;
    this.serumSyncLocalProvider = serumSyncLocalProvider;
    this.threadsEnforcerProvider = threadsEnforcerProvider;
    this.writableServiceNameProvider = writableServiceNameProvider;
  }

  /**
   * Endpoints are resolved here and reduced to names by the repository constructor, so each get()
   * snapshots whatever set the provider returns at that moment.
   */
  @Override public SyncInfoRepository get() {  
    return new SyncInfoRepository(
        fileSchedulerProvider.get(),
        endpointsProvider.get(),
        serumSyncLocalProvider.get(),
        threadsEnforcerProvider.get(),
        writableServiceNameProvider.get());
  }

  public static SyncInfoRepository_Factory create(
      Provider<Scheduler> fileSchedulerProvider,
      Provider<Set<SerumEndpoint>> endpointsProvider,
      Provider<SerumSyncLocal> serumSyncLocalProvider,
      Provider<ThreadsEnforcer> threadsEnforcerProvider,
      Provider<String> writableServiceNameProvider) {  
    return new SyncInfoRepository_Factory(fileSchedulerProvider, endpointsProvider, serumSyncLocalProvider, threadsEnforcerProvider, writableServiceNameProvider);
  }

  /** Proxies {@link SyncInfoRepository#SyncInfoRepository} */
  public static SyncInfoRepository newSyncInfoRepository(Scheduler fileScheduler, Set<SerumEndpoint> endpoints, Object serumSyncLocal, ThreadsEnforcer threadsEnforcer, String writableServiceName) {  
    // The SerumSyncLocal argument is typed Object and cast, so a value of another type throws
    // ClassCastException.
    return new SyncInfoRepository(fileScheduler, endpoints, (SerumSyncLocal) serumSyncLocal, threadsEnforcer, writableServiceName);
  }
}
