/*
 * Defines how legacy code registers for reader callbacks and reads reader event streams. Most
 * callback kinds get a get, set and unset trio for a single listener. BLE pairing listeners are
 * instead a set with add and remove, and NFC removal names the listener. Reader events come out as
 * RxJava Observables. GlobalCardReaderModule provides it as one app-scoped RealCardReaderListeners
 * built with the main-thread ThreadEnforcer.
 */
package com.squareup.cardreader;

import com.squareup.dipper.events.CardReaderDataEvent;
import com.squareup.dipper.events.DipperEvent;
import com.squareup.dipper.events.TmnEvent;
import com.squareup.securetouch.SecureTouchFeatureEvent;
import io.reactivex.Observable;
import java.util.Set;

/**
 * Where the legacy screens register for what the card readers report, one listener of each kind
 * (NFC listeners stack), and the streams of reader events.
 */
@Deprecated
public interface CardReaderListeners {
  MagSwipeListener getMagSwipeListener();

  void setMagSwipeListener(MagSwipeListener listener);

  void unsetMagSwipeListener();

  CardReaderStatusListener getCardReaderStatusListener();

  void setCardReaderStatusListener(CardReaderStatusListener listener);

  void unsetCardReaderStatusListener();

  EmvListener getEmvListener();

  void setEmvListener(EmvListener listener);

  void unsetEmvListener();

  NfcListener getNfcListener();

  void setNfcListener(NfcListener listener);

  /**
   * Unlike the other unset methods, this takes the listener, so the caller says which registration
   * to remove.
   */
  void unsetNfcListener(NfcListener listener);

  PaymentCompletionListener getPaymentCompletionListener();

  void setPaymentCompletionListener(PaymentCompletionListener listener);

  void unsetPaymentCompletionListener();

  PinRequestListener getPinRequestListener();

  void setPinRequestListener(PinRequestListener listener);

  void unsetPinRequestListener();

  FirmwareUpdater.Listener getFirmwareUpdateListener();

  void setFirmwareUpdateListener(FirmwareUpdater.Listener listener);

  void unsetFirmwareUpdateListener();

  LibraryLoadErrorListener getLibraryLoadErrorListener();

  void setLibraryLoadErrorListener(LibraryLoadErrorListener listener);

  void unsetLibraryLoadErrorListener();

  Set<BlePairingListener> getBlePairingListeners();

  void addBlePairingListener(BlePairingListener listener);

  void removeBlePairingListener(BlePairingListener listener);

  void setReaderEventLogger(ReaderEventLogger eventLogger);

  ReaderEventLogger getReaderEventLogger();

  AppleVasListener getAppleVasListener();

  void setAppleVasListener(AppleVasListener listener);

  void unsetAppleVasListener();

  Observable<DipperEvent> dipperEvents();

  Observable<CardReaderDataEvent> cardReaderDataEvents();

  NdefListener getNdefListener();

  void setNdefListener(NdefListener listener);

  void unsetNdefListener();

  Observable<TmnEvent> tmnEvents();

  void logPaymentFeatureEvent(ReaderEventLogger.PaymentFeatureEvent paymentFeatureEvent);

  Observable<ReaderEventLogger.PaymentFeatureEvent> paymentFeatureEvents();

  Observable<SecureTouchFeatureEvent> secureTouchEvents();

  Observable<Boolean> isSecureTouchEnabled();

  /**
   * DippedCardTracker subscribes here and reads each wrapper's cardReaderId and message, acting on
   * card presence changes and payment completions.
   */
  Observable<PaymentFeatureMessageWrapper> paymentFeatureMessages();
}
