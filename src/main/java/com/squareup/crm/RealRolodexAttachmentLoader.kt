/*
 * Loads a contact's attachments for the shared-scope attachment loader. A contact token set on the
 * main thread feeds input(), and fetch turns each token into one contact request. The request's
 * result becomes either a success carrying the attachments or a generic error. refresh requires a
 * token to have been set first.
 */
package com.squareup.crm

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.datafetch.AbstractLoader
import com.squareup.datafetch.LoaderError
import com.squareup.protos.client.rolodex.Attachment
import com.squareup.receiving.SuccessOrFailure
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@RolodexAttachmentLoader.SharedScope
internal class RealRolodexAttachmentLoader @Inject constructor(
  connectivityMonitor: ConnectivityMonitor,
  @Main mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val rolodex: RolodexServiceHelper
) : RolodexAttachmentLoader(connectivityMonitor, mainScheduler, threadEnforcer) {
  private val contactToken = BehaviorRelay.create<String>()

  override fun setContactToken(value: String) {
    // A blank token fails with IllegalArgumentException before the thread check runs.
    require(value.isNotBlank()) { "contactToken cannot be blank" }

    threadEnforcer.confine()
    contactToken.accept(value)
  }

  override fun refresh() {
    // Before any token is set the value is null, so refreshing throws IllegalStateException.
    contactToken.value
        .also { check(!it.isNullOrBlank()) { "contactToken must be set." } }
    super.refresh()
  }

  /**
   * Setting the same token twice in a row emits it only once.
   */
  override fun input(): Observable<String> = contactToken.distinctUntilChanged()

  /**
   * The attachments arrive in one response, so the next paging key is always an empty string, and
   * a failure carries no detail from the response.
   */
  public override fun fetch(
    input: String,
    pagingParams: AbstractLoader.PagingParams,
    onSubscribe: Consumer<Disposable>
  ): Single<AbstractLoader.Response<String, Attachment>> = rolodex.getContact(input, true)
      .doOnSubscribe(onSubscribe)
      .map { result ->
        when (result) {
          is SuccessOrFailure.HandleSuccess -> AbstractLoader.Response.Success(
              input,
              pagingParams,
              result.response.contact!!.attachments,
              ""
          )

          is SuccessOrFailure.ShowFailure -> AbstractLoader.Response.Error(
              input,
              pagingParams,
              LoaderError.ThrowableError(Throwable("Request failed."))
          )
        }
      }
}
