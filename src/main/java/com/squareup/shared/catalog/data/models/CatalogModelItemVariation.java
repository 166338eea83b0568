package com.squareup.shared.catalog.data.models;

/** A catalog item variation, from COGS or from Connect V2. */
public interface CatalogModelItemVariation<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
