package com.squareup.shared.catalog.data.models;

/** A catalog favorites list position, from COGS or from Connect V2. */
public interface CatalogModelFavoritesListPosition<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
