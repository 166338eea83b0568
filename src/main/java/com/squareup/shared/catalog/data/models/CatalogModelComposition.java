package com.squareup.shared.catalog.data.models;

/** A catalog composition, from COGS or from Connect V2. */
public interface CatalogModelComposition<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
