/*
 * Builds ReaderWarningPresenter instances for Dagger from nine providers, one for each constructor
 * parameter. The constructor and create() only store the providers. get() asks each provider for a
 * value at call time and hands the values, in constructor order, to newInstance, which calls the
 * presenter's constructor. Whether two presenters share a dependency is therefore up to the
 * scoping behind each provider, not to this class.
 */
package com.squareup.ui.main.errors;

import com.squareup.cardreader.RealCardReaderHub;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.DefaultEmvCardInsertRemoveProcessor;
import com.squareup.cardreader.dipper.RealEmvDipScreenHandler;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.pauses.PauseAndResumePresenter;
import com.squareup.ui.NfcProcessor;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new ReaderWarningPresenter.
 */
public final class ReaderWarningPresenter_Factory implements Factory<ReaderWarningPresenter> {
  /**
   * Kept in the presenter's constructor order; none is read until get() runs.
   */
  private final Provider<SwipeBusWhenVisible> badBusProvider;
  private final Provider<Res> resProvider;
  private final Provider<Cardreaders> cardreadersProvider;
  private final Provider<RealCardReaderHub> cardReaderHubProvider;
  private final Provider<CardReaderHubScoper> cardReaderHubScoperProvider;
  private final Provider<RealEmvDipScreenHandler> emvDipScreenHandlerProvider;
  private final Provider<NfcProcessor> nfcProcessorProvider;
  private final Provider<PauseAndResumePresenter> pauseAndResumePresenterProvider;
  private final Provider<DefaultEmvCardInsertRemoveProcessor> defaultEmvCardInsertRemoveProcessorProvider;

  /**
   * Stores the providers without calling any of them, so making the factory builds no dependency.
   */
  public ReaderWarningPresenter_Factory(Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<Res> resProvider,
      Provider<Cardreaders> cardreadersProvider,
      Provider<RealCardReaderHub> cardReaderHubProvider,
      Provider<CardReaderHubScoper> cardReaderHubScoperProvider,
      Provider<RealEmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<PauseAndResumePresenter> pauseAndResumePresenterProvider,
      Provider<DefaultEmvCardInsertRemoveProcessor> defaultEmvCardInsertRemoveProcessorProvider) {
    this.badBusProvider = badBusProvider;
    this.resProvider = resProvider;
    this.cardreadersProvider = cardreadersProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderHubScoperProvider = cardReaderHubScoperProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.pauseAndResumePresenterProvider = pauseAndResumePresenterProvider;
    this.defaultEmvCardInsertRemoveProcessorProvider = defaultEmvCardInsertRemoveProcessorProvider;
  }

  @Override
  public ReaderWarningPresenter get() {
    // Every call reads all nine providers again, so a dependency bound without a scope is new for
    // each presenter; the argument order follows newInstance's parameters.
    return newInstance(badBusProvider.get(), resProvider.get(), cardreadersProvider.get(), cardReaderHubProvider.get(), cardReaderHubScoperProvider.get(), emvDipScreenHandlerProvider.get(), nfcProcessorProvider.get(), pauseAndResumePresenterProvider.get(), defaultEmvCardInsertRemoveProcessorProvider.get());
  }

  /**
   * Static equivalent of the constructor; the providers are stored, not read.
   */
  public static ReaderWarningPresenter_Factory create(Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<Res> resProvider,
      Provider<Cardreaders> cardreadersProvider,
      Provider<RealCardReaderHub> cardReaderHubProvider,
      Provider<CardReaderHubScoper> cardReaderHubScoperProvider,
      Provider<RealEmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<PauseAndResumePresenter> pauseAndResumePresenterProvider,
      Provider<DefaultEmvCardInsertRemoveProcessor> defaultEmvCardInsertRemoveProcessorProvider) {
    return new ReaderWarningPresenter_Factory(badBusProvider, resProvider, cardreadersProvider, cardReaderHubProvider, cardReaderHubScoperProvider, emvDipScreenHandlerProvider, nfcProcessorProvider, pauseAndResumePresenterProvider, defaultEmvCardInsertRemoveProcessorProvider);
  }

  /**
   * Builds a presenter from values already in hand, with no provider involved; get() also ends up
   * here.
   */
  public static ReaderWarningPresenter newInstance(SwipeBusWhenVisible badBus,
      Res res,
      Cardreaders cardreaders,
      RealCardReaderHub cardReaderHub,
      CardReaderHubScoper cardReaderHubScoper,
      RealEmvDipScreenHandler emvDipScreenHandler,
      NfcProcessor nfcProcessor,
      PauseAndResumePresenter pauseAndResumePresenter,
      DefaultEmvCardInsertRemoveProcessor defaultEmvCardInsertRemoveProcessor) {
    return new ReaderWarningPresenter(badBus, res, cardreaders, cardReaderHub, cardReaderHubScoper, emvDipScreenHandler, nfcProcessor, pauseAndResumePresenter, defaultEmvCardInsertRemoveProcessor);
  }
}
