/*
 * Holds one payment prompt message with an amount, card limits, three flags, a nested Time, an
 * optional DisplayCashAppQrState and a tip flag, and converts it to and from protobuf bytes and
 * Android parcels. Values are built either directly, through Builder, which checks every required
 * field in build(), or by ADAPTER.decode, which does the same checks after reading the wire.
 * ADAPTER writes fields in tag order and then any unknown fields, so tags this class does not read
 * still survive a decode and re-encode. newBuilder, copy and redact all produce new instances;
 * nothing is mutated in place.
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
import com.squareup.wire.internal.Internal
import java.io.IOException
import okio.ByteString

/**
 * Immutable message; every field except cash_app_qr_state is non-null, so the proto2 REQUIRED
 * labels are enforced by the Kotlin types. Tags jump from 7 to 9, so a tag 8 on the wire is not
 * read here and ends up in unknownFields.
 */
class PromptForPayment(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED)
  @JvmField
  val amount: Long,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED)
  @JvmField
  val credit_card_minimum: Long,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED)
  @JvmField
  val credit_card_maximum: Long,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED)
  @JvmField
  val below_credit_card_minimum: Boolean,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED)
  @JvmField
  val above_credit_card_maximum: Boolean,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED)
  @JvmField
  val offline_mode: Boolean,
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.comms.protos.seller.Time#ADAPTER",
      label = WireField.Label.REQUIRED)
  @JvmField
  val time: Time,
  @field:WireField(
      tag = 9,
      adapter = "com.squareup.comms.protos.seller.DisplayCashAppQrState#ADAPTER"
  ) @JvmField val cash_app_qr_state: DisplayCashAppQrState? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.REQUIRED
  ) @JvmField val pre_auth_tip_required_enabled: Boolean,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PromptForPayment,
    PromptForPayment.Builder>(ADAPTER, unknownFields) {

  // Copies every field plus the unknown bytes into a fresh Builder, so build() on an unchanged
  // builder gives an instance equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.amount = amount
    builder.credit_card_minimum = credit_card_minimum
    builder.credit_card_maximum = credit_card_maximum
    builder.below_credit_card_minimum = below_credit_card_minimum
    builder.above_credit_card_maximum = above_credit_card_maximum
    builder.offline_mode = offline_mode
    builder.time = time
    builder.cash_app_qr_state = cash_app_qr_state
    builder.pre_auth_tip_required_enabled = pre_auth_tip_required_enabled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields take part in equality, so two messages with identical known fields but
  // different unread tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PromptForPayment) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (credit_card_minimum != other.credit_card_minimum) return false
    if (credit_card_maximum != other.credit_card_maximum) return false
    if (below_credit_card_minimum != other.below_credit_card_minimum) return false
    if (above_credit_card_maximum != other.above_credit_card_maximum) return false
    if (offline_mode != other.offline_mode) return false
    if (time != other.time) return false
    if (cash_app_qr_state != other.cash_app_qr_state) return false
    return pre_auth_tip_required_enabled == other.pre_auth_tip_required_enabled
  }

  // The hash is cached in the base class's hashCode slot; a zero there means "not computed yet",
  // so a message whose hash really is 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash; for example, starting from 0,
      // amount 5 gives 5, then credit_card_minimum 0 gives 185.
      result = result * 37 + amount.hashCode()
      result = result * 37 + credit_card_minimum.hashCode()
      result = result * 37 + credit_card_maximum.hashCode()
      result = result * 37 + below_credit_card_minimum.hashCode()
      result = result * 37 + above_credit_card_maximum.hashCode()
      result = result * 37 + offline_mode.hashCode()
      result = result * 37 + time.hashCode()
      // A null QR state contributes 0, matching equals, which treats two nulls as equal.
      result = result * 37 + (cash_app_qr_state?.hashCode() ?: 0)
      result = result * 37 + pre_auth_tip_required_enabled.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Omits cash_app_qr_state when it is null; for example, an instance with amount 100 starts
  // "PromptForPayment{amount=100, credit_card_minimum=...".
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "amount=$amount"
    result += "credit_card_minimum=$credit_card_minimum"
    result += "credit_card_maximum=$credit_card_maximum"
    result += "below_credit_card_minimum=$below_credit_card_minimum"
    result += "above_credit_card_maximum=$above_credit_card_maximum"
    result += "offline_mode=$offline_mode"
    result += "time=$time"
    if (cash_app_qr_state != null) result += "cash_app_qr_state=$cash_app_qr_state"
    result += "pre_auth_tip_required_enabled=$pre_auth_tip_required_enabled"
    return result.joinToString(prefix = "PromptForPayment{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps the current value, including the unknown bytes; redact relies on
  // this to replace only time, the QR state and unknownFields.
  fun copy(
    amount: Long = this.amount,
    credit_card_minimum: Long = this.credit_card_minimum,
    credit_card_maximum: Long = this.credit_card_maximum,
    below_credit_card_minimum: Boolean = this.below_credit_card_minimum,
    above_credit_card_maximum: Boolean = this.above_credit_card_maximum,
    offline_mode: Boolean = this.offline_mode,
    time: Time = this.time,
    cash_app_qr_state: DisplayCashAppQrState? = this.cash_app_qr_state,
    pre_auth_tip_required_enabled: Boolean = this.pre_auth_tip_required_enabled,
    unknownFields: ByteString = this.unknownFields
  ): PromptForPayment = PromptForPayment(amount, credit_card_minimum, credit_card_maximum,
      below_credit_card_minimum, above_credit_card_maximum, offline_mode, time, cash_app_qr_state,
      pre_auth_tip_required_enabled, unknownFields)

  // All fields start null so build() can tell an unset required field from one set to 0 or false.
  class Builder : Message.Builder<PromptForPayment, Builder>() {
    @JvmField
    var amount: Long? = null
    @JvmField
    var credit_card_minimum: Long? = null
    @JvmField
    var credit_card_maximum: Long? = null
    @JvmField
    var below_credit_card_minimum: Boolean? = null
    @JvmField
    var above_credit_card_maximum: Boolean? = null
    @JvmField
    var offline_mode: Boolean? = null
    @JvmField
    var time: Time? = null
    @JvmField
    var cash_app_qr_state: DisplayCashAppQrState? = null
    @JvmField
    var pre_auth_tip_required_enabled: Boolean? = null

    fun amount(amount: Long): Builder {
      this.amount = amount

      return this
    }

    fun credit_card_minimum(credit_card_minimum: Long): Builder {
      this.credit_card_minimum = credit_card_minimum

      return this
    }

    fun credit_card_maximum(credit_card_maximum: Long): Builder {
      this.credit_card_maximum = credit_card_maximum

      return this
    }

    fun below_credit_card_minimum(below_credit_card_minimum: Boolean): Builder {
      this.below_credit_card_minimum = below_credit_card_minimum

      return this
    }

    fun above_credit_card_maximum(above_credit_card_maximum: Boolean): Builder {
      this.above_credit_card_maximum = above_credit_card_maximum

      return this
    }

    fun offline_mode(offline_mode: Boolean): Builder {
      this.offline_mode = offline_mode

      return this
    }

    fun time(time: Time): Builder {
      this.time = time

      return this
    }

    // Accepts null, which clears a previously set QR state; the other setters take non-null values
    // only.
    fun cash_app_qr_state(cash_app_qr_state: DisplayCashAppQrState?): Builder {
      this.cash_app_qr_state = cash_app_qr_state

      return this
    }

    fun pre_auth_tip_required_enabled(pre_auth_tip_required_enabled: Boolean): Builder {
      this.pre_auth_tip_required_enabled = pre_auth_tip_required_enabled

      return this
    }

    // Required fields are checked one at a time in declaration order, each with its own call, so
    // only the first unset field is named in the thrown exception even if several are unset.
    // cash_app_qr_state is passed through without a check.
    public override fun build(): PromptForPayment {
      val amount = amount ?: throw Internal.missingRequiredFields(amount, "amount")

      val credit_card_minimum = credit_card_minimum
          ?: throw Internal.missingRequiredFields(credit_card_minimum, "credit_card_minimum")

      val credit_card_maximum = credit_card_maximum
          ?: throw Internal.missingRequiredFields(credit_card_maximum, "credit_card_maximum")

      val below_credit_card_minimum = below_credit_card_minimum
          ?: throw Internal.missingRequiredFields(below_credit_card_minimum, 
          "below_credit_card_minimum")

      val above_credit_card_maximum = above_credit_card_maximum
          ?: throw Internal.missingRequiredFields(above_credit_card_maximum, 
          "above_credit_card_maximum")

      val offline_mode = offline_mode
          ?: throw Internal.missingRequiredFields(offline_mode, "offline_mode")

      val time = time ?: throw Internal.missingRequiredFields(time, "time")
      val pre_auth_tip_required_enabled = pre_auth_tip_required_enabled
          ?: throw Internal.missingRequiredFields(pre_auth_tip_required_enabled, 
          "pre_auth_tip_required_enabled")

      // buildUnknownFields() carries over any bytes added through addUnknownFields, such as those
      // copied in by newBuilder.
      return PromptForPayment(
          amount = amount,
          credit_card_minimum = credit_card_minimum,
          credit_card_maximum = credit_card_maximum,
          below_credit_card_minimum = below_credit_card_minimum,
          above_credit_card_maximum = above_credit_card_maximum,
          offline_mode = offline_mode,
          time = time,
          cash_app_qr_state = cash_app_qr_state,
          pre_auth_tip_required_enabled = pre_auth_tip_required_enabled,
          unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    /**
     * Length-delimited adapter with proto2 syntax; it is also what CREATOR and the base
     * AndroidMessage use to serialize this class.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PromptForPayment> = object : ProtoAdapter<PromptForPayment>(
      FieldEncoding.LENGTH_DELIMITED, 
      PromptForPayment::class, 
      "type.googleapis.com/squareup.comms.PromptForPayment", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. For example, amount 150 costs one key byte plus two
      // varint bytes, three in total, while a negative INT64 always takes ten varint bytes.
      override fun encodedSize(value: PromptForPayment): Int {
        var size = value.unknownFields.size + ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.credit_card_minimum)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.credit_card_maximum)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.below_credit_card_minimum)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.above_credit_card_maximum)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.offline_mode)
        size += Time.ADAPTER.encodedSizeWithTag(7, value.time)
        // A null QR state adds nothing here, just as encodeWithTag writes nothing for it, so the
        // size stays consistent.
        size += DisplayCashAppQrState.ADAPTER.encodedSizeWithTag(9, value.cash_app_qr_state)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.pre_auth_tip_required_enabled)
        return size
      }

      // Writes known fields in ascending tag order; unknown bytes go last, so an input that had
      // unknown tags between known ones comes out in a different byte order.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: PromptForPayment) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.credit_card_minimum)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.credit_card_maximum)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.below_credit_card_minimum)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.above_credit_card_maximum)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.offline_mode)
        Time.ADAPTER.encodeWithTag(writer, 7, value.time)
        DisplayCashAppQrState.ADAPTER.encodeWithTag(writer, 9, value.cash_app_qr_state)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.pre_auth_tip_required_enabled)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts null so a required tag absent from the input can be detected after the
      // loop.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): PromptForPayment {
        var amount: Long? = null
        var credit_card_minimum: Long? = null
        var credit_card_maximum: Long? = null
        var below_credit_card_minimum: Boolean? = null
        var above_credit_card_maximum: Boolean? = null
        var offline_mode: Boolean? = null
        var time: Time? = null
        var cash_app_qr_state: DisplayCashAppQrState? = null
        var pre_auth_tip_required_enabled: Boolean? = null
        // forEachTag reads until the message ends and returns the bytes of every tag routed to
        // readUnknownField. A tag repeated in the input overwrites the earlier value, including
        // the nested time message, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> amount = ProtoAdapter.INT64.decode(reader)
            2 -> credit_card_minimum = ProtoAdapter.INT64.decode(reader)
            3 -> credit_card_maximum = ProtoAdapter.INT64.decode(reader)
            4 -> below_credit_card_minimum = ProtoAdapter.BOOL.decode(reader)
            5 -> above_credit_card_maximum = ProtoAdapter.BOOL.decode(reader)
            6 -> offline_mode = ProtoAdapter.BOOL.decode(reader)
            7 -> time = Time.ADAPTER.decode(reader)
            // Nested messages are decoded by their own adapters; a failure there propagates out of
            // this decode.
            9 -> cash_app_qr_state = DisplayCashAppQrState.ADAPTER.decode(reader)
            10 -> pre_auth_tip_required_enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Checks happen only after the whole input has been read, so a required field may appear
        // anywhere in the stream; a missing one raises the Internal.missingRequiredFields
        // exception with that field's name.
        return PromptForPayment(
            amount = amount ?: throw Internal.missingRequiredFields(amount, "amount"),
            credit_card_minimum = credit_card_minimum ?: throw
                Internal.missingRequiredFields(credit_card_minimum, "credit_card_minimum"),
            credit_card_maximum = credit_card_maximum ?: throw
                Internal.missingRequiredFields(credit_card_maximum, "credit_card_maximum"),
            below_credit_card_minimum = below_credit_card_minimum ?: throw
                Internal.missingRequiredFields(below_credit_card_minimum,
                "below_credit_card_minimum"),
            above_credit_card_maximum = above_credit_card_maximum ?: throw
                Internal.missingRequiredFields(above_credit_card_maximum,
                "above_credit_card_maximum"),
            offline_mode = offline_mode ?: throw
                Internal.missingRequiredFields(offline_mode, "offline_mode"),
            time = time ?: throw Internal.missingRequiredFields(time, "time"),
            cash_app_qr_state = cash_app_qr_state,
            pre_auth_tip_required_enabled = pre_auth_tip_required_enabled ?: throw
                Internal.missingRequiredFields(pre_auth_tip_required_enabled,
                "pre_auth_tip_required_enabled"),
            unknownFields = unknownFields
        )
      }

      // Scalar fields are kept as they are; nested messages are redacted and unknown fields dropped.
      override fun redact(value: PromptForPayment): PromptForPayment = value.copy(
        time = Time.ADAPTER.redact(value.time),
        cash_app_qr_state = value.cash_app_qr_state?.let {
          // Only called when a QR state is present; a null state stays null instead of being
          // passed to the nested adapter.
          DisplayCashAppQrState.ADAPTER.redact(
            it
          )
        },
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the ADAPTER-encoded bytes, so the parcel format follows the protobuf encoding
     * above.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<PromptForPayment> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed at 0 for Java serialization of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
