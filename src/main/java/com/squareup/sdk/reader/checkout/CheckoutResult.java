/*
 * Immutable record of a completed checkout, built through Builder. The builder's constructor
 * requires a location id, a total and a client transaction id. The creation time defaults to when
 * the builder was made and the tip total to zero in the total's currency. Tenders are collected in
 * the order added, and build copies them into an unmodifiable set.
 */
package com.squareup.sdk.reader.checkout;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

/** A completed checkout: the transaction it made, its totals and its tenders. */
public final class CheckoutResult {
  private final String locationId;
  private final Money totalMoney;
  private final String transactionClientId;
  private final String transactionId;
  private final Date createdAt;
  private final Money totalTipMoney;
  private final Set<Tender> tenders;

  private CheckoutResult(Builder builder) {
    locationId = builder.locationId;
    totalMoney = builder.totalMoney;
    transactionClientId = builder.transactionClientId;
    transactionId = builder.transactionId;
    createdAt = builder.createdAt;
    totalTipMoney = builder.totalTipMoney;
    // A new LinkedHashSet keeps the add order and detaches the result from the builder, whose set
    // can still grow after build.
    tenders = Collections.unmodifiableSet(new LinkedHashSet<>(builder.tenders));
  }

  public static Builder newBuilder(String locationId, Money totalMoney,
      String transactionClientId) {
    return new Builder(locationId, totalMoney, transactionClientId);
  }

  public String getLocationId() {
    return locationId;
  }

  public Money getTotalMoney() {
    return totalMoney;
  }

  public String getTransactionClientId() {
    return transactionClientId;
  }

  /** The server's id of the transaction; null when it was taken offline. */
  public String getTransactionId() {
    return transactionId;
  }

  public Date getCreatedAt() {
    return createdAt;
  }

  public Money getTotalTipMoney() {
    return totalTipMoney;
  }

  public Set<Tender> getTenders() {
    return tenders;
  }

  /**
   * Location, creation time and tip are left out of the text.
   */
  @Override public String toString() {
    return "CheckoutResult{transactionClientId=" + transactionClientId + ", transactionId="
        + transactionId + ", totalMoney=" + totalMoney + ", tenders=" + tenders + "}";
  }

  public static final class Builder {
    private final String locationId;
    private final Money totalMoney;
    private final String transactionClientId;
    /**
     * As a set it drops a tender equal to one already added, with equality decided by Tender's
     * equals.
     */
    private final Set<Tender> tenders = new LinkedHashSet<>();
    private String transactionId;
    /**
     * The default is taken when the builder is created, not at build, so a builder held for a
     * while stamps the earlier time unless createdAt is called.
     */
    private Date createdAt = new Date();
    private Money totalTipMoney;

    private Builder(String locationId, Money totalMoney, String transactionClientId) {
      if (locationId == null) throw new NullPointerException("locationId == null");
      if (totalMoney == null) throw new NullPointerException("totalMoney == null");
      if (transactionClientId == null) {
        throw new NullPointerException("transactionClientId == null");
      }
      this.locationId = locationId;
      this.totalMoney = totalMoney;
      this.transactionClientId = transactionClientId;
      // The tip defaults to zero in the total's currency: a total of Money(1500, USD) gives a tip
      // of Money(0, USD).
      this.totalTipMoney = new Money(0, totalMoney.getCurrencyCode());
    }

    /**
     * Unlike the other setters, this one accepts null.
     */
    public Builder transactionId(String transactionId) {
      this.transactionId = transactionId;
      return this;
    }

    public Builder createdAt(Date createdAt) {
      if (createdAt == null) throw new NullPointerException("createdAt == null");
      this.createdAt = createdAt;
      return this;
    }

    public Builder totalTipMoney(Money totalTipMoney) {
      if (totalTipMoney == null) throw new NullPointerException("totalTipMoney == null");
      this.totalTipMoney = totalTipMoney;
      return this;
    }

    public Builder addTender(Tender tender) {
      if (tender == null) throw new NullPointerException("tender == null");
      tenders.add(tender);
      return this;
    }

    public CheckoutResult build() {
      return new CheckoutResult(this);
    }
  }
}
