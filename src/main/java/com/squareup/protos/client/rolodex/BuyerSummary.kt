/*
 * Keeps a contact's last visit time and a list of often-bought item strings as an immutable Wire
 * message, and turns it to and from protobuf bytes. ADAPTER does the byte work. Decoding reads
 * tags into locals and then calls the constructor. Encoding writes tag 1, then one tag 2 entry per
 * string, then the kept unknown bytes. newBuilder, copy and Builder.build all end in the same
 * constructor. CREATOR sends the message through Android parcels by way of ADAPTER.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import shadow.com.squareup.protos.common.time.DateTime

/**
 * What the server knows of the contact's visits and what the contact buys most.
 */
class BuyerSummary(
  @field:WireField(
    tag = 1,
    adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val last_visit: DateTime? = null,
  frequent_items: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BuyerSummary, BuyerSummary.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated field with tag 2. It is built from the constructor parameter through immutableCopyOf,
   * so the message exposes it only as a read-only List and it is never null; an absent field is
   * the empty list.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val frequent_items: List<String> = immutableCopyOf("frequent_items", frequent_items)

  /**
   * The builder starts from this message's current values and unknown bytes, so building it
   * unchanged gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.last_visit = last_visit
    builder.frequent_items = frequent_items
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two summaries that differ only in unrecognised tags
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BuyerSummary) return false
    if (unknownFields != other.unknownFields) return false
    if (last_visit != other.last_visit) return false
    if (frequent_items != other.frequent_items) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, and 0 means "not computed yet". A message
   * whose hash works out to 0 is therefore recomputed on every call. Fields are folded in tag
   * order with factor 37, and a null last_visit counts as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (last_visit?.hashCode() ?: 0)
    result = result * 37 + frequent_items.hashCode()
    hashCode = result
    return result
  }

  /**
   * Only fields that are set are printed. For example, a null last_visit with items ["a", "b"]
   * gives "BuyerSummary{frequent_items=[a, b]}", and an empty message gives "BuyerSummary{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (last_visit != null) result += """last_visit=$last_visit"""
    if (frequent_items.isNotEmpty()) result += """frequent_items=$frequent_items"""
    return result.joinToString(prefix = "BuyerSummary{", separator = ", ", postfix = "}")
  }

  fun copy(
    last_visit: DateTime? = this.last_visit,
    frequent_items: List<String> = this.frequent_items,
    unknownFields: ByteString = this.unknownFields
  ): BuyerSummary = BuyerSummary(last_visit, frequent_items, unknownFields)

  class Builder : Message.Builder<BuyerSummary, Builder>() {
    @JvmField
    var last_visit: DateTime? = null

    fun last_visit(last_visit: DateTime?): Builder {
      this.last_visit = last_visit
      return this
    }

    @JvmField
    var frequent_items: List<String> = emptyList()

    fun frequent_items(frequent_items: List<String>): Builder {
      this.frequent_items = frequent_items
      return this
    }

    override fun build(): BuyerSummary = BuyerSummary(
      last_visit = last_visit,
      frequent_items = frequent_items,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BuyerSummary> = object : ProtoAdapter<BuyerSummary>(
      FieldEncoding.LENGTH_DELIMITED,
      BuyerSummary::class,
      "type.googleapis.com/squareup.client.rolodex.BuyerSummary",
      Syntax.PROTO_2,
      null
    ) {
      // Must count the same tags and bytes that encode writes, because the writer relies on this
      // size for the length prefix of an enclosing message.
      override fun encodedSize(value: BuyerSummary): Int {
        var size = value.unknownFields.size
        size += DateTime.ADAPTER.encodedSizeWithTag(1, value.last_visit)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.frequent_items)
        return size
      }

      // Known tags are written in ascending order and unknown bytes go last. So re-encoding a
      // decoded message moves any unknown fields to the end.
      override fun encode(writer: ProtoWriter, value: BuyerSummary) {
        DateTime.ADAPTER.encodeWithTag(writer, 1, value.last_visit)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.frequent_items)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag 2 adds one string, while a repeated tag 1 overwrites the earlier one. For
      // example, the tags 2 "a", 1 X, 2 "b", 1 Y decode to last_visit Y and frequent_items [a, b].
      override fun decode(reader: ProtoReader): BuyerSummary {
        var last_visit: DateTime? = null
        val frequent_items = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> last_visit = DateTime.ADAPTER.decode(reader)
            2 -> frequent_items.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BuyerSummary(
          last_visit = last_visit,
          frequent_items = frequent_items,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested DateTime with its own adapter and drops the unknown bytes.
      // frequent_items is passed through as it is.
      override fun redact(value: BuyerSummary): BuyerSummary = value.copy(
        last_visit = value.last_visit?.let(DateTime.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling goes through ADAPTER, so a parcel holds the same protobuf encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BuyerSummary> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
