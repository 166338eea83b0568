package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.wavpool.swipe.SwipeEvents;

/**
 * A listener for receiving payment completion and failure responses.
 */
@Deprecated
public interface PaymentCompletionListener {
  /** The payment was approved. */
  void onPaymentApproved(CardReaderInfo cardReader,
      byte[] relayMessage,
      CrPaymentStandardMessage relayType,
      boolean offlineApproval,
      PaymentTimings timings);

  /** The payment was reversed. */
  void onPaymentReversed(CardReaderInfo cardReader, byte[] messageToReverse,
      CrPaymentStandardMessage reversalType, PaymentTimings timings);

  /** The payment was declined. */
  void onPaymentDeclined(CardReaderInfo cardReader,
      byte[] declinedData,
      CrPaymentStandardMessage declineType,
      PaymentTimings timings);

  /** The payment was terminated. */
  void onPaymentTerminated(CardReaderInfo cardReader, CrPaymentStandardMessage message,
      PaymentTimings timings);

  /** The payment was terminated because a card was swiped. */
  void onPaymentTerminatedDueToSwipe(CardReaderInfo cardReader,
      SwipeEvents.SuccessfulSwipe successfulSwipe);
}
