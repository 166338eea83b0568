/*
 * Holds one conversation entry as an immutable protobuf message and converts it to and from wire
 * bytes, builders and Android parcels. ADAPTER is the hub. encode and encodedSize walk tags 1 to 4
 * in the same order, decode rebuilds an instance from whatever tags arrive, and redact derives a
 * trimmed instance through copy(). newBuilder and Builder.build carry every field plus the
 * unknown-field bytes across. A decode, edit and re-encode cycle therefore keeps tags this class
 * does not map.
 */
package com.squareup.protos.client.dialogue

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import shadow.com.squareup.protos.common.time.DateTime

/**
 * One message of a conversation: its text, when it was sent and whether the seller sent it.
 */
class Comment(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val content: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val created_at: DateTime? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val from_merchant: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Comment, Comment.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds a Builder with the current values and the raw unknown-field bytes, so build() after
   * edits still re-encodes the tags decode could not map.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.token = token
    builder.content = content
    builder.created_at = created_at
    builder.from_merchant = from_merchant
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equal only when all four fields and the unknown-field bytes match, so the same known values
   * decoded from payloads with different extra tags compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Comment) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    if (content != other.content) return false
    if (created_at != other.created_at) return false
    if (from_merchant != other.from_merchant) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero in the inherited hashCode field means not yet computed, so a message whose real hash is
    // 0 is recomputed on every call, with the same answer each time.
    var result = hashCode
    if (result != 0) return result
    // Folds each field in with a multiplier of 37, null counting as 0, and Int overflow simply
    // wraps. Example: an unknown-field hash of 1, a token hash of 2 and the other three fields
    // null give 1*37+2 = 39, then 39*37 = 1443, 1443*37 = 53391, 53391*37 = 1975467.
    result = unknownFields.hashCode()
    result = result * 37 + (token?.hashCode() ?: 0)
    result = result * 37 + (content?.hashCode() ?: 0)
    result = result * 37 + (created_at?.hashCode() ?: 0)
    result = result * 37 + (from_merchant?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * Lists only non-null fields, so a message with nothing set prints as Comment{}. token and
   * content are printed as they are, without the sanitize step the request messages apply.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (token != null) result += """token=$token"""
    if (content != null) result += """content=$content"""
    if (created_at != null) result += """created_at=$created_at"""
    if (from_merchant != null) result += """from_merchant=$from_merchant"""
    return result.joinToString(prefix = "Comment{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so callers name only what changes. redact relies
   * on this to replace just created_at and the unknown fields.
   */
  fun copy(
    token: String? = this.token,
    content: String? = this.content,
    created_at: DateTime? = this.created_at,
    from_merchant: Boolean? = this.from_merchant,
    unknownFields: ByteString = this.unknownFields
  ): Comment = Comment(token, content, created_at, from_merchant, unknownFields)

  /**
   * Setters return the same Builder for chaining. build() creates a new message from the current
   * values on each call.
   */
  class Builder : Message.Builder<Comment, Builder>() {
    @JvmField
    var token: String? = null

    fun token(token: String?): Builder {
      this.token = token
      return this
    }

    @JvmField
    var content: String? = null

    fun content(content: String?): Builder {
      this.content = content
      return this
    }

    @JvmField
    var created_at: DateTime? = null

    fun created_at(created_at: DateTime?): Builder {
      this.created_at = created_at
      return this
    }

    @JvmField
    var from_merchant: Boolean? = null

    fun from_merchant(from_merchant: Boolean?): Builder {
      this.from_merchant = from_merchant
      return this
    }

    override fun build(): Comment = Comment(
      token = token,
      content = content,
      created_at = created_at,
      from_merchant = from_merchant,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Comment> = object : ProtoAdapter<Comment>(
      FieldEncoding.LENGTH_DELIMITED,
      Comment::class,
      "type.googleapis.com/squareup.client.dialogue.Comment",
      Syntax.PROTO_2,
      null
    ) {
      // Must add exactly the terms encode writes, because an enclosing message uses this number as
      // the length prefix. A field added to one and not the other corrupts the parent payload.
      // Null fields add zero bytes.
      override fun encodedSize(value: Comment): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
        size += DateTime.ADAPTER.encodedSizeWithTag(3, value.created_at)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.from_merchant)
        return size
      }

      // Writes known tags in ascending order, then appends the preserved unknown bytes verbatim.
      // On re-encode, unknown fields follow the known ones wherever they sat in the input.
      override fun encode(writer: ProtoWriter, value: Comment) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        DateTime.ADAPTER.encodeWithTag(writer, 3, value.created_at)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.from_merchant)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Comment {
        var token: String? = null
        var content: String? = null
        var created_at: DateTime? = null
        var from_merchant: Boolean? = null
        // forEachTag reads to the end of this message and returns the bytes of every tag routed to
        // readUnknownField. A tag seen twice overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            2 -> content = ProtoAdapter.STRING.decode(reader)
            3 -> created_at = DateTime.ADAPTER.decode(reader)
            4 -> from_merchant = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Comment(
          token = token,
          content = content,
          created_at = created_at,
          from_merchant = from_merchant,
          unknownFields = unknownFields
        )
      }

      // Keeps token, content and from_merchant unchanged, passes created_at through DateTime's own
      // redaction when present, and drops all unknown bytes.
      override fun redact(value: Comment): Comment = value.copy(
        created_at = value.created_at?.let(DateTime.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels a Comment by storing its ADAPTER encoding and reading it back with the same adapter.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Comment> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
