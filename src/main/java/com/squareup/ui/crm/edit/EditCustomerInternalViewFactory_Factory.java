/*
 * Builds an EditCustomerInternalViewFactory from two providers, one for the edit-customer layout
 * runner factory and one for the contact book layout runner factory. get draws a fresh value from
 * each provider and passes them in order through newInstance. create is the static entry used for
 * wiring.
 */
package com.squareup.ui.crm.edit;

import com.squareup.ui.crm.edit.contactbook.ContactBookLayoutRunner;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new EditCustomerInternalViewFactory.
 */
public final class EditCustomerInternalViewFactory_Factory implements Factory<EditCustomerInternalViewFactory> {
  /**
   * The providers are read only inside get, so each object built takes whatever the providers give
   * at that moment.
   */
  private final Provider<EditCustomerLayoutRunner.Factory> editCustomerLayoutRunnerFactoryProvider;
  private final Provider<ContactBookLayoutRunner.Factory> contactBookLayoutFactoryProvider;

  public EditCustomerInternalViewFactory_Factory(Provider<EditCustomerLayoutRunner.Factory> editCustomerLayoutRunnerFactoryProvider,
      Provider<ContactBookLayoutRunner.Factory> contactBookLayoutFactoryProvider) {
    this.editCustomerLayoutRunnerFactoryProvider = editCustomerLayoutRunnerFactoryProvider;
    this.contactBookLayoutFactoryProvider = contactBookLayoutFactoryProvider;
  }

  @Override
  public EditCustomerInternalViewFactory get() {
    return newInstance(editCustomerLayoutRunnerFactoryProvider.get(), contactBookLayoutFactoryProvider.get());
  }

  public static EditCustomerInternalViewFactory_Factory create(Provider<EditCustomerLayoutRunner.Factory> editCustomerLayoutRunnerFactoryProvider,
      Provider<ContactBookLayoutRunner.Factory> contactBookLayoutFactoryProvider) {
    return new EditCustomerInternalViewFactory_Factory(editCustomerLayoutRunnerFactoryProvider, contactBookLayoutFactoryProvider);
  }

  public static EditCustomerInternalViewFactory newInstance(EditCustomerLayoutRunner.Factory editCustomerLayoutRunnerFactory,
      ContactBookLayoutRunner.Factory contactBookLayoutFactory) {
    return new EditCustomerInternalViewFactory(editCustomerLayoutRunnerFactory, contactBookLayoutFactory);
  }
}
