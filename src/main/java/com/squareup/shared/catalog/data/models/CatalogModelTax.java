package com.squareup.shared.catalog.data.models;

/** A catalog tax, from COGS or from Connect V2. */
public interface CatalogModelTax<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
