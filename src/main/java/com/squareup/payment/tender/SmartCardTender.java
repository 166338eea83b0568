/*
 * Turns what a chip card reader reported into a card tender for the bill. Most fields are copied
 * once from SmartCardTenderBuilder and never change. Three fields are mutable: the verification
 * method, whether a signature is needed, and the capture args. onReaderPaymentComplete sets all
 * three together when the reader finishes. Until that call, getMethod sends a null verification
 * method and askForSignature returns true. The static helpers verificationMethodFor and
 * requiresSignature turn the reader's verification result into the bill's terms, and their results
 * fit the first two arguments of onReaderPaymentComplete.
 */
package com.squareup.payment.tender;

import com.squareup.card.CardBrands;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.lcr.CrCardholderVerificationPerformed;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.PaymentInstrument;
import com.squareup.protos.client.bills.Tender;
import okio.ByteString;
import shadow.com.squareup.Card;

/** A chip card, dipped or tapped on a reader, authorized with the reader's encrypted data. */
public class SmartCardTender extends BaseCardTender {
  private final CardReaderInfo cardReaderInfo;
  private final boolean contactless;
  private final boolean fallback;
  private final ByteString authData;
  private final Card card;
  private final String applicationId;
  private final String applicationPreferredName;
  private final String applicationTransactionCounter;
  private final String primaryApplicationSequenceNumber;
  private final CrPaymentAccountType accountType;
  private final String buyerSelectedAccountName;
  private CardTender.Emv.CardholderVerificationMethod cardholderVerificationMethodUsed;
  /**
   * Null until onReaderPaymentComplete passes a value; hasCaptureArgs reports exactly this.
   */
  private ByteString captureArgs;
  /** Whether the card asked for the buyer's signature; until the reader finishes, it may. */
  private boolean signatureRequired = true;

  /**
   * SmartCardTenderBuilder.build calls this only when authData is non-null and non-empty.
   */
  SmartCardTender(SmartCardTenderBuilder builder) {
    super(builder);
    cardReaderInfo = builder.cardReaderInfo;
    contactless = builder.contactless;
    fallback = builder.fallback;
    authData = builder.authData;
    card = builder.card;
    applicationId = builder.applicationId;
    applicationPreferredName = builder.applicationPreferredName;
    applicationTransactionCounter = builder.applicationTransactionCounter;
    primaryApplicationSequenceNumber = builder.primaryApplicationSequenceNumber;
    accountType = builder.accountType;
    buyerSelectedAccountName = builder.buyerSelectedAccountName;
  }

  /** The reader's account type for a tender's, the default when it has none. */
  public static CrPaymentAccountType cardreaderAccountTypeOrDefault(
      CrPaymentAccountType accountType) {
    // The builder starts at the default, so a null here comes only from setAccount(null, ...).
    return accountType == null ? CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT : accountType;
  }

  @Override public Tender.Method getMethod() {
    // Fallback wins over contactless, so a fallback tender is SWIPED even if contactless was set.
    // Otherwise a tap gives CONTACTLESS and a dip gives EMV.
    CardTender.Card.EntryMethod entryMethod = fallback ? CardTender.Card.EntryMethod.SWIPED
        : contactless ? CardTender.Card.EntryMethod.CONTACTLESS : CardTender.Card.EntryMethod.EMV;
    CardTender.Card.Builder cardProto = new CardTender.Card.Builder().entry_method(entryMethod);
    // With no card, brand and pan_suffix stay unset and only the entry method is sent.
    if (card != null) {
      cardProto.brand(CardBrands.toBillsBrand(card.getBrand())).pan_suffix(card.getUnmaskedDigits());
    }
    // A fallback swipe has no EMV block, so emv is null. Until onReaderPaymentComplete runs, the
    // verification method inside it is null.
    CardTender.Emv emv = fallback ? null : new CardTender.Emv.Builder()
        .read_only_chip_card_application_id(applicationId)
        .read_only_application_preferred_name(applicationPreferredName)
        .cardholder_verification_method_used(cardholderVerificationMethodUsed)
        .build();
    return new Tender.Method.Builder()
        .card_tender(new CardTender.Builder().card(cardProto.build()).emv(emv).build())
        .build();
  }

  /** The reader's encrypted data, under the reader's own kind. */
  @Override public PaymentInstrument getPaymentInstrument() {
    // Without reader info the type is UNKNOWN, which the switch sends to the default R12 branch.
    CardData.ReaderType readerType = cardReaderInfo == null ? CardData.ReaderType.UNKNOWN
        : cardReaderInfo.getReaderType();
    CardData.Builder data = new CardData.Builder().reader_type(readerType);
    // Every branch carries the same authData in its own reader's slot. A10Card takes only the
    // data; the other card types take a leading null, then the data.
    switch (readerType) {
      case R6: data.r6_card(new CardData.R6Card(null, authData)); break;
      case A10: data.a10_card(new CardData.A10Card(authData)); break;
      case X2: data.x2_card(new CardData.X2Card(null, authData)); break;
      case T2: data.t2_card(new CardData.T2Card(null, authData)); break;
      // Any reader type not listed above, UNKNOWN included, is sent as an R12 card.
      default: data.r12_card(new CardData.R12Card(null, authData)); break;
    }
    return new PaymentInstrument.Builder().card_data(data.build()).build();
  }

  @Override public Card getCard() {
    return card;
  }

  @Override public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
    return CheckoutInformationEvent.TenderType.CARD;
  }

  /** Verified by PIN or on the buyer's device, the buyer need not sign. */
  @Override public boolean askForSignature() {
    // Stays true until onReaderPaymentComplete passes false.
    return signatureRequired;
  }

  public boolean isContactless() {
    return contactless;
  }

  public boolean isFallback() {
    return fallback;
  }

  public String getCardholderName() {
    // Null when no card was read, as well as when the card has no name.
    return card == null ? null : card.getName();
  }

  public String getApplicationId() {
    return applicationId;
  }

  public String getApplicationPreferredName() {
    return applicationPreferredName;
  }

  public String getApplicationTransactionCounter() {
    return applicationTransactionCounter;
  }

  public String getPrimaryApplicationSequenceNumber() {
    return primaryApplicationSequenceNumber;
  }

  public CrPaymentAccountType getAccountType() {
    return accountType;
  }

  public String getBuyerSelectedAccountName() {
    return buyerSelectedAccountName;
  }

  public CardTender.Emv.CardholderVerificationMethod getCardholderVerificationMethodUsed() {
    return cardholderVerificationMethodUsed;
  }

  /**
   * The reader finished the payment with the server's answer: how the buyer was verified, and the
   * reader's final data that capturing the tender needs.
   */
  public void onReaderPaymentComplete(CardTender.Emv.CardholderVerificationMethod method,
      boolean signatureRequired, ByteString captureArgs) {
    // Each call replaces all three values. A second call overwrites the first, and it can set
    // captureArgs back to null.
    this.cardholderVerificationMethodUsed = method;
    this.signatureRequired = signatureRequired;
    this.captureArgs = captureArgs;
  }

  /** How the card says it verified the buyer, as the bill records it; null for no PIN or device. */
  public static CardTender.Emv.CardholderVerificationMethod verificationMethodFor(
      CrCardholderVerificationPerformed performed) {
    // A null result gets no bill method, the same as the unlisted values in the default branch.
    if (performed == null) return null;
    switch (performed) {
      case CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_PLAINTEXT_PIN:
      case CR_CARDHOLDER_VERIFICATION_PERFORMED_ONLINE_ENCIPHERED_PIN:
      case CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_ENCIPHERED_PIN:
        return CardTender.Emv.CardholderVerificationMethod.PIN;
      case CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_PLAINTEXT_PIN_AND_SIGNATURE:
      case CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_ENCIPHERED_PIN_AND_SIGNATURE:
        return CardTender.Emv.CardholderVerificationMethod.PIN_AND_SIGNATURE;
      case CR_CARDHOLDER_VERIFICATION_PERFORMED_ON_DEVICE:
        return CardTender.Emv.CardholderVerificationMethod.ON_DEVICE;
      // Every other value, NONE included, has no bill method.
      default:
        return null;
    }
  }

  /** The buyer signs unless the card verified them otherwise or asked for no verification. */
  public static boolean requiresSignature(CrCardholderVerificationPerformed performed) {
    CardTender.Emv.CardholderVerificationMethod method = verificationMethodFor(performed);
    // Traced: PIN gives false, PIN_AND_SIGNATURE gives true, and ON_DEVICE gives false. NONE maps
    // to null but is excluded, so it gives false. Any other value that maps to null gives true,
    // and so does a null argument, because null is not NONE.
    return method == CardTender.Emv.CardholderVerificationMethod.PIN_AND_SIGNATURE
        || (method == null
        && performed != CrCardholderVerificationPerformed.CR_CARDHOLDER_VERIFICATION_PERFORMED_NONE);
  }

  public boolean hasCaptureArgs() {
    return captureArgs != null;
  }
}
