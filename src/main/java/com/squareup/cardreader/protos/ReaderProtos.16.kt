package com.squareup.cardreader.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * An empty outer message whose only job is to namespace the nested types; on the wire it holds
 * nothing but unknown fields.
 */
class ReaderProtos(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
        val builder = Builder()
        // Copying the unknown fields lets a build() from this builder re-encode bytes that this
        // code could not interpret.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReaderProtos) return false
        // This message declares no fields, so equality rests entirely on the preserved unknown
        // bytes.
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

    override fun toString(): String = "ReaderProtos{}"

    /**
     * Also has no declared fields and serves only to group the OnSecureSession messages.
     */
    class PresenterListener(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PresenterListener, PresenterListener.Builder>(ADAPTER, unknownFields) {

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PresenterListener) return false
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

        override fun toString(): String = "PresenterListener{}"

        class OnSecureSessionInvalid(
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<OnSecureSessionInvalid, OnSecureSessionInvalid.Builder>(ADAPTER, unknownFields) {
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.addUnknownFields(unknownFields)
                return builder
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is OnSecureSessionInvalid) return false
                if (unknownFields != other.unknownFields) return false
                return true
            }

            /**
             * Computed fresh on every call rather than cached like the other messages' hashes.
             */
            override fun hashCode(): Int = unknownFields.hashCode()

            fun copy(
                unknownFields: ByteString = this.unknownFields
            ): OnSecureSessionInvalid = OnSecureSessionInvalid(unknownFields)

            override fun toString(): String = "OnSecureSessionInvalid{}"

            class Builder : Message.Builder<OnSecureSessionInvalid, Builder>() {
                override fun build(): OnSecureSessionInvalid = OnSecureSessionInvalid(
                  unknownFields = buildUnknownFields()
                )
            }

            companion object {
                /**
                 * Fixed at 0 so the Java serialized form does not depend on a computed class hash.
                 */
                private const val serialVersionUID: Long = 0L

                /**
                 * The type URL names the message's full proto path, and it must stay in step with
                 * the package and nesting of the .proto definition.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<OnSecureSessionInvalid> = object : ProtoAdapter<OnSecureSessionInvalid>(
                    FieldEncoding.LENGTH_DELIMITED,
                    OnSecureSessionInvalid::class,
                    "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnSecureSessionInvalid",
                    PROTO_2,
                    null
                ) {
                    override fun encodedSize(value: OnSecureSessionInvalid): Int {
                        var size = value.unknownFields.size
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: OnSecureSessionInvalid) {
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): OnSecureSessionInvalid {
                        // The token from beginMessage must be handed back to
                        // endMessageAndGetUnknownFields; a tag of -1 marks the end of this
                        // message's bytes.
                        val unknownFields = reader.beginMessage()
                        while (true) {
                            when (val tag = reader.nextTag()) {
                                -1 -> break
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return OnSecureSessionInvalid(
                            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                        )
                    }

                    // With no declared fields, redaction leaves only an empty message.
                    override fun redact(value: OnSecureSessionInvalid): OnSecureSessionInvalid = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

        /**
         * Carries one optional field, the deny reason under tag 1; every other tag read is kept as
         * unknown bytes.
         */
        class OnSecureSessionDenied(
            @field:WireField(
                adapter = "com.squareup.cardreader.protos.ReaderProtos${'$'}PresenterListener${'$'}OnSecureSessionDenied${'$'}ServerDenyType#ADAPTER",
                tag = 1
            )
            @JvmField
            val server_deny_type: ServerDenyType? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<OnSecureSessionDenied, OnSecureSessionDenied.Builder>(ADAPTER, unknownFields) {

            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.server_deny_type = server_deny_type
                builder.addUnknownFields(unknownFields)
                return builder
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is OnSecureSessionDenied) return false
                if (unknownFields != other.unknownFields) return false
                // Unknown fields count toward equality, so two messages with the same deny type
                // but different unrecognized bytes are not equal.
                return server_deny_type == other.server_deny_type
            }

            override fun hashCode(): Int {
                // A stored 0 means "not yet computed"; if the real hash is 0 it is simply
                // recomputed on each call.
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    // For example, with server_deny_type null the result is
                    // unknownFields.hashCode() * 37 + 0. Enum hash codes come from object
                    // identity, so this value is not stable across processes.
                    result = result * 37 + (server_deny_type?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // A null field is left out, so an empty message prints as
                // "OnSecureSessionDenied{}".
                if (server_deny_type != null) result += """server_deny_type=$server_deny_type"""
                return result.joinToString(
                    prefix = "OnSecureSessionDenied{",
                    separator = ", ",
                    postfix = "}"
                )
            }

            fun copy(
                server_deny_type: ServerDenyType? = this.server_deny_type,
                unknownFields: ByteString = this.unknownFields
            ): OnSecureSessionDenied = OnSecureSessionDenied(server_deny_type, unknownFields)

            class Builder : Message.Builder<OnSecureSessionDenied, Builder>() {
                @JvmField
                var server_deny_type: ServerDenyType? = null

                fun server_deny_type(server_deny_type: ServerDenyType?): Builder {
                    this.server_deny_type = server_deny_type
                    return this
                }

                override fun build(): OnSecureSessionDenied = OnSecureSessionDenied(
                  server_deny_type = server_deny_type,
                  unknownFields = buildUnknownFields()
                )
            }

            @Suppress("DEPRECATION")
            enum class ServerDenyType(
                override val value: Int
            ) : WireEnum {
                /**
                 * Each constant's number is its wire value, so renumbering or reusing one changes
                 * how already-encoded messages decode.
                 */
                GENERIC_ERROR(0),
                PARSE_ERROR(1),
                UNKNOWN_DENY_REASON(2),
                NOT_DENIED(3),
                SELLER_SUSPENDED(4),
                SELLER_NOT_ELIGIBLE(5),
                DEVICE_HARDWARE_NOT_SUPPORTED(6),
                DEVICE_FIRMWARE_TOO_OLD(7),
                DEVICE_FIRMWARE_NOT_SUPPORTED(8),
                DEVICE_FIRMWARE_MODIFIED(9),
                DEVICE_FIRMWARE_DAMAGED(10),
                DEVICE_IN_DEVELOPER_MODE(11),
                APP_TOO_OLD(12),
                APP_DAMAGED(13),
                INVALID_REQUEST(14),
                DEVICE_IN_ACCESSIBILITY_MODE(15),
                SELLER_NOT_ACTIVATED(16),
                NONE(17);

                companion object {
                    @JvmField
                    val ADAPTER: ProtoAdapter<ServerDenyType> = object
                        : EnumAdapter<ServerDenyType>(ServerDenyType::class, PROTO_2, GENERIC_ERROR) {
                        override fun fromValue(value: Int): ServerDenyType? = ServerDenyType.fromValue(value)
                    }

                    @JvmStatic
                    fun fromValue(value: Int): ServerDenyType? = when (value) {
                        0 -> GENERIC_ERROR
                        1 -> PARSE_ERROR
                        2 -> UNKNOWN_DENY_REASON
                        3 -> NOT_DENIED
                        4 -> SELLER_SUSPENDED
                        5 -> SELLER_NOT_ELIGIBLE
                        6 -> DEVICE_HARDWARE_NOT_SUPPORTED
                        7 -> DEVICE_FIRMWARE_TOO_OLD
                        8 -> DEVICE_FIRMWARE_NOT_SUPPORTED
                        9 -> DEVICE_FIRMWARE_MODIFIED
                        10 -> DEVICE_FIRMWARE_DAMAGED
                        11 -> DEVICE_IN_DEVELOPER_MODE
                        12 -> APP_TOO_OLD
                        13 -> APP_DAMAGED
                        14 -> INVALID_REQUEST
                        15 -> DEVICE_IN_ACCESSIBILITY_MODE
                        16 -> SELLER_NOT_ACTIVATED
                        17 -> NONE
                        else -> null
                    }
                }
            }

            companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<OnSecureSessionDenied> = object : ProtoAdapter<OnSecureSessionDenied>(
                    FieldEncoding.LENGTH_DELIMITED,
                    OnSecureSessionDenied::class,
                    "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener.OnSecureSessionDenied",
                    PROTO_2,
                    null
                ) {
                    override fun encodedSize(value: OnSecureSessionDenied): Int {
                        var size = value.unknownFields.size
                        // A null server_deny_type adds nothing here, matching encode, which writes
                        // nothing for null; the two methods must agree or the enclosing length
                        // prefix is wrong.
                        size += ServerDenyType.ADAPTER.encodedSizeWithTag(1, value.server_deny_type)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: OnSecureSessionDenied) {
                        // The known field is written first and the preserved unknown bytes after
                        // it; encodedSize counts exactly these two parts.
                        ServerDenyType.ADAPTER.encodeWithTag(writer, 1, value.server_deny_type)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): OnSecureSessionDenied {
                        val unknownFields = reader.beginMessage()
                        var server_deny_type: ServerDenyType? = null
                        while (true) {
                            when (val tag = reader.nextTag()) {
                                -1 -> break
                                // If tag 1 appears more than once, each decode overwrites the
                                // last, so the final occurrence wins.
                                1 -> try {
                                    server_deny_type = ServerDenyType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // An enum number this build does not know is kept as an
                                    // unknown varint under tag 1 rather than dropped, so
                                    // re-encoding the message still carries it; server_deny_type
                                    // stays at whatever it held before, null if tag 1 had not
                                    // appeared yet.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return OnSecureSessionDenied(
                            server_deny_type = server_deny_type,
                            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                        )
                    }

                    // Only the unknown fields are dropped; server_deny_type is kept.
                    override fun redact(value: OnSecureSessionDenied): OnSecureSessionDenied = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

        class Builder : Message.Builder<PresenterListener, Builder>() {
            override fun build(): PresenterListener = PresenterListener(
              unknownFields = buildUnknownFields()
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<PresenterListener> = object : ProtoAdapter<PresenterListener>(
                FieldEncoding.LENGTH_DELIMITED,
                PresenterListener::class,
                "type.googleapis.com/squareup.cardreader.ReaderProtos.PresenterListener",
                PROTO_2,
                null
            ) {
                // Equal to the raw unknown byte count because nothing else is ever written.
                override fun encodedSize(value: PresenterListener): Int = value.unknownFields.size

                override fun encode(writer: ProtoWriter, value: PresenterListener) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): PresenterListener {
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PresenterListener(
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Builds a fresh instance instead of copying, which gives the same result because
                // unknown fields are the only content.
                override fun redact(value: PresenterListener): PresenterListener = PresenterListener(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    class Builder : Message.Builder<ReaderProtos, Builder>() {
        override fun build(): ReaderProtos = ReaderProtos(
          unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReaderProtos> = object : ProtoAdapter<ReaderProtos>(
            FieldEncoding.LENGTH_DELIMITED,
            ReaderProtos::class,
            "type.googleapis.com/squareup.cardreader.ReaderProtos",
            PROTO_2,
            null
        ) {
            override fun encodedSize(value: ReaderProtos): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: ReaderProtos) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ReaderProtos {
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReaderProtos(
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Same as the nested redact: nothing but unknown fields exists to drop.
            override fun redact(value: ReaderProtos): ReaderProtos = ReaderProtos(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
