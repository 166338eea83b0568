package com.squareup.shared.catalog.data.models;

/** A catalog item modifier option, from COGS or from Connect V2. */
public interface CatalogModelItemModifierOption<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
