/*
 * Maps a CrPaymentStandardMessage to a MessageResources holding a glyph, a title and a message.
 * Related messages share one pair of strings: declines, must-insert-chip, and swipe fallback each
 * form a group. Several contactless prompts get their own text, and every other value falls to a
 * generic payment-canceled reader-error message. MessageResources holds either resource ids or
 * ready localized strings, and its getters resolve the text at display time through Res.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;

/** The glyph, title and message the app shows for a standard message that ended a payment. */
public final class StandardMessageResources {
  private StandardMessageResources() {
  }

  /**
   * A null message throws NullPointerException at the switch. Any enum value not listed gets the
   * default case.
   */
  public static MessageResources forMessage(CrPaymentStandardMessage message) {
    switch (message) {
      // The three messages here share the declined text; for example, CALL_YOUR_BANK shows the
      // same title and message as DECLINED.
      case CR_PAYMENT_STD_MSG_DECLINED:
      case CR_PAYMENT_STD_MSG_NOT_ACCEPTED:
      case CR_PAYMENT_STD_MSG_CALL_YOUR_BANK:
        return new MessageResources(GlyphTypeface.Glyph.HUD_CHIP_CARD_NOT_USABLE,
            R.string.receipt_detail_card_declined_title, R.string.emv_card_declined_msg);
      case CR_PAYMENT_STD_MSG_INSERT_CARD:
      case CR_PAYMENT_STD_MSG_PLS_INSERT_CARD:
      case CR_PAYMENT_STD_MSG_USE_CHIP_READER:
        return new MessageResources(GlyphTypeface.Glyph.CIRCLE_WARNING,
            R.string.emv_must_dip_title, R.string.emv_must_dip_msg);
      // Plain swipe and insert-or-swipe prompts share the fallback text under the swipe glyph.
      case CR_PAYMENT_STD_MSG_USE_MAG_STRIP:
      case CR_PAYMENT_STD_MSG_PLS_INSERT_OR_SWIPE_CARD:
      case CR_PAYMENT_STD_MSG_INSERT_SWIPE_OR_TRY_ANOTHER_CARD:
        return new MessageResources(GlyphTypeface.Glyph.HUD_SWIPE,
            R.string.emv_fallback_title, R.string.emv_tech_fallback_msg);
      case CR_PAYMENT_STD_MSG_PLS_PRESENT_ONE_CARD:
        return new MessageResources(GlyphTypeface.Glyph.CIRCLE_WARNING,
            R.string.contactless_one_card_title, R.string.contactless_one_card_message);
      case CR_PAYMENT_STD_MSG_PRESENT_CARD_AGAIN:
        return new MessageResources(GlyphTypeface.Glyph.CIRCLE_WARNING,
            R.string.contactless_tap_again_title, R.string.contactless_tap_again_message);
      case CR_PAYMENT_STD_MSG_UNLOCK_PHONE_TO_PAY:
        return new MessageResources(GlyphTypeface.Glyph.CIRCLE_WARNING,
            R.string.contactless_unlock_phone_to_pay_title,
            R.string.contactless_unlock_phone_and_try_again_message);
      case CR_PAYMENT_STD_MSG_SEE_PHONE_FOR_INSTRUCTIONS:
        return new MessageResources(GlyphTypeface.Glyph.CIRCLE_WARNING,
            R.string.contactless_action_required_title,
            R.string.contactless_action_required_message);
      case CR_PAYMENT_STD_MSG_TOO_MANY_TAP:
        return new MessageResources(GlyphTypeface.Glyph.CIRCLE_WARNING,
            R.string.sqrsdk2_contactless_limit_exceeded_try_again_title,
            R.string.sqrsdk2_contactless_limit_exceeded_try_again_subtitle);
      default:
        return new MessageResources(GlyphTypeface.Glyph.CIRCLE_WARNING,
            R.string.emv_payment_canceled_title, R.string.emv_reader_error_msg);
    }
  }

  /** Title and message as string resources, or as text the reader or server already localized. */
  public static final class MessageResources {
    public final GlyphTypeface.Glyph glyph;
    public final int titleId;
    public final String localizedTitle;
    public final int messageId;
    public final String localizedMessage;

    /**
     * Takes text that is already localized and sets both ids to 0. A null string here therefore
     * makes the matching getter call res.getString(0).
     */
    public MessageResources(GlyphTypeface.Glyph glyph, String localizedTitle,
        String localizedMessage) {
      this(glyph, 0, localizedTitle, 0, localizedMessage);
    }

    /**
     * Package-private, so only this package builds from resource ids. Both localized strings stay
     * null, so the getters always use the ids.
     */
    MessageResources(GlyphTypeface.Glyph glyph, int titleId, int messageId) {
      this(glyph, titleId, null, messageId, null);
    }

    private MessageResources(GlyphTypeface.Glyph glyph, int titleId, String localizedTitle,
        int messageId, String localizedMessage) {
      this.glyph = glyph;
      this.titleId = titleId;
      this.localizedTitle = localizedTitle;
      this.messageId = messageId;
      this.localizedMessage = localizedMessage;
    }

    /**
     * Prefers the localized title; only when it is null is titleId looked up through res.
     * getMessage follows the same rule for the message.
     */
    public String getTitle(Res res) {
      return localizedTitle != null ? localizedTitle : res.getString(titleId);
    }

    public String getMessage(Res res) {
      return localizedMessage != null ? localizedMessage : res.getString(messageId);
    }
  }
}
