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

/**
 * This message carries no fields and serves to scope the nested types. Its value lies only in the
 * unknown fields it preserves.
 */
public class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  /**
   * The new builder starts from the unknown fields only. This type has no known fields to copy.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Carrying the unknown fields into the builder lets build() reproduce them, so
    // newBuilder().build() equals the original.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReaderProtos) return false
    // Unknown fields take part in equality. Two messages that differ only in bytes this build
    // cannot read are not equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet. Caching holds only because
    // every field is a val. A hash that really is 0 is just recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no declared fields the list is always empty, so this prints "ReaderProtos{}" no matter
    // what unknown fields are held.
    return result.joinToString(prefix = "ReaderProtos{", separator = ", ", postfix = "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): ReaderProtos =
      ReaderProtos(unknownFields)

  public class Builder : Message.Builder<ReaderProtos, Builder>() {
    override fun build(): ReaderProtos = ReaderProtos(buildUnknownFields())
  }

  public class CardReader(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CardReader, CardReader.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardReader) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "CardReader{", separator = ", ", postfix = "}")
    }

    public fun copy(unknownFields: ByteString = this.unknownFields): CardReader =
        CardReader(unknownFields)

    public class Builder : Message.Builder<CardReader, Builder>() {
      override fun build(): CardReader = CardReader(buildUnknownFields())
    }

    public class StartVasOnly(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      public val merchant_loyalty_id: ByteString? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<StartVasOnly, StartVasOnly.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.merchant_loyalty_id = merchant_loyalty_id
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartVasOnly) return false
        if (unknownFields != other.unknownFields) return false
        if (merchant_loyalty_id != other.merchant_loyalty_id) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Each field folds in as result * 37 plus its hash, and a null field adds 0. A message
          // with no unknown fields and a null id therefore hashes to 0, so it is never cached.
          result = result * 37 + (merchant_loyalty_id?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so an empty message prints as "StartVasOnly{}".
        if (merchant_loyalty_id != null) result += """merchant_loyalty_id=$merchant_loyalty_id"""
        return result.joinToString(prefix = "StartVasOnly{", separator = ", ", postfix = "}")
      }

      public fun copy(merchant_loyalty_id: ByteString? = this.merchant_loyalty_id,
          unknownFields: ByteString = this.unknownFields): StartVasOnly =
          StartVasOnly(merchant_loyalty_id, unknownFields)

      public class Builder : Message.Builder<StartVasOnly, Builder>() {
        @JvmField
        public var merchant_loyalty_id: ByteString? = null

        public fun merchant_loyalty_id(merchant_loyalty_id: ByteString?): Builder {
          this.merchant_loyalty_id = merchant_loyalty_id
          return this
        }

        // Every field is optional in proto2 here, so build() never rejects a builder with unset
        // fields.
        override fun build(): StartVasOnly = StartVasOnly(merchant_loyalty_id, buildUnknownFields())
      }

      public companion object {
        /**
         * The type URL passed below identifies this message when it is packed into an Any.
         * Changing it breaks lookups by peers that use the same URL.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<StartVasOnly> = object : ProtoAdapter<StartVasOnly>(
          FieldEncoding.LENGTH_DELIMITED, 
          StartVasOnly::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.StartVasOnly", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(value: StartVasOnly): Int {
            // encodedSizeWithTag returns 0 for a null value, so an absent field adds nothing. This
            // must stay in step with encode, which writes nothing for the same null.
            var size = value.unknownFields.size
            size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.merchant_loyalty_id)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, value: StartVasOnly) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.merchant_loyalty_id)
            // Unknown fields are written after the known ones. Bytes read from a newer peer go
            // back out unchanged, though their original position is not kept.
            writer.writeBytes(value.unknownFields)
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): StartVasOnly {
            var merchant_loyalty_id: ByteString? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // If tag 1 appears more than once, each read overwrites the last, so the final
                // occurrence wins.
                1 -> merchant_loyalty_id = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return StartVasOnly(
              merchant_loyalty_id = merchant_loyalty_id,
              unknownFields = unknownFields
            )
          }

          // Only the unknown fields are dropped. merchant_loyalty_id passes through redaction as
          // it is.
          override fun redact(value: StartVasOnly): StartVasOnly = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public class StartReadNdef(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}NdefApplicationType#ADAPTER"
      )
      @JvmField
      public val ndef_application_type: ReaderProtos.NdefApplicationType? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      public val merchant_id: ByteString? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<StartReadNdef, StartReadNdef.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ndef_application_type = ndef_application_type
        builder.merchant_id = merchant_id
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartReadNdef) return false
        if (unknownFields != other.unknownFields) return false
        if (ndef_application_type != other.ndef_application_type) return false
        if (merchant_id != other.merchant_id) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (ndef_application_type?.hashCode() ?: 0)
          result = result * 37 + (merchant_id?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (ndef_application_type != null) result += """ndef_application_type=$ndef_application_type"""
        if (merchant_id != null) result += """merchant_id=$merchant_id"""
        return result.joinToString(prefix = "StartReadNdef{", separator = ", ", postfix = "}")
      }

      public fun copy(ndef_application_type: ReaderProtos.NdefApplicationType? =
          this.ndef_application_type, merchant_id: ByteString? = this.merchant_id,
          unknownFields: ByteString = this.unknownFields): StartReadNdef =
          StartReadNdef(ndef_application_type, merchant_id, unknownFields)

      public class Builder : Message.Builder<StartReadNdef, Builder>() {
        @JvmField
        public var ndef_application_type: ReaderProtos.NdefApplicationType? = null

        @JvmField
        public var merchant_id: ByteString? = null

        public fun ndef_application_type(ndef_application_type: ReaderProtos.NdefApplicationType?):
            Builder {
          this.ndef_application_type = ndef_application_type
          return this
        }

        public fun merchant_id(merchant_id: ByteString?): Builder {
          this.merchant_id = merchant_id
          return this
        }

        override fun build(): StartReadNdef = StartReadNdef(ndef_application_type, merchant_id,
            buildUnknownFields())
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StartReadNdef> = object : ProtoAdapter<StartReadNdef>(
          FieldEncoding.LENGTH_DELIMITED, 
          StartReadNdef::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.StartReadNdef", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(value: StartReadNdef): Int {
            var size = value.unknownFields.size
            size += NdefApplicationType.ADAPTER.encodedSizeWithTag(1,
                value.ndef_application_type)
            size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.merchant_id)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, value: StartReadNdef) {
            // Fields are written in tag order: 1, then 2, then unknown bytes. encodedSize adds up
            // the same three parts.
            NdefApplicationType.ADAPTER.encodeWithTag(writer, 1, value.ndef_application_type)
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.merchant_id)
            writer.writeBytes(value.unknownFields)
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): StartReadNdef {
            var ndef_application_type: ReaderProtos.NdefApplicationType? = null
            var merchant_id: ByteString? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // An enum number this build does not know is kept as an unknown varint field
                // instead of failing the decode. ndef_application_type then stays null, and
                // re-encoding still writes the original number.
                1 -> try {
                  ndef_application_type = NdefApplicationType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // Enums travel as varints, so the rejected number is stored back under the same
                  // tag with VARINT encoding.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // As with tag 1, a repeated tag 2 overwrites, so the last merchant_id read is
                // kept.
                2 -> merchant_id = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return StartReadNdef(
              ndef_application_type = ndef_application_type,
              merchant_id = merchant_id,
              unknownFields = unknownFields
            )
          }

          override fun redact(value: StartReadNdef): StartReadNdef = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * The schema field is named "override", as declaredName records, while the Kotlin property
     * carries a trailing underscore. Wire and JSON names follow declaredName, not the property
     * name.
     */
    public class StartWriteNdef(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}NdefCard#ADAPTER"
      )
      @JvmField
      public val ndef_card: ReaderProtos.NdefCard? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        declaredName = "override"
      )
      @JvmField
      public val override_: Boolean? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<StartWriteNdef, StartWriteNdef.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ndef_card = ndef_card
        builder.override_ = override_
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StartWriteNdef) return false
        if (unknownFields != other.unknownFields) return false
        if (ndef_card != other.ndef_card) return false
        if (override_ != other.override_) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (ndef_card?.hashCode() ?: 0)
          result = result * 37 + (override_?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (ndef_card != null) result += """ndef_card=$ndef_card"""
        if (override_ != null) result += """override_=$override_"""
        return result.joinToString(prefix = "StartWriteNdef{", separator = ", ", postfix = "}")
      }

      public fun copy(ndef_card: ReaderProtos.NdefCard? = this.ndef_card, override_: Boolean? =
          this.override_, unknownFields: ByteString = this.unknownFields): StartWriteNdef =
          StartWriteNdef(ndef_card, override_, unknownFields)

      public class Builder : Message.Builder<StartWriteNdef, Builder>() {
        @JvmField
        public var ndef_card: ReaderProtos.NdefCard? = null

        @JvmField
        public var override_: Boolean? = null

        public fun ndef_card(ndef_card: ReaderProtos.NdefCard?): Builder {
          this.ndef_card = ndef_card
          return this
        }

        public fun override_(override_: Boolean?): Builder {
          this.override_ = override_
          return this
        }

        override fun build(): StartWriteNdef = StartWriteNdef(ndef_card, override_,
            buildUnknownFields())
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StartWriteNdef> = object : ProtoAdapter<StartWriteNdef>(
          FieldEncoding.LENGTH_DELIMITED, 
          StartWriteNdef::class, 
          "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader.StartWriteNdef", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(value: StartWriteNdef): Int {
            var size = value.unknownFields.size
            // A null card adds no bytes. A present card is sized with its tag and length prefix,
            // since NdefCard encodes as a nested message.
            size += NdefCard.ADAPTER.encodedSizeWithTag(1, value.ndef_card)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.override_)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, value: StartWriteNdef) {
            NdefCard.ADAPTER.encodeWithTag(writer, 1, value.ndef_card)
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.override_)
            writer.writeBytes(value.unknownFields)
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): StartWriteNdef {
            var ndef_card: ReaderProtos.NdefCard? = null
            var override_: Boolean? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // A repeated tag 1 replaces the card read earlier rather than merging into it.
                1 -> ndef_card = NdefCard.ADAPTER.decode(reader)
                2 -> override_ = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return StartWriteNdef(
              ndef_card = ndef_card,
              override_ = override_,
              unknownFields = unknownFields
            )
          }

          // The nested card goes through its own redaction, and unknown fields are cleared.
          // override_ is kept.
          override fun redact(value: StartWriteNdef): StartWriteNdef = value.copy(
            ndef_card = value.ndef_card?.let(NdefCard.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CardReader> = object : ProtoAdapter<CardReader>(
        FieldEncoding.LENGTH_DELIMITED, 
        CardReader::class, 
        "type.googleapis.com/squareup.cardreader.ReaderProtos.CardReader", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: CardReader): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: CardReader) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): CardReader {
          // CardReader declares no fields, so every tag read is stored as an unknown field. The
          // whole payload survives a decode and encode round trip.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return CardReader(
            unknownFields = unknownFields
          )
        }

        // Everything in CardReader is unknown, so redaction yields an empty message.
        override fun redact(value: CardReader): CardReader = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReaderProtos::class, 
      "type.googleapis.com/squareup.cardreader.ReaderProtos", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: ReaderProtos): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReaderProtos) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReaderProtos {
        // ReaderProtos has no fields of its own. Any payload decoded here is held entirely in
        // unknownFields and written back as is.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ReaderProtos(
          unknownFields = unknownFields
        )
      }

      // With no declared fields, redaction leaves an empty message that encodes to zero bytes.
      override fun redact(value: ReaderProtos): ReaderProtos = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
