/*
 * Carries a required text plus an ordered list of item client id strings as an immutable proto2
 * message, with ADAPTER handling size, encoding and decoding. Builder collects the two fields, and
 * build enforces that text is present. newBuilder and copy rebuild a message from an existing one
 * while keeping its unknown fields. The list is optional and defaults to empty, and equals,
 * hashCode and the encoder treat it as part of the message's identity alongside text and
 * unknownFields.
 */
package com.squareup.comms.protos.seller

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
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

class BlockingCartDiff(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val text: String,
  item_client_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BlockingCartDiff, BlockingCartDiff.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  /**
   * Decoding hands in a mutable list, so the field is taken through immutableCopyOf instead of
   * keeping the caller's reference.
   */
  @JvmField
  val item_client_ids: List<String> = immutableCopyOf("item_client_ids", item_client_ids)

  override fun newBuilder(): Builder {
    val builder = Builder()
      builder.text = text
      // The builder receives the message's list reference directly, without the null-element check
      // that the item_client_ids setter runs.
      builder.item_client_ids = item_client_ids
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BlockingCartDiff) return false
    if (unknownFields() != other.unknownFields()) return false
    if (text != other.text) return false
    if (item_client_ids != other.item_client_ids) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + item_client_ids.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
      result += """text=${sanitize(text)}"""
      // An empty list is left out of the string entirely, while text is always printed.
      if (item_client_ids.isNotEmpty()) result += """item_client_ids=${sanitize(item_client_ids)}"""
    return result.joinToString(prefix = "BlockingCartDiff{", separator = ", ", postfix = "}")
  }

  fun copy(
    text: String = this.text,
    item_client_ids: List<String> = this.item_client_ids,
    unknownFields: ByteString = this.unknownFields()
  ): BlockingCartDiff = BlockingCartDiff(text, item_client_ids, unknownFields)

  class Builder : Message.Builder<BlockingCartDiff, Builder>() {
    @JvmField
    var text: String? = null

    // Assigning this field directly skips checkElementsNotNull, which only the fluent setter below
    // calls.
    @JvmField
    var item_client_ids: List<String> = emptyList()

    fun text(text: String): Builder {
      this.text = text
      return this
    }

    fun item_client_ids(item_client_ids: List<String>): Builder {
      checkElementsNotNull(item_client_ids)
      this.item_client_ids = item_client_ids
      return this
    }

    override fun build(): BlockingCartDiff {
      return BlockingCartDiff(
        text = text ?: throw missingRequiredFields(text, "text"),
        item_client_ids = item_client_ids,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BlockingCartDiff> = object : ProtoAdapter<BlockingCartDiff>(
      FieldEncoding.LENGTH_DELIMITED,
      BlockingCartDiff::class,
      "type.googleapis.com/squareup.comms.BlockingCartDiff",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BlockingCartDiff): Int {
        var size = value.unknownFields().size
        size += STRING.encodedSizeWithTag(1, value.text)
        // Repeated strings are written unpacked, with each element getting its own key. So ["a",
        // "bc"] sizes to (1 + 1 + 1) + (1 + 1 + 2) = 7 bytes, and an empty list adds nothing.
        size += STRING.asRepeated().encodedSizeWithTag(2, value.item_client_ids)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: BlockingCartDiff) {
        STRING.encodeWithTag(writer, 1, value.text)
        STRING.asRepeated().encodeWithTag(writer, 2, value.item_client_ids)
        writer.writeBytes(value.unknownFields())
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): BlockingCartDiff {
        var text: String? = null
        val item_client_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = STRING.decode(reader)
            // Each tag-2 entry is appended in arrival order, so duplicates are kept and the list
            // order matches the wire order.
            2 -> item_client_ids.add(STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // A missing text throws even when ids were read, so ids alone never make a valid message.
        return BlockingCartDiff(
          text = text ?: throw missingRequiredFields(text, "text"),
          item_client_ids = item_client_ids,
          unknownFields = unknownFields
        )
      }

      // Both text and the id list pass through redaction unchanged, and only the unknown fields
      // are cleared.
      override fun redact(value: BlockingCartDiff): BlockingCartDiff = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BlockingCartDiff> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
