/*
 * Builds EmvApprovedScreen.Presenter for Dagger from six providers kept in constructor order.
 * create() stores them; get() resolves each one once and passes the results to newInstance(),
 * which calls the constructor.
 */
package com.squareup.ui.buyer.auth;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.util.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class EmvApprovedScreen_Presenter_Factory implements Factory<EmvApprovedScreen.Presenter> {
  /**
   * Clock and MainThread arrive through providers like the rest, so whatever the graph binds for
   * them sets the time source and the scheduling of the show delays.
   */
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;
  private final Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider;
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  /**
   * Keeps the providers without calling them.
   */
  public EmvApprovedScreen_Presenter_Factory(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Clock> clockProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.clockProvider = clockProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.buyerAmountTextProviderProvider = buyerAmountTextProviderProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public EmvApprovedScreen.Presenter get() {
    // Each call resolves all six providers anew. Whether that yields fresh or shared objects
    // depends on their bindings.
    return newInstance(buyerScopeRunnerProvider.get(), clockProvider.get(), mainThreadProvider.get(), emvDipScreenHandlerProvider.get(), buyerAmountTextProviderProvider.get(), buyerLocaleOverrideProvider.get());
  }

  /**
   * Static form of the constructor.
   */
  public static EmvApprovedScreen_Presenter_Factory create(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Clock> clockProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new EmvApprovedScreen_Presenter_Factory(buyerScopeRunnerProvider, clockProvider, mainThreadProvider, emvDipScreenHandlerProvider, buyerAmountTextProviderProvider, buyerLocaleOverrideProvider);
  }

  /**
   * The arguments follow the presenter's constructor order. All six types differ, so a swap would
   * not compile.
   */
  public static EmvApprovedScreen.Presenter newInstance(BuyerScopeRunner buyerScopeRunner,
      Clock clock,
      MainThread mainThread,
      EmvDipScreenHandler emvDipScreenHandler,
      BuyerAmountTextProvider buyerAmountTextProvider,
      BuyerLocaleOverride buyerLocaleOverride) {
    return new EmvApprovedScreen.Presenter(buyerScopeRunner, clock, mainThread, emvDipScreenHandler, buyerAmountTextProvider, buyerLocaleOverride);
  }
}
