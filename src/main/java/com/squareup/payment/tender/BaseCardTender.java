package com.squareup.payment.tender;

import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.protos.client.bills.PaymentInstrument;
import com.squareup.protos.client.bills.Tender;
import shadow.com.squareup.Card;

/** A tender paid by a card: it hands the card's data to the bill as a payment instrument. */
public abstract class BaseCardTender extends BaseTender {
  protected BaseCardTender(Builder builder) {
    super(builder);
  }

  public abstract PaymentInstrument getPaymentInstrument();

  public abstract Card getCard();

  public abstract CheckoutInformationEvent.TenderType getTenderTypeForLogging();

  public abstract static class Builder extends BaseTender.Builder {
    protected Builder(TenderFactory factory, String clientId) {
      super(factory, Tender.Type.CARD, clientId);
    }
  }
}
