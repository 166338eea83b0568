/*
 * Implements Cogs with no catalog behind it, bound into the logged-in scope. Tasks are performed
 * at once on the calling thread against NoLocal and NoOnline instances, and their results go
 * straight to the callback. Plain and paginated sync and upsert report empty results,
 * foreground-sync checks answer false, the store reports itself ready and progress as 100. Lock
 * handling, foreground sync, close, purge and catalog feature flags throw
 * UnsupportedOperationException. The Single-returning methods hand this instance to CogsTasks.
 */
package com.squareup.cogs

import com.squareup.dagger.LoggedInScope
import com.squareup.shared.catalog.CatalogCallback
import com.squareup.shared.catalog.CatalogFeatureFlags
import com.squareup.shared.catalog.CatalogOnlineTask
import com.squareup.shared.catalog.CatalogOnlineThenLocalTask
import com.squareup.shared.catalog.CatalogResult
import com.squareup.shared.catalog.CatalogResults
import com.squareup.shared.catalog.CatalogTask
import com.squareup.shared.catalog.CogsMigrationFlags
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object
import com.squareup.shared.catalog.sync.CatalogSyncLock
import com.squareup.shared.catalog.sync.SyncCallback
import com.squareup.shared.catalog.sync.SyncResult
import com.squareup.shared.catalog.sync.SyncResults
import com.squareup.shared.catalog.utils.ElapsedTime
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Stub implementation of [Cogs] without a real catalog; tasks run against empty catalogs
 * and most sync and lock operations throw [UnsupportedOperationException].
 */
@ContributesBinding(LoggedInScope::class)
class NoCogs @Inject constructor() : Cogs {
  override fun preventSync(): CatalogSyncLock {
    throw UnsupportedOperationException()
  }

  override fun resumeLock(catalogSyncLock: CatalogSyncLock) {
    throw UnsupportedOperationException()
  }

  override fun releaseSyncLock(catalogSyncLock: CatalogSyncLock) {
    throw UnsupportedOperationException()
  }

  override fun <T : Any> execute(
    catalogTask: CatalogTask<T>,
    catalogCallback: CatalogCallback<T>
  ) {
    // The callback runs before execute returns; an exception thrown by perform reaches the caller
    // and the callback is skipped.
    catalogCallback.call(CatalogResults.of(catalogTask.perform(NoLocal())))
  }

  override fun <T : Any> executeOnline(
    task: CatalogOnlineTask<T>,
    callback: SyncCallback<T>
  ) {
    // The task's own SyncResult is forwarded unchanged, with no extra wrapping.
    callback.call(task.perform(NoOnline()))
  }

  override fun <T : Any, S : Any> executeOnlineThenLocal(
    onlineThenLocalTask: CatalogOnlineThenLocalTask<T, S>,
    callback: SyncCallback<S>
  ) {
    // The online step must run first: its unwrapped value is the input to the local step, and only
    // the local result is wrapped in SyncResults.of for the callback.
    callback.call(
        SyncResults.of(
            onlineThenLocalTask.perform(
                NoLocal(),
                onlineThenLocalTask.perform(
                    NoOnline()).get()
            )
        )
    )
  }

  override fun foregroundSync(
    elapsedTime: ElapsedTime,
    itemPaginationSize: Long,
    syncCallback: SyncCallback<Void>
  ) {
    // Unlike sync, foreground sync is not stubbed and fails immediately.
    throw UnsupportedOperationException()
  }

  override fun shouldForegroundSync(
    elapsedTime: ElapsedTime,
    catalogCallback: CatalogCallback<Boolean>
  ) {
    // The callback receives a CatalogResult whose value is always false, so no foreground sync is
    // ever requested.
    catalogCallback.call { false }
  }

  override fun sync(syncCallback: SyncCallback<Void>, paginated: Boolean) {
    // The paginated flag is ignored; sync completes immediately with an empty result.
    syncCallback.call(SyncResults.empty<Void>())
  }

  override fun upsertCatalogConnectV2Object(
    idempotencyKey: String,
    `object`: CatalogConnectV2Object,
    writeToStoreOnSuccess: Boolean,
    callback: SyncCallback<CatalogConnectV2Object>
  ) {
    // The idempotency key, object and write flag are ignored, so nothing is stored and the
    // callback gets an empty result.
    callback.call(SyncResults.empty())
  }

  override fun close() {
    throw UnsupportedOperationException()
  }

  override fun purge() {
    throw UnsupportedOperationException()
  }

  override fun getCogsMigrationFlags(): CogsMigrationFlags {
    // Migration flags are built from the single value false.
    return CogsMigrationFlags(false)
  }

  override fun getCatalogFeatureFlags(): CatalogFeatureFlags {
    throw UnsupportedOperationException()
  }

  override fun <T : Any> asSingle(task: CatalogTask<T>): Single<T> = CogsTasks.asSingle(this, task)

  override fun <T : Any> asSingleOnline(task: CatalogOnlineTask<T>): Single<SyncResult<T>> =
      CogsTasks.asSingleOnline(this, task)

  override fun <T : Any, S : Any> asSingleOnlineThenLocal(
    task: CatalogOnlineThenLocalTask<T, S>
  ): Single<SyncResult<S>> = CogsTasks.asSingleOnlineThenLocal(this, task)

  override fun syncAsSingle(): Single<SyncResult<Void>> = CogsTasks.syncAsSingle(this)

  override fun foregroundSyncAsSingle(
    maxAge: ElapsedTime,
    itemBatchSize: Long
  ): Single<SyncResult<Void>> = CogsTasks.foregroundSyncAsSingle(this, maxAge, itemBatchSize)

  override fun shouldForegroundSyncAsSingle(maxAge: ElapsedTime): Single<CatalogResult<Boolean>> =
      CogsTasks.shouldForegroundSyncAsSingle(this, maxAge)

  /**
   * Emits 100 once and completes, reporting sync as already finished.
   */
  override fun cogsSyncProgress(): Observable<Int> = Observable.just(100)

  override fun isCloseEnqueued(): Boolean = false

  /**
   * Always ready, so callers waiting for readiness proceed at once.
   */
  override fun isReady(): Boolean = true

  override fun shouldForegroundSync(elapsedTime: ElapsedTime): Boolean = false
}
