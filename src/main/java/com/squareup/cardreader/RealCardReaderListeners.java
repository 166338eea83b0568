/*
 * Keeps one registry of card reader callbacks and Rx event streams. Most listener kinds have a
 * single slot that starts at, and is reset to, the shared UNSET_LISTENER sentinel rather than
 * null. NFC listeners are kept on a stack so that the newest one is active, and BLE pairing
 * listeners live in a set. Events enter through the publish methods and reach subscribers through
 * the matching Observable getters. Only dipper and card reader data events are confined by the
 * thread enforcer.
 */
package com.squareup.cardreader;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.dipper.events.CardReaderDataEvent;
import com.squareup.dipper.events.DipperEvent;
import com.squareup.dipper.events.TmnEvent;
import com.squareup.securetouch.SecureTouchFeatureEvent;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArraySet;

@Deprecated
public class RealCardReaderListeners implements CardReaderListeners {
  /**
   * Stack of listeners whose top entry is the active one; when the stack is empty, get casts the
   * UNSET_LISTENER sentinel to T without a check.
   */
  private static class ActiveListeners<T> {
    Stack<T> listeners = new Stack<>();

    public T get() {
      return listeners.isEmpty() ? (T) UnsetCardReaderListeners.UNSET_LISTENER : listeners.peek();
    }

    public T push(T listener) {
      return listeners.push(listener);
    }

    /**
     * Stack.remove(Object) drops the first matching entry counted from the bottom, not the top,
     * and then returns whichever listener is active afterwards. For example, after pushing A, B
     * and then A again, remove(A) drops the bottom A, so the top A stays active. Removing a
     * listener that is not present changes nothing.
     */
    public T remove(T listener) {
      listeners.remove(listener);
      return get();
    }
  }

  /**
   * Publish relays do not replay earlier events, so subscribers see only events published after
   * they subscribe, and relays never signal completion or errors.
   */
  private final PublishRelay<DipperEvent> dipperEventRelay = PublishRelay.create();
  private final PublishRelay<CardReaderDataEvent> cardReaderDataEventRelay = PublishRelay.create();
  private final PublishRelay<PaymentFeatureMessageWrapper> paymentFeatureMessages =
      PublishRelay.create();
  private final PublishRelay<TmnEvent> tmnEventRelay = PublishRelay.create();
  private final PublishRelay<SecureTouchFeatureEvent> secureTouchEventRelay = PublishRelay.create();
  private final PublishRelay<ReaderEventLogger.PaymentFeatureEvent> paymentFeatureEventRelay =
      PublishRelay.create();
  /**
   * Created with no default value, so subscribers get nothing until the first enabled or disabled
   * call, then each new subscriber gets the latest value at once.
   */
  private final BehaviorRelay<Boolean> isSecureTouchEnabledRelay = BehaviorRelay.create();
  private final ThreadEnforcer threadEnforcer;

  /**
   * Copy-on-write set: iteration works over a snapshot while listeners are added or removed, and
   * adding the same listener twice keeps one entry.
   */
  Set<BlePairingListener> blePairingListeners;
  LibraryLoadErrorListener libraryLoadErrorListener;
  CardReaderStatusListener cardReaderStatusListener;
  FirmwareUpdater.Listener firmwareUpdateListener;
  MagSwipeListener magSwipeListener;
  EmvListener emvListener;
  /**
   * Stack rather than a single slot, so a pushed NFC listener can be removed and the one beneath
   * it becomes active again.
   */
  ActiveListeners<NfcListener> nfcListener;
  PaymentCompletionListener paymentCompletionListener;
  PinRequestListener pinRequestListener;
  ReaderEventLogger readerEventLogger;
  AppleVasListener appleVasListener;
  NdefListener ndefListener;

  /**
   * Each single-slot listener starts at the same UNSET_LISTENER value that its unset method
   * restores, so after an unset the state matches a new instance.
   */
  RealCardReaderListeners(@Main ThreadEnforcer threadEnforcer) {
    this.threadEnforcer = threadEnforcer;
    blePairingListeners = new CopyOnWriteArraySet<>();
    libraryLoadErrorListener = UnsetCardReaderListeners.UNSET_LISTENER;
    cardReaderStatusListener = UnsetCardReaderListeners.UNSET_LISTENER;
    firmwareUpdateListener = UnsetCardReaderListeners.UNSET_LISTENER;
    magSwipeListener = UnsetCardReaderListeners.UNSET_LISTENER;
    emvListener = UnsetCardReaderListeners.UNSET_LISTENER;
    nfcListener = new ActiveListeners<>();
    paymentCompletionListener = UnsetCardReaderListeners.UNSET_LISTENER;
    pinRequestListener = UnsetCardReaderListeners.UNSET_LISTENER;
    readerEventLogger = UnsetCardReaderListeners.UNSET_LISTENER;
    appleVasListener = UnsetCardReaderListeners.UNSET_LISTENER;
    ndefListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public MagSwipeListener getMagSwipeListener() {
    return magSwipeListener;
  }

  @Override public void setMagSwipeListener(MagSwipeListener listener) {
    magSwipeListener = listener;
  }

  /**
   * Resets the slot no matter which listener is current, so any caller can clear a listener that
   * another caller set.
   */
  @Override public void unsetMagSwipeListener() {
    magSwipeListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public CardReaderStatusListener getCardReaderStatusListener() {
    return cardReaderStatusListener;
  }

  @Override public void setCardReaderStatusListener(CardReaderStatusListener listener) {
    cardReaderStatusListener = listener;
  }

  @Override public void unsetCardReaderStatusListener() {
    cardReaderStatusListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public EmvListener getEmvListener() {
    return emvListener;
  }

  @Override public void setEmvListener(EmvListener listener) {
    emvListener = listener;
  }

  @Override public void unsetEmvListener() {
    emvListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override
  public NfcListener getNfcListener() {
    return nfcListener.get();
  }

  @Override
  public void setNfcListener(NfcListener listener) {
    // Pushing makes this listener active. Pushing the same listener twice makes two entries, and
    // each entry needs its own unset call.
    nfcListener.push(listener);
  }

  @Override
  public void unsetNfcListener(NfcListener listener) {
    // Unlike the other unset methods, this takes the listener, so unsetting one NFC listener does
    // not disturb another one that is still stacked.
    nfcListener.remove(listener);
  }

  @Override public PaymentCompletionListener getPaymentCompletionListener() {
    return paymentCompletionListener;
  }

  @Override public void setPaymentCompletionListener(PaymentCompletionListener listener) {
    paymentCompletionListener = listener;
  }

  @Override public void unsetPaymentCompletionListener() {
    paymentCompletionListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public PinRequestListener getPinRequestListener() {
    return pinRequestListener;
  }

  @Override public void setPinRequestListener(PinRequestListener listener) {
    pinRequestListener = listener;
  }

  @Override public void unsetPinRequestListener() {
    pinRequestListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public FirmwareUpdater.Listener getFirmwareUpdateListener() {
    return firmwareUpdateListener;
  }

  @Override public void setFirmwareUpdateListener(FirmwareUpdater.Listener listener) {
    firmwareUpdateListener = listener;
  }

  @Override public void unsetFirmwareUpdateListener() {
    firmwareUpdateListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public LibraryLoadErrorListener getLibraryLoadErrorListener() {
    return libraryLoadErrorListener;
  }

  @Override public void setLibraryLoadErrorListener(LibraryLoadErrorListener listener) {
    libraryLoadErrorListener = listener;
  }

  @Override public void unsetLibraryLoadErrorListener() {
    libraryLoadErrorListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public Set<BlePairingListener> getBlePairingListeners() {
    // Read-only view backed by the live set, so later adds and removes show through it, but
    // callers cannot change the set through it.
    return Collections.unmodifiableSet(blePairingListeners);
  }

  @Override public void addBlePairingListener(BlePairingListener listener) {
    blePairingListeners.add(listener);
  }

  @Override public void removeBlePairingListener(BlePairingListener listener) {
    blePairingListeners.remove(listener);
  }

  /**
   * The reader event logger has no unset method; it stays at the sentinel until set, and
   * logPaymentFeatureEvent sends to whichever logger is current.
   */
  @Override public void setReaderEventLogger(ReaderEventLogger eventLogger) {
    readerEventLogger = eventLogger;
  }

  @Override public ReaderEventLogger getReaderEventLogger() {
    return readerEventLogger;
  }

  @Override public AppleVasListener getAppleVasListener() {
    return appleVasListener;
  }

  @Override public void setAppleVasListener(AppleVasListener listener) {
    appleVasListener = listener;
  }

  @Override public void unsetAppleVasListener() {
    appleVasListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public Observable<DipperEvent> dipperEvents() {
    return dipperEventRelay;
  }

  @Override public Observable<CardReaderDataEvent> cardReaderDataEvents() {
    return cardReaderDataEventRelay;
  }

  @Override public NdefListener getNdefListener() {
    return ndefListener;
  }

  @Override public void setNdefListener(NdefListener listener) {
    ndefListener = listener;
  }

  @Override public void unsetNdefListener() {
    ndefListener = UnsetCardReaderListeners.UNSET_LISTENER;
  }

  @Override public Observable<TmnEvent> tmnEvents() {
    return tmnEventRelay;
  }

  @Override public void logPaymentFeatureEvent(
      ReaderEventLogger.PaymentFeatureEvent paymentFeatureEvent) {
    // The logger is called before the relay, so if the logger throws, subscribers to
    // paymentFeatureEvents never see the event.
    readerEventLogger.logPaymentFeatureEvent(paymentFeatureEvent);
    paymentFeatureEventRelay.accept(paymentFeatureEvent);
  }

  @Override public Observable<ReaderEventLogger.PaymentFeatureEvent> paymentFeatureEvents() {
    return paymentFeatureEventRelay;
  }

  /**
   * No thread confinement here, unlike publishDipperEvent and publishCardReaderDataEvent.
   */
  public void publishTmnEvent(TmnEvent event) {
    tmnEventRelay.accept(event);
  }

  public void publishDipperEvent(DipperEvent event) {
    // Confines the call through the @Main-qualified enforcer before emitting, so subscribers to
    // dipperEvents are called on whatever thread passed that check.
    threadEnforcer.confine();
    dipperEventRelay.accept(event);
  }

  public void publishCardReaderDataEvent(CardReaderDataEvent event) {
    threadEnforcer.confine();
    cardReaderDataEventRelay.accept(event);
  }

  @Override public Observable<SecureTouchFeatureEvent> secureTouchEvents() {
    return secureTouchEventRelay;
  }

  @Override public Observable<Boolean> isSecureTouchEnabled() {
    return isSecureTouchEnabledRelay;
  }

  @Override public Observable<PaymentFeatureMessageWrapper> paymentFeatureMessages() {
    // hide() stops callers from casting the result back to the relay and pushing messages; the
    // other stream getters return their relays as they are.
    return paymentFeatureMessages.hide();
  }

  public void publishSecureTouchEvent(SecureTouchFeatureEvent event) {
    secureTouchEventRelay.accept(event);
  }

  /**
   * Enabled and disabled go through one BehaviorRelay, so late subscribers to isSecureTouchEnabled
   * receive whichever call came last.
   */
  public void publishSecureTouchEnabled() {
    isSecureTouchEnabledRelay.accept(true);
  }

  public void publishSecureTouchDisabled() {
    isSecureTouchEnabledRelay.accept(false);
  }

  public void publishPaymentFeatureMessage(PaymentFeatureMessageWrapper wrapper) {
    paymentFeatureMessages.accept(wrapper);
  }
}
