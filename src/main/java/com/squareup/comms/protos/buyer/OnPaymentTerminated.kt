/*
 * Models a protobuf message with one optional enum field, standard_message at tag 1, plus any
 * unknown-field bytes. On decode, ADAPTER reads tag 1 through CrPaymentStandardMessage.ADAPTER and
 * sends every other tag to unknownFields. On encode it writes the field first and then appends the
 * unknown bytes. An enum number with no matching constant is not lost; it is re-recorded as an
 * unknown varint at tag 1, so re-encoding still carries it. Builder, newBuilder and copy move
 * standard_message and the unknown bytes together, so a builder round trip yields an equal
 * message. CREATOR reuses ADAPTER for Parcel transfer.
 */
package com.squareup.comms.protos.buyer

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
import okio.ByteString

/**
 * standard_message is null when tag 1 was absent, or when its number matched no constant. In the
 * second case the raw number sits in unknownFields instead.
 */
class OnPaymentTerminated(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.comms.protos.buyer.OnPaymentTerminated${'$'}CrPaymentStandardMessage#ADAPTER"
  )
  @JvmField
  val standard_message: OnPaymentTerminated.CrPaymentStandardMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnPaymentTerminated, OnPaymentTerminated.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Both the field and the unknown bytes are copied, so build() on this builder returns a
    // message equal to the original.
    builder.standard_message = standard_message
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnPaymentTerminated) return false
    if (unknownFields != other.unknownFields) return false
    if (standard_message != other.standard_message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash folds the field into the unknown-bytes hash with multiplier 37. For example, with
      // unknown hash h and a null field, the result is h*37 + 0. A result of 0 is treated as not
      // cached and is recomputed.
      result = result * 37 + (standard_message?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a non-null field is listed, so an empty message prints OnPaymentTerminated{}, and
    // unknown bytes are never shown.
    if (standard_message != null) result += """standard_message=$standard_message"""
    return result.joinToString(prefix = "OnPaymentTerminated{", separator = ", ", postfix = "}")
  }

  fun copy(
    standard_message: OnPaymentTerminated.CrPaymentStandardMessage? = this.standard_message,
    unknownFields: ByteString = this.unknownFields
  ): OnPaymentTerminated = OnPaymentTerminated(standard_message, unknownFields)

  class Builder : Message.Builder<OnPaymentTerminated, Builder>() {
    @JvmField
    var standard_message: OnPaymentTerminated.CrPaymentStandardMessage? = null

    fun standard_message(standard_message: OnPaymentTerminated.CrPaymentStandardMessage?): Builder {
      this.standard_message = standard_message
      return this
    }

    override fun build(): OnPaymentTerminated = OnPaymentTerminated(
        standard_message = standard_message,
        unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each constant carries its protobuf number in value, which is what the adapter writes on
   * encode. The numbers run densely from 0 to 34.
   */
  enum class CrPaymentStandardMessage(
    override val value: Int
  ) : WireEnum {
    CR_PAYMENT_STD_MSG_NONE(0),
    CR_PAYMENT_STD_MSG_AMOUNT(1),
    CR_PAYMENT_STD_MSG_AMOUNT_OK(2),
    CR_PAYMENT_STD_MSG_APPROVED(3),
    CR_PAYMENT_STD_MSG_CALL_YOUR_BANK(4),
    CR_PAYMENT_STD_MSG_CANCEL_OR_ENTER(5),
    CR_PAYMENT_STD_MSG_CARD_ERROR(6),
    CR_PAYMENT_STD_MSG_DECLINED(7),
    CR_PAYMENT_STD_MSG_ENTER_AMOUNT(8),
    CR_PAYMENT_STD_MSG_ENTER_PIN(9),
    CR_PAYMENT_STD_MSG_INCORRECT_PIN(10),
    CR_PAYMENT_STD_MSG_INSERT_CARD(11),
    CR_PAYMENT_STD_MSG_NOT_ACCEPTED(12),
    CR_PAYMENT_STD_MSG_PIN_OK(13),
    CR_PAYMENT_STD_MSG_PLEASE_WAIT(14),
    CR_PAYMENT_STD_MSG_PROCESSING_ERROR(15),
    CR_PAYMENT_STD_MSG_REMOVE_CARD(16),
    CR_PAYMENT_STD_MSG_USE_CHIP_READER(17),
    CR_PAYMENT_STD_MSG_USE_MAG_STRIP(18),
    CR_PAYMENT_STD_MSG_TRY_AGAIN(19),
    CR_PAYMENT_STD_MSG_WELCOME(20),
    CR_PAYMENT_STD_MSG_PRESENT_CARD(21),
    CR_PAYMENT_STD_MSG_PROCESSING(22),
    CR_PAYMENT_STD_MSG_CARD_READ_OK_PLS_REMOVE_CARD(23),
    CR_PAYMENT_STD_MSG_PLS_INSERT_OR_SWIPE_CARD(24),
    CR_PAYMENT_STD_MSG_PLS_PRESENT_ONE_CARD(25),
    CR_PAYMENT_STD_MSG_APPROVED_PLS_SIGN(26),
    CR_PAYMENT_STD_MSG_AUTHORISING_PLS_WAIT(27),
    CR_PAYMENT_STD_MSG_INSERT_SWIPE_OR_TRY_ANOTHER_CARD(28),
    CR_PAYMENT_STD_MSG_PLS_INSERT_CARD(29),
    CR_PAYMENT_STD_MSG_NO_MSG(30),
    CR_PAYMENT_STD_MSG_SEE_PHONE_FOR_INSTRUCTIONS(31),
    CR_PAYMENT_STD_MSG_PRESENT_CARD_AGAIN(32),
    CR_PAYMENT_STD_MSG_UNLOCK_PHONE_TO_PAY(33),
    CR_PAYMENT_STD_MSG_TOO_MANY_TAP(34);

    companion object {
      /**
       * CR_PAYMENT_STD_MSG_NONE, number 0, is passed to the enum adapter as its identity constant.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<CrPaymentStandardMessage> = object : EnumAdapter<CrPaymentStandardMessage>(
        CrPaymentStandardMessage::class,
        Syntax.PROTO_2,
        CR_PAYMENT_STD_MSG_NONE
      ) {
        // The adapter's lookup defers to the companion fromValue, so both share one table.
        override fun fromValue(value: Int): CrPaymentStandardMessage? = CrPaymentStandardMessage.fromValue(value)
      }

      /**
       * Maps a wire number to its constant, for example 22 to CR_PAYMENT_STD_MSG_PROCESSING. Any
       * number outside 0..34, such as 35 or -1, yields null, which the enum adapter reports as
       * EnumConstantNotFoundException.
       */
      @JvmStatic
      fun fromValue(value: Int): CrPaymentStandardMessage? = when (value) {
        0 -> CR_PAYMENT_STD_MSG_NONE
        1 -> CR_PAYMENT_STD_MSG_AMOUNT
        2 -> CR_PAYMENT_STD_MSG_AMOUNT_OK
        3 -> CR_PAYMENT_STD_MSG_APPROVED
        4 -> CR_PAYMENT_STD_MSG_CALL_YOUR_BANK
        5 -> CR_PAYMENT_STD_MSG_CANCEL_OR_ENTER
        6 -> CR_PAYMENT_STD_MSG_CARD_ERROR
        7 -> CR_PAYMENT_STD_MSG_DECLINED
        8 -> CR_PAYMENT_STD_MSG_ENTER_AMOUNT
        9 -> CR_PAYMENT_STD_MSG_ENTER_PIN
        10 -> CR_PAYMENT_STD_MSG_INCORRECT_PIN
        11 -> CR_PAYMENT_STD_MSG_INSERT_CARD
        12 -> CR_PAYMENT_STD_MSG_NOT_ACCEPTED
        13 -> CR_PAYMENT_STD_MSG_PIN_OK
        14 -> CR_PAYMENT_STD_MSG_PLEASE_WAIT
        15 -> CR_PAYMENT_STD_MSG_PROCESSING_ERROR
        16 -> CR_PAYMENT_STD_MSG_REMOVE_CARD
        17 -> CR_PAYMENT_STD_MSG_USE_CHIP_READER
        18 -> CR_PAYMENT_STD_MSG_USE_MAG_STRIP
        19 -> CR_PAYMENT_STD_MSG_TRY_AGAIN
        20 -> CR_PAYMENT_STD_MSG_WELCOME
        21 -> CR_PAYMENT_STD_MSG_PRESENT_CARD
        22 -> CR_PAYMENT_STD_MSG_PROCESSING
        23 -> CR_PAYMENT_STD_MSG_CARD_READ_OK_PLS_REMOVE_CARD
        24 -> CR_PAYMENT_STD_MSG_PLS_INSERT_OR_SWIPE_CARD
        25 -> CR_PAYMENT_STD_MSG_PLS_PRESENT_ONE_CARD
        26 -> CR_PAYMENT_STD_MSG_APPROVED_PLS_SIGN
        27 -> CR_PAYMENT_STD_MSG_AUTHORISING_PLS_WAIT
        28 -> CR_PAYMENT_STD_MSG_INSERT_SWIPE_OR_TRY_ANOTHER_CARD
        29 -> CR_PAYMENT_STD_MSG_PLS_INSERT_CARD
        30 -> CR_PAYMENT_STD_MSG_NO_MSG
        31 -> CR_PAYMENT_STD_MSG_SEE_PHONE_FOR_INSTRUCTIONS
        32 -> CR_PAYMENT_STD_MSG_PRESENT_CARD_AGAIN
        33 -> CR_PAYMENT_STD_MSG_UNLOCK_PHONE_TO_PAY
        34 -> CR_PAYMENT_STD_MSG_TOO_MANY_TAP
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnPaymentTerminated> = object : ProtoAdapter<OnPaymentTerminated>(
      FieldEncoding.LENGTH_DELIMITED,
      OnPaymentTerminated::class,
      "type.googleapis.com/squareup.comms.OnPaymentTerminated",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnPaymentTerminated): Int {
        var size = value.unknownFields.size
        // A null field adds nothing here, so the size of an empty message equals the unknown
        // bytes' size.
        size += OnPaymentTerminated.CrPaymentStandardMessage.ADAPTER.encodedSizeWithTag(1, value.standard_message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnPaymentTerminated) {
        // The field is written before the retained unknown bytes. A null standard_message writes
        // nothing.
        OnPaymentTerminated.CrPaymentStandardMessage.ADAPTER.encodeWithTag(writer, 1, value.standard_message)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnPaymentTerminated {
        var standard_message: OnPaymentTerminated.CrPaymentStandardMessage? = null
        // If tag 1 appears more than once, the last decodable value wins, because each read
        // overwrites the local.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              standard_message = OnPaymentTerminated.CrPaymentStandardMessage.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Storing the unrecognised number as a varint at tag 1 keeps it in unknownFields, so
              // encode writes it back even though standard_message stays null. For example, a 40
              // on the wire survives a decode-and-encode cycle.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return OnPaymentTerminated(
          standard_message = standard_message,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: OnPaymentTerminated): OnPaymentTerminated = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnPaymentTerminated> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
