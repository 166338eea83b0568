package com.squareup.shared.catalog.data.models;

/** A catalog subscription plan, from COGS or from Connect V2. */
public interface CatalogModelSubscriptionPlan<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
