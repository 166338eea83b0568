/*
 * Records the taxes applied to one cart item or one surcharge, built through a fluent Builder.
 * Builder setters collect an item or surcharge id, a price-dependence flag and an ordered set of
 * Target entries. build requires exactly one id, and at least one target unless the application is
 * price dependent. It then calls the private constructor, which repeats the id check and copies
 * the targets. Builder state is never cleared, so one builder can produce several instances that
 * share earlier additions.
 */
package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.cart.models.ClientServerIds;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Implementation of TaxApplication. Also has a builder() based object initialisation mechanism for
 * ease for use.
 *
 */
public class TaxApplicationImpl implements TaxApplication {

  private final ClientServerIds itemId;
  private final ClientServerIds surchargeId;
  private final Set<TaxApplication.Target> applications;
  private final boolean isPriceDependent;

  public static Builder newBuilder() {
    return new Builder();
  }

  private TaxApplicationImpl(ClientServerIds itemId, ClientServerIds surchargeId,
      Collection<TaxApplication.Target> applications, boolean isPriceDependent) {
      // Exactly one of itemId and surchargeId must be non-null
    if ((itemId == null && surchargeId == null) || (itemId != null && surchargeId != null)) {
      throw new IllegalStateException("Exactly one of item ID or surcharge ID must be provided");
    }
    this.itemId = itemId;
    this.surchargeId = surchargeId;
    // The copy keeps later addApplication calls on the same Builder from changing this instance;
    // Target does not override equals, so only the same Target object counts as a duplicate.
    this.applications = new LinkedHashSet<>(applications);
    this.isPriceDependent = isPriceDependent;
  }

  @Override
  public ClientServerIds getItemId() {
    return itemId;
  }

  @Override
  public ClientServerIds getSurchargeId() {
    return surchargeId;
  }

  @Override
  public Set<TaxApplication.Target> getApplications() {
    return applications;
  }

  @Override
  public boolean getIsPriceDependent() {
    return isPriceDependent;
  }

  /**
   * Builder for a TaxApplicationImpl. May build any number of TaxApplicationImpl objects from
   * shared persistent state.
   */
  public static class Builder {

    private ClientServerIds itemId;
    private ClientServerIds surchargeId;
    private Set<TaxApplication.Target> applications = new LinkedHashSet<>();
    private boolean isPriceDependent = false;

    public Builder setItemId(ClientServerIds itemId) {
      this.itemId = itemId;
      return this;
    }

    public Builder setSurchargeId(ClientServerIds surchargeServerId) {
      this.surchargeId = surchargeServerId;
      return this;
    }

    public Builder addApplication(String applicationId, BigDecimal quantity) {
      // Shorthand that passes an offset of zero.
      return addApplication(applicationId, BigDecimal.ZERO, quantity);
    }

    public Builder addApplication(String applicationId, BigDecimal quantityOffset,
        BigDecimal quantity) {
      // This method takes offset before quantity, while Target takes quantity before offset.
      // Target validates at once, so a null id, a quantity of zero or less, or a negative offset
      // throws here rather than in build.
      applications.add(new TaxApplication.Target(applicationId, quantity, quantityOffset));
      return this;
    }

    public Builder addApplication(TaxApplication.Target application) {
      this.applications.add(application);
      return this;
    }

    public Builder addApplication(Collection<TaxApplication.Target> application) {
      this.applications.addAll(application);
      return this;
    }

    public Builder setIsPriceDependent(boolean isPriceDependent) {
      this.isPriceDependent = isPriceDependent;
      return this;
    }

    public TaxApplicationImpl build() {
      // Exactly one of itemId and surchargeId must be non-null
      if ((itemId == null && surchargeId == null) || (itemId != null && surchargeId != null)) {
        throw new IllegalStateException("Exactly one of item ID or surcharge ID must be provided");
      }
      // Must either apply at least one tax, or be price-dependent.
      if (applications.isEmpty() && !isPriceDependent) {
        throw new IllegalStateException("Tax application must have at least one tax "
            + "or be price dependent");
      }
      return new TaxApplicationImpl(itemId, surchargeId, applications, isPriceDependent);
    }
  }
}
