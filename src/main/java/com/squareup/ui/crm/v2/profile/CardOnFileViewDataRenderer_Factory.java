/*
 * Builds CardOnFileViewDataRenderer instances for Dagger from providers of resources, customer
 * management settings and the expiration helper. The constructor, or create(), stores the three
 * providers. Each get() takes one value from each provider and passes them in order to
 * newInstance, which calls the renderer's constructor.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.card.ExpirationHelper;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new CardOnFileViewDataRenderer.
 */
public final class CardOnFileViewDataRenderer_Factory implements Factory<CardOnFileViewDataRenderer> {
  private final Provider<? extends Res> resProvider;
  private final Provider<? extends CustomerManagementSettings> customerManagementSettingsProvider;
  private final Provider<? extends ExpirationHelper> expirationHelperProvider;

  public CardOnFileViewDataRenderer_Factory(Provider<? extends Res> resProvider,
      Provider<? extends CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<? extends ExpirationHelper> expirationHelperProvider) {
    this.resProvider = resProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.expirationHelperProvider = expirationHelperProvider;
  }

  @Override
  public CardOnFileViewDataRenderer get() {
    // The providers are asked on every call, so each renderer gets whatever the providers hand out
    // at that moment.
    return newInstance(resProvider.get(), customerManagementSettingsProvider.get(), expirationHelperProvider.get());
  }

  public static CardOnFileViewDataRenderer_Factory create(Provider<? extends Res> resProvider,
      Provider<? extends CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<? extends ExpirationHelper> expirationHelperProvider) {
    return new CardOnFileViewDataRenderer_Factory(resProvider, customerManagementSettingsProvider, expirationHelperProvider);
  }

  /**
   * Builds a renderer directly when the three values are already at hand; get() also goes through
   * here.
   */
  public static CardOnFileViewDataRenderer newInstance(Res res,
      CustomerManagementSettings customerManagementSettings,
      ExpirationHelper expirationHelper) {
    return new CardOnFileViewDataRenderer(res, customerManagementSettings, expirationHelper);
  }
}
