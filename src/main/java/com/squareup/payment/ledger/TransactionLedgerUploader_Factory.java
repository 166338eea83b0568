/*
 * Builds TransactionLedgerUploader for Dagger from six providers: get() reads each once and calls
 * newInstance, which invokes the constructor with the same arguments in the same order.
 */
package com.squareup.payment.ledger;

import com.squareup.http.Server;
import com.squareup.server.transaction_ledger.TransactionLedgerService;
import com.squareup.util.Res;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory. Each get() makes a new TransactionLedgerUploader.
 */
public final class TransactionLedgerUploader_Factory implements Factory<TransactionLedgerUploader> {
  /**
   * Held unread until get(); the constructor only stores them.
   */
  private final Provider<TransactionLedgerService> serviceProvider;
  private final Provider<Res> resProvider;
  private final Provider<Server> serverProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * The two Scheduler providers differ only by position: main comes before rpc, as in the
   * uploader's constructor, and swapping them would make the uploads subscribe on the main
   * scheduler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Scheduler> rpcSchedulerProvider;

  public TransactionLedgerUploader_Factory(Provider<TransactionLedgerService> serviceProvider,
      Provider<Res> resProvider,
      Provider<Server> serverProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.resProvider = resProvider;
    this.serverProvider = serverProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
  }

  @Override
  public TransactionLedgerUploader get() {
    // Fresh values come from every provider on every call and no instance is kept, so reuse
    // depends on the binding's scope.
    return newInstance(serviceProvider.get(), resProvider.get(), serverProvider.get(), okHttpClientProvider.get(), mainSchedulerProvider.get(), rpcSchedulerProvider.get());
  }

  public static TransactionLedgerUploader_Factory create(Provider<TransactionLedgerService> serviceProvider,
      Provider<Res> resProvider,
      Provider<Server> serverProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    return new TransactionLedgerUploader_Factory(serviceProvider, resProvider, serverProvider, okHttpClientProvider, mainSchedulerProvider, rpcSchedulerProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; it skips the providers entirely.
   */
  public static TransactionLedgerUploader newInstance(TransactionLedgerService service,
      Res res,
      Server server,
      OkHttpClient okHttpClient,
      Scheduler mainScheduler,
      Scheduler rpcScheduler) {
    return new TransactionLedgerUploader(service, res, server, okHttpClient, mainScheduler, rpcScheduler);
  }
}
