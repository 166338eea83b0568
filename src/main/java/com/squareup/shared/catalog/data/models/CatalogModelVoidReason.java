package com.squareup.shared.catalog.data.models;

/** A catalog void reason, from COGS or from Connect V2. */
public interface CatalogModelVoidReason<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
