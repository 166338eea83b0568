package com.squareup.giftcard;

import com.squareup.Pan;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Strings;
import com.squareup.widgets.warning.Warning;
import com.squareup.widgets.warning.WarningIds;

import java.util.List;

import javax.inject.Inject;

import shadow.com.squareup.Card;

/**
 * Uses the accepted gift card bins and gift card names from AccountStatusSettings to decide
 * whether cards are gift cards.
 */
public class GiftCards {
  private final AccountStatusSettings settings;
  private final Features features;

  @Inject public GiftCards(AccountStatusSettings settings, Features features) {
    this.settings = settings;
    this.features = features;
  }

  /**
   * Decides whether a card is probably a gift card, based on bin, name, brand, or usage status.
   *
   * @param card the card in question.
   */
  public boolean isPossiblyGiftCard(Card card) {
    // Ineligible merchants never get a gift card match, even for third-party cards.
    if (!settings.getGiftCardSettings().canUseGiftCards()) {
      // This merchant is not eligible for gift cards, so don't waste time.
      return false;
    }

    Card.Brand brand = card.getBrand();
    // Cards with a recognized non-gift brand are rejected before any PAN or name check.
    if (brand != Card.Brand.UNKNOWN && brand != Card.Brand.SQUARE_GIFT_CARD_V2) {
      return false;
    }

    // When third-party gift cards are accepted, any non-empty PAN counts, with no BIN or name
    // check.
    if (isValidThirdPartyGiftCardPan(card.getPan())) {
      return true;
    }

    Pan pan = card.getPan();
    // Only PANs longer than four characters are BIN-checked. A null or short PAN, such as a partly
    // entered one, still goes on to the name check.
    if (pan != null && pan.length() > 4 && !matchesBin(pan)) {
      // This will never be a gift card, don't waste time.
      return false;
    }

    String name = card.getName();
    // A blank card name or an empty configured list skips the name check. Otherwise the name must
    // equal one entry, ignoring case.
    if (!Strings.isBlank(name)) {
      List<String> settingsNames = settings.getGiftCardSettings().getGiftCardNames();
      if (settingsNames.size() > 0) {
        boolean nameMatches = false;
        for (String giftCardName : settingsNames) {
          if (name.equalsIgnoreCase(giftCardName)) {
            nameMatches = true;
          }
        }
        if (!nameMatches) {
          return false;
        }
      }
    }

    // The card could be a gift card.
    return true;
  }

  /**
   * Decides whether a PAN is <em>definitely</em> a Square gift card.
   *
   * @param pan the PAN in question.
   */
  public boolean isSquareGiftCard(Pan pan) {
    // A null PAN short-circuits here, before length, Luhn or BIN are checked.
    return pan != null
        && Card.Brand.SQUARE_GIFT_CARD_V2.isValidNumberLength(pan.length())
        && Card.Brand.SQUARE_GIFT_CARD_V2.validateLuhnIfRequired(pan)
        && matchesBin(pan);
  }

  /**
   * Decides if a gift card is a valid third party gift card based on its PAN value and the
   * third party gift card setting.
   *
   * @param pan The card number on the gift card
   */
  public boolean isValidThirdPartyGiftCardPan(Pan pan) {
    return settings.getGiftCardSettings().canAcceptThirdPartyGiftCards()
        && !Strings.isEmpty(pan);
  }

  public Warning getCardTypeWarning(Card card, boolean isGiftCardExpected) {
    boolean possiblyGiftCard = isPossiblyGiftCard(card);
    if (isGiftCardExpected && !possiblyGiftCard) {
      return
          new WarningIds(R.string.cnp_invalid_gift_card_title, R.string.cnp_invalid_gift_card_message);
    } else if (!isGiftCardExpected && possiblyGiftCard) {
      return new WarningIds(R.string.cnp_invalid_credit_card_title,
          R.string.cnp_invalid_credit_card_message);
    } else {
      // Null means the card kind matches what was expected.
      return null;
    }
  }

  public boolean isThirdPartyGiftCardFeatureEnabled() {
    // Both the feature flag and the account setting must be on.
    return features.isEnabled(Features.Feature.GIFT_CARDS_THIRD_PARTY_REFACTOR)
        && settings.getGiftCardSettings().canAcceptThirdPartyGiftCards();
  }

  /**
   * This is a prefix test. For example, BIN "12" matches PAN "1234…". A BIN longer than the PAN is
   * skipped, and an empty BIN never matches.
   */
  private boolean matchesBin(Pan pan) {
    for (String giftCardBin : settings.getGiftCardSettings().getGiftCardBins()) {
      if (giftCardBin.length() > pan.length()) {
        continue;
      }
      char[] chars = giftCardBin.toCharArray();
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (c != pan.charAt(i)) {
          break;
        }
        // Reached only after every BIN character has matched.
        if (i == giftCardBin.length() - 1) {
          return true;
        }
      }
    }
    return false;
  }
}
