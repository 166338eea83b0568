/*
 * Bridges the callback-based Cogs methods to RxJava Singles. Each function wraps one Cogs call in
 * Single.create, so every subscription issues its own call. The sync variants pass their emitter
 * through syncCallback, which adapts a Kotlin lambda to the SyncCallback interface.
 */
package com.squareup.cogs

import com.squareup.shared.catalog.CatalogOnlineTask
import com.squareup.shared.catalog.CatalogOnlineThenLocalTask
import com.squareup.shared.catalog.CatalogResult
import com.squareup.shared.catalog.CatalogTask
import com.squareup.shared.catalog.sync.SyncCallback
import com.squareup.shared.catalog.sync.SyncResult
import com.squareup.shared.catalog.utils.ElapsedTime
import io.reactivex.Single

/**
 * Runs [Cogs] work as [Single]s. The work starts on subscription; the Single emits whatever the
 * callback receives, and errors when reading the result throws.
 */
object CogsTasks {
  fun <T : Any> asSingle(
    cogs: Cogs,
    task: CatalogTask<T>
  ): Single<T> = Single.create { emitter ->
    cogs.execute(task) { result ->
      try {
        // result.get() is where a failed task throws, so only asSingle can end in an error. The
        // other functions emit their SyncResult or CatalogResult as a success even when it holds a
        // failure.
        emitter.onSuccess(result.get())
      } catch (e: Throwable) {
        // If the subscriber has already disposed, tryOnError drops the error instead of passing it
        // to RxJava's global error handler.
        emitter.tryOnError(e)
      }
    }
  }

  fun <T : Any> asSingleOnline(
    cogs: Cogs,
    task: CatalogOnlineTask<T>
  ): Single<SyncResult<T>> = Single.create { emitter ->
    cogs.executeOnline(task, syncCallback { emitter.onSuccess(it) })
  }

  fun <T : Any, S : Any> asSingleOnlineThenLocal(
    cogs: Cogs,
    task: CatalogOnlineThenLocalTask<T, S>
  ): Single<SyncResult<S>> = Single.create { emitter ->
    cogs.executeOnlineThenLocal(task, syncCallback { emitter.onSuccess(it) })
  }

  fun syncAsSingle(cogs: Cogs): Single<SyncResult<Void>> = Single.create { emitter ->
    cogs.sync(syncCallback { emitter.onSuccess(it) }, false)
  }

  fun foregroundSyncAsSingle(
    cogs: Cogs,
    maxAge: ElapsedTime,
    itemBatchSize: Long
  ): Single<SyncResult<Void>> = Single.create { emitter ->
    cogs.foregroundSync(maxAge, itemBatchSize, syncCallback { emitter.onSuccess(it) })
  }

  fun shouldForegroundSyncAsSingle(
    cogs: Cogs,
    maxAge: ElapsedTime
  ): Single<CatalogResult<Boolean>> = Single.create { emitter ->
    cogs.shouldForegroundSync(maxAge) { result -> emitter.onSuccess(result) }
  }

  /**
   * Turns the Kotlin function into the SyncCallback interface that the Cogs sync methods take.
   */
  private fun <T> syncCallback(onResult: (SyncResult<T>) -> Unit): SyncCallback<T> =
    SyncCallback { result -> onResult(result) }
}
