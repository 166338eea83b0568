/*
 * An immutable request message for a balance transfer, with Wire encoding and Android Parcelable
 * support. Values reach it through the constructor, copy, the Builder or ADAPTER.decode, and every
 * one of these paths ends in the primary constructor, so the unit_token/merchant_token rule in
 * init is checked each time. ADAPTER's encodedSize, encode and decode must list the same tags with
 * the same adapters. CREATOR and redact both go through ADAPTER. Fields the decoder does not
 * recognise are kept in unknownFields, which equals, hashCode and encode all include.
 */
package com.squareup.protos.deposits

import android.os.Parcelable
import com.squareup.protos.common.Money
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Only idempotence_key is a constructor property; the other parameters are plain arguments that
 * the annotated properties below copy. unknownFields holds the raw bytes of unrecognised tags so
 * they survive being decoded and encoded again.
 */
class CreateTransferRequest(
  /**
   * Idempotence key to distinguish the current request from a previous request with the same key.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val idempotence_key: String? = null,
  amount: Money? = null,
  balance_activity_type: BalanceActivityType? = null,
  source: BalanceActivityEntityIdentifier? = null,
  destination: BalanceActivityEntityIdentifier? = null,
  client_ip: String? = null,
  /**
   * Unit token; mutually exclusive with merchant_token.
   */
  unit_token: String? = null,
  /**
   * Merchant token; mutually exclusive with unit_token.
   */
  merchant_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CreateTransferRequest, CreateTransferRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Amount to be transferred.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.common.Money#ADAPTER",
  )
  val amount: Money? = amount

  /**
   * Tag 4. It stays null after decoding if the wire value matches no BalanceActivityType constant,
   * because decode moves such values into unknownFields.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.deposits.BalanceActivityType#ADAPTER",
  )
  val balance_activity_type: BalanceActivityType? = balance_activity_type

  /**
   * Source for a transfer.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.deposits.BalanceActivityEntityIdentifier#ADAPTER",
  )
  val source: BalanceActivityEntityIdentifier? = source

  /**
   * Destination for a transfer.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.deposits.BalanceActivityEntityIdentifier#ADAPTER",
  )
  val destination: BalanceActivityEntityIdentifier? = destination

  /**
   * Client IP address making the request.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val client_ip: String? = client_ip

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val unit_token: String? = unit_token

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val merchant_token: String? = merchant_token

  /**
   * Throws IllegalArgumentException when both tokens are non-null. Because constructor, copy,
   * build and decode all run this check, a payload carrying both tag 2 and tag 8 fails to decode.
   */
  init {
    require(countNonNull(unit_token, merchant_token) <= 1) {
      "At most one of unit_token, merchant_token may be non-null"
    }
  }

  /**
   * Copies the fields straight into the Builder's fields instead of calling its setters, so the
   * exclusive token setters are not triggered; at most one token is non-null here anyway, because
   * of init.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.idempotence_key = idempotence_key
    builder.amount = amount
    builder.balance_activity_type = balance_activity_type
    builder.source = source
    builder.destination = destination
    builder.client_ip = client_ip
    builder.unit_token = unit_token
    builder.merchant_token = merchant_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields takes part in the comparison, so two requests with identical known fields but
   * different unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateTransferRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (idempotence_key != other.idempotence_key) return false
    if (amount != other.amount) return false
    if (balance_activity_type != other.balance_activity_type) return false
    if (source != other.source) return false
    if (destination != other.destination) return false
    if (client_ip != other.client_ip) return false
    if (unit_token != other.unit_token) return false
    if (merchant_token != other.merchant_token) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and zero means not yet computed. A hash
   * that really comes out as zero is therefore recomputed on every call. Null fields hash to 0
   * through Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + idempotence_key.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + balance_activity_type.hashCode()
      result = result * 37 + source.hashCode()
      result = result * 37 + destination.hashCode()
      result = result * 37 + client_ip.hashCode()
      result = result * 37 + unit_token.hashCode()
      result = result * 37 + merchant_token.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (idempotence_key != null) result += """idempotence_key=${sanitize(idempotence_key)}"""
    if (amount != null) result += """amount=$amount"""
    if (balance_activity_type != null) result += """balance_activity_type=$balance_activity_type"""
    if (source != null) result += """source=$source"""
    if (destination != null) result += """destination=$destination"""
    if (client_ip != null) result += """client_ip=${sanitize(client_ip)}"""
    if (unit_token != null) result += """unit_token=${sanitize(unit_token)}"""
    if (merchant_token != null) result += """merchant_token=${sanitize(merchant_token)}"""
    return result.joinToString(prefix = "CreateTransferRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance through the constructor, so the token rule is checked again. Calling
   * copy(unit_token = "u") on a request that already has merchant_token set throws unless
   * merchant_token = null is also passed.
   */
  fun copy(
    idempotence_key: String? = this.idempotence_key,
    amount: Money? = this.amount,
    balance_activity_type: BalanceActivityType? = this.balance_activity_type,
    source: BalanceActivityEntityIdentifier? = this.source,
    destination: BalanceActivityEntityIdentifier? = this.destination,
    client_ip: String? = this.client_ip,
    unit_token: String? = this.unit_token,
    merchant_token: String? = this.merchant_token,
    unknownFields: ByteString = this.unknownFields,
  ): CreateTransferRequest = CreateTransferRequest(
    idempotence_key = idempotence_key,
    amount = amount,
    balance_activity_type = balance_activity_type,
    source = source,
    destination = destination,
    client_ip = client_ip,
    unit_token = unit_token,
    merchant_token = merchant_token,
    unknownFields = unknownFields
  )

  /**
   * A mutable builder. The public fields can be assigned directly, but only the unit_token and
   * merchant_token setter methods keep the two tokens exclusive. Assigning both fields directly
   * makes build throw.
   */
  class Builder : Message.Builder<CreateTransferRequest, Builder>() {
    /**
     * Idempotence key to distinguish the current request from a previous request with the same key.
     */
    @JvmField
    var idempotence_key: String? = null

    /**
     * Amount to be transferred.
     */
    @JvmField
    var amount: Money? = null

    @JvmField
    var balance_activity_type: BalanceActivityType? = null

    /**
     * Source for a transfer.
     */
    @JvmField
    var source: BalanceActivityEntityIdentifier? = null

    /**
     * Destination for a transfer.
     */
    @JvmField
    var destination: BalanceActivityEntityIdentifier? = null

    /**
     * Client IP address making the request.
     */
    @JvmField
    var client_ip: String? = null

    /**
     * Unit token; mutually exclusive with merchant_token.
     */
    @JvmField
    var unit_token: String? = null

    /**
     * Merchant token; mutually exclusive with unit_token.
     */
    @JvmField
    var merchant_token: String? = null

    /**
     * Idempotence key to distinguish the current request from a previous request with the same key.
     */
    fun idempotence_key(idempotence_key: String?): Builder {
      this.idempotence_key = idempotence_key
      return this
    }

    /**
     * Amount to be transferred.
     */
    fun amount(amount: Money?): Builder {
      this.amount = amount
      return this
    }

    fun balance_activity_type(balance_activity_type: BalanceActivityType?): Builder {
      this.balance_activity_type = balance_activity_type
      return this
    }

    /**
     * Source for a transfer.
     */
    fun source(source: BalanceActivityEntityIdentifier?): Builder {
      this.source = source
      return this
    }

    /**
     * Destination for a transfer.
     */
    fun destination(destination: BalanceActivityEntityIdentifier?): Builder {
      this.destination = destination
      return this
    }

    /**
     * Client IP address making the request.
     */
    fun client_ip(client_ip: String?): Builder {
      this.client_ip = client_ip
      return this
    }

    /**
     * Sets the unit token and clears merchant_token.
     */
    fun unit_token(unit_token: String?): Builder {
      // Clearing the other token keeps build from failing the init check. unit_token(null) leaves
      // both tokens null.
      this.unit_token = unit_token
      this.merchant_token = null
      return this
    }

    /**
     * Sets the merchant token and clears unit_token.
     */
    fun merchant_token(merchant_token: String?): Builder {
      // Mirrors unit_token: merchant_token("m") after unit_token("u") leaves only merchant_token
      // set.
      this.merchant_token = merchant_token
      this.unit_token = null
      return this
    }

    // buildUnknownFields returns whatever unknown bytes were added, for instance by newBuilder
    // from the source message.
    override fun build(): CreateTransferRequest = CreateTransferRequest(
      idempotence_key = idempotence_key,
      amount = amount,
      balance_activity_type = balance_activity_type,
      source = source,
      destination = destination,
      client_ip = client_ip,
      unit_token = unit_token,
      merchant_token = merchant_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding used when this message is nested in another. The type URL
     * string identifies the message type, and no source file is recorded.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CreateTransferRequest> = object : ProtoAdapter<CreateTransferRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateTransferRequest::class, 
      "type.googleapis.com/squareup.deposits.service.CreateTransferRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Has to match exactly what encode writes. encodedSizeWithTag returns 0 for a null value, so
      // unset fields add nothing. The order of the additions does not matter, but the set of tags
      // must be the same as in encode.
      override fun encodedSize(value: CreateTransferRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotence_key)
        size += Money.ADAPTER.encodedSizeWithTag(3, value.amount)
        size += BalanceActivityType.ADAPTER.encodedSizeWithTag(4, value.balance_activity_type)
        size += BalanceActivityEntityIdentifier.ADAPTER.encodedSizeWithTag(5, value.source)
        size += BalanceActivityEntityIdentifier.ADAPTER.encodedSizeWithTag(6, value.destination)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.client_ip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.merchant_token)
        return size
      }

      // Fields are written in declaration order (tags 1, 3, 4, 5, 6, 7, 2, 8), not in tag order.
      // Null fields are skipped, and the raw unknown bytes are written last.
      override fun encode(writer: ProtoWriter, value: CreateTransferRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotence_key)
        Money.ADAPTER.encodeWithTag(writer, 3, value.amount)
        BalanceActivityType.ADAPTER.encodeWithTag(writer, 4, value.balance_activity_type)
        BalanceActivityEntityIdentifier.ADAPTER.encodeWithTag(writer, 5, value.source)
        BalanceActivityEntityIdentifier.ADAPTER.encodeWithTag(writer, 6, value.destination)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.client_ip)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.merchant_token)
        writer.writeBytes(value.unknownFields)
      }

      // Tags may arrive in any order. If a tag repeats, the later value replaces the earlier one,
      // including for the message-typed fields 3, 5 and 6. forEachTag collects every unrecognised
      // tag and returns them as unknownFields.
      override fun decode(reader: ProtoReader): CreateTransferRequest {
        var idempotence_key: String? = null
        var amount: Money? = null
        var balance_activity_type: BalanceActivityType? = null
        var source: BalanceActivityEntityIdentifier? = null
        var destination: BalanceActivityEntityIdentifier? = null
        var client_ip: String? = null
        var unit_token: String? = null
        var merchant_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> idempotence_key = ProtoAdapter.STRING.decode(reader)
            3 -> amount = Money.ADAPTER.decode(reader)
            // An unrecognised enum number is stored as a varint unknown field under tag 4, so
            // encoding the result again writes the same number back while balance_activity_type
            // stays null.
            4 -> try {
              balance_activity_type = BalanceActivityType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown varint fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> source = BalanceActivityEntityIdentifier.ADAPTER.decode(reader)
            6 -> destination = BalanceActivityEntityIdentifier.ADAPTER.decode(reader)
            7 -> client_ip = ProtoAdapter.STRING.decode(reader)
            2 -> unit_token = ProtoAdapter.STRING.decode(reader)
            8 -> merchant_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Goes through the constructor, so input carrying both tokens makes decode throw
        // IllegalArgumentException rather than return a message.
        return CreateTransferRequest(
          idempotence_key = idempotence_key,
          amount = amount,
          balance_activity_type = balance_activity_type,
          source = source,
          destination = destination,
          client_ip = client_ip,
          unit_token = unit_token,
          merchant_token = merchant_token,
          unknownFields = unknownFields
        )
      }

      // Only amount, source and destination are passed to their own adapters' redact;
      // idempotence_key, client_ip, both tokens and balance_activity_type are copied unchanged.
      // Unknown fields are dropped, because their contents cannot be inspected.
      override fun redact(value: CreateTransferRequest): CreateTransferRequest = value.copy(
        amount = value.amount?.let(Money.ADAPTER::redact),
        source = value.source?.let(BalanceActivityEntityIdentifier.ADAPTER::redact),
        destination = value.destination?.let(BalanceActivityEntityIdentifier.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling uses ADAPTER, so a message is written to a Parcel in its protobuf encoding and
     * rebuilt with decode, including the token check.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CreateTransferRequest> = AndroidMessage.newCreator(ADAPTER)

    /**
     * The Java serialization version is fixed at zero.
     */
    private const val serialVersionUID: Long = 0L
  }
}
