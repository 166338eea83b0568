package com.squareup.server

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converts raw byte arrays to request bodies and response bodies to raw byte arrays.
 *
 * Note that this implementation does no validation, other than to
 * ensure that the type provided is supported.
 */
class BlindProtoConverterFactory : Converter.Factory() {
  override fun requestBodyConverter(
    type: Type,
    parameterAnnotations: Array<Annotation>,
    methodAnnotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<ByteArray, RequestBody>? {
    // Only byte[] matches (a GenericArrayType on Android, a Class on the JVM); anything else returns
    // null, so Retrofit moves on to the next converter factory.
    return ((type as? GenericArrayType)?.genericComponentType ?: (type as? Class<*>)?.componentType)
        ?.takeIf { it == Byte::class.javaPrimitiveType }
        ?.let {
          // Sends the whole array, from offset 0 to its size, unchanged.
          Converter<ByteArray, RequestBody> { bytes ->
            bytes.toRequestBody(MIME_TYPE, 0, bytes.size)
          }
        }
  }

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, ByteArray>? {
    return ((type as? GenericArrayType)?.genericComponentType ?: (type as? Class<*>)?.componentType)
        ?.takeIf { it == Byte::class.javaPrimitiveType }
        ?.let {
          // Reads the entire response body into memory as one array.
          Converter<ResponseBody, ByteArray> { body ->
            body.bytes()
          }
        }
  }

  private companion object {
    val MIME_TYPE = "application/x-protobuf".toMediaType()
  }
}
