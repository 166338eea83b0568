/*
 * Builds RealDanglingAuth for Dagger from four providers. They supply the disk-backed slot holding
 * the last AuthorizationInfo, the task queue that voids run through, the account settings that
 * give the merchant token, and the currency code used for the voided amount. get() resolves each
 * and passes them to newInstance() in constructor order.
 */
package com.squareup.payment;

import com.squareup.persistent.AtomicSyncedValue;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealDanglingAuth.
 */
public final class RealDanglingAuth_Factory implements Factory<RealDanglingAuth> {
  /**
   * Its generic type must match the constructor's lastAuth parameter exactly, including the nested
   * AuthorizationInfo class.
   */
  private final Provider<AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo>> lastAuthProvider;
  private final Provider<RetrofitQueue> tasksProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<CurrencyCode> currencyCodeProvider;

  public RealDanglingAuth_Factory(Provider<AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo>> lastAuthProvider,
      Provider<RetrofitQueue> tasksProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.lastAuthProvider = lastAuthProvider;
    this.tasksProvider = tasksProvider;
    this.settingsProvider = settingsProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public RealDanglingAuth get() {
    // RealDanglingAuth is marked @SingleIn(LoggedInScope), so reuse within a session relies on the
    // component caching this factory. Each call here constructs a new one.
    return newInstance(lastAuthProvider.get(), tasksProvider.get(), settingsProvider.get(), currencyCodeProvider.get());
  }

  public static RealDanglingAuth_Factory create(Provider<AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo>> lastAuthProvider,
      Provider<RetrofitQueue> tasksProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new RealDanglingAuth_Factory(lastAuthProvider, tasksProvider, settingsProvider, currencyCodeProvider);
  }

  public static RealDanglingAuth newInstance(AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo> lastAuth,
      RetrofitQueue tasks,
      AccountStatusSettings settings,
      CurrencyCode currencyCode) {
    return new RealDanglingAuth(lastAuth, tasks, settings, currencyCode);
  }
}
