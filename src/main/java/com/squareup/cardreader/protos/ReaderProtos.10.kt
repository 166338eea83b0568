package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Declares no fields of its own. Whatever bytes it is decoded from are kept as unknown fields and
 * written back unchanged on encode.
 */
class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  /**
   * Declares no fields of its own, so all content round-trips through unknownFields.
   */
  class FirmwareUpdateListener(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FirmwareUpdateListener, FirmwareUpdateListener.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder() = Builder().apply {
      addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FirmwareUpdateListener) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "FirmwareUpdateListener{}"

    /**
     * Keeps the current unknown fields unless others are passed in.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): FirmwareUpdateListener = FirmwareUpdateListener(unknownFields)

    class Builder : Message.Builder<FirmwareUpdateListener, Builder>() {
      override fun build(): FirmwareUpdateListener = FirmwareUpdateListener(
        buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FirmwareUpdateListener> = object : ProtoAdapter<FirmwareUpdateListener>(
        FieldEncoding.LENGTH_DELIMITED,
        FirmwareUpdateListener::class,
        "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener",
        Syntax.PROTO_2
      ) {
        override fun encodedSize(value: FirmwareUpdateListener): Int {
          // With no declared fields, the encoded size is exactly the size of the retained unknown
          // bytes.
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: FirmwareUpdateListener) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): FirmwareUpdateListener {
          // Every tag is treated as unknown and kept, so re-encoding this message reproduces the
          // input fields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return FirmwareUpdateListener(unknownFields)
        }

        // Redaction drops all retained bytes, leaving an empty message.
        override fun redact(value: FirmwareUpdateListener): FirmwareUpdateListener = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }

    /**
     * Three optional uint32 fields under proto2 rules: null means absent, and an absent field is
     * neither encoded nor printed.
     */
    class CommsProtocolVersion(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      val transport: Int? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      val app: Int? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      val ep: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CommsProtocolVersion, CommsProtocolVersion.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        // Only non-null fields are copied, since the builder's fields already default to null.
        // Unknown fields are carried over so that a rebuilt message keeps them.
        if (transport != null) builder.transport = transport
        if (app != null) builder.app = app
        if (ep != null) builder.ep = ep
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommsProtocolVersion) return false
        // Equality includes the unknown fields. Two messages with the same known fields but
        // different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (transport != other.transport) return false
        if (app != other.app) return false
        if (ep != other.ep) return false
        return true
      }

      override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning "not computed yet". A message whose
        // hash really comes out as 0 is simply recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Each field folds in as result * 37 + fieldHash, with null counting as 0. For example,
          // with empty unknown fields (hash h) and only transport = 1, the result is ((h * 37 + 1)
          // * 37 + 0) * 37 + 0.
          result = result * 37 + (transport?.hashCode() ?: 0)
          result = result * 37 + (app?.hashCode() ?: 0)
          result = result * 37 + (ep?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with nothing set prints as
        // "CommsProtocolVersion{}".
        if (transport != null) result += """transport=$transport"""
        if (app != null) result += """app=$app"""
        if (ep != null) result += """ep=$ep"""
        return result.joinToString(prefix = "CommsProtocolVersion{", separator = ", ", postfix = "}")
      }

      fun copy(
        transport: Int? = this.transport,
        app: Int? = this.app,
        ep: Int? = this.ep,
        unknownFields: ByteString = this.unknownFields
      ): CommsProtocolVersion = CommsProtocolVersion(transport, app, ep, unknownFields)

      class Builder : Message.Builder<CommsProtocolVersion, Builder>() {
        @JvmField
        var transport: Int? = null

        @JvmField
        var app: Int? = null

        @JvmField
        var ep: Int? = null

        // Passing null clears the field, so it is omitted from the built message.
        fun transport(transport: Int?): Builder {
          this.transport = transport
          return this
        }

        fun app(app: Int?): Builder {
          this.app = app
          return this
        }

        fun ep(ep: Int?): Builder {
          this.ep = ep
          return this
        }

        // buildUnknownFields collects whatever was added through addUnknownFields, including what
        // newBuilder copied over.
        override fun build(): CommsProtocolVersion = CommsProtocolVersion(
          transport,
          app,
          ep,
          buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CommsProtocolVersion> = object : ProtoAdapter<CommsProtocolVersion>(
          FieldEncoding.LENGTH_DELIMITED,
          CommsProtocolVersion::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener.CommsProtocolVersion",
          Syntax.PROTO_2
        ) {
          // This must equal the exact byte count that encode writes. It is used as the length
          // prefix when this message is embedded in another one.
          override fun encodedSize(value: CommsProtocolVersion): Int {
            var size = value.unknownFields.size
            // A null field adds 0 bytes, matching encode, which writes nothing for null.
            size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.transport)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.app)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.ep)
            return size
          }

          override fun encode(writer: ProtoWriter, value: CommsProtocolVersion) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.transport)
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.app)
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.ep)
            // Unknown fields are written after the known ones. Re-encoding a decoded message can
            // therefore order tags differently from the input while keeping the same data.
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): CommsProtocolVersion {
            var transport: Int? = null
            var app: Int? = null
            var ep: Int? = null
            // If a tag appears more than once, the last occurrence wins, because each match
            // overwrites the local variable.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // UINT32 is carried in a signed Int, so wire values of 2^31 and above come back
                // negative. For example, 4294967295 reads as -1 and encodes back to the same
                // bytes.
                1 -> transport = ProtoAdapter.UINT32.decode(reader)
                2 -> app = ProtoAdapter.UINT32.decode(reader)
                3 -> ep = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return CommsProtocolVersion(
              transport = transport,
              app = app,
              ep = ep,
              unknownFields = unknownFields
            )
          }

          // Only unknown fields are cleared; transport, app and ep are kept as they are.
          override fun redact(value: CommsProtocolVersion): CommsProtocolVersion = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Message is Java-serializable. Changing this value breaks reading instances that were
         * serialized earlier.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * manifest is carried as opaque bytes, and libcardreader_comms_version is embedded as a
     * CommsProtocolVersion under tag 2.
     */
    class SendFirmwareManifestToServer(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      val manifest: ByteString? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}FirmwareUpdateListener${'$'}CommsProtocolVersion#ADAPTER"
      )
      val libcardreader_comms_version: CommsProtocolVersion? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SendFirmwareManifestToServer, SendFirmwareManifestToServer.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        if (manifest != null) builder.manifest = manifest
        if (libcardreader_comms_version != null) builder.libcardreader_comms_version = libcardreader_comms_version
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendFirmwareManifestToServer) return false
        if (unknownFields != other.unknownFields) return false
        if (manifest != other.manifest) return false
        if (libcardreader_comms_version != other.libcardreader_comms_version) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (manifest?.hashCode() ?: 0)
          result = result * 37 + (libcardreader_comms_version?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (manifest != null) result += """manifest=$manifest"""
        if (libcardreader_comms_version != null) result += """libcardreader_comms_version=$libcardreader_comms_version"""
        return result.joinToString(prefix = "SendFirmwareManifestToServer{", separator = ", ", postfix = "}")
      }

      fun copy(
        manifest: ByteString? = this.manifest,
        libcardreader_comms_version: CommsProtocolVersion? = this.libcardreader_comms_version,
        unknownFields: ByteString = this.unknownFields
      ): SendFirmwareManifestToServer = SendFirmwareManifestToServer(manifest, libcardreader_comms_version, unknownFields)

      class Builder : Message.Builder<SendFirmwareManifestToServer, Builder>() {
        @JvmField
        var manifest: ByteString? = null

        @JvmField
        var libcardreader_comms_version: CommsProtocolVersion? = null

        fun manifest(manifest: ByteString?): Builder {
          this.manifest = manifest
          return this
        }

        fun libcardreader_comms_version(libcardreader_comms_version: CommsProtocolVersion?): Builder {
          this.libcardreader_comms_version = libcardreader_comms_version
          return this
        }

        override fun build(): SendFirmwareManifestToServer = SendFirmwareManifestToServer(
          manifest,
          libcardreader_comms_version,
          buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SendFirmwareManifestToServer> = object : ProtoAdapter<SendFirmwareManifestToServer>(
          FieldEncoding.LENGTH_DELIMITED,
          SendFirmwareManifestToServer::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener.SendFirmwareManifestToServer",
          Syntax.PROTO_2
        ) {
          override fun encodedSize(value: SendFirmwareManifestToServer): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.manifest)
            size += CommsProtocolVersion.ADAPTER.encodedSizeWithTag(2, value.libcardreader_comms_version)
            return size
          }

          override fun encode(writer: ProtoWriter, value: SendFirmwareManifestToServer) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.manifest)
            CommsProtocolVersion.ADAPTER.encodeWithTag(writer, 2, value.libcardreader_comms_version)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): SendFirmwareManifestToServer {
            var manifest: ByteString? = null
            var libcardreader_comms_version: CommsProtocolVersion? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> manifest = ProtoAdapter.BYTES.decode(reader)
                // Decodes the nested message from the length-delimited bytes of tag 2.
                2 -> libcardreader_comms_version = CommsProtocolVersion.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return SendFirmwareManifestToServer(
              manifest = manifest,
              libcardreader_comms_version = libcardreader_comms_version,
              unknownFields = unknownFields
            )
          }

          // The nested version message is redacted through its own adapter, and manifest is kept
          // unchanged. Only unknown data is dropped at this level.
          override fun redact(value: SendFirmwareManifestToServer): SendFirmwareManifestToServer = value.copy(
            libcardreader_comms_version = value.libcardreader_comms_version?.let(CommsProtocolVersion.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }

  override fun newBuilder() = Builder().apply {
    addUnknownFields(unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReaderProtos) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ReaderProtos{}"

  fun copy(unknownFields: ByteString = ByteString.EMPTY): ReaderProtos = ReaderProtos(unknownFields)

  class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED,
      ReaderProtos::class,
      "type.googleapis.com/squareup.cardreader.ReaderProtos",
      Syntax.PROTO_2
    ) {
      override fun encodedSize(value: ReaderProtos): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReaderProtos {
        // Every tag is kept as unknown data; an empty input yields a message with empty
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ReaderProtos(unknownFields)
      }

      // Clears all retained bytes, so the redacted form always encodes to zero bytes.
      override fun redact(value: ReaderProtos): ReaderProtos = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
