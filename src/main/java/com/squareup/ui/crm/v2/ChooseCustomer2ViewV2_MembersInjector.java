/*
 * Fills the seven injected fields of the customer picker view. The constructor, or create, stores
 * one provider per field. Each call to injectMembers asks every provider for a value and assigns
 * it through a matching static setter. The setters write the fields directly, which is why the
 * view's injected fields cannot be private.
 */
package com.squareup.ui.crm.v2;

import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class ChooseCustomer2ViewV2_MembersInjector implements MembersInjector<ChooseCustomer2ViewV2> {
  /**
   * Each provider is asked once per injectMembers call; whether that yields a shared or a fresh
   * object depends on how the binding is scoped.
   */
  private final Provider<ChooseCustomer2ScreenV2.Presenter> presenterProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Res> resProvider;

  private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  /**
   * Only stores the providers and asks none of them for a value, so building the injector has no
   * side effects on the dependencies.
   */
  public ChooseCustomer2ViewV2_MembersInjector(
      Provider<ChooseCustomer2ScreenV2.Presenter> presenterProvider,
      Provider<Device> deviceProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<Locale> localeProvider,
      Provider<Res> resProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.presenterProvider = presenterProvider;
    this.deviceProvider = deviceProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  /**
   * Gives the same result as the constructor, kept as a static entry point taking the same seven
   * providers.
   */
  public static MembersInjector<ChooseCustomer2ViewV2> create(
      Provider<ChooseCustomer2ScreenV2.Presenter> presenterProvider,
      Provider<Device> deviceProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<Locale> localeProvider,
      Provider<Res> resProvider,
      Provider<DirectoryPermissionChecker> permissionCheckerProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new ChooseCustomer2ViewV2_MembersInjector(presenterProvider, deviceProvider, phoneNumberHelperProvider, localeProvider, resProvider, permissionCheckerProvider, merchantCountryCodeProvider);
  }

  /**
   * Values are fetched and assigned in field order, presenter first and country code provider
   * last. A provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(ChooseCustomer2ViewV2 instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectPhoneNumberHelper(instance, phoneNumberHelperProvider.get());
    injectLocale(instance, localeProvider.get());
    injectRes(instance, resProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
    injectMerchantCountryCodeProvider(instance, merchantCountryCodeProvider.get());
  }

  /**
   * Takes Object and casts it, so passing anything other than the screen's Presenter fails with a
   * ClassCastException at the assignment.
   */
  public static void injectPresenter(ChooseCustomer2ViewV2 instance,
      Object presenter) {
    instance.presenter = ((ChooseCustomer2ScreenV2.Presenter) (presenter));
  }

  /**
   * Each setter can also be called alone to set one field, for example to supply a test double.
   */
  public static void injectDevice(ChooseCustomer2ViewV2 instance, Device device) {
    instance.device = device;
  }

  public static void injectPhoneNumberHelper(ChooseCustomer2ViewV2 instance,
      PhoneNumberHelper phoneNumberHelper) {
    instance.phoneNumberHelper = phoneNumberHelper;
  }

  public static void injectLocale(ChooseCustomer2ViewV2 instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectRes(ChooseCustomer2ViewV2 instance, Res res) {
    instance.res = res;
  }

  public static void injectPermissionChecker(ChooseCustomer2ViewV2 instance,
      DirectoryPermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void injectMerchantCountryCodeProvider(ChooseCustomer2ViewV2 instance,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    instance.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }
}
