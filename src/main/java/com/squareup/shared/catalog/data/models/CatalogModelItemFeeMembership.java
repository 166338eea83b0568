package com.squareup.shared.catalog.data.models;

/** A catalog item fee membership, from COGS or from Connect V2. */
public interface CatalogModelItemFeeMembership<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
