/*
 * Wraps an SQL cursor whose rows carry an encoded ObjectWrapper in column 0. get() decodes the
 * current row, turns it into a catalog object and casts it to the class given at creation.
 * toList() walks the remaining rows the same way and closes the cursor, even when a row fails.
 */
package com.squareup.shared.catalog;

import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.sql.SQLCursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import shadow.com.squareup.api.sync.ObjectWrapper;

/** Reads rows whose first column is a stored ObjectWrapper as catalog objects of one class. */
public final class CatalogObjectCursor<T extends CatalogObject<?>> extends TypedCursor<T> {
  /**
   * Drives the checked cast in get(); a row holding an object of another class makes Class.cast
   * throw ClassCastException.
   */
  private final Class<T> objectClass;

  private CatalogObjectCursor(Class<T> objectClass, SQLCursor cursor) {
    super(cursor);
    this.objectClass = objectClass;
  }

  public static <T extends CatalogObject<?>> CatalogObjectCursor<T> from(Class<T> objectClass,
      SQLCursor cursor) {
    return new CatalogObjectCursor<>(objectClass, cursor);
  }

  /**
   * A decode failure is rethrown as an unchecked RuntimeException wrapping the IOException, so
   * neither this method nor toList declares a checked exception.
   */
  @Override public T get() {
    try {
      return objectClass.cast(
          CatalogObjectType.Adapter.objectFromWrapper(ObjectWrapper.ADAPTER.decode(getBlob(0))));
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /** Reads every remaining row, then closes the cursor. */
  public List<T> toList() {
    try {
      List<T> objects = new ArrayList<>();
      while (moveToNext()) {
        objects.add(get());
      }
      return objects;
    } finally {
      // Runs even when a row fails to decode or cast, so the cursor is released and the partly
      // built list is dropped.
      close();
    }
  }
}
