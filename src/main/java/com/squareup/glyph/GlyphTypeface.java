package com.squareup.glyph;

import android.content.Context;
import android.graphics.Typeface;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import com.squareup.sdk.reader.api.R;
import shadow.com.squareup.Card;

/**
 * The glyphs the screens draw: each is a character of the glyph font (the market font resource),
 * or, where the font has no fitting character, one of the drawables in the resources. Each glyph
 * has the size it is drawn at.
 */
public final class GlyphTypeface {
  private static Typeface typeface;

  private GlyphTypeface() {
  }

  /** The font the glyph characters are drawn in, loaded once. */
  public static synchronized Typeface getTypeface(Context context) {
    if (typeface == null) {
      Context app = context.getApplicationContext() != null ? context.getApplicationContext()
          : context;
      Typeface font = ResourcesCompat.getFont(app, R.font.sqmarket);
      typeface = font != null ? font : Typeface.DEFAULT;
    }
    return typeface;
  }

  public enum Glyph {
    X('\u2715', 24),
    BACK_ARROW('\u2190', 24),
    BURGER_SETTINGS('\u2630', 24),
    X2_INFO('\u2139', 24),
    WARNING_SMALL('\u26A0', 16),
    OTHER_TENDER('\u25AD', 24),
    SAVE_CARD('\u2295', 24),

    CIRCLE_CHECK('\u2713', 64, true),
    CIRCLE_WARNING('!', 64, true),
    CIRCLE_SWIPE_ERROR('\u2715', 64, true),
    CIRCLE_CONTACTLESS(R.drawable.nfc_icon, 64),
    CIRCLE_LIBRARY('\u25A6', 64, true),

    HUD_SWIPE(R.drawable.card_swipe_icon, 96),
    HUD_REWARDS('\u2605', 96),
    HUD_CHIP_CARD_NOT_USABLE(R.drawable.payment_card_chip_24, 96),

    CASH('\u00A4', 24),
    CASH_DOLLAR('$', 24),
    CASH_EURO('\u20AC', 24),
    CASH_POUND('\u00A3', 24),
    CASH_YEN('\u00A5', 24),

    CARD_VISA(R.drawable.payment_card_visa_24, 24),
    CARD_MASTER_CARD(R.drawable.payment_card_mastercard_24, 24),
    CARD_AMERICAN_EXPRESS(R.drawable.payment_card_amex_24, 24),
    CARD_DISCOVER(R.drawable.payment_card_discover_24, 24),
    CARD_DINERS_CLUB(R.drawable.payment_card_diners_club_24, 24),
    CARD_JCB(R.drawable.payment_card_jcb_24, 24),
    CARD_UNION_PAY(R.drawable.payment_card_union_pay_24, 24),
    CARD_INTERAC(R.drawable.payment_card_interac_24, 24),
    CARD_GIFT_CARD(R.drawable.payment_card_gift_card_24, 24),
    CARD_CHIP(R.drawable.payment_card_chip_24, 24);

    /** The font character drawn, or 0 for a glyph drawn from {@link #drawableRes}. */
    public final char character;
    /** The drawable drawn, or 0 for a glyph drawn as {@link #character}. */
    @DrawableRes public final int drawableRes;
    /** The size the glyph is drawn at, in dp, in both directions. */
    public final int sizeDp;
    /** Whether the character is drawn inside a ring. */
    public final boolean circled;

    Glyph(char character, int sizeDp) {
      this(character, sizeDp, false);
    }

    Glyph(char character, int sizeDp, boolean circled) {
      this.character = character;
      this.drawableRes = 0;
      this.sizeDp = sizeDp;
      this.circled = circled;
    }

    Glyph(@DrawableRes int drawableRes, int sizeDp) {
      this.character = 0;
      this.drawableRes = drawableRes;
      this.sizeDp = sizeDp;
      this.circled = false;
    }

    /** The glyph of the card shown while its holder enters a PIN. */
    public static Glyph pinCard(Card.Brand brand) {
      switch (brand) {
        case VISA:
          return CARD_VISA;
        case MASTER_CARD:
          return CARD_MASTER_CARD;
        case AMERICAN_EXPRESS:
          return CARD_AMERICAN_EXPRESS;
        case DISCOVER:
          return CARD_DISCOVER;
        case DISCOVER_DINERS:
          return CARD_DINERS_CLUB;
        case JCB:
          return CARD_JCB;
        case UNION_PAY:
          return CARD_UNION_PAY;
        case INTERAC:
          return CARD_INTERAC;
        case SQUARE_GIFT_CARD_V2:
          return CARD_GIFT_CARD;
        default:
          return CARD_CHIP;
      }
    }
  }
}
