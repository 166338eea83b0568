/*
 * Holds an ordered list of token strings as a proto2 message and converts it to and from the
 * protobuf wire format. ADAPTER does the byte work. Decode gathers every field-1 string into a
 * list and keeps all other fields as raw unknown bytes. Encode writes the list back under tag 1
 * and then appends those bytes, so unrecognized data survives a round trip. Builder and newBuilder
 * move values between the immutable message and a mutable form, and CREATOR lets the message cross
 * Android parcels through the same adapter.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Message whose only known field is a repeated string; both the list and the unknown bytes take
 * part in equality and hashing.
 */
class DuplicateContactTokenSet(
  token_list: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DuplicateContactTokenSet, DuplicateContactTokenSet.Builder>(ADAPTER, unknownFields) {
  /**
   * Field 1 is repeated, so the list order is the order of the tag-1 entries on the wire; the
   * constructor argument passes through immutableCopyOf before it is stored.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val token_list: List<String> = immutableCopyOf("token_list", token_list)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.token_list = token_list
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DuplicateContactTokenSet) return false
    if (unknownFields != other.unknownFields) return false
    if (token_list != other.token_list) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field and treats 0 as not yet computed. An empty
   * list hashes to 1, so with unknown-byte hash u and no tokens the result is u * 37 + 1.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + token_list.hashCode()
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so a message with no tokens prints as
    // DuplicateContactTokenSet{}.
    if (token_list.isNotEmpty()) result += """token_list=${sanitize(token_list)}"""
    return result.joinToString(prefix = "DuplicateContactTokenSet{", separator = ", ", postfix = "}")
  }

  fun copy(
    token_list: List<String> = this.token_list,
    unknownFields: ByteString = this.unknownFields
  ): DuplicateContactTokenSet = DuplicateContactTokenSet(token_list, unknownFields)

  class Builder : Message.Builder<DuplicateContactTokenSet, Builder>() {
    @JvmField
    var token_list: List<String> = emptyList()

    // Runs checkElementsNotNull before storing, so a list holding a null element, which a Java
    // caller could pass despite the non-null element type, is turned away here.
    fun token_list(token_list: List<String>): Builder {
      checkElementsNotNull(token_list)
      this.token_list = token_list
      return this
    }

    override fun build(): DuplicateContactTokenSet = DuplicateContactTokenSet(
      token_list = token_list,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DuplicateContactTokenSet> = object : ProtoAdapter<DuplicateContactTokenSet>(
      FieldEncoding.LENGTH_DELIMITED,
      DuplicateContactTokenSet::class,
      "type.googleapis.com/squareup.client.rolodex.DuplicateContactTokenSet",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: DuplicateContactTokenSet): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.token_list)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DuplicateContactTokenSet) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.token_list)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag-1 entry appends one string, so entries a, b, a decode to a three-item list with
      // the duplicate kept; any other tag goes to the unknown bytes that forEachTag returns.
      override fun decode(reader: ProtoReader): DuplicateContactTokenSet {
        val token_list = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token_list.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DuplicateContactTokenSet(
          token_list = token_list,
          unknownFields = unknownFields
        )
      }

      // Keeps the tokens as they are and clears only the unknown bytes.
      override fun redact(value: DuplicateContactTokenSet): DuplicateContactTokenSet = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DuplicateContactTokenSet> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
