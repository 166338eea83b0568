/*
 * Defines a proto2 message that describes a contact group: a token, a display name, two enum kinds
 * and a customer count, plus its Wire codec, builder and parceling hook. ADAPTER.encode writes
 * tags 1 through 5 in order, then any unknown bytes. decode fills locals per tag and builds the
 * group at the end. Enum values not known to GroupType or AudienceType are not lost: decode stores
 * them as unknown varint fields, so a later encode re-emits them while the typed field stays null.
 * Every field is nullable, and redact keeps all of them while dropping only the unknown bytes.
 */
package com.squareup.protos.client.rolodex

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

/**
 * A group of contacts: one the merchant made by hand, or one the server fills (an audience).
 */
class Group(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val group_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val display_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.rolodex.GroupType#ADAPTER"
  )
  @JvmField
  val group_type: GroupType? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.rolodex.AudienceType#ADAPTER"
  )
  @JvmField
  val audience_type: AudienceType? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val num_customers: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Group, Group.Builder>(ADAPTER, unknownFields) {
  /**
   * All five fields and the unknown bytes are copied, so newBuilder().build() equals the original.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.group_token = group_token
    builder.display_name = display_name
    builder.group_type = group_type
    builder.audience_type = audience_type
    builder.num_customers = num_customers
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Group) return false
    // Unknown bytes are part of equality, so two groups can match on all five fields and still
    // differ if one kept an unrecognized enum value.
    if (unknownFields != other.unknownFields) return false
    if (group_token != other.group_token) return false
    if (display_name != other.display_name) return false
    if (group_type != other.group_type) return false
    if (audience_type != other.audience_type) return false
    if (num_customers != other.num_customers) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result; 0 means not yet computed.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (group_token?.hashCode() ?: 0)
    result = result * 37 + (display_name?.hashCode() ?: 0)
    result = result * 37 + (group_type?.hashCode() ?: 0)
    result = result * 37 + (audience_type?.hashCode() ?: 0)
    // Each field extends the hash as result*37 + fieldHash, with 0 for null; a group with only
    // num_customers = 5 gives h*37^5 + 5, where h is the unknown-field hash.
    result = result * 37 + (num_customers?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The two strings pass through sanitize; the enums and the count are printed with their own
    // toString.
    if (group_token != null) result += """group_token=${sanitize(group_token)}"""
    if (display_name != null) result += """display_name=${sanitize(display_name)}"""
    if (group_type != null) result += """group_type=$group_type"""
    if (audience_type != null) result += """audience_type=$audience_type"""
    if (num_customers != null) result += """num_customers=$num_customers"""
    return result.joinToString(prefix = "Group{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults are the current values, so copy(num_customers = 0) changes only the count.
   */
  fun copy(
    group_token: String? = this.group_token,
    display_name: String? = this.display_name,
    group_type: GroupType? = this.group_type,
    audience_type: AudienceType? = this.audience_type,
    num_customers: Int? = this.num_customers,
    unknownFields: ByteString = this.unknownFields
  ): Group = Group(group_token, display_name, group_type, audience_type, num_customers, unknownFields)

  class Builder : Message.Builder<Group, Builder>() {
    @JvmField
    var group_token: String? = null

    @JvmField
    var display_name: String? = null

    @JvmField
    var group_type: GroupType? = null

    @JvmField
    var audience_type: AudienceType? = null

    @JvmField
    var num_customers: Int? = null

    fun group_token(group_token: String?): Builder {
      this.group_token = group_token
      return this
    }

    fun display_name(display_name: String?): Builder {
      this.display_name = display_name
      return this
    }

    fun group_type(group_type: GroupType?): Builder {
      this.group_type = group_type
      return this
    }

    fun audience_type(audience_type: AudienceType?): Builder {
      this.audience_type = audience_type
      return this
    }

    fun num_customers(num_customers: Int?): Builder {
      this.num_customers = num_customers
      return this
    }

    // No field is required; build takes the unknown bytes from buildUnknownFields at call time.
    override fun build(): Group = Group(
      group_token = group_token,
      display_name = display_name,
      group_type = group_type,
      audience_type = audience_type,
      num_customers = num_customers,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Group> = object : ProtoAdapter<Group>(
      FieldEncoding.LENGTH_DELIMITED,
      Group::class,
      "type.googleapis.com/squareup.client.rolodex.Group",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Group): Int {
        var size = value.unknownFields.size
        // A token "abc" costs 5 bytes: one tag byte, one length byte and three UTF-8 bytes; null
        // costs 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
        size += GroupType.ADAPTER.encodedSizeWithTag(3, value.group_type)
        size += AudienceType.ADAPTER.encodedSizeWithTag(4, value.audience_type)
        // INT32 is a plain varint, so 5 costs 2 bytes with its tag, while a negative count is
        // sign-extended to a 10-byte varint, 11 bytes with the tag.
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.num_customers)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Group) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name)
        GroupType.ADAPTER.encodeWithTag(writer, 3, value.group_type)
        AudienceType.ADAPTER.encodeWithTag(writer, 4, value.audience_type)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.num_customers)
        // Unknown bytes go last, including any enum values decode could not map.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Group {
        var group_token: String? = null
        var display_name: String? = null
        var group_type: GroupType? = null
        var audience_type: AudienceType? = null
        var num_customers: Int? = null
        // forEachTag reads each field in turn until the message ends, and returns the unknown
        // bytes, including those added through addUnknownFields below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> group_token = ProtoAdapter.STRING.decode(reader)
            2 -> display_name = ProtoAdapter.STRING.decode(reader)
            // An enum number with no GroupType constant throws; catching it keeps decoding from
            // failing on values from a newer schema.
            3 -> try {
              group_type = GroupType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The raw number is stored as a varint under tag 3, so an input value of 99 leaves
              // group_type null and puts tag 3 = 99 in unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              audience_type = AudienceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The same fallback for audience_type stores an unmapped number under tag 4 and
              // leaves the field null.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag repeats, the last value read replaces the earlier one; this holds for every
            // tag here.
            5 -> num_customers = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Any tag absent from the input leaves its field null.
        return Group(
          group_token = group_token,
          display_name = display_name,
          group_type = group_type,
          audience_type = audience_type,
          num_customers = num_customers,
          unknownFields = unknownFields
        )
      }

      // All five fields are copied unchanged; only the unknown bytes, which may hold unmapped enum
      // numbers, are cleared.
      override fun redact(value: Group): Group = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the ADAPTER encoding, so unmapped enum values kept as unknown bytes also
     * survive parceling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Group> = AndroidMessage.newCreator(ADAPTER)

    /**
     * serialVersionUID is pinned at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
