/*
 * Sets a SelectRefundTenderView's inherited money formatter and its presenter from two providers.
 * On every injectMembers call, the formatter provider is resolved before the presenter provider,
 * and each value is stored directly into its field. create() only holds onto the providers.
 */
package com.squareup.ui.activity;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link SelectRefundTenderView}. Its presenter is not public, so it is handed
 * over as an Object.
 */
public final class SelectRefundTenderView_MembersInjector implements MembersInjector<SelectRefundTenderView> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  /**
   * Because of the wildcard type, this provider's value reaches the field only through the cast in
   * injectPresenter.
   */
  private final Provider<?> presenterProvider;

  public SelectRefundTenderView_MembersInjector(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<?> presenterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectRefundTenderView> create(
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<?> presenterProvider) {
    return new SelectRefundTenderView_MembersInjector(moneyFormatterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectRefundTenderView instance) {
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMoneyFormatter(SelectRefundTenderView instance, Formatter<Money> moneyFormatter) {
    // The field is written directly, so it must stay accessible from this package.
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectPresenter(SelectRefundTenderView instance, Object presenter) {
    // The cast throws ClassCastException for a value of another type; a null value is stored as
    // is.
    instance.presenter = (SelectRefundTenderPresenter) presenter;
  }
}
