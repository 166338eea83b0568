/*
 * An immutable card value built through Builder. The brand and the last four digits are required
 * and are checked for null when the builder is made. Expiration, id and cardholder name are
 * optional and stay null unless set. The public two-argument constructor goes through the same
 * builder, so it gets the same checks.
 */
package com.squareup.sdk.reader.checkout;

/**
 * A payment card as Reader SDK reports it: its brand and last four digits, and, for a card stored
 * on file, its id, cardholder name and expiration.
 */
public final class Card {
  public enum Brand {
    OTHER_BRAND,
    VISA,
    MASTERCARD,
    AMERICAN_EXPRESS,
    DISCOVER,
    DISCOVER_DINERS,
    INTERAC,
    JCB,
    CHINA_UNIONPAY,
    SQUARE_GIFT_CARD,
    EFTPOS
  }

  private final Brand brand;
  private final String lastFourDigits;
  /**
   * Integer rather than int, so an unset expiration is null rather than 0.
   */
  private final Integer expirationMonth;
  private final Integer expirationYear;
  private final String id;
  private final String cardholderName;

  public Card(Brand brand, String lastFourDigits) {
    // Going through the builder applies its null checks to brand and lastFourDigits here as well.
    this(newCardBuilder(brand, lastFourDigits));
  }

  private Card(Builder builder) {
    brand = builder.brand;
    lastFourDigits = builder.lastFourDigits;
    expirationMonth = builder.expirationMonth;
    expirationYear = builder.expirationYear;
    id = builder.id;
    cardholderName = builder.cardholderName;
  }

  public static Builder newCardBuilder(Brand brand, String lastFourDigits) {
    return new Builder(brand, lastFourDigits);
  }

  public Brand getBrand() {
    return brand;
  }

  public String getLastFourDigits() {
    return lastFourDigits;
  }

  /** 1 to 12, or null when unknown. */
  public Integer getExpirationMonth() {
    return expirationMonth;
  }

  public Integer getExpirationYear() {
    return expirationYear;
  }

  /** The id of a card stored on file, null otherwise. */
  public String getId() {
    return id;
  }

  public String getCardholderName() {
    return cardholderName;
  }

  public static final class Builder {
    private Brand brand;
    private String lastFourDigits;
    private Integer expirationMonth;
    private Integer expirationYear;
    private String id;
    private String cardholderName;

    private Builder(Brand brand, String lastFourDigits) {
      // The constructor calls the setters so it shares their null checks; a null brand throws
      // NullPointerException before lastFourDigits is checked.
      brand(brand);
      lastFourDigits(lastFourDigits);
    }

    public Builder brand(Brand brand) {
      if (brand == null) throw new NullPointerException("brand == null");
      this.brand = brand;
      return this;
    }

    public Builder lastFourDigits(String lastFourDigits) {
      if (lastFourDigits == null) throw new NullPointerException("lastFourDigits == null");
      this.lastFourDigits = lastFourDigits;
      return this;
    }

    /**
     * The month is stored as given, without a range check.
     */
    public Builder expirationMonth(Integer expirationMonth) {
      this.expirationMonth = expirationMonth;
      return this;
    }

    public Builder expirationYear(Integer expirationYear) {
      this.expirationYear = expirationYear;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder cardholderName(String cardholderName) {
      this.cardholderName = cardholderName;
      return this;
    }

    /**
     * Each build makes a new Card from the builder's current values, so one builder can produce
     * several cards that differ only in later setter calls.
     */
    public Card build() {
      return new Card(this);
    }
  }
}
