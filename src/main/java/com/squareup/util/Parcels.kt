/*
 * Writes Wire proto messages into an Android Parcel and reads them back, each as an int size
 * followed by the encoded byte array, with a size of -1 for null. Lists are a count followed by
 * that many entries, so reads must consume fields in the same order the writes produced them.
 * Booleans are stored as the ints 1 and 0. The Parcels object exposes the core helpers as static
 * calls for Java.
 */
package com.squareup.util

import android.os.Parcel
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import java.io.IOException
import shadow.timber.log.Timber

/**
 * The non-null assertion makes a null entry (size -1) throw NullPointerException, so lists that
 * may hold nulls must use readNullableProtoMessages.
 */
inline fun <reified T : Message<*, *>> Parcel.readProtoMessages(): List<T> {
  val length: Int = readInt()
  return ArrayList<T>(length).apply {
    repeat(length) {
      add(readProtoMessage<T>()!!)
    }
  }
}

inline fun <reified T : Message<*, *>> Parcel.readNullableProtoMessages(): List<T?> {
  val size: Int = readInt()
  return ArrayList<T?>(size).apply {
    repeat(size) {
      add(readProtoMessage())
    }
  }
}

inline fun <reified T : Message<*, *>> Parcel.readProtoMessage(): T? {
  return readProtoMessage(T::class.java)
}

/**
 * A leading size of -1 means null and reads nothing further, matching the null case in
 * writeProtoMessage.
 */
fun <T : Message<*, *>> Parcel.readProtoMessage(protoClass: Class<T>): T? {
  return readInt().let { size ->
    if (size == -1) null
    else ByteArray(size).let { bytes ->
      readByteArray(bytes)
      // A decode failure is logged and rethrown as IllegalStateException, so callers get an
      // unchecked exception rather than IOException.
      try {
        ProtoAdapter.get(protoClass).decode(bytes)
      } catch (e: IOException) {
        Timber.tag("Parcels").d(e, "Failed to read message: %s", protoClass)
        throw IllegalStateException(e)
      }
    }
  }
}

fun Parcel.readBooleanFromInt(): Boolean {
  // Any value other than 1 reads as false.
  return readInt() == 1
}

/**
 * Non-null lists share the nullable format, so either reader can read them back.
 */
fun <T : Message<*, *>> Parcel.writeProtoMessages(messages: List<T>) =
    writeNullableProtoMessages(messages)

fun <T : Message<*, *>> Parcel.writeNullableProtoMessages(messages: List<T?>) {
  val size = messages.size
  writeInt(size)
  messages.forEach {
    writeProtoMessage(it)
  }
}

@Suppress("UNCHECKED_CAST")
fun <T : Message<*, *>> Parcel.writeProtoMessage(message: T?) {
  if (message == null) {
    writeInt(-1)
    return
  }

  ProtoAdapter.get(message.javaClass as Class<T>).encode(message).let {
    writeInt(it.size)
    writeByteArray(it)
  }
}

fun Parcel.writeBooleanAsInt(bool: Boolean) {
  writeInt(if (bool) 1 else 0)
}

/** The helpers above in the static form: `Parcels.writeProtoMessage(parcel, message)`. */
object Parcels {
  @JvmStatic fun <T : Message<*, *>> readProtoMessage(parcel: Parcel, protoClass: Class<T>): T? =
    parcel.readProtoMessage(protoClass)

  @JvmStatic fun <T : Message<*, *>> writeProtoMessage(parcel: Parcel, message: T?) =
    parcel.writeProtoMessage(message)

  @JvmStatic fun readBooleanFromInt(parcel: Parcel): Boolean = parcel.readBooleanFromInt()

  @JvmStatic fun writeBooleanAsInt(parcel: Parcel, bool: Boolean) = parcel.writeBooleanAsInt(bool)
}
