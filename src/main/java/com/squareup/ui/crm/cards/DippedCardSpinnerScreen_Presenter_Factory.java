/*
 * Builds DippedCardSpinnerScreen.Presenter from five providers: the flow, resources, card
 * processor, active card reader and device check. Each get() pulls one value from every provider,
 * in the constructor's order, and passes the values to newInstance, so repeated calls give
 * separate presenters. create wraps the providers in a new factory. newInstance is the single call
 * site of the presenter's package-private constructor, which it can reach because the factory sits
 * in the same package.
 */
package com.squareup.ui.crm.cards;

import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.ui.crm.emv.CofDippedCardInfoProcessor;
import com.squareup.ui.crm.flow.AddCardOnFileFlow;
import com.squareup.util.Res;
import com.squareup.x2.BadMaybeSquareDeviceCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class DippedCardSpinnerScreen_Presenter_Factory implements Factory<DippedCardSpinnerScreen.Presenter> {
  private final Provider<AddCardOnFileFlow> flowProvider;
  private final Provider<Res> resProvider;
  /**
   * The wildcard accepts a provider of any processor subtype; the same holds for the device check
   * provider below.
   */
  private final Provider<? extends CofDippedCardInfoProcessor> processorProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<? extends BadMaybeSquareDeviceCheck> maybeSquareDeviceProvider;

  public DippedCardSpinnerScreen_Presenter_Factory(Provider<AddCardOnFileFlow> flowProvider,
      Provider<Res> resProvider,
      Provider<? extends CofDippedCardInfoProcessor> processorProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<? extends BadMaybeSquareDeviceCheck> maybeSquareDeviceProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.processorProvider = processorProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.maybeSquareDeviceProvider = maybeSquareDeviceProvider;
  }

  @Override
  public DippedCardSpinnerScreen.Presenter get() {
    // Arguments follow the Presenter constructor's parameter order exactly.
    return newInstance(flowProvider.get(), resProvider.get(), processorProvider.get(), activeCardReaderProvider.get(), maybeSquareDeviceProvider.get());
  }

  public static DippedCardSpinnerScreen_Presenter_Factory create(Provider<AddCardOnFileFlow> flowProvider,
      Provider<Res> resProvider,
      Provider<? extends CofDippedCardInfoProcessor> processorProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<? extends BadMaybeSquareDeviceCheck> maybeSquareDeviceProvider) {
    return new DippedCardSpinnerScreen_Presenter_Factory(flowProvider, resProvider, processorProvider, activeCardReaderProvider, maybeSquareDeviceProvider);
  }

  /**
   * Builds the presenter from already-resolved values, without going through the providers.
   */
  public static DippedCardSpinnerScreen.Presenter newInstance(AddCardOnFileFlow flow,
      Res res,
      CofDippedCardInfoProcessor processor,
      ActiveCardReader activeCardReader,
      BadMaybeSquareDeviceCheck maybeSquareDevice) {
    return new DippedCardSpinnerScreen.Presenter(flow, res, processor, activeCardReader, maybeSquareDevice);
  }
}
