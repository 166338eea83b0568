/*
 * Fills a SelectGiftReceiptTenderView's fields from two providers: the money formatter field,
 * which the view inherits, and the presenter. injectMembers pulls each provider once per call,
 * formatter first, and assigns straight to the fields. create() only stores the providers.
 */
package com.squareup.ui.activity;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link SelectGiftReceiptTenderView}. Its presenter is not public, so it is handed
 * over as an Object.
 */
public final class SelectGiftReceiptTenderView_MembersInjector implements MembersInjector<SelectGiftReceiptTenderView> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  /**
   * The wildcard type matches the Object parameter of injectPresenter, where the cast to the real
   * presenter type takes place.
   */
  private final Provider<?> presenterProvider;

  public SelectGiftReceiptTenderView_MembersInjector(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<?> presenterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectGiftReceiptTenderView> create(
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<?> presenterProvider) {
    return new SelectGiftReceiptTenderView_MembersInjector(moneyFormatterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectGiftReceiptTenderView instance) {
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMoneyFormatter(SelectGiftReceiptTenderView instance, Formatter<Money> moneyFormatter) {
    // moneyFormatter is assigned directly, so the field must stay visible to this package.
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectPresenter(SelectGiftReceiptTenderView instance, Object presenter) {
    // The cast throws ClassCastException if the provider yields anything other than
    // SelectGiftReceiptTenderPresenter; a null value passes through unchanged.
    instance.presenter = (SelectGiftReceiptTenderPresenter) presenter;
  }
}
