/*
 * Builds FeatureHolderFactory instances for a Dagger object graph from 24 providers. The
 * constructor and create only store the providers, and nothing is resolved until get() runs. get()
 * calls get() on 23 of them and hands the results, plus the unresolved delegate provider, to
 * newInstance in one fixed positional order. newInstance is the single place that calls the
 * FeatureHolderFactory constructor, so get() and direct callers holding ready values build objects
 * the same way. No instance is cached here, so each get() call yields a new FeatureHolderFactory
 * and queries every provider again.
 */
package com.squareup.cardreader;

import android.os.Handler;

import com.squareup.cardreader.lcr.AudioBackendNativeInterface;
import com.squareup.cardreader.lcr.BleBackendNativeInterface;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface;
import com.squareup.cardreader.lcr.EcrFeatureNativeInterface;
import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface;
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface;
import com.squareup.cardreader.lcr.LogNativeInterface;
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface;
import com.squareup.cardreader.lcr.PowerFeatureNativeInterface;
import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface;
import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface;
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface;
import com.squareup.cardreader.lcr.TamperFeatureNativeInterface;
import com.squareup.cardreader.lcr.TimerNativeInterface;
import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface;
import com.squareup.http.Server;
import com.squareup.ms.MinesweeperTicket;
import com.squareup.ms.MsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract so the graph can obtain a FeatureHolderFactory by calling
 * get(). All state is the final provider fields set once in the constructor, so an instance does
 * not change after construction.
 */
public final class FeatureHolderFactory_Factory implements Factory<FeatureHolderFactory> {
  /**
   * Resolved to a Boolean and auto-unboxed into newInstance's boolean parameter. A provider that
   * returns null therefore makes get() throw NullPointerException before any FeatureHolderFactory
   * is built.
   */
  private final Provider<Boolean> isReaderSdkProvider;

  /**
   * Resolved into the String installationId argument. Nothing here checks it for null or empty, so
   * whatever the provider returns is passed on as is.
   */
  private final Provider<String> installationIdProvider;

  private final Provider<MinesweeperTicket> minesweeperTicketProvider;

  /**
   * The only provider that get() does not resolve. It is passed through as a Provider, so
   * FeatureHolderFactory decides when, and how often, to obtain a LegacyDelegateProvider from it
   * rather than receiving one at build time.
   */
  private final Provider<LegacyDelegateProvider> delegateProvider;

  /**
   * The native-interface providers from here through logNativeInterfaceProvider are each resolved
   * once per get() call. Their values go to FeatureHolderFactory in the same order these fields
   * are declared.
   */
  private final Provider<CardreaderNativeInterface> cardreaderNativeInterfaceProvider;

  private final Provider<SystemFeatureNativeInterface> systemFeatureNativeInterfaceProvider;

  private final Provider<TamperFeatureNativeInterface> tamperFeatureNativeInterfaceProvider;

  private final Provider<FirmwareUpdateFeatureNativeInterface>
      firmwareUpdateFeatureNativeInterfaceProvider;

  private final Provider<CoredumpFeatureNativeInterface> coredumpFeatureNativeInterfaceProvider;

  private final Provider<PowerFeatureNativeInterface> powerFeatureNativeInterfaceProvider;

  private final Provider<EventlogFeatureNativeInterface> eventlogFeatureNativeInterfaceProvider;

  private final Provider<PaymentFeatureNativeInterface> paymentFeatureNativeInterfaceProvider;

  private final Provider<SecureSessionFeatureNativeInterface>
      secureSessionFeatureNativeInterfaceProvider;

  private final Provider<SecureTouchFeatureNativeInterface>
      secureTouchFeatureNativeInterfaceProvider;

  private final Provider<UserInteractionFeatureNativeInterface>
      userInteractionFeatureNativeInterfaceProvider;

  private final Provider<BleBackendNativeInterface> bleBackendNativeInterfaceProvider;

  private final Provider<AudioBackendNativeInterface> audioBackendNativeInterfaceProvider;

  private final Provider<TimerNativeInterface> timerNativeInterfaceProvider;

  private final Provider<EcrFeatureNativeInterface> ecrFeatureNativeInterfaceProvider;

  private final Provider<LogNativeInterface> logNativeInterfaceProvider;

  private final Provider<MsFactory> mineSweeperFactoryProvider;

  /**
   * Supplies the SecureSessionRevocationState passed as globalRevocationState. Whether separate
   * FeatureHolderFactory instances share one object depends on how this provider is bound, since
   * get() asks it anew each time.
   */
  private final Provider<SecureSessionRevocationState> globalRevocationStateProvider;

  /**
   * Supplies the Android Handler handed to FeatureHolderFactory as lcrHandler. Which Looper that
   * Handler posts to is decided by the provider's binding, not by this class.
   */
  private final Provider<Handler> lcrHandlerProvider;

  /**
   * Last argument in every parameter list here; supplies the Server passed on to
   * FeatureHolderFactory.
   */
  private final Provider<Server> serverProvider;

  /**
   * Only stores the providers and calls none of them, so creating this factory has no side
   * effects. A failing binding shows up only when get() runs. Arguments are positional and must
   * follow exactly this order.
   */
  public FeatureHolderFactory_Factory(
      Provider<Boolean> isReaderSdkProvider,
      Provider<String> installationIdProvider,
      Provider<MinesweeperTicket> minesweeperTicketProvider,
      Provider<LegacyDelegateProvider> delegateProvider,
      Provider<CardreaderNativeInterface> cardreaderNativeInterfaceProvider,
      Provider<SystemFeatureNativeInterface> systemFeatureNativeInterfaceProvider,
      Provider<TamperFeatureNativeInterface> tamperFeatureNativeInterfaceProvider,
      Provider<FirmwareUpdateFeatureNativeInterface>
          firmwareUpdateFeatureNativeInterfaceProvider,
      Provider<CoredumpFeatureNativeInterface> coredumpFeatureNativeInterfaceProvider,
      Provider<PowerFeatureNativeInterface> powerFeatureNativeInterfaceProvider,
      Provider<EventlogFeatureNativeInterface> eventlogFeatureNativeInterfaceProvider,
      Provider<PaymentFeatureNativeInterface> paymentFeatureNativeInterfaceProvider,
      Provider<SecureSessionFeatureNativeInterface>
          secureSessionFeatureNativeInterfaceProvider,
      Provider<SecureTouchFeatureNativeInterface>
          secureTouchFeatureNativeInterfaceProvider,
      Provider<UserInteractionFeatureNativeInterface>
          userInteractionFeatureNativeInterfaceProvider,
      Provider<BleBackendNativeInterface> bleBackendNativeInterfaceProvider,
      Provider<AudioBackendNativeInterface> audioBackendNativeInterfaceProvider,
      Provider<TimerNativeInterface> timerNativeInterfaceProvider,
      Provider<EcrFeatureNativeInterface> ecrFeatureNativeInterfaceProvider,
      Provider<LogNativeInterface> logNativeInterfaceProvider,
      Provider<MsFactory> mineSweeperFactoryProvider,
      Provider<SecureSessionRevocationState> globalRevocationStateProvider,
      Provider<Handler> lcrHandlerProvider,
      Provider<Server> serverProvider) {
    // The providers themselves are kept, not their values, so each later get() call sees whatever
    // the providers return at that moment.
    this.isReaderSdkProvider = isReaderSdkProvider;
    this.installationIdProvider = installationIdProvider;
    this.minesweeperTicketProvider = minesweeperTicketProvider;
    this.delegateProvider = delegateProvider;
    this.cardreaderNativeInterfaceProvider = cardreaderNativeInterfaceProvider;
    this.systemFeatureNativeInterfaceProvider = systemFeatureNativeInterfaceProvider;
    this.tamperFeatureNativeInterfaceProvider = tamperFeatureNativeInterfaceProvider;
    this.firmwareUpdateFeatureNativeInterfaceProvider =
        firmwareUpdateFeatureNativeInterfaceProvider;
    this.coredumpFeatureNativeInterfaceProvider = coredumpFeatureNativeInterfaceProvider;
    this.powerFeatureNativeInterfaceProvider = powerFeatureNativeInterfaceProvider;
    this.eventlogFeatureNativeInterfaceProvider = eventlogFeatureNativeInterfaceProvider;
    this.paymentFeatureNativeInterfaceProvider = paymentFeatureNativeInterfaceProvider;
    this.secureSessionFeatureNativeInterfaceProvider =
        secureSessionFeatureNativeInterfaceProvider;
    this.secureTouchFeatureNativeInterfaceProvider =
        secureTouchFeatureNativeInterfaceProvider;
    this.userInteractionFeatureNativeInterfaceProvider =
        userInteractionFeatureNativeInterfaceProvider;
    this.bleBackendNativeInterfaceProvider = bleBackendNativeInterfaceProvider;
    this.audioBackendNativeInterfaceProvider = audioBackendNativeInterfaceProvider;
    this.timerNativeInterfaceProvider = timerNativeInterfaceProvider;
    this.ecrFeatureNativeInterfaceProvider = ecrFeatureNativeInterfaceProvider;
    this.logNativeInterfaceProvider = logNativeInterfaceProvider;
    this.mineSweeperFactoryProvider = mineSweeperFactoryProvider;
    this.globalRevocationStateProvider = globalRevocationStateProvider;
    this.lcrHandlerProvider = lcrHandlerProvider;
    this.serverProvider = serverProvider;
  }

  /**
   * Builds a fresh FeatureHolderFactory on every call. Java evaluates the arguments left to right,
   * so if one provider throws, those before it have already been queried and those after it have
   * not.
   */
  @Override
  public FeatureHolderFactory get() {
    // delegateProvider is the one argument passed without .get(), which matches newInstance's
    // Provider<LegacyDelegateProvider> parameter.
    return newInstance(isReaderSdkProvider.get(),
        installationIdProvider.get(),
        minesweeperTicketProvider.get(),
        delegateProvider,
        cardreaderNativeInterfaceProvider.get(),
        systemFeatureNativeInterfaceProvider.get(),
        tamperFeatureNativeInterfaceProvider.get(),
        firmwareUpdateFeatureNativeInterfaceProvider.get(),
        coredumpFeatureNativeInterfaceProvider.get(),
        powerFeatureNativeInterfaceProvider.get(),
        eventlogFeatureNativeInterfaceProvider.get(),
        paymentFeatureNativeInterfaceProvider.get(),
        secureSessionFeatureNativeInterfaceProvider.get(),
        secureTouchFeatureNativeInterfaceProvider.get(),
        userInteractionFeatureNativeInterfaceProvider.get(),
        bleBackendNativeInterfaceProvider.get(),
        audioBackendNativeInterfaceProvider.get(),
        timerNativeInterfaceProvider.get(),
        ecrFeatureNativeInterfaceProvider.get(),
        logNativeInterfaceProvider.get(),
        mineSweeperFactoryProvider.get(),
        globalRevocationStateProvider.get(),
        lcrHandlerProvider.get(),
        serverProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same 24 providers in the
   * same order. It adds no checks or caching.
   */
  public static FeatureHolderFactory_Factory create(
      Provider<Boolean> isReaderSdkProvider,
      Provider<String> installationIdProvider,
      Provider<MinesweeperTicket> minesweeperTicketProvider,
      Provider<LegacyDelegateProvider> delegateProvider,
      Provider<CardreaderNativeInterface> cardreaderNativeInterfaceProvider,
      Provider<SystemFeatureNativeInterface> systemFeatureNativeInterfaceProvider,
      Provider<TamperFeatureNativeInterface> tamperFeatureNativeInterfaceProvider,
      Provider<FirmwareUpdateFeatureNativeInterface>
          firmwareUpdateFeatureNativeInterfaceProvider,
      Provider<CoredumpFeatureNativeInterface> coredumpFeatureNativeInterfaceProvider,
      Provider<PowerFeatureNativeInterface> powerFeatureNativeInterfaceProvider,
      Provider<EventlogFeatureNativeInterface> eventlogFeatureNativeInterfaceProvider,
      Provider<PaymentFeatureNativeInterface> paymentFeatureNativeInterfaceProvider,
      Provider<SecureSessionFeatureNativeInterface>
          secureSessionFeatureNativeInterfaceProvider,
      Provider<SecureTouchFeatureNativeInterface>
          secureTouchFeatureNativeInterfaceProvider,
      Provider<UserInteractionFeatureNativeInterface>
          userInteractionFeatureNativeInterfaceProvider,
      Provider<BleBackendNativeInterface> bleBackendNativeInterfaceProvider,
      Provider<AudioBackendNativeInterface> audioBackendNativeInterfaceProvider,
      Provider<TimerNativeInterface> timerNativeInterfaceProvider,
      Provider<EcrFeatureNativeInterface> ecrFeatureNativeInterfaceProvider,
      Provider<LogNativeInterface> logNativeInterfaceProvider,
      Provider<MsFactory> mineSweeperFactoryProvider,
      Provider<SecureSessionRevocationState> globalRevocationStateProvider,
      Provider<Handler> lcrHandlerProvider,
      Provider<Server> serverProvider) {
    // Each create call returns an independent factory. Two factories built from the same providers
    // still produce separate FeatureHolderFactory objects from get().
    return new FeatureHolderFactory_Factory(isReaderSdkProvider,
        installationIdProvider,
        minesweeperTicketProvider,
        delegateProvider,
        cardreaderNativeInterfaceProvider,
        systemFeatureNativeInterfaceProvider,
        tamperFeatureNativeInterfaceProvider,
        firmwareUpdateFeatureNativeInterfaceProvider,
        coredumpFeatureNativeInterfaceProvider,
        powerFeatureNativeInterfaceProvider,
        eventlogFeatureNativeInterfaceProvider,
        paymentFeatureNativeInterfaceProvider,
        secureSessionFeatureNativeInterfaceProvider,
        secureTouchFeatureNativeInterfaceProvider,
        userInteractionFeatureNativeInterfaceProvider,
        bleBackendNativeInterfaceProvider,
        audioBackendNativeInterfaceProvider,
        timerNativeInterfaceProvider,
        ecrFeatureNativeInterfaceProvider,
        logNativeInterfaceProvider,
        mineSweeperFactoryProvider,
        globalRevocationStateProvider,
        lcrHandlerProvider,
        serverProvider);
  }

  /**
   * Lets a caller that already holds resolved values build a FeatureHolderFactory without
   * providers. get() also goes through here, so a change to FeatureHolderFactory's constructor
   * must be mirrored here and in the fields, constructor, create and get.
   */
  public static FeatureHolderFactory newInstance(
      boolean isReaderSdk,
      String installationId,
      MinesweeperTicket minesweeperTicket,
      Provider<LegacyDelegateProvider> delegateProvider,
      CardreaderNativeInterface cardreaderNativeInterface,
      SystemFeatureNativeInterface systemFeatureNativeInterface,
      TamperFeatureNativeInterface tamperFeatureNativeInterface,
      FirmwareUpdateFeatureNativeInterface firmwareUpdateFeatureNativeInterface,
      CoredumpFeatureNativeInterface coredumpFeatureNativeInterface,
      PowerFeatureNativeInterface powerFeatureNativeInterface,
      EventlogFeatureNativeInterface eventlogFeatureNativeInterface,
      PaymentFeatureNativeInterface paymentFeatureNativeInterface,
      SecureSessionFeatureNativeInterface secureSessionFeatureNativeInterface,
      SecureTouchFeatureNativeInterface secureTouchFeatureNativeInterface,
      UserInteractionFeatureNativeInterface userInteractionFeatureNativeInterface,
      BleBackendNativeInterface bleBackendNativeInterface,
      AudioBackendNativeInterface audioBackendNativeInterface,
      TimerNativeInterface timerNativeInterface,
      EcrFeatureNativeInterface ecrFeatureNativeInterface,
      LogNativeInterface logNativeInterface,
      MsFactory mineSweeperFactory,
      SecureSessionRevocationState globalRevocationState,
      Handler lcrHandler,
      Server server) {
    // Arguments are forwarded unchanged and in the same order, with isReaderSdk as a primitive
    // boolean and delegateProvider still unresolved.
    return new FeatureHolderFactory(isReaderSdk,
        installationId,
        minesweeperTicket,
        delegateProvider,
        cardreaderNativeInterface,
        systemFeatureNativeInterface,
        tamperFeatureNativeInterface,
        firmwareUpdateFeatureNativeInterface,
        coredumpFeatureNativeInterface,
        powerFeatureNativeInterface,
        eventlogFeatureNativeInterface,
        paymentFeatureNativeInterface,
        secureSessionFeatureNativeInterface,
        secureTouchFeatureNativeInterface,
        userInteractionFeatureNativeInterface,
        bleBackendNativeInterface,
        audioBackendNativeInterface,
        timerNativeInterface,
        ecrFeatureNativeInterface,
        logNativeInterface,
        mineSweeperFactory,
        globalRevocationState,
        lcrHandler,
        server);
  }

}
