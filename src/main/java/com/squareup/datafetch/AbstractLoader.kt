package com.squareup.datafetch

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState.CONNECTED
import com.squareup.thread.enforcer.ThreadEnforcer
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Loads items of type [T] page by page for the latest input of type [I], while its Mortar scope is
 * entered.
 *
 * Each new value of [input] starts over with a first page of [defaultPageSize] items; [loadMore]
 * asks for the next page with the paging key of the last one; [refresh] starts the current input
 * over. [results] replays every page loaded so far for the current input, [state] tells whether a
 * page is loading, has failed or has arrived. A failed page is asked for again when the device
 * comes back online. All calls are made on the main thread.
 */
abstract class AbstractLoader<I, T>(
  private val connectivityMonitor: ConnectivityMonitor,
  private val mainScheduler: Scheduler,
  private val threadEnforcer: ThreadEnforcer
) : Scoped {

  /** The size of first pages; null leaves it to the server. */
  var defaultPageSize: Int? = null

  private val results = BehaviorRelay.create<LoaderState.Results<I, T>>()
  private val state = BehaviorRelay.create<LoaderState<I>>()

  private var current: Request<I>? = null
  private var lastRequest: Request<I>? = null
  private var pages: List<List<T>> = emptyList()
  private var nextPagingKey: String? = null
  private var inFlight: Disposable? = null
  private var loading = false

  /** The inputs to load; each new one starts over from the first page. */
  protected abstract fun input(): Observable<I>

  /**
   * Loads one page for [input]. [onSubscribe] must be told when the request starts.
   */
  protected abstract fun fetch(
    input: I,
    pagingParams: PagingParams,
    onSubscribe: Consumer<Disposable>
  ): Single<Response<I, T>>

  fun results(): Observable<LoaderState.Results<I, T>> = results

  fun state(): Observable<LoaderState<I>> = state

  override fun onEnterScope(scope: MortarScope) {
    connectivityMonitor.internetState()
        .distinctUntilChanged()
        .filter { it == CONNECTED }
        .observeOn(mainScheduler)
        .subscribe {
          val failed = lastRequest
          if (state.value is LoaderState.Failure && failed != null) load(failed)
        }
        .disposeOnExit(scope)

    input()
        .subscribe { newInput ->
          threadEnforcer.confine()
          val first = Request(newInput, PagingParams(defaultPageSize, null))
          current = first
          load(first)
        }
        .disposeOnExit(scope)
  }

  override fun onExitScope() {
    inFlight?.dispose()
    inFlight = null
    loading = false
  }

  /**
   * Asks for the page after the last one loaded, of [pageSize] items. Does nothing while a page is
   * loading or when the last page has been loaded.
   */
  fun loadMore(pageSize: Int) {
    threadEnforcer.confine()
    val current = current ?: return
    if (loading || pages.isEmpty() || nextPagingKey.isNullOrEmpty()) return
    load(Request(current.input, PagingParams(pageSize, nextPagingKey)))
  }

  /** Loads the current input again from its first page. */
  open fun refresh() {
    threadEnforcer.confine()
    current?.let { load(it) }
  }

  private fun load(request: Request<I>) {
    inFlight?.dispose()
    lastRequest = request
    loading = true
    val firstPage = request.pagingParams.pagingKey == null
    val disposable = fetch(request.input, request.pagingParams, Consumer {
      state.accept(LoaderState.Progress(request.input, firstPage))
    })
        .observeOn(mainScheduler)
        .subscribe(
            { response -> onResponse(request, firstPage, response) },
            { error ->
              onResponse(
                  request, firstPage,
                  Response.Error(request.input, request.pagingParams, LoaderError.ThrowableError(error))
              )
            }
        )
    // A request answered at once has already been handled.
    if (loading && lastRequest === request) inFlight = disposable
  }

  private fun onResponse(
    request: Request<I>,
    firstPage: Boolean,
    response: Response<I, T>
  ) {
    if (lastRequest !== request) return
    inFlight = null
    loading = false
    when (response) {
      is Response.Success -> {
        pages = if (firstPage) listOf(response.items) else pages + listOf(response.items)
        nextPagingKey = response.nextPagingKey
        val loaded = LoaderState.Results(
            request.input, pages, !response.nextPagingKey.isNullOrEmpty(), firstPage
        )
        results.accept(loaded)
        state.accept(loaded)
      }
      is Response.Error -> state.accept(LoaderState.Failure(request.input, firstPage, response.error))
    }
  }

  private class Request<I>(
    val input: I,
    val pagingParams: PagingParams
  )

  /** Which page to load: [pageSize] items after [pagingKey], or the first page when it is null. */
  data class PagingParams(
    val pageSize: Int?,
    val pagingKey: String?
  )

  /** The answer to one [fetch]. */
  sealed class Response<I, T> {
    abstract val input: I
    abstract val pagingParams: PagingParams

    /** A page of [items]; [nextPagingKey] is null or empty after the last page. */
    data class Success<I, T>(
      override val input: I,
      override val pagingParams: PagingParams,
      val items: List<T>,
      val nextPagingKey: String?
    ) : Response<I, T>()

    data class Error<I, T>(
      override val input: I,
      override val pagingParams: PagingParams,
      val error: LoaderError
    ) : Response<I, T>()
  }

  sealed class LoaderState<I> {
    abstract val input: I
    abstract val isFirstPage: Boolean

    /** A page is being loaded. */
    data class Progress<I>(
      override val input: I,
      override val isFirstPage: Boolean
    ) : LoaderState<I>()

    /** The last page asked for could not be loaded. */
    data class Failure<I>(
      override val input: I,
      override val isFirstPage: Boolean,
      val error: LoaderError
    ) : LoaderState<I>()

    /** Every page loaded for [input] so far, in order; [hasMore] if there are more to load. */
    data class Results<I, T>(
      override val input: I,
      val items: List<List<T>>,
      val hasMore: Boolean,
      override val isFirstPage: Boolean
    ) : LoaderState<I>() {
      val itemCount: Int get() = items.sumOf { it.size }
    }
  }
}
