package com.squareup.cardreader;

import javax.inject.Inject;

/** Questions about all the connected card readers at once. */
public class CardReaderHubUtils {
  private final CardReaderHub cardReaderHub;

  @Inject public CardReaderHubUtils(CardReaderHub cardReaderHub) {
    this.cardReaderHub = cardReaderHub;
  }

  /** Whether a card sits in a reader that also takes taps. */
  public boolean isCardInsertedOnAnyContactlessReader() {
    for (CardReader cardReader : cardReaderHub.getCardReaders()) {
      CardReaderInfo info = cardReader.getCardReaderInfo();
      if (info.supportsTaps() && info.isCardPresent()) return true;
    }
    return false;
  }

  /** Whether a chip reader with a valid secure session, ready to take a payment, is connected. */
  public boolean isPaymentReadySmartReaderConnected() {
    for (CardReader cardReader : cardReaderHub.getCardReaders()) {
      CardReaderInfo info = cardReader.getCardReaderInfo();
      if (info.supportsDips() && info.hasSecureSession()) return true;
    }
    return false;
  }

  /** Whether a FeliCa (e-money) reader with a valid secure session is connected. */
  public boolean isPaymentReadyFelicaReaderConnected() {
    for (CardReader cardReader : cardReaderHub.getCardReaders()) {
      CardReaderInfo info = cardReader.getCardReaderInfo();
      if (info.supportsFelicaCards() && info.hasSecureSession()) return true;
    }
    return false;
  }

  /** What the connected readers together can do for a payment; SS is a valid secure session. */
  public enum ConnectedReaderCapabilities {
    SUPPORTS_SWIPE,
    SUPPORTS_DIP_AND_HAS_SS,
    SUPPORTS_TAP_AND_HAS_SS,
    SUPPORTS_TAP_AND_IS_IN_PAYMENT,
    SUPPORTS_EXTERNAL_TAP_AND_HAS_SS,
    SUPPORTS_ECR_TAP
  }
}
