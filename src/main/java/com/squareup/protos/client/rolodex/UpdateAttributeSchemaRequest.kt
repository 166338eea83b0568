/*
 * Holds an optional string token on tag 1, a list of AttributeSchema.AttributeDefinition on tag 2
 * and a list of string keys on tag 3, and converts them to and from protobuf bytes. The two lists
 * are stored through immutableCopyOf in the class body, so a message doesn't change after creation
 * and the Builder's setters replace whole lists rather than append. ADAPTER writes one tagged
 * record per list element and decode collects them in wire order. Redaction reaches only into the
 * definitions.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class UpdateAttributeSchemaRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val request_token: String? = null,
  updated_attribute_definitions: List<AttributeSchema.AttributeDefinition> = emptyList(),
  ordered_attribute_keys: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpdateAttributeSchemaRequest, UpdateAttributeSchemaRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.AttributeSchema${'$'}AttributeDefinition#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Every constructor path, build and decode included, stores the list through immutableCopyOf, so
   * later edits to the list passed in don't show up here.
   */
  @JvmField
  val updated_attribute_definitions: List<AttributeSchema.AttributeDefinition> = immutableCopyOf("updated_attribute_definitions", updated_attribute_definitions)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  /**
   * Elements are encoded in list order, one tag 3 record per key, so the order of this list is the
   * order the receiver sees.
   */
  @JvmField
  val ordered_attribute_keys: List<String> = immutableCopyOf("ordered_attribute_keys", ordered_attribute_keys)

  /**
   * The builder is handed this message's immutable lists directly, and since its setters swap
   * whole lists, nothing mutates them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request_token = request_token
    builder.updated_attribute_definitions = updated_attribute_definitions
    builder.ordered_attribute_keys = ordered_attribute_keys
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateAttributeSchemaRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (request_token != other.request_token) return false
    if (updated_attribute_definitions != other.updated_attribute_definitions) return false
    if (ordered_attribute_keys != other.ordered_attribute_keys) return false
    return true
  }

  /**
   * List hashes depend on element order, so the same keys in a different order give a different
   * list hash and, in equals, an unequal message.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (request_token?.hashCode() ?: 0)
    result = result * 37 + updated_attribute_definitions.hashCode()
    result = result * 37 + ordered_attribute_keys.hashCode()
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings go through sanitize so that commas or braces inside a token don't blur the joined
    // output. Empty lists and a null token are left out.
    if (request_token != null) result += """request_token=${sanitize(request_token)}"""
    if (updated_attribute_definitions.isNotEmpty()) result += """updated_attribute_definitions=$updated_attribute_definitions"""
    if (ordered_attribute_keys.isNotEmpty()) result += """ordered_attribute_keys=${sanitize(ordered_attribute_keys)}"""
    return result.joinToString(prefix = "UpdateAttributeSchemaRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    request_token: String? = this.request_token,
    updated_attribute_definitions: List<AttributeSchema.AttributeDefinition> = this.updated_attribute_definitions,
    ordered_attribute_keys: List<String> = this.ordered_attribute_keys,
    unknownFields: ByteString = this.unknownFields
  ): UpdateAttributeSchemaRequest = UpdateAttributeSchemaRequest(request_token,
      updated_attribute_definitions, ordered_attribute_keys, unknownFields)

  class Builder : Message.Builder<UpdateAttributeSchemaRequest, Builder>() {
    @JvmField
    var request_token: String? = null

    @JvmField
    var updated_attribute_definitions: List<AttributeSchema.AttributeDefinition> = emptyList()

    @JvmField
    var ordered_attribute_keys: List<String> = emptyList()

    fun request_token(request_token: String?): Builder {
      this.request_token = request_token
      return this
    }

    // checkElementsNotNull throws on any null element, which a Java caller could otherwise slip
    // into a list typed as non-null.
    fun updated_attribute_definitions(updated_attribute_definitions: List<AttributeSchema.AttributeDefinition>): Builder {
      checkElementsNotNull(updated_attribute_definitions)
      this.updated_attribute_definitions = updated_attribute_definitions
      return this
    }

    fun ordered_attribute_keys(ordered_attribute_keys: List<String>): Builder {
      checkElementsNotNull(ordered_attribute_keys)
      this.ordered_attribute_keys = ordered_attribute_keys
      return this
    }

    override fun build(): UpdateAttributeSchemaRequest = UpdateAttributeSchemaRequest(
      request_token = request_token,
      updated_attribute_definitions = updated_attribute_definitions,
      ordered_attribute_keys = ordered_attribute_keys,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateAttributeSchemaRequest> = object : ProtoAdapter<UpdateAttributeSchemaRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateAttributeSchemaRequest::class,
      "type.googleapis.com/squareup.client.rolodex.UpdateAttributeSchemaRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Worked example: request_token "abc", no definitions and keys ["a","bc"] give 5 bytes for
      // tag 1 (key, length, 3 chars), then 3 and 4 bytes for the two tag 3 records. That is 12
      // bytes in all, plus the unknown bytes.
      override fun encodedSize(value: UpdateAttributeSchemaRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_token)
        size += AttributeSchema.AttributeDefinition.ADAPTER.asRepeated().encodedSizeWithTag(2, value.updated_attribute_definitions)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.ordered_attribute_keys)
        return size
      }

      // Fields go out in tag order, 1 then 2 then 3, with each list element written as its own
      // tagged record and the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: UpdateAttributeSchemaRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_token)
        AttributeSchema.AttributeDefinition.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.updated_attribute_definitions)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.ordered_attribute_keys)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpdateAttributeSchemaRequest {
        var request_token: String? = null
        // Mutable lists collect elements as they arrive, and the constructor then copies them into
        // immutable ones.
        val updated_attribute_definitions = mutableListOf<AttributeSchema.AttributeDefinition>()
        val ordered_attribute_keys = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 keeps only the last token read.
            1 -> request_token = ProtoAdapter.STRING.decode(reader)
            // Each tag 2 or tag 3 record adds one element, so entries keep wire order even when
            // other tags are interleaved between them.
            2 -> updated_attribute_definitions.add(AttributeSchema.AttributeDefinition.ADAPTER.decode(reader))
            3 -> ordered_attribute_keys.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateAttributeSchemaRequest(
          request_token = request_token,
          updated_attribute_definitions = updated_attribute_definitions,
          ordered_attribute_keys = ordered_attribute_keys,
          unknownFields = unknownFields
        )
      }

      // Only the definitions are redacted, element by element through their adapter. request_token
      // and ordered_attribute_keys pass through unchanged, and the unknown bytes are dropped.
      override fun redact(value: UpdateAttributeSchemaRequest): UpdateAttributeSchemaRequest = value.copy(
        updated_attribute_definitions = value.updated_attribute_definitions.redactElements(AttributeSchema.AttributeDefinition.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UpdateAttributeSchemaRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
