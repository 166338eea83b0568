package com.squareup.shared.catalog.data.models;

/** A catalog time period, from COGS or from Connect V2. */
public interface CatalogModelTimePeriod<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
