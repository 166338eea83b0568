/*
 * Holds three optional device strings as an immutable protobuf message that can be built, copied,
 * compared, printed, encoded and decoded, and passed through Android parcels. The companion
 * ADAPTER does all wire work (size, encode, decode, redact), and CREATOR reuses it for parcels.
 * Builder gathers values and build() produces the message. Bytes of fields this class does not
 * know are kept in unknownFields and written back on encode. device_id and device_installation_id
 * are marked redacted: toString masks them and redact clears them.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Device level details.
 */
class DeviceDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
  )
  @JvmField
  val device_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
  )
  @JvmField
  val device_installation_id: String? = null,
  /**
   * The name of the current device.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val device_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DeviceDetails, DeviceDetails.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Copies every field, unknown bytes included, so newBuilder().build() equals the original; it is
   * hidden from Kotlin callers, who use copy instead.
   */
  override fun newBuilder(): Builder = Builder().also {
    it.device_id = device_id
    it.device_installation_id = device_installation_id
    it.device_name = device_name
    it.addUnknownFields(unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceDetails) return false
    // Retained unknown bytes count too, so two messages with the same known fields but different
    // unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (device_id != other.device_id) return false
    if (device_installation_id != other.device_installation_id) return false
    if (device_name != other.device_name) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed; a message
    // whose hash really is 0 is recomputed on each call but still gives the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0; so an
      // all-null message with no unknown bytes hashes to ByteString.EMPTY's hash times 37 cubed.
      result = result * 37 + (device_id?.hashCode() ?: 0)
      result = result * 37 + (device_installation_id?.hashCode() ?: 0)
      result = result * 37 + (device_name?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Redacted fields print only a mask, never their value, and null fields are left out, so an
    // empty message prints DeviceDetails{}.
    if (device_id != null) result += """device_id=██"""
    if (device_installation_id != null) result += """device_installation_id=██"""
    if (device_name != null) result += """device_name=${sanitize(device_name)}"""
    return result.joinToString(prefix = "DeviceDetails{", separator = ", ", postfix = "}")
  }

  fun copy(
    device_id: String? = this.device_id,
    device_installation_id: String? = this.device_installation_id,
    device_name: String? = this.device_name,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceDetails = DeviceDetails(device_id, device_installation_id, device_name, unknownFields)

  class Builder : Message.Builder<DeviceDetails, Builder>() {
    @JvmField
    var device_id: String? = null

    @JvmField
    var device_installation_id: String? = null

    @JvmField
    var device_name: String? = null

    fun device_id(device_id: String?): Builder = apply {
      this.device_id = device_id
    }

    fun device_installation_id(device_installation_id: String?): Builder = apply {
      this.device_installation_id = device_installation_id
    }

    /**
     * The name of the current device.
     */
    fun device_name(device_name: String?): Builder = apply {
      this.device_name = device_name
    }

    // buildUnknownFields carries over any bytes added through addUnknownFields, such as those
    // copied in by newBuilder.
    override fun build(): DeviceDetails = DeviceDetails(
      device_id = device_id,
      device_installation_id = device_installation_id,
      device_name = device_name,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceDetails> = object : ProtoAdapter<DeviceDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceDetails::class, 
      "type.googleapis.com/squareup.connect.v2.DeviceDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: DeviceDetails): Int {
        // Must equal what encode writes: the unknown bytes plus each tagged string, where a null
        // field adds 0.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.device_installation_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_name)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceDetails) {
        // Fields go out in the order 1, 3, 2 rather than by tag number, which decode accepts
        // because it matches on the tag; null fields write nothing and unknown bytes go last.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_installation_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_name)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeviceDetails {
        var device_id: String? = null
        var device_installation_id: String? = null
        var device_name: String? = null
        // forEachTag loops over every field in the input and returns the bytes kept by
        // readUnknownField; if a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_id = ProtoAdapter.STRING.decode(reader)
            2 -> device_name = ProtoAdapter.STRING.decode(reader)
            3 -> device_installation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceDetails(
          device_id = device_id,
          device_installation_id = device_installation_id,
          device_name = device_name,
          unknownFields = unknownFields
        )
      }

      // Clears both redacted ids and drops unknown bytes, whose contents cannot be checked, while
      // device_name stays.
      override fun redact(value: DeviceDetails): DeviceDetails = value.copy(
        device_id = null,
        device_installation_id = null,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read through ADAPTER's encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<DeviceDetails> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
