package com.squareup.cardreader.dipper;

import android.app.Application;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreaders.CardReaderInfoUtilKt;
import com.squareup.cardreaders.Cardreader;
import com.squareup.cardreaders.CardreaderKt;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.log.ReaderEventLogger;
import com.squareup.protos.client.bills.CardData;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.systempermissions.SystemPermission;
import com.squareup.ui.cardreader.HudToasts;
import com.squareup.ui.settings.paymentdevices.StoredCardReaders;
import com.squareup.util.Res;

import javax.inject.Inject;

/**
 * Handles toasting HUDs for reader events.
 */
public class ReaderHudManager {
  private final Application application;
  private final HudToaster hudToaster;
  private final CardReaderHub cardReaderHub;
  private final PaymentCounter paymentCounter;
  private final ReaderBatteryStatusHandler readerBatteryStatusHandler;
  private final ReaderEventLogger readerEventLogger;
  private final Features features;
  private final Res res;
  private final StoredCardReaders storedCardReaders;
  private final Cardreaders cardreaders;

  @Inject public ReaderHudManager(
      Application application,
      CardReaderHub cardReaderHub,
      HudToaster hudToaster,
      PaymentCounter paymentCounter,
      ReaderBatteryStatusHandler readerBatteryStatusHandler,
      ReaderEventLogger readerEventLogger,
      Features features,
      Res res,
      StoredCardReaders storedCardReaders,
      Cardreaders cardreaders) {
    this.application = application;
    this.hudToaster = hudToaster;
    this.cardReaderHub = cardReaderHub;
    this.paymentCounter = paymentCounter;
    this.readerBatteryStatusHandler = readerBatteryStatusHandler;
    this.readerEventLogger = readerEventLogger;
    this.features = features;
    this.res = res;
    this.storedCardReaders = storedCardReaders;
    this.cardreaders = cardreaders;
  }

  /**
   * Potentially toast a message letting the user know a legacy reader connected. Returns true if
   * it toasted a HUD, otherwise returns false.
   */
  public boolean toastLegacyReaderConnected() {
    // Shows a HUD only when magstripe-only readers are enabled and the microphone check passes;
    // otherwise returns false without toasting. A subtitle of 0 means no call-to-action line,
    // which is what countries that prefer EMV get.
    return features.isEnabled(Features.Feature.USE_MAGSTRIPE_ONLY_READERS) //
        && permissionsAllowToast()
        && hudToaster.toastShortHud(
        R.drawable.icon_audio_reader_120, R.string.hud_legacy_reader_connected,
        // Only show CTA in non-EMV countries.
        features.isEnabled(Features.Feature.COUNTRY_PREFERS_EMV) //
            ? 0 //
            : R.string.swipe_card_to_charge);
  }

  /**
   * Potentially toasts a message letting the user know a reader disconnected.
   *
   * Returns true if it toasted a HUD, otherwise returns false.
   */
  public boolean toastReaderDisconnected(CardData.ReaderType readerType) {
    int toast;
    // UNENCRYPTED, UNKNOWN, O1 and R4 also need the permission check, MCR and T2 never toast, and
    // any type not listed here throws.
    switch (readerType) {
      case UNENCRYPTED:
      case UNKNOWN:
      case O1:
      case R4:
        if (!permissionsAllowToast()) return false;
        toast = R.string.hud_legacy_reader_disconnected;
        break;
      case MCR:
      case T2:
        return false;
      case R6:
        toast = R.string.hud_chip_reader_disconnected;
        break;
      case R12:
        toast = R.string.hud_contactless_chip_reader_disconnected;
        break;
      default:
        throw new IllegalArgumentException("Cannot handle " + readerType);
    }

    // The icon comes from disconnected(), so T2 and R12 get the R12 slash icon and every other
    // type gets the audio-reader slash icon.
    return hudToaster.toastShortHud(disconnected(readerType), toast, 0);
  }

  /**
   * Attempt to toast the notification that a reader with crucial updates is updating.
   *
   * @return true if the HUD was toasted, otherwise false.
   */
  public boolean toastCrucialFirmwareUpdate(CardReaderInfo readerInfo) {
    // hud() throws IllegalStateException for any reader type other than R6, T2 or R12, so this
    // must only be called for those readers.
    String nickname = storedCardReaders.lookupNickname(readerInfo.getAddress(), readerInfo.getReaderType());
    CharSequence toastText = res.phrase(R.string.smart_reader_updating).put("reader", nickname).format();
    return hudToaster.toastShortHud(
        hud(readerInfo.getReaderType()),
        toastText,
        res.getString(R.string.please_wait));
  }

  /**
   * Toasts a "you need to reinsert to charge" HUD.
   * Returns true if it toasted a HUD, otherwise returns false.
   */
  public boolean toastReinsertChipCardToCharge() {
    return hudToaster.toastShortHud(HudToasts.MUST_REINSERT_CARD_FOR_CHARGE);
  }

  /**
   * Toasts a "you need to remove your card" HUD.
   * Returns true if it toasted a HUD, otherwise returns false.
   */
  public boolean toastRemoveChipCard() {
    return hudToaster.toastShortHud(HudToasts.MUST_REMOVE_CARD);
  }

  /**
   * Potentially toasts a HUD for each reader whose power HUD should be displayed and whose
   * battery level is considered low.
   */
  public void toastIfAnyReaderBatteryLow() {
    // blockingFirst() blocks the calling thread until the cardreaders state emits a value.
    Cardreaders.CardreadersState state = cardreaders.getCardreadersState().blockingFirst();
    for (Cardreader cardreader : state.getAllCardreaders()) {
      CardReaderId cardReaderId = cardReaderHub.findCardReader(cardreader.getIdentifier());
      // Readers that should not show a power HUD are skipped without checking their battery.
      if (!paymentCounter.shouldDisplayPowerHud(cardReaderId)) {
        continue;
      }

      // The HUD is logged and recorded as displayed only when a low-battery toast actually went
      // up, so a reader whose toast failed stays eligible next time.
      if (readerBatteryStatusHandler.toastBatteryLevelIfLow(cardreader)) {
        // We have successfully toasted a low battery HUD for this reader.
        // Correlate it with the toast by logging to the read event log for this reader.
        CardReaderInfo cardReaderInfo = cardReaderHub.getCardReader(cardReaderId).getCardReaderInfo();

        readerEventLogger.logBatteryHud(cardReaderInfo);

        // Make note that the power HUD was displayed for future reference.
        paymentCounter.powerHudDisplayed(cardReaderId);
      }
    }
  }

  /**
   * Toasts the battery status if the battery is dead.
   */
  public void toastIfBatteryDead(Cardreader cardreader) {
    if (CardreaderKt.isBatteryDead(cardreader)) {
      toastBatteryStatus(cardreader);
    }
  }

  /**
   * If no Cardreader matches this info, nothing is toasted.
   */
  public void toastIfBatteryDead(CardReaderInfo cardReaderInfo) {
    Cardreader cardreader = CardReaderInfoUtilKt.getCardreader(cardReaderInfo, cardreaders);
    if (cardreader != null) {
      toastIfBatteryDead(cardreader);
    }
  }

  /**
   * Toasts the battery level of the given reader.
   */
  public void toastBatteryStatus(Cardreader cardreader) {
    readerBatteryStatusHandler.toastBatteryLevel(cardreader);
  }

  /**
   * The toastShortHud result is ignored, so callers cannot tell whether the HUD was shown.
   */
  public void toastReaderStillConnecting(int hudTextResId) {
    hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_WARNING, hudTextResId,
        R.string.secure_session_required_for_swipe_message);
  }

  /**
   * The IGNORE_SYSTEM_PERMISSIONS feature bypasses the microphone permission check.
   */
  private boolean permissionsAllowToast() {
    return features.isEnabled(Features.Feature.IGNORE_SYSTEM_PERMISSIONS)
        || SystemPermission.MICROPHONE.hasPermission(application);
  }

  /**
   * Only R6, T2 and R12 have an icon here; every other type throws.
   */
  private static int hud(CardData.ReaderType readerType) {
    switch (readerType) {
      case R6:
        return R.drawable.icon_audio_reader_120;
      case T2:
      case R12:
        return R.drawable.icon_r12_reader_120;
      default:
        throw new IllegalStateException("Cannot create hud for: " + readerType);
    }
  }

  /**
   * Unlike hud(), this never throws: unlisted types, including UNKNOWN, fall back to the
   * audio-reader slash icon.
   */
  private static int disconnected(CardData.ReaderType readerType) {
    switch (readerType) {
      case T2:
      case R12:
        return R.drawable.icon_r12_reader_slash_120;
      default:
        return R.drawable.icon_audio_reader_slash_120;
    }
  }
}
