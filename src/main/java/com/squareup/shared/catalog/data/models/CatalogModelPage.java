package com.squareup.shared.catalog.data.models;

/** A catalog page, from COGS or from Connect V2. */
public interface CatalogModelPage<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
