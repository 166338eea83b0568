/*
 * Builds ApiTransactionController for Dagger from ten providers, one for each constructor
 * parameter and in the same order. get() resolves nine of them at once. It wraps the PosContainer
 * provider in a DoubleCheck lazy, so the container is fetched only when the controller first asks
 * for it and is then reused. create only stores the providers; newInstance takes values that are
 * already resolved and calls the constructor.
 */
package com.squareup.api;

import android.content.res.Resources;
import com.squareup.analytics.Analytics;
import com.squareup.payment.Transaction;
import com.squareup.ui.main.Home;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Clock;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiTransactionController_Factory implements Factory<ApiTransactionController> {
  private final Provider<Clock> clockProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<ApiRequestController> apiRequestControllerProvider;
  /**
   * The wildcard lets a provider of any Analytics subtype be passed in, and get() still yields an
   * Analytics for the constructor.
   */
  private final Provider<? extends Analytics> analyticsProvider;
  /**
   * get() unboxes this into the constructor's boolean, so the provider must not return null.
   */
  private final Provider<Boolean> isReaderSdkProvider;
  /**
   * The token that the controller passes along when it builds Reader SDK checkout results.
   */
  private final Provider<String> userTokenProvider;
  private final Provider<Home> homeProvider;
  private final Provider<ApiTransactionState> apiTransactionStateProvider;
  /**
   * It is kept only as a provider, because the controller receives the container as a Lazy and
   * never as a value.
   */
  private final Provider<PosContainer> posContainerProvider;

  public ApiTransactionController_Factory(Provider<Clock> clockProvider, Provider<Transaction> transactionProvider, Provider<Resources> resourcesProvider, Provider<ApiRequestController> apiRequestControllerProvider, Provider<? extends Analytics> analyticsProvider, Provider<Boolean> isReaderSdkProvider, Provider<String> userTokenProvider, Provider<Home> homeProvider, Provider<ApiTransactionState> apiTransactionStateProvider, Provider<PosContainer> posContainerProvider) {
    this.clockProvider = clockProvider;
    this.transactionProvider = transactionProvider;
    this.resourcesProvider = resourcesProvider;
    this.apiRequestControllerProvider = apiRequestControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.isReaderSdkProvider = isReaderSdkProvider;
    this.userTokenProvider = userTokenProvider;
    this.homeProvider = homeProvider;
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.posContainerProvider = posContainerProvider;
  }

  @Override
  public ApiTransactionController get() {
    // The PosContainer provider is not called here. DoubleCheck.lazy calls it at most once, when
    // abortOnEscapeFromApiTransaction first reaches that check, which it does only after all its
    // earlier conditions hold.
    return newInstance(clockProvider.get(), transactionProvider.get(), resourcesProvider.get(), apiRequestControllerProvider.get(), analyticsProvider.get(), isReaderSdkProvider.get(), userTokenProvider.get(), homeProvider.get(), apiTransactionStateProvider.get(), DoubleCheck.lazy(posContainerProvider));
  }

  public static ApiTransactionController_Factory create(Provider<Clock> clockProvider, Provider<Transaction> transactionProvider, Provider<Resources> resourcesProvider, Provider<ApiRequestController> apiRequestControllerProvider, Provider<? extends Analytics> analyticsProvider, Provider<Boolean> isReaderSdkProvider, Provider<String> userTokenProvider, Provider<Home> homeProvider, Provider<ApiTransactionState> apiTransactionStateProvider, Provider<PosContainer> posContainerProvider) {
    return new ApiTransactionController_Factory(clockProvider, transactionProvider, resourcesProvider, apiRequestControllerProvider, analyticsProvider, isReaderSdkProvider, userTokenProvider, homeProvider, apiTransactionStateProvider, posContainerProvider);
  }

  /**
   * It takes a Lazy that is already built, so callers other than get() decide how and when the
   * container is resolved.
   */
  public static ApiTransactionController newInstance(Clock clock, Transaction transaction, Resources resources, ApiRequestController apiRequestController, Analytics analytics, boolean isReaderSdk, String userToken, Home home, ApiTransactionState apiTransactionState, Lazy<PosContainer> posContainer) {
    return new ApiTransactionController(clock, transaction, resources, apiRequestController, analytics, isReaderSdk, userToken, home, apiTransactionState, posContainer);
  }
}
