package com.squareup.payment.tender;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import okio.ByteString;
import shadow.com.squareup.Card;

/**
 * A chip card tender while the card is read: the reader it is on, whether the card was tapped, and
 * the encrypted data the reader hands over for authorization.
 */
public class SmartCardTenderBuilder extends BaseCardTender.Builder {
  CardReaderInfo cardReaderInfo;
  boolean contactless;
  boolean startedOnReader;
  boolean fallback;
  ByteString authData;
  Card card;
  String applicationId;
  String applicationPreferredName;
  String applicationTransactionCounter;
  String primaryApplicationSequenceNumber;
  CrPaymentAccountType accountType = CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT;
  String buyerSelectedAccountName;

  SmartCardTenderBuilder(TenderFactory factory) {
    super(factory, null);
  }

  public void setCardReaderInfo(CardReaderInfo cardReaderInfo) {
    this.cardReaderInfo = cardReaderInfo;
  }

  public CardReaderInfo getCardReaderInfo() {
    return cardReaderInfo;
  }

  /** The reader was told to start the payment of this tender. */
  public void paymentStartedOnReader() {
    startedOnReader = true;
  }

  public boolean isPaymentStartedOnReader() {
    return startedOnReader;
  }

  public boolean isContactless() {
    return contactless;
  }

  public void setContactless(boolean contactless) {
    this.contactless = contactless;
  }

  /** A chip card swiped after its chip could not be read. */
  public void setFallback(boolean fallback) {
    this.fallback = fallback;
  }

  /** The reader's encrypted authorization request for this card. */
  public void setAuthData(ByteString authData) {
    this.authData = authData;
  }

  public boolean hasAuthData() {
    return authData != null && authData.size() > 0;
  }

  public void setCard(Card card) {
    this.card = card;
  }

  public void setApplication(String applicationId, String applicationPreferredName,
      String applicationTransactionCounter, String primaryApplicationSequenceNumber) {
    this.applicationId = applicationId;
    this.applicationPreferredName = applicationPreferredName;
    this.applicationTransactionCounter = applicationTransactionCounter;
    this.primaryApplicationSequenceNumber = primaryApplicationSequenceNumber;
  }

  /** The account the buyer picked on the reader, with its name as the card shows it. */
  public void setAccount(CrPaymentAccountType accountType, String buyerSelectedAccountName) {
    this.accountType = accountType;
    this.buyerSelectedAccountName = buyerSelectedAccountName;
  }

  /** Throws unless the reader has handed over the card's authorization data. */
  @Override public SmartCardTender build() {
    if (!hasAuthData()) throw new IllegalStateException("No authorization data from the reader");
    return new SmartCardTender(this);
  }
}
