/*
 * Runs a queued request as an RxJava Single and hands its result to the queue's callback. inject
 * must come first: it stores the Mortar scope that execute needs and passes the component to the
 * subclass's injectTask. execute moves the response onto the main scheduler and lets the subclass
 * turn the body into a SimpleResponse. It also clears the stored scope once the stream ends or is
 * disposed, so a later execute needs a fresh inject.
 */
package com.squareup.queue

import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.CancelableSquareCallback
import com.squareup.server.SimpleResponse
import com.squareup.server.SquareCallback
import com.squareup.thread.Main
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleTransformer
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope

abstract class Retrofit2Task<R : SimpleResponse, U> : RetrofitTask<U> {

  @Main @Inject lateinit var mainScheduler: Scheduler
  private var scope: MortarScope? = null

  override fun execute(callback: SquareCallback<SimpleResponse>) {

    val cancelableCallback = CancelableSquareCallback(callback)

    // Throws IllegalStateException when inject was never called, or when an earlier run has
    // already cleared the scope.
    val scope = checkNotNull(this.scope)

    val disposable = receivedResponse()
        .observeOn(mainScheduler)
        .map { receivedResponse -> receivedResponse.map { handleResponseOnMainThread(it) } }
        // If the scope is destroyed before a result arrives, report a client error with status
        // 418 so the task gets retried later and the queue is told that the task ended.
        .doOnDispose {
          cancelableCallback.clientError(SimpleResponse(false), 418)
          this.scope = null
        }
        .doAfterTerminate { this.scope = null }
        .unsubscribeOn(mainScheduler)
        .subscribe(
            cancelableCallback::accept,
            cancelableCallback::unexpectedError
        )

    // Disposing this subscription together with the scope is what fires the doOnDispose branch
    // above.
    disposable.disposeOnExit(scope)
  }

  protected abstract fun receivedResponse(): Single<ReceivedResponse<R>>

  override fun inject(
    component: U,
    scope: MortarScope
  ) {
    this.scope = scope
    injectTask(component, scope)
  }

  /**
   * By default the body passes through unchanged. Overrides run on the main scheduler, because
   * execute calls this after observeOn.
   */
  protected open fun handleResponseOnMainThread(response: R): SimpleResponse {
    return response
  }

  protected abstract fun injectTask(
    component: U,
    scope: MortarScope
  )

  protected fun successfulResponse(success: Boolean): ReceivedResponse<SimpleResponse> {
    return ReceivedResponse.Okay.Accepted(SimpleResponse(success))
  }

  /**
   * Maps every outcome to Accepted, and success is true only for an Accepted input. A failed call
   * is therefore reported as a finished task rather than an error: any non-Accepted response
   * becomes Accepted(SimpleResponse(false)).
   */
  protected fun <T> noRetryOnFailure(): SingleTransformer<ReceivedResponse<T>, ReceivedResponse<SimpleResponse>> {
    return SingleTransformer { single ->
      single.map { response ->
        successfulResponse(response is ReceivedResponse.Okay.Accepted)
      }
    }
  }
}
