package com.squareup.shared.catalog;

import com.squareup.shared.catalog.sync.SyncResult;

/**
 * Work done against the catalog server first, then, with the server's result, against the local
 * catalog.
 *
 * @param <T> the result of the online step.
 * @param <S> the result of the local step.
 */
public interface CatalogOnlineThenLocalTask<T, S> {
  SyncResult<T> perform(Catalog.Online online);

  S perform(Catalog.Local local, T onlineResult);
}
