package com.squareup.shared.catalog.synthetictables;

import com.squareup.shared.catalog.DeletedCatalogObjects;
import com.squareup.shared.catalog.UpdatedCatalogObjects;
import com.squareup.shared.sql.SQLDatabase;

/**
 * A table derived from the catalog objects, kept in step with every change the store applies.
 * Its name and version are stored; a table whose version changed is dropped and rebuilt from the
 * stored objects.
 */
public interface SyntheticTable {
  /** Creates the table and its indexes. */
  void create(SQLDatabase database);

  /**
   * Applies updated objects, inside the store's transaction.
   *
   * @param initialSync whether the store holds no objects applied earlier.
   * @param sortedByType whether the objects come grouped by type, items before their variations.
   */
  void applyUpdates(SQLDatabase database, UpdatedCatalogObjects updatedObjects,
      boolean initialSync, boolean sortedByType);

  /** Applies deleted objects, inside the store's transaction, after the core rows are gone. */
  void applyDeletes(SQLDatabase database, DeletedCatalogObjects deletedObjects);

  String tableName();

  long tableVersion();
}
