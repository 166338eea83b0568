/*
 * Makes ApiTransactionFactory.Parser instances from providers of the transaction state and the
 * transaction controller. create stores the two providers. Each get resolves both providers and
 * passes them to newInstance, which calls the Parser constructor.
 */
package com.squareup.ui.main;

import com.squareup.api.ApiTransactionController;
import com.squareup.api.ApiTransactionState;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Parser is nested, so Java names it through ApiTransactionFactory.
 */
public final class ApiTransactionFactory_Parser_Factory implements Factory<ApiTransactionFactory.Parser> {
  private final Provider<ApiTransactionState> apiTransactionStateProvider;
  private final Provider<ApiTransactionController> apiTransactionControllerProvider;

  public ApiTransactionFactory_Parser_Factory(Provider<ApiTransactionState> apiTransactionStateProvider, Provider<ApiTransactionController> apiTransactionControllerProvider) {
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.apiTransactionControllerProvider = apiTransactionControllerProvider;
  }

  @Override
  public ApiTransactionFactory.Parser get() {
    // Both providers are asked on every get, in the constructor's order: state first, then
    // controller.
    return newInstance(apiTransactionStateProvider.get(), apiTransactionControllerProvider.get());
  }

  public static ApiTransactionFactory_Parser_Factory create(Provider<ApiTransactionState> apiTransactionStateProvider, Provider<ApiTransactionController> apiTransactionControllerProvider) {
    return new ApiTransactionFactory_Parser_Factory(apiTransactionStateProvider, apiTransactionControllerProvider);
  }

  /**
   * Can be called without a factory when both objects already exist, for example in a test.
   */
  public static ApiTransactionFactory.Parser newInstance(ApiTransactionState apiTransactionState, ApiTransactionController apiTransactionController) {
    return new ApiTransactionFactory.Parser(apiTransactionState, apiTransactionController);
  }
}
