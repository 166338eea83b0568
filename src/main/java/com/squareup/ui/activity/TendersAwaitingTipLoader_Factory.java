/*
 * Builds TendersAwaitingTipLoader instances for Dagger from four stored providers, and asks those
 * providers for their values only when get() is called, not when the factory is made.
 */
package com.squareup.ui.activity;

import com.squareup.papersignature.TenderTipLister;
import com.squareup.permissions.Employees;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory only holds the providers and caches no loader, so each get() call constructs a new
 * loader from whatever the providers return at that moment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TendersAwaitingTipLoader_Factory implements Factory<TendersAwaitingTipLoader> {
  private final Provider<TenderTipLister> tenderListerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Employees> employeesProvider;

  private final Provider<Features> featuresProvider;

  public TendersAwaitingTipLoader_Factory(Provider<TenderTipLister> tenderListerProvider,
      Provider<Res> resProvider, Provider<Employees> employeesProvider,
      Provider<Features> featuresProvider) {
    this.tenderListerProvider = tenderListerProvider;
    this.resProvider = resProvider;
    this.employeesProvider = employeesProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override public TendersAwaitingTipLoader get() {
    // The providers are queried left to right in constructor order. A null provider passed to
    // create or the constructor throws a NullPointerException here, not earlier.
    return newInstance(tenderListerProvider.get(), resProvider.get(), employeesProvider.get(), featuresProvider.get());
  }

  public static TendersAwaitingTipLoader_Factory create(
      Provider<TenderTipLister> tenderListerProvider, Provider<Res> resProvider,
      Provider<Employees> employeesProvider, Provider<Features> featuresProvider) {
    return new TendersAwaitingTipLoader_Factory(tenderListerProvider, resProvider, employeesProvider, featuresProvider);
  }

  public static TendersAwaitingTipLoader newInstance(TenderTipLister tenderLister, Res res,
      Employees employees, Features features) {
    return new TendersAwaitingTipLoader(tenderLister, res, employees, features);
  }
}
