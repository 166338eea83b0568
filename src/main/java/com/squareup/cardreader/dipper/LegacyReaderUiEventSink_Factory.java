/*
 * Builds LegacyReaderUiEventSink for Dagger from four providers. All four are fetched when get()
 * runs and passed to newInstance in constructor order.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderHub;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new LegacyReaderUiEventSink.
 */
public final class LegacyReaderUiEventSink_Factory implements Factory<LegacyReaderUiEventSink> {
  private final Provider<DipperEventHandler> dipperEventHandlerProvider;
  private final Provider<RealEmvDipScreenHandler> emvDipScreenHandlerProvider;
  /**
   * The wildcard lets any CardReaderHub subtype be bound; newInstance takes it as CardReaderHub.
   */
  private final Provider<? extends CardReaderHub> cardReaderHubProvider;
  private final Provider<ReaderHudManager> readerHudManagerProvider;

  public LegacyReaderUiEventSink_Factory(Provider<DipperEventHandler> dipperEventHandlerProvider,
      Provider<RealEmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<? extends CardReaderHub> cardReaderHubProvider,
      Provider<ReaderHudManager> readerHudManagerProvider) {
    this.dipperEventHandlerProvider = dipperEventHandlerProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.readerHudManagerProvider = readerHudManagerProvider;
  }

  @Override
  public LegacyReaderUiEventSink get() {
    // Building the sink subscribes to nothing and adds no hub listener; both happen in its
    // onEnterScope. A sink made here does nothing until its scope is entered.
    return newInstance(dipperEventHandlerProvider.get(), emvDipScreenHandlerProvider.get(), cardReaderHubProvider.get(), readerHudManagerProvider.get());
  }

  public static LegacyReaderUiEventSink_Factory create(Provider<DipperEventHandler> dipperEventHandlerProvider,
      Provider<RealEmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<? extends CardReaderHub> cardReaderHubProvider,
      Provider<ReaderHudManager> readerHudManagerProvider) {
    return new LegacyReaderUiEventSink_Factory(dipperEventHandlerProvider, emvDipScreenHandlerProvider, cardReaderHubProvider, readerHudManagerProvider);
  }

  /**
   * The screen handler parameter is the concrete RealEmvDipScreenHandler, so hand wiring must
   * supply an instance of that class.
   */
  public static LegacyReaderUiEventSink newInstance(DipperEventHandler dipperEventHandler,
      RealEmvDipScreenHandler emvDipScreenHandler,
      CardReaderHub cardReaderHub,
      ReaderHudManager readerHudManager) {
    return new LegacyReaderUiEventSink(dipperEventHandler, emvDipScreenHandler, cardReaderHub, readerHudManager);
  }
}
