/*
 * Static helpers that turn card data into display text. Brand lookups use a map filled once at
 * class load from Card.Brand.values(), and masked numbers are built from bullet templates.
 * Brand-plus-digits labels flow from the Card and Brand overloads into two int-resource-id methods
 * that fill the saved_card phrase. Printed cardholder names are parsed into CardOwnerName, whose
 * two format methods produce either a String through Res or an unresolved TextModel for a Locale.
 */
package com.squareup.text;

import com.squareup.logging.RemoteLog;
import com.squareup.phrase.Phrase;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.model.resources.FixedText;
import com.squareup.ui.model.resources.PhraseModel;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.LocaleTextModel;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import shadow.com.squareup.Card;

public final class Cards {
  /**
   * Keyed by each brand's JSON form; if two brands shared one, the later one in values() order
   * would win the put.
   */
  private static final Map<String, Card.Brand> jsonStringToBrand = new HashMap<>();

  static {
    for (Card.Brand brand : Card.Brand.values()) {
      jsonStringToBrand.put(brand.getJsonRepresentation(), brand);
    }
  }

  private Cards() {
  }

  public static Card.Brand brandFromJson(String jsonRepresentation) {
    Card.Brand brand = jsonStringToBrand.get(jsonRepresentation);
    // Unrecognized strings resolve to UNKNOWN, so callers never get null.
    return brand == null ? Card.Brand.UNKNOWN : brand;
  }

  public static String formattedMask(Card.Brand brand, String unmaskedDigits) {
    StringBuilder sentinels = new StringBuilder();
    // The AMERICAN_EXPRESS template is 15 bullets in groups of 4, 6 and 5; every other brand gets
    // 16 bullets in four groups of 4, with spaces between groups.
    switch (brand) {
      case AMERICAN_EXPRESS:
        sentinels.append("\u2022\u2022\u2022\u2022 ")
            .append("\u2022\u2022\u2022\u2022\u2022\u2022 ")
            .append("\u2022\u2022\u2022\u2022\u2022");
        break;
      default:
        sentinels.append("\u2022\u2022\u2022\u2022 ")
            .append("\u2022\u2022\u2022\u2022 ")
            .append("\u2022\u2022\u2022\u2022 ")
            .append("\u2022\u2022\u2022\u2022");
        break;
    }
    if (unmaskedDigits != null) {
      // Replaces characters at the end of the template with the last min(supplied length,
      // brand.unmaskedDigits()) digits, e.g. "1234" with a limit of 4 on the default template
      // gives three bullet groups followed by 1234. Because counting starts at the end, a length
      // above the last group's size would also overwrite the space before that group. Null digits
      // leave all bullets, and an empty string replaces nothing.
      int unmaskedLength = Math.min(unmaskedDigits.length(), brand.unmaskedDigits());
      String digitsToReplace = unmaskedDigits.substring(unmaskedDigits.length() - unmaskedLength);
      sentinels.replace(sentinels.length() - unmaskedLength, sentinels.length(), digitsToReplace);
    }
    return sentinels.toString();
  }

  public static String formattedBrandAndUnmaskedDigits(Res res, Card card) {
    // The Card and Brand overloads resolve the brand's short-name resource through
    // CardBrandResources and forward to the int-id versions below.
    return formattedBrandAndUnmaskedDigits(res,
        CardBrandResources.forBrand(card.getBrand()).shortBrandNameId,
        card.getUnmaskedDigits());
  }

  public static String formattedBrandAndUnmaskedDigits(android.content.res.Resources res,
      Card card) {
    return formattedBrandAndUnmaskedDigits(res,
        CardBrandResources.forBrand(card.getBrand()).shortBrandNameId,
        card.getUnmaskedDigits());
  }

  public static String formattedBrandAndUnmaskedDigits(Res res, Card.Brand brand,
      String unmaskedDigits) {
    return formattedBrandAndUnmaskedDigits(res, CardBrandResources.forBrand(brand).shortBrandNameId,
        unmaskedDigits);
  }

  public static String formattedBrandAndUnmaskedDigits(android.content.res.Resources res,
      Card.Brand brand, String unmaskedDigits) {
    return formattedBrandAndUnmaskedDigits(res, CardBrandResources.forBrand(brand).shortBrandNameId,
        unmaskedDigits);
  }

  public static String formattedGiftCard(Res res, String unmaskedDigits, boolean isReaderSdk) {
    // Gift cards use a fixed name resource instead of a brand: electronic_gift_card for Reader SDK
    // callers and gift_card otherwise.
    return formattedBrandAndUnmaskedDigits(res,
        isReaderSdk ? R.string.electronic_gift_card : R.string.gift_card, unmaskedDigits);
  }

  public static String formattedBrandAndUnmaskedDigits(android.content.res.Resources res,
      int brandNameId, String unmaskedDigits) {
    // If there are no unmasked digits then use #### instead.
    String last4 = Strings.isBlank(unmaskedDigits) ? "####" : unmaskedDigits;

    // Non-blank digits are inserted as given, not trimmed to four, into the card_brand and
    // unmasked_digits placeholders of saved_card.
    return Phrase.from(res, R.string.saved_card)
        .put("card_brand", res.getString(brandNameId))
        .put("unmasked_digits", last4)
        .format().toString();
  }

  public static String formattedBrandAndUnmaskedDigits(Res res, int brandNameId,
      String unmaskedDigits) {
    // If there are no unmasked digits then use #### instead.
    String last4 = Strings.isBlank(unmaskedDigits) ? "####" : unmaskedDigits;

    // Gives the same result as the Resources overload, built through Res.phrase instead of
    // Phrase.from.
    return res.phrase(R.string.saved_card)
        .put("card_brand", res.getString(brandNameId))
        .put("unmasked_digits", last4)
        .format()
        .toString();
  }

  /**
   * Card Name Structure:
   * <p>
   *    "LastName/First.Title" => "Title First LastName"
   *    "First" => "First"
   * <p>
   * If anything fails to parse, return empty.
   */
  public static String formattedCardOwnerName(Res res, String fullPrintedCardName) {
    CardOwnerName parsed;
    // Any exception from parsing is logged with the name passed through Strings.redactAlpha, and
    // the caller gets an empty string instead of the exception.
    try {
      parsed = parseCardOwnerName(fullPrintedCardName);
    } catch (Exception e) {
      RemoteLog.w(e, "Error parsing card name like " + Strings.redactAlpha(fullPrintedCardName));
      return "";
    }

    // Null means the input was blank; it also yields an empty string.
    if (parsed != null) {
      return parsed.format(res);
    } else {
      return "";
    }
  }

  public static TextModel<CharSequence> formattedCardOwnerName(Locale locale,
      String fullPrintedCardName) {
    CardOwnerName parsed;
    try {
      parsed = parseCardOwnerName(fullPrintedCardName);
    } catch (Exception e) {
      RemoteLog.w(e, "Error parsing card name like " + Strings.redactAlpha(fullPrintedCardName));
      // Unlike the Res overload, failures and blank input return null here, so callers must check
      // for null.
      return null;
    }

    if (parsed != null) {
      return parsed.format(locale);
    } else {
      return null;
    }
  }

  public static String formattedCardOwnerName(Res res, String firstName, String lastName) {
    // Skips parsing; the title is null, and both names go through the same constructor
    // normalization.
    return new CardOwnerName(null, firstName, lastName).format(res);
  }

  public static final String CARD_TITLE_SEPARATOR = ".";
  public static final String CARD_NAME_SEPARATOR = "/";

  /**
   * Example: "SMITH/JOHN.MR" gives last name "SMITH" and remainder "JOHN.MR", then first name
   * "JOHN" and title "MR", each trimmed and passed through Strings.forceTitleCase. Input with
   * neither '/' nor '.' becomes only a first name, and blank input returns null.
   */
  public static CardOwnerName parseCardOwnerName(String fullPrintedCardName) {
    if (Strings.isBlank(fullPrintedCardName)) {
      return null;
    }

    String title = "";
    String firstName = "";
    String lastName = "";
    String localFullPrintedCardName = fullPrintedCardName;
    int firstSeparator = localFullPrintedCardName.indexOf(CARD_NAME_SEPARATOR);
    if (firstSeparator != -1) {
      lastName = Strings.trim(localFullPrintedCardName.substring(0, firstSeparator));
      // Continue the rest of the string just past the separator
      localFullPrintedCardName = localFullPrintedCardName.substring(firstSeparator + 1);
    }

    // The title separator is searched for only after the name separator, so a '.' before the '/'
    // is not treated as one. Any later '/' or '.' characters stay inside the parts.
    int secondSeparator = localFullPrintedCardName.indexOf(CARD_TITLE_SEPARATOR);
    if (secondSeparator != -1) {
      firstName = Strings.trim(localFullPrintedCardName.substring(0, secondSeparator));
      // Continue the rest of the string just past the separator
      title = Strings.trim(localFullPrintedCardName.substring(secondSeparator + 1));
    } else {
      firstName = Strings.trim(localFullPrintedCardName);
    }

    return new CardOwnerName(title, firstName, lastName);
  }

  /**
   * Immutable holder whose constructor normalizes all three parts with Strings.forceTitleCase;
   * equals and hashCode compare all three parts and tolerate nulls.
   */
  public static final class CardOwnerName {
    public final String title;
    public final String firstName;
    public final String lastName;

    CardOwnerName(String title, String firstName, String lastName) {
      this.title = Strings.forceTitleCase(title);
      this.firstName = Strings.forceTitleCase(firstName);
      this.lastName = Strings.forceTitleCase(lastName);
    }

    /**
     * Picks the phrase by which parts are non-blank. A title with both names uses
     * card_formatted_title_first_last, and a title with only a first name uses
     * card_formatted_title_first. A title with no first name falls to card_formatted_title_last
     * even when the last name is blank.
     */
    public String format(Res res) {

      String formatString;
      if (!Strings.isBlank(title)) {
        if (Strings.isBlank(firstName) || Strings.isBlank(lastName)) {
          if (!Strings.isBlank(firstName)) {
            return res.phrase(R.string.card_formatted_title_first)
                .put("title", title)
                .put("first_name", firstName)
                .format().toString();
          } else {
            return res.phrase(R.string.card_formatted_title_last)
                .put("title", title)
                .put("last_name", lastName)
                .format().toString();
          }
        } else {
          return res.phrase(R.string.card_formatted_title_first_last)
              .put("title", title)
              .put("first_name", firstName)
              .put("last_name", lastName)
              .format().toString();
        }
      } else {
        // Without a title, a lone name is returned as-is; if both names are blank, the blank last
        // name is returned.
        if (Strings.isBlank(firstName) || Strings.isBlank(lastName)) {
          if (!Strings.isBlank(firstName)) {
            // On first name only, use only card's first name  - Some cards do not have last names.
            formatString = firstName;
          } else {
            // On the last name only
            formatString = lastName;
          }
        } else {
          return res.phrase(R.string.card_formatted_first_last)
              .put("first_name", firstName)
              .put("last_name", lastName)
              .format().toString();
        }
      }
      return formatString;
    }

    /**
     * Same branch structure as format(Res), but returns unresolved models: a PhraseModel over a
     * locale-bound ResourceString for phrases, and FixedText for a lone name.
     */
    public TextModel<CharSequence> format(Locale locale) {
      if (!Strings.isBlank(title)) {
        if (Strings.isBlank(firstName) || Strings.isBlank(lastName)) {
          if (!Strings.isBlank(firstName)) {
            return new PhraseModel(
                new LocaleTextModel(locale, new ResourceString(R.string.card_formatted_title_first)))
                .with("title", title)
                .with("first_name", firstName);
          } else {
            return new PhraseModel(
                new LocaleTextModel(locale, new ResourceString(R.string.card_formatted_title_last)))
                .with("title", title)
                .with("last_name", lastName);
          }
        } else {
          return new PhraseModel(new LocaleTextModel(locale,
              new ResourceString(R.string.card_formatted_title_first_last)))
              .with("title", title)
              .with("first_name", firstName)
              .with("last_name", lastName);
        }
      } else {
        if (Strings.isBlank(firstName) || Strings.isBlank(lastName)) {
          if (!Strings.isBlank(firstName)) {
            // On first name only, use only card's first name  - Some cards do not have last names.
            return new FixedText<>(firstName);
          } else {
            // On the last name only
            return new FixedText<>(lastName);
          }
        } else {
          return new PhraseModel(
              new LocaleTextModel(locale, new ResourceString(R.string.card_formatted_first_last)))
              .with("first_name", firstName)
              .with("last_name", lastName);
        }
      }
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      CardOwnerName that = (CardOwnerName) o;

      if (title != null ? !title.equals(that.title) : that.title != null) return false;
      if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null) {
        return false;
      }
      return lastName != null ? lastName.equals(that.lastName) : that.lastName == null;
    }

    @Override public int hashCode() {
      int result = title != null ? title.hashCode() : 0;
      result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
      result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
      return result;
    }
  }
}
