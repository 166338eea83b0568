/*
 * Forwards calls to a LocalCardReader, passing arguments through and returning its results, so
 * this wrapper keeps no reader state of its own. The X2SystemFeatureLegacy is used only by
 * setDocked. That is the one method not on the CardReader interface, so callers need the concrete
 * X2CardReader type to reach it. Operations this reader does not serve throw
 * UnsupportedOperationException at once, before the local reader is called, so a caller gets an
 * exception rather than a silent no-op.
 */
package com.squareup.cardreader.squid.x2;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.EmvApplication;
import com.squareup.cardreader.LocalCardReader;
import com.squareup.cardreader.NdefApplicationType;
import com.squareup.cardreader.NdefCard;
import com.squareup.cardreader.X2SystemFeatureLegacy;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrsTmnBrandId;
import com.squareup.cardreader.protos.ReaderProtos;
import com.squareup.protos.client.tarkin.AssetUpdateResponse;
import com.squareup.securetouch.SecureTouchApplicationEvent;

/**
 * CardReader for the X2 which defers to {@link LocalCardReader} and additionally reports
 * whether the device is docked via {@link #setDocked(boolean)}. TMN operations and
 * {@link #powerOff()} are not supported.
 */
public class X2CardReader implements CardReader {
  /**
   * Target of all supported calls; it is fixed at construction, so the wrapper never switches to a
   * different reader.
   */
  private final LocalCardReader localCardReader;
  /**
   * Only setDocked reads this; no CardReader method touches it.
   */
  private final X2SystemFeatureLegacy x2SystemFeature;

  /**
   * Neither argument is checked for null. A null localCardReader would surface as a
   * NullPointerException on the first forwarded call, and a null feature on the first setDocked.
   */
  public X2CardReader(
      LocalCardReader localCardReader,
      X2SystemFeatureLegacy x2SystemFeature) {
    this.localCardReader = localCardReader;
    this.x2SystemFeature = x2SystemFeature;
  }

  /**
   * Dock state goes to the system feature rather than to the local reader, so this class never
   * tells LocalCardReader about docking.
   */
  public void setDocked(boolean isDocked) {
    x2SystemFeature.setDocked(isDocked);
  }

  @Override
  public CardReaderId getId() {
    return localCardReader.getId();
  }

  @Override
  public CardReaderInfo getCardReaderInfo() {
    return localCardReader.getCardReaderInfo();
  }

  @Override
  public void initializeFeatures(
      int observedSystemFeatures, int paymentAccountSelectionFeatures,
      ReaderProtos.ReaderFeatureFlags readerFeatureFlags) {
    // The three feature values pass through untouched; no masking, validation or defaulting
    // happens here.
    localCardReader.initializeFeatures(observedSystemFeatures, paymentAccountSelectionFeatures,
        readerFeatureFlags);
  }

  @Override
  public void reset() {
    localCardReader.reset();
  }

  @Override
  public void identify() {
    localCardReader.identify();
  }

  @Override
  public void forget() {
    localCardReader.forget();
  }

  @Override
  public void requestPowerStatus() {
    localCardReader.requestPowerStatus();
  }

  @Override
  public void onTamperDataSent() {
    localCardReader.onTamperDataSent();
  }

  @Override
  public void onCoreDumpDataSent() {
    localCardReader.onCoreDumpDataSent();
  }

  @Override
  public void processFirmwareUpdateResponse(AssetUpdateResponse assetUpdateResponse) {
    localCardReader.processFirmwareUpdateResponse(assetUpdateResponse);
  }

  @Override
  public void reinitializeSecureSession() {
    // Starting a new secure session is left entirely to the local reader, including any rule about
    // when it may be called.
    localCardReader.reinitializeSecureSession();
  }

  @Override
  public void processSecureSessionMessageFromServer(byte[] message) {
    // The same array reference is handed on, so later changes to it by the caller would be visible
    // to the local reader.
    localCardReader.processSecureSessionMessageFromServer(message);
  }

  @Override
  public void abortSecureSession(CardReader.AbortSecureSessionReason reason) {
    localCardReader.abortSecureSession(reason);
  }

  @Override
  public void enableSwipePassthrough(boolean enabled) {
    localCardReader.enableSwipePassthrough(enabled);
  }

  @Override
  public void startPayment(long amount, long tipAmount) {
    // Amounts are not range-checked here, so zero or negative values reach the local reader
    // unchanged.
    localCardReader.startPayment(amount, tipAmount);
  }

  @Override
  public void getCardInfo(long amount) {
    localCardReader.getCardInfo(amount);
  }

  @Override
  public void startVasPayment(byte[] terminalId, String vasProfile, long transactionLimit,
      long amount) {
    // All four VAS arguments are forwarded in their original order, with no check on the terminal
    // id length or the profile string.
    localCardReader.startVasPayment(terminalId, vasProfile, transactionLimit, amount);
  }

  @Override
  public void startTmnPayment(CrsTmnBrandId brandId, String terminalId, long amount) {
    // Like the other TMN entry points that follow, this throws before anything else runs, so no
    // TMN request reaches the local reader through this wrapper and the arguments are ignored.
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public void startTmnRefund(CrsTmnBrandId brandId, String terminalId, long amount) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public void startTmnCheckBalance(CrsTmnBrandId brandId, String terminalId, long amount) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public void startTmnTestPayment(CrsTmnBrandId brandId, String terminalId, long amount) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public void sendTmnDataToReader(byte[] messageFromServer) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public void ackTmnWriteNotify() {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public void cancelTmnRequest() {
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * The data and device id are ignored; the same unsupported path as the other TMN methods.
   */
  @Override public void startTmnMiryo(byte[] data, String deviceId) {
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public void startVasOnly(byte[] terminalId) {
    localCardReader.startVasOnly(terminalId);
  }

  @Override
  public void sendPowerupHint(int dataHint) {
    localCardReader.sendPowerupHint(dataHint);
  }

  @Override public void startRefund(long amount, long tipAmount) {
    localCardReader.startRefund(amount, tipAmount);
  }

  @Override
  public void cancelPayment() {
    localCardReader.cancelPayment();
  }

  @Override
  public void selectApplication(EmvApplication selectedApplication) {
    localCardReader.selectApplication(selectedApplication);
  }

  @Override
  public void selectAccountType(CrPaymentAccountType selectedAccountType) {
    localCardReader.selectAccountType(selectedAccountType);
  }

  @Override
  public void powerOff() {
    // Unlike the TMN methods, this message names the operation, which lets the two kinds of
    // unsupported call be told apart in logs.
    throw new UnsupportedOperationException("powerOff not supported.");
  }

  @Override
  public void startReadNdef(NdefApplicationType ndefApplicationType, byte[] ndefCommand) {
    localCardReader.startReadNdef(ndefApplicationType, ndefCommand);
  }

  @Override
  public void startWriteNdef(NdefCard ndefCard, boolean removeFile) {
    localCardReader.startWriteNdef(ndefCard, removeFile);
  }

  @Override
  public void processARPC(byte[] arpc) {
    // The ARPC bytes are forwarded as the same array, without length or content checks.
    localCardReader.processARPC(arpc);
  }

  @Override
  public void onPinPadReset() {
    localCardReader.onPinPadReset();
  }

  @Override
  public void onPinDigitEntered(int digit) {
    // Digits are forwarded as plain ints with no 0–9 range check in this class.
    localCardReader.onPinDigitEntered(digit);
  }

  @Override
  public void onPinBypass() {
    localCardReader.onPinBypass();
  }

  @Override
  public void submitPinBlock() {
    localCardReader.submitPinBlock();
  }

  @Override
  public void onSecureTouchApplicationEvent(SecureTouchApplicationEvent secureTouchApplicationEvent) {
    // Secure-touch events also go straight to the local reader, with no filtering by event type.
    localCardReader.onSecureTouchApplicationEvent(secureTouchApplicationEvent);
  }
}
