/*
 * Holds a request as an immutable protocol-buffer message with a list of transcript ids, an
 * optional page size and an optional cursor, and keeps unrecognised field bytes alongside them.
 * Changes go through newBuilder(), then the setters, then build(), or through copy(); each of
 * these produces a new instance. The companion ADAPTER reads and writes the wire form using tags
 * 1, 2 and 15, with ids as unsigned 64-bit and the page size as unsigned 32-bit, and CREATOR
 * reuses that adapter for Android parcels.
 */
package com.squareup.protos.messenger.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString
import java.io.IOException

public class GetUtterancesRequest(
  transcript_ids: List<Long> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val utterance_page_size: Int? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.protos.messenger.v2.Cursor#ADAPTER"
  )
  @JvmField
  public val cursor: Cursor? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetUtterancesRequest, GetUtterancesRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body because the stored list comes from immutableCopyOf applied to the
   * constructor parameter. The wire type is unsigned 64-bit while the Kotlin type is Long, so ids
   * above Long.MAX_VALUE appear negative here.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val transcript_ids: List<Long> = immutableCopyOf("transcript_ids", transcript_ids)

  /**
   * The builder receives the same list reference, and direct field assignment bypasses the
   * null-element check in transcript_ids().
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.transcript_ids = transcript_ids
    builder.utterance_page_size = utterance_page_size
    builder.cursor = cursor
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are compared first, so messages that differ only in unrecognised bytes are
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUtterancesRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (transcript_ids != other.transcript_ids) return false
    if (utterance_page_size != other.utterance_page_size) return false
    if (cursor != other.cursor) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning "not computed", using ((u*37 + ids)*37
   * + size)*37 + cursor, where a null value contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + transcript_ids.hashCode()
      result = result * 37 + (utterance_page_size?.hashCode() ?: 0)
      result = result * 37 + (cursor?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * An empty id list and null fields are omitted. For example, setting only utterance_page_size =
   * 50 prints GetUtterancesRequest{utterance_page_size=50}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (transcript_ids.isNotEmpty()) result += """transcript_ids=$transcript_ids"""
    if (utterance_page_size != null) result += """utterance_page_size=$utterance_page_size"""
    if (cursor != null) result += """cursor=$cursor"""
    return result.joinToString(prefix = "GetUtterancesRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    transcript_ids: List<Long> = this.transcript_ids,
    utterance_page_size: Int? = this.utterance_page_size,
    cursor: Cursor? = this.cursor,
    unknownFields: ByteString = this.unknownFields,
  ): GetUtterancesRequest = GetUtterancesRequest(transcript_ids, utterance_page_size, cursor,
      unknownFields)

  public class Builder : Message.Builder<GetUtterancesRequest, Builder>() {
    @JvmField
    public var transcript_ids: List<Long> = listOf()

    @JvmField
    public var utterance_page_size: Int? = null

    @JvmField
    public var cursor: Cursor? = null

    // Rejects null elements. Setting the public field directly does not.
    public fun transcript_ids(transcript_ids: List<Long>): Builder {
      checkElementsNotNull(transcript_ids)
      this.transcript_ids = transcript_ids
      return this
    }

    public fun utterance_page_size(utterance_page_size: Int?): Builder {
      this.utterance_page_size = utterance_page_size
      return this
    }

    public fun cursor(cursor: Cursor?): Builder {
      this.cursor = cursor
      return this
    }

    // Attaches any unknown bytes gathered through addUnknownFields, such as those copied by
    // newBuilder().
    public override fun build(): GetUtterancesRequest = GetUtterancesRequest(
      transcript_ids = transcript_ids,
      utterance_page_size = utterance_page_size,
      cursor = cursor,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetUtterancesRequest> = object :
        ProtoAdapter<GetUtterancesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUtterancesRequest::class, 
      "type.googleapis.com/squareup.messenger.v2.GetUtterancesRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // This total must equal what encode produces: the unknown bytes plus the id list under tag
      // 1, the page size under tag 2 and the cursor under tag 15.
      public override fun encodedSize(`value`: GetUtterancesRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(1, value.transcript_ids)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.utterance_page_size)
        size += Cursor.ADAPTER.encodedSizeWithTag(15, value.cursor)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: GetUtterancesRequest): Unit {
        // Writes tags in ascending order, then appends the preserved unknown bytes unchanged.
        ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 1, value.transcript_ids)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.utterance_page_size)
        Cursor.ADAPTER.encodeWithTag(writer, 15, value.cursor)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): GetUtterancesRequest {
        val transcript_ids = mutableListOf<Long>()
        var utterance_page_size: Int? = null
        var cursor: Cursor? = null
        // Each tag-1 occurrence adds one id to the list, while a repeated tag 2 or 15 replaces the
        // earlier value. Any other tag is kept as unknown bytes rather than causing an error.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> transcript_ids.add(ProtoAdapter.UINT64.decode(reader))
            // UINT32 decodes into a signed Int, so a wire value above Int.MAX_VALUE arrives as a
            // negative number.
            2 -> utterance_page_size = ProtoAdapter.UINT32.decode(reader)
            15 -> cursor = Cursor.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUtterancesRequest(
          transcript_ids = transcript_ids,
          utterance_page_size = utterance_page_size,
          cursor = cursor,
          unknownFields = unknownFields
        )
      }

      // Only the cursor is redacted and the unknown bytes are cleared; the transcript ids and page
      // size are carried over unchanged.
      public override fun redact(`value`: GetUtterancesRequest): GetUtterancesRequest =
          value.copy(
        cursor = value.cursor?.let(Cursor.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<GetUtterancesRequest> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
