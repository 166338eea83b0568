/*
 * Holds one cart surcharge: its ids, applied money, surcharge id, type and blocklisted tax ids.
 * The nested Builder collects these through chained setters and build hands them to the private
 * constructor, after which no shown method changes them.
 */
package com.squareup.shared.cart.models;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link CartLineObjDetails} without any internal tracking details.
 */
public class SurchargeDetails implements CartLineObjDetails {

  public static class Builder {

    private ClientServerIds clientServerIds;
    private MonetaryAmount appliedMoney;
    private String surchargeId;
    private Type type;
    /**
     * The only field with a default; the others stay null unless set, and setBlocklistedTaxes
     * stores the caller's set itself rather than a copy.
     */
    private Set<String> blocklistedTaxes = new HashSet<>();

    public Builder setClientServerIds(
        ClientServerIds clientServerIds) {
      this.clientServerIds = clientServerIds;
      return this;
    }

    public Builder setAppliedMoney(MonetaryAmount appliedMoney) {
      this.appliedMoney = appliedMoney;
      return this;
    }

    public Builder setSurchargeId(String surchargeId) {
      this.surchargeId = surchargeId;
      return this;
    }

    public Builder setType(Type type) {
      this.type = type;
      return this;
    }

    public Builder setBlocklistedTaxes(Set<String> blocklistedTaxes) {
      this.blocklistedTaxes = blocklistedTaxes;
      return this;
    }

    public SurchargeDetails build() {
      // Performs no checks, so unset or null values pass straight into the object;
      // CartDetails.getCurrency calls getAppliedMoney().getCurrency() on the first surcharge, so a
      // surcharge without applied money would make that call throw when the cart has no
      // itemizations.
      return new SurchargeDetails(
          clientServerIds,
          appliedMoney,
          surchargeId,
          type,
          blocklistedTaxes);
    }
  }

  /**
   * A builder that never calls setType leaves the type null rather than UNKNOWN.
   */
  public enum Type {
    UNKNOWN,
    AUTO_GRATUITY,
    CUSTOM,
  }

  private final ClientServerIds clientServerIds;
  private final MonetaryAmount appliedMoney;
  private final String surchargeId;
  private final Type type;
  private final Set<String> blocklistedTaxes;

  private SurchargeDetails(ClientServerIds clientServerIds,
                           MonetaryAmount appliedMoney,
                           String surchargeId,
                           Type type,
                           Set<String> blocklistedTaxes) {
    this.clientServerIds = clientServerIds;
    this.appliedMoney = appliedMoney;
    this.surchargeId = surchargeId;
    this.type = type;
    this.blocklistedTaxes = blocklistedTaxes;
  }

  @Override
  public ClientServerIds getClientServerIds() {
    return clientServerIds;
  }

  public MonetaryAmount getAppliedMoney() {
    return appliedMoney;
  }

  public String getSurchargeId() {
    return surchargeId;
  }

  public Type getType() {
    return type;
  }

  @Override
  public Set<String> getBlocklistedTaxes() {
    return blocklistedTaxes;
  }

  @Override public String toString() {
    // Leaves out the type and the blocklisted taxes.
    return String.format(
        "{ surcharge_id: %s, client_server_id: %s, applied_money: %s }",
        surchargeId,
        clientServerIds,
        appliedMoney);
  }
}
