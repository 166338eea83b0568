package com.squareup.receiving.retrofit

import com.squareup.util.Optional
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Decodes a body as Optional<T>: empty when the server sent no content, else T as the factories
 * after this one decode it.
 */
class OptionalConverterFactory : Converter.Factory() {
  override fun responseBodyConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *>? {
    if (type !is ParameterizedType || getRawType(type) != Optional::class.java) return null
    val delegate =
      retrofit.nextResponseBodyConverter<Any>(this, getParameterUpperBound(0, type), annotations)
    return Converter<ResponseBody, Optional<Any>> { body ->
      if (body.contentLength() == 0L) {
        body.close()
        Optional.empty()
      } else {
        Optional.ofNullable(delegate.convert(body))
      }
    }
  }
}
