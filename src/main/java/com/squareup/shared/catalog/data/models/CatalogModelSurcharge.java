package com.squareup.shared.catalog.data.models;

/** A catalog surcharge, from COGS or from Connect V2. */
public interface CatalogModelSurcharge<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
