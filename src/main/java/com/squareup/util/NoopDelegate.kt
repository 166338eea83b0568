package com.squareup.util

import java.lang.reflect.Proxy

/**
 * Creates an instance of interface [T] that responds to every method call with
 * some form of no-op.
 * - For a function with a return type, return a default value (`0`, `false`, etc.).
 * - For a function that returns [Unit], do nothing and return [Unit].
 */
fun <T : Any> noop(clazz: Class<T>): T {
  // Proxy.newProxyInstance accepts only interfaces. Checking first gives a clearer message.
  require(clazz.isInterface) { "Expected klass to be an interface: ${clazz.name}" }
  @Suppress("UNCHECKED_CAST") // By definition, if we call this method, the object implements T
  return Proxy.newProxyInstance(
      clazz.classLoader,
      arrayOf<Class<*>>(clazz)
  ) { _, method, _ ->
        // Default value for the method's return type.
        when (val returnType = method.returnType) {
          // Primitive return types need a non-null value. A proxy returning null for them throws
          // NullPointerException.
          Boolean::class.javaPrimitiveType -> false
          Byte::class.javaPrimitiveType -> 0.toByte()
          Short::class.javaPrimitiveType -> 0.toShort()
          Int::class.javaPrimitiveType -> 0
          Long::class.javaPrimitiveType -> 0L
          Float::class.javaPrimitiveType -> 0f
          Double::class.javaPrimitiveType -> 0.0
          Char::class.javaPrimitiveType -> 0.toChar()

          BooleanArray::class.java -> BooleanArray(0)
          ByteArray::class.java -> ByteArray(0)
          ShortArray::class.java -> ShortArray(0)
          IntArray::class.java -> IntArray(0)
          LongArray::class.java -> LongArray(0)
          FloatArray::class.java -> FloatArray(0)
          DoubleArray::class.java -> DoubleArray(0)
          CharArray::class.java -> CharArray(0)

          // These match only when the declared return type is exactly one of these interfaces.
          // Collection or Iterable fall through to null.
          List::class.java -> listOf<Any>()
          Set::class.java -> setOf<Any>()
          Sequence::class.java -> emptySequence<Any>()
          Map::class.java -> mapOf<Any, Any>()

          // Void.TYPE is a void return, which Kotlin functions returning Unit compile to. The
          // proxy ignores the value here.
          Void.TYPE -> Unit

          else -> if (returnType.isArray) {
            // Any other array type gets an empty array of its own component type.
            java.lang.reflect.Array.newInstance(returnType.componentType, 0)
          } else {
            // Boxed numbers and every other reference type get null.
            null // Unknown -- assume object and return null
          }
        }
      } as T
}

/**
 * Creates an instance of interface [T] that responds to every method call with
 * some form of no-op. Essentially a wrapper for the above `noop(Class<T>)` function
 * but with `reified` type [T] for using [Class] of [T].
 */
inline fun <reified T : Any> noop(): T = noop(T::class.java)
