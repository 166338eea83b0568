package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException

public class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Unknown fields are copied so that newBuilder().build() keeps bytes this version does not
    // understand.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReaderProtos) return false
    // With no declared fields, two instances are equal exactly when their unknown-field bytes
    // match. Two default instances are equal.
    if (unknownFields() != other.unknownFields()) return false
    return true
  }

  override fun hashCode(): Int = unknownFields().hashCode()

  override fun toString(): String = "ReaderProtos{}"

  fun copy(unknownFields: ByteString = this.unknownFields()): ReaderProtos =
      ReaderProtos(unknownFields)

  public companion object {
    // The type URL follows the nesting of the classes, with each nested name appended after a dot.
    @JvmField
    public val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReaderProtos::class, 
      "type.googleapis.com/squareup.cardreader.ReaderProtos", 
      Syntax.PROTO_2
    ) {
      // No declared fields exist, so the encoded form is exactly the stored unknown-field bytes.
      // An empty message encodes to 0 bytes.
      override fun encodedSize(`value`: ReaderProtos): Int = value.unknownFields().size

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: ReaderProtos) {
        writer.writeBytes(value.unknownFields())
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ReaderProtos {
        // Every tag is unknown here, so the whole body is kept as raw bytes and re-emitted
        // unchanged by encode.
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return ReaderProtos(unknownFields)
      }

      // Dropping unknown fields leaves an instance equal to the default one.
      override fun redact(`value`: ReaderProtos): ReaderProtos = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is serializable, and this fixes the stream version for every nested type.
    private const val serialVersionUID: Long = 0L
  }

  public class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(buildUnknownFields())
  }

  public class PresenterListener(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PresenterListener, PresenterListener.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PresenterListener) return false
      if (unknownFields() != other.unknownFields()) return false
      return true
    }

    override fun hashCode(): Int = unknownFields().hashCode()

    override fun toString(): String = "PresenterListener{}"

    fun copy(unknownFields: ByteString = this.unknownFields()): PresenterListener =
        PresenterListener(unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PresenterListener> = object : ProtoAdapter<PresenterListener>(
        FieldEncoding.LENGTH_DELIMITED, 
        PresenterListener::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener", 
        Syntax.PROTO_2
      ) {
        override fun encodedSize(`value`: PresenterListener): Int = value.unknownFields().size

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, `value`: PresenterListener) {
          writer.writeBytes(value.unknownFields())
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): PresenterListener {
          // Every tag is unknown here, so the whole body is kept as raw bytes and re-emitted by
          // encode.
          val unknownFields = reader.forEachTag { tag ->
            reader.readUnknownField(tag)
          }
          return PresenterListener(unknownFields)
        }

        override fun redact(`value`: PresenterListener): PresenterListener = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    public class Builder : Message.Builder<PresenterListener, Builder>() {
      override fun build(): PresenterListener = PresenterListener(buildUnknownFields())
    }

    public class OnFullCommsEstablished(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnFullCommsEstablished,
        OnFullCommsEstablished.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnFullCommsEstablished) return false
        if (unknownFields() != other.unknownFields()) return false
        return true
      }

      override fun hashCode(): Int = unknownFields().hashCode()

      override fun toString(): String = "OnFullCommsEstablished{}"

      fun copy(unknownFields: ByteString = this.unknownFields()): OnFullCommsEstablished =
          OnFullCommsEstablished(unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OnFullCommsEstablished> = object :
            ProtoAdapter<OnFullCommsEstablished>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnFullCommsEstablished::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnFullCommsEstablished", 
          Syntax.PROTO_2
        ) {
          override fun encodedSize(`value`: OnFullCommsEstablished): Int = value.unknownFields().size

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, `value`: OnFullCommsEstablished) {
            writer.writeBytes(value.unknownFields())
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): OnFullCommsEstablished {
            // Every tag is unknown here, so the body is kept as raw bytes and re-emitted by
            // encode.
            val unknownFields = reader.forEachTag { tag ->
              reader.readUnknownField(tag)
            }
            return OnFullCommsEstablished(unknownFields)
          }

          override fun redact(`value`: OnFullCommsEstablished): OnFullCommsEstablished =
              value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
      }

      public class Builder : Message.Builder<OnFullCommsEstablished, Builder>() {
        override fun build(): OnFullCommsEstablished = OnFullCommsEstablished(buildUnknownFields())
      }
    }

    public class OnBatteryDead(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnBatteryDead, OnBatteryDead.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnBatteryDead) return false
        if (unknownFields() != other.unknownFields()) return false
        return true
      }

      override fun hashCode(): Int = unknownFields().hashCode()

      override fun toString(): String = "OnBatteryDead{}"

      fun copy(unknownFields: ByteString = this.unknownFields()): OnBatteryDead =
          OnBatteryDead(unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OnBatteryDead> = object : ProtoAdapter<OnBatteryDead>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnBatteryDead::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnBatteryDead", 
          Syntax.PROTO_2
        ) {
          override fun encodedSize(`value`: OnBatteryDead): Int = value.unknownFields().size

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, `value`: OnBatteryDead) {
            writer.writeBytes(value.unknownFields())
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): OnBatteryDead {
            // Every tag is unknown here, so the body is kept as raw bytes and re-emitted by
            // encode.
            val unknownFields = reader.forEachTag { tag ->
              reader.readUnknownField(tag)
            }
            return OnBatteryDead(unknownFields)
          }

          override fun redact(`value`: OnBatteryDead): OnBatteryDead = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }

      public class Builder : Message.Builder<OnBatteryDead, Builder>() {
        override fun build(): OnBatteryDead = OnBatteryDead(buildUnknownFields())
      }
    }

    public class OnTamperData(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      val tamper_data: ByteString? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnTamperData, OnTamperData.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.tamper_data = tamper_data
        // Unknown fields are copied so that a builder round trip keeps bytes this version does not
        // understand.
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnTamperData) return false
        if (unknownFields() != other.unknownFields()) return false
        // Null and an empty ByteString are different here, matching the wire, where only the empty
        // one is written.
        if (tamper_data != other.tamper_data) return false
        return true
      }

      override fun hashCode(): Int {
        // The hash is cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        // A message whose real hash is 0 is recomputed on every call. The result is still correct.
        if (result == 0) {
          result = unknownFields().hashCode()
          // Each field folds in as result * 37 + hash, with null counting as 0. Reordering these
          // lines changes the hash value.
          result = result * 37 + (tamper_data?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an instance with no data prints as "OnTamperData{}".
        if (tamper_data != null) result += """tamper_data=$tamper_data"""
        return result.joinToString(prefix = "OnTamperData{", separator = ", ", postfix = "}")
      }

      fun copy(tamper_data: ByteString? = this.tamper_data, unknownFields: ByteString =
          this.unknownFields()): OnTamperData = OnTamperData(tamper_data, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OnTamperData> = object : ProtoAdapter<OnTamperData>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnTamperData::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnTamperData", 
          Syntax.PROTO_2
        ) {
          override fun encodedSize(`value`: OnTamperData): Int {
            var size = value.unknownFields().size
            // encodedSize must match the bytes encode writes, because an enclosing writer uses it
            // as the length prefix. A null field adds 0. A 3-byte tamper_data adds 1 tag byte + 1
            // length byte + 3 = 5.
            size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.tamper_data)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, `value`: OnTamperData) {
            // Declared fields go out first in tag order, then unknown fields are appended as raw
            // bytes. Null writes nothing, but an empty ByteString still writes a tag and a zero
            // length.
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.tamper_data)
            writer.writeBytes(value.unknownFields())
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): OnTamperData {
            var tamper_data: ByteString? = null
            // Any tag other than 1 is kept as raw bytes and returned by forEachTag as
            // unknownFields. This lets newer senders' fields survive a decode/encode round trip.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
                1 -> tamper_data = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return OnTamperData(
              tamper_data = tamper_data,
              unknownFields = unknownFields
            )
          }

          // Only unknown fields are cleared. tamper_data is passed through from value unchanged.
          override fun redact(`value`: OnTamperData): OnTamperData = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }

      public class Builder : Message.Builder<OnTamperData, Builder>() {
        @JvmField
        var tamper_data: ByteString? = null

        fun tamper_data(tamper_data: ByteString?): Builder {
          this.tamper_data = tamper_data
          return this
        }

        /**
         * Unset fields stay null and are not written on encode.
         */
        override fun build(): OnTamperData {
          return OnTamperData(
            tamper_data = tamper_data,
            unknownFields = buildUnknownFields()
          )
        }
      }
    }

    public class OnCoreDump(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      val key_data: ByteString? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      val data_data: ByteString? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<OnCoreDump, OnCoreDump.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.key_data = key_data
        builder.data_data = data_data
        // Unknown fields are copied so that a builder round trip keeps bytes this version does not
        // understand.
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnCoreDump) return false
        if (unknownFields() != other.unknownFields()) return false
        if (key_data != other.key_data) return false
        if (data_data != other.data_data) return false
        return true
      }

      override fun hashCode(): Int {
        // The hash is cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          // Each field folds in as result * 37 + hash, with null as 0, so the value depends on
          // this field order.
          result = result * 37 + (key_data?.hashCode() ?: 0)
          result = result * 37 + (data_data?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        // Null fields are left out. With both null this prints "OnCoreDump{}".
        val result = mutableListOf<String>()
        if (key_data != null) result += """key_data=$key_data"""
        if (data_data != null) result += """data_data=$data_data"""
        return result.joinToString(prefix = "OnCoreDump{", separator = ", ", postfix = "}")
      }

      fun copy(
        key_data: ByteString? = this.key_data,
        data_data: ByteString? = this.data_data,
        unknownFields: ByteString = this.unknownFields()
      ): OnCoreDump = OnCoreDump(key_data, data_data, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OnCoreDump> = object : ProtoAdapter<OnCoreDump>(
          FieldEncoding.LENGTH_DELIMITED, 
          OnCoreDump::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnCoreDump", 
          Syntax.PROTO_2
        ) {
          override fun encodedSize(`value`: OnCoreDump): Int {
            var size = value.unknownFields().size
            // Null fields contribute 0. Each present field adds 1 tag byte, a varint length and
            // its bytes. Example: key_data of 200 bytes adds 1 + 2 + 200 = 203.
            size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.key_data)
            size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data_data)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, `value`: OnCoreDump) {
            // Fields are written in tag order, 1 then 2, with unknown fields last. This has to
            // stay in step with encodedSize.
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.key_data)
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data_data)
            writer.writeBytes(value.unknownFields())
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): OnCoreDump {
            var key_data: ByteString? = null
            var data_data: ByteString? = null
            // Tags 1 and 2 may arrive in any order or repeat, and the last value of each wins.
            // Other tags are kept in unknownFields.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> key_data = ProtoAdapter.BYTES.decode(reader)
                2 -> data_data = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return OnCoreDump(
              key_data = key_data,
              data_data = data_data,
              unknownFields = unknownFields
            )
          }

          // Only unknown fields are cleared. key_data and data_data are passed through from value
          // unchanged.
          override fun redact(`value`: OnCoreDump): OnCoreDump = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }

      public class Builder : Message.Builder<OnCoreDump, Builder>() {
        @JvmField
        var key_data: ByteString? = null

        @JvmField
        var data_data: ByteString? = null

        fun key_data(key_data: ByteString?): Builder {
          this.key_data = key_data
          return this
        }

        fun data_data(data_data: ByteString?): Builder {
          this.data_data = data_data
          return this
        }

        /**
         * Either field may be left null. No field is required for build to succeed.
         */
        override fun build(): OnCoreDump {
          return OnCoreDump(
            key_data = key_data,
            data_data = data_data,
            unknownFields = buildUnknownFields()
          )
        }
      }
    }
  }
}
