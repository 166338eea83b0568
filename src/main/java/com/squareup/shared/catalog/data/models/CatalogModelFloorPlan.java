package com.squareup.shared.catalog.data.models;

/** A catalog floor plan, from COGS or from Connect V2. */
public interface CatalogModelFloorPlan<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
