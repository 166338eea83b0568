/*
 * Declares one void callback for each message type in the buyer proto package, and each method is
 * named after its parameter type in lower camel case, so an implementation handles every kind of
 * message through its own method. The interface holds no state, returns nothing from any callback
 * and fixes no order between calls. Only the declarations are given here, so what each callback
 * does is left entirely to the implementing class. Some of the parameter types are the same ones
 * that ProtoConverter and LoggingConnectionListener work on.
 */
package com.squareup.comms;

import com.squareup.comms.protos.buyer.AppCrashLogEvent;
import com.squareup.comms.protos.buyer.BranAppleVasEventOnAppleVasFailure;
import com.squareup.comms.protos.buyer.BranAppleVasEventOnAppleVasTransactionSuccess;
import com.squareup.comms.protos.buyer.BranAppleVasEventOnAppleVasUrlPushSuccess;
import com.squareup.comms.protos.buyer.BranBugReport;
import com.squareup.comms.protos.buyer.BranCardReaderOnCardInserted;
import com.squareup.comms.protos.buyer.BranCardReaderOnCardRemoved;
import com.squareup.comms.protos.buyer.BranCardReaderOnSecureSessionInvalid;
import com.squareup.comms.protos.buyer.BranCardReaderOnSecureSessionValid;
import com.squareup.comms.protos.buyer.BranCartMonitorClearSwipeClicked;
import com.squareup.comms.protos.buyer.BranEmvEventOnAccountSelectionRequired;
import com.squareup.comms.protos.buyer.BranEmvEventOnCardError;
import com.squareup.comms.protos.buyer.BranEmvEventOnCardRemovedDuringPayment;
import com.squareup.comms.protos.buyer.BranEmvEventOnCardholderNameReceived;
import com.squareup.comms.protos.buyer.BranEmvEventOnListApplications;
import com.squareup.comms.protos.buyer.BranEmvEventOnMagFallbackSwipeFailed;
import com.squareup.comms.protos.buyer.BranEmvEventOnMagFallbackSwipeSuccess;
import com.squareup.comms.protos.buyer.BranEmvEventOnSendAuthorization;
import com.squareup.comms.protos.buyer.BranEmvEventOnSigRequested;
import com.squareup.comms.protos.buyer.BranEmvEventOnSwipeForFallback;
import com.squareup.comms.protos.buyer.BranEmvEventOnUseChipCardDuringFallback;
import com.squareup.comms.protos.buyer.BranMagSwipeEventOnMagSwipeFailed;
import com.squareup.comms.protos.buyer.BranMagSwipeEventOnMagSwipePassthrough;
import com.squareup.comms.protos.buyer.BranMagSwipeEventOnMagSwipeSuccess;
import com.squareup.comms.protos.buyer.BranMagSwipeEventOnUseChipCard;
import com.squareup.comms.protos.buyer.BranNdefEventOnReadNdefFailure;
import com.squareup.comms.protos.buyer.BranNdefEventOnReadNdefSuccess;
import com.squareup.comms.protos.buyer.BranNdefEventOnWriteNdefFailure;
import com.squareup.comms.protos.buyer.BranNdefEventOnWriteNdefSuccess;
import com.squareup.comms.protos.buyer.BranNfcEventOnIssuerRequestedPresentCardAgain;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcActionRequired;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcAuthorizationRequestReceived;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcCollisionDetected;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcInterfaceUnavailable;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcLimitExceededInsertCard;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcLimitExceededTryAnotherCard;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcPresentCardAgain;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcRequestTapCard;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcTimedOut;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcTryAnotherCard;
import com.squareup.comms.protos.buyer.BranNfcEventOnNfcUnlockDevice;
import com.squareup.comms.protos.buyer.BranPaymentCompletionEventOnPaymentApproved;
import com.squareup.comms.protos.buyer.BranPaymentCompletionEventOnPaymentDeclined;
import com.squareup.comms.protos.buyer.BranPaymentCompletionEventOnPaymentReversed;
import com.squareup.comms.protos.buyer.BranPaymentCompletionEventOnPaymentTerminated;
import com.squareup.comms.protos.buyer.BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe;
import com.squareup.comms.protos.buyer.BranSlideshowProgress;
import com.squareup.comms.protos.buyer.BranSpeFirmware;
import com.squareup.comms.protos.buyer.CapturePaymentForPasscodeLock;
import com.squareup.comms.protos.buyer.CapturePaymentForSleep;
import com.squareup.comms.protos.buyer.CirqueSecurityEvent;
import com.squareup.comms.protos.buyer.DisplayCardOnFilePostalCode;
import com.squareup.comms.protos.buyer.ImageRequest;
import com.squareup.comms.protos.buyer.LogEvents;
import com.squareup.comms.protos.buyer.LogFirmwareEvent;
import com.squareup.comms.protos.buyer.LogReaderEvent;
import com.squareup.comms.protos.buyer.LogReaderEventWithTimings;
import com.squareup.comms.protos.buyer.LogSecureTouchAnalyticsEvent;
import com.squareup.comms.protos.buyer.MessageReceived;
import com.squareup.comms.protos.buyer.MonitorEmulatorBranTypingStatus;
import com.squareup.comms.protos.buyer.OhSnapLogEvent;
import com.squareup.comms.protos.buyer.OnBranDisplayEvent;
import com.squareup.comms.protos.buyer.OnBuyerInformationEntered;
import com.squareup.comms.protos.buyer.OnCancelSaveCardConfirmed;
import com.squareup.comms.protos.buyer.OnCardLinkedRedemption;
import com.squareup.comms.protos.buyer.OnChipCardSwipedInPlaceOfGiftCard;
import com.squareup.comms.protos.buyer.OnCoreDump;
import com.squareup.comms.protos.buyer.OnFirmwareUpdateComplete;
import com.squareup.comms.protos.buyer.OnFirmwareUpdateError;
import com.squareup.comms.protos.buyer.OnFirmwareUpdateProgress;
import com.squareup.comms.protos.buyer.OnFirmwareUpdateStarted;
import com.squareup.comms.protos.buyer.OnLethalTamper;
import com.squareup.comms.protos.buyer.OnNfcError;
import com.squareup.comms.protos.buyer.OnPaymentTerminated;
import com.squareup.comms.protos.buyer.OnPinAccessibilityInstructionsDismissed;
import com.squareup.comms.protos.buyer.OnPinAccessibilityInstructionsDisplayed;
import com.squareup.comms.protos.buyer.OnReaderCommsEstablished;
import com.squareup.comms.protos.buyer.OnReceipt;
import com.squareup.comms.protos.buyer.OnSecureTouchCanceled;
import com.squareup.comms.protos.buyer.OnTamperData;
import com.squareup.comms.protos.buyer.OnTender;
import com.squareup.comms.protos.buyer.OnWaitingForSeller;
import com.squareup.comms.protos.buyer.PerformPostTransactionAction;
import com.squareup.comms.protos.buyer.ProcessMessageFromReader;
import com.squareup.comms.protos.buyer.ReaderConnected;
import com.squareup.comms.protos.buyer.RequestBranDisplayUpdate;
import com.squareup.comms.protos.buyer.SendSecureSessionMessageToServer;
import com.squareup.comms.protos.buyer.TimberLogEvent;

/**
 * Each parameter is a generated message class from the imports above, and each method takes
 * exactly one of them.
 */
public interface Hodor {
  void appCrashLogEvent(AppCrashLogEvent appCrashLogEvent);

  /**
   * The AppleVas methods here, and the Ndef, Nfc and PaymentCompletion groups further down,
   * receive separate message types for each outcome rather than one message with a status field,
   * so an implementation picks the case by which method is called.
   */
  void branAppleVasEventOnAppleVasFailure(
      BranAppleVasEventOnAppleVasFailure branAppleVasEventOnAppleVasFailure);

  void branAppleVasEventOnAppleVasTransactionSuccess(
      BranAppleVasEventOnAppleVasTransactionSuccess
          branAppleVasEventOnAppleVasTransactionSuccess);

  void branAppleVasEventOnAppleVasUrlPushSuccess(
      BranAppleVasEventOnAppleVasUrlPushSuccess branAppleVasEventOnAppleVasUrlPushSuccess);

  void branBugReport(BranBugReport branBugReport);

  void branCardReaderOnCardInserted(BranCardReaderOnCardInserted branCardReaderOnCardInserted);

  void branCardReaderOnCardRemoved(BranCardReaderOnCardRemoved branCardReaderOnCardRemoved);

  void branCardReaderOnSecureSessionInvalid(
      BranCardReaderOnSecureSessionInvalid branCardReaderOnSecureSessionInvalid);

  void branCardReaderOnSecureSessionValid(
      BranCardReaderOnSecureSessionValid branCardReaderOnSecureSessionValid);

  void branCartMonitorClearSwipeClicked(
      BranCartMonitorClearSwipeClicked branCartMonitorClearSwipeClicked);

  void branEmvEventOnAccountSelectionRequired(
      BranEmvEventOnAccountSelectionRequired branEmvEventOnAccountSelectionRequired);

  /**
   * The Emv callbacks, like the other groups, have one method per event type; adding a new event
   * type means adding a method here and in every implementation.
   */
  void branEmvEventOnCardError(BranEmvEventOnCardError branEmvEventOnCardError);

  void branEmvEventOnCardRemovedDuringPayment(
      BranEmvEventOnCardRemovedDuringPayment branEmvEventOnCardRemovedDuringPayment);

  void branEmvEventOnCardholderNameReceived(
      BranEmvEventOnCardholderNameReceived branEmvEventOnCardholderNameReceived);

  void branEmvEventOnListApplications(BranEmvEventOnListApplications branEmvEventOnListApplications);

  void branEmvEventOnMagFallbackSwipeFailed(
      BranEmvEventOnMagFallbackSwipeFailed branEmvEventOnMagFallbackSwipeFailed);

  void branEmvEventOnMagFallbackSwipeSuccess(
      BranEmvEventOnMagFallbackSwipeSuccess branEmvEventOnMagFallbackSwipeSuccess);

  void branEmvEventOnSendAuthorization(BranEmvEventOnSendAuthorization branEmvEventOnSendAuthorization);

  void branEmvEventOnSigRequested(BranEmvEventOnSigRequested branEmvEventOnSigRequested);

  void branEmvEventOnSwipeForFallback(BranEmvEventOnSwipeForFallback branEmvEventOnSwipeForFallback);

  void branEmvEventOnUseChipCardDuringFallback(
      BranEmvEventOnUseChipCardDuringFallback branEmvEventOnUseChipCardDuringFallback);

  void branMagSwipeEventOnMagSwipeFailed(
      BranMagSwipeEventOnMagSwipeFailed branMagSwipeEventOnMagSwipeFailed);

  void branMagSwipeEventOnMagSwipePassthrough(
      BranMagSwipeEventOnMagSwipePassthrough branMagSwipeEventOnMagSwipePassthrough);

  void branMagSwipeEventOnMagSwipeSuccess(
      BranMagSwipeEventOnMagSwipeSuccess branMagSwipeEventOnMagSwipeSuccess);

  void branMagSwipeEventOnUseChipCard(BranMagSwipeEventOnUseChipCard branMagSwipeEventOnUseChipCard);

  void branNdefEventOnReadNdefFailure(BranNdefEventOnReadNdefFailure branNdefEventOnReadNdefFailure);

  void branNdefEventOnReadNdefSuccess(BranNdefEventOnReadNdefSuccess branNdefEventOnReadNdefSuccess);

  void branNdefEventOnWriteNdefFailure(
      BranNdefEventOnWriteNdefFailure branNdefEventOnWriteNdefFailure);

  void branNdefEventOnWriteNdefSuccess(
      BranNdefEventOnWriteNdefSuccess branNdefEventOnWriteNdefSuccess);

  void branNfcEventOnIssuerRequestedPresentCardAgain(
      BranNfcEventOnIssuerRequestedPresentCardAgain branNfcEventOnIssuerRequestedPresentCardAgain);

  void branNfcEventOnNfcActionRequired(
      BranNfcEventOnNfcActionRequired branNfcEventOnNfcActionRequired);

  /**
   * This parameter declaration and a few others wrap onto an extra line only because the type name
   * is long; the signature is the same one-argument form as the rest.
   */
  void branNfcEventOnNfcAuthorizationRequestReceived(
      BranNfcEventOnNfcAuthorizationRequestReceived
          branNfcEventOnNfcAuthorizationRequestReceived);

  void branNfcEventOnNfcCollisionDetected(
      BranNfcEventOnNfcCollisionDetected branNfcEventOnNfcCollisionDetected);

  void branNfcEventOnNfcInterfaceUnavailable(
      BranNfcEventOnNfcInterfaceUnavailable branNfcEventOnNfcInterfaceUnavailable);

  void branNfcEventOnNfcLimitExceededInsertCard(
      BranNfcEventOnNfcLimitExceededInsertCard branNfcEventOnNfcLimitExceededInsertCard);

  void branNfcEventOnNfcLimitExceededTryAnotherCard(
      BranNfcEventOnNfcLimitExceededTryAnotherCard branNfcEventOnNfcLimitExceededTryAnotherCard);

  void branNfcEventOnNfcPresentCardAgain(
      BranNfcEventOnNfcPresentCardAgain branNfcEventOnNfcPresentCardAgain);

  void branNfcEventOnNfcRequestTapCard(
      BranNfcEventOnNfcRequestTapCard branNfcEventOnNfcRequestTapCard);

  void branNfcEventOnNfcTimedOut(BranNfcEventOnNfcTimedOut branNfcEventOnNfcTimedOut);

  void branNfcEventOnNfcTryAnotherCard(
      BranNfcEventOnNfcTryAnotherCard branNfcEventOnNfcTryAnotherCard);

  void branNfcEventOnNfcUnlockDevice(
      BranNfcEventOnNfcUnlockDevice branNfcEventOnNfcUnlockDevice);

  void branPaymentCompletionEventOnPaymentApproved(
      BranPaymentCompletionEventOnPaymentApproved branPaymentCompletionEventOnPaymentApproved);

  void branPaymentCompletionEventOnPaymentDeclined(
      BranPaymentCompletionEventOnPaymentDeclined branPaymentCompletionEventOnPaymentDeclined);

  void branPaymentCompletionEventOnPaymentReversed(
      BranPaymentCompletionEventOnPaymentReversed branPaymentCompletionEventOnPaymentReversed);

  void branPaymentCompletionEventOnPaymentTerminated(
      BranPaymentCompletionEventOnPaymentTerminated
          branPaymentCompletionEventOnPaymentTerminated);

  void branPaymentCompletionEventOnPaymentTerminatedDueToSwipe(
      BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe
          branPaymentCompletionEventOnPaymentTerminatedDueToSwipe);

  /**
   * branSlideshowProgress and branSpeFirmware take single messages that belong to none of the
   * event groups above.
   */
  void branSlideshowProgress(BranSlideshowProgress branSlideshowProgress);

  void branSpeFirmware(BranSpeFirmware branSpeFirmware);

  void capturePaymentForPasscodeLock(
      CapturePaymentForPasscodeLock capturePaymentForPasscodeLock);

  void capturePaymentForSleep(CapturePaymentForSleep capturePaymentForSleep);

  void cirqueSecurityEvent(CirqueSecurityEvent cirqueSecurityEvent);

  void displayCardOnFilePostalCode(DisplayCardOnFilePostalCode displayCardOnFilePostalCode);

  void imageRequest(ImageRequest imageRequest);

  /**
   * logEvents, logFirmwareEvent, logReaderEvent, logReaderEventWithTimings and
   * logSecureTouchAnalyticsEvent each take a distinct message type, so an implementation cannot
   * treat them as one stream without handling each method.
   */
  void logEvents(LogEvents logEvents);

  void logFirmwareEvent(LogFirmwareEvent logFirmwareEvent);

  void logReaderEvent(LogReaderEvent logReaderEvent);

  void logReaderEventWithTimings(LogReaderEventWithTimings logReaderEventWithTimings);

  void logSecureTouchAnalyticsEvent(LogSecureTouchAnalyticsEvent logSecureTouchAnalyticsEvent);

  void messageReceived(MessageReceived messageReceived);

  void monitorEmulatorBranTypingStatus(
      MonitorEmulatorBranTypingStatus monitorEmulatorBranTypingStatus);

  void ohSnapLogEvent(OhSnapLogEvent ohSnapLogEvent);

  void onBranDisplayEvent(OnBranDisplayEvent onBranDisplayEvent);

  void onBuyerInformationEntered(OnBuyerInformationEntered onBuyerInformationEntered);

  void onCancelSaveCardConfirmed(OnCancelSaveCardConfirmed onCancelSaveCardConfirmed);

  void onCardLinkedRedemption(OnCardLinkedRedemption onCardLinkedRedemption);

  void onChipCardSwipedInPlaceOfGiftCard(
      OnChipCardSwipedInPlaceOfGiftCard onChipCardSwipedInPlaceOfGiftCard);

  void onCoreDump(OnCoreDump onCoreDump);

  void onFirmwareUpdateComplete(OnFirmwareUpdateComplete onFirmwareUpdateComplete);

  void onFirmwareUpdateError(OnFirmwareUpdateError onFirmwareUpdateError);

  void onFirmwareUpdateProgress(OnFirmwareUpdateProgress onFirmwareUpdateProgress);

  void onFirmwareUpdateStarted(OnFirmwareUpdateStarted onFirmwareUpdateStarted);

  void onLethalTamper(OnLethalTamper onLethalTamper);

  void onNfcError(OnNfcError onNfcError);

  /**
   * OnPaymentTerminated nests a CrPaymentStandardMessage enum that ProtoConverter maps to and from
   * the card reader's own enum by its numeric value.
   */
  void onPaymentTerminated(OnPaymentTerminated onPaymentTerminated);

  void onPinAccessibilityInstructionsDismissed(
      OnPinAccessibilityInstructionsDismissed onPinAccessibilityInstructionsDismissed);

  void onPinAccessibilityInstructionsDisplayed(
      OnPinAccessibilityInstructionsDisplayed onPinAccessibilityInstructionsDisplayed);

  void onReaderCommsEstablished(OnReaderCommsEstablished onReaderCommsEstablished);

  void onReceipt(OnReceipt onReceipt);

  void onSecureTouchCanceled(OnSecureTouchCanceled onSecureTouchCanceled);

  void onTamperData(OnTamperData onTamperData);

  void onTender(OnTender onTender);

  void onWaitingForSeller(OnWaitingForSeller onWaitingForSeller);

  void performPostTransactionAction(
      PerformPostTransactionAction performPostTransactionAction);

  /**
   * ProcessMessageFromReader carries an encoded reader proto in its process_message_from_reader
   * byte field; ProtoConverter.toReaderProto decodes it and throws a RuntimeException if the bytes
   * are invalid.
   */
  void processMessageFromReader(ProcessMessageFromReader processMessageFromReader);

  /**
   * readerConnected and onReaderCommsEstablished take different message types, so an
   * implementation gets them as two separate calls.
   */
  void readerConnected(ReaderConnected readerConnected);

  void requestBranDisplayUpdate(RequestBranDisplayUpdate requestBranDisplayUpdate);

  /**
   * Like the other callbacks, this one returns void, so an implementation reports any result by
   * some other path.
   */
  void sendSecureSessionMessageToServer(
      SendSecureSessionMessageToServer sendSecureSessionMessageToServer);

  void timberLogEvent(TimberLogEvent timberLogEvent);
}
