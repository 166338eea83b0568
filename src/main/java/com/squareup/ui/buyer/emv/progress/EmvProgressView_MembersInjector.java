/*
 * Fills the two injected fields of an EmvProgressView from Dagger providers. injectMembers asks
 * each provider once per call and writes the results straight into the view's package-visible
 * fields, the presenter first and then the locale override. The view's constructor asks its
 * component to inject it, so both fields are set before onFinishInflate hands the view to the
 * presenter.
 */
package com.squareup.ui.buyer.emv.progress;

import com.squareup.buyer.language.BuyerLocaleOverride;
import dagger.MembersInjector;
import javax.inject.Provider;

/** Dagger members injector of {@link EmvProgressView}: its step's presenter and the buyer's locale. */
public final class EmvProgressView_MembersInjector implements MembersInjector<EmvProgressView> {
  /**
   * The wildcard lets any subclass of the abstract presenter be bound here, so each EMV step can
   * supply its own.
   */
  private final Provider<? extends EmvProgressPresenter> presenterProvider;
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public EmvProgressView_MembersInjector(Provider<? extends EmvProgressPresenter> presenterProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.presenterProvider = presenterProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  public static MembersInjector<EmvProgressView> create(
      Provider<? extends EmvProgressPresenter> presenterProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new EmvProgressView_MembersInjector(presenterProvider, buyerLocaleOverrideProvider);
  }

  @Override public void injectMembers(EmvProgressView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectBuyerLocaleOverride(instance, buyerLocaleOverrideProvider.get());
  }

  public static void injectPresenter(EmvProgressView instance, Object presenter) {
    instance.presenter = (EmvProgressPresenter) presenter;
  }

  public static void injectBuyerLocaleOverride(EmvProgressView instance,
      BuyerLocaleOverride buyerLocaleOverride) {
    instance.buyerLocaleOverride = buyerLocaleOverride;
  }
}
