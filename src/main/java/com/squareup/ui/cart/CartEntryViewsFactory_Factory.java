/*
 * Supplies CartEntryViewsFactory objects to Dagger from five stored providers. The constructor
 * only keeps the providers, and get() asks each one for a value, in constructor-parameter order.
 * It then hands those values to newInstance, which calls the CartEntryViewsFactory constructor.
 * The static create() wraps a set of providers, while newInstance() builds directly from values
 * the caller already holds.
 */
package com.squareup.ui.cart;

import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartEntryViewsFactory_Factory implements Factory<CartEntryViewsFactory> {
  private final Provider<CartEntryViewModelFactory> cartEntryViewModelFactoryProvider;
  private final Provider<Res> resProvider;
  /**
   * The wildcard bound accepts a provider of any Features subtype, and get() still yields a
   * Features value that newInstance can take.
   */
  private final Provider<? extends Features> featuresProvider;
  private final Provider<CartEntryViewsFactory.CartEntryViewInflater> inflaterProvider;
  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  public CartEntryViewsFactory_Factory(Provider<CartEntryViewModelFactory> cartEntryViewModelFactoryProvider, Provider<Res> resProvider, Provider<? extends Features> featuresProvider, Provider<CartEntryViewsFactory.CartEntryViewInflater> inflaterProvider, Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    this.cartEntryViewModelFactoryProvider = cartEntryViewModelFactoryProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.inflaterProvider = inflaterProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  /**
   * Each call constructs a new CartEntryViewsFactory. No dependency is resolved when this factory
   * is built; the five providers are first queried here, when an instance is requested.
   */
  @Override
  public CartEntryViewsFactory get() {
    return newInstance(cartEntryViewModelFactoryProvider.get(), resProvider.get(), featuresProvider.get(), inflaterProvider.get(), categoryFactoryProvider.get());
  }

  public static CartEntryViewsFactory_Factory create(Provider<CartEntryViewModelFactory> cartEntryViewModelFactoryProvider, Provider<Res> resProvider, Provider<? extends Features> featuresProvider, Provider<CartEntryViewsFactory.CartEntryViewInflater> inflaterProvider, Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new CartEntryViewsFactory_Factory(cartEntryViewModelFactoryProvider, resProvider, featuresProvider, inflaterProvider, categoryFactoryProvider);
  }

  /**
   * The argument order must match the CartEntryViewsFactory constructor exactly. get() routes
   * through this method, so it is the single place where construction happens.
   */
  public static CartEntryViewsFactory newInstance(CartEntryViewModelFactory cartEntryViewModelFactory, Res res, Features features, CartEntryViewsFactory.CartEntryViewInflater inflater, CatalogModelCategoryFactory categoryFactory) {
    return new CartEntryViewsFactory(cartEntryViewModelFactory, res, features, inflater, categoryFactory);
  }
}
