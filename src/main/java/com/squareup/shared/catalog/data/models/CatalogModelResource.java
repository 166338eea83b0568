package com.squareup.shared.catalog.data.models;

/** A catalog resource, from COGS or from Connect V2. */
public interface CatalogModelResource<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
