/*
 * Holds an immutable location that the device is authorized for, and Builder is the only way to
 * make one. newBuilder takes the two required values, the id and the currency, and rejects null
 * for either. The optional setters also reject null, and the defaults are empty names and zero
 * limits, so a built Location never holds a null field.
 */
package com.squareup.sdk.reader.authorization;

import com.squareup.sdk.reader.checkout.CurrencyCode;
import com.squareup.sdk.reader.checkout.Money;

/** The seller's location a device is authorized for. */
public final class Location {
  private final String locationId;
  private final String name;
  private final String businessName;
  private final boolean cardProcessingActivated;
  private final Money minimumCardPaymentAmountMoney;
  private final Money maximumCardPaymentAmountMoney;
  private final CurrencyCode currencyCode;

  /**
   * Copies the builder's current fields. A later builder call reassigns the builder's own fields,
   * so it does not change a Location already built.
   */
  private Location(Builder builder) {
    locationId = builder.locationId;
    name = builder.name;
    businessName = builder.businessName;
    cardProcessingActivated = builder.cardProcessingActivated;
    minimumCardPaymentAmountMoney = builder.minimumCardPaymentAmountMoney;
    maximumCardPaymentAmountMoney = builder.maximumCardPaymentAmountMoney;
    currencyCode = builder.currencyCode;
  }

  public static Builder newBuilder(String locationId, CurrencyCode currencyCode) {
    return new Builder(locationId, currencyCode);
  }

  public String getLocationId() {
    return locationId;
  }

  public String getName() {
    return name;
  }

  public String getBusinessName() {
    return businessName;
  }

  /** Whether the location may take card payments yet. */
  public boolean isCardProcessingActivated() {
    return cardProcessingActivated;
  }

  public Money getMinimumCardPaymentAmountMoney() {
    return minimumCardPaymentAmountMoney;
  }

  public Money getMaximumCardPaymentAmountMoney() {
    return maximumCardPaymentAmountMoney;
  }

  public CurrencyCode getCurrencyCode() {
    return currencyCode;
  }

  /**
   * Shows only the id, name and currency. The business name, card flag and payment limits are left
   * out.
   */
  @Override public String toString() {
    return "Location{locationId=" + locationId + ", name=" + name + ", currencyCode="
        + currencyCode + "}";
  }

  public static final class Builder {
    private final String locationId;
    private final CurrencyCode currencyCode;
    private String name = "";
    private String businessName = "";
    /**
     * Defaults to false, so a location is not activated for card processing unless this setter
     * says so.
     */
    private boolean cardProcessingActivated;
    private Money minimumCardPaymentAmountMoney;
    private Money maximumCardPaymentAmountMoney;

    private Builder(String locationId, CurrencyCode currencyCode) {
      if (locationId == null) throw new NullPointerException("locationId == null");
      if (currencyCode == null) throw new NullPointerException("currencyCode == null");
      this.locationId = locationId;
      this.currencyCode = currencyCode;
      // Zero limits in the location's own currency, for example 0 of the given code, stay in place
      // until a setter replaces them with the Money it is given.
      this.minimumCardPaymentAmountMoney = new Money(0, currencyCode);
      this.maximumCardPaymentAmountMoney = new Money(0, currencyCode);
    }

    public Builder name(String name) {
      if (name == null) throw new NullPointerException("name == null");
      this.name = name;
      return this;
    }

    public Builder businessName(String businessName) {
      if (businessName == null) throw new NullPointerException("businessName == null");
      this.businessName = businessName;
      return this;
    }

    public Builder cardProcessingActivated(boolean cardProcessingActivated) {
      this.cardProcessingActivated = cardProcessingActivated;
      return this;
    }

    public Builder minimumCardPaymentAmountMoney(Money money) {
      if (money == null) throw new NullPointerException("money == null");
      this.minimumCardPaymentAmountMoney = money;
      return this;
    }

    public Builder maximumCardPaymentAmountMoney(Money money) {
      if (money == null) throw new NullPointerException("money == null");
      this.maximumCardPaymentAmountMoney = money;
      return this;
    }

    /**
     * Can be called more than once. Each call makes a new Location from the builder's values at
     * that moment.
     */
    public Location build() {
      return new Location(this);
    }
  }
}
