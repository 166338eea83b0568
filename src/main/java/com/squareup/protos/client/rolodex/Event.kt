/*
 * Models one entry of a contact's activity as a proto2 message of eight optional fields: seven
 * strings and a nested DateTime under tag 4. Bytes come in through ADAPTER.decode and the
 * constructor. They go back out through encode in tag order 1 to 8, followed by any unrecognized
 * bytes. Values move between the immutable message and its mutable Builder through newBuilder and
 * build. Every field is nullable and a null field is simply absent on the wire, so nothing here
 * requires any field to be set.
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
import okio.ByteString
import shadow.com.squareup.protos.common.time.DateTime

/**
 * Something that happened with a contact, shown in its activity list: a payment, a message or another event, with its time.
 */
class Event(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val title: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val subtitle: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val occurred_at: DateTime? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val bill_token: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val unit_token: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val conversation_token: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val link_relative_url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Event, Event.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all eight fields and the unknown bytes, so calling build() on the untouched result
   * gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_token = event_token
    builder.title = title
    builder.subtitle = subtitle
    builder.occurred_at = occurred_at
    builder.bill_token = bill_token
    builder.unit_token = unit_token
    builder.conversation_token = conversation_token
    builder.link_relative_url = link_relative_url
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares the unknown bytes first and then each field by structural equality, including the
   * nested DateTime through its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Event) return false
    if (unknownFields != other.unknownFields) return false
    if (event_token != other.event_token) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (occurred_at != other.occurred_at) return false
    if (bill_token != other.bill_token) return false
    if (unit_token != other.unit_token) return false
    if (conversation_token != other.conversation_token) return false
    if (link_relative_url != other.link_relative_url) return false
    return true
  }

  /**
   * Folds the unknown-byte hash and the eight fields in tag order, multiplying by 37 at each step,
   * using 0 for a null field and wrapping on Int overflow. With unknown hash u and only title t
   * set, the result is (u * 37 * 37 + hash(t)) * 37^6.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (event_token?.hashCode() ?: 0)
    result = result * 37 + (title?.hashCode() ?: 0)
    result = result * 37 + (subtitle?.hashCode() ?: 0)
    result = result * 37 + (occurred_at?.hashCode() ?: 0)
    result = result * 37 + (bill_token?.hashCode() ?: 0)
    result = result * 37 + (unit_token?.hashCode() ?: 0)
    result = result * 37 + (conversation_token?.hashCode() ?: 0)
    result = result * 37 + (link_relative_url?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * Null fields are skipped and strings are printed as they are, without sanitize; an event with
   * only a title t prints as Event{title=t}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_token != null) result += """event_token=$event_token"""
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (occurred_at != null) result += """occurred_at=$occurred_at"""
    if (bill_token != null) result += """bill_token=$bill_token"""
    if (unit_token != null) result += """unit_token=$unit_token"""
    if (conversation_token != null) result += """conversation_token=$conversation_token"""
    if (link_relative_url != null) result += """link_relative_url=$link_relative_url"""
    return result.joinToString(prefix = "Event{", separator = ", ", postfix = "}")
  }

  fun copy(
    event_token: String? = this.event_token,
    title: String? = this.title,
    subtitle: String? = this.subtitle,
    occurred_at: DateTime? = this.occurred_at,
    bill_token: String? = this.bill_token,
    unit_token: String? = this.unit_token,
    conversation_token: String? = this.conversation_token,
    link_relative_url: String? = this.link_relative_url,
    unknownFields: ByteString = this.unknownFields
  ): Event = Event(event_token, title, subtitle, occurred_at, bill_token, unit_token, conversation_token, link_relative_url, unknownFields)

  /**
   * Mutable counterpart of Event. Each setter assigns one public field and returns the builder so
   * calls can chain, and nothing is checked before build.
   */
  class Builder : Message.Builder<Event, Builder>() {
    @JvmField
    var event_token: String? = null

    fun event_token(event_token: String?): Builder {
      this.event_token = event_token
      return this
    }

    @JvmField
    var title: String? = null

    fun title(title: String?): Builder {
      this.title = title
      return this
    }

    @JvmField
    var subtitle: String? = null

    fun subtitle(subtitle: String?): Builder {
      this.subtitle = subtitle
      return this
    }

    @JvmField
    var occurred_at: DateTime? = null

    fun occurred_at(occurred_at: DateTime?): Builder {
      this.occurred_at = occurred_at
      return this
    }

    @JvmField
    var bill_token: String? = null

    fun bill_token(bill_token: String?): Builder {
      this.bill_token = bill_token
      return this
    }

    @JvmField
    var unit_token: String? = null

    fun unit_token(unit_token: String?): Builder {
      this.unit_token = unit_token
      return this
    }

    @JvmField
    var conversation_token: String? = null

    fun conversation_token(conversation_token: String?): Builder {
      this.conversation_token = conversation_token
      return this
    }

    @JvmField
    var link_relative_url: String? = null

    fun link_relative_url(link_relative_url: String?): Builder {
      this.link_relative_url = link_relative_url
      return this
    }

    // Builds a fresh Event from the current field values plus whatever unknown bytes were added to
    // this builder.
    override fun build(): Event = Event(
      event_token = event_token,
      title = title,
      subtitle = subtitle,
      occurred_at = occurred_at,
      bill_token = bill_token,
      unit_token = unit_token,
      conversation_token = conversation_token,
      link_relative_url = link_relative_url,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Event> = object : ProtoAdapter<Event>(
      FieldEncoding.LENGTH_DELIMITED,
      Event::class,
      "type.googleapis.com/squareup.client.rolodex.Event",
      Syntax.PROTO_2,
      null
    ) {
      // Sums each set field's tagged size plus the raw unknown bytes, and a null field adds 0. For
      // tag 4 the nested DateTime is sized by its own adapter, including its length prefix. The
      // total has to match exactly what encode writes.
      override fun encodedSize(value: Event): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.subtitle)
        size += DateTime.ADAPTER.encodedSizeWithTag(4, value.occurred_at)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.bill_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.unit_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.conversation_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.link_relative_url)
        return size
      }

      // Writes fields in ascending tag order, skipping nulls, and appends the saved unknown bytes
      // at the end no matter where they appeared in the input.
      override fun encode(writer: ProtoWriter, value: Event) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtitle)
        DateTime.ADAPTER.encodeWithTag(writer, 4, value.occurred_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.bill_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.unit_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.conversation_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.link_relative_url)
        writer.writeBytes(value.unknownFields)
      }

      // Fields start as null and stay null when their tag never appears. A tag that appears twice
      // keeps its last value, and any tag outside 1 to 8 is kept in the unknown bytes.
      override fun decode(reader: ProtoReader): Event {
        var event_token: String? = null
        var title: String? = null
        var subtitle: String? = null
        var occurred_at: DateTime? = null
        var bill_token: String? = null
        var unit_token: String? = null
        var conversation_token: String? = null
        var link_relative_url: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_token = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> subtitle = ProtoAdapter.STRING.decode(reader)
            4 -> occurred_at = DateTime.ADAPTER.decode(reader)
            5 -> bill_token = ProtoAdapter.STRING.decode(reader)
            6 -> unit_token = ProtoAdapter.STRING.decode(reader)
            7 -> conversation_token = ProtoAdapter.STRING.decode(reader)
            8 -> link_relative_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Event(
          event_token = event_token,
          title = title,
          subtitle = subtitle,
          occurred_at = occurred_at,
          bill_token = bill_token,
          unit_token = unit_token,
          conversation_token = conversation_token,
          link_relative_url = link_relative_url,
          unknownFields = unknownFields
        )
      }

      // Only the nested time is passed to DateTime.ADAPTER.redact. The seven strings are kept as
      // they are, and a null time stays null because let runs only on a non-null value.
      override fun redact(value: Event): Event = value.copy(
        occurred_at = value.occurred_at?.let(DateTime.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Event> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
