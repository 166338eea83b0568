package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

@Suppress("unused")
class ReaderProtos(
unknownFields: ByteString = ByteString.EMPTY) :
  Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {

  class Builder : Message.Builder<ReaderProtos, Builder>() {
    /**
     * The builder holds only unknown fields, so build() yields a message carrying nothing but
     * those bytes.
     */
    override fun build() = ReaderProtos(unknownFields = buildUnknownFields())
  }

  /**
   * Each flag is a proto2 optional bool: null means the field was not on the wire, which is not
   * the same as false. The tag numbers are the wire contract, so a field may be renamed but its
   * tag must not be changed or reused.
   */
  class ReaderFeatureFlags(
      @JvmField @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val quickchip_fw209030: Boolean? = null,
      @JvmField @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val pinblock_format_v2: Boolean? = null,
      @JvmField @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val account_type_selection: Boolean? = null,
      @JvmField @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val spoc_prng_seed: Boolean? = null,
      @JvmField @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val common_debit_support: Boolean? = null,
      @JvmField @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val sonic_branding: Boolean? = null,
      @JvmField @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val felica_notification: Boolean? = null,
      @JvmField @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val common_debit_visa: Boolean? = null,
      @JvmField @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val common_debit_mastercard: Boolean? = null,
      @JvmField @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val common_debit_discover: Boolean? = null,
      @JvmField @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val shutdown_timer_add_2hr_fw313033: Boolean? = null,
      @JvmField @WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val shutdown_timer_add_4hr_fw313033: Boolean? = null,
      @JvmField @WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val shutdown_timer_extend_disconnect_fw313033: Boolean? = null,
      @JvmField @WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val least_cost_routing_binlist: Boolean? = null,
      @JvmField @WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val enable_transaction_response_v2_fw316025: Boolean? = null,
      @JvmField @WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val enable_early_reset: Boolean? = null,
      @JvmField @WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val emv_rrr: Boolean? = null,
      @JvmField @WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val disable_swipe_pan_masking: Boolean? = null,
      @JvmField @WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val enable_early_reset_ble_fw322000: Boolean? = null,
      @JvmField @WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val multiple_auth_requests: Boolean? = null,
      @JvmField @WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
      val pair_from_connected: Boolean? = null,
      unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ReaderFeatureFlags, ReaderFeatureFlags.Builder>(ADAPTER, unknownFields) {
    // Copies every flag and the unknown fields, so a builder round trip loses nothing. A new field
    // has to be added here as well as to the constructor, encodedSize, encode and decode.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.quickchip_fw209030 = quickchip_fw209030
      builder.pinblock_format_v2 = pinblock_format_v2
      builder.account_type_selection = account_type_selection
      builder.spoc_prng_seed = spoc_prng_seed
      builder.common_debit_support = common_debit_support
      builder.sonic_branding = sonic_branding
      builder.felica_notification = felica_notification
      builder.common_debit_visa = common_debit_visa
      builder.common_debit_mastercard = common_debit_mastercard
      builder.common_debit_discover = common_debit_discover
      builder.shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033
      builder.shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033
      builder.shutdown_timer_extend_disconnect_fw313033 =
          shutdown_timer_extend_disconnect_fw313033
      builder.least_cost_routing_binlist = least_cost_routing_binlist
      builder.enable_transaction_response_v2_fw316025 =
          enable_transaction_response_v2_fw316025
      builder.enable_early_reset = enable_early_reset
      builder.emv_rrr = emv_rrr
      builder.disable_swipe_pan_masking = disable_swipe_pan_masking
      builder.enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000
      builder.multiple_auth_requests = multiple_auth_requests
      builder.pair_from_connected = pair_from_connected
      builder.addUnknownFields(unknownFields)
      return builder
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ReaderFeatureFlags> = object : ProtoAdapter<ReaderFeatureFlags>(
          FieldEncoding.LENGTH_DELIMITED,
          ReaderFeatureFlags::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.ReaderFeatureFlags",
          Syntax.PROTO_2,
          null
      ) {
        // Must add up to exactly the bytes encode writes, or a length prefix written by an
        // enclosing message will be off. A null flag adds 0. A set flag costs its key plus one
        // value byte. Tags 1 to 15 fit the key in one byte (15 << 3 = 120) and tags 16 to 21 need
        // two (16 << 3 = 128). So all 21 flags set gives 15 * 2 + 6 * 3 = 48 bytes plus the
        // unknown fields.
        override fun encodedSize(value: ReaderFeatureFlags): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.quickchip_fw209030)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.pinblock_format_v2)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.account_type_selection)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.spoc_prng_seed)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.common_debit_support)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.sonic_branding)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.felica_notification)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.common_debit_visa)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.common_debit_mastercard)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.common_debit_discover)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.shutdown_timer_add_2hr_fw313033)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.shutdown_timer_add_4hr_fw313033)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.shutdown_timer_extend_disconnect_fw313033)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.least_cost_routing_binlist)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.enable_transaction_response_v2_fw316025)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.enable_early_reset)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(17, value.emv_rrr)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.disable_swipe_pan_masking)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.enable_early_reset_ble_fw322000)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.multiple_auth_requests)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.pair_from_connected)
          return size
        }

        // Known fields go out in ascending tag order and the kept unknown fields are appended
        // last, matching the byte count encodedSize sums. A null flag writes nothing, so absent
        // and false stay distinct after a round trip.
        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: ReaderFeatureFlags) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.quickchip_fw209030)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.pinblock_format_v2)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.account_type_selection)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.spoc_prng_seed)
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.common_debit_support)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.sonic_branding)
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.felica_notification)
          ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.common_debit_visa)
          ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.common_debit_mastercard)
          ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.common_debit_discover)
          ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.shutdown_timer_add_2hr_fw313033)
          ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.shutdown_timer_add_4hr_fw313033)
          ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.shutdown_timer_extend_disconnect_fw313033)
          ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.least_cost_routing_binlist)
          ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.enable_transaction_response_v2_fw316025)
          ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.enable_early_reset)
          ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.emv_rrr)
          ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.disable_swipe_pan_masking)
          ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.enable_early_reset_ble_fw322000)
          ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.multiple_auth_requests)
          ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.pair_from_connected)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): ReaderFeatureFlags {
          // The token from beginMessage has to be handed back to endMessageAndGetUnknownFields
          // after the loop has consumed every tag; the two calls bracket this message's bytes.
          val unknownFieldsBytes = reader.beginMessage()
          var quickchip_fw209030: Boolean? = null
          var pinblock_format_v2: Boolean? = null
          var account_type_selection: Boolean? = null
          var spoc_prng_seed: Boolean? = null
          var common_debit_support: Boolean? = null
          var sonic_branding: Boolean? = null
          var felica_notification: Boolean? = null
          var common_debit_visa: Boolean? = null
          var common_debit_mastercard: Boolean? = null
          var common_debit_discover: Boolean? = null
          var shutdown_timer_add_2hr_fw313033: Boolean? = null
          var shutdown_timer_add_4hr_fw313033: Boolean? = null
          var shutdown_timer_extend_disconnect_fw313033: Boolean? = null
          var least_cost_routing_binlist: Boolean? = null
          var enable_transaction_response_v2_fw316025: Boolean? = null
          var enable_early_reset: Boolean? = null
          var emv_rrr: Boolean? = null
          var disable_swipe_pan_masking: Boolean? = null
          var enable_early_reset_ble_fw322000: Boolean? = null
          var multiple_auth_requests: Boolean? = null
          var pair_from_connected: Boolean? = null
          while (true) {
            val tag = reader.nextTag()
            // A tag seen twice simply overwrites, so the last value on the wire wins. Tags outside
            // 1 to 21 are buffered rather than dropped, so they survive re-encoding.
            when (tag) {
              -1 -> break
              1 -> quickchip_fw209030 = ProtoAdapter.BOOL.decode(reader)
              2 -> pinblock_format_v2 = ProtoAdapter.BOOL.decode(reader)
              3 -> account_type_selection = ProtoAdapter.BOOL.decode(reader)
              4 -> spoc_prng_seed = ProtoAdapter.BOOL.decode(reader)
              5 -> common_debit_support = ProtoAdapter.BOOL.decode(reader)
              6 -> sonic_branding = ProtoAdapter.BOOL.decode(reader)
              7 -> felica_notification = ProtoAdapter.BOOL.decode(reader)
              8 -> common_debit_visa = ProtoAdapter.BOOL.decode(reader)
              9 -> common_debit_mastercard = ProtoAdapter.BOOL.decode(reader)
              10 -> common_debit_discover = ProtoAdapter.BOOL.decode(reader)
              11 -> shutdown_timer_add_2hr_fw313033 = ProtoAdapter.BOOL.decode(reader)
              12 -> shutdown_timer_add_4hr_fw313033 = ProtoAdapter.BOOL.decode(reader)
              13 -> shutdown_timer_extend_disconnect_fw313033 = ProtoAdapter.BOOL.decode(reader)
              14 -> least_cost_routing_binlist = ProtoAdapter.BOOL.decode(reader)
              15 -> enable_transaction_response_v2_fw316025 = ProtoAdapter.BOOL.decode(reader)
              16 -> enable_early_reset = ProtoAdapter.BOOL.decode(reader)
              17 -> emv_rrr = ProtoAdapter.BOOL.decode(reader)
              18 -> disable_swipe_pan_masking = ProtoAdapter.BOOL.decode(reader)
              19 -> enable_early_reset_ble_fw322000 = ProtoAdapter.BOOL.decode(reader)
              20 -> multiple_auth_requests = ProtoAdapter.BOOL.decode(reader)
              21 -> pair_from_connected = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // A flag whose tag never appeared stays null here; no default is filled in.
          return ReaderFeatureFlags(
            quickchip_fw209030 = quickchip_fw209030,
            pinblock_format_v2 = pinblock_format_v2,
            account_type_selection = account_type_selection,
            spoc_prng_seed = spoc_prng_seed,
            common_debit_support = common_debit_support,
            sonic_branding = sonic_branding,
            felica_notification = felica_notification,
            common_debit_visa = common_debit_visa,
            common_debit_mastercard = common_debit_mastercard,
            common_debit_discover = common_debit_discover,
            shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033,
            shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033,
            shutdown_timer_extend_disconnect_fw313033 =
                shutdown_timer_extend_disconnect_fw313033,
            least_cost_routing_binlist = least_cost_routing_binlist,
            enable_transaction_response_v2_fw316025 =
                enable_transaction_response_v2_fw316025,
            enable_early_reset = enable_early_reset,
            emv_rrr = emv_rrr,
            disable_swipe_pan_masking = disable_swipe_pan_masking,
            enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000,
            multiple_auth_requests = multiple_auth_requests,
            pair_from_connected = pair_from_connected,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFieldsBytes)
          )
        }

        // Only the unknown fields are cleared; every flag value is kept, since none is marked as
        // redacted.
        override fun redact(value: ReaderFeatureFlags): ReaderFeatureFlags = value.copy(
            unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed version number for Java serialization of the message.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  class SendMessageToReader : Message<SendMessageToReader, SendMessageToReader.Builder> {
    companion object
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
        FieldEncoding.LENGTH_DELIMITED,
        ReaderProtos::class,
        "type.googleapis.com/squareup.cardreader.ReaderProtos",
        Syntax.PROTO_2,
        null
    ) {
      // With no declared fields, the size is just the byte count of the carried unknown fields,
      // which encode writes out unchanged.
      override fun encodedSize(value: ReaderProtos): Int = value.unknownFields.size

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ReaderProtos {
        val unknownFieldsBytes = reader.beginMessage()
        // The message declares no fields, so every tag is kept as unknown.
        while (true) {
          val tag = reader.nextTag()
          // -1 means the reader has reached the end of this message.
          if (tag == -1) break
          reader.readUnknownField(tag)
        }
        return ReaderProtos(
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFieldsBytes)
        )
      }

      // With no declared fields, redacting leaves an empty message; any carried unknown bytes are
      // discarded.
      override fun redact(value: ReaderProtos): ReaderProtos = ReaderProtos(
          unknownFields = ByteString.EMPTY
      )
    }
  }
}
