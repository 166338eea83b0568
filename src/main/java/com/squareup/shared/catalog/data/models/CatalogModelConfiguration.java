package com.squareup.shared.catalog.data.models;

/** A catalog configuration, from COGS or from Connect V2. */
public interface CatalogModelConfiguration<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
