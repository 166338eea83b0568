package com.squareup.shared.catalog;

import java.io.File;

/** Reads and writes one value of type T to a file; both block until done. */
public interface CatalogFile<T> {
  T readValue(File file);

  void writeValue(File file, T value);
}
