/*
 * Holds one app crash report as an immutable proto2 message with a required throwable, a required
 * id and an optional dump string. It also keeps the bytes of any fields it does not recognise.
 * ADAPTER converts the message to and from the wire format using tags 1 to 3, and CREATOR passes
 * it through Android Parcels by way of ADAPTER. Builder collects the fields as nullables and only
 * checks for the required ones in build. newBuilder and copy both carry the unknown fields over,
 * so a message survives a round trip through either.
 */
package com.squareup.comms.protos.buyer

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * @param throwable The exception thrown within the application
 * @param crashnado_mini_dump The additional crash dump data from Crashnado library.
 * @param id Identifier of this crash event.
 */
class AppCrashLogEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.comms.protos.buyer.ThrowableData#ADAPTER",
        label = WireField.Label.REQUIRED,
    )
    val throwable: ThrowableData,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val crashnado_mini_dump: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
    )
    val id: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AppCrashLogEvent, AppCrashLogEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including the unknown-field bytes, so calling build right away gives a
     * message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.throwable = throwable
        builder.crashnado_mini_dump = crashnado_mini_dump
        builder.id = id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * The unknown fields count toward equality, so two messages whose known fields match but whose
     * extra bytes differ are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppCrashLogEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (throwable != other.throwable) return false
        if (crashnado_mini_dump != other.crashnado_mini_dump) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // Caches the result in the inherited hashCode field, where 0 means not yet computed. If
        // the real hash happens to be 0, it is recomputed on every call. A null dump adds 0 before
        // the multiply by 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + throwable.hashCode()
            result = result * 37 + (crashnado_mini_dump?.hashCode() ?: 0)
            result = result * 37 + id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Leaves the dump out when it is null. String values pass through sanitize before they are
     * added to the output.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """throwable=$throwable"""
        if (crashnado_mini_dump != null) {
            result += """crashnado_mini_dump=${sanitize(crashnado_mini_dump)}"""
        }
        result += """id=${sanitize(id)}"""
        return result.joinToString(
            prefix = "AppCrashLogEvent{",
            separator = ", ",
            postfix = "}",
        )
    }

    /**
     * Hand-written because the class is not a data class. Any argument left out keeps its current
     * value, including the unknown fields.
     */
    fun copy(
        throwable: ThrowableData = this.throwable,
        crashnado_mini_dump: String? = this.crashnado_mini_dump,
        id: String = this.id,
        unknownFields: ByteString = this.unknownFields,
    ): AppCrashLogEvent = AppCrashLogEvent(
        throwable = throwable,
        crashnado_mini_dump = crashnado_mini_dump,
        id = id,
        unknownFields = unknownFields,
    )

    /**
     * The fields are nullable so the builder can be filled in stages in any order. Whether the
     * required fields are present is only checked in build.
     */
    class Builder : Message.Builder<AppCrashLogEvent, Builder>() {
        /** The exception thrown within the application */
        @JvmField
        var throwable: ThrowableData? = null

        /** The additional crash dump data from Crashnado library. */
        @JvmField
        var crashnado_mini_dump: String? = null

        /** Identifier of this crash event. */
        @JvmField
        var id: String? = null

        /** The exception thrown within the application */
        fun throwable(throwable: ThrowableData?): Builder {
            this.throwable = throwable
            return this
        }

        /** The additional crash dump data from Crashnado library. */
        fun crashnado_mini_dump(crashnado_mini_dump: String?): Builder {
            this.crashnado_mini_dump = crashnado_mini_dump
            return this
        }

        /** Identifier of this crash event. */
        fun id(id: String): Builder {
            // Unlike the other setters, this one takes only a non-null value, although the field
            // it sets is nullable.
            this.id = id
            return this
        }

        override fun build(): AppCrashLogEvent {
            // A required field that was never set makes build throw the exception from
            // missingRequiredFields, which names the field.
            val throwable = this.throwable ?: throw missingRequiredFields(this.throwable, "throwable")
            val crashnado_mini_dump = this.crashnado_mini_dump
            val id = this.id ?: throw missingRequiredFields(this.id, "id")
            return AppCrashLogEvent(
                throwable = throwable,
                crashnado_mini_dump = crashnado_mini_dump,
                id = id,
                unknownFields = buildUnknownFields(),
            )
        }
    }

    companion object {
        /**
         * Encodes the message as length-delimited bytes under the type URL shown, following proto2
         * rules.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AppCrashLogEvent> = object : ProtoAdapter<AppCrashLogEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            AppCrashLogEvent::class,
            "type.googleapis.com/squareup.comms.AppCrashLogEvent",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: AppCrashLogEvent): Int {
                // Starts from the size of the stored unknown bytes. Wire counts a null value as 0
                // bytes, so a missing dump adds nothing.
                var size = value.unknownFields.size
                size += ThrowableData.ADAPTER.encodedSizeWithTag(1, value.throwable)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.crashnado_mini_dump)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AppCrashLogEvent) {
                // Writes the fields in tag order and appends the unknown bytes last. The total
                // must match encodedSize, which counts the same parts.
                ThrowableData.ADAPTER.encodeWithTag(writer, 1, value.throwable)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.crashnado_mini_dump)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): AppCrashLogEvent {
                var throwable: ThrowableData? = null
                var crashnado_mini_dump: String? = null
                var id: String? = null
                // forEachTag reads until the message ends and returns the unknown fields it
                // collected. If a tag appears twice, the later value overwrites the earlier one.
                // Any tag other than 1, 2 or 3 is kept as unknown rather than dropped.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> throwable = ThrowableData.ADAPTER.decode(reader)
                        2 -> crashnado_mini_dump = ProtoAdapter.STRING.decode(reader)
                        3 -> id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If tag 1 or tag 3 was missing from the input, decoding fails here instead of
                // producing a half-filled message.
                return AppCrashLogEvent(
                    throwable = throwable ?: throw missingRequiredFields(throwable, "throwable"),
                    crashnado_mini_dump = crashnado_mini_dump,
                    id = id ?: throw missingRequiredFields(id, "id"),
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested throwable and drops the unknown bytes, but keeps the dump and id
            // unchanged.
            override fun redact(value: AppCrashLogEvent): AppCrashLogEvent = value.copy(
                throwable = ThrowableData.ADAPTER.redact(value.throwable),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AppCrashLogEvent> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Fixes the version number used by Java serialization of this message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
