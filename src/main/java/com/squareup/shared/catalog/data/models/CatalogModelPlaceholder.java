package com.squareup.shared.catalog.data.models;

/** A catalog placeholder, from COGS or from Connect V2. */
public interface CatalogModelPlaceholder<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
