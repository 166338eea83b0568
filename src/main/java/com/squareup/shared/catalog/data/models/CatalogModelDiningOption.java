package com.squareup.shared.catalog.data.models;

/** A catalog dining option, from COGS or from Connect V2. */
public interface CatalogModelDiningOption<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
