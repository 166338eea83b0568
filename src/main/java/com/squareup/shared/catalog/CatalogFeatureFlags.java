package com.squareup.shared.catalog;

import java.util.Objects;

/**
 * The switches that change how the catalog stores and lists objects. The store keeps the flags it
 * last ran with and rebuilds its synthetic tables when they change.
 */
public class CatalogFeatureFlags {
  public final CogsMigrationFlags cogsMigrationFlags;
  /** Whether items are listed and sectioned by their sort name instead of their name. */
  public final boolean useAlternateSortNameForItems;

  public CatalogFeatureFlags(CogsMigrationFlags cogsMigrationFlags,
      boolean useAlternateSortNameForItems) {
    this.cogsMigrationFlags = cogsMigrationFlags;
    this.useAlternateSortNameForItems = useAlternateSortNameForItems;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    CatalogFeatureFlags that = (CatalogFeatureFlags) o;
    return useAlternateSortNameForItems == that.useAlternateSortNameForItems
        && Objects.equals(cogsMigrationFlags, that.cogsMigrationFlags);
  }

  @Override public int hashCode() {
    return Objects.hash(cogsMigrationFlags, useAlternateSortNameForItems);
  }
}
