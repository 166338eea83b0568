/*
 * Sets the locale provider field on an items section that has already been constructed. The
 * section reads that field right after its injection call, to uppercase its dining option header,
 * so the field must be set by then.
 */
package com.squareup.ui.activity.billhistory;

import dagger.MembersInjector;
import java.util.Locale;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link BillHistoryItemsSection}.
 */
public final class BillHistoryItemsSection_MembersInjector implements MembersInjector<BillHistoryItemsSection> {
  private final Provider<Locale> localeProviderProvider;

  public BillHistoryItemsSection_MembersInjector(Provider<Locale> localeProviderProvider) {
    this.localeProviderProvider = localeProviderProvider;
  }

  public static MembersInjector<BillHistoryItemsSection> create(Provider<Locale> localeProviderProvider) {
    return new BillHistoryItemsSection_MembersInjector(localeProviderProvider);
  }

  @Override
  public void injectMembers(BillHistoryItemsSection instance) {
    injectLocaleProvider(instance, localeProviderProvider);
  }

  public static void injectLocaleProvider(BillHistoryItemsSection instance, Provider<Locale> localeProvider) {
    // The Provider itself is stored rather than a Locale, so the section reads the current locale
    // each time it calls get.
    instance.localeProvider = localeProvider;
  }
}
