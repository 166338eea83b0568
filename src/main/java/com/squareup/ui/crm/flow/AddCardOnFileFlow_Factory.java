package com.squareup.ui.crm.flow;

import com.squareup.giftcard.GiftCards;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

import shadow.flow.Flow;

/**
 * Dagger factory of {@link AddCardOnFileFlow}. It takes the X2 seller screen runner, the swipe bus
 * and the dipped card processor in the component's order; the flow takes keyed cards only.
 */
public final class AddCardOnFileFlow_Factory implements Factory<AddCardOnFileFlow> {
  private final Provider<Flow> flowProvider;
  private final Provider<? extends PosContainer> containerProvider;
  private final Provider<GiftCards> giftCardsProvider;
  private final Provider<? extends Features> featuresProvider;

  public AddCardOnFileFlow_Factory(Provider<Flow> flowProvider,
      Provider<? extends PosContainer> containerProvider, Provider<GiftCards> giftCardsProvider,
      Provider<? extends Features> featuresProvider) {
    this.flowProvider = flowProvider;
    this.containerProvider = containerProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override public AddCardOnFileFlow get() {
    return newInstance(flowProvider.get(), containerProvider.get(), giftCardsProvider.get(),
        featuresProvider.get());
  }

  public static AddCardOnFileFlow_Factory create(Provider<Flow> flowProvider,
      Provider<?> x2ScreenRunnerProvider, Provider<? extends PosContainer> containerProvider,
      Provider<?> swipeBusProvider, Provider<GiftCards> giftCardsProvider,
      Provider<?> cofDippedCardInfoProcessorProvider,
      Provider<? extends Features> featuresProvider) {
    return new AddCardOnFileFlow_Factory(flowProvider, containerProvider, giftCardsProvider,
        featuresProvider);
  }

  public static AddCardOnFileFlow newInstance(Flow flow, PosContainer container,
      GiftCards giftCards, Features features) {
    return new AddCardOnFileFlow(flow, container, giftCards, features);
  }
}
