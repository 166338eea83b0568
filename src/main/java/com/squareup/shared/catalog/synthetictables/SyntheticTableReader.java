package com.squareup.shared.catalog.synthetictables;

import com.squareup.shared.sql.DatabaseHelper;

import java.util.List;

/** Answers queries from synthetic tables. Catalog tasks look readers up by their class. */
public interface SyntheticTableReader {
  /** Hands the reader the database of the store that was opened. */
  void onRegistered(DatabaseHelper helper);

  /** The synthetic tables this reader reads; the store keeps them up to date. */
  List<SyntheticTable> sourceTables();
}
