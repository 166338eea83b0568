package com.squareup.cogs

import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.CatalogOnlineTask
import com.squareup.shared.catalog.CatalogOnlineThenLocalTask
import com.squareup.shared.catalog.CatalogResult
import com.squareup.shared.catalog.CatalogTask
import com.squareup.shared.catalog.sync.SyncResult
import com.squareup.shared.catalog.utils.ElapsedTime
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The app's catalog: a [Catalog] whose tasks and syncs can also be run as Rx [Single]s. Each
 * Single starts the work when subscribed and emits on the main thread.
 */
interface Cogs : Catalog {
  /** Runs the task against the local catalog; a failed task errors the Single. */
  fun <T : Any> asSingle(task: CatalogTask<T>): Single<T>

  fun <T : Any> asSingleOnline(task: CatalogOnlineTask<T>): Single<SyncResult<T>>

  fun <T : Any, S : Any> asSingleOnlineThenLocal(
    task: CatalogOnlineThenLocalTask<T, S>
  ): Single<SyncResult<S>>

  fun syncAsSingle(): Single<SyncResult<Void>>

  fun foregroundSyncAsSingle(
    maxAge: ElapsedTime,
    itemBatchSize: Long
  ): Single<SyncResult<Void>>

  fun shouldForegroundSyncAsSingle(maxAge: ElapsedTime): Single<CatalogResult<Boolean>>

  /** The progress of the running sync, in percent. */
  fun cogsSyncProgress(): Observable<Int>
}
