@file:JvmName("ProtosPure")

package com.squareup.util

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter

/**
 * Encodes this to bytes, returning `null` if `this` is null.
 */
fun <M : Message<M, B>, B : Message.Builder<M, B>> M?.encodeOrNull(): ByteArray? = this?.encode()

/**
 * Encodes an entire list as bytes, returning `null` if `this` is null.
 */
fun <M : Message<M, B>, B : Message.Builder<M, B>> List<M>?.encodeOrNull(): ByteArray? {
  // Only a null list gives null; an empty list gives a zero-length array instead.
  if (this == null) return null
  // An empty list has no element to take the adapter from.
  if (isEmpty()) return ByteArray(0)
  // The first element's adapter encodes every element, so all elements must be messages of that
  // same type.
  return ListProtoAdapter(this[0].adapter()).encode(this)
}

/**
 * Decodes a single instance of type `M`, returning `null` if `bytes` is null.
 */
fun <M : Message<M, B>, B : Message.Builder<M, B>> ProtoAdapter<M>.decodeOrNull(bytes: ByteArray?): M? =
  bytes?.let(::decode)

/**
 * Decodes a list of type `M`, returning `null` if `bytes` is null.
 */
fun <M : Message<M, B>, B : Message.Builder<M, B>> ProtoAdapter<M>.decodeAsList(bytes: ByteArray?): List<M>? =
  bytes?.let(ListProtoAdapter(this)::decode)

/**
 * Returns a copy of this with the given builder changes applied.
 */
@Deprecated(
    """
    This method was deprecated in favor of generating protos in Kotlin, see
    https://repo.example/mobile-app#protos

    Protos generated in Kotlin are data classes providing the usual copy() function with named
    arguments.
    """
)
/**
 * The receiver is left as it is; the changes go to a new builder, and the built result is
 * returned.
 */
inline fun <M : Message<M, B>, B : Message.Builder<M, B>> M.buildUpon(
    builder: B.() -> Unit
): M = newBuilder().apply(builder).build()

/**
 * Returns a copy of this [List] with the message at [index] following the given builder
 * changes.
 */
@Deprecated(
    """
    This method was deprecated in favor of generating protos in Kotlin, see
    https://repo.example/mobile-app#protos

    Protos generated in Kotlin are data classes providing the usual copy() function with named
    arguments. For lists you can achieve similar results by calling
    myList.toMutableList().set(myList[index].copy()).
    """
)
/**
 * The receiver is not modified. The result is a mutable copy with only the element at index
 * replaced. An index outside the list throws IndexOutOfBoundsException.
 */
inline fun <M : Message<M, B>, B : Message.Builder<M, B>> List<M>.buildUpon(
    index: Int,
    builder: B.() -> Unit
) = this.toMutableList().also { it[index] = this[index].buildUpon(builder) }
