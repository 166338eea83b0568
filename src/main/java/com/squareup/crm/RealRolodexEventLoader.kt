/*
 * Loads a contact's events page by page for the shared-scope event loader. The contact token set
 * on the main thread feeds input(), and fetch requests one page using the page size and paging key
 * from the paging parameters. Each response becomes either a success carrying the events and the
 * server's next paging key or a generic error.
 */
package com.squareup.crm

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.datafetch.AbstractLoader
import com.squareup.datafetch.LoaderError
import com.squareup.protos.client.rolodex.Event
import com.squareup.receiving.SuccessOrFailure
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@RolodexEventLoader.SharedScope
internal class RealRolodexEventLoader @Inject constructor(
  connectivityMonitor: ConnectivityMonitor,
  @Main mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val rolodex: RolodexServiceHelper
) : RolodexEventLoader(connectivityMonitor, mainScheduler, threadEnforcer) {
  /**
   * Internal rather than private, so code in the same module can read this relay or push tokens to
   * it directly, without going through setContactToken's blank check.
   */
  internal val contactToken = BehaviorRelay.create<String>()

  override fun setContactToken(value: String) {
    // A blank token fails with IllegalStateException from check, before the thread check runs.
    check(value.isNotBlank()) { "contactToken cannot be blank." }

    threadEnforcer.confine()
    contactToken.accept(value)
  }

  override fun refresh() {
    // Refreshing before any token is set throws, because the value is still null.
    contactToken.value
        .also { check(!it.isNullOrBlank()) { "contactToken must be set." } }
    super.refresh()
  }

  override fun input(): Observable<String> = contactToken.distinctUntilChanged()

  /**
   * When the response has no list_option, the next paging key is null.
   */
  override fun fetch(
    input: String,
    pagingParams: AbstractLoader.PagingParams,
    onSubscribe: Consumer<Disposable>
  ): Single<AbstractLoader.Response<String, Event>> = rolodex.listEventsForContact(
          input,
          pagingParams.pageSize,
          pagingParams.pagingKey
      )
      .doOnSubscribe(onSubscribe)
      .map { result ->
        when (result) {
          is SuccessOrFailure.HandleSuccess -> AbstractLoader.Response.Success(
              input,
              pagingParams,
              result.response.event,
              result.response.list_option?.paging_key
          )

          is SuccessOrFailure.ShowFailure -> AbstractLoader.Response.Error(
              input,
              pagingParams,
              LoaderError.ThrowableError(Throwable("Request failed."))
          )
        }
      }
}
