package com.squareup.receiving.retrofit

import com.squareup.server.StandardResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads [StandardResponse] return types of service methods, for the call adapter and the
 * converter that handle them.
 */
interface StandardResponseHelper {
  fun Type.getRawTypeHelper(): Class<*>

  /** The upper bound of the first type argument. */
  fun ParameterizedType.getParameterUpperBound(): Type

  fun isExpectedType(type: Type): Boolean =
    StandardResponse::class.java.isAssignableFrom(type.getRawTypeHelper())

  /**
   * The body type R of a StandardResponse<R> type: its first type argument, found on the type
   * itself or, for a subclass that fixes it, on the nearest parameterized superclass.
   */
  fun findResponseType(type: Type): Type {
    var current: Type = type
    while (current !is ParameterizedType) {
      current = current.getRawTypeHelper().genericSuperclass
          ?: fail("$type must be a parameterized StandardResponse")
      if (current == Any::class.java) fail("$type must be a parameterized StandardResponse")
    }
    return current.getParameterUpperBound()
  }

  fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
