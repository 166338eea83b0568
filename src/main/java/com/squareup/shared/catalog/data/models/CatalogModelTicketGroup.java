package com.squareup.shared.catalog.data.models;

/** A catalog ticket group, from COGS or from Connect V2. */
public interface CatalogModelTicketGroup<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
