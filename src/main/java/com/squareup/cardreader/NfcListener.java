package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrAudioVisualId;

/**
 * A listener to receive NFC-specific payment callbacks.
 */
@Deprecated
public interface NfcListener {
  /** Called when an NFC authorization request has been received from the reader. */
  void onNfcAuthorizationRequestReceived(CardReaderInfo cardReader, byte[] transactionOnlineData,
      CardInfo cardInfo);

  /** Called when an audio/visual indication should be presented to the user. */
  void onAudioVisualRequest(CrAudioVisualId audioVisualId);

  /**
   * Each callback below names the reader that raised it through its CardReaderInfo argument.
   */
  void onNfcCollisionDetected(CardReaderInfo cardReaderInfo);

  void onNfcLimitExceededTryAnotherCard(CardReaderInfo cardReaderInfo);

  void onNfcLimitExceededInsertCard(CardReaderInfo cardReaderInfo);

  void onNfcTryAnotherCard(CardReaderInfo cardReaderInfo);

  void onNfcPresentCardAgain(CardReaderInfo cardReaderInfo);

  void onIssuerRequestedPresentCardAgain(CardReaderInfo cardReaderInfo);

  void onRequestTapCard(CardReaderInfo cardReaderInfo);

  void onNfcUnlockDevice(CardReaderInfo cardReaderInfo);

  void onNfcActionRequired(CardReaderInfo cardReaderInfo);

  void onNfcInterfaceUnavailable(CardReaderInfo cardReaderInfo);

  /**
   * The only callback here that also receives PaymentTimings.
   */
  void onNfcTimedOut(CardReaderInfo cardReaderInfo, PaymentTimings timings);
}
