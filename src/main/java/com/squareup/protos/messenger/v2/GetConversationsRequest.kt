/*
 * An immutable proto2 message on Wire's AndroidMessage base that carries seven optional request
 * fields, plus a nested enum, a mutable Builder and a companion ADAPTER for encoding. Callers
 * either set fields on Builder and call build(), or use the constructor or copy(). Every one of
 * these paths ends in the constructor, whose init block allows at most one of customer_token and
 * transcript_id. ADAPTER encodes and decodes the fields by tag number and keeps unrecognized
 * fields as raw unknownFields bytes. CREATOR reuses ADAPTER to pass the message through an Android
 * Parcel, and hashCode() caches its result in the inherited hashCode field.
 */
package com.squareup.protos.messenger.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The wire tags are not in declaration order: customer_token is tag 2 and cursor is tag 15, so
 * encoding depends on the tag numbers and not on parameter position.
 */
public class GetConversationsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val merchant_token: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val conversation_page_size: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val aux_data_request: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.messenger.v2.GetConversationsRequest${'$'}Bucket#ADAPTER",
  )
  @JvmField
  public val bucket: Bucket? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.protos.messenger.v2.Cursor#ADAPTER",
  )
  @JvmField
  public val cursor: Cursor? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val customer_token: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  public val transcript_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetConversationsRequest, GetConversationsRequest.Builder>(ADAPTER,
    unknownFields) {
  /**
   * decode() and copy() also build through this constructor, so bytes that carry both tag 2 and
   * tag 6 fail here with IllegalArgumentException instead of producing a message.
   */
  init {
    // customer_token and transcript_id are mutually exclusive.
    require(countNonNull(customer_token, transcript_id) <= 1) {
      "At most one of customer_token, transcript_id may be non-null"
    }
  }

  /**
   * Copies every field and the preserved unknown bytes, so newBuilder().build() yields a message
   * equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.merchant_token = merchant_token
    builder.conversation_page_size = conversation_page_size
    builder.aux_data_request = aux_data_request
    builder.bucket = bucket
    builder.cursor = cursor
    builder.customer_token = customer_token
    builder.transcript_id = transcript_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The unknownFields check comes first, so two messages with the same known fields but different
   * preserved unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (merchant_token != other.merchant_token) return false
    if (conversation_page_size != other.conversation_page_size) return false
    if (aux_data_request != other.aux_data_request) return false
    if (bucket != other.bucket) return false
    if (cursor != other.cursor) return false
    if (customer_token != other.customer_token) return false
    if (transcript_id != other.transcript_id) return false
    return true
  }

  /**
   * The inherited hashCode field uses 0 to mean "not computed yet", so a message whose hash really
   * works out to 0 is recomputed on each call; each field is folded in by multiplying by 37, and a
   * null field counts as 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (merchant_token?.hashCode() ?: 0)
      result = result * 37 + (conversation_page_size?.hashCode() ?: 0)
      result = result * 37 + (aux_data_request?.hashCode() ?: 0)
      result = result * 37 + (bucket?.hashCode() ?: 0)
      result = result * 37 + (cursor?.hashCode() ?: 0)
      result = result * 37 + (customer_token?.hashCode() ?: 0)
      result = result * 37 + (transcript_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and string fields go through sanitize(); for example, a
   * message with only conversation_page_size = 20 prints as
   * GetConversationsRequest{conversation_page_size=20}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (merchant_token != null) result += """merchant_token=${sanitize(merchant_token)}"""
    if (conversation_page_size != null) result +=
        """conversation_page_size=$conversation_page_size"""
    if (aux_data_request != null) result += """aux_data_request=${sanitize(aux_data_request)}"""
    if (bucket != null) result += """bucket=$bucket"""
    if (cursor != null) result += """cursor=$cursor"""
    if (customer_token != null) result += """customer_token=${sanitize(customer_token)}"""
    if (transcript_id != null) result += """transcript_id=$transcript_id"""
    return result.joinToString(prefix = "GetConversationsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * This goes through the constructor, so on a message that has transcript_id set,
   * copy(customer_token = "x") throws unless the call also passes transcript_id = null.
   */
  public fun copy(
    merchant_token: String? = this.merchant_token,
    conversation_page_size: Int? = this.conversation_page_size,
    aux_data_request: String? = this.aux_data_request,
    bucket: Bucket? = this.bucket,
    cursor: Cursor? = this.cursor,
    customer_token: String? = this.customer_token,
    transcript_id: Long? = this.transcript_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetConversationsRequest = GetConversationsRequest(merchant_token, conversation_page_size,
      aux_data_request, bucket, cursor, customer_token, transcript_id, unknownFields)

  /**
   * Each constant's value is the integer written to the wire for field 5.
   */
  public enum class Bucket(
    public override val value: Int,
  ) : WireEnum {
    BUCKET_UNRECOGNIZED(0),
    ACTIVE(1),
    INACTIVE(2),
    ALL(3),
    ;

    public companion object {
      /**
       * The adapter maps integers through fromValue below; an integer with no constant makes
       * decoding throw EnumConstantNotFoundException, which decode() catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Bucket> = object : EnumAdapter<Bucket>(
        Bucket::class,
        Syntax.PROTO_2,
        BUCKET_UNRECOGNIZED
      ) {
        public override fun fromValue(value: Int): Bucket? = Bucket.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): Bucket? = when (value) {
        0 -> BUCKET_UNRECOGNIZED
        1 -> ACTIVE
        2 -> INACTIVE
        3 -> ALL
        else -> null
      }
    }
  }

  /**
   * The Builder does no validation of its own; the exclusivity rule is checked only when build()
   * calls the constructor.
   */
  public class Builder : Message.Builder<GetConversationsRequest, Builder>() {
    @JvmField
    public var merchant_token: String? = null

    @JvmField
    public var conversation_page_size: Int? = null

    @JvmField
    public var aux_data_request: String? = null

    @JvmField
    public var bucket: Bucket? = null

    @JvmField
    public var cursor: Cursor? = null

    @JvmField
    public var customer_token: String? = null

    @JvmField
    public var transcript_id: Long? = null

    public fun merchant_token(merchant_token: String?): Builder = apply {
      this.merchant_token = merchant_token
    }

    public fun conversation_page_size(conversation_page_size: Int?): Builder = apply {
      this.conversation_page_size = conversation_page_size
    }

    public fun aux_data_request(aux_data_request: String?): Builder = apply {
      this.aux_data_request = aux_data_request
    }

    public fun bucket(bucket: Bucket?): Builder = apply {
      this.bucket = bucket
    }

    public fun cursor(cursor: Cursor?): Builder = apply {
      this.cursor = cursor
    }

    /**
     * Setting this clears transcript_id.
     */
    public fun customer_token(customer_token: String?): Builder = apply {
      // Passing null here clears both fields; if a caller assigns both public customer_token and
      // transcript_id vars directly, the setters' clearing is skipped and build() throws.
      this.customer_token = customer_token
      this.transcript_id = null
    }

    /**
     * Setting this clears customer_token.
     */
    public fun transcript_id(transcript_id: Long?): Builder = apply {
      this.transcript_id = transcript_id
      this.customer_token = null
    }

    /**
     * buildUnknownFields() carries over any bytes added through addUnknownFields, for example
     * those copied in by newBuilder().
     */
    public override fun build(): GetConversationsRequest = GetConversationsRequest(
      merchant_token = merchant_token,
      conversation_page_size = conversation_page_size,
      aux_data_request = aux_data_request,
      bucket = bucket,
      cursor = cursor,
      customer_token = customer_token,
      transcript_id = transcript_id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetConversationsRequest> = object :
        ProtoAdapter<GetConversationsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetConversationsRequest::class, 
      "type.googleapis.com/squareup.messenger.v2.GetConversationsRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0, so the total is the preserved unknown bytes plus only the fields that
      // are set; this sum must stay in step with encode() below.
      public override fun encodedSize(`value`: GetConversationsRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.conversation_page_size)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.aux_data_request)
        size += Bucket.ADAPTER.encodedSizeWithTag(5, value.bucket)
        size += Cursor.ADAPTER.encodedSizeWithTag(15, value.cursor)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.customer_token)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.transcript_id)
        return size
      }

      // Fields are written in the same order that encodedSize() sums them, and the preserved
      // unknown bytes are written last, so bytes this class did not recognize survive a decode and
      // re-encode.
      public override fun encode(writer: ProtoWriter, `value`: GetConversationsRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.conversation_page_size)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.aux_data_request)
        Bucket.ADAPTER.encodeWithTag(writer, 5, value.bucket)
        Cursor.ADAPTER.encodeWithTag(writer, 15, value.cursor)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.customer_token)
        ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.transcript_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetConversationsRequest {
        var merchant_token: String? = null
        var conversation_page_size: Int? = null
        var aux_data_request: String? = null
        var bucket: Bucket? = null
        var cursor: Cursor? = null
        var customer_token: String? = null
        var transcript_id: Long? = null
        // forEachTag calls the lambda once for each field in the input and returns the bytes
        // collected by readUnknownField and addUnknownField as the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag occurs more than once, the later value overwrites the earlier one.
            1 -> merchant_token = ProtoAdapter.STRING.decode(reader)
            3 -> conversation_page_size = ProtoAdapter.UINT32.decode(reader)
            4 -> aux_data_request = ProtoAdapter.STRING.decode(reader)
            // An unrecognized number such as 7 leaves bucket null and is stored as a varint
            // unknown field under tag 5, so re-encoding still writes it.
            5 -> try {
              bucket = Bucket.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            15 -> cursor = Cursor.ADAPTER.decode(reader)
            2 -> customer_token = ProtoAdapter.STRING.decode(reader)
            6 -> transcript_id = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Because this is the constructor, input with both customer_token and transcript_id throws
        // here and not as each tag is read.
        return GetConversationsRequest(
          merchant_token = merchant_token,
          conversation_page_size = conversation_page_size,
          aux_data_request = aux_data_request,
          bucket = bucket,
          cursor = cursor,
          customer_token = customer_token,
          transcript_id = transcript_id,
          unknownFields = unknownFields
        )
      }

      // Only cursor is redacted, through its own adapter; the other fields are kept unchanged, and
      // unknown fields are dropped because their content cannot be inspected.
      public override fun redact(`value`: GetConversationsRequest): GetConversationsRequest =
          value.copy(
        cursor = value.cursor?.let(Cursor.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * The Parcel form is the protobuf encoding produced by ADAPTER, so parcelling follows the same
     * encode and decode rules, including the init check.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<GetConversationsRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
