package com.squareup.cardreader.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Root namespace for the proto-specified types used by card reader components.
 */
public class ReaderProtos(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReaderProtos) return false
        // Only the unknown bytes are compared, because this type has no declared fields. Two
        // instances are equal exactly when they carry the same raw bytes.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed. A message whose hash really is 0 is rehashed
        // on every call, which gives the same result each time.
        var hashCode = this.hashCode
        if (hashCode == 0) {
            hashCode = unknownFields.hashCode()
            this.hashCode = hashCode
        }
        return hashCode
    }

    /**
     * This always prints "ReaderProtos{}", even when unknownFields holds data.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "ReaderProtos{", separator = ", ", postfix = "}")
    }

    public class FirmwareUpdateListener(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<FirmwareUpdateListener, FirmwareUpdateListener.Builder>(ADAPTER, unknownFields) {
        /**
         * Unknown fields are carried into the builder, so a rebuilt message encodes the same
         * bytes.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is FirmwareUpdateListener) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        override fun hashCode(): Int {
            var hashCode = this.hashCode
            if (hashCode == 0) {
                hashCode = unknownFields.hashCode()
                this.hashCode = hashCode
            }
            return hashCode
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "FirmwareUpdateListener{", separator = ", ", postfix = "}")
        }

        /**
         * Sent when a firmware update starts, listing the assets that will be updated.
         */
        public class OnFirmwareUpdateStarted(
            asset: List<AssetDescriptor> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<OnFirmwareUpdateStarted, OnFirmwareUpdateStarted.Builder>(ADAPTER, unknownFields) {
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}AssetDescriptor#ADAPTER",
                label = WireField.Label.REPEATED
            )
            /**
             * This stores a read-only copy, so later changes to the caller's list or the decoder's
             * mutable list do not show through.
             */
            public val asset: List<AssetDescriptor> = immutableCopyOf("asset", asset)

            override fun newBuilder(): Builder {
                val builder = Builder()
                // The builder receives the same read-only list, so later calls to asset() replace
                // it instead of changing it.
                builder.asset = asset
                builder.addUnknownFields(unknownFields)
                return builder
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is OnFirmwareUpdateStarted) return false
                if (unknownFields != other.unknownFields) return false
                if (asset != other.asset) return false
                return true
            }

            override fun hashCode(): Int {
                var hashCode = this.hashCode
                if (hashCode == 0) {
                    hashCode = unknownFields.hashCode()
                    // Each field folds into the running hash as hash * 37 + fieldHash. With an
                    // unknownFields hash of 1 and an asset hash of 5, the result is 42.
                    hashCode = hashCode * 37 + asset.hashCode()
                    this.hashCode = hashCode
                }
                return hashCode
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // An empty list is left out of the output, so an empty message prints as
                // "OnFirmwareUpdateStarted{}".
                if (asset.isNotEmpty()) result += """asset=$asset"""
                return result.joinToString(prefix = "OnFirmwareUpdateStarted{", separator = ", ", postfix = "}")
            }

            /**
             * copy keeps the current unknown fields unless new ones are passed in, so re-encoding
             * a copy preserves fields this code does not know.
             */
            public fun copy(
                asset: List<AssetDescriptor> = this.asset,
                unknownFields: ByteString = this.unknownFields
            ): OnFirmwareUpdateStarted = OnFirmwareUpdateStarted(asset, unknownFields)

            public class Builder : Message.Builder<OnFirmwareUpdateStarted,
                Builder>() {
                @JvmField
                public var asset: List<AssetDescriptor>
                    = emptyList()

                public fun asset(asset: List<AssetDescriptor>): Builder {
                    // Null elements are rejected here. Assigning the public asset field directly
                    // skips this check until build copies the list.
                    checkElementsNotNull(asset)
                    this.asset = asset
                    return this
                }

                // buildUnknownFields includes whatever was added through addUnknownFields,
                // including fields copied over by newBuilder.
                public override fun build(): OnFirmwareUpdateStarted =
                    OnFirmwareUpdateStarted(asset,
                    buildUnknownFields())
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<OnFirmwareUpdateStarted> =
                    object : ProtoAdapter<OnFirmwareUpdateStarted>(FieldEncoding.LENGTH_DELIMITED,
                        OnFirmwareUpdateStarted::class,
                        "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateStarted",
                        Syntax.PROTO_2,
                        null) {
                        public override fun encodedSize(value: OnFirmwareUpdateStarted): Int {
                            var size = value.unknownFields.size
                            // Asset messages cannot be packed, so every element is written with
                            // its own tag and length prefix, and an empty list adds nothing.
                            size += 
                                AssetDescriptor.ADAPTER.asRepeated().encodedSizeWithTag(1,
                                value.asset)
                            return size
                        }

                        public override fun encode(writer: ProtoWriter,
                                value: OnFirmwareUpdateStarted) {
                            // Known fields are written first and unknown bytes last. Any new field
                            // must be added here and in encodedSize in the same way.
                            AssetDescriptor.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                                value.asset)
                            writer.writeBytes(value.unknownFields)
                        }

                        public override fun decode(reader: ProtoReader): OnFirmwareUpdateStarted {
                            val asset = mutableListOf<AssetDescriptor>()
                            val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                            
                            // Each tag 1 occurrence appends one element, so the list keeps the
                            // order the assets had on the wire and may contain the same asset
                            // twice.
                            1 -> asset += AssetDescriptor.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag) }
                            }
                            return OnFirmwareUpdateStarted(
                                    asset = asset,
                                    unknownFields = unknownFields
                            )
                        }

                        // Each asset is redacted with its own adapter. Unknown fields are dropped
                        // because their contents cannot be checked for sensitive data.
                        public override fun redact(value: OnFirmwareUpdateStarted):
                                OnFirmwareUpdateStarted = value.copy(
                            asset = value.asset.redactElements(AssetDescriptor.ADAPTER),
                            unknownFields = ByteString.EMPTY
                        ) }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Reports the progress of a firmware update.
         */
        public class OnFirmwareUpdateProgress(
            /**
             * Percentage complete of the update in progress.
             */
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
            )
            public val percent_complete: Int? = null,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}AssetDescriptor#ADAPTER"
            )
            public val asset: AssetDescriptor? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<OnFirmwareUpdateProgress, OnFirmwareUpdateProgress.Builder>(ADAPTER, unknownFields) {
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.percent_complete = percent_complete
                builder.asset = asset
                builder.addUnknownFields(unknownFields)
                return builder
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is OnFirmwareUpdateProgress) return false
                if (unknownFields != other.unknownFields) return false
                // percent_complete is nullable because this is proto2. Null means the field was
                // absent, which is different from a sent value of 0.
                if (percent_complete != other.percent_complete) return false
                if (asset != other.asset) return false
                return true
            }

            override fun hashCode(): Int {
                var hashCode = this.hashCode
                if (hashCode == 0) {
                    hashCode = unknownFields.hashCode()
                    // A null percent_complete hashes as 0, the same as a field whose hash is 0.
                    // equals still keeps those two cases apart.
                    hashCode = hashCode * 37 + (percent_complete?.hashCode() ?: 0)
                    hashCode = hashCode * 37 + (asset?.hashCode() ?: 0)
                    this.hashCode = hashCode
                }
                return hashCode
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // Absent fields are left out of the output instead of being printed as null.
                if (percent_complete != null) result += """percent_complete=$percent_complete"""
                if (asset != null) result += """asset=$asset"""
                return result.joinToString(prefix = "OnFirmwareUpdateProgress{", separator = ", ", postfix = "}")
            }

            public fun copy(
                percent_complete: Int? = this.percent_complete,
                asset: AssetDescriptor? = this.asset,
                unknownFields: ByteString = this.unknownFields
            ): OnFirmwareUpdateProgress = OnFirmwareUpdateProgress(percent_complete, asset, unknownFields)

            public class Builder : Message.Builder<OnFirmwareUpdateProgress,
                Builder>() {
                @JvmField
                public var percent_complete: Int? = null

                @JvmField
                public var asset: AssetDescriptor? = null

                /**
                 * Percentage complete of the update in progress.
                 */
                public fun percent_complete(percent_complete: Int?): Builder {
                    this.percent_complete = percent_complete
                    return this
                }

                public fun asset(asset: AssetDescriptor?): Builder {
                    this.asset = asset
                    return this
                }

                // Fields left unset stay null in the built message and are not encoded.
                public override fun build(): OnFirmwareUpdateProgress =
                    OnFirmwareUpdateProgress(percent_complete, asset, buildUnknownFields())
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<OnFirmwareUpdateProgress> =
                    object : ProtoAdapter<OnFirmwareUpdateProgress>(FieldEncoding.LENGTH_DELIMITED,
                        OnFirmwareUpdateProgress::class,
                        "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateProgress",
                        Syntax.PROTO_2,
                        null) {
                        public override fun encodedSize(value: OnFirmwareUpdateProgress): Int {
                            var size = value.unknownFields.size
                            // encodedSize must add up to exactly what encode writes, since callers
                            // size buffers and length prefixes from it. A null field adds 0 bytes.
                            // A value of 50 costs 2 bytes (one key byte plus a one-byte varint),
                            // while a negative value is sign-extended to a 10-byte varint, so -1
                            // costs 11.
                            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.percent_complete)
                                    
                            size += AssetDescriptor.ADAPTER.encodedSizeWithTag(3, value.asset)
                                    
                            return size
                        }

                        public override fun encode(writer: ProtoWriter,
                                value: OnFirmwareUpdateProgress) {
                            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.percent_complete)
                                    
                            AssetDescriptor.ADAPTER.encodeWithTag(writer, 3, value.asset)
                            writer.writeBytes(value.unknownFields)
                        }

                        public override fun decode(reader: ProtoReader): OnFirmwareUpdateProgress {
                            var percent_complete: Int? = null
                            var asset: AssetDescriptor? = null
                            // Only tags 1 and 3 are read here, so a tag 2 or any other field is
                            // kept as raw bytes in unknownFields and written back out by encode.
                            val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                            
                            1 -> percent_complete = ProtoAdapter.INT32.decode(reader)
                            // A later tag 3 replaces an earlier one rather than merging into it,
                            // so only the last asset on the wire survives decoding.
                            3 -> asset = AssetDescriptor.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag) }
                            }
                            return OnFirmwareUpdateProgress(
                                    percent_complete = percent_complete,
                                    asset = asset,
                                    unknownFields = unknownFields
                            )
                        }

                        // percent_complete is kept as is. Only the nested asset is redacted, and
                        // unknown bytes are always cleared.
                        public override fun redact(value: OnFirmwareUpdateProgress):
                                OnFirmwareUpdateProgress = value.copy(
                            asset = value.asset?.let(AssetDescriptor.ADAPTER::redact),
                            unknownFields = ByteString.EMPTY
                        ) }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Sent when a single firmware update asset is complete.
         */
        public class OnFirmwareUpdateAssetSuccess(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}AssetDescriptor#ADAPTER"
            )
            public val asset: AssetDescriptor? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<OnFirmwareUpdateAssetSuccess, OnFirmwareUpdateAssetSuccess.Builder>(ADAPTER, unknownFields) {
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.asset = asset
                builder.addUnknownFields(unknownFields)
                return builder
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is OnFirmwareUpdateAssetSuccess) return false
                if (unknownFields != other.unknownFields) return false
                if (asset != other.asset) return false
                return true
            }

            override fun hashCode(): Int {
                var hashCode = this.hashCode
                if (hashCode == 0) {
                    hashCode = unknownFields.hashCode()
                    hashCode = hashCode * 37 + (asset?.hashCode() ?: 0)
                    this.hashCode = hashCode
                }
                return hashCode
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                if (asset != null) result += """asset=$asset"""
                return result.joinToString(prefix = "OnFirmwareUpdateAssetSuccess{", separator = ", ", postfix = "}")
            }

            public fun copy(
                asset: AssetDescriptor? = this.asset,
                unknownFields: ByteString = this.unknownFields
            ): OnFirmwareUpdateAssetSuccess = OnFirmwareUpdateAssetSuccess(asset, unknownFields)

            public class Builder : Message.Builder<OnFirmwareUpdateAssetSuccess,
                Builder>() {
                @JvmField
                public var asset: AssetDescriptor? = null

                public fun asset(asset: AssetDescriptor?): Builder {
                    this.asset = asset
                    return this
                }

                public override fun build(): OnFirmwareUpdateAssetSuccess =
                    OnFirmwareUpdateAssetSuccess(asset, buildUnknownFields())
            }

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<OnFirmwareUpdateAssetSuccess> =
                    object : ProtoAdapter<OnFirmwareUpdateAssetSuccess>(FieldEncoding.LENGTH_DELIMITED,
                        OnFirmwareUpdateAssetSuccess::class,
                        "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateAssetSuccess",
                        Syntax.PROTO_2,
                        null) {
                        public override fun encodedSize(value: OnFirmwareUpdateAssetSuccess): Int {
                            var size = value.unknownFields.size
                            size += AssetDescriptor.ADAPTER.encodedSizeWithTag(1, value.asset)
                                    
                            return size
                        }

                        public override fun encode(writer: ProtoWriter,
                                value: OnFirmwareUpdateAssetSuccess) {
                            AssetDescriptor.ADAPTER.encodeWithTag(writer, 1, value.asset)
                            writer.writeBytes(value.unknownFields)
                        }

                        public override fun decode(reader: ProtoReader): OnFirmwareUpdateAssetSuccess {
                            var asset: AssetDescriptor? = null
                            val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                            
                            1 -> asset = AssetDescriptor.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag) }
                            }
                            return OnFirmwareUpdateAssetSuccess(
                                    asset = asset,
                                    unknownFields = unknownFields
                            )
                        }

                        public override fun redact(value: OnFirmwareUpdateAssetSuccess):
                                OnFirmwareUpdateAssetSuccess = value.copy(
                            asset = value.asset?.let(AssetDescriptor.ADAPTER::redact),
                            unknownFields = ByteString.EMPTY
                        ) }

                private const val serialVersionUID: Long = 0L
            }
        }

        public class Builder : Message.Builder<FirmwareUpdateListener, Builder>() {
            /**
             * The built message has no declared fields, only the unknown bytes added to this
             * builder.
             */
            public override fun build(): FirmwareUpdateListener = FirmwareUpdateListener(buildUnknownFields())
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<FirmwareUpdateListener> =
                object : ProtoAdapter<FirmwareUpdateListener>(FieldEncoding.LENGTH_DELIMITED,
                    FirmwareUpdateListener::class,
                    "type.googleapis.com/squareup.cardreader.ReaderProtos.FirmwareUpdateListener",
                    Syntax.PROTO_2,
                    null) {
                    public override fun encodedSize(value: FirmwareUpdateListener): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    public override fun encode(writer: ProtoWriter,
                            value: FirmwareUpdateListener) {
                        writer.writeBytes(value.unknownFields)
                    }

                    public override fun decode(reader: ProtoReader): FirmwareUpdateListener {
                        // Every tag is unknown at this level, so the whole body is stored as
                        // unknown fields and written back unchanged.
                        val unknownFields = reader.forEachTag { tag ->
                            reader.readUnknownField(tag)
                        }
                        return FirmwareUpdateListener(
                                unknownFields = unknownFields
                        )
                    }

                    // With no declared fields, redaction leaves an empty message.
                    public override fun redact(value: FirmwareUpdateListener):
                            FirmwareUpdateListener = FirmwareUpdateListener(
                        unknownFields = ByteString.EMPTY
                    ) }
        }

    }

    public class Builder : Message.Builder<ReaderProtos, Builder>() {
        /**
         * The built message has no declared fields, only the unknown bytes added to this builder.
         */
        public override fun build(): ReaderProtos = ReaderProtos(buildUnknownFields())
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ReaderProtos> =
            object : ProtoAdapter<ReaderProtos>(FieldEncoding.LENGTH_DELIMITED,
                ReaderProtos::class,
                "type.googleapis.com/squareup.cardreader.ReaderProtos",
                Syntax.PROTO_2,
                null) {
                public override fun encodedSize(value: ReaderProtos): Int {
                    var size = value.unknownFields.size
                    return size
                }

                public override fun encode(writer: ProtoWriter,
                        value: ReaderProtos) {
                    writer.writeBytes(value.unknownFields)
                }

                public override fun decode(reader: ProtoReader): ReaderProtos {
                    // Every tag is unknown at this level, so the whole body is stored as unknown
                    // fields and written back unchanged.
                    val unknownFields = reader.forEachTag { tag ->
                        reader.readUnknownField(tag)
                    }
                    return ReaderProtos(
                            unknownFields = unknownFields
                    )
                }

                // With no declared fields, redaction leaves an empty message.
                public override fun redact(value: ReaderProtos):
                        ReaderProtos = ReaderProtos(
                    unknownFields = ByteString.EMPTY
                ) }
    }

}
