/*
 * Holds a protobuf message of fourteen optional string fields describing a device, plus any
 * unrecognised wire bytes, and converts it to and from the protobuf wire format and Android
 * parcels. Instances are immutable: changes go through newBuilder or copy, and the Builder gathers
 * values before build creates a new instance. The companion ADAPTER does all encoding, decoding,
 * sizing and redaction, and CREATOR reuses that adapter for Parcelable support. equals, hashCode
 * and toString all cover the same fourteen fields and the unknown-field bytes, so any new field
 * must be added to each of them, to the Builder and to every adapter method.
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
import com.squareup.wire.internal.Internal
import okio.ByteString

/**
 * Metadata describing a given device.
 */
public class DeviceMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val version: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val serial_number: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val payment_region: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val hardware_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val network_connection_type: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val firmware_version: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val spe_serial_number: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val spe_hardware_id: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val battery_percentage: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val charging_state: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val system_uptime: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val pos_version: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val location_id: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val merchant_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DeviceMetadata, DeviceMetadata.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the retained unknown-field bytes into a fresh Builder, so calling
  // build() straight away gives an instance equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.version = version
    builder.serial_number = serial_number
    builder.payment_region = payment_region
    builder.hardware_id = hardware_id
    builder.network_connection_type = network_connection_type
    builder.firmware_version = firmware_version
    builder.spe_serial_number = spe_serial_number
    builder.spe_hardware_id = spe_hardware_id
    builder.battery_percentage = battery_percentage
    builder.charging_state = charging_state
    builder.system_uptime = system_uptime
    builder.pos_version = pos_version
    builder.location_id = location_id
    builder.merchant_id = merchant_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when all fourteen strings match and their unknown-field bytes are
  // identical, so a message holding extra unrecognised tags is not equal to one without them.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceMetadata) return false
    // The unknown-field bytes are compared before the declared fields.
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (serial_number != other.serial_number) return false
    if (payment_region != other.payment_region) return false
    if (hardware_id != other.hardware_id) return false
    if (network_connection_type != other.network_connection_type) return false
    if (firmware_version != other.firmware_version) return false
    if (spe_serial_number != other.spe_serial_number) return false
    if (spe_hardware_id != other.spe_hardware_id) return false
    if (battery_percentage != other.battery_percentage) return false
    if (charging_state != other.charging_state) return false
    if (system_uptime != other.system_uptime) return false
    if (pos_version != other.pos_version) return false
    if (location_id != other.location_id) return false
    if (merchant_id != other.merchant_id) return false
    return true
  }

  // Caches the result in the inherited hashCode field, so the fields are only hashed once per
  // instance. This relies on the message being immutable.
  public override fun hashCode(): Int {
    var result = hashCode
    // Zero means "not yet computed". If the real hash happens to be zero, it is recomputed on
    // every call, which still gives the right answer.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the total so far by 37 and adds the next field's hash, with a null
      // field adding 0. For example, with unknownFields hashing to 0 and only version set to a
      // string hashing to 5, the first step gives 0*37+5=5, and each later null field multiplies
      // it by 37.
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (serial_number?.hashCode() ?: 0)
      result = result * 37 + (payment_region?.hashCode() ?: 0)
      result = result * 37 + (hardware_id?.hashCode() ?: 0)
      result = result * 37 + (network_connection_type?.hashCode() ?: 0)
      result = result * 37 + (firmware_version?.hashCode() ?: 0)
      result = result * 37 + (spe_serial_number?.hashCode() ?: 0)
      result = result * 37 + (spe_hardware_id?.hashCode() ?: 0)
      result = result * 37 + (battery_percentage?.hashCode() ?: 0)
      result = result * 37 + (charging_state?.hashCode() ?: 0)
      result = result * 37 + (system_uptime?.hashCode() ?: 0)
      result = result * 37 + (pos_version?.hashCode() ?: 0)
      result = result * 37 + (location_id?.hashCode() ?: 0)
      result = result * 37 + (merchant_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, in tag order, so a message with nothing set prints as
  // DeviceMetadata{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Each value goes through Internal.sanitize before it is joined into the brace-and-comma
    // output.
    if (version != null) result += """version=${Internal.sanitize(version)}"""
    if (serial_number != null) result += """serial_number=${Internal.sanitize(serial_number)}"""
    if (payment_region != null) result += """payment_region=${Internal.sanitize(payment_region)}"""
    if (hardware_id != null) result += """hardware_id=${Internal.sanitize(hardware_id)}"""
    if (network_connection_type != null) result +=
        """network_connection_type=${Internal.sanitize(network_connection_type)}"""
    if (firmware_version != null) result +=
        """firmware_version=${Internal.sanitize(firmware_version)}"""
    if (spe_serial_number != null) result +=
        """spe_serial_number=${Internal.sanitize(spe_serial_number)}"""
    if (spe_hardware_id != null) result += """spe_hardware_id=${Internal.sanitize(spe_hardware_id)}"""
    if (battery_percentage != null) result +=
        """battery_percentage=${Internal.sanitize(battery_percentage)}"""
    if (charging_state != null) result += """charging_state=${Internal.sanitize(charging_state)}"""
    if (system_uptime != null) result += """system_uptime=${Internal.sanitize(system_uptime)}"""
    if (pos_version != null) result += """pos_version=${Internal.sanitize(pos_version)}"""
    if (location_id != null) result += """location_id=${Internal.sanitize(location_id)}"""
    if (merchant_id != null) result += """merchant_id=${Internal.sanitize(merchant_id)}"""
    return result.joinToString(prefix = "DeviceMetadata{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so callers name only the fields they want to
  // change. The unknown-field bytes carry over unless a new value is passed in.
  public fun copy(
    version: String? = this.version,
    serial_number: String? = this.serial_number,
    payment_region: String? = this.payment_region,
    hardware_id: String? = this.hardware_id,
    network_connection_type: String? = this.network_connection_type,
    firmware_version: String? = this.firmware_version,
    spe_serial_number: String? = this.spe_serial_number,
    spe_hardware_id: String? = this.spe_hardware_id,
    battery_percentage: String? = this.battery_percentage,
    charging_state: String? = this.charging_state,
    system_uptime: String? = this.system_uptime,
    pos_version: String? = this.pos_version,
    location_id: String? = this.location_id,
    merchant_id: String? = this.merchant_id,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceMetadata = DeviceMetadata(version, serial_number, payment_region, hardware_id,
      network_connection_type, firmware_version, spe_serial_number, spe_hardware_id,
      battery_percentage, charging_state, system_uptime, pos_version, location_id, merchant_id,
      unknownFields)

  // A mutable staging area for a DeviceMetadata. Its fields are public and annotated @JvmField, so
  // Java callers can assign them directly or use the chaining setters below.
  public class Builder : Message.Builder<DeviceMetadata, Builder>() {
    @JvmField
    public var version: String? = null

    @JvmField
    public var serial_number: String? = null

    @JvmField
    public var payment_region: String? = null

    @JvmField
    public var hardware_id: String? = null

    @JvmField
    public var network_connection_type: String? = null

    @JvmField
    public var firmware_version: String? = null

    @JvmField
    public var spe_serial_number: String? = null

    @JvmField
    public var spe_hardware_id: String? = null

    @JvmField
    public var battery_percentage: String? = null

    @JvmField
    public var charging_state: String? = null

    @JvmField
    public var system_uptime: String? = null

    @JvmField
    public var pos_version: String? = null

    @JvmField
    public var location_id: String? = null

    @JvmField
    public var merchant_id: String? = null

    // Each setter stores its argument, including null to clear the field, and returns this so
    // calls can be chained.
    public fun version(version: String?): Builder {
      this.version = version
      return this
    }

    public fun serial_number(serial_number: String?): Builder {
      this.serial_number = serial_number
      return this
    }

    public fun payment_region(payment_region: String?): Builder {
      this.payment_region = payment_region
      return this
    }

    public fun hardware_id(hardware_id: String?): Builder {
      this.hardware_id = hardware_id
      return this
    }

    public fun network_connection_type(network_connection_type: String?): Builder {
      this.network_connection_type = network_connection_type
      return this
    }

    public fun firmware_version(firmware_version: String?): Builder {
      this.firmware_version = firmware_version
      return this
    }

    public fun spe_serial_number(spe_serial_number: String?): Builder {
      this.spe_serial_number = spe_serial_number
      return this
    }

    public fun spe_hardware_id(spe_hardware_id: String?): Builder {
      this.spe_hardware_id = spe_hardware_id
      return this
    }

    public fun battery_percentage(battery_percentage: String?): Builder {
      this.battery_percentage = battery_percentage
      return this
    }

    public fun charging_state(charging_state: String?): Builder {
      this.charging_state = charging_state
      return this
    }

    public fun system_uptime(system_uptime: String?): Builder {
      this.system_uptime = system_uptime
      return this
    }

    public fun pos_version(pos_version: String?): Builder {
      this.pos_version = pos_version
      return this
    }

    public fun location_id(location_id: String?): Builder {
      this.location_id = location_id
      return this
    }

    public fun merchant_id(merchant_id: String?): Builder {
      this.merchant_id = merchant_id
      return this
    }

    // Creates the immutable message from the current field values. The unknown fields come from
    // whatever was added to the builder, for example by newBuilder.
    public override fun build(): DeviceMetadata = DeviceMetadata(
      version = version,
      serial_number = serial_number,
      payment_region = payment_region,
      hardware_id = hardware_id,
      network_connection_type = network_connection_type,
      firmware_version = firmware_version,
      spe_serial_number = spe_serial_number,
      spe_hardware_id = spe_hardware_id,
      battery_percentage = battery_percentage,
      charging_state = charging_state,
      system_uptime = system_uptime,
      pos_version = pos_version,
      location_id = location_id,
      merchant_id = merchant_id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The single codec for this message. It uses length-delimited encoding under the
     * type.googleapis.com type URL with proto2 syntax. The constructor, encoding, decoding and
     * CREATOR all depend on it.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceMetadata> = object : ProtoAdapter<DeviceMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceMetadata::class, 
      "type.googleapis.com/squareup.connect.v2.DeviceMetadata", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds up the bytes that encode will write. Each non-null string costs a tag byte, a length
      // varint and its UTF-8 bytes, while null fields cost 0. For example, version "1.0" alone
      // adds 1+1+3 = 5 bytes, on top of the raw unknown-field byte count.
      public override fun encodedSize(`value`: DeviceMetadata): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.serial_number)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.payment_region)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.hardware_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.network_connection_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.firmware_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.spe_serial_number)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.spe_hardware_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.battery_percentage)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.charging_state)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.system_uptime)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.pos_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.location_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.merchant_id)
        return size
      }

      // Writes the fields in ascending tag order and skips null values. This must match
      // encodedSize, because length-delimited framing writes the computed size ahead of these
      // bytes.
      public override fun encode(writer: ProtoWriter, `value`: DeviceMetadata) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serial_number)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.payment_region)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.hardware_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.network_connection_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.firmware_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.spe_serial_number)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.spe_hardware_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.battery_percentage)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.charging_state)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.system_uptime)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.pos_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.location_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.merchant_id)
        // Unrecognised fields kept from decoding are written back unchanged after the known ones,
        // so data from newer schemas survives a decode-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null, so any tag missing from the input stays null in the result.
      public override fun decode(reader: ProtoReader): DeviceMetadata {
        var version: String? = null
        var serial_number: String? = null
        var payment_region: String? = null
        var hardware_id: String? = null
        var network_connection_type: String? = null
        var firmware_version: String? = null
        var spe_serial_number: String? = null
        var spe_hardware_id: String? = null
        var battery_percentage: String? = null
        var charging_state: String? = null
        var system_uptime: String? = null
        var pos_version: String? = null
        var location_id: String? = null
        var merchant_id: String? = null
        // forEachTag reads each tag until the message ends and returns the bytes of every tag
        // outside 1–14, which readUnknownField keeps for later.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value overwrites the earlier one.
            1 -> version = ProtoAdapter.STRING.decode(reader)
            2 -> serial_number = ProtoAdapter.STRING.decode(reader)
            3 -> payment_region = ProtoAdapter.STRING.decode(reader)
            4 -> hardware_id = ProtoAdapter.STRING.decode(reader)
            5 -> network_connection_type = ProtoAdapter.STRING.decode(reader)
            6 -> firmware_version = ProtoAdapter.STRING.decode(reader)
            7 -> spe_serial_number = ProtoAdapter.STRING.decode(reader)
            8 -> spe_hardware_id = ProtoAdapter.STRING.decode(reader)
            9 -> battery_percentage = ProtoAdapter.STRING.decode(reader)
            10 -> charging_state = ProtoAdapter.STRING.decode(reader)
            11 -> system_uptime = ProtoAdapter.STRING.decode(reader)
            12 -> pos_version = ProtoAdapter.STRING.decode(reader)
            13 -> location_id = ProtoAdapter.STRING.decode(reader)
            14 -> merchant_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the message from the decoded locals and the unknown bytes that forEachTag
        // collected.
        return DeviceMetadata(
          version = version,
          serial_number = serial_number,
          payment_region = payment_region,
          hardware_id = hardware_id,
          network_connection_type = network_connection_type,
          firmware_version = firmware_version,
          spe_serial_number = spe_serial_number,
          spe_hardware_id = spe_hardware_id,
          battery_percentage = battery_percentage,
          charging_state = charging_state,
          system_uptime = system_uptime,
          pos_version = pos_version,
          location_id = location_id,
          merchant_id = merchant_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown-field bytes are cleared. All fourteen string fields are copied through
      // unchanged, because none of them is marked as redacted.
      public override fun redact(`value`: DeviceMetadata): DeviceMetadata =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixed serialization version for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Lets Android rebuild instances from a Parcel. The creator uses ADAPTER, so parcel contents
     * follow the same wire format as encode and decode.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<DeviceMetadata> = AndroidMessage.newCreator(ADAPTER)
  }
}
