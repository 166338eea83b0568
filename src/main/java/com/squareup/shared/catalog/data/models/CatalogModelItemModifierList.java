package com.squareup.shared.catalog.data.models;

/** A catalog item modifier list, from COGS or from Connect V2. */
public interface CatalogModelItemModifierList<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
