package com.squareup.server

import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier

/**
 * Base for API responses whose success is decided by [isSuccessful]; the
 * [Factory] turns that check into the various response wrappers.
 */
abstract class StandardResponse<R>(
  private val factory: Factory<R>
) {
  protected abstract fun isSuccessful(response: R): Boolean

  /**
   * All six forms pass the same isSuccessful check, so one override governs the Rx, suspend and
   * blocking paths alike.
   */
  fun successOrFailure(): Single<SuccessOrFailure<R>> = factory.successOrFailure(::isSuccessful)
  fun receivedResponse(): Single<ReceivedResponse<R>> = factory.receivedResponse(::isSuccessful)
  suspend fun awaitSuccessOrFailure() = factory.awaitSuccessOrFailure(::isSuccessful)
  suspend fun awaitReceivedResponse() = factory.awaitReceivedResponse(::isSuccessful)
  /**
   * These return the result directly rather than through Single or suspend, so the calling thread
   * waits until it is ready.
   */
  fun blockingSuccessOrFailure() = factory.blockingSuccessOrFailure(::isSuccessful)
  fun blocking() = factory.blocking(::isSuccessful)

  /**
   * Build one of these to associate a [StandardResponse] concrete type
   * with a method to dissect its successfulness.
   */
  interface Factory<R> {
    // The parameter is the success predicate, not a result; true means the response counts as
    // successful.
    fun successOrFailure(successOrFailure: (R) -> Boolean): Single<SuccessOrFailure<R>>
    fun receivedResponse(successOrFailure: (R) -> Boolean): Single<ReceivedResponse<R>>
    suspend fun awaitSuccessOrFailure(successOrFailure: (R) -> Boolean): SuccessOrFailure<R>
    suspend fun awaitReceivedResponse(successOrFailure: (R) -> Boolean): ReceivedResponse<R>
    fun blockingSuccessOrFailure(successOrFailure: (R) -> Boolean): SuccessOrFailure<R>
    fun blocking(successOrFailure: (R) -> Boolean): ReceivedResponse<R>
  }
}

/**
 * Returns the public constructor taking a single [StandardResponse.Factory], or null if the class
 * is not public or has no such constructor.
 */
fun <R : Any, S : StandardResponse<R>> Class<S>.findConstructor(): Constructor<S>? {
  if (!Modifier.isPublic(modifiers)) return null
  // declaredConstructors covers only this class's own constructors, and the parameter type must be
  // exactly Factory, not a subtype.
  return declaredConstructors.find { constructor ->
    constructor.parameterTypes.size == 1 &&
      Modifier.isPublic(constructor.modifiers) &&
      constructor.parameterTypes[0] == StandardResponse.Factory::class.java
  } as? Constructor<S>
}
