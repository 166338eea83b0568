/*
 * Defines a protocol buffer message with three required text fields and three optional ones: a
 * nested EmvApplication and two integers. It also defines the Wire adapter that turns the message
 * into bytes and back. Instances are immutable, so changes go through newBuilder or copy.
 * Builder.build and ADAPTER.decode both reject a message that lacks any of the three required
 * strings. CREATOR reuses ADAPTER, so the same byte form carries the message across an Android
 * Parcel.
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
import com.squareup.wire.internal.Internal
import okio.ByteString

/**
 * Constructor parameters follow tag order. unknownFields keeps the bytes of tags this class does
 * not recognize, so they survive a decode-then-encode round trip.
 */
class CardInfo(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  val brand_short_code: String,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  val last_4: String,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  val name: String,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.comms.protos.buyer.EmvApplication#ADAPTER"
  )
  val application: EmvApplication? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val magswipe_track_mask: Int? = null,
  /**
   * swig value (enum value) of the CVM performed.
   */
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val cvm_performed_swig_value: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CardInfo, CardInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the unknown-field bytes, into a fresh Builder. A caller can
   * change a few values and build again without losing the rest.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.brand_short_code = brand_short_code
    builder.last_4 = last_4
    builder.name = name
    builder.application = application
    builder.magswipe_track_mask = magswipe_track_mask
    builder.cvm_performed_swig_value = cvm_performed_swig_value
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Equal only when all six fields and the kept unknown-field bytes match, so messages that differ
   * only in unrecognized tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CardInfo) return false
    if (unknownFields() != other.unknownFields()) return false
    if (brand_short_code != other.brand_short_code) return false
    if (last_4 != other.last_4) return false
    if (name != other.name) return false
    if (application != other.application) return false
    if (magswipe_track_mask != other.magswipe_track_mask) return false
    if (cvm_performed_swig_value != other.cvm_performed_swig_value) return false
    return true
  }

  override
  fun hashCode(): Int {
    // The result is cached in the inherited hashCode field. A combined value of 0 looks the same
    // as "not yet computed", so such a message recomputes on every call. Each step multiplies by
    // 37 and adds the next field, and a null optional field adds 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + brand_short_code.hashCode()
      result = result * 37 + last_4.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + (application?.hashCode() ?: 0)
      result = result * 37 + (magswipe_track_mask?.hashCode() ?: 0)
      result = result * 37 + (cvm_performed_swig_value?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Required strings are passed through Internal.sanitize. Optional fields are listed only when
    // set, so an unset field leaves no entry.
    result += """brand_short_code=${Internal.sanitize(brand_short_code)}"""
    result += """last_4=${Internal.sanitize(last_4)}"""
    result += """name=${Internal.sanitize(name)}"""
    if (application != null) result += """application=$application"""
    if (magswipe_track_mask != null) result += """magswipe_track_mask=$magswipe_track_mask"""
    if (cvm_performed_swig_value != null) result +=
        """cvm_performed_swig_value=$cvm_performed_swig_value"""
    return result.joinToString(prefix = "CardInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Only the named arguments change, e.g. copy(last_4 = "0000") keeps the brand, name, optional
   * fields and unknown bytes.
   */
  fun copy(
    brand_short_code: String = this.brand_short_code,
    last_4: String = this.last_4,
    name: String = this.name,
    application: EmvApplication? = this.application,
    magswipe_track_mask: Int? = this.magswipe_track_mask,
    cvm_performed_swig_value: Int? = this.cvm_performed_swig_value,
    unknownFields: ByteString = this.unknownFields()
  ): CardInfo =
      CardInfo(brand_short_code, last_4, name, application, magswipe_track_mask,
          cvm_performed_swig_value, unknownFields)

  /**
   * Every field is nullable here, including the three the message requires, so a missing required
   * value shows up only when build is called.
   */
  class Builder : Message.Builder<CardInfo, Builder>() {
    @JvmField var brand_short_code: String? = null

    @JvmField var last_4: String? = null

    @JvmField var name: String? = null

    @JvmField var application: EmvApplication? = null

    @JvmField var magswipe_track_mask: Int? = null

    @JvmField var cvm_performed_swig_value: Int? = null

    fun brand_short_code(brand_short_code: String): Builder {
      this.brand_short_code = brand_short_code
      return this
    }

    fun last_4(last_4: String): Builder {
      this.last_4 = last_4
      return this
    }

    fun name(name: String): Builder {
      this.name = name
      return this
    }

    fun application(application: EmvApplication?): Builder {
      this.application = application
      return this
    }

    fun magswipe_track_mask(magswipe_track_mask: Int?): Builder {
      this.magswipe_track_mask = magswipe_track_mask
      return this
    }

    fun cvm_performed_swig_value(cvm_performed_swig_value: Int?): Builder {
      this.cvm_performed_swig_value = cvm_performed_swig_value
      return this
    }

    // Throws through Internal.missingRequiredFields if brand_short_code, last_4 or name is still
    // null. Optional fields pass through as null.
    override fun build(): CardInfo {
      return CardInfo(
          brand_short_code = brand_short_code ?: throw
              Internal.missingRequiredFields(brand_short_code, "brand_short_code"),
          last_4 = last_4 ?: throw Internal.missingRequiredFields(last_4, "last_4"),
          name = name ?: throw Internal.missingRequiredFields(name, "name"),
          application = application,
          magswipe_track_mask = magswipe_track_mask,
          cvm_performed_swig_value = cvm_performed_swig_value,
          unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<CardInfo> = object : ProtoAdapter<CardInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      CardInfo::class, 
      "type.googleapis.com/squareup.comms.CardInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes encode writes. A tagged string costs one key byte, a length
      // varint and its UTF-8 bytes, so a two-character brand code adds 1 + 1 + 2 = 4. Null
      // optional fields add 0.
      override fun encodedSize(value: CardInfo): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.brand_short_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.last_4)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        size += EmvApplication.ADAPTER.encodedSizeWithTag(4, value.application)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.magswipe_track_mask)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.cvm_performed_swig_value)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CardInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.brand_short_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.last_4)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        EmvApplication.ADAPTER.encodeWithTag(writer, 4, value.application)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.magswipe_track_mask)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.cvm_performed_swig_value)
        // Unknown-field bytes already carry their own tags, so they are appended verbatim after
        // the known fields.
        writer.writeBytes(value.unknownFields())
      }

      // Tags may arrive in any order. A repeated tag keeps its last value, so a second tag 4
      // replaces the earlier EmvApplication rather than merging with it.
      override fun decode(reader: ProtoReader): CardInfo {
        var brand_short_code: String? = null
        var last_4: String? = null
        var name: String? = null
        var application: EmvApplication? = null
        var magswipe_track_mask: Int? = null
        var cvm_performed_swig_value: Int? = null
        // forEachTag returns the bytes that readUnknownField collected for every unrecognized tag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> brand_short_code = ProtoAdapter.STRING.decode(reader)
            2 -> last_4 = ProtoAdapter.STRING.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> application = EmvApplication.ADAPTER.decode(reader)
            5 -> magswipe_track_mask = ProtoAdapter.INT32.decode(reader)
            6 -> cvm_performed_swig_value = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Uses the same required-field check as Builder.build, so input missing tag 1, 2 or 3
        // throws instead of yielding a partial message.
        return CardInfo(
          brand_short_code = brand_short_code ?: throw Internal.missingRequiredFields(
            brand_short_code, "brand_short_code"),
          last_4 = last_4 ?: throw Internal.missingRequiredFields(last_4, "last_4"),
          name = name ?: throw Internal.missingRequiredFields(name, "name"),
          application = application,
          magswipe_track_mask = magswipe_track_mask,
          cvm_performed_swig_value = cvm_performed_swig_value,
          unknownFields = unknownFields
        )
      }

      // The nested application goes through its own adapter's redact, and unknown fields are
      // dropped. The three strings and the two integers are copied unchanged.
      override fun redact(value: CardInfo): CardInfo = value.copy(
        application = value.application?.let(EmvApplication.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling writes the same bytes that ADAPTER.encode produces.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CardInfo> = AndroidMessage.newCreator(ADAPTER)
  }
}
