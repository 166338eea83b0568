/*
 * Holds three optional proto2 fields (a flag, a category enum and a string id) as an immutable
 * Wire message that can also be parcelled on Android. Values are changed only by making a new
 * instance through newBuilder or copy. The companion ADAPTER does all the wire work: decode reads
 * tags 1 to 3 and keeps every other tag, plus any category number Category lacks, as unknown
 * bytes, which encode writes back after the known fields.
 */
package com.squareup.protos.banking

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SavingsAccountMetadata constructor(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val is_primary: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.banking.SavingsAccountMetadata${'$'}Category#ADAPTER"
  )
  val category: SavingsAccountMetadata.Category? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val sfs_account_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SavingsAccountMetadata, SavingsAccountMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the retained unknown bytes too, so building an untouched builder yields a message equal
   * to this one.
   */
  public override fun newBuilder(): Builder {
    val `$builder` = Builder()
    `$builder`.is_primary = is_primary
    `$builder`.category = category
    `$builder`.sfs_account_id = sfs_account_id
    `$builder`.addUnknownFields(unknownFields())
    return `$builder`
  }

  /**
   * Unknown bytes count toward equality, so messages with identical known fields differ if one
   * kept extra tags from the wire.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SavingsAccountMetadata) return false
    if (unknownFields() != other.unknownFields()) return false
    if (is_primary != other.is_primary) return false
    if (category != other.category) return false
    if (sfs_account_id != other.sfs_account_id) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that truly comes out as 0 is recomputed on every call; each null field adds 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (is_primary?.hashCode() ?: 0)
      result = result * 37 + (category?.hashCode() ?: 0)
      result = result * 37 + (sfs_account_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty message prints as SavingsAccountMetadata{}; the
   * string id goes through sanitize first.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (is_primary != null) result += """is_primary=$is_primary"""
    if (category != null) result += """category=$category"""
    if (sfs_account_id != null) result +=
        """sfs_account_id=${sanitize(sfs_account_id)}"""
    return result.joinToString(prefix = "SavingsAccountMetadata{", separator = ", ", postfix =
        "}")
  }

  /**
   * Omitted arguments keep this message's values, including unknown bytes; redact relies on this
   * to replace only those bytes.
   */
  fun copy(
    is_primary: Boolean? = this.is_primary,
    category: SavingsAccountMetadata.Category? = this.category,
    sfs_account_id: String? = this.sfs_account_id,
    unknownFields: ByteString = this.unknownFields()
  ): SavingsAccountMetadata = SavingsAccountMetadata(is_primary, category, sfs_account_id,
      unknownFields)

  /**
   * Each constant's number is its wire value; fromValue maps numbers back and gives null for any
   * other number.
   */
  enum class Category(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_SAVINGS_ACCOUNT_CATEGORY_DO_NOT_USE(0),
    GENERAL_SAVINGS(1),
    CUSTOM(2),
    TAX(3),
    RAINY_DAY(4);

    companion object {
      /**
       * Number lookup goes to fromValue; a null from it makes decode throw
       * EnumConstantNotFoundException, which the message decoder catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Category> = object : EnumAdapter<Category>(
          Category::class,
          PROTO_2,
          UNKNOWN_SAVINGS_ACCOUNT_CATEGORY_DO_NOT_USE
      ) {
        override fun fromValue(value: Int): Category? = Category.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Category? = when (value) {
        0 -> UNKNOWN_SAVINGS_ACCOUNT_CATEGORY_DO_NOT_USE
        1 -> GENERAL_SAVINGS
        2 -> CUSTOM
        3 -> TAX
        4 -> RAINY_DAY
        else -> null
      }
    }
  }

  /**
   * Fields are public and may be set directly or through the chaining setters; nothing is checked
   * before build.
   */
  class Builder : Message.Builder<SavingsAccountMetadata, Builder>() {
    @JvmField
    var is_primary: Boolean? = null

    @JvmField
    var category: SavingsAccountMetadata.Category? = null

    @JvmField
    var sfs_account_id: String? = null

    fun is_primary(is_primary: Boolean?): Builder {
      this.is_primary = is_primary
      return this
    }

    fun category(category: SavingsAccountMetadata.Category?): Builder {
      this.category = category
      return this
    }

    fun sfs_account_id(sfs_account_id: String?): Builder {
      this.sfs_account_id = sfs_account_id
      return this
    }

    public override fun build(): SavingsAccountMetadata = SavingsAccountMetadata(
        is_primary,
        category,
        sfs_account_id,
        buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SavingsAccountMetadata> = object :
        ProtoAdapter<SavingsAccountMetadata>(
        FieldEncoding.LENGTH_DELIMITED,
        SavingsAccountMetadata::class,
        "type.googleapis.com/squareup.banking.SavingsAccountMetadata",
        PROTO_2,
        null
    ) {
      // Must agree byte for byte with encode: null fields add 0 and unknown bytes count as stored.
      // Example: only is_primary = true gives 1 tag byte plus 1 value byte, so 2.
      public override fun encodedSize(value: SavingsAccountMetadata): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_primary)
        size += Category.ADAPTER.encodedSizeWithTag(2, value.category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sfs_account_id)
        return size
      }

      // Known fields go out first in tag order, then the unknown bytes verbatim, so tags not
      // understood survive a decode and re-encode.
      public override fun encode(writer: ProtoWriter, value: SavingsAccountMetadata): Unit {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_primary)
        Category.ADAPTER.encodeWithTag(writer, 2, value.category)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sfs_account_id)
        writer.writeBytes(value.unknownFields())
      }

      public override fun decode(reader: ProtoReader): SavingsAccountMetadata {
        var is_primary: Boolean? = null
        var category: SavingsAccountMetadata.Category? = null
        var sfs_account_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_primary = ProtoAdapter.BOOL.decode(reader)
            // A category number outside 0 to 4 is not an error: it is kept as a varint unknown
            // field under tag 2 so re-encoding preserves it, while category stays null. A repeated
            // tag 2 with a known value overwrites the earlier one.
            2 -> try {
              category = Category.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> sfs_account_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SavingsAccountMetadata(
            is_primary = is_primary,
            category = category,
            sfs_account_id = sfs_account_id,
            unknownFields = unknownFields
        )
      }

      // No known field is masked; redaction only drops unknown bytes.
      public override fun redact(value: SavingsAccountMetadata): SavingsAccountMetadata =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Built from ADAPTER, so the parcelled form is the same proto encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SavingsAccountMetadata> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
