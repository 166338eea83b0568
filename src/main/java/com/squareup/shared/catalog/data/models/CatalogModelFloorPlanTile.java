package com.squareup.shared.catalog.data.models;

/** A catalog floor plan tile, from COGS or from Connect V2. */
public interface CatalogModelFloorPlanTile<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
