/*
 * Dagger factory for ContactListPresenterV2. It holds one Provider for each constructor argument.
 * get() pulls a value from each provider and builds a new presenter through newInstance, so each
 * call returns a separate instance. create takes the providers in the same order as the
 * constructor.
 */
package com.squareup.ui.crm.cards.contact;

import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class ContactListPresenterV2_Factory implements Factory<ContactListPresenterV2> {
  private final Provider<Res> resProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<PhoneNumberHelper> phoneHelperProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public ContactListPresenterV2_Factory(Provider<Res> resProvider,
      Provider<Locale> localeProvider, Provider<PhoneNumberHelper> phoneHelperProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.resProvider = resProvider;
    this.localeProvider = localeProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public ContactListPresenterV2 get() {
    // Providers are read on every call, in the order the presenter constructor declares its
    // parameters.
    return newInstance(resProvider.get(), localeProvider.get(), phoneHelperProvider.get(),
        threadEnforcerProvider.get(), permissionCheckerProvider.get(), merchantCountryCodeProvider.get());
  }

  public static ContactListPresenterV2_Factory create(Provider<Res> resProvider,
                                                     Provider<Locale> localeProvider,
      Provider<PhoneNumberHelper> phoneHelperProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new ContactListPresenterV2_Factory(resProvider, localeProvider, phoneHelperProvider,
        threadEnforcerProvider, permissionCheckerProvider, merchantCountryCodeProvider);
  }

  /**
   * Passes its arguments straight to the package-private constructor. This lets callers outside
   * the class build a presenter with values they already have.
   */
  public static ContactListPresenterV2 newInstance(Res res, Locale locale,
      PhoneNumberHelper phoneHelper, ThreadEnforcer threadEnforcer,
      DirectoryPermissionChecker permissionChecker,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new ContactListPresenterV2(res, locale, phoneHelper, threadEnforcer, permissionChecker,
        merchantCountryCodeProvider);
  }
}
