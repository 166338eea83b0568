/*
 * Holds one terminal action as an immutable proto2 message and converts it to and from protobuf
 * bytes, Android parcels and redacted copies. The Builder collects field values, and build()
 * passes them to the constructor. ADAPTER encodes fields by tag number and decodes tags into local
 * variables before calling the same constructor, and CREATOR relies on ADAPTER for parcels. The
 * ping, QR code, checkout and refund options form a group in which at most one may be set. The
 * Builder setters clear the other three; the constructor check rejects any instance that still has
 * more than one. Unknown tags are kept as raw bytes so that a decode followed by an encode keeps
 * them.
 */
package com.squareup.protos.connect.v2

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
import com.squareup.wire.internal.Internal
import okio.ByteString

/**
 * Every field is nullable and defaults to null, and a null field is left out of the encoded bytes.
 * Parameters follow declaration order, not tag order (tags 12 and 13 come right after 3), and
 * encode, encodedSize and equals all follow that same order.
 */
class TerminalAction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val device_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val deadline_duration: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val session_id: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val autocomplete_session: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val status: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.connect.v2.ActionCancelReason#ADAPTER"
  )
  @JvmField
  val cancel_reason: ActionCancelReason? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val created_at: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val updated_at: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val app_id: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val location_id: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.connect.v2.TerminalApiMetadata#ADAPTER"
  )
  @JvmField
  val metadata: TerminalApiMetadata? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.protos.connect.v2.TerminalAction${'$'}ActionType#ADAPTER"
  )
  @JvmField
  val type: ActionType? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.protos.connect.v2.DeviceMetadata#ADAPTER"
  )
  @JvmField
  val device_metadata: DeviceMetadata? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.protos.connect.v2.PingOptions#ADAPTER"
  )
  @JvmField
  val ping_options: PingOptions? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.protos.connect.v2.QrCodeOptions#ADAPTER"
  )
  @JvmField
  val qr_code_options: QrCodeOptions? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.protos.connect.v2.CheckoutOptions#ADAPTER"
  )
  @JvmField
  val checkout_options: CheckoutOptions? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.protos.connect.v2.RefundOptions#ADAPTER"
  )
  @JvmField
  val refund_options: RefundOptions? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TerminalAction, TerminalAction.Builder>(ADAPTER, unknownFields) {
  // Because decode, copy and Builder.build all end in this constructor, the check applies to each
  // of them, not only to direct construction.
  init {
    // countNonNull counts how many of the four options are non-null. With ping_options and
    // refund_options both set, the count is 2 and require throws IllegalArgumentException. Bytes
    // that carry more than one of tags 15, 11, 16 and 17 therefore fail to decode here.
    require(Internal.countNonNull(ping_options, qr_code_options, checkout_options, refund_options) <= 1) {
      "At most one of ping_options, qr_code_options, checkout_options, refund_options may be non-null"
    }
  }

  // Copies every field and the unknown bytes into a new Builder. Assignments go straight to the
  // fields rather than through the option setters, so an instance that already passed the
  // constructor check stays valid in the Builder.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.device_id = device_id
    builder.deadline_duration = deadline_duration
    builder.session_id = session_id
    builder.autocomplete_session = autocomplete_session
    builder.status = status
    builder.cancel_reason = cancel_reason
    builder.created_at = created_at
    builder.updated_at = updated_at
    builder.app_id = app_id
    builder.location_id = location_id
    builder.metadata = metadata
    builder.type = type
    builder.device_metadata = device_metadata
    builder.ping_options = ping_options
    builder.qr_code_options = qr_code_options
    builder.checkout_options = checkout_options
    builder.refund_options = refund_options
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Messages of this class are equal only when every field and the raw unknown bytes match. Two
  // messages with the same known fields but different unknown bytes compare unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TerminalAction) return false
    // Unknown fields are compared first, before any of the named fields.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (device_id != other.device_id) return false
    if (deadline_duration != other.deadline_duration) return false
    if (session_id != other.session_id) return false
    if (autocomplete_session != other.autocomplete_session) return false
    if (status != other.status) return false
    if (cancel_reason != other.cancel_reason) return false
    if (created_at != other.created_at) return false
    if (updated_at != other.updated_at) return false
    if (app_id != other.app_id) return false
    if (location_id != other.location_id) return false
    if (metadata != other.metadata) return false
    if (type != other.type) return false
    if (device_metadata != other.device_metadata) return false
    if (ping_options != other.ping_options) return false
    if (qr_code_options != other.qr_code_options) return false
    if (checkout_options != other.checkout_options) return false
    if (refund_options != other.refund_options) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
  // message whose hash works out to exactly 0 is recomputed on each call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // The hash starts from the unknown bytes; each field then multiplies the running total by 37
      // and adds its own hash, or 0 when null. With only id set, the value is
      // unknownFields.hashCode() * 37 + id.hashCode(), then multiplied by 37 once more for each of
      // the 17 later fields.
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (device_id?.hashCode() ?: 0)
      result = result * 37 + (deadline_duration?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (autocomplete_session?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (cancel_reason?.hashCode() ?: 0)
      result = result * 37 + (created_at?.hashCode() ?: 0)
      result = result * 37 + (updated_at?.hashCode() ?: 0)
      result = result * 37 + (app_id?.hashCode() ?: 0)
      result = result * 37 + (location_id?.hashCode() ?: 0)
      result = result * 37 + (metadata?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (device_metadata?.hashCode() ?: 0)
      result = result * 37 + (ping_options?.hashCode() ?: 0)
      result = result * 37 + (qr_code_options?.hashCode() ?: 0)
      result = result * 37 + (checkout_options?.hashCode() ?: 0)
      result = result * 37 + (refund_options?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the fields that are non-null, in declaration order. A message with no fields set
  // prints as TerminalAction{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields go through Internal.sanitize instead of being printed raw.
    if (id != null) result += """id=${Internal.sanitize(id)}"""
    // device_id is marked redacted in its annotation, so a fixed mask is printed in place of its
    // value.
    if (device_id != null) result += """device_id=██"""
    if (deadline_duration != null) result += """deadline_duration=${Internal.sanitize(deadline_duration)}"""
    if (session_id != null) result += """session_id=${Internal.sanitize(session_id)}"""
    if (autocomplete_session != null) result += """autocomplete_session=$autocomplete_session"""
    if (status != null) result += """status=${Internal.sanitize(status)}"""
    if (cancel_reason != null) result += """cancel_reason=$cancel_reason"""
    if (created_at != null) result += """created_at=${Internal.sanitize(created_at)}"""
    if (updated_at != null) result += """updated_at=${Internal.sanitize(updated_at)}"""
    if (app_id != null) result += """app_id=${Internal.sanitize(app_id)}"""
    if (location_id != null) result += """location_id=${Internal.sanitize(location_id)}"""
    if (metadata != null) result += """metadata=$metadata"""
    if (type != null) result += """type=$type"""
    if (device_metadata != null) result += """device_metadata=$device_metadata"""
    if (ping_options != null) result += """ping_options=$ping_options"""
    if (qr_code_options != null) result += """qr_code_options=$qr_code_options"""
    if (checkout_options != null) result += """checkout_options=$checkout_options"""
    if (refund_options != null) result += """refund_options=$refund_options"""
    return result.joinToString(prefix = "TerminalAction{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so callers name only the fields they want to
  // change. The result goes through the constructor, so copy(ping_options = x) on an instance that
  // already holds checkout_options throws, while the Builder setter would clear checkout_options
  // instead.
  fun copy(
    id: String? = this.id,
    device_id: String? = this.device_id,
    deadline_duration: String? = this.deadline_duration,
    session_id: String? = this.session_id,
    autocomplete_session: Boolean? = this.autocomplete_session,
    status: String? = this.status,
    cancel_reason: ActionCancelReason? = this.cancel_reason,
    created_at: String? = this.created_at,
    updated_at: String? = this.updated_at,
    app_id: String? = this.app_id,
    location_id: String? = this.location_id,
    metadata: TerminalApiMetadata? = this.metadata,
    type: ActionType? = this.type,
    device_metadata: DeviceMetadata? = this.device_metadata,
    ping_options: PingOptions? = this.ping_options,
    qr_code_options: QrCodeOptions? = this.qr_code_options,
    checkout_options: CheckoutOptions? = this.checkout_options,
    refund_options: RefundOptions? = this.refund_options,
    unknownFields: ByteString = this.unknownFields
  ): TerminalAction = TerminalAction(id, device_id, deadline_duration, session_id,
      autocomplete_session, status, cancel_reason, created_at, updated_at, app_id, location_id,
      metadata, type, device_metadata, ping_options, qr_code_options, checkout_options,
      refund_options, unknownFields)

  // Mutable counterpart of the message. Assigning the public fields directly skips the clearing
  // done by the option setters, so a Builder with two options assigned that way fails in build().
  class Builder : Message.Builder<TerminalAction, Builder>() {
    // Every Builder field starts as null, which means the field is absent in the built message.
    @JvmField
    var id: String? = null

    @JvmField
    var device_id: String? = null

    @JvmField
    var deadline_duration: String? = null

    @JvmField
    var session_id: String? = null

    @JvmField
    var autocomplete_session: Boolean? = null

    @JvmField
    var status: String? = null

    @JvmField
    var cancel_reason: ActionCancelReason? = null

    @JvmField
    var created_at: String? = null

    @JvmField
    var updated_at: String? = null

    @JvmField
    var app_id: String? = null

    @JvmField
    var location_id: String? = null

    @JvmField
    var metadata: TerminalApiMetadata? = null

    @JvmField
    var type: ActionType? = null

    @JvmField
    var device_metadata: DeviceMetadata? = null

    @JvmField
    var ping_options: PingOptions? = null

    @JvmField
    var qr_code_options: QrCodeOptions? = null

    @JvmField
    var checkout_options: CheckoutOptions? = null

    @JvmField
    var refund_options: RefundOptions? = null

    fun id(id: String?): Builder {
      this.id = id
      return this
    }

    fun device_id(device_id: String?): Builder {
      this.device_id = device_id
      return this
    }

    fun deadline_duration(deadline_duration: String?): Builder {
      this.deadline_duration = deadline_duration
      return this
    }

    fun session_id(session_id: String?): Builder {
      this.session_id = session_id
      return this
    }

    fun autocomplete_session(autocomplete_session: Boolean?): Builder {
      this.autocomplete_session = autocomplete_session
      return this
    }

    fun status(status: String?): Builder {
      this.status = status
      return this
    }

    fun cancel_reason(cancel_reason: ActionCancelReason?): Builder {
      this.cancel_reason = cancel_reason
      return this
    }

    fun created_at(created_at: String?): Builder {
      this.created_at = created_at
      return this
    }

    fun updated_at(updated_at: String?): Builder {
      this.updated_at = updated_at
      return this
    }

    fun app_id(app_id: String?): Builder {
      this.app_id = app_id
      return this
    }

    fun location_id(location_id: String?): Builder {
      this.location_id = location_id
      return this
    }

    fun metadata(metadata: TerminalApiMetadata?): Builder {
      this.metadata = metadata
      return this
    }

    fun type(type: ActionType?): Builder {
      this.type = type
      return this
    }

    fun device_metadata(device_metadata: DeviceMetadata?): Builder {
      this.device_metadata = device_metadata
      return this
    }

    /**
     * The ping, QR code, checkout and refund options are mutually exclusive;
     * setting one clears the others.
     */
    fun ping_options(ping_options: PingOptions?): Builder {
      // Passing null to any of these four setters leaves all four options null.
      this.ping_options = ping_options
      this.qr_code_options = null
      this.checkout_options = null
      this.refund_options = null
      return this
    }

    // Like ping_options, this setter stores its value and nulls the other three options, so the
    // Builder never holds more than one option through setters alone.
    fun qr_code_options(qr_code_options: QrCodeOptions?): Builder {
      this.qr_code_options = qr_code_options
      this.ping_options = null
      this.checkout_options = null
      this.refund_options = null
      return this
    }

    // Stores checkout_options and clears the ping, QR code and refund options.
    fun checkout_options(checkout_options: CheckoutOptions?): Builder {
      this.checkout_options = checkout_options
      this.ping_options = null
      this.qr_code_options = null
      this.refund_options = null
      return this
    }

    // Stores refund_options and clears the ping, QR code and checkout options.
    fun refund_options(refund_options: RefundOptions?): Builder {
      this.refund_options = refund_options
      this.ping_options = null
      this.qr_code_options = null
      this.checkout_options = null
      return this
    }

    // buildUnknownFields supplies the unknown bytes that were carried over by newBuilder or added
    // to this Builder. The constructor check on the options runs here.
    override fun build(): TerminalAction {
      return TerminalAction(
        id = id,
        device_id = device_id,
        deadline_duration = deadline_duration,
        session_id = session_id,
        autocomplete_session = autocomplete_session,
        status = status,
        cancel_reason = cancel_reason,
        created_at = created_at,
        updated_at = updated_at,
        app_id = app_id,
        location_id = location_id,
        metadata = metadata,
        type = type,
        device_metadata = device_metadata,
        ping_options = ping_options,
        qr_code_options = qr_code_options,
        checkout_options = checkout_options,
        refund_options = refund_options,
        unknownFields = buildUnknownFields()
      )
    }
  }

  // Each constant carries the integer written on the wire. Only 0, 3 and 4 are defined, so any
  // other number has no constant.
  enum class ActionType(override val value: Int) : WireEnum {
    INVALID_TYPE(0),

    TYPE_QR_CODE(3),

    TYPE_PING(4),

    ;

    companion object {
      /**
       * INVALID_TYPE, with value 0, is passed to EnumAdapter as the proto2 identity value for this
       * enum. Decoding goes through fromValue below.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ActionType> = object : EnumAdapter<ActionType>(
        ActionType::class,
        Syntax.PROTO_2,
        INVALID_TYPE
      ) {
        override fun fromValue(value: Int): ActionType? = ActionType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ActionType? = when (value) {
        0 -> INVALID_TYPE
        3 -> TYPE_QR_CODE
        4 -> TYPE_PING
        else -> null
      }
    }
  }

  // Holds the shared adapter, the parcel creator and the constants for this message.
  companion object {
    /**
     * The adapter encodes the message as a length-delimited field under the given type URL with
     * proto2 rules. encodedSize and encode must visit the same fields with the same tags, or the
     * size computed before writing will not match the bytes written.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TerminalAction> = object : ProtoAdapter<TerminalAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      TerminalAction::class, 
      "type.googleapis.com/squareup.connect.v2.TerminalAction", 
      Syntax.PROTO_2, 
      null
    ) {
      // Starts from the byte length of the unknown fields, then adds each field's tagged size.
      // encodedSizeWithTag returns 0 for a null value, so absent fields add nothing.
      override fun encodedSize(value: TerminalAction): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.deadline_duration)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.session_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.autocomplete_session)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.status)
        size += ActionCancelReason.ADAPTER.encodedSizeWithTag(5, value.cancel_reason)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.created_at)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.updated_at)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.app_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.location_id)
        size += TerminalApiMetadata.ADAPTER.encodedSizeWithTag(9, value.metadata)
        size += ActionType.ADAPTER.encodedSizeWithTag(10, value.type)
        size += DeviceMetadata.ADAPTER.encodedSizeWithTag(18, value.device_metadata)
        size += PingOptions.ADAPTER.encodedSizeWithTag(15, value.ping_options)
        size += QrCodeOptions.ADAPTER.encodedSizeWithTag(11, value.qr_code_options)
        size += CheckoutOptions.ADAPTER.encodedSizeWithTag(16, value.checkout_options)
        size += RefundOptions.ADAPTER.encodedSizeWithTag(17, value.refund_options)
        return size
      }

      // Writes the known fields in declaration order, not tag order, which protobuf readers
      // accept. Null fields are skipped.
      override fun encode(writer: ProtoWriter, value: TerminalAction) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deadline_duration)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.session_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.autocomplete_session)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.status)
        ActionCancelReason.ADAPTER.encodeWithTag(writer, 5, value.cancel_reason)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.created_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.updated_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.app_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.location_id)
        TerminalApiMetadata.ADAPTER.encodeWithTag(writer, 9, value.metadata)
        ActionType.ADAPTER.encodeWithTag(writer, 10, value.type)
        DeviceMetadata.ADAPTER.encodeWithTag(writer, 18, value.device_metadata)
        PingOptions.ADAPTER.encodeWithTag(writer, 15, value.ping_options)
        QrCodeOptions.ADAPTER.encodeWithTag(writer, 11, value.qr_code_options)
        CheckoutOptions.ADAPTER.encodeWithTag(writer, 16, value.checkout_options)
        RefundOptions.ADAPTER.encodeWithTag(writer, 17, value.refund_options)
        // Unknown bytes are written last and unchanged, so tags this class does not know survive a
        // round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts as null and stays null unless its tag appears. forEachTag runs the block
      // once per tag and returns the unknown bytes it gathered.
      override fun decode(reader: ProtoReader): TerminalAction {
        var id: String? = null
        var device_id: String? = null
        var deadline_duration: String? = null
        var session_id: String? = null
        var autocomplete_session: Boolean? = null
        var status: String? = null
        var cancel_reason: ActionCancelReason? = null
        var created_at: String? = null
        var updated_at: String? = null
        var app_id: String? = null
        var location_id: String? = null
        var metadata: TerminalApiMetadata? = null
        var type: ActionType? = null
        var device_metadata: DeviceMetadata? = null
        var ping_options: PingOptions? = null
        var qr_code_options: QrCodeOptions? = null
        var checkout_options: CheckoutOptions? = null
        var refund_options: RefundOptions? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When a tag appears more than once, each branch assigns again, so the last occurrence
            // wins. Nested messages are replaced rather than merged.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> device_id = ProtoAdapter.STRING.decode(reader)
            3 -> deadline_duration = ProtoAdapter.STRING.decode(reader)
            12 -> session_id = ProtoAdapter.STRING.decode(reader)
            13 -> autocomplete_session = ProtoAdapter.BOOL.decode(reader)
            4 -> status = ProtoAdapter.STRING.decode(reader)
            // A cancel reason number with no constant throws EnumConstantNotFoundException. The
            // number is then kept as an unknown varint under tag 5, so cancel_reason stays null
            // but the value is written back out on encode.
            5 -> try {
              cancel_reason = ActionCancelReason.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> created_at = ProtoAdapter.STRING.decode(reader)
            7 -> updated_at = ProtoAdapter.STRING.decode(reader)
            14 -> app_id = ProtoAdapter.STRING.decode(reader)
            8 -> location_id = ProtoAdapter.STRING.decode(reader)
            9 -> metadata = TerminalApiMetadata.ADAPTER.decode(reader)
            // Works the same way for the action type. A value of 1, for example, leaves type null
            // and is kept as an unknown varint under tag 10.
            10 -> try {
              type = ActionType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            18 -> device_metadata = DeviceMetadata.ADAPTER.decode(reader)
            15 -> ping_options = PingOptions.ADAPTER.decode(reader)
            11 -> qr_code_options = QrCodeOptions.ADAPTER.decode(reader)
            16 -> checkout_options = CheckoutOptions.ADAPTER.decode(reader)
            17 -> refund_options = RefundOptions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Building the result here applies the constructor's check that at most one option is set.
        return TerminalAction(
          id = id,
          device_id = device_id,
          deadline_duration = deadline_duration,
          session_id = session_id,
          autocomplete_session = autocomplete_session,
          status = status,
          cancel_reason = cancel_reason,
          created_at = created_at,
          updated_at = updated_at,
          app_id = app_id,
          location_id = location_id,
          metadata = metadata,
          type = type,
          device_metadata = device_metadata,
          ping_options = ping_options,
          qr_code_options = qr_code_options,
          checkout_options = checkout_options,
          refund_options = refund_options,
          unknownFields = unknownFields
        )
      }

      // device_id is cleared because it is marked redacted. Each nested message is replaced by its
      // own adapter's redacted form, and unknown bytes are dropped because their contents cannot
      // be checked. Other strings such as id and location_id are kept. Redaction never sets an
      // option that was null, so the result still passes the constructor check.
      override fun redact(value: TerminalAction): TerminalAction = value.copy(
        device_id = null,
        metadata = value.metadata?.let(TerminalApiMetadata.ADAPTER::redact),
        device_metadata = value.device_metadata?.let(DeviceMetadata.ADAPTER::redact),
        ping_options = value.ping_options?.let(PingOptions.ADAPTER::redact),
        qr_code_options = value.qr_code_options?.let(QrCodeOptions.ADAPTER::redact),
        checkout_options = value.checkout_options?.let(CheckoutOptions.ADAPTER::redact),
        refund_options = value.refund_options?.let(RefundOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read through ADAPTER, so a parcelled message holds the same bytes as
     * its protobuf encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TerminalAction> = AndroidMessage.newCreator(ADAPTER)

    /**
     * serialVersionUID is fixed at 0 for Java serialization of this class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Neither the constructor nor decode applies this value. An absent autocomplete_session stays
     * null in the message.
     */
    const val DEFAULT_AUTOCOMPLETE_SESSION: Boolean = true
  }
}
