/*
 * Dagger factory that creates SelectMethodCoordinator.Factory. It holds providers for the two
 * money formatters, the resources and the tutorial core. get() takes one value from each provider
 * per call and passes them to newInstance, which calls the public constructor.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectMethodCoordinator_Factory_Factory
    implements Factory<SelectMethodCoordinator.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Money>> shortMoneyFormatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  public SelectMethodCoordinator_Factory_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider, Provider<Res> resProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.shortMoneyFormatterProvider = shortMoneyFormatterProvider;
    this.resProvider = resProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  /**
   * A new Factory is made on each call; any reuse depends on the providers and the component's
   * scope.
   */
  @Override
  public SelectMethodCoordinator.Factory get() {
    return newInstance(moneyFormatterProvider.get(), shortMoneyFormatterProvider.get(),
        resProvider.get(), tutorialCoreProvider.get());
  }

  /**
   * Static entry point the component uses to wire the providers in.
   */
  public static SelectMethodCoordinator_Factory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider, Provider<Res> resProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new SelectMethodCoordinator_Factory_Factory(moneyFormatterProvider,
        shortMoneyFormatterProvider, resProvider, tutorialCoreProvider);
  }

  public static SelectMethodCoordinator.Factory newInstance(
      Formatter<Money> moneyFormatter, Formatter<Money> shortMoneyFormatter, Res res,
      TutorialCore tutorialCore) {
    return new SelectMethodCoordinator.Factory(moneyFormatter, shortMoneyFormatter, res,
        tutorialCore);
  }
}
