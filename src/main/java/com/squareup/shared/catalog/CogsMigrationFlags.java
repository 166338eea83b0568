/*
 * Records whether categories should move to Connect V2 objects, and derives from that one flag the
 * Connect types to migrate, their stable identifiers, and which model types are read as Connect
 * objects. connectObjectTypesToMigrate feeds stableIdentifiersForConnectObjectTypesToMigrate, so a
 * type added there reaches both lists.
 */
package com.squareup.shared.catalog;

import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2ObjectType;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CogsMigrationFlags {

  /**
   * Whether connect v2 objects should be used for the CATEGORY type.
   */
  public final boolean shouldUseConnectCategories;

  public CogsMigrationFlags(boolean shouldUseConnectCategories) {
    this.shouldUseConnectCategories = shouldUseConnectCategories;
  }

  /**
   * Gives the same answer as !connectObjectTypesToMigrate().isEmpty() as long as CATEGORY is the
   * only type that depends on the flag.
   */
  public boolean hasConnectObjectTypesToMigrate() {
    return shouldUseConnectCategories;
  }

  /**
   * Builds a new mutable list on each call. With the flag off the list is empty; with it on, the
   * list holds only CATEGORY.
   */
  public List<CatalogConnectV2ObjectType> connectObjectTypesToMigrate() {
    ArrayList<CatalogConnectV2ObjectType> types = new ArrayList<>();

    if (shouldUseConnectCategories) {
      types.add(CatalogConnectV2ObjectType.CATEGORY);
    }

    return types;
  }

  public List<Long> stableIdentifiersForConnectObjectTypesToMigrate() {
    ArrayList<Long> stableIdentifiers = new ArrayList<>();

    // Identifiers keep the order of connectObjectTypesToMigrate, so index i here matches type i
    // there.
    for (CatalogConnectV2ObjectType connectType : connectObjectTypesToMigrate()) {
      long stableIdentifier = connectType.getStableIdentifier();
      stableIdentifiers.add(stableIdentifier);
    }

    return stableIdentifiers;
  }

  /**
   * CATEGORY follows the flag. The other eight listed types return true whatever the flag is, and
   * any other type, including null, returns false. For example, CATEGORY with the flag false gives
   * false, but COMPONENT gives true.
   */
  public boolean shouldUseConnectObject(CatalogModelObjectType catalogObjectModelType) {
    return (shouldUseConnectCategories
        && catalogObjectModelType == CatalogModelObjectType.CATEGORY)
        || catalogObjectModelType == CatalogModelObjectType.COMPONENT
        || catalogObjectModelType == CatalogModelObjectType.COMPOSITION
        || catalogObjectModelType == CatalogModelObjectType.ITEM_OPTION
        || catalogObjectModelType == CatalogModelObjectType.ITEM_OPTION_VALUE
        || catalogObjectModelType == CatalogModelObjectType.MEASUREMENT_UNIT
        || catalogObjectModelType == CatalogModelObjectType.QUICK_AMOUNTS_SETTINGS
        || catalogObjectModelType == CatalogModelObjectType.RESOURCE
        || catalogObjectModelType == CatalogModelObjectType.SUBSCRIPTION_PLAN;
  }

  /**
   * Equality and hash rest on the single flag, so two instances built from the same boolean are
   * interchangeable as map keys.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    CogsMigrationFlags that = (CogsMigrationFlags) o;
    return shouldUseConnectCategories == that.shouldUseConnectCategories;
  }

  @Override public int hashCode() {
    return Objects.hash(shouldUseConnectCategories);
  }
}
