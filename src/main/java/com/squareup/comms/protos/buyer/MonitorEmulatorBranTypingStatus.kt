/*
 * Protocol-buffer message with no typed fields, carrying only the unknownFields bytes it is
 * decoded or built with. ADAPTER reads every incoming tag into those bytes and writes them back
 * verbatim, Builder and copy create instances around them, and CREATOR parcels through ADAPTER.
 * equals, hashCode, toString and redact each see only those bytes, and toString shows none of
 * them.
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

class MonitorEmulatorBranTypingStatus(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MonitorEmulatorBranTypingStatus, MonitorEmulatorBranTypingStatus.Builder>(ADAPTER, unknownFields) {
  /**
   * Starting the builder from unknownFields keeps them in anything it later builds.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MonitorEmulatorBranTypingStatus) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The first call stores the hash in the base class field hashCode and later calls return it,
   * unless the stored value is 0, which makes it compute again.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "MonitorEmulatorBranTypingStatus{", separator = ", ", postfix = "}")
  }

  /**
   * copy with no argument makes a new instance holding the same unknownFields.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): MonitorEmulatorBranTypingStatus = MonitorEmulatorBranTypingStatus(unknownFields)

  class Builder : Message.Builder<MonitorEmulatorBranTypingStatus, Builder>() {
    override fun build(): MonitorEmulatorBranTypingStatus = MonitorEmulatorBranTypingStatus(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MonitorEmulatorBranTypingStatus> = object : ProtoAdapter<MonitorEmulatorBranTypingStatus>(
      FieldEncoding.LENGTH_DELIMITED,
      MonitorEmulatorBranTypingStatus::class,
      "type.googleapis.com/squareup.comms.MonitorEmulatorBranTypingStatus",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: MonitorEmulatorBranTypingStatus): Int {
        // With no declared fields the size is the unknown byte count, so 20 held bytes give 20.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: MonitorEmulatorBranTypingStatus) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MonitorEmulatorBranTypingStatus {
        // No field numbers are declared, so each tag goes to readUnknownField and is kept.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return MonitorEmulatorBranTypingStatus(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: MonitorEmulatorBranTypingStatus): MonitorEmulatorBranTypingStatus = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MonitorEmulatorBranTypingStatus> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
