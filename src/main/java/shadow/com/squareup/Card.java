package shadow.com.squareup;

import com.squareup.Pan;

/**
 * A payment card as it was read: swiped (its track data, and what the track holds) or keyed in
 * (number, expiry, CVV and postal code), with its brand and how it was entered.
 */
public final class Card {
  private final String trackData;
  private final Pan pan;
  private final String countryCode;
  private final String name;
  private final String title;
  private final String expirationYear;
  private final String expirationMonth;
  private final String serviceCode;
  private final String pinVerification;
  private final String discretionaryData;
  private final String verification;
  private final String postalCode;
  private final Brand brand;
  private final InputType inputType;

  private Card(Builder builder) {
    trackData = builder.trackData;
    pan = builder.pan;
    countryCode = builder.countryCode;
    name = builder.name;
    title = builder.title;
    expirationYear = builder.expirationYear;
    expirationMonth = builder.expirationMonth;
    serviceCode = builder.serviceCode;
    pinVerification = builder.pinVerification;
    discretionaryData = builder.discretionaryData;
    verification = builder.verification;
    postalCode = builder.postalCode;
    brand = builder.brand;
    inputType = builder.inputType;
  }

  /** A keyed-in card with only its number; the brand is told by the number's first digits. */
  public static Card createFromPAN(Pan pan) {
    return new Builder().pan(pan).brand(Brand.forNumber(pan)).inputType(InputType.MANUAL).build();
  }

  public String getTrackData() {
    return trackData;
  }

  public Pan getPan() {
    return pan;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getName() {
    return name;
  }

  public String getTitle() {
    return title;
  }

  public String getExpirationYear() {
    return expirationYear;
  }

  public String getExpirationMonth() {
    return expirationMonth;
  }

  public String getServiceCode() {
    return serviceCode;
  }

  public String getPinVerification() {
    return pinVerification;
  }

  public String getDiscretionaryData() {
    return discretionaryData;
  }

  public String getVerification() {
    return verification;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public Brand getBrand() {
    return brand;
  }

  public InputType getInputType() {
    return inputType;
  }

  /** The trailing digits that may be shown, or null without a number. */
  public String getUnmaskedDigits() {
    return pan == null ? null : pan.unsafeUnmasked(brand.unmaskedDigits());
  }

  /** True when the number has a length the brand issues and passes its check digit test. */
  public boolean isValid() {
    return pan != null && brand.isValidNumberLength(pan.length())
        && brand.validateLuhnIfRequired(pan);
  }

  public boolean isManual() {
    return inputType == InputType.MANUAL;
  }

  /** Calls the handler's method for this card's input type. */
  public <T> T handleInputType(InputType.InputTypeHandler<T> handler) {
    return inputType.handle(handler);
  }

  public static final class Builder {
    private String trackData;
    private Pan pan;
    private String countryCode;
    private String name;
    private String title;
    private String expirationYear;
    private String expirationMonth;
    private String serviceCode;
    private String pinVerification;
    private String discretionaryData;
    private String verification;
    private String postalCode;
    private Brand brand = Brand.UNKNOWN;
    private InputType inputType = InputType.MANUAL;

    public Builder trackData(String trackData) {
      this.trackData = trackData;
      return this;
    }

    public Builder pan(Pan pan) {
      this.pan = pan;
      return this;
    }

    public Builder countryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder expirationYear(String expirationYear) {
      this.expirationYear = expirationYear;
      return this;
    }

    public Builder expirationMonth(String expirationMonth) {
      this.expirationMonth = expirationMonth;
      return this;
    }

    public Builder serviceCode(String serviceCode) {
      this.serviceCode = serviceCode;
      return this;
    }

    public Builder pinVerification(String pinVerification) {
      this.pinVerification = pinVerification;
      return this;
    }

    public Builder discretionaryData(String discretionaryData) {
      this.discretionaryData = discretionaryData;
      return this;
    }

    public Builder verification(String verification) {
      this.verification = verification;
      return this;
    }

    public Builder postalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }

    /** A null brand is kept as UNKNOWN. */
    public Builder brand(Brand brand) {
      this.brand = brand == null ? Brand.UNKNOWN : brand;
      return this;
    }

    /** A null input type is kept as MANUAL. */
    public Builder inputType(InputType inputType) {
      this.inputType = inputType == null ? InputType.MANUAL : inputType;
      return this;
    }

    public Card build() {
      return new Card(this);
    }
  }

  /** Why a keyed-in number is not a valid card's. */
  public enum PanWarning {
    /** The number is not (or no longer) a valid card's. */
    INVALID_NUMBER
  }

  /**
   * How the card was entered: keyed in, or swiped on one of the readers, whose track data comes
   * in the reader's own form.
   */
  public enum InputType {
    MANUAL,
    GEN2,
    O1,
    R4,
    R6,
    A10,
    X2,
    T2;

    <T> T handle(InputTypeHandler<T> handler) {
      switch (this) {
        case MANUAL: return handler.handleManual(this);
        case GEN2: return handler.handleGen2(this);
        case O1: return handler.handleO1(this);
        case R4: return handler.handleR4(this);
        case R6: return handler.handleR6(this);
        case A10: return handler.handleA10(this);
        case X2: return handler.handleX2(this);
        case T2: return handler.handleT2(this);
        default: throw new AssertionError(this);
      }
    }

    public interface InputTypeHandler<T> {
      T handleManual(InputType inputType);

      T handleGen2(InputType inputType);

      T handleO1(InputType inputType);

      T handleR4(InputType inputType);

      T handleR6(InputType inputType);

      T handleA10(InputType inputType);

      T handleX2(InputType inputType);

      T handleT2(InputType inputType);
    }
  }

  /**
   * The card brands. Each has the CVV length and number lengths it issues, whether its numbers
   * carry a Luhn check digit, and the code (sqLinkCode) and short code by which the card reader
   * names it.
   */
  public enum Brand {
    UNKNOWN(0, "", 4, 12, 19, true),
    VISA(1, "VI", 3, 13, 19, true),
    MASTER_CARD(2, "MC", 3, 16, 16, true),
    AMERICAN_EXPRESS(3, "AX", 4, 15, 15, true),
    DISCOVER(4, "DI", 3, 16, 19, true),
    DISCOVER_DINERS(5, "DC", 3, 14, 19, true),
    JCB(6, "JC", 3, 16, 19, true),
    UNION_PAY(7, "UP", 3, 16, 19, false),
    SQUARE_GIFT_CARD_V2(8, "SG", 0, 16, 16, true),
    INTERAC(9, "IN", 3, 16, 19, true),
    EFTPOS(10, "EF", 3, 16, 19, true),
    FELICA(11, "FE", 0, 16, 16, false),
    SQUARE_CAPITAL_CARD(12, "SC", 3, 16, 16, true),
    ALIPAY(13, "AP", 0, 16, 19, false),
    CASH_APP(14, "CA", 0, 16, 19, false);

    private final byte sqLinkCode;
    private final String shortCode;
    private final int cvvLength;
    private final int minNumberLength;
    private final int maxNumberLength;
    private final boolean luhnRequired;

    Brand(int sqLinkCode, String shortCode, int cvvLength, int minNumberLength,
        int maxNumberLength, boolean luhnRequired) {
      this.sqLinkCode = (byte) sqLinkCode;
      this.shortCode = shortCode;
      this.cvvLength = cvvLength;
      this.minNumberLength = minNumberLength;
      this.maxNumberLength = maxNumberLength;
      this.luhnRequired = luhnRequired;
    }

    /** The brand the card reader names by this code; UNKNOWN for a code no brand has. */
    public static Brand fromSqLinkCode(byte code) {
      for (Brand brand : values()) {
        if (brand.sqLinkCode == code) return brand;
      }
      return UNKNOWN;
    }

    /** The brand the card reader names by this short code; UNKNOWN for any other. */
    public static Brand fromShortCode(String shortCode) {
      for (Brand brand : values()) {
        if (brand != UNKNOWN && brand.shortCode.equals(shortCode)) return brand;
      }
      return UNKNOWN;
    }

    /** Tells the brand by the number's first digits, as the card networks assign them. */
    public static Brand forNumber(CharSequence number) {
      int two = leadingDigits(number, 2);
      int three = leadingDigits(number, 3);
      int four = leadingDigits(number, 4);
      if (leadingDigits(number, 1) == 4) return VISA;
      if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) return MASTER_CARD;
      if (two == 34 || two == 37) return AMERICAN_EXPRESS;
      if (four == 6011 || two == 65 || (three >= 644 && three <= 649)) return DISCOVER;
      if (two == 36 || two == 38 || two == 39 || (three >= 300 && three <= 305)) {
        return DISCOVER_DINERS;
      }
      if (four >= 3528 && four <= 3589) return JCB;
      if (two == 62) return UNION_PAY;
      return UNKNOWN;
    }

    /** The first count characters as a number, or -1 when they are not all digits. */
    private static int leadingDigits(CharSequence number, int count) {
      if (number.length() < count) return -1;
      int value = 0;
      for (int i = 0; i < count; i++) {
        char c = number.charAt(i);
        if (c < '0' || c > '9') return -1;
        value = value * 10 + (c - '0');
      }
      return value;
    }

    public int cvvLength() {
      return cvvLength;
    }

    /** The brand's name as card holders know it, as the PIN pad shows it. */
    public String getHumanName() {
      switch (this) {
        case VISA: return "Visa";
        case MASTER_CARD: return "Mastercard";
        case AMERICAN_EXPRESS: return "American Express";
        case DISCOVER: return "Discover";
        case DISCOVER_DINERS: return "Diners Club";
        case JCB: return "JCB";
        case UNION_PAY: return "UnionPay";
        case SQUARE_GIFT_CARD_V2: return "Gift Card";
        case INTERAC: return "Interac";
        case EFTPOS: return "eftpos";
        case FELICA: return "FeliCa";
        case SQUARE_CAPITAL_CARD: return "Capital Card";
        case ALIPAY: return "Alipay";
        default: return "Card";
      }
    }

    /** How many trailing digits of a number may be shown. */
    public int unmaskedDigits() {
      return 4;
    }

    public boolean isValidNumberLength(int length) {
      return length >= minNumberLength && length <= maxNumberLength;
    }

    /** True when the brand's numbers carry no check digit, or the Luhn check digit is right. */
    public boolean validateLuhnIfRequired(CharSequence number) {
      if (!luhnRequired) return true;
      int sum = 0;
      for (int i = number.length() - 1, position = 0; i >= 0; i--, position++) {
        char c = number.charAt(i);
        if (c < '0' || c > '9') return false;
        int digit = c - '0';
        if (position % 2 == 1) {
          digit *= 2;
          if (digit > 9) digit -= 9;
        }
        sum += digit;
      }
      return number.length() > 0 && sum % 10 == 0;
    }

    /** The brand's name in JSON: its constant name in lower case. */
    public String getJsonRepresentation() {
      return name().toLowerCase(java.util.Locale.US);
    }
  }
}
