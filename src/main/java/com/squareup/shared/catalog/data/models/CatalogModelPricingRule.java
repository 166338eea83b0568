package com.squareup.shared.catalog.data.models;

/** A catalog pricing rule, from COGS or from Connect V2. */
public interface CatalogModelPricingRule<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
