/*
 * Adapts Retrofit service methods whose return type passes isExpectedType into StandardResponse
 * objects. Retrofit calls get once per service method; it finds a constructor on the return type's
 * raw class and the response type, then returns an adapter that hands these to
 * StandardResponseDefaultFactory for each Call. The two Type extensions give
 * StandardResponseHelper Retrofit's own type utilities.
 */
package com.squareup.receiving.retrofit

import com.squareup.server.SessionExpiredHandler
import com.squareup.server.StandardResponse
import com.squareup.server.StandardResponseDefaultFactory
import com.squareup.server.findConstructor
import io.reactivex.Scheduler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Creates [StandardResponse] objects for each operation returning a [StandardResponse].
 */
class StandardResponseCallAdapterFactory(
  private val mainScheduler: Scheduler,
  private val mainDispatcher: CoroutineDispatcher,
  private val sessionExpiredHandler: SessionExpiredHandler
) : CallAdapter.Factory(), StandardResponseHelper {

  override fun get(
    returnType: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): CallAdapter<*, StandardResponse<*>>? {
    // Returning null tells Retrofit this factory does not handle the type, so it moves on to the
    // next registered factory.
    if (!isExpectedType(returnType)) {
      return null
    }

    // The constructor lookup happens once per service method rather than once per call, and a
    // missing constructor is reported with the signature it needs.
    @Suppress("UNCHECKED_CAST")
    val constructor = (returnType.getRawTypeHelper() as Class<StandardResponse<Any>>).findConstructor()
        ?: fail(
            "$returnType requires a public constructor with ${StandardResponse.Factory::class.java} as its only argument."
        )

    val type = findResponseType(returnType)
    return object : CallAdapter<Any, StandardResponse<*>> {
      override fun responseType() = returnType
      // Each call builds a new StandardResponse, reusing the constructor and type found once in
      // get along with the injected scheduler, dispatcher and session handler.
      override fun adapt(call: Call<Any>) =
        StandardResponseDefaultFactory.createStandardResponse(
            constructor, mainScheduler,
          mainDispatcher,
            type, retrofit, annotations, call, sessionExpiredHandler
        )
    }
  }

  override fun Type.getRawTypeHelper(): Class<*> = CallAdapter.Factory.getRawType(this)

  /**
   * Index 0 means the upper bound of the first type argument is used.
   */
  override fun ParameterizedType.getParameterUpperBound(): Type =
    CallAdapter.Factory.getParameterUpperBound(0, this)
}
