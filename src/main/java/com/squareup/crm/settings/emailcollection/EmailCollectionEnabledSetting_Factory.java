/*
 * Dagger factory for EmailCollectionEnabledSetting, with the same wiring as the card-on-file
 * factory. get() resolves Features and the preference each time but passes the account status
 * provider as is. The setting can then read account status lazily, after it has been built.
 */
package com.squareup.crm.settings.emailcollection;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailCollectionEnabledSetting_Factory
    implements Factory<EmailCollectionEnabledSetting> {
  private final Provider<Features> featuresProvider;
  private final Provider<AccountStatusResponse> accountStatusProvider;
  /**
   * Supplies the stored on/off preference for email collection.
   */
  private final Provider<Preference<Boolean>> settingEnabledProvider;

  public EmailCollectionEnabledSetting_Factory(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> settingEnabledProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.settingEnabledProvider = settingEnabledProvider;
  }

  @Override
  public EmailCollectionEnabledSetting get() {
    // Each call builds a new setting; nothing is held between calls.
    return newInstance(
        featuresProvider.get(), accountStatusProvider, settingEnabledProvider.get());
  }

  /**
   * Keeps the providers for later get() calls without resolving them here.
   */
  public static EmailCollectionEnabledSetting_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> settingEnabledProvider) {
    return new EmailCollectionEnabledSetting_Factory(
        featuresProvider, accountStatusProvider, settingEnabledProvider);
  }

  /**
   * Constructs the setting directly; only account status stays deferred as a provider.
   */
  public static EmailCollectionEnabledSetting newInstance(
      Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      Preference<Boolean> settingEnabled) {
    return new EmailCollectionEnabledSetting(features, accountStatusProvider, settingEnabled);
  }
}
