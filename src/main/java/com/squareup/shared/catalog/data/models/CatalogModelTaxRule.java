package com.squareup.shared.catalog.data.models;

/** A catalog tax rule, from COGS or from Connect V2. */
public interface CatalogModelTaxRule<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
