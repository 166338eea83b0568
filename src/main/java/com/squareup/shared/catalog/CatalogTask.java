package com.squareup.shared.catalog;

/** Work done against the local catalog, on the file thread. */
public interface CatalogTask<T> {
  T perform(Catalog.Local local);
}
