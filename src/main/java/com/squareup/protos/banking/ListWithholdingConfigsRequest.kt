/*
 * Defines a proto2 request message that holds a repeated list of account id strings and an
 * optional flag, with Wire binary encoding and Android Parcelable support. Instances are
 * immutable. Changes go through copy, or through newBuilder, which seeds a mutable Builder whose
 * build calls the constructor again. ADAPTER writes the known fields in tag order, then any
 * unrecognized bytes kept from decoding. CREATOR parcels through ADAPTER.
 */
package com.squareup.protos.banking

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ListWithholdingConfigsRequest(
  account_ids: List<String> = emptyList(),
  include_most_recent_only: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListWithholdingConfigsRequest, ListWithholdingConfigsRequest.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  /**
   * The caller's list is copied through immutableCopyOf, so changing the passed list afterwards
   * does not change this message.
   */
  public val account_ids: List<String> = immutableCopyOf("account_ids", account_ids)

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  /**
   * Null means the field was absent, which is distinct from false. Encoding, sizing and toString
   * all skip a null value.
   */
  public val include_most_recent_only: Boolean? = include_most_recent_only

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The Builder receives this message's list reference. Replacing it through account_ids(...)
    // leaves this message untouched.
    builder.account_ids = account_ids
    builder.include_most_recent_only = include_most_recent_only
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListWithholdingConfigsRequest) return false
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different preserved unknown bytes are not equal.
    return unknownFields == other.unknownFields
        && account_ids == other.account_ids
        && include_most_recent_only == other.include_most_recent_only
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, and 0 means not yet computed. A message whose
    // hash truly works out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + account_ids.hashCode()
      result = result * 37 + (include_most_recent_only?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and a null flag are left out, so a default instance prints as
    // ListWithholdingConfigsRequest{}.
    if (account_ids.isNotEmpty()) result += """account_ids=${sanitize(account_ids)}"""
    if (include_most_recent_only != null) result +=
        """include_most_recent_only=$include_most_recent_only"""
    return result.joinToString(prefix = "ListWithholdingConfigsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    account_ids: List<String> = this.account_ids,
    include_most_recent_only: Boolean? = this.include_most_recent_only,
    unknownFields: ByteString = this.unknownFields
  ): ListWithholdingConfigsRequest = ListWithholdingConfigsRequest(account_ids,
      include_most_recent_only, unknownFields)

  class Builder : Message.Builder<ListWithholdingConfigsRequest,
      Builder>() {
    @JvmField
    var account_ids: List<String> = listOf()

    @JvmField
    var include_most_recent_only: Boolean? = null

    fun account_ids(account_ids: List<String>): Builder {
      // A list containing null entries is rejected here before it is stored. Assigning the
      // @JvmField directly skips this check.
      checkElementsNotNull(account_ids)
      this.account_ids = account_ids
      return this
    }

    fun include_most_recent_only(include_most_recent_only: Boolean?): Builder {
      this.include_most_recent_only = include_most_recent_only
      return this
    }

    // Unknown fields added to the builder, such as those copied in by newBuilder, are carried into
    // the new message.
    public override fun build(): ListWithholdingConfigsRequest =
        ListWithholdingConfigsRequest(account_ids, include_most_recent_only, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ListWithholdingConfigsRequest> = object :
        ProtoAdapter<ListWithholdingConfigsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListWithholdingConfigsRequest::class, 
      "type.googleapis.com/squareup.banking.ListWithholdingConfigsRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: ListWithholdingConfigsRequest): Int {
        var size = value.unknownFields.size
        // The size must match exactly what encode writes: one tag-1 field per id, the bool only
        // when non-null, and the raw unknown bytes.
        size += STRING.asRepeated().encodedSizeWithTag(1, value.account_ids)
        size += BOOL.encodedSizeWithTag(2, value.include_most_recent_only)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListWithholdingConfigsRequest) {
        STRING.asRepeated().encodeWithTag(writer, 1, value.account_ids)
        BOOL.encodeWithTag(writer, 2, value.include_most_recent_only)
        // Unknown bytes go last, after the known fields, so fields this code does not recognize
        // survive a decode and encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListWithholdingConfigsRequest {
        val account_ids = mutableListOf<String>()
        var include_most_recent_only: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one string, so ids keep their wire order and
            // duplicates are kept. A repeated tag 2 overwrites, so the last one wins.
            1 -> account_ids.add(STRING.decode(reader))
            2 -> include_most_recent_only = BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListWithholdingConfigsRequest(
          account_ids = account_ids,
          include_most_recent_only = include_most_recent_only,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped. The account ids and the flag are kept as they are.
      override fun redact(value: ListWithholdingConfigsRequest): ListWithholdingConfigsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<ListWithholdingConfigsRequest> =
        AndroidMessage.newCreator(ADAPTER)
  }
}
