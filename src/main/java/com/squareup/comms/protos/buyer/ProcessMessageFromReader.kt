/*
 * Defines an immutable proto2 message that holds one required bytes payload at tag 1, along with
 * its Builder, a ProtoAdapter that encodes, decodes and redacts it, and an Android Parcelable
 * creator. Data comes in through either Builder.build or ADAPTER.decode, and both throw from
 * missingRequiredFields when the payload is absent. Bytes with tags other than 1 are kept as
 * unknownFields. They count in equals and hashCode, and encode writes them back unchanged after
 * the payload.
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
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

public class ProcessMessageFromReader(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REQUIRED,
  )
  @JvmField
  public val process_message_from_reader: ByteString,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ProcessMessageFromReader, ProcessMessageFromReader.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies the payload and any unknown fields, so calling build on the returned Builder yields an
   * equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.process_message_from_reader = process_message_from_reader
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProcessMessageFromReader) return false
    if (unknownFields != other.unknownFields) return false
    if (process_message_from_reader != other.process_message_from_reader) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cached field inherited from the message base, and zero means it has not been
    // computed yet, so a hash that really equals zero is recomputed on every call. For example, an
    // unknown-fields hash of 2 and a payload hash of 5 give 2 * 37 + 5 = 79.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + process_message_from_reader.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the payload is printed; unknown fields are left out.
    result += """process_message_from_reader=$process_message_from_reader"""
    return result.joinToString(prefix = "ProcessMessageFromReader{", separator = ", ", postfix =
        "}")
  }

  public fun copy(process_message_from_reader: ByteString = this.process_message_from_reader,
      unknownFields: ByteString = this.unknownFields): ProcessMessageFromReader =
      ProcessMessageFromReader(process_message_from_reader, unknownFields)

  public class Builder : Message.Builder<ProcessMessageFromReader, Builder>() {
    @JvmField
    public var process_message_from_reader: ByteString? = null

    public fun process_message_from_reader(process_message_from_reader: ByteString): Builder {
      this.process_message_from_reader = process_message_from_reader
      return this
    }

    public override fun build(): ProcessMessageFromReader {
      // The field is nullable so a Builder can start empty, and build throws if it was never set.
      val process_message_from_reader = this.process_message_from_reader
          ?: throw missingRequiredFields(this.process_message_from_reader,
          "process_message_from_reader")
      return ProcessMessageFromReader(process_message_from_reader = process_message_from_reader,
          unknownFields = buildUnknownFields())
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProcessMessageFromReader> = object :
        ProtoAdapter<ProcessMessageFromReader>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProcessMessageFromReader::class, 
      "type.googleapis.com/squareup.comms.ProcessMessageFromReader", 
      Syntax.PROTO_2, 
      null
    ) {
      // Tag 1 with the length-delimited wire type takes one key byte, then a varint length, then
      // the bytes. A 3-byte payload costs 1 + 1 + 3 = 5, plus the raw size of the unknown fields.
      public override fun encodedSize(value: ProcessMessageFromReader): Int = 
          ProtoAdapter.BYTES.encodedSizeWithTag(1, value.process_message_from_reader) +
          value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: ProcessMessageFromReader): Unit {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.process_message_from_reader)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ProcessMessageFromReader {
        var process_message_from_reader: ByteString? = null
        // forEachTag runs the block once per field and returns the bytes skipped through
        // readUnknownField. If tag 1 appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> process_message_from_reader = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProcessMessageFromReader(process_message_from_reader = process_message_from_reader
            ?: throw missingRequiredFields(process_message_from_reader, "process_message_from_reader"),
            unknownFields = unknownFields)
      }

      // Redaction only drops unknown fields and keeps the payload bytes as they are.
      public override fun redact(`value`: ProcessMessageFromReader): ProcessMessageFromReader =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parcelable support reuses ADAPTER, so parceled messages go through the same encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<ProcessMessageFromReader> =
        AndroidMessage.newCreator(ADAPTER)
  }
}
