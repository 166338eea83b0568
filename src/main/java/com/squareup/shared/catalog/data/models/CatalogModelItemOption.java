package com.squareup.shared.catalog.data.models;

/** A catalog item option, from COGS or from Connect V2. */
public interface CatalogModelItemOption<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
