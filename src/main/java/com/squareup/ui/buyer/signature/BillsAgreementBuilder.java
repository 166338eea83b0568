/*
 * Builds the card-issuer agreement text for a card payment that needs a signature. It can build
 * the text for the device screen, either as a CharSequence or as a TextModel, or for paper as a
 * fixed string resource. Each on-device builder reads the cardholder name, brand, unmasked digits
 * and authorization code from the card and passes the formatting to AgreementBuilder. The test
 * variants take the card and auth code directly instead of reading them from a
 * RequiresCardAgreement payment. Unmasked digits always go through getUnmaskedDigits, so
 * AgreementBuilder never receives null digits.
 */
package com.squareup.ui.buyer.signature;

import com.squareup.payment.RequiresCardAgreement;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Cards;
import com.squareup.ui.ClickableTextModel;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Res;

import java.util.Locale;

import javax.inject.Inject;

import shadow.com.squareup.Card;

public class BillsAgreementBuilder {
  private final Res buyerRes;
  private final AgreementBuilder agreementBuilder;

  @Inject public BillsAgreementBuilder(Res buyerRes, AgreementBuilder agreementBuilder) {
    this.buyerRes = buyerRes;
    this.agreementBuilder = agreementBuilder;
  }

  /**
   * The formatted total is passed through unchanged; the text also uses buyerRes as its resources.
   */
  public CharSequence buildCardPaymentAgreementForDevice(RequiresCardAgreement payment,
      CharSequence formattedTotal) {
    String unmaskedDigits = getUnmaskedDigits(payment.getCard());
    return agreementBuilder.agreement(payment.getCard().getName(), payment.getCard().getBrand(),
        unmaskedDigits, payment.getAuthorizationCode(), formattedTotal, buyerRes);
  }

  /**
   * Same result as buildCardPaymentAgreementForDevice, but from an explicit card, auth code and an
   * already formatted total string.
   */
  public CharSequence agreementTest(Card card, String auth_code, String totalValue) {
    String unmaskedDigits = getUnmaskedDigits(card);
    return agreementBuilder.agreement(card.getName(), card.getBrand(), unmaskedDigits, auth_code,
        totalValue, buyerRes);
  }

  /**
   * The TextModel form takes no total; it gets a clickable model and a locale instead of the
   * resources.
   */
  public TextModel<CharSequence> buildCardPaymentTextModelAgreementForDevice(
      RequiresCardAgreement payment, ClickableTextModel clickableTextModel, Locale locale) {
    String unmaskedDigits = getUnmaskedDigits(payment.getCard());
    return agreementBuilder.textModelAgreement(payment.getCard().getName(),
        payment.getCard().getBrand(), unmaskedDigits, payment.getAuthorizationCode(),
        clickableTextModel, locale);
  }

  public TextModel<CharSequence> phraseModelAgreementTest(Card card, String authCode,
      ClickableTextModel clickableTextModel, Locale locale) {
    String unmaskedDigits = getUnmaskedDigits(card);
    return agreementBuilder.textModelAgreement(card.getName(), card.getBrand(), unmaskedDigits,
        authCode, clickableTextModel, locale);
  }

  /**
   * Reads no payment data, so every call returns the same resource string.
   */
  public String buildCardPaymentAgreementForPrinting() {
    return buyerRes.getString(R.string.paper_signature_card_issuer_agreement);
  }

  /**
   * Card owner name formatted through Cards with the buyer resources, for display next to the
   * agreement.
   */
  public String getCardholderName(RequiresCardAgreement payment) {
    return Cards.formattedCardOwnerName(buyerRes, payment.getCard().getName());
  }

  /**
   * Substitutes "####" when the card has no unmasked digits, so the agreement still renders.
   */
  private static String getUnmaskedDigits(Card card) {
    String unmaskedDigits = card.getUnmaskedDigits();
    return unmaskedDigits == null ? "####" : unmaskedDigits;
  }

}
