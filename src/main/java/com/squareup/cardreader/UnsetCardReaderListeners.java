/*
 * Implements eleven listener interfaces at once with empty bodies, so one shared instance can fill
 * any listener slot and callbacks can be invoked on it without null checks. It keeps no state, so
 * the single UNSET_LISTENER serves every slot at the same time.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.ble.BleConnectType;
import com.squareup.cardreader.ble.ConnectionState;
import com.squareup.cardreader.ble.ReconnectMode;
import com.squareup.cardreader.lcr.CrAudioVisualId;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.dipper.events.BleConnectionState;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.wavpool.swipe.SwipeEvents;
import java.util.List;

/**
 * The listener that stands in every slot of the CardReaderListeners while nobody is registered
 * there: it takes every callback and does nothing with it.
 */
@Deprecated
public final class UnsetCardReaderListeners implements MagSwipeListener, CardReaderStatusListener,
    EmvListener, NfcListener, PaymentCompletionListener, PinRequestListener,
    FirmwareUpdater.Listener, LibraryLoadErrorListener, ReaderEventLogger, AppleVasListener,
    NdefListener {
  /**
   * The only instance, since the constructor is private. An identity comparison against it can
   * tell whether a slot is unset.
   */
  public static final UnsetCardReaderListeners UNSET_LISTENER = new UnsetCardReaderListeners();

  private UnsetCardReaderListeners() {
  }

  /**
   * Status callbacks: reaching full comms, and a card being inserted or removed, go unnoticed
   * while this stands in.
   */
  @Override public void onFullCommsEstablished(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onCardInserted(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onCardRemoved(CardReaderInfo cardReaderInfo) {
  }

  /**
   * The authorization bytes and card info are dropped, so nothing is sent onward from here for
   * this card.
   */
  @Override
  public void sendAuthorization(byte[] authorizationBytes, boolean isManual, CardInfo cardInfo) {
  }

  @Override public void onListApplications(EmvApplication[] emvApplications) {
  }

  @Override public void onSigRequested() {
  }

  @Override public void onCardholderNameReceived(CardInfo cardInfo) {
  }

  @Override public void onAudioVisualRequest(CrAudioVisualId audioVisualId) {
  }

  @Override public void onPostAuthEvent() {
  }

  /**
   * No account is chosen in reply, so anything waiting on a selection gets none from this
   * listener.
   */
  @Override public void onAccountSelectionRequired(List<CrPaymentAccountType> availableAccounts,
      List<String> languagePreferences, String applicationId) {
  }

  @Override public void onUseChipCardDuringFallback() {
  }

  /**
   * Fallback prompts and results are ignored, including the card data of a successful fallback
   * swipe.
   */
  @Override
  public void onSwipeForFallback(CardTender.Card.ChipCardFallbackIndicator fallbackIndicator) {
  }

  @Override
  public void onMagFallbackSwipeSuccess(CardTender.Card.ChipCardFallbackIndicator fallbackIndicator,
      SwipeEvents.SuccessfulSwipe successfulSwipe) {
  }

  @Override public void onMagFallbackSwipeFailed(SwipeEvents.FailedSwipe failedSwipe) {
  }

  @Override public void onCardError() {
  }

  @Override public void onCardRemovedDuringPayment() {
  }

  /**
   * NFC authorization data is dropped in the same way as the EMV authorization above. The NFC
   * prompts that follow, such as collision or present again, show nothing.
   */
  @Override public void onNfcAuthorizationRequestReceived(CardReaderInfo cardReader,
      byte[] transactionOnlineData, CardInfo cardInfo) {
  }

  @Override public void onNfcCollisionDetected(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcLimitExceededTryAnotherCard(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcLimitExceededInsertCard(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcTryAnotherCard(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcPresentCardAgain(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onIssuerRequestedPresentCardAgain(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onRequestTapCard(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcUnlockDevice(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcActionRequired(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcInterfaceUnavailable(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onNfcTimedOut(CardReaderInfo cardReaderInfo, PaymentTimings timings) {
  }

  /**
   * Payment outcomes are ignored along with their relay bytes, message types and timings:
   * approved, reversed, declined, terminated, or terminated by a swipe.
   */
  @Override public void onPaymentApproved(CardReaderInfo cardReader, byte[] relayMessage,
      CrPaymentStandardMessage relayType, boolean offlineApproval, PaymentTimings timings) {
  }

  @Override public void onPaymentReversed(CardReaderInfo cardReader, byte[] messageToReverse,
      CrPaymentStandardMessage reversalType, PaymentTimings timings) {
  }

  @Override public void onPaymentDeclined(CardReaderInfo cardReader, byte[] declinedData,
      CrPaymentStandardMessage declineType, PaymentTimings timings) {
  }

  @Override public void onPaymentTerminated(CardReaderInfo cardReader,
      CrPaymentStandardMessage message, PaymentTimings timings) {
  }

  @Override public void onPaymentTerminatedDueToSwipe(CardReaderInfo cardReader,
      SwipeEvents.SuccessfulSwipe successfulSwipe) {
  }

  /**
   * PIN requests, hardware or software, get no answer from here, and this listener shows no PIN
   * pad.
   */
  @Override public void onHardwarePinRequested(CardReaderInfo cardReaderInfo,
      SecureTouchPinRequestData requestData) {
  }

  @Override
  public void onSoftwarePinRequested(CardReaderInfo cardReaderInfo, PinRequestData pinRequestData) {
  }

  /**
   * Every ReaderEventLogger call records nothing, from payment feature events through the BLE
   * connection, state, disconnect, unpair and serial number events below.
   */
  @Override
  public void logPaymentFeatureEvent(ReaderEventLogger.PaymentFeatureEvent paymentFeatureEvent) {
  }

  @Override public void logBleConnectionEnqueued(WirelessConnection wirelessConnection,
      BleConnectType connectType) {
  }

  @Override public void logBleConnectionStateChange(CardReaderId cardReaderId,
      WirelessConnection wirelessConnection, BleConnectionState previousState,
      BleConnectionState newState, String reason) {
  }

  @Override public void logBleDisconnectedEvent(CardReaderId cardReaderId,
      WirelessConnection wirelessConnection, ConnectionState.Disconnected disconnected,
      boolean disconnectRequested, ReconnectMode reconnectMode) {
  }

  @Override public void logBleReaderForceUnpaired(WirelessConnection wirelessConnection) {
  }

  @Override public void logSerialNumberReceived(WirelessConnection wirelessConnection,
      String serialNumber) {
  }
}
