package com.squareup.cardreader;

import com.squareup.glyph.GlyphTypeface;
import io.reactivex.Observable;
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

  /**
   * The glyph that asks for a card on the attached readers: contactless when one takes taps, the
   * chip when they only take dips. Nothing is emitted while no such reader is attached.
   */
  public Observable<GlyphTypeface.Glyph> glyphForAttachedReaders() {
    return cardReaderHub.cardReaderInfos().concatMap(infos -> {
      boolean dips = false;
      for (CardReaderInfo info : infos) {
        if (info.supportsTaps()) return Observable.just(GlyphTypeface.Glyph.CIRCLE_CONTACTLESS);
        dips |= info.supportsDips();
      }
      return dips ? Observable.just(GlyphTypeface.Glyph.CARD_CHIP) : Observable.empty();
    }).distinctUntilChanged();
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
