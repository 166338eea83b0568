/*
 * Turns a Retrofit call into a ReceivedResponse or SuccessOrFailure, in blocking, RxJava Single
 * and coroutine forms. Each path runs a clone of the stored call, so one factory can issue the
 * request again and again. The Single methods wrap the suspend methods; blockingSuccessOrFailure
 * builds on blocking, and awaitSuccessOrFailure builds on awaitReceivedResponse. A SessionExpired
 * result is posted to the session-expired handler on the main thread.
 */
package com.squareup.server

import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.ReceivedResponse.Error.NetworkError
import com.squareup.receiving.ReceivedResponse.Error.SessionExpired
import com.squareup.receiving.ReceivedResponseHelper
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.toSuccessOrFailure
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.awaitResponse

/**
 * Default [StandardResponse.Factory]: runs a clone of the retrofit [Call] and maps the HTTP response
 * to a [ReceivedResponse].
 */
class StandardResponseDefaultFactory<R : Any> private constructor(
  private val mainScheduler: Scheduler,
  private val mainDispatcher: CoroutineDispatcher,
  private val networkResponseType: Type,
  private val retrofit: Retrofit,
  private val annotations: Array<Annotation>,
  private val call: Call<R>,
  private val sessionExpiredHandler: SessionExpiredHandler
) : StandardResponse.Factory<R> {

  override fun receivedResponse(successOrFailure: R.() -> Boolean): Single<ReceivedResponse<R>> {
    // The coroutine starts only when the Single is subscribed to, and it runs on mainDispatcher.
    return rxSingle(mainDispatcher) {
      awaitReceivedResponse(successOrFailure)
    }
  }

  override fun successOrFailure(successOrFailure: R.() -> Boolean): Single<SuccessOrFailure<R>> {
    return rxSingle(mainDispatcher) {
      awaitSuccessOrFailure(successOrFailure)
    }
  }

  override fun blocking(successOrFailure: R.() -> Boolean): ReceivedResponse<R> {
    return try {
      // A Retrofit Call can be executed only once, so the clone leaves the stored call unused and
      // reusable.
      val response = call.clone().execute()
      if (response.isSuccessful) {
        // A null body throws IllegalArgumentException, which the IOException handler below does
        // not catch, so it reaches the caller.
        val body = requireNotNull(response.body()) {
          "The body should not be null. If it's nullable, then consider using Optional for your response type."
        }
        ReceivedResponseHelper.accept(successOrFailure, body)
      } else {
        // For a non-2xx status, the helper maps the response using the declared return type and
        // annotations.
        ReceivedResponseHelper.fromUnsuccessfulResponse(
          response = response,
          retrofit = retrofit,
          returnType = networkResponseType,
          annotations = annotations
        )
      }
    } catch (e: IOException) {
      // An IOException from the request, or from the helper, becomes NetworkError.
      NetworkError
    }
  }

  override fun blockingSuccessOrFailure(successOrFailure: R.() -> Boolean): SuccessOrFailure<R> {
    val receivedResponse = blocking(successOrFailure)
    if (receivedResponse is SessionExpired) {
      // The handler runs later on the main scheduler, and the caller still gets the expired result
      // converted below.
      mainScheduler.scheduleDirect { sessionExpiredHandler.postSessionExpired() }
    }
    return receivedResponse.toSuccessOrFailure()
  }

  override suspend fun awaitSuccessOrFailure(isSuccessful: R.() -> Boolean): SuccessOrFailure<R> {
    val response = awaitReceivedResponse(isSuccessful)
    if (response is SessionExpired) {
      // coroutineScope keeps the launched post as its child, so cancelling this call also cancels
      // a post that has not run yet. No value is ever returned for an expired session.
      return coroutineScope {
        launch(mainDispatcher) {
          sessionExpiredHandler.postSessionExpired()
        }
        // Suspends until cancelled: the continuation is never resumed.
        suspendCancellableCoroutine<SuccessOrFailure<R>> { }
      }
    }
    return response.toSuccessOrFailure()
  }

  override suspend fun awaitReceivedResponse(isSuccessful: R.() -> Boolean): ReceivedResponse<R> {
    val response = try {
      // A transport failure returns NetworkError at once, before any status is examined.
      call.clone().awaitResponse()
    } catch (e: IOException) {
      return NetworkError
    }
    // This second try covers IOExceptions raised while the helper builds the error result.
    return try {
      if (response.isSuccessful) {
        val body = requireNotNull(response.body()) {
          "The body should not be null. If it's nullable, then consider using Optional for your response type."
        }
        ReceivedResponseHelper.accept(isSuccessful, body)
      } else {
        ReceivedResponseHelper.fromUnsuccessfulResponse(
          response = response,
          retrofit = retrofit,
          returnType = networkResponseType,
          annotations = annotations
        )
      }
    } catch (e: IOException) {
      NetworkError
    }
  }

  companion object {
    fun <R : Any, S : StandardResponse<R>> createStandardResponse(
      constructor: Constructor<S>,
      mainScheduler: Scheduler,
      mainDispatcher: CoroutineDispatcher,
      networkResponseType: Type,
      retrofit: Retrofit,
      annotations: Array<Annotation>,
      call: Call<R>,
      sessionExpiredHandler: SessionExpiredHandler
    ): S {
      // The constructor must take a single StandardResponse.Factory argument, and any reflection
      // exception reaches the caller.
      return constructor.newInstance(
        StandardResponseDefaultFactory<R>(
          mainScheduler = mainScheduler,
          mainDispatcher = mainDispatcher,
          networkResponseType = networkResponseType,
          retrofit = retrofit,
          annotations = annotations,
          call = call,
          sessionExpiredHandler = sessionExpiredHandler
        )
      )
    }
  }
}
