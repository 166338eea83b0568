// Stand-in for Wire's Message and Message.Builder: an immutable proto message that keeps the fields it did not know.
package com.squareup.wire

import java.io.ObjectStreamException
import java.io.Serializable
import okio.Buffer
import okio.ByteString

abstract class Message<M : Message<M, B>, B : Message.Builder<M, B>> protected constructor(
  @Transient private val adapter: ProtoAdapter<M>,
  unknownFields: ByteString,
) : Serializable {
  /** The encoded fields that this message's type does not declare, kept so that they are written back out. */
  @Transient
  val unknownFields: ByteString = unknownFields

  /** The same as [unknownFields], in the form Java and older generated code call it. */
  fun unknownFields(): ByteString = unknownFields

  /** Cache for subclasses' hashCode(); 0 means not yet computed. */
  @Transient
  @JvmField
  protected var hashCode: Int = 0

  /** A builder holding this message's fields and unknown fields. */
  abstract fun newBuilder(): B

  fun adapter(): ProtoAdapter<M> = adapter

  @Suppress("UNCHECKED_CAST")
  fun encode(): ByteArray = adapter.encode(this as M)

  /** The set fields by name; generated messages print themselves. */
  override fun toString(): String = RuntimeMessageAdapter.messageToString(this)

  /** Java serialization writes the proto encoding and reads it back through the type's ADAPTER. */
  @Throws(ObjectStreamException::class)
  protected fun writeReplace(): Any = SerializedForm(encode(), javaClass)

  private class SerializedForm(private val bytes: ByteArray, private val messageClass: Class<*>) : Serializable {
    @Throws(ObjectStreamException::class)
    fun readResolve(): Any = ProtoAdapter.get(messageClass).decode(bytes)!!

    companion object {
      private const val serialVersionUID = 0L
    }
  }

  abstract class Builder<M : Message<M, B>, B : Builder<M, B>> protected constructor() {
    private var unknownFieldsBuffer: Buffer? = null

    @Suppress("UNCHECKED_CAST")
    fun addUnknownFields(unknownFields: ByteString): B {
      if (unknownFields.size > 0) {
        (unknownFieldsBuffer ?: Buffer().also { unknownFieldsBuffer = it }).write(unknownFields)
      }
      return this as B
    }

    @Suppress("UNCHECKED_CAST")
    fun addUnknownField(tag: Int, fieldEncoding: FieldEncoding, value: Any?): B {
      val buffer = unknownFieldsBuffer ?: Buffer().also { unknownFieldsBuffer = it }
      (fieldEncoding.rawProtoAdapter() as ProtoAdapter<Any>).encodeWithTag(ProtoWriter(buffer), tag, value)
      return this as B
    }

    @Suppress("UNCHECKED_CAST")
    fun clearUnknownFields(): B {
      unknownFieldsBuffer = null
      return this as B
    }

    /** The unknown fields added so far; the builder keeps them. */
    fun buildUnknownFields(): ByteString = unknownFieldsBuffer?.snapshot() ?: ByteString.EMPTY

    abstract fun build(): M
  }

  companion object {
    private const val serialVersionUID = 0L
  }
}
