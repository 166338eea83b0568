/*
 * Holds three optional string fields, tagged 1 to 3, as an immutable protocol-buffer message with
 * Android parceling. Instances come from the constructor, from Builder.build or from
 * ADAPTER.decode. newBuilder and copy move every field plus the unknownFields bytes across, so a
 * value can be edited without losing tags it did not recognise. ADAPTER defines the wire form:
 * encodedSize and encode must walk the same fields in the same order, and decode maps each tag
 * back to its property. equals, hashCode and toString all consider the three strings, and equals
 * and hashCode also include unknownFields.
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

public class PeripheralMetadata(
  app_release: String? = null,
  app_version: String? = null,
  source_device_installation_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PeripheralMetadata, PeripheralMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Each tag number here must match the one used in encode, encodedSize and decode. Changing it in
   * only one place would break round trips with peers that read or write this message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val app_release: String? = app_release

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val app_version: String? = app_version

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val source_device_installation_id: String? = source_device_installation_id

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.app_release = app_release
    builder.app_version = app_version
    builder.source_device_installation_id = source_device_installation_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Messages with identical strings but different retained unknown bytes compare unequal, because
   * unknownFields is checked first.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PeripheralMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (app_release != other.app_release) return false
    if (app_version != other.app_version) return false
    if (source_device_installation_id != other.source_device_installation_id) return false
    return true
  }

  /**
   * Worked case: with unknown-field hash h and strings hashing to a, b and c (null counts as 0),
   * the result is ((h*37+a)*37+b)*37+c. It is stored in the cached hashCode field, so later calls
   * skip the arithmetic unless it came out 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (app_release?.hashCode() ?: 0)
      result = result * 37 + (app_version?.hashCode() ?: 0)
      result = result * 37 + (source_device_installation_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, each value passed through sanitize; with nothing set the text is
   * PeripheralMetadata{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (app_release != null) result += """app_release=${sanitize(app_release)}"""
    if (app_version != null) result += """app_version=${sanitize(app_version)}"""
    if (source_device_installation_id != null) result += """source_device_installation_id=${sanitize(source_device_installation_id)}"""
    return result.joinToString(prefix = "PeripheralMetadata{", separator = ", ", postfix = "}")
  }

  public fun copy(
    app_release: String? = this.app_release,
    app_version: String? = this.app_version,
    source_device_installation_id: String? = this.source_device_installation_id,
    unknownFields: ByteString = this.unknownFields,
  ): PeripheralMetadata = PeripheralMetadata(app_release, app_version, source_device_installation_id, unknownFields)

  /**
   * Builder fields are public and start null. build reads them at call time, so later setter calls
   * do not affect messages already built.
   */
  public class Builder : Message.Builder<PeripheralMetadata, Builder>() {
    @JvmField
    public var app_release: String? = null

    @JvmField
    public var app_version: String? = null

    @JvmField
    public var source_device_installation_id: String? = null

    public fun app_release(app_release: String?): Builder = apply {
      this.app_release = app_release
    }

    public fun app_version(app_version: String?): Builder = apply {
      this.app_version = app_version
    }

    public fun source_device_installation_id(source_device_installation_id: String?): Builder = apply {
      this.source_device_installation_id = source_device_installation_id
    }

    override fun build(): PeripheralMetadata = PeripheralMetadata(
      app_release = app_release,
      app_version = app_version,
      source_device_installation_id = source_device_installation_id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PeripheralMetadata> = object : ProtoAdapter<PeripheralMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      PeripheralMetadata::class,
      "type.googleapis.com/squareup.connect.v2.PeripheralMetadata",
      Syntax.PROTO_2,
      null
    ) {
      // Each null field adds 0, so a message with no fields set and no unknown bytes has size 0.
      // This total must equal what encode writes.
      override fun encodedSize(`value`: PeripheralMetadata): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_release)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.source_device_installation_id)
        return size
      }

      // Known fields are written in tag order and the retained unknown bytes last; null fields
      // write nothing.
      override fun encode(writer: ProtoWriter, `value`: PeripheralMetadata) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_release)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.source_device_installation_id)
        writer.writeBytes(value.unknownFields)
      }

      // If a tag repeats in the input, the later value overwrites the earlier one, because each
      // branch simply assigns.
      override fun decode(reader: ProtoReader): PeripheralMetadata {
        var app_release: String? = null
        var app_version: String? = null
        var source_device_installation_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_release = ProtoAdapter.STRING.decode(reader)
            2 -> app_version = ProtoAdapter.STRING.decode(reader)
            3 -> source_device_installation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PeripheralMetadata(
          app_release = app_release,
          app_version = app_version,
          source_device_installation_id = source_device_installation_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the three strings are kept as they are.
      override fun redact(`value`: PeripheralMetadata): PeripheralMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<PeripheralMetadata> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
