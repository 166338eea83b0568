/*
 * An immutable pair of id strings whose equality and hash both cover the two fields.
 * Objects.equals and Objects.hash accept nulls, so either id may be null and the pair still works
 * as a map or set key.
 */
package com.squareup.shared.catalog.data.models;

import java.util.Objects;

/**
 * Holds the COGS and Connect flavors of the object id.
 */
public class CatalogModelObjectIds {
  private final String cogsId;
  private final String connectId;

  public CatalogModelObjectIds(String cogsId, String connectId) {
    this.cogsId = cogsId;
    this.connectId = connectId;
  }

  public String getCogsId() {
    return cogsId;
  }

  public String getConnectId() {
    return connectId;
  }

  /**
   * instanceof rejects null and unrelated types; a subclass holding the same two ids compares
   * equal.
   */
  @Override public boolean equals(Object o) {
    if (!(o instanceof CatalogModelObjectIds)) return false;

    CatalogModelObjectIds other = (CatalogModelObjectIds) o;
    return Objects.equals(this.getCogsId(), other.getCogsId())
        && Objects.equals(this.getConnectId(), other.getConnectId());
  }

  @Override public int hashCode() {
    return Objects.hash(cogsId, connectId);
  }
}
