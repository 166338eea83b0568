/*
 * Carries an optional Status under tag 1, a repeated list of Event messages under tag 2 and an
 * optional ListOption under tag 3. The event list is wrapped by immutableCopyOf at construction
 * and checked for null elements in Builder.event(), while the other fields are nullable and
 * unchecked. ADAPTER writes the fields in tag order and then the unknown bytes. It decodes by
 * overwriting the single fields and appending each tag-2 record, and it redacts all three fields
 * through their own adapters while dropping unknown bytes. ListOption is the same type used by
 * ListEventsForContactRequest, so a value read from one can be set on the other directly.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.client.Status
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
import okio.ByteString

class ListEventsForContactResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = null,
  event: List<Event> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.rolodex.ListOption#ADAPTER"
  )
  @JvmField
  val list_option: ListOption? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListEventsForContactResponse, ListEventsForContactResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Event#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The name "event" passed to immutableCopyOf labels this field if the list it is given is
   * rejected.
   */
  @JvmField
  val event: List<Event> = immutableCopyOf("event", event)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.event = event
    builder.list_option = list_option
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListEventsForContactResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (event != other.event) return false
    if (list_option != other.list_option) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (status?.hashCode() ?: 0)
    // List hashing follows element order, so the same events in another order give a different
    // hash and fail equals.
    result = result * 37 + event.hashCode()
    result = result * 37 + (list_option?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // An empty list is left out, so a response with only a status prints as
    // ListEventsForContactResponse{status=...}.
    if (event.isNotEmpty()) result += """event=$event"""
    if (list_option != null) result += """list_option=$list_option"""
    return result.joinToString(prefix = "ListEventsForContactResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    event: List<Event> = this.event,
    list_option: ListOption? = this.list_option,
    unknownFields: ByteString = this.unknownFields
  ): ListEventsForContactResponse = ListEventsForContactResponse(status, event, list_option,
      unknownFields)

  class Builder : Message.Builder<ListEventsForContactResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var event: List<Event> = emptyList()

    @JvmField
    var list_option: ListOption? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun event(event: List<Event>): Builder {
      // Rejects a list with a null element before it is stored, so build() does not meet one from
      // this path.
      checkElementsNotNull(event)
      this.event = event
      return this
    }

    fun list_option(list_option: ListOption?): Builder {
      this.list_option = list_option
      return this
    }

    override fun build(): ListEventsForContactResponse = ListEventsForContactResponse(
      status = status,
      event = event,
      list_option = list_option,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListEventsForContactResponse> = object : ProtoAdapter<ListEventsForContactResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListEventsForContactResponse::class,
      "type.googleapis.com/squareup.client.rolodex.ListEventsForContactResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListEventsForContactResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        // Each event is a separate tag-2 record: 2 events of 15 bytes each cost 2 * (1 + 1 + 15) =
        // 34 bytes, and an empty list costs 0.
        size += Event.ADAPTER.asRepeated().encodedSizeWithTag(2, value.event)
        size += ListOption.ADAPTER.encodedSizeWithTag(3, value.list_option)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListEventsForContactResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Event.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.event)
        ListOption.ADAPTER.encodeWithTag(writer, 3, value.list_option)
        // Unknown bytes go last, so fields that were decoded but not recognised are written back
        // after the known ones.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListEventsForContactResponse {
        var status: Status? = null
        val event = mutableListOf<Event>()
        var list_option: ListOption? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            // Events accumulate in arrival order; a tag-1 or tag-3 record between them does not
            // reset the list.
            2 -> event.add(Event.ADAPTER.decode(reader))
            3 -> list_option = ListOption.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListEventsForContactResponse(
          status = status,
          event = event,
          list_option = list_option,
          unknownFields = unknownFields
        )
      }

      // Every declared field here holds messages, so each is redacted: Status and ListOption when
      // non-null, and every Event element.
      override fun redact(value: ListEventsForContactResponse): ListEventsForContactResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        event = value.event.redactElements(Event.ADAPTER),
        list_option = value.list_option?.let(ListOption.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels hold the message's protobuf bytes, so writing and reading one runs the encode and
     * decode above.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListEventsForContactResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
