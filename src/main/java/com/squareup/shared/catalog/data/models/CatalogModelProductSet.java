package com.squareup.shared.catalog.data.models;

/** A catalog product set, from COGS or from Connect V2. */
public interface CatalogModelProductSet<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
