/*
 * Models a processing fee as an immutable protocol-buffer message with a time string, a type
 * string and a nested Money amount, under tags 1 to 3. Values move between the constructor,
 * Builder and copy together with unknownFields. ADAPTER converts them to and from the wire form
 * and delegates the amount to Money.ADAPTER. redact passes the nested amount to Money's own
 * redaction and leaves the two strings as they are.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.protos.connect.v2.common.Money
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
 * A fee taken for processing a payment.
 */
public class ProcessingFee(
  effective_at: String? = null,
  type: String? = null,
  amount_money: Money? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ProcessingFee, ProcessingFee.Builder>(ADAPTER, unknownFields) {
  /**
   * RFC 3339 time from which the fee applies.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val effective_at: String? = effective_at

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  /**
   * Stored as free text; nothing here checks its contents.
   */
  @JvmField
  public val type: String? = type

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
  )
  /**
   * Nested message whose encoding, equality and hash come from Money; a null amount is simply
   * omitted from the output.
   */
  @JvmField
  public val amount_money: Money? = amount_money

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.effective_at = effective_at
    builder.type = type
    builder.amount_money = amount_money
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProcessingFee) return false
    if (unknownFields != other.unknownFields) return false
    if (effective_at != other.effective_at) return false
    if (type != other.type) return false
    if (amount_money != other.amount_money) return false
    return true
  }

  /**
   * Combines unknownFields and the three fields as ((h*37+e)*37+t)*37+m, with nulls counted as 0.
   * The amount's part is whatever Money.hashCode returns. The value is cached in hashCode unless
   * it is 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (effective_at?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (amount_money?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (effective_at != null) result += """effective_at=${sanitize(effective_at)}"""
    if (type != null) result += """type=${sanitize(type)}"""
    // Unlike the strings, the amount is inserted through Money's own toString without sanitize.
    if (amount_money != null) result += """amount_money=$amount_money"""
    return result.joinToString(prefix = "ProcessingFee{", separator = ", ", postfix = "}")
  }

  public fun copy(
    effective_at: String? = this.effective_at,
    type: String? = this.type,
    amount_money: Money? = this.amount_money,
    unknownFields: ByteString = this.unknownFields,
  ): ProcessingFee = ProcessingFee(effective_at, type, amount_money, unknownFields)

  /**
   * Setters return the same Builder, so calls chain. build can be called again and yields a new
   * message from the current field values.
   */
  public class Builder : Message.Builder<ProcessingFee, Builder>() {
    @JvmField
    public var effective_at: String? = null

    @JvmField
    public var type: String? = null

    @JvmField
    public var amount_money: Money? = null

    public fun effective_at(effective_at: String?): Builder = apply {
      this.effective_at = effective_at
    }

    public fun type(type: String?): Builder = apply {
      this.type = type
    }

    public fun amount_money(amount_money: Money?): Builder = apply {
      this.amount_money = amount_money
    }

    override fun build(): ProcessingFee = ProcessingFee(
      effective_at = effective_at,
      type = type,
      amount_money = amount_money,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProcessingFee> = object : ProtoAdapter<ProcessingFee>(
      FieldEncoding.LENGTH_DELIMITED,
      ProcessingFee::class,
      "type.googleapis.com/squareup.connect.v2.ProcessingFee",
      Syntax.PROTO_2,
      null
    ) {
      // The Money part counts tag, length prefix and body as computed by Money.ADAPTER. This total
      // must match encode byte for byte when the fee is nested in another message.
      override fun encodedSize(`value`: ProcessingFee): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.effective_at)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
        size += Money.ADAPTER.encodedSizeWithTag(3, value.amount_money)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ProcessingFee) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.effective_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
        Money.ADAPTER.encodeWithTag(writer, 3, value.amount_money)
        writer.writeBytes(value.unknownFields)
      }

      // amount_money is decoded from its length-delimited body by Money.ADAPTER. A repeated tag 3
      // replaces the earlier amount rather than merging with it, because the branch assigns.
      override fun decode(reader: ProtoReader): ProcessingFee {
        var effective_at: String? = null
        var type: String? = null
        var amount_money: Money? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> effective_at = ProtoAdapter.STRING.decode(reader)
            2 -> type = ProtoAdapter.STRING.decode(reader)
            3 -> amount_money = Money.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProcessingFee(
          effective_at = effective_at,
          type = type,
          amount_money = amount_money,
          unknownFields = unknownFields
        )
      }

      // A null amount stays null through the let call, and a present amount is replaced by the
      // result of Money.ADAPTER.redact. effective_at and type pass through unchanged.
      override fun redact(`value`: ProcessingFee): ProcessingFee = value.copy(
        amount_money = value.amount_money?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<ProcessingFee> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
