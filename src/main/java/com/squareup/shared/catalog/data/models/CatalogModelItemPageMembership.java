package com.squareup.shared.catalog.data.models;

/** A catalog item page membership, from COGS or from Connect V2. */
public interface CatalogModelItemPageMembership<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
