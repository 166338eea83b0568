package com.squareup.shared.catalog.data.models;

/** A catalog item, from COGS or from Connect V2. */
public interface CatalogModelItem<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
