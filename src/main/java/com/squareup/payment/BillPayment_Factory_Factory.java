package com.squareup.payment;

import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new bill payment factory over the tasks queue and settings.
 */
public final class BillPayment_Factory_Factory implements Factory<BillPayment.Factory> {
  private final Provider<RetrofitQueue> tasksProvider;
  private final Provider<AccountStatusSettings> settingsProvider;

  public BillPayment_Factory_Factory(Provider<RetrofitQueue> tasksProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.tasksProvider = tasksProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BillPayment.Factory get() {
    return newInstance(tasksProvider.get(), settingsProvider.get());
  }

  public static BillPayment_Factory_Factory create(Provider<RetrofitQueue> tasksProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new BillPayment_Factory_Factory(tasksProvider, settingsProvider);
  }

  public static BillPayment.Factory newInstance(RetrofitQueue tasks,
      AccountStatusSettings settings) {
    return new BillPayment.Factory(tasks, settings);
  }
}
