/*
 * Owns one SQLiteOpenHelper for the file catalog.db in the given directory and hands out the
 * shared SQLDatabase view of it. The helper opens the file lazily, on the first
 * getReadableDatabase or getWritableDatabase call. On a new file, onCreate builds the eight tables
 * listed there; a file at an older version reaches onUpgrade, which throws. Each get call wraps
 * the helper's database in a new AndroidSQLDatabase.
 */
package com.squareup.cogs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.shared.catalog.MetadataTable;
import com.squareup.shared.catalog.ObjectsTable;
import com.squareup.shared.catalog.PendingWriteRequestsTable;
import com.squareup.shared.catalog.ReferencesTable;
import com.squareup.shared.catalog.SyntheticVersionsTable;
import com.squareup.shared.catalog.connectv2.tables.ConnectV2ObjectsTable;
import com.squareup.shared.catalog.connectv2.tables.ConnectV2ReferencesTable;
import com.squareup.shared.catalog.connectv2.tables.SyncedObjectTypesTable;
import com.squareup.shared.sql.DatabaseHelper;
import com.squareup.shared.sql.SQLDatabase;

import java.io.File;

/**
 * Opens the catalog's SQLite database in a directory, creating the store's core tables the first
 * time. The synthetic tables are not created here: the store builds them when it finds them
 * missing. A changed schema is not migrated; the storage is recreated instead.
 */
public final class CatalogDatabaseHelper implements DatabaseHelper {
  static final String DATABASE_NAME = "catalog.db";
  /**
   * Raising this makes every existing file reach onUpgrade, which throws instead of migrating.
   */
  private static final int DATABASE_VERSION = 1;

  private final SQLiteOpenHelper openHelper;

  public CatalogDatabaseHelper(Context context, File directory) {
    openHelper = new SQLiteOpenHelper(context, new File(directory, DATABASE_NAME).getPath(), null,
        DATABASE_VERSION) {
      @Override public void onCreate(SQLiteDatabase db) {
        // Wraps the raw database so each table's create call can take the shared SQLDatabase type.
        SQLDatabase database = new AndroidSQLDatabase(db);
        MetadataTable.instance().create(database);
        ObjectsTable.instance().create(database);
        ReferencesTable.instance().create(database);
        PendingWriteRequestsTable.instance().create(database);
        ConnectV2ObjectsTable.instance().create(database);
        ConnectV2ReferencesTable.instance().create(database);
        SyncedObjectTypesTable.instance().create(database);
        SyntheticVersionsTable.instance().create(database);
      }

      @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The exception escapes from getReadableDatabase and getWritableDatabase, so opening the
        // catalog fails at that point.
        throw new IllegalStateException(
            "Catalog database version " + oldVersion + " cannot be upgraded to " + newVersion);
      }
    };
  }

  /**
   * SQLiteOpenHelper keeps its database open once opened, so repeated calls wrap the same
   * connection; each wrapper holds only that reference.
   */
  @Override public SQLDatabase getReadableDatabase() {
    return new AndroidSQLDatabase(openHelper.getReadableDatabase());
  }

  @Override public SQLDatabase getWritableDatabase() {
    return new AndroidSQLDatabase(openHelper.getWritableDatabase());
  }

  /**
   * Closes the database the helper opened; a later get call opens it again.
   */
  @Override public void close() {
    openHelper.close();
  }
}
