package com.squareup.shared.catalog.data.models;

/** A catalog ticket template, from COGS or from Connect V2. */
public interface CatalogModelTicketTemplate<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
