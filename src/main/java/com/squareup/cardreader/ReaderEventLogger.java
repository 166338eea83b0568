package com.squareup.cardreader;

/** Logs what happens on the card readers, for the reader event stream. */
public interface ReaderEventLogger {
  void logPaymentFeatureEvent(PaymentFeatureEvent paymentFeatureEvent);

  /** An event name, spelled for one reader. */
  interface CardReaderEvent {
    String getValue();

    String getValueForCardReader(CardReaderInfo cardReaderInfo);
  }

  /** A step of a payment on a reader. */
  final class PaymentFeatureEvent {
    private final CardReaderInfo cardReaderInfo;
    private final Event event;

    public PaymentFeatureEvent(CardReaderInfo cardReaderInfo, Event event) {
      this.cardReaderInfo = cardReaderInfo;
      this.event = event;
    }

    public CardReaderInfo getCardReaderInfo() {
      return cardReaderInfo;
    }

    public Event getEvent() {
      return event;
    }

    public enum Event {
      START_PAYMENT
    }
  }
}
