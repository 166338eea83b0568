package com.squareup.shared.catalog.data.models;

/** A catalog measurement unit, from COGS or from Connect V2. */
public interface CatalogModelMeasurementUnit<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
