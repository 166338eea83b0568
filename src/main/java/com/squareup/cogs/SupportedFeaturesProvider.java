/*
 * Collects, with one flag per feature, the catalog features to sync. Each add method appends its
 * feature when the flag is true, and build returns a provider holding an unmodifiable copy.
 */
package com.squareup.cogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shadow.com.squareup.api.sync.CatalogFeature;

/** The catalog features this client syncs, as the COGS endpoint announces them. */
public final class SupportedFeaturesProvider {
  /** In the order they were added. */
  public final List<CatalogFeature> featuresToSync;

  private SupportedFeaturesProvider(List<CatalogFeature> featuresToSync) {
    this.featuresToSync = Collections.unmodifiableList(featuresToSync);
  }

  public static final class Builder {
    private final List<CatalogFeature> features = new ArrayList<>();

    public Builder addFractionalQuantityFeature(boolean enabled) {
      return add(CatalogFeature.FRACTIONAL_QUANTITY, enabled);
    }

    public Builder addLimitVariationFeature(boolean enabled) {
      return add(CatalogFeature.LIMIT_VARIATIONS, enabled);
    }

    public Builder addCheckoutV2Features(boolean enabled) {
      return add(CatalogFeature.CHECKOUT_V2, enabled);
    }

    public Builder addServiceChargesFeatures(boolean enabled) {
      return add(CatalogFeature.SERVICE_CHARGES, enabled);
    }

    public SupportedFeaturesProvider build() {
      // Copies the list so that further adds on this builder don't reach providers already built,
      // and one builder can build several.
      return new SupportedFeaturesProvider(new ArrayList<>(features));
    }

    /**
     * Drops duplicates: calling addCheckoutV2Features(true) twice gives CHECKOUT_V2 once. A false
     * flag leaves the list as it is.
     */
    private Builder add(CatalogFeature feature, boolean enabled) {
      if (enabled && !features.contains(feature)) {
        features.add(feature);
      }
      return this;
    }
  }
}
