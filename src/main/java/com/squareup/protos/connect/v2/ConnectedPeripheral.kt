/*
 * Holds one peripheral's details: identifier, device type, connection kind, manufacturer and
 * model. It is an immutable Wire proto2 message that can also be passed through Android parcels.
 * The constructor, copy and Builder.build all end in the primary constructor. The companion
 * ADAPTER turns instances into wire bytes and back, using the nested ConnectionType adapter for
 * tag 3, and CREATOR parcels through that same adapter. Tags the decoder does not recognise are
 * kept as raw bytes in unknownFields and written back out by encode, so a decode-then-encode round
 * trip keeps them.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, meaning absent on the wire; the tags 1–5 declared
 * here must match the tags that ADAPTER reads and writes for each field.
 */
public class ConnectedPeripheral(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val unique_identifier: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val device_type: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.protos.connect.v2.ConnectedPeripheral${'$'}ConnectionType#ADAPTER",
    )
    @JvmField
    public val connection_type: ConnectedPeripheral.ConnectionType? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val manufacturer_name: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val model_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ConnectedPeripheral, ConnectedPeripheral.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Copies every field plus the preserved unknown bytes into a fresh mutable Builder; it is hidden
   * from Kotlin, where copy does the same job without a mutable step.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.unique_identifier = unique_identifier
    builder.device_type = device_type
    builder.connection_type = connection_type
    builder.manufacturer_name = manufacturer_name
    builder.model_name = model_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown field bytes take part in equality, so two peripherals with identical known fields but
   * different preserved unknown tags compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConnectedPeripheral) return false
    if (unknownFields != other.unknownFields) return false
    if (unique_identifier != other.unique_identifier) return false
    if (device_type != other.device_type) return false
    if (connection_type != other.connection_type) return false
    if (manufacturer_name != other.manufacturer_name) return false
    if (model_name != other.model_name) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result and 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, so the
      // field order here determines the result.
      result = result * 37 + (unique_identifier?.hashCode() ?: 0)
      result = result * 37 + (device_type?.hashCode() ?: 0)
      result = result * 37 + (connection_type?.hashCode() ?: 0)
      result = result * 37 + (manufacturer_name?.hashCode() ?: 0)
      result = result * 37 + (model_name?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed and strings pass through sanitize first; with only
    // device_type set to "printer" the result is ConnectedPeripheral{device_type=printer}.
    if (unique_identifier != null) result += """unique_identifier=${sanitize(unique_identifier)}"""
    if (device_type != null) result += """device_type=${sanitize(device_type)}"""
    if (connection_type != null) result += """connection_type=$connection_type"""
    if (manufacturer_name != null) result += """manufacturer_name=${sanitize(manufacturer_name)}"""
    if (model_name != null) result += """model_name=${sanitize(model_name)}"""
    return result.joinToString(prefix = "ConnectedPeripheral{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unique_identifier: String? = this.unique_identifier,
    device_type: String? = this.device_type,
    connection_type: ConnectedPeripheral.ConnectionType? = this.connection_type,
    manufacturer_name: String? = this.manufacturer_name,
    model_name: String? = this.model_name,
    unknownFields: ByteString = this.unknownFields,
  ): ConnectedPeripheral =
      ConnectedPeripheral(unique_identifier, device_type, connection_type, manufacturer_name,
      model_name, unknownFields)

  /**
   * Mutable counterpart used by newBuilder and Java callers; fields can be set directly or through
   * the chaining setters, and build snapshots them together with any unknown fields added to the
   * builder.
   */
  public class Builder : Message.Builder<ConnectedPeripheral, Builder>() {
    @JvmField
    public var unique_identifier: String? = null

    @JvmField
    public var device_type: String? = null

    @JvmField
    public var connection_type: ConnectedPeripheral.ConnectionType? = null

    @JvmField
    public var manufacturer_name: String? = null

    @JvmField
    public var model_name: String? = null

    public fun unique_identifier(unique_identifier: String?): Builder = apply {
      this.unique_identifier = unique_identifier
    }

    public fun device_type(device_type: String?): Builder = apply {
      this.device_type = device_type
    }

    public fun connection_type(connection_type: ConnectedPeripheral.ConnectionType?): Builder =
        apply {
      this.connection_type = connection_type
    }

    public fun manufacturer_name(manufacturer_name: String?): Builder = apply {
      this.manufacturer_name = manufacturer_name
    }

    public fun model_name(model_name: String?): Builder = apply {
      this.model_name = model_name
    }

    public override fun build(): ConnectedPeripheral = ConnectedPeripheral(
      unique_identifier = unique_identifier,
      device_type = device_type,
      connection_type = connection_type,
      manufacturer_name = manufacturer_name,
      model_name = model_name,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each constant carries its wire number in value, and that number rather than the ordinal is
   * what gets encoded, so renumbering a constant changes the bytes produced.
   */
  public enum class ConnectionType(
    override val `value`: Int,
  ) : WireEnum {
    UNKNOWN(0),
    NETWORK(1),
    USB(2),
    BLUETOOTH(3),
    BLE(4),
    AUDIO(5),
    ;

    public companion object {
      /**
       * Reads varints through fromValue; under proto2 a number with no matching constant makes
       * decode throw EnumConstantNotFoundException, which the message decoder catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ConnectedPeripheral.ConnectionType> =
          object : EnumAdapter<ConnectedPeripheral.ConnectionType>(
          ConnectedPeripheral.ConnectionType::class, Syntax.PROTO_2, UNKNOWN
        ) {
        public override fun fromValue(`value`: Int): ConnectedPeripheral.ConnectionType? =
            ConnectionType.fromValue(value)
      }

      /**
       * Any number outside 0–5, for example 6, yields null instead of falling back to UNKNOWN.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ConnectedPeripheral.ConnectionType? = when (value) {
        0 -> UNKNOWN
        1 -> NETWORK
        2 -> USB
        3 -> BLUETOOTH
        4 -> BLE
        5 -> AUDIO
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConnectedPeripheral> = object : ProtoAdapter<ConnectedPeripheral>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConnectedPeripheral::class, 
      "type.googleapis.com/squareup.connect.v2.ConnectedPeripheral", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, and null fields add 0; with only unique_identifier =
      // "abc" set, the size is one tag byte, one length byte and three text bytes, so 5 plus the
      // unknown bytes.
      public override fun encodedSize(`value`: ConnectedPeripheral): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unique_identifier)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_type)
        size += ConnectedPeripheral.ConnectionType.ADAPTER.encodedSizeWithTag(3,
            value.connection_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.manufacturer_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.model_name)
        return size
      }

      // Writes the known fields in tag order and appends the preserved unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: ConnectedPeripheral) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unique_identifier)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_type)
        ConnectedPeripheral.ConnectionType.ADAPTER.encodeWithTag(writer, 3, value.connection_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.manufacturer_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.model_name)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ConnectedPeripheral {
        var unique_identifier: String? = null
        var device_type: String? = null
        var connection_type: ConnectedPeripheral.ConnectionType? = null
        var manufacturer_name: String? = null
        var model_name: String? = null
        // forEachTag visits tags in stream order and returns the bytes gathered for unknown tags;
        // if a singular tag appears twice, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unique_identifier = ProtoAdapter.STRING.decode(reader)
            2 -> device_type = ProtoAdapter.STRING.decode(reader)
            // A number with no constant, such as 6, leaves connection_type as it was and is stored
            // as an unknown varint under tag 3, so a later encode emits the same number again.
            3 -> try {
              connection_type = ConnectedPeripheral.ConnectionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> manufacturer_name = ProtoAdapter.STRING.decode(reader)
            5 -> model_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConnectedPeripheral(
          unique_identifier = unique_identifier,
          device_type = device_type,
          connection_type = connection_type,
          manufacturer_name = manufacturer_name,
          model_name = model_name,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, because no field of this message is marked redacted,
      // so all five values survive.
      public override fun redact(`value`: ConnectedPeripheral): ConnectedPeripheral =
          value.copy(unknownFields = ByteString.EMPTY)
    }
    private const val serialVersionUID: Long = 0L

    /**
     * Parcels are written and read through ADAPTER, so a parcel holds the same protobuf bytes that
     * encode produces.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<ConnectedPeripheral> = AndroidMessage.newCreator(ADAPTER)
  }
}
