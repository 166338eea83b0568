/*
 * Builds ForwardedPaymentsProvider for Dagger by passing the Application and Gson to its
 * constructor. Each instance keeps its own per-user record map, so sharing records across the app
 * relies on the class's AppScope binding being applied around this factory.
 */
package com.squareup.payment.offline;

import android.app.Application;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new provider over the application and Gson.
 */
public final class ForwardedPaymentsProvider_Factory implements Factory<ForwardedPaymentsProvider> {
  private final Provider<Application> contextProvider;
  private final Provider<Gson> gsonProvider;

  public ForwardedPaymentsProvider_Factory(Provider<Application> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ForwardedPaymentsProvider get() {
    // Both providers are read on every call.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static ForwardedPaymentsProvider_Factory create(Provider<Application> contextProvider,
      Provider<Gson> gsonProvider) {
    return new ForwardedPaymentsProvider_Factory(contextProvider, gsonProvider);
  }

  public static ForwardedPaymentsProvider newInstance(Application context, Gson gson) {
    return new ForwardedPaymentsProvider(context, gson);
  }
}
