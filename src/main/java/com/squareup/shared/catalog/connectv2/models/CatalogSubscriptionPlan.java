package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.shared.catalog.data.models.CatalogModelSubscriptionPlan;

/**
 * {@link CatalogSubscriptionPlan} represents a subscription plan that buyers can subscribe to. It
 * is synced and stored as it comes from the server.
 */
public final class CatalogSubscriptionPlan extends CatalogConnectV2Object
    implements CatalogModelSubscriptionPlan<CatalogObject> {

  public CatalogSubscriptionPlan(CatalogObject backingObject) {
    super(backingObject);
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder implements CatalogModelSubscriptionPlan.Builder<CatalogSubscriptionPlan> {
    private final CatalogObject.Builder backingObject;

    private Builder(CatalogSubscriptionPlan plan) {
      backingObject = plan.backingObject.newBuilder();
    }

    @Override public CatalogSubscriptionPlan build() {
      return new CatalogSubscriptionPlan(backingObject.build());
    }
  }
}
