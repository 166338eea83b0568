package com.squareup.cardreader.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * This message declares no fields of its own. It carries only unknown fields and holds the nested
 * message types.
 */
public class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder = Builder().apply {
    addUnknownFields(unknownFields)
  }

  public class Builder : Message.Builder<ReaderProtos, Builder>() {
    public override fun build(): ReaderProtos = ReaderProtos(
      buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The type URL identifies this message when it is packed in an Any. Changing it stops packed
     * values from matching.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReaderProtos::class, 
      "type.googleapis.com/squareup.cardreader.ReaderProtos", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: ReaderProtos): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ReaderProtos {
        // This message has no known fields, so every tag is kept as unknown. Decode then encode
        // returns the same fields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ReaderProtos(
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: ReaderProtos): ReaderProtos = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  public override fun toString(): String = "ReaderProtos${""}"

  public fun copy(unknownFields: ByteString = this.unknownFields): ReaderProtos =
      ReaderProtos(unknownFields)

  public class Asset(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    @JvmField
    public val encrypted_data: ByteString? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    public val is_blocking: Boolean? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    @JvmField
    public val header: ByteString? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    @JvmField
    public val block_index_table: ByteString? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}Reboot#ADAPTER",
    )
    @JvmField
    public val requires_reboot: Reboot? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Asset, Asset.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder = Builder().apply {
      encrypted_data = this@Asset.encrypted_data
      is_blocking = this@Asset.is_blocking
      header = this@Asset.header
      block_index_table = this@Asset.block_index_table
      requires_reboot = this@Asset.requires_reboot
      addUnknownFields(unknownFields)
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Asset) return false
      // Unknown fields take part in equality, so two messages that differ only in unrecognised
      // tags are not equal.
      if (unknownFields != other.unknownFields) return false
      if (encrypted_data != other.encrypted_data) return false
      if (is_blocking != other.is_blocking) return false
      if (header != other.header) return false
      if (block_index_table != other.block_index_table) return false
      if (requires_reboot != other.requires_reboot) return false
      return true
    }

    // The hash is cached in super.hashCode, and 0 means not yet computed. A hash that really is 0
    // is recomputed on each call but stays correct. Caching holds only because every field is
    // immutable. With all fields null and unknown-field hash h, the result is h·37⁵.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (encrypted_data?.hashCode() ?: 0)
        result = result * 37 + (is_blocking?.hashCode() ?: 0)
        result = result * 37 + (header?.hashCode() ?: 0)
        result = result * 37 + (block_index_table?.hashCode() ?: 0)
        result = result * 37 + (requires_reboot?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Null fields and an empty list are left out, so a message with nothing set prints as
      // "Asset{}".
      if (encrypted_data != null) result += """encrypted_data=$encrypted_data"""
      if (is_blocking != null) result += """is_blocking=$is_blocking"""
      if (header != null) result += """header=$header"""
      if (block_index_table != null) result += """block_index_table=$block_index_table"""
      if (requires_reboot != null) result += """requires_reboot=$requires_reboot"""
      return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
    }

    // Arguments left out keep this message's current values, unknown fields included.
    public fun copy(
      encrypted_data: ByteString? = this.encrypted_data,
      is_blocking: Boolean? = this.is_blocking,
      header: ByteString? = this.header,
      block_index_table: ByteString? = this.block_index_table,
      requires_reboot: Reboot? = this.requires_reboot,
      unknownFields: ByteString = this.unknownFields,
    ): Asset = Asset(encrypted_data, is_blocking, header, block_index_table, requires_reboot,
        unknownFields)

    public class Builder : Message.Builder<Asset, Builder>() {
      public var encrypted_data: ByteString? = null

      public var is_blocking: Boolean? = null

      public var header: ByteString? = null

      public var block_index_table: ByteString? = null

      public var requires_reboot: Reboot? = null

      public fun encrypted_data(encrypted_data: ByteString?): Builder = apply {
        this.encrypted_data = encrypted_data
      }

      public fun is_blocking(is_blocking: Boolean?): Builder = apply {
        this.is_blocking = is_blocking
      }

      public fun header(header: ByteString?): Builder = apply {
        this.header = header
      }

      public fun block_index_table(block_index_table: ByteString?): Builder = apply {
        this.block_index_table = block_index_table
      }

      public fun requires_reboot(requires_reboot: Reboot?): Builder = apply {
        this.requires_reboot = requires_reboot
      }

      // Builder fields left unset become null in the message. Unknown fields added to the builder
      // are attached here.
      public override fun build(): Asset = Asset(
        encrypted_data = encrypted_data,
        is_blocking = is_blocking,
        header = header,
        block_index_table = block_index_table,
        requires_reboot = requires_reboot,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
        FieldEncoding.LENGTH_DELIMITED, 
        Asset::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.Asset", 
        Syntax.PROTO_2, 
        null
      ) {
        // This must count exactly what encode writes, field for field. A null field adds 0. For
        // example, is_blocking=true costs 2 bytes (1 key byte, 1 varint byte), and a 3-byte header
        // costs 5 (key, length, 3 data bytes).
        public override fun encodedSize(`value`: Asset): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.encrypted_data)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_blocking)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.header)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.block_index_table)
          size += ReaderProtos.Reboot.ADAPTER.encodedSizeWithTag(6, value.requires_reboot)
          return size
        }

        // Absent fields write nothing. Unknown fields always go last, so a decoded message
        // re-encodes with known fields first, whatever order they arrived in.
        public override fun encode(writer: ProtoWriter, `value`: Asset) {
          ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.encrypted_data)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_blocking)
          ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.header)
          ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.block_index_table)
          ReaderProtos.Reboot.ADAPTER.encodeWithTag(writer, 6, value.requires_reboot)
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): Asset {
          var encrypted_data: ByteString? = null
          var is_blocking: Boolean? = null
          var header: ByteString? = null
          var block_index_table: ByteString? = null
          var requires_reboot: ReaderProtos.Reboot? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // For single fields a later occurrence of the same tag overwrites an earlier one, so
              // the last value on the wire wins. Tag 5 and any other unlisted tag fall through to
              // the unknown fields.
              1 -> encrypted_data = ProtoAdapter.BYTES.decode(reader)
              2 -> is_blocking = ProtoAdapter.BOOL.decode(reader)
              3 -> header = ProtoAdapter.BYTES.decode(reader)
              4 -> block_index_table = ProtoAdapter.BYTES.decode(reader)
              // A Reboot number with no matching constant is kept as an unknown varint under tag 6
              // instead of failing the decode. requires_reboot then keeps whatever an earlier tag
              // 6 set, or null, and re-encoding still writes the number back out.
              6 -> try {
                requires_reboot = ReaderProtos.Reboot.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Asset(
            encrypted_data = encrypted_data,
            is_blocking = is_blocking,
            header = header,
            block_index_table = block_index_table,
            requires_reboot = requires_reboot,
            unknownFields = unknownFields
          )
        }

        // Only unknown fields are dropped. encrypted_data, header and the other known fields are
        // carried over unchanged.
        public override fun redact(`value`: Asset): Asset = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public class AssetUpdateResponse(
    assets: List<Asset> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter =
          "com.squareup.cardreader.protos.ReaderProtos${'$'}AssetUpdateResponse${'$'}AppUpdate#ADAPTER",
    )
    @JvmField
    public val app_update: AppUpdate? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AssetUpdateResponse, AssetUpdateResponse.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}Asset#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    public val assets: List<Asset> = assets.immutableCopyOf("assets")

    public override fun newBuilder(): Builder = Builder().apply {
      // Sharing the list is fine because it is immutable. A builder that later replaces assets
      // does not touch this message.
      assets = this@AssetUpdateResponse.assets
      app_update = this@AssetUpdateResponse.app_update
      addUnknownFields(unknownFields)
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AssetUpdateResponse) return false
      if (unknownFields != other.unknownFields) return false
      if (assets != other.assets) return false
      if (app_update != other.app_update) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + assets.hashCode()
        result = result * 37 + (app_update?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (assets.isNotEmpty()) result += """assets=$assets"""
      if (app_update != null) result += """app_update=$app_update"""
      return result.joinToString(prefix = "AssetUpdateResponse{", separator = ", ", postfix = "}")
    }

    public fun copy(
      assets: List<Asset> = this.assets,
      app_update: AppUpdate? = this.app_update,
      unknownFields: ByteString = this.unknownFields,
    ): AssetUpdateResponse = AssetUpdateResponse(assets, app_update, unknownFields)

    public class Builder : Message.Builder<AssetUpdateResponse, Builder>() {
      public var assets: List<Asset> = emptyList()

      public var app_update: AppUpdate? = null

      public fun assets(assets: List<Asset>): Builder = apply {
        // Rejects a list holding null elements at set time rather than at build.
        checkElementsNotNull(assets)
        this.assets = assets
      }

      public fun app_update(app_update: AppUpdate?): Builder = apply {
        this.app_update = app_update
      }

      public override fun build(): AssetUpdateResponse = AssetUpdateResponse(
        assets = assets,
        app_update = app_update,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Each constant's value is its wire number. Renumbering changes the meaning of already-encoded
     * data.
     */
    public enum class AppUpdate(
      override val `value`: Int,
    ) : WireEnum {
      SUGGEST(1),
      REQUIRE(2),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AppUpdate> = object : EnumAdapter<AppUpdate>(
          AppUpdate::class,
          Syntax.PROTO_2,
          null
        ) {
          // Returning null for an unmatched number makes decode throw
          // EnumConstantNotFoundException, which the message adapter catches.
          public override fun fromValue(`value`: Int): AppUpdate? =
              AppUpdate.Companion.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): AppUpdate? = when (value) {
          1 -> AppUpdate.SUGGEST
          2 -> AppUpdate.REQUIRE
          else -> null
        }
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<AssetUpdateResponse> = object : ProtoAdapter<AssetUpdateResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        AssetUpdateResponse::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.AssetUpdateResponse", 
        Syntax.PROTO_2, 
        null
      ) {
        public override fun encodedSize(`value`: AssetUpdateResponse): Int {
          var size = value.unknownFields.size
          size += ReaderProtos.Asset.ADAPTER.asRepeated().encodedSizeWithTag(1, value.assets)
          size += ReaderProtos.AssetUpdateResponse.AppUpdate.ADAPTER.encodedSizeWithTag(2,
              value.app_update)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: AssetUpdateResponse) {
          ReaderProtos.Asset.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assets)
          ReaderProtos.AssetUpdateResponse.AppUpdate.ADAPTER.encodeWithTag(writer, 2,
              value.app_update)
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): AssetUpdateResponse {
          val assets = mutableListOf<Asset>()
          var app_update: ReaderProtos.AssetUpdateResponse.AppUpdate? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each tag 1 occurrence appends one decoded Asset in wire order. An absent tag
              // leaves the list empty, never null.
              1 -> assets.add(ReaderProtos.Asset.ADAPTER.decode(reader))
              // A number other than 1 or 2 has no AppUpdate constant. It is kept as an unknown
              // varint under tag 2, so app_update stays null or keeps an earlier value, and the
              // number survives re-encoding.
              2 -> try {
                app_update = ReaderProtos.AssetUpdateResponse.AppUpdate.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return AssetUpdateResponse(
            assets = assets,
            app_update = app_update,
            unknownFields = unknownFields
          )
        }

        // Each Asset passes through Asset's own redact, and the unknown fields of this message are
        // cleared. app_update is kept as is.
        public override fun redact(`value`: AssetUpdateResponse): AssetUpdateResponse =
            value.copy(
          assets = value.assets.redactElements(ReaderProtos.Asset.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public class FirmwareUpdateListener(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FirmwareUpdateListener, FirmwareUpdateListener.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder = Builder().apply {
      addUnknownFields(unknownFields)
    }

    public override fun toString(): String = "FirmwareUpdateListener${""}"

    public fun copy(unknownFields: ByteString = this.unknownFields): FirmwareUpdateListener =
        FirmwareUpdateListener(unknownFields)

    public class Builder : Message.Builder<FirmwareUpdateListener, Builder>() {
      public override fun build(): FirmwareUpdateListener = FirmwareUpdateListener(
        buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FirmwareUpdateListener> = object : ProtoAdapter<FirmwareUpdateListener>(
        FieldEncoding.LENGTH_DELIMITED, 
        FirmwareUpdateListener::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener", 
        Syntax.PROTO_2, 
        null
      ) {
        public override fun encodedSize(`value`: FirmwareUpdateListener): Int {
          var size = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: FirmwareUpdateListener) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): FirmwareUpdateListener {
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return FirmwareUpdateListener(
            unknownFields = unknownFields
          )
        }

        public override fun redact(`value`: FirmwareUpdateListener): FirmwareUpdateListener =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}
