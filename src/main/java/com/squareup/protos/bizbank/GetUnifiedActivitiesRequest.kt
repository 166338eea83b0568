/*
 * Holds an immutable request with five optional fields (a string, a state-category enum, a nested
 * Filters message, a BatchRequest and a DateTime) and converts it to and from protocol buffer
 * bytes through Wire's ProtoAdapter. Values are set on a mutable Builder, whose build() makes the
 * message; newBuilder() and copy() go back the other way. Each companion ADAPTER sizes, encodes,
 * decodes and redacts its message, and each CREATOR reuses that adapter to make the message an
 * Android Parcelable. While decoding, tags that are not recognized and enum numbers that do not
 * match a constant are kept as unknown fields, so encoding the message again writes them back out.
 * The nested Filters message follows the same pattern and adds a repeated enum list.
 */
package com.squareup.protos.bizbank

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import shadow.com.squareup.protos.common.time.DateTime
import java.io.IOException

/**
 * Every declared field may be null, which means it was not set. unknownFields holds bytes that
 * decoding read but did not map to any field.
 */
class GetUnifiedActivitiesRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val unit_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.bizbank.GetUnifiedActivitiesRequest${'$'}ActivityStateCategory#ADAPTER",
  )
  val activity_state_category: ActivityStateCategory? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.bizbank.GetUnifiedActivitiesRequest${'$'}Filters#ADAPTER",
  )
  val filters: Filters? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.bizbank.BatchRequest#ADAPTER",
  )
  val batch_request: BatchRequest? = null,
  @field:WireField(
    tag = 5,
    adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER",
  )
  val currentTime: DateTime? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetUnifiedActivitiesRequest, GetUnifiedActivitiesRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a new Builder, so later changes to that builder
   * leave this message unchanged.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.unit_token = unit_token
    builder.activity_state_category = activity_state_category
    builder.filters = filters
    builder.batch_request = batch_request
    builder.currentTime = currentTime
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The preserved unknown bytes count toward equality, so two messages with the same known fields
   * but different unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUnifiedActivitiesRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (unit_token != other.unit_token) return false
    if (activity_state_category != other.activity_state_category) return false
    if (filters != other.filters) return false
    if (batch_request != other.batch_request) return false
    if (currentTime != other.currentTime) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that really works out to 0 is computed again on every call. Each null field adds 0 before
   * the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (unit_token?.hashCode() ?: 0)
      result = result * 37 + (activity_state_category?.hashCode() ?: 0)
      result = result * 37 + (filters?.hashCode() ?: 0)
      result = result * 37 + (batch_request?.hashCode() ?: 0)
      result = result * 37 + (currentTime?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the string field goes through sanitize; the other fields are printed with their own
    // toString.
    if (unit_token != null) result += """unit_token=${sanitize(unit_token)}"""
    if (activity_state_category != null) result += """activity_state_category=$activity_state_category"""
    if (filters != null) result += """filters=$filters"""
    if (batch_request != null) result += """batch_request=$batch_request"""
    if (currentTime != null) result += """currentTime=$currentTime"""
    // Fields that are null are left out, so a message with nothing set prints as
    // GetUnifiedActivitiesRequest{}.
    return result.joinToString(prefix = "GetUnifiedActivitiesRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so a caller names only the fields to change,
   * e.g. copy(unit_token = null) keeps everything else, including the unknown bytes.
   */
  fun copy(
    unit_token: String? = this.unit_token,
    activity_state_category: ActivityStateCategory? = this.activity_state_category,
    filters: Filters? = this.filters,
    batch_request: BatchRequest? = this.batch_request,
    currentTime: DateTime? = this.currentTime,
    unknownFields: ByteString = this.unknownFields,
  ): GetUnifiedActivitiesRequest = GetUnifiedActivitiesRequest(unit_token, activity_state_category,
      filters, batch_request, currentTime, unknownFields)

  /**
   * Mutable collector for the message fields. The setters return this so calls can be chained, and
   * build() does no validation because every field is optional.
   */
  class Builder : Message.Builder<GetUnifiedActivitiesRequest, Builder>() {
    @JvmField
    var unit_token: String? = null

    @JvmField
    var activity_state_category: ActivityStateCategory? = null

    @JvmField
    var filters: Filters? = null

    @JvmField
    var batch_request: BatchRequest? = null

    @JvmField
    var currentTime: DateTime? = null

    fun unit_token(unit_token: String?): Builder {
      this.unit_token = unit_token
      return this
    }

    fun activity_state_category(activity_state_category: ActivityStateCategory?): Builder {
      this.activity_state_category = activity_state_category
      return this
    }

    fun filters(filters: Filters?): Builder {
      this.filters = filters
      return this
    }

    fun batch_request(batch_request: BatchRequest?): Builder {
      this.batch_request = batch_request
      return this
    }

    fun currentTime(currentTime: DateTime?): Builder {
      this.currentTime = currentTime
      return this
    }

    // buildUnknownFields() returns the bytes added earlier through addUnknownFields, such as those
    // copied in by newBuilder().
    override fun build(): GetUnifiedActivitiesRequest = GetUnifiedActivitiesRequest(unit_token,
        activity_state_category, filters, batch_request, currentTime, buildUnknownFields())
  }

  /**
   * Filter settings nested in the request as tag 3: a repeated list of activity types and two
   * optional DateTime bounds.
   */
  class Filters(
    include_activity_types: List<UnifiedActivity.ActivityType> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER",
    )
    val min_latest_event_at: DateTime? = null,
    @field:WireField(
      tag = 3,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER",
    )
    val max_latest_event_at: DateTime? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Filters, Filters.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.bizbank.UnifiedActivity${'$'}ActivityType#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    /**
     * The list passed in is copied into an immutable list, so changes the caller makes to its own
     * list afterwards do not reach this message.
     */
    val include_activity_types: List<UnifiedActivity.ActivityType> = immutableCopyOf("include_activity_types",
        include_activity_types)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.include_activity_types = include_activity_types
      builder.min_latest_event_at = min_latest_event_at
      builder.max_latest_event_at = max_latest_event_at
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Filters) return false
      if (unknownFields != other.unknownFields) return false
      if (include_activity_types != other.include_activity_types) return false
      if (min_latest_event_at != other.min_latest_event_at) return false
      if (max_latest_event_at != other.max_latest_event_at) return false
      return true
    }

    /**
     * The same 0-means-uncomputed cache applies here. The list is never null, so its own hashCode
     * is used directly, and an empty list still adds a value.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + include_activity_types.hashCode()
        result = result * 37 + (min_latest_event_at?.hashCode() ?: 0)
        result = result * 37 + (max_latest_event_at?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // An empty list is left out of the text in the same way that null fields are.
      if (include_activity_types.isNotEmpty()) result +=
          """include_activity_types=$include_activity_types"""
      if (min_latest_event_at != null) result += """min_latest_event_at=$min_latest_event_at"""
      if (max_latest_event_at != null) result += """max_latest_event_at=$max_latest_event_at"""
      return result.joinToString(prefix = "Filters{", separator = ", ", postfix = "}")
    }

    fun copy(
      include_activity_types: List<UnifiedActivity.ActivityType> = this.include_activity_types,
      min_latest_event_at: DateTime? = this.min_latest_event_at,
      max_latest_event_at: DateTime? = this.max_latest_event_at,
      unknownFields: ByteString = this.unknownFields,
    ): Filters = Filters(include_activity_types, min_latest_event_at, max_latest_event_at,
        unknownFields)

    class Builder : Message.Builder<Filters, Builder>() {
      @JvmField
      var include_activity_types: List<UnifiedActivity.ActivityType> = emptyList()

      @JvmField
      var min_latest_event_at: DateTime? = null

      @JvmField
      var max_latest_event_at: DateTime? = null

      fun include_activity_types(include_activity_types: List<UnifiedActivity.ActivityType>):
          Builder {
        // Null elements are rejected before the assignment, so a list that fails the check leaves
        // the previous value in place.
        checkElementsNotNull(include_activity_types)
        this.include_activity_types = include_activity_types
        return this
      }

      fun min_latest_event_at(min_latest_event_at: DateTime?): Builder {
        this.min_latest_event_at = min_latest_event_at
        return this
      }

      fun max_latest_event_at(max_latest_event_at: DateTime?): Builder {
        this.max_latest_event_at = max_latest_event_at
        return this
      }

      override fun build(): Filters = Filters(include_activity_types, min_latest_event_at,
          max_latest_event_at, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Filters> = object : ProtoAdapter<Filters>(
        FieldEncoding.LENGTH_DELIMITED,
        Filters::class,
        "type.googleapis.com/squareup.bizbank.unified_activity.GetUnifiedActivitiesRequest.Filters",
        PROTO_2,
        null
      ) {
        // The result must equal the number of bytes encode() writes. A null DateTime adds 0, and
        // asRepeated counts a tag and a value for every list element.
        override fun encodedSize(value: Filters): Int {
          var size = value.unknownFields.size
          size += UnifiedActivity.ActivityType.ADAPTER.asRepeated().encodedSizeWithTag(1,
              value.include_activity_types)
          size += DateTime.ADAPTER.encodedSizeWithTag(2, value.min_latest_event_at)
          size += DateTime.ADAPTER.encodedSizeWithTag(3, value.max_latest_event_at)
          return size
        }

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: Filters) {
          // Fields are written in tag order 1, 2, 3, and the preserved unknown bytes are always
          // appended last.
          UnifiedActivity.ActivityType.ADAPTER.asRepeated().encodeWithTag(writer, 1,
              value.include_activity_types)
          DateTime.ADAPTER.encodeWithTag(writer, 2, value.min_latest_event_at)
          DateTime.ADAPTER.encodeWithTag(writer, 3, value.max_latest_event_at)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): Filters {
          // The list starts out empty, and every tag-1 value read is appended in wire order. For
          // tags 2 and 3, a later occurrence overwrites an earlier one.
          var include_activity_types = mutableListOf<UnifiedActivity.ActivityType>()
          var min_latest_event_at: DateTime? = null
          var max_latest_event_at: DateTime? = null
          // forEachTag calls the block once per field read and returns the unknown bytes that were
          // collected, which become the message's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                include_activity_types.add(UnifiedActivity.ActivityType.ADAPTER.decode(reader))
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // An activity-type number with no matching constant is stored as a varint unknown
                // field under tag 1 instead of being dropped, so encoding again still writes it.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> min_latest_event_at = DateTime.ADAPTER.decode(reader)
              3 -> max_latest_event_at = DateTime.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Filters(
            include_activity_types = include_activity_types,
            min_latest_event_at = min_latest_event_at,
            max_latest_event_at = max_latest_event_at,
            unknownFields = unknownFields
          )
        }

        // Both DateTime bounds are redacted by their own adapter and the unknown bytes are
        // cleared. The activity-type list is kept unchanged.
        override fun redact(value: Filters): Filters = value.copy(
          min_latest_event_at = value.min_latest_event_at?.let(DateTime.ADAPTER::redact),
          max_latest_event_at = value.max_latest_event_at?.let(DateTime.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcels a Filters by encoding it with ADAPTER and rebuilds it by decoding with ADAPTER.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<Filters> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Wire numbers 1 and 2 map to the two constants; each constant's value is the number written to
   * the wire.
   */
  enum class ActivityStateCategory(
    override val value: Int,
  ) : WireEnum {
    PENDING(1),
    COMPLETED(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ActivityStateCategory> = object : EnumAdapter<ActivityStateCategory>(
        ActivityStateCategory::class,
        PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): ActivityStateCategory? = ActivityStateCategory.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ActivityStateCategory? = when (value) {
        1 -> PENDING
        2 -> COMPLETED
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetUnifiedActivitiesRequest> = object :
        ProtoAdapter<GetUnifiedActivitiesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUnifiedActivitiesRequest::class, 
      "type.googleapis.com/squareup.bizbank.unified_activity.GetUnifiedActivitiesRequest", 
      PROTO_2, 
      null
    ) {
      // Adds the unknown-byte length to the tagged size of each field; fields that are null add
      // nothing. The total must match what encode() writes.
      override fun encodedSize(value: GetUnifiedActivitiesRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
        size += ActivityStateCategory.ADAPTER.encodedSizeWithTag(2, value.activity_state_category)
        size += Filters.ADAPTER.encodedSizeWithTag(3, value.filters)
        size += BatchRequest.ADAPTER.encodedSizeWithTag(4, value.batch_request)
        size += DateTime.ADAPTER.encodedSizeWithTag(5, value.currentTime)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: GetUnifiedActivitiesRequest) {
        // Writes tags 1 to 5 in order and then appends the preserved unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token)
        ActivityStateCategory.ADAPTER.encodeWithTag(writer, 2, value.activity_state_category)
        Filters.ADAPTER.encodeWithTag(writer, 3, value.filters)
        BatchRequest.ADAPTER.encodeWithTag(writer, 4, value.batch_request)
        DateTime.ADAPTER.encodeWithTag(writer, 5, value.currentTime)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): GetUnifiedActivitiesRequest {
        var unit_token: String? = null
        var activity_state_category: ActivityStateCategory? = null
        var filters: Filters? = null
        var batch_request: BatchRequest? = null
        var currentTime: DateTime? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When a tag occurs more than once, each later value replaces the earlier one.
            1 -> unit_token = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              // A category number with no matching constant, such as 3, leaves the field null and
              // is kept as a varint unknown field under tag 2.
              activity_state_category = ActivityStateCategory.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Nested messages are decoded by their own adapters, so Filters keeps its own unknown
            // fields separate from the unknown fields of this request.
            3 -> filters = Filters.ADAPTER.decode(reader)
            4 -> batch_request = BatchRequest.ADAPTER.decode(reader)
            5 -> currentTime = DateTime.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUnifiedActivitiesRequest(
          unit_token = unit_token,
          activity_state_category = activity_state_category,
          filters = filters,
          batch_request = batch_request,
          currentTime = currentTime,
          unknownFields = unknownFields
        )
      }

      // The nested messages and the time are redacted by their own adapters and the unknown bytes
      // are removed. unit_token and activity_state_category are kept as they are.
      override fun redact(value: GetUnifiedActivitiesRequest): GetUnifiedActivitiesRequest = value.copy(
        filters = value.filters?.let(Filters.ADAPTER::redact),
        batch_request = value.batch_request?.let(BatchRequest.ADAPTER::redact),
        currentTime = value.currentTime?.let(DateTime.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels the request by encoding it with ADAPTER and restores it by decoding with ADAPTER, so
     * a parcel carries the same bytes as the wire form.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetUnifiedActivitiesRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
