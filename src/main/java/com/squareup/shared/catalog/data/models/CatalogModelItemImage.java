package com.squareup.shared.catalog.data.models;

/** A catalog item image, from COGS or from Connect V2. */
public interface CatalogModelItemImage<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
