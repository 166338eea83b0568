package com.squareup.shared.catalog.data.models;

/** A catalog component, from COGS or from Connect V2. */
public interface CatalogModelComponent<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
