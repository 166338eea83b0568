/*
 * Builds AddCardOnFileFlow objects from seven providers, one for each constructor argument. The
 * constructor and create() only store the providers. Nothing is asked of them until get(), which
 * asks each provider once, in the constructor's order, and hands the results to newInstance().
 * newInstance() is the one place the flow is constructed, so it can also be called directly with
 * ready-made objects.
 */
package com.squareup.ui.crm.flow;

import com.squareup.giftcard.GiftCards;
import com.squareup.settings.server.Features;
import com.squareup.ui.crm.emv.CofDippedCardInfoProcessor;
import com.squareup.ui.main.PosContainer;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new AddCardOnFileFlow.
 */
public final class AddCardOnFileFlow_Factory implements Factory<AddCardOnFileFlow> {
  /**
   * The wildcard type lets a provider of any Flow subtype be passed. The same holds for the other
   * six fields.
   */
  private final Provider<? extends Flow> flowProvider;
  private final Provider<? extends MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;
  private final Provider<? extends PosContainer> containerProvider;
  private final Provider<? extends SwipeBusWhenVisible> swipeBusProvider;
  private final Provider<? extends GiftCards> giftCardsProvider;
  private final Provider<? extends CofDippedCardInfoProcessor> dippedCardInfoProcessorProvider;
  private final Provider<? extends Features> featuresProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory builds no
   * dependency.
   */
  public AddCardOnFileFlow_Factory(Provider<? extends Flow> flowProvider,
      Provider<? extends MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<? extends PosContainer> containerProvider,
      Provider<? extends SwipeBusWhenVisible> swipeBusProvider,
      Provider<? extends GiftCards> giftCardsProvider,
      Provider<? extends CofDippedCardInfoProcessor> dippedCardInfoProcessorProvider,
      Provider<? extends Features> featuresProvider) {
    this.flowProvider = flowProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.containerProvider = containerProvider;
    this.swipeBusProvider = swipeBusProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.dippedCardInfoProcessorProvider = dippedCardInfoProcessorProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public AddCardOnFileFlow get() {
    // Calls every provider on each call, so a second get() yields a second flow with its own
    // shared state and result relay. This class keeps no flow between calls.
    return newInstance(flowProvider.get(), x2ScreenRunnerProvider.get(), containerProvider.get(), swipeBusProvider.get(), giftCardsProvider.get(), dippedCardInfoProcessorProvider.get(), featuresProvider.get());
  }

  public static AddCardOnFileFlow_Factory create(Provider<? extends Flow> flowProvider,
      Provider<? extends MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<? extends PosContainer> containerProvider,
      Provider<? extends SwipeBusWhenVisible> swipeBusProvider,
      Provider<? extends GiftCards> giftCardsProvider,
      Provider<? extends CofDippedCardInfoProcessor> dippedCardInfoProcessorProvider,
      Provider<? extends Features> featuresProvider) {
    return new AddCardOnFileFlow_Factory(flowProvider, x2ScreenRunnerProvider, containerProvider, swipeBusProvider, giftCardsProvider, dippedCardInfoProcessorProvider, featuresProvider);
  }

  /**
   * The argument order must match AddCardOnFileFlow's constructor. All seven types differ, so a
   * swap here fails to compile.
   */
  public static AddCardOnFileFlow newInstance(Flow flow,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      PosContainer container,
      SwipeBusWhenVisible swipeBus,
      GiftCards giftCards,
      CofDippedCardInfoProcessor dippedCardInfoProcessor,
      Features features) {
    return new AddCardOnFileFlow(flow, x2ScreenRunner, container, swipeBus, giftCards, dippedCardInfoProcessor, features);
  }
}
