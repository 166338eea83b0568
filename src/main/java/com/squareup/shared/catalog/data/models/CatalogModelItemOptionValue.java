package com.squareup.shared.catalog.data.models;

/** A catalog item option value, from COGS or from Connect V2. */
public interface CatalogModelItemOptionValue<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
