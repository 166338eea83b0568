/*
 * Dagger factory for EditCustomerPhoneWorkflow, with one provider per constructor argument: the
 * list picker workflow, the phone number helper factory, resources, the supported-countries
 * provider and the merchant country provider. create wraps ready providers, and newInstance passes
 * values straight to the workflow's constructor in the same order.
 */
package com.squareup.ui.crm.edit.phone;

import com.squareup.country.DefaultSupportedCountriesProvider;
import com.squareup.listpicker.ListPickerWorkflow;
import com.squareup.text.phone.number.RealPhoneNumberHelperFactory;
import com.squareup.user.MerchantAccountStatusCountryCodeProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new EditCustomerPhoneWorkflow on every get(), resolving each
 * dependency from its provider at that moment.
 */
public final class EditCustomerPhoneWorkflow_Factory implements Factory<EditCustomerPhoneWorkflow> {
  private final Provider<ListPickerWorkflow> listPickerWorkflowProvider;
  private final Provider<RealPhoneNumberHelperFactory> phoneNumberHelperFactoryProvider;
  private final Provider<Res> resProvider;
  private final Provider<DefaultSupportedCountriesProvider> supportedCountriesProvider;
  private final Provider<MerchantAccountStatusCountryCodeProvider> merchantCountryCodeProvider;

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public EditCustomerPhoneWorkflow_Factory(Provider<ListPickerWorkflow> listPickerWorkflowProvider,
      Provider<RealPhoneNumberHelperFactory> phoneNumberHelperFactoryProvider,
      Provider<Res> resProvider,
      Provider<DefaultSupportedCountriesProvider> supportedCountriesProvider,
      Provider<MerchantAccountStatusCountryCodeProvider> merchantCountryCodeProvider) {
    this.listPickerWorkflowProvider = listPickerWorkflowProvider;
    this.phoneNumberHelperFactoryProvider = phoneNumberHelperFactoryProvider;
    this.resProvider = resProvider;
    this.supportedCountriesProvider = supportedCountriesProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public EditCustomerPhoneWorkflow get() {
    // The providers are resolved in the exact order of the workflow's constructor parameters, and
    // newInstance forwards them unchanged, so a new dependency has to take the same position in
    // the fields, the constructor, create and newInstance.
    return newInstance(listPickerWorkflowProvider.get(), phoneNumberHelperFactoryProvider.get(),
        resProvider.get(), supportedCountriesProvider.get(), merchantCountryCodeProvider.get());
  }

  public static EditCustomerPhoneWorkflow_Factory create(
      Provider<ListPickerWorkflow> listPickerWorkflowProvider,
      Provider<RealPhoneNumberHelperFactory> phoneNumberHelperFactoryProvider,
      Provider<Res> resProvider,
      Provider<DefaultSupportedCountriesProvider> supportedCountriesProvider,
      Provider<MerchantAccountStatusCountryCodeProvider> merchantCountryCodeProvider) {
    // create takes the same providers in the same order as the constructor and adds nothing else.
    return new EditCustomerPhoneWorkflow_Factory(listPickerWorkflowProvider,
        phoneNumberHelperFactoryProvider, resProvider, supportedCountriesProvider,
        merchantCountryCodeProvider);
  }

  public static EditCustomerPhoneWorkflow newInstance(ListPickerWorkflow listPickerWorkflow,
      RealPhoneNumberHelperFactory phoneNumberHelperFactory, Res res,
      DefaultSupportedCountriesProvider supportedCountriesProvider,
      MerchantAccountStatusCountryCodeProvider merchantCountryCodeProvider) {
    // Builds from values already in hand, bypassing the providers; get() goes through here too, so
    // both paths construct the workflow alike.
    return new EditCustomerPhoneWorkflow(listPickerWorkflow, phoneNumberHelperFactory, res,
        supportedCountriesProvider, merchantCountryCodeProvider);
  }
}
