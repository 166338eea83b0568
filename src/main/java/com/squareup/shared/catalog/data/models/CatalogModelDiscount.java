package com.squareup.shared.catalog.data.models;

/** A catalog discount, from COGS or from Connect V2. */
public interface CatalogModelDiscount<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
