package com.squareup.receiving.retrofit

import com.squareup.server.StandardResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Decodes the body of a service method returning StandardResponse<R> as R, with the converter
 * that the factories after this one have for R.
 */
class StandardResponseConverterFactory : Converter.Factory(), StandardResponseHelper {
  override fun responseBodyConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *>? {
    if (!isExpectedType(type)) return null
    return retrofit.nextResponseBodyConverter<Any>(this, findResponseType(type), annotations)
  }

  override fun Type.getRawTypeHelper(): Class<*> = Converter.Factory.getRawType(this)

  override fun ParameterizedType.getParameterUpperBound(): Type =
    Converter.Factory.getParameterUpperBound(0, this)
}
