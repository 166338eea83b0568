package com.squareup.permissions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.jailkeeper.services.JailKeeperService
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.retryExponentialBackoff
import com.squareup.server.employees.EmployeesService
import com.squareup.thread.Computation
import com.squareup.thread.Main
import com.squareup.thread.executor.MainThread
import com.squareup.util.rx2.repeatWhen
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import shadow.timber.log.Timber

/**
 * Listens for calls to refresh the Employee cache and triggers network requests accordingly.
 *
 * When the mode supports the employee cache, [preload] waits until the cache contains at
 * least one active employee.
 */
@SingleIn(LoggedInScope::class)
open class EmployeeCacheUpdater @Inject constructor(
  private val employeeManagementModeDecider: EmployeeManagementModeDecider,
  private val employees: Employees,
  private val service: EmployeesService,
  @Main private val mainScheduler: Scheduler,
  @Computation private val computationScheduler: Scheduler,
  private val mainThread: MainThread
) : Scoped, JailKeeperService {

  /** Emits true when a refresh is requested. */
  private val refreshRequested = BehaviorRelay.create<Boolean>()
  /**
   * A behavior relay, so a force request made before onEnterScope subscribes is still replayed and
   * served there.
   */
  private val forceRefreshRequested = BehaviorRelay.create<Unit>()

  /**
   * Requests the updater to fetch the most recent list of active employees
   * and update the employee cache with any changes. May result in HTTP request.
   */
  open fun refresh() {
    refreshRequested.accept(true)
  }

  /**
   * Requests the updater to fetch the most recent list of active employees
   * and update the employee cache with any changes. May result in HTTP request.
   *
   * If mode does not support the employee cache, it will still fetch and update the employees.
   *
   * [com.squareup.permissions.EmployeeCacheUpdater.refresh]
   * should be used by default when syncing the employees.
   */
  open fun forceRefresh() {
    forceRefreshRequested.accept(Unit)
  }

  /**
   * Completes when the cache contains at least one active employee.
   */
  fun cacheHasActiveEmployees(): Completable {
    // Never completes while the active list stays empty; completes on the first non-empty
    // emission.
    return employees.activeEmployees()
        .filter { it.isNotEmpty() }
        .take(1)
        .ignoreElements()
  }

  override fun preload(): Completable {
    // The mode is recomputed first so the check below sees current settings.
    employeeManagementModeDecider.updateMode()

    return if (employeeManagementModeDecider.modeSupportsEmployeeCache()) {
      // Guard entry to ensure the cache has an active employee.
      cacheHasActiveEmployees()
    } else {
      Completable.complete()
    }
  }

  override fun reload(): Completable {
    return Completable.complete()
  }

  override fun onEnterScope(scope: MortarScope) {
    // Each subscription resets refreshRequested to false, so a request already covered by this
    // fetch does not trigger another one. A maxIdleTime of 300_000 ms is five minutes.
    fetchAndUpdateEmployees()
        .doOnSubscribe { refreshRequested.accept(false) }
        .repeatWhen(
            refreshRequested = refreshRequested.toFlowable(BackpressureStrategy.LATEST),
            minIdleTime = 0L,
            maxIdleTime = 300_000L,
            timeUnit = TimeUnit.MILLISECONDS,
            scheduler = mainScheduler
        )
        .subscribe()
        .disposeOnExit(scope)

    // switchMap drops an in-flight forced fetch when a newer force request arrives, so only the
    // latest one runs to completion.
    forceRefreshRequested.switchMapCompletable { fetchAndUpdateEmployees(true) }
        .subscribe()
        .disposeOnExit(scope)
  }

  fun fetchAndUpdateEmployees(force: Boolean = false): Completable {
    return fetchEmployees(force)
        .map { it.toSet() }
        .flatMapCompletable(employees::updateStore)
        .onErrorComplete { e ->
          when (e) {
            is FetchEmployeesException -> {
              // Only fetch failures are logged and swallowed (returning true completes the chain);
              // any other error is rethrown wrapped in OnErrorNotImplementedException.
              Timber.tag("EmployeeCacheUpdater")
                .d("Network error updating employee cache: ${e.receivedResponse}")
              true
            }
            else -> throw OnErrorNotImplementedException(e)
          }
        }
  }

  /**
   * Fetches all employees page by page and returns them in a single list.
   *
   * Returns an empty list unless [force] is set or the mode supports the employee cache.
   * The result is delivered on [mainScheduler].
   */
  private fun fetchEmployees(force: Boolean = false): Single<List<Employee>> =
      Single.fromCallable { employeeManagementModeDecider.modeSupportsEmployeeCache() }
          .flatMap { modeSupportsEmployeeCache ->
            if (!force && !modeSupportsEmployeeCache) {
              Single.just(listOf<Employee>())
            } else {
              // Paging loop: each successful page pushes its next cursor into this relay, and
              // concatMap requests pages one at a time, in cursor order.
              val cursorRelay = PublishRelay.create<String>()
              cursorRelay
                  .startWith(SENTINEL_START_VALUE)
                  .takeWhile { currentCursorValue -> currentCursorValue != SENTINEL_END_VALUE }
                  .concatMap { currentCursorValue ->
                    // The start sentinel is not a real cursor; the first page is requested with null.
                    val cursor =
                      if (currentCursorValue == SENTINEL_START_VALUE) null else currentCursorValue
                    // A failing page is retried up to 3 times with exponential backoff, starting
                    // at 2 seconds.
                    service.getEmployees(cursor, PAGE_SIZE)
                        .successOrFailure()
                        .retryExponentialBackoff(
                            numRetries = 3,
                            delay = 2L,
                            timeUnit = TimeUnit.SECONDS,
                            scheduler = mainScheduler
                        )
                        .doOnSuccess { status ->
                          if (status is SuccessOrFailure.HandleSuccess) {
                            // A null cursor marks the last page; the end sentinel stops takeWhile,
                            // which completes the stream so toList can emit.
                            val newCursorValue = status.response.cursor ?: SENTINEL_END_VALUE
                            // Posted so the relay's subscriber is in place before the next cursor arrives.
                            mainThread.post { cursorRelay.accept(newCursorValue) }
                          }
                        }
                        .observeOn(computationScheduler)
                        .map {
                          // A failure throws FetchEmployeesException, which ends the whole paged
                          // fetch with no partial list.
                          when (it) {
                            is SuccessOrFailure.HandleSuccess -> it.response.employees
                            is SuccessOrFailure.ShowFailure -> throw FetchEmployeesException(
                                it.received
                            )
                          }
                        }
                        .flattenAsObservable { entity -> entity }
                        .map { entity ->
                          Employee.fromEmployeesEntity(entity.populateDefaults())
                        }
                  }
                  .toList()
            }
          }
          .observeOn(mainScheduler) // Return to the main thread

  override fun onExitScope() {
  }

  private companion object {
    /**
     * Up to 10,000 employees are requested per page.
     */
    private const val PAGE_SIZE = 10_000
    /**
     * The sentinels must never equal a real server cursor, or paging would restart from the first
     * page or stop early.
     */
    private const val SENTINEL_START_VALUE = "sentinel_start_value"
    private const val SENTINEL_END_VALUE = "sentinel_end_value"
  }
}
