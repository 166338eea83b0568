package com.squareup.shared.catalog.data.models;

/** A catalog menu, from COGS or from Connect V2. */
public interface CatalogModelMenu<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
