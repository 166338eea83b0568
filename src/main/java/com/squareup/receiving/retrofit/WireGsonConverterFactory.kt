package com.squareup.receiving.retrofit

import com.google.gson.Gson
import com.squareup.wire.Message
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Headers

/**
 * Converts Wire messages as JSON, with a Gson that knows protos, for the service methods that ask
 * for JSON with an "Accept: application/json" header. For other methods it declines, leaving the
 * messages to the binary Wire converter after it.
 */
class WireGsonConverterFactory(gson: Gson) : Converter.Factory() {
  private val json = GsonConverterFactory.create(gson)

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *>? =
    if (isMessage(type) && acceptsJson(annotations)) {
      json.responseBodyConverter(type, annotations, retrofit)
    } else {
      null
    }

  override fun requestBodyConverter(
    type: Type,
    parameterAnnotations: Array<Annotation>,
    methodAnnotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<*, RequestBody>? =
    if (isMessage(type) && acceptsJson(methodAnnotations)) {
      json.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    } else {
      null
    }

  private fun isMessage(type: Type) = type is Class<*> && Message::class.java.isAssignableFrom(type)

  private fun acceptsJson(methodAnnotations: Array<Annotation>): Boolean =
    methodAnnotations.filterIsInstance<Headers>()
        .flatMap { it.value.asList() }
        .any { header ->
          header.substringBefore(':').trim().equals("Accept", ignoreCase = true) &&
              header.substringAfter(':').contains("application/json", ignoreCase = true)
        }
}
