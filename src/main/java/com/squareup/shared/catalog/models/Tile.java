/*
 * Holds one tile on a page: the page membership that places it, the catalog object it shows, and
 * an optional price that the two-argument constructor leaves null.
 */
package com.squareup.shared.catalog.models;

import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.data.models.CatalogModelObject;

/**
 * Struct for representing a tile on a page.
 */
public final class Tile {

  public final CatalogItemPageMembership pageMembership;

  public final CatalogModelObject<?> object;

  // Optional
  public final Money price;

  public Tile(CatalogItemPageMembership pageMembership, CatalogModelObject<?> object) {
    this(pageMembership, object, null);
  }

  public Tile(CatalogItemPageMembership pageMembership, CatalogModelObject<?> object, Money price) {
    this.pageMembership = pageMembership;
    this.object = object;
    this.price = price;
  }
}
