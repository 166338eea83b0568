package com.squareup.shared.catalog.data.models;

/** A catalog menu group, from COGS or from Connect V2. */
public interface CatalogModelMenuGroup<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
