/*
 * Supplies ApiTransactionState to Dagger from a single boolean provider. The new state has no
 * request params, so isApiTransactionRequest stays false until setRequestParams runs.
 */
package com.squareup.api;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiTransactionState_Factory implements Factory<ApiTransactionState> {
  private final Provider<Boolean> isReaderSdkProvider;

  public ApiTransactionState_Factory(Provider<Boolean> isReaderSdkProvider) {
    this.isReaderSdkProvider = isReaderSdkProvider;
  }

  @Override
  public ApiTransactionState get() {
    // Unboxes the provider's Boolean into the constructor's primitive flag.
    return newInstance(isReaderSdkProvider.get());
  }

  public static ApiTransactionState_Factory create(Provider<Boolean> isReaderSdkProvider) {
    return new ApiTransactionState_Factory(isReaderSdkProvider);
  }

  public static ApiTransactionState newInstance(boolean isReaderSdk) {
    return new ApiTransactionState(isReaderSdk);
  }
}
