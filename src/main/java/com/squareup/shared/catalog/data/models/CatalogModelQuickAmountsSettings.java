package com.squareup.shared.catalog.data.models;

/** A catalog quick amounts settings, from COGS or from Connect V2. */
public interface CatalogModelQuickAmountsSettings<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
