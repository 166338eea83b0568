/*
 * Implements CardReader for one reader by routing each call to one of three collaborators.
 * Identity, power, tamper, core-dump and secure-session calls go to CardReaderInitializer.
 * Firmware asset responses go to FirmwareUpdater. Payment, refund, TMN, VAS, PIN, secure-touch and
 * NDEF calls go to PaymentProcessor. Apart from these references and the CardReaderInfo it
 * reports, the class keeps no state. reset is the one call that reaches all three collaborators.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrsTmnBrandId;
import com.squareup.cardreader.protos.ReaderProtos;
import com.squareup.protos.client.tarkin.AssetUpdateResponse;
import com.squareup.securetouch.SecureTouchApplicationEvent;

/**
 * Nothing here checks arguments, counts calls or orders them. Any rule about which call may come
 * after which is left to the collaborators.
 */
public class LocalCardReader implements CardReader {
  /**
   * All four references are final and are set once in the constructor. Methods use them without
   * null checks, so a null argument fails on the first call routed to it.
   */
  private final CardReaderInfo cardReaderInfo;
  private final CardReaderInitializer cardReaderInitializer;
  private final FirmwareUpdater firmwareUpdater;
  private final PaymentProcessor paymentProcessor;

  public LocalCardReader(CardReaderInfo cardReaderInfo,
      CardReaderInitializer cardReaderInitializer, FirmwareUpdater firmwareUpdater,
      PaymentProcessor paymentProcessor) {
    this.cardReaderInfo = cardReaderInfo;
    this.cardReaderInitializer = cardReaderInitializer;
    this.firmwareUpdater = firmwareUpdater;
    this.paymentProcessor = paymentProcessor;
  }

  /**
   * The id is read from cardReaderInfo on each call rather than kept here, so it always matches
   * what that info object reports.
   */
  @Override public CardReaderId getId() {
    return cardReaderInfo.getCardReaderId();
  }

  @Override public CardReaderInfo getCardReaderInfo() {
    return cardReaderInfo;
  }

  @Override public void initializeFeatures(int maxReaderVersion, int nextReaderVersion,
      ReaderProtos.ReaderFeatureFlags readerFeatureFlags) {
    // The version numbers and feature flags reach the initializer unchanged, with no range check
    // in this class.
    cardReaderInitializer.initializeFeatures(maxReaderVersion, nextReaderVersion,
        readerFeatureFlags);
  }

  // ========
  // CardReader Operations
  // ========

  @Override public void reset() {
    // The firmware updater is reset first, then the payment processor, then the initializer. If an
    // earlier reset throws, the later collaborators are left unreset.
    firmwareUpdater.reset();
    paymentProcessor.reset();
    cardReaderInitializer.reset();
  }

  @Override public void identify() {
    cardReaderInitializer.identify();
  }

  @Override public void forget() {
    cardReaderInitializer.forgetReader();
  }

  @Override public void requestPowerStatus() {
    cardReaderInitializer.requestPowerStatus();
  }

  @Override public void onTamperDataSent() {
    cardReaderInitializer.onTamperDataSent();
  }

  @Override public void onCoreDumpDataSent() {
    cardReaderInitializer.onCoreDumpDataSent();
  }

  @Override public void processFirmwareUpdateResponse(AssetUpdateResponse response) {
    // The method names differ, but the response is passed straight through. Apart from reset, this
    // is the only call that reaches the firmware updater.
    firmwareUpdater.processFirmwareResponse(response);
  }

  @Override public void reinitializeSecureSession() {
    cardReaderInitializer.reinitializeSecureSession();
  }

  @Override public void processSecureSessionMessageFromServer(byte[] data) {
    // The server message bytes are handed over as the same array reference, without a copy in this
    // method.
    cardReaderInitializer.processSecureSessionMessageFromServer(data);
  }

  @Override public void abortSecureSession(AbortSecureSessionReason reason) {
    cardReaderInitializer.abortSecureSession(reason);
  }

  @Override public void enableSwipePassthrough(boolean enabled) {
    cardReaderInitializer.enableSwipePassthrough(enabled);
  }

  @Override public void startPayment(long chargeAmountCents, long position) {
    // The amount is in cents as a long. position is passed along untouched, as it is for
    // getCardInfo and startVasPayment.
    paymentProcessor.startPayment(chargeAmountCents, position);
  }

  @Override public void getCardInfo(long position) {
    paymentProcessor.getCardInfo(position);
  }

  @Override public void startVasPayment(byte[] vasData, String cardToken, long chargeAmountCents,
      long position) {
    paymentProcessor.startVasPayment(vasData, cardToken, chargeAmountCents, position);
  }

  @Override
  public void startTmnPayment(CrsTmnBrandId brandId, String tmnId, long chargeAmountCents) {
    paymentProcessor.startTmnPayment(brandId, tmnId, chargeAmountCents);
  }

  @Override public void startTmnRefund(CrsTmnBrandId brandId, String tmnId, long amountCents) {
    paymentProcessor.startTmnRefund(brandId, tmnId, amountCents);
  }

  @Override
  public void startTmnCheckBalance(CrsTmnBrandId brandId, String tmnId, long amountCents) {
    paymentProcessor.startTmnCheckBalance(brandId, tmnId, amountCents);
  }

  @Override
  public void startTmnTestPayment(CrsTmnBrandId brandId, String tmnId, long amountCents) {
    paymentProcessor.startTmnTestPayment(brandId, tmnId, amountCents);
  }

  @Override public void sendTmnDataToReader(byte[] tmnData) {
    // Forwards to sendTmnBytesToReader; the rename is the only difference.
    paymentProcessor.sendTmnBytesToReader(tmnData);
  }

  @Override public void ackTmnWriteNotify() {
    paymentProcessor.ackTmnWriteNotify();
  }

  @Override public void cancelTmnRequest() {
    paymentProcessor.cancelTmnRequest();
  }

  @Override public void startTmnMiryo(byte[] tmnData, String cardToken) {
    paymentProcessor.startTmnMiryo(tmnData, cardToken);
  }

  @Override public void startVasOnly(byte[] vasData) {
    paymentProcessor.startVasOnly(vasData);
  }

  @Override public void sendPowerupHint(int powerupHint) {
    // Power-up hints go to the payment processor. powerOff, by contrast, goes to the initializer.
    paymentProcessor.sendPowerupHint(powerupHint);
  }

  @Override public void startRefund(long refundAmountCents, long token) {
    // token is a long handed through as is, with no lookup or check here.
    paymentProcessor.startRefund(refundAmountCents, token);
  }

  @Override public void cancelPayment() {
    paymentProcessor.cancelPayment();
  }

  @Override public void selectApplication(EmvApplication application) {
    paymentProcessor.selectApplication(application);
  }

  @Override public void selectAccountType(CrPaymentAccountType accountType) {
    paymentProcessor.selectAccountType(accountType);
  }

  @Override public void processARPC(byte[] arpcResponse) {
    paymentProcessor.processARPC(arpcResponse);
  }

  @Override public void onPinPadReset() {
    paymentProcessor.onPinPadReset();
  }

  @Override public void onPinDigitEntered(int digit) {
    // Digits are forwarded one at a time with no range check. Reset, bypass and submit are
    // separate calls to the same processor.
    paymentProcessor.onPinDigitEntered(digit);
  }

  @Override public void onPinBypass() {
    paymentProcessor.onPinBypass();
  }

  @Override public void submitPinBlock() {
    paymentProcessor.submitPinBlock();
  }

  @Override public void onSecureTouchApplicationEvent(SecureTouchApplicationEvent event) {
    paymentProcessor.onSecureTouchApplicationEvent(event);
  }

  @Override public void powerOff() {
    cardReaderInitializer.powerOff();
  }

  @Override public void startReadNdef(NdefApplicationType appType, byte[] input) {
    paymentProcessor.startReadNdef(appType, input);
  }

  @Override public void startWriteNdef(NdefCard ndefType, boolean isForLock) {
    paymentProcessor.startWriteNdef(ndefType, isForLock);
  }
}
