package com.squareup.receiving

import java.io.IOException
import java.lang.reflect.Type
import retrofit2.Response
import retrofit2.Retrofit

/** Turns HTTP responses into [ReceivedResponse]s. */
object ReceivedResponseHelper {
  private const val SESSION_EXPIRED = 401

  /** [Okay.Accepted][ReceivedResponse.Okay.Accepted] when [body] passes [isSuccessful], else rejected. */
  fun <R> accept(isSuccessful: (R) -> Boolean, body: R): ReceivedResponse<R> =
    if (isSuccessful(body)) ReceivedResponse.Okay.Accepted(body) else ReceivedResponse.Okay.Rejected(body)

  /**
   * The error for a non-2xx [response]: 401 is an expired session, other codes below 500 are
   * client errors, and the rest server errors. The error body is decoded as [returnType] when it
   * can be; otherwise the error holds none.
   */
  fun <R> fromUnsuccessfulResponse(
    response: Response<*>,
    retrofit: Retrofit,
    returnType: Type,
    annotations: Array<Annotation>
  ): ReceivedResponse<R> {
    val code = response.code()
    if (code >= 500) return ReceivedResponse.Error.ServerError(code)
    val body: R? = response.errorBody()?.let { errorBody ->
      try {
        retrofit.responseBodyConverter<R>(returnType, annotations).convert(errorBody)
      } catch (e: IOException) {
        null
      } catch (e: RuntimeException) {
        // A body that is not in the expected form (an HTML error page, say) is left out.
        null
      }
    }
    return if (code == SESSION_EXPIRED) {
      ReceivedResponse.Error.SessionExpired(body)
    } else {
      ReceivedResponse.Error.ClientError(body, code)
    }
  }
}
