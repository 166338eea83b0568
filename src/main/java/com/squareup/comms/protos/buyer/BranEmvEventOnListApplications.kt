/*
 * Defines a message type with no fields of its own, whose instances carry just the unknown-field
 * bytes read from the wire or given to the constructor. The ADAPTER object reads, writes, sizes
 * and redacts those bytes. CREATOR builds Android parcel support on top of ADAPTER, while copy and
 * the Builder produce new instances from a ByteString.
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

class BranEmvEventOnListApplications(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranEmvEventOnListApplications, BranEmvEventOnListApplications.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranEmvEventOnListApplications) return false
    // Instances are equal exactly when their unknown-field bytes match.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The cache check means the hash of the immutable bytes is normally computed once per instance
    // and reused afterwards.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranEmvEventOnListApplications{", separator = ", ", postfix = "}")
  }

  /**
   * copy defaults to the current bytes, so copy() with no arguments yields an equal instance.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranEmvEventOnListApplications = BranEmvEventOnListApplications(unknownFields)

  class Builder : Message.Builder<BranEmvEventOnListApplications, Builder>() {
    override fun build(): BranEmvEventOnListApplications = BranEmvEventOnListApplications(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranEmvEventOnListApplications> = object : ProtoAdapter<BranEmvEventOnListApplications>(
      FieldEncoding.LENGTH_DELIMITED,
      BranEmvEventOnListApplications::class,
      "type.googleapis.com/squareup.comms.BranEmvEventOnListApplications",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranEmvEventOnListApplications): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranEmvEventOnListApplications) {
        // Encoding emits the retained bytes unchanged and adds no tags of its own, which keeps it
        // consistent with encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranEmvEventOnListApplications {
        // Each tag found goes to readUnknownField because this type declares none; an input with
        // no tags yields an instance with empty unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranEmvEventOnListApplications(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranEmvEventOnListApplications): BranEmvEventOnListApplications = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranEmvEventOnListApplications> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
