package com.squareup.shared.catalog.data.models;

/** A catalog menu group membership, from COGS or from Connect V2. */
public interface CatalogModelMenuGroupMembership<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
