/*
 * Fills the injectable fields of a ResultFragment that already exists: its ResultFragmentManager,
 * the reader, checkout and customer card managers, the client id provider and the application.
 * injectMembers takes one value from each provider in a fixed order and sets it through that
 * field's own static inject method. Those static methods can also be called alone to set a single
 * field. Because they write the fields directly, each field must be reachable from this package,
 * and none is set until injection runs.
 */
package com.squareup.sdk.reader.core;

import android.app.Application;
import com.squareup.sdk.reader.ClientIdProvider;
import com.squareup.sdk.reader.checkout.IntentCheckoutManager;
import com.squareup.sdk.reader.crm.IntentCustomerCardManager;
import com.squareup.sdk.reader.hardware.IntentReaderManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResultFragment_MembersInjector implements MembersInjector<ResultFragment> {
  /**
   * Providers instead of values, so each injectMembers call fetches from the graph; whether the
   * same instance comes back depends on how each binding is scoped.
   */
  private final Provider<ResultFragmentManager> resultFragmentManagerProvider;
  private final Provider<IntentReaderManager> readerManagerProvider;
  private final Provider<IntentCheckoutManager> checkoutManagerProvider;
  private final Provider<IntentCustomerCardManager> customerCardManagerProvider;
  private final Provider<ClientIdProvider> clientIdProvider;
  private final Provider<Application> applicationProvider;

  public ResultFragment_MembersInjector(Provider<ResultFragmentManager> resultFragmentManagerProvider, Provider<IntentReaderManager> readerManagerProvider, Provider<IntentCheckoutManager> checkoutManagerProvider, Provider<IntentCustomerCardManager> customerCardManagerProvider, Provider<ClientIdProvider> clientIdProvider, Provider<Application> applicationProvider) {
    this.resultFragmentManagerProvider = resultFragmentManagerProvider;
    this.readerManagerProvider = readerManagerProvider;
    this.checkoutManagerProvider = checkoutManagerProvider;
    this.customerCardManagerProvider = customerCardManagerProvider;
    this.clientIdProvider = clientIdProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers depend on nothing but injectMembers.
   */
  public static MembersInjector<ResultFragment> create(Provider<ResultFragmentManager> resultFragmentManagerProvider, Provider<IntentReaderManager> readerManagerProvider, Provider<IntentCheckoutManager> checkoutManagerProvider, Provider<IntentCustomerCardManager> customerCardManagerProvider, Provider<ClientIdProvider> clientIdProvider, Provider<Application> applicationProvider) {
    return new ResultFragment_MembersInjector(resultFragmentManagerProvider, readerManagerProvider, checkoutManagerProvider, customerCardManagerProvider, clientIdProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ResultFragment instance) {
    // Fields are set in the order of these lines; if a provider throws, the fields after it stay
    // unset on the fragment.
    injectResultFragmentManager(instance, resultFragmentManagerProvider.get());
    injectReaderManager(instance, readerManagerProvider.get());
    injectCheckoutManager(instance, checkoutManagerProvider.get());
    injectCustomerCardManager(instance, customerCardManagerProvider.get());
    injectClientIdProvider(instance, clientIdProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectResultFragmentManager(ResultFragment instance, ResultFragmentManager resultFragmentManager) {
    // A plain field write with no check, so passing null here leaves the fragment without a
    // manager.
    instance.resultFragmentManager = resultFragmentManager;
  }

  public static void injectReaderManager(ResultFragment instance, IntentReaderManager readerManager) {
    instance.readerManager = readerManager;
  }

  public static void injectCheckoutManager(ResultFragment instance, IntentCheckoutManager checkoutManager) {
    instance.checkoutManager = checkoutManager;
  }

  public static void injectCustomerCardManager(ResultFragment instance, IntentCustomerCardManager customerCardManager) {
    instance.customerCardManager = customerCardManager;
  }

  public static void injectClientIdProvider(ResultFragment instance, ClientIdProvider clientIdProvider) {
    instance.clientIdProvider = clientIdProvider;
  }

  public static void injectApplication(ResultFragment instance, Application application) {
    // The application object is whatever the provider gives; nothing here checks it against the
    // fragment's own context.
    instance.application = application;
  }
}
