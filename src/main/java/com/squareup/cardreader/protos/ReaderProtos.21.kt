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
import okio.ByteString

/**
 * Holds no fields of its own; its builder only carries unknown fields.
 */
class ReaderProtos : Message<ReaderProtos, ReaderProtos.Builder> {
  class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(buildUnknownFields())
  }

  class CardReaderInfo : Message<CardReaderInfo, CardReaderInfo.Builder> {
    enum class LcrReaderType(
      override val value: Int
    ) : WireEnum {
      /**
       * The integer is what goes on the wire, so renumbering a constant changes the meaning of
       * readers already sending it. 0 is the UNKNOWN entry.
       */
      CR_CARDREADER_READER_TYPE_UNKNOWN(0),
      CR_CARDREADER_READER_TYPE_GEN2(1),
      CR_CARDREADER_READER_TYPE_O1(2),
      CR_CARDREADER_READER_TYPE_R4(3),
      CR_CARDREADER_READER_TYPE_R6(4),
      CR_CARDREADER_READER_TYPE_R12(5),
      CR_CARDREADER_READER_TYPE_A10(6),
      CR_CARDREADER_READER_TYPE_X2(7),
      CR_CARDREADER_READER_TYPE_R12C(8),
      CR_CARDREADER_READER_TYPE_T2(9),
      CR_CARDREADER_READER_TYPE_X2B(10),
      CR_CARDREADER_READER_TYPE_T2B(11),
      CR_CARDREADER_READER_TYPE_S3(12);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LcrReaderType> = object : EnumAdapter<LcrReaderType>(
            LcrReaderType::class, Syntax.PROTO_2, LcrReaderType.CR_CARDREADER_READER_TYPE_UNKNOWN) {
          override fun fromValue(value: Int): LcrReaderType? = LcrReaderType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): LcrReaderType? {
          // These numbers are the wire values and must match the constructor arguments above. A
          // new constant needs a branch here too, or it decodes as unrecognized.
          return when (value) {
            0 -> LcrReaderType.CR_CARDREADER_READER_TYPE_UNKNOWN
            1 -> LcrReaderType.CR_CARDREADER_READER_TYPE_GEN2
            2 -> LcrReaderType.CR_CARDREADER_READER_TYPE_O1
            3 -> LcrReaderType.CR_CARDREADER_READER_TYPE_R4
            4 -> LcrReaderType.CR_CARDREADER_READER_TYPE_R6
            5 -> LcrReaderType.CR_CARDREADER_READER_TYPE_R12
            6 -> LcrReaderType.CR_CARDREADER_READER_TYPE_A10
            7 -> LcrReaderType.CR_CARDREADER_READER_TYPE_X2
            8 -> LcrReaderType.CR_CARDREADER_READER_TYPE_R12C
            9 -> LcrReaderType.CR_CARDREADER_READER_TYPE_T2
            10 -> LcrReaderType.CR_CARDREADER_READER_TYPE_X2B
            11 -> LcrReaderType.CR_CARDREADER_READER_TYPE_T2B
            12 -> LcrReaderType.CR_CARDREADER_READER_TYPE_S3
            else -> null
          }
        }
      }
    }
  }

  class OnCardReaderInfoChanged : Message<OnCardReaderInfoChanged, OnCardReaderInfoChanged.Builder> {
    /**
     * Wire resolves this adapter string by name, so renaming or moving the referenced class breaks
     * it.
     */
    @field:WireField(tag = 1, adapter = "com.squareup.cardreader.protos.ReaderProtos\$CardReaderInfo#ADAPTER")
    @JvmField
    val card_reader_info: ReaderProtos.CardReaderInfo?

    constructor(
      card_reader_info: ReaderProtos.CardReaderInfo? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : super(ADAPTER, unknownFields) {
      this.card_reader_info = card_reader_info
    }

    /**
     * By default the copy keeps the unknown fields, so they still serialize.
     */
    fun copy(card_reader_info: ReaderProtos.CardReaderInfo? = this.card_reader_info, unknownFields: ByteString = this.unknownFields):
        OnCardReaderInfoChanged = OnCardReaderInfoChanged(card_reader_info, unknownFields)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.card_reader_info = card_reader_info
      // Carrying the unknown fields into the builder lets build() reproduce them.
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OnCardReaderInfoChanged) return false
      // The unknown bytes count too: two messages with equal known fields but different unknown
      // bytes are not equal.
      return unknownFields == other.unknownFields
          && card_reader_info == other.card_reader_info
    }

    override fun hashCode(): Int {
      // The hash is cached in the inherited field, with 0 meaning "not yet computed". A message
      // whose real hash is 0 is recomputed on every call, which is still correct because the
      // fields never change.
      var result = hashCode
      if (result == 0) {
        // Combines with factor 37. With card_reader_info null this is just
        // unknownFields.hashCode() * 37.
        result = unknownFields.hashCode() * 37 + (card_reader_info?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val arrayList = ArrayList<String>()
      // A null field is left out, so an empty message prints as "OnCardReaderInfoChanged{}".
      if (card_reader_info != null) arrayList += "card_reader_info=" + card_reader_info
      return arrayList.joinToString(
          prefix = "OnCardReaderInfoChanged{",
          separator = ", ",
          postfix = "}"
      )
    }

    class Builder : Message.Builder<OnCardReaderInfoChanged, Builder>() {
      @JvmField
      var card_reader_info: ReaderProtos.CardReaderInfo? = null

      /**
       * Sets the value of field card_reader_info.
       * @return this
       */
      fun card_reader_info(card_reader_info: ReaderProtos.CardReaderInfo?): Builder {
        this.card_reader_info = card_reader_info
        return this
      }

      override fun build(): OnCardReaderInfoChanged = OnCardReaderInfoChanged(card_reader_info,
          buildUnknownFields())
    }

    companion object {
      /**
       * Message is Serializable; this pins the serialized form's version.
       */
      private val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<OnCardReaderInfoChanged> = object :
          ProtoAdapter<OnCardReaderInfoChanged>(FieldEncoding.LENGTH_DELIMITED,
          OnCardReaderInfoChanged::class, "type.googleapis.com/squareup.cardreader.ReaderProtos.OnCardReaderInfoChanged", Syntax.PROTO_2, null) {
        override fun encodedSize(value: OnCardReaderInfoChanged): Int {
          // Starts from the raw unknown bytes because encode appends them unchanged after the
          // known fields. This sum must stay in step with encode, or length prefixes written by
          // enclosing messages will be wrong.
          var size = value.unknownFields.size
          // A null field adds 0 bytes here and writes nothing in encode, so an absent field leaves
          // no trace on the wire.
          size += ReaderProtos.CardReaderInfo.ADAPTER.encodedSizeWithTag(1,
              value.card_reader_info)
          return size
        }

        override fun encode(writer: ProtoWriter, value: OnCardReaderInfoChanged):
            Unit {
          // Known fields go first, then the preserved unknown bytes, so fields this class does not
          // know survive a decode and re-encode.
          ReaderProtos.CardReaderInfo.ADAPTER.encodeWithTag(writer, 1, value.card_reader_info)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): OnCardReaderInfoChanged {
          var card_reader_info: ReaderProtos.CardReaderInfo? = null
          // The token marks where this message's bytes begin. endMessageAndGetUnknownFields must
          // receive the same token to close it and return the skipped fields.
          val token = reader.beginMessage()
          while (true) {
            // nextTag returns -1 once the message's bytes are used up.
            when (val nextTag = reader.nextTag()) {
              -1, -> break
              // If tag 1 appears more than once, the later value replaces the earlier one.
              1 -> card_reader_info = ReaderProtos.CardReaderInfo.ADAPTER.decode(reader)
              else -> reader.readUnknownField(nextTag)
            }
          }
          // Anything read through readUnknownField above is returned here and kept in the message.
          return OnCardReaderInfoChanged(card_reader_info, reader.endMessageAndGetUnknownFields(token))
        }

        // Nested data is redacted by its own adapter, and unknown fields are dropped because their
        // content cannot be inspected.
        override fun redact(value: OnCardReaderInfoChanged): OnCardReaderInfoChanged = value.copy(
            card_reader_info = value.card_reader_info?.let(ReaderProtos.CardReaderInfo.ADAPTER::redact),
            unknownFields = okio.ByteString.EMPTY
        )
      }
    }
  }

  /**
   * This type has no declared fields, so every field read from the wire is kept as unknown bytes
   * and written back verbatim.
   */
  class LibraryLoadErrorListener : Message<LibraryLoadErrorListener, LibraryLoadErrorListener.Builder> {
    constructor(unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields)

    fun copy(unknownFields: ByteString = this.unknownFields): LibraryLoadErrorListener = LibraryLoadErrorListener(unknownFields)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is LibraryLoadErrorListener) return false
      return unknownFields == other.unknownFields
    }

    /**
     * Not cached, since the only state is unknownFields.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "LibraryLoadErrorListener{}"

    class Builder : Message.Builder<LibraryLoadErrorListener, Builder>() {
      override fun build(): LibraryLoadErrorListener = LibraryLoadErrorListener(buildUnknownFields())
    }

    companion object {
      private val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<LibraryLoadErrorListener> = object :
          ProtoAdapter<LibraryLoadErrorListener>(FieldEncoding.LENGTH_DELIMITED, LibraryLoadErrorListener::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.LibraryLoadErrorListener", Syntax.PROTO_2, null) {
        // Matches encode, which writes nothing but the unknown bytes.
        override fun encodedSize(value: LibraryLoadErrorListener): Int = value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: LibraryLoadErrorListener):
            Unit = writer.writeBytes(value.unknownFields)

        override fun decode(reader: ProtoReader): LibraryLoadErrorListener {
          val token = reader.beginMessage()
          while (true) {
            when (val nextTag = reader.nextTag()) {
              -1, -> break
              else -> reader.readUnknownField(nextTag)
            }
          }
          return LibraryLoadErrorListener(unknownFields = reader.endMessageAndGetUnknownFields(token))
        }

        override fun redact(value: LibraryLoadErrorListener): LibraryLoadErrorListener = value.copy(
            unknownFields = okio.ByteString.EMPTY
        )
      }
    }

    /**
     * This is nested inside LibraryLoadErrorListener, and its type URL includes both names.
     */
    class OnLibrariesFailedToLoad : Message<OnLibrariesFailedToLoad, OnLibrariesFailedToLoad.Builder> {
      constructor(unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields)

      fun copy(unknownFields: ByteString = this.unknownFields): OnLibrariesFailedToLoad =
          OnLibrariesFailedToLoad(unknownFields)

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnLibrariesFailedToLoad) return false
        return unknownFields == other.unknownFields
      }

      override fun hashCode(): Int = unknownFields.hashCode()

      override fun toString(): String = "OnLibrariesFailedToLoad{}"

      class Builder : Message.Builder<OnLibrariesFailedToLoad, Builder>() {
        override fun build(): OnLibrariesFailedToLoad = OnLibrariesFailedToLoad(buildUnknownFields())
      }

      companion object {
        private val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<OnLibrariesFailedToLoad> = object :
            ProtoAdapter<OnLibrariesFailedToLoad>(FieldEncoding.LENGTH_DELIMITED,
            OnLibrariesFailedToLoad::class, "type.googleapis.com/squareup.cardreader.ReaderProtos.LibraryLoadErrorListener.OnLibrariesFailedToLoad", Syntax.PROTO_2, null) {
          override fun encodedSize(value: OnLibrariesFailedToLoad): Int =
              value.unknownFields.size

          override fun encode(writer: ProtoWriter, value: OnLibrariesFailedToLoad):
              Unit = writer.writeBytes(value.unknownFields)

          override fun decode(reader: ProtoReader): OnLibrariesFailedToLoad {
            val token = reader.beginMessage()
            while (true) {
              when (val nextTag = reader.nextTag()) {
                -1, -> break
                else -> reader.readUnknownField(nextTag)
              }
            }
            return OnLibrariesFailedToLoad(unknownFields = reader.endMessageAndGetUnknownFields(token))
          }

          override fun redact(value: OnLibrariesFailedToLoad):
              OnLibrariesFailedToLoad = value.copy(
              unknownFields = okio.ByteString.EMPTY
          )
        }
      }
    }
  }

  /**
   * Nine optional nested messages under non-sequential tags. Declaration order, not tag order,
   * drives encode and the constructor, and every tag must stay stable for peers already using it.
   */
  class ProcessMessageFromReader : Message<ProcessMessageFromReader, ProcessMessageFromReader.Builder> {
    @field:WireField(tag = 44, adapter = "com.squareup.cardreader.protos.ReaderProtos\$FirmwareUpdateListener\$SendFirmwareManifestToServer#ADAPTER")
    @JvmField
    val send_firmware_manifest_to_server: ReaderProtos.FirmwareUpdateListener.SendFirmwareManifestToServer?

    @field:WireField(tag = 90, adapter = "com.squareup.cardreader.protos.ReaderProtos\$FirmwareUpdateListener\$OnFirmwareUpdateStarted#ADAPTER")
    @JvmField
    val on_firmware_update_started: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateStarted?

    @field:WireField(tag = 1, adapter = "com.squareup.cardreader.protos.ReaderProtos\$FirmwareUpdateListener\$OnFirmwareUpdateProgress#ADAPTER")
    @JvmField
    val on_firmware_update_progress: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateProgress?

    @field:WireField(tag = 88, adapter = "com.squareup.cardreader.protos.ReaderProtos\$FirmwareUpdateListener\$OnFirmwareUpdateAssetSuccess#ADAPTER")
    @JvmField
    val on_firmware_update_asset_success: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess?

    @field:WireField(tag = 89, adapter = "com.squareup.cardreader.protos.ReaderProtos\$FirmwareUpdateListener\$OnFirmwareUpdateComplete#ADAPTER")
    @JvmField
    val on_firmware_update_complete: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateComplete?

    @field:WireField(tag = 3, adapter = "com.squareup.cardreader.protos.ReaderProtos\$FirmwareUpdateListener\$OnFirmwareUpdateError#ADAPTER")
    @JvmField
    val on_firmware_update_error: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateError?

    @field:WireField(tag = 56, adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnCardReaderBackendInitialized#ADAPTER")
    @JvmField
    val on_cardreader_backend_initialized: ReaderProtos.PresenterListener.OnCardReaderBackendInitialized?

    @field:WireField(tag = 50, adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnDeviceUnsupported#ADAPTER")
    @JvmField
    val on_device_unsupported: ReaderProtos.PresenterListener.OnDeviceUnsupported?

    @field:WireField(tag = 6, adapter = "com.squareup.cardreader.protos.ReaderProtos\$PresenterListener\$OnReaderFailedToConnect#ADAPTER")
    @JvmField
    val on_reader_failed_to_connect: ReaderProtos.PresenterListener.OnReaderFailedToConnect?

    constructor(
      send_firmware_manifest_to_server: ReaderProtos.FirmwareUpdateListener.SendFirmwareManifestToServer? =
          null,
      on_firmware_update_started: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateStarted? =
          null,
      on_firmware_update_progress: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateProgress? =
          null,
      on_firmware_update_asset_success: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess? =
          null,
      on_firmware_update_complete: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateComplete? =
          null,
      on_firmware_update_error: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateError? = null,
      on_cardreader_backend_initialized: ReaderProtos.PresenterListener.OnCardReaderBackendInitialized? =
          null,
      on_device_unsupported: ReaderProtos.PresenterListener.OnDeviceUnsupported? = null,
      on_reader_failed_to_connect: ReaderProtos.PresenterListener.OnReaderFailedToConnect? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : super(ADAPTER, unknownFields) {
      this.send_firmware_manifest_to_server = send_firmware_manifest_to_server
      this.on_firmware_update_started = on_firmware_update_started
      this.on_firmware_update_progress = on_firmware_update_progress
      this.on_firmware_update_asset_success = on_firmware_update_asset_success
      this.on_firmware_update_complete = on_firmware_update_complete
      this.on_firmware_update_error = on_firmware_update_error
      this.on_cardreader_backend_initialized = on_cardreader_backend_initialized
      this.on_device_unsupported = on_device_unsupported
      this.on_reader_failed_to_connect = on_reader_failed_to_connect
    }

    /**
     * Unlike the other copy methods, no argument has a default, so every field and unknownFields
     * must be passed.
     */
    fun copy(
      send_firmware_manifest_to_server: ReaderProtos.FirmwareUpdateListener.SendFirmwareManifestToServer?,
      on_firmware_update_started: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateStarted?,
      on_firmware_update_progress: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateProgress?,
      on_firmware_update_asset_success: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess?,
      on_firmware_update_complete: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateComplete?,
      on_firmware_update_error: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateError?,
      on_cardreader_backend_initialized: ReaderProtos.PresenterListener.OnCardReaderBackendInitialized?,
      on_device_unsupported: ReaderProtos.PresenterListener.OnDeviceUnsupported?,
      on_reader_failed_to_connect: ReaderProtos.PresenterListener.OnReaderFailedToConnect?,
      unknownFields: ByteString
    ): ProcessMessageFromReader = ProcessMessageFromReader(send_firmware_manifest_to_server,
        on_firmware_update_started, on_firmware_update_progress,
        on_firmware_update_asset_success, on_firmware_update_complete,
        on_firmware_update_error, on_cardreader_backend_initialized,
        on_device_unsupported, on_reader_failed_to_connect, unknownFields)

    companion object {
      private val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<ProcessMessageFromReader> = object :
          ProtoAdapter<ProcessMessageFromReader>(FieldEncoding.LENGTH_DELIMITED,
          ProcessMessageFromReader::class,
          "type.googleapis.com/squareup.cardreader.ReaderProtos.ProcessMessageFromReader", Syntax.PROTO_2, null) {
        override fun encodedSize(value: ProcessMessageFromReader): Int {
          var size = value.unknownFields.size
          // Each key is a varint of (tag << 3) | 2, so tags 1 to 15 cost one byte and tags 16 to
          // 2047 cost two. An empty nested message at tag 90 adds 3 bytes (key 722 takes two
          // bytes, plus a zero length), while the same at tag 1 adds 2.
          size += ReaderProtos.FirmwareUpdateListener.SendFirmwareManifestToServer.ADAPTER.encodedSizeWithTag(44,
              value.send_firmware_manifest_to_server)
          size += ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateStarted.ADAPTER.encodedSizeWithTag(90,
              value.on_firmware_update_started)
          size += ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateProgress.ADAPTER.encodedSizeWithTag(1,
              value.on_firmware_update_progress)
          size += ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess.ADAPTER.encodedSizeWithTag(88,
              value.on_firmware_update_asset_success)
          size += ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateComplete.ADAPTER.encodedSizeWithTag(89,
              value.on_firmware_update_complete)
          size += ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateError.ADAPTER.encodedSizeWithTag(3,
              value.on_firmware_update_error)
          size += ReaderProtos.PresenterListener.OnCardReaderBackendInitialized.ADAPTER.encodedSizeWithTag(56,
              value.on_cardreader_backend_initialized)
          size += ReaderProtos.PresenterListener.OnDeviceUnsupported.ADAPTER.encodedSizeWithTag(50,
              value.on_device_unsupported)
          size += ReaderProtos.PresenterListener.OnReaderFailedToConnect.ADAPTER.encodedSizeWithTag(6,
              value.on_reader_failed_to_connect)
          return size
        }

        // Fields are written in declaration order (44, 90, 1, ...), not by tag number. Protobuf
        // parsers accept fields in any order.
        override fun encode(writer: ProtoWriter, value: ProcessMessageFromReader): Unit {
          ReaderProtos.FirmwareUpdateListener.SendFirmwareManifestToServer.ADAPTER.encodeWithTag(writer,
              44, value.send_firmware_manifest_to_server)
          ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateStarted.ADAPTER.encodeWithTag(writer,
              90, value.on_firmware_update_started)
          ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateProgress.ADAPTER.encodeWithTag(writer,
              1, value.on_firmware_update_progress)
          ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess.ADAPTER.encodeWithTag(writer,
              88, value.on_firmware_update_asset_success)
          ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateComplete.ADAPTER.encodeWithTag(writer,
              89, value.on_firmware_update_complete)
          ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateError.ADAPTER.encodeWithTag(writer, 3,
              value.on_firmware_update_error)
          ReaderProtos.PresenterListener.OnCardReaderBackendInitialized.ADAPTER.encodeWithTag(writer,
              56, value.on_cardreader_backend_initialized)
          ReaderProtos.PresenterListener.OnDeviceUnsupported.ADAPTER.encodeWithTag(writer, 50,
              value.on_device_unsupported)
          ReaderProtos.PresenterListener.OnReaderFailedToConnect.ADAPTER.encodeWithTag(writer, 6,
              value.on_reader_failed_to_connect)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): ProcessMessageFromReader {
          var send_firmware_manifest_to_server: ReaderProtos.FirmwareUpdateListener.SendFirmwareManifestToServer? =
              null
          var on_firmware_update_started: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateStarted? =
              null
          var on_firmware_update_progress: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateProgress? =
              null
          var on_firmware_update_asset_success: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess? =
              null
          var on_firmware_update_complete: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateComplete? =
              null
          var on_firmware_update_error: ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateError? =
              null
          var on_cardreader_backend_initialized: ReaderProtos.PresenterListener.OnCardReaderBackendInitialized? =
              null
          var on_device_unsupported: ReaderProtos.PresenterListener.OnDeviceUnsupported? = null
          var on_reader_failed_to_connect: ReaderProtos.PresenterListener.OnReaderFailedToConnect? =
              null
          val token = reader.beginMessage()
          while (true) {
            // Any tag not listed below, including one meant for another message type, is kept as
            // an unknown field rather than rejected.
            when (val nextTag = reader.nextTag()) {
              -1, -> break
              44 -> send_firmware_manifest_to_server =
                  ReaderProtos.FirmwareUpdateListener.SendFirmwareManifestToServer.ADAPTER.decode(reader)
              90 -> on_firmware_update_started =
                  ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateStarted.ADAPTER.decode(reader)
              1 -> on_firmware_update_progress =
                  ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateProgress.ADAPTER.decode(reader)
              88 -> on_firmware_update_asset_success =
                  ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess.ADAPTER.decode(reader)
              89 -> on_firmware_update_complete =
                  ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateComplete.ADAPTER.decode(reader)
              3 -> on_firmware_update_error =
                  ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateError.ADAPTER.decode(reader)
              56 -> on_cardreader_backend_initialized =
                  ReaderProtos.PresenterListener.OnCardReaderBackendInitialized.ADAPTER.decode(reader)
              50 -> on_device_unsupported = ReaderProtos.PresenterListener.OnDeviceUnsupported.ADAPTER.decode(reader)
              6 -> on_reader_failed_to_connect =
                  ReaderProtos.PresenterListener.OnReaderFailedToConnect.ADAPTER.decode(reader)
              else -> reader.readUnknownField(nextTag)
            }
          }
          // These arguments are positional and must follow the constructor's parameter order
          // exactly. Two fields of the same nullable type swapped here would still compile.
          return ProcessMessageFromReader(send_firmware_manifest_to_server, on_firmware_update_started,
          on_firmware_update_progress, on_firmware_update_asset_success,
          on_firmware_update_complete, on_firmware_update_error,
          on_cardreader_backend_initialized, on_device_unsupported,
          on_reader_failed_to_connect, reader.endMessageAndGetUnknownFields(token))
        }

        // Each present field is redacted by its own adapter and absent ones stay null. Unknown
        // fields are cleared because they cannot be redacted selectively.
        override fun redact(value: ProcessMessageFromReader): ProcessMessageFromReader = value.copy(
            send_firmware_manifest_to_server = value.send_firmware_manifest_to_server?.let(ReaderProtos.FirmwareUpdateListener.SendFirmwareManifestToServer.ADAPTER::redact),
            on_firmware_update_started = value.on_firmware_update_started?.let(ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateStarted.ADAPTER::redact),
            on_firmware_update_progress = value.on_firmware_update_progress?.let(ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateProgress.ADAPTER::redact),
            on_firmware_update_asset_success = value.on_firmware_update_asset_success?.let(ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess.ADAPTER::redact),
            on_firmware_update_complete = value.on_firmware_update_complete?.let(ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateComplete.ADAPTER::redact),
            on_firmware_update_error = value.on_firmware_update_error?.let(ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateError.ADAPTER::redact),
            on_cardreader_backend_initialized = value.on_cardreader_backend_initialized?.let(ReaderProtos.PresenterListener.OnCardReaderBackendInitialized.ADAPTER::redact),
            on_device_unsupported = value.on_device_unsupported?.let(ReaderProtos.PresenterListener.OnDeviceUnsupported.ADAPTER::redact),
            on_reader_failed_to_connect = value.on_reader_failed_to_connect?.let(ReaderProtos.PresenterListener.OnReaderFailedToConnect.ADAPTER::redact),
            unknownFields = okio.ByteString.EMPTY
        )
      }
    }
  }
}
