/*
 * Models an event message that declares no fields, so its only state is the unknownFields bytes.
 * The adapter reads every incoming tag as unknown and keeps it, writes those bytes back verbatim
 * on encode, and sizes the message as exactly their length. Equality, hashing, copy and the
 * builder all go through that one value.
 */
package com.squareup.comms.protos.buyer

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class BranCardReaderOnCardInserted(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranCardReaderOnCardInserted, BranCardReaderOnCardInserted.Builder>(ADAPTER,
    unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranCardReaderOnCardInserted) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached here; it is just the hash of the unknown bytes, so two instances built
   * with no data are equal and hash alike.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  fun copy(unknownFields: ByteString = this.unknownFields): BranCardReaderOnCardInserted =
      BranCardReaderOnCardInserted(unknownFields)

  /**
   * Unknown fields are not shown, so instances that differ only in them print the same.
   */
  public override fun toString(): String = """BranCardReaderOnCardInserted{}"""

  class Builder : Message.Builder<BranCardReaderOnCardInserted, Builder>() {
    public override fun build(): BranCardReaderOnCardInserted =
        BranCardReaderOnCardInserted(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranCardReaderOnCardInserted> = object :
        ProtoAdapter<BranCardReaderOnCardInserted>(
      FieldEncoding.LENGTH_DELIMITED, 
      BranCardReaderOnCardInserted::class, 
      "type.googleapis.com/squareup.comms.BranCardReaderOnCardInserted", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: BranCardReaderOnCardInserted): Int =
          value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: BranCardReaderOnCardInserted): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BranCardReaderOnCardInserted {
        // Every tag is read as unknown, so any data sent with this message survives a decode and
        // re-encode unchanged.
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return BranCardReaderOnCardInserted(unknownFields)
      }

      // Redaction discards all unknown data, which leaves a message equal to one constructed with
      // no arguments.
      public override fun redact(value: BranCardReaderOnCardInserted): BranCardReaderOnCardInserted
          = value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranCardReaderOnCardInserted> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
