package com.squareup.cogs;

import android.app.Application;

import com.squareup.FileThreadEnforcer;
import com.squareup.shared.catalog.CatalogStore;
import com.squareup.shared.catalog.CatalogUpdateDispatcher;
import com.squareup.shared.catalog.SqliteCatalogStore;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalog.synthetictables.SyntheticTable;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Opens the catalog store kept in a SQLite database under the storage's objects directory, on the
 * file thread. The registered readers' synthetic tables are kept up to date by the store, and each
 * reader is handed the opened database.
 */
final class SqliteCatalogStoreFactory implements CatalogStore.Factory {
  private final Application context;
  private final CatalogUpdateDispatcher dispatcher;
  private final List<SyntheticTableReader> syntheticTableReaders;
  private final Clock clock;
  private final FileThreadEnforcer fileThreadEnforcer;

  SqliteCatalogStoreFactory(Application context, CatalogUpdateDispatcher dispatcher,
      List<SyntheticTableReader> syntheticTableReaders, Clock clock,
      FileThreadEnforcer fileThreadEnforcer) {
    this.context = context;
    this.dispatcher = dispatcher;
    this.syntheticTableReaders = syntheticTableReaders;
    this.clock = clock;
    this.fileThreadEnforcer = fileThreadEnforcer;
  }

  @Override public CatalogStore open(File path) {
    fileThreadEnforcer.confine("The catalog store must be opened on the file thread.");
    CatalogDatabaseHelper helper = new CatalogDatabaseHelper(context, path);
    Set<SyntheticTable> syntheticTables = new LinkedHashSet<>();
    for (SyntheticTableReader reader : syntheticTableReaders) {
      syntheticTables.addAll(reader.sourceTables());
    }
    SqliteCatalogStore store = new SqliteCatalogStore(helper, dispatcher, syntheticTables, clock);
    for (SyntheticTableReader reader : syntheticTableReaders) {
      reader.onRegistered(helper);
    }
    return store;
  }
}
