package com.squareup.shared.catalog.data.models;

/** A catalog surcharge fee membership, from COGS or from Connect V2. */
public interface CatalogModelSurchargeFeeMembership<T> extends CatalogModelObject<T> {
  interface Builder<T> extends CatalogModelObject.Builder<T> {
  }
}
