/*
 * Builds a ReaderSdkIntentParser for Dagger from three providers: a transaction parser, a reader
 * settings controller and a card on file controller. The constructor only stores the providers.
 * Each call to get() asks all three providers again and passes their results, in that order, to
 * newInstance. Component code can also call create() or newInstance directly, without going
 * through get().
 */
package com.squareup.ui.main;

import com.squareup.api.ApiAddCardOnFileController;
import com.squareup.api.ApiReaderSettingsController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReaderSdkIntentParser_Factory implements Factory<ReaderSdkIntentParser> {
  private final Provider<ApiTransactionFactory.Parser> apiTransactionParserProvider;
  private final Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;
  private final Provider<ApiAddCardOnFileController> apiAddCardOnFileControllerProvider;

  public ReaderSdkIntentParser_Factory(Provider<ApiTransactionFactory.Parser> apiTransactionParserProvider, Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider, Provider<ApiAddCardOnFileController> apiAddCardOnFileControllerProvider) {
    this.apiTransactionParserProvider = apiTransactionParserProvider;
    this.apiReaderSettingsControllerProvider = apiReaderSettingsControllerProvider;
    this.apiAddCardOnFileControllerProvider = apiAddCardOnFileControllerProvider;
  }

  @Override
  public ReaderSdkIntentParser get() {
    // Each provider is asked once per call. Whether that gives a shared or a new object depends on
    // how that provider is scoped, not on this factory.
    return newInstance(apiTransactionParserProvider.get(), apiReaderSettingsControllerProvider.get(), apiAddCardOnFileControllerProvider.get());
  }

  public static ReaderSdkIntentParser_Factory create(Provider<ApiTransactionFactory.Parser> apiTransactionParserProvider, Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider, Provider<ApiAddCardOnFileController> apiAddCardOnFileControllerProvider) {
    return new ReaderSdkIntentParser_Factory(apiTransactionParserProvider, apiReaderSettingsControllerProvider, apiAddCardOnFileControllerProvider);
  }

  public static ReaderSdkIntentParser newInstance(ApiTransactionFactory.Parser apiTransactionParser, ApiReaderSettingsController apiReaderSettingsController, ApiAddCardOnFileController apiAddCardOnFileController) {
    return new ReaderSdkIntentParser(apiTransactionParser, apiReaderSettingsController, apiAddCardOnFileController);
  }
}
