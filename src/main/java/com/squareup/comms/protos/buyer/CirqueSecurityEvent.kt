/*
 * Defines a protocol buffer message with a required integer status and a required nested
 * BuyerCardReaderInfo, plus the Wire adapter that encodes, decodes and redacts it. Both fields are
 * non-null on an instance, so Builder.build and ADAPTER.decode throw when either is absent.
 * CREATOR reuses ADAPTER to pass the message through an Android Parcel.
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
import com.squareup.wire.internal.Internal
import okio.ByteString

/**
 * unknownFields keeps the bytes of tags other than 1 and 2 so they are written out again on
 * encode.
 */
class CirqueSecurityEvent(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  val status: Int,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.comms.protos.buyer.BuyerCardReaderInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  val card_reader_info: BuyerCardReaderInfo,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CirqueSecurityEvent, CirqueSecurityEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.card_reader_info = card_reader_info
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Equal only when status, card_reader_info and the kept unknown-field bytes all match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CirqueSecurityEvent) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (card_reader_info != other.card_reader_info) return false
    return true
  }

  override
  fun hashCode(): Int {
    // The result is cached in the inherited field. If the combined value happens to be 0, it is
    // recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + card_reader_info.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """status=$status"""
    result += """card_reader_info=$card_reader_info"""
    return result.joinToString(prefix = "CirqueSecurityEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Named arguments replace single fields, e.g. copy(status = 1) keeps the same reader info and
   * unknown bytes.
   */
  fun copy(
    status: Int = this.status,
    card_reader_info: BuyerCardReaderInfo = this.card_reader_info,
    unknownFields: ByteString = this.unknownFields()
  ): CirqueSecurityEvent = CirqueSecurityEvent(status, card_reader_info, unknownFields)

  class Builder : Message.Builder<CirqueSecurityEvent, Builder>() {
    @JvmField var status: Int? = null

    @JvmField var card_reader_info: BuyerCardReaderInfo? = null

    // status takes a non-null Int, but card_reader_info below accepts null. Leaving either one
    // null makes build throw.
    fun status(status: Int): Builder {
      this.status = status
      return this
    }

    fun card_reader_info(card_reader_info: BuyerCardReaderInfo?): Builder {
      this.card_reader_info = card_reader_info
      return this
    }

    override fun build(): CirqueSecurityEvent {
      return CirqueSecurityEvent(
          status = status ?: throw Internal.missingRequiredFields(status, "status"),
          card_reader_info = card_reader_info ?: throw
              Internal.missingRequiredFields(card_reader_info, "card_reader_info"),
          unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<CirqueSecurityEvent> = object : ProtoAdapter<CirqueSecurityEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      CirqueSecurityEvent::class, 
      "type.googleapis.com/squareup.comms.CirqueSecurityEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match what encode writes. status is an int32 varint, so status 3 costs one key byte
      // plus one value byte, 2 in all. A negative status is sign-extended to ten value bytes.
      override fun encodedSize(value: CirqueSecurityEvent): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.status)
        size += BuyerCardReaderInfo.ADAPTER.encodedSizeWithTag(2, value.card_reader_info)
        return size
      }

      // Fields are written in tag order, then the unknown-field bytes are appended as they are.
      override fun encode(writer: ProtoWriter, value: CirqueSecurityEvent) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status)
        BuyerCardReaderInfo.ADAPTER.encodeWithTag(writer, 2, value.card_reader_info)
        writer.writeBytes(value.unknownFields())
      }

      // A repeated tag keeps its last value, so a second tag 2 replaces the first
      // BuyerCardReaderInfo instead of merging with it.
      override fun decode(reader: ProtoReader): CirqueSecurityEvent {
        var status: Int? = null
        var card_reader_info: BuyerCardReaderInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = ProtoAdapter.INT32.decode(reader)
            2 -> card_reader_info = BuyerCardReaderInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Throws through Internal.missingRequiredFields when tag 1 or tag 2 never appeared in the
        // input.
        return CirqueSecurityEvent(
          status = status ?: throw Internal.missingRequiredFields(status, "status"),
          card_reader_info = card_reader_info ?: throw Internal.missingRequiredFields(
              card_reader_info, "card_reader_info"),
          unknownFields = unknownFields
        )
      }

      // card_reader_info is never null here, so redact is called on it directly. status is kept
      // and unknown fields are cleared.
      override fun redact(value: CirqueSecurityEvent): CirqueSecurityEvent = value.copy(
        card_reader_info = BuyerCardReaderInfo.ADAPTER.redact(value.card_reader_info),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The Parcel form is the ADAPTER byte encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CirqueSecurityEvent> = AndroidMessage.newCreator(ADAPTER)
  }
}
