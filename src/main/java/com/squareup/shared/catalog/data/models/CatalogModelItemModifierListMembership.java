package com.squareup.shared.catalog.data.models;

/** A catalog item modifier list membership, from COGS or from Connect V2. */
public interface CatalogModelItemModifierListMembership<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
