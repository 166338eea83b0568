/*
 * Holds one optional proto2 bool, enable_automatic_contact_creation, as an immutable Wire message.
 * The companion ADAPTER turns the message into bytes and builds it back from bytes. Builder, copy
 * and newBuilder make new instances through the constructor. CREATOR moves the message through
 * Android Parcels using that same adapter. Bytes for tags the decoder does not recognise are kept
 * as unknownFields, so a decode followed by an encode writes them back out.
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

/**
 * The flag is nullable, and null means the field was absent. Null is kept apart from false in
 * equals, toString and encoding.
 */
class MerchantSettings(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val enable_automatic_contact_creation: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MerchantSettings, MerchantSettings.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This method is hidden from Kotlin callers, who use copy instead. Java callers get a Builder
   * seeded with the current flag and unknown fields.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.enable_automatic_contact_creation = enable_automatic_contact_creation
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MerchantSettings) return false
    if (unknownFields != other.unknownFields) return false
    if (enable_automatic_contact_creation != other.enable_automatic_contact_creation) return false
    return true
  }

  /**
   * The hash is computed once and cached in the inherited hashCode field, where 0 means not yet
   * computed. A message whose hash works out to exactly 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (enable_automatic_contact_creation?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed. A flag of true prints
   * MerchantSettings{enable_automatic_contact_creation=true}, and null prints MerchantSettings{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (enable_automatic_contact_creation != null)
    result += """enable_automatic_contact_creation=$enable_automatic_contact_creation"""
    return result.joinToString(prefix = "MerchantSettings{", separator = ", ", postfix = "}")
  }

  fun copy(
    enable_automatic_contact_creation: Boolean? = this.enable_automatic_contact_creation,
    unknownFields: ByteString = this.unknownFields
  ): MerchantSettings = MerchantSettings(enable_automatic_contact_creation, unknownFields)

  class Builder : Message.Builder<MerchantSettings, Builder>() {
    @JvmField
    var enable_automatic_contact_creation: Boolean? = null

    fun enable_automatic_contact_creation(enable_automatic_contact_creation: Boolean?): Builder {
      this.enable_automatic_contact_creation = enable_automatic_contact_creation
      return this
    }

    override fun build(): MerchantSettings = MerchantSettings(
      enable_automatic_contact_creation = enable_automatic_contact_creation,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MerchantSettings> =
        object : ProtoAdapter<MerchantSettings>(
      FieldEncoding.LENGTH_DELIMITED, 
      MerchantSettings::class, 
      "type.googleapis.com/squareup.client.rolodex.MerchantSettings", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match what encode writes, because the size is used for length prefixes. A null
      // flag adds nothing, since BOOL writes no tag for null.
      override fun encodedSize(value: MerchantSettings): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_automatic_contact_creation)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MerchantSettings) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_automatic_contact_creation)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MerchantSettings {
        var enable_automatic_contact_creation: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each value overwrites the one before, so the last
            // on the wire wins.
            1 -> enable_automatic_contact_creation = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MerchantSettings(
          enable_automatic_contact_creation = enable_automatic_contact_creation,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; the flag is kept as it is.
      override fun redact(value: MerchantSettings): MerchantSettings = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the message as its encoded bytes, read and written through ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MerchantSettings> = AndroidMessage.newCreator(ADAPTER)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    private const val serialVersionUID: Long = 0L
  }
}
