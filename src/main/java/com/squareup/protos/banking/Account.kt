/*
 * Defines the `Account` protobuf message as an immutable Wire value with an Android `Parcelable`
 * creator. Data enters through the companion `ADAPTER`'s `decode` or through `Builder.build()`,
 * and both end in the primary constructor. The constructor freezes the two repeated fields into
 * unmodifiable copies. `encode` and `encodedSize` walk the same fields in ascending tag order and
 * must agree byte for byte. Field tags that the adapter does not recognise, and enum numbers this
 * build does not know, are kept in `unknownFields`. They are written back on encode, counted in
 * equality, and dropped only by `redact`.
 */
package com.squareup.protos.banking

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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Account(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.banking.AccountType#ADAPTER",
  )
  @JvmField
  val type: AccountType? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
  )
  @JvmField
  val available_balance: Money? = null,
  supported_transfer_types: List<TransferType> = emptyList(),
  supported_balance_transfer_destination_types: List<AccountType> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val pending_settlement_time: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.banking.Owner#ADAPTER",
  )
  @JvmField
  val owner: Owner? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.banking.AccountState#ADAPTER",
  )
  @JvmField
  val state: AccountState? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.protos.banking.AccountInstruments#ADAPTER",
  )
  @JvmField
  val instruments: AccountInstruments? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.protos.banking.AccountMetadata#ADAPTER",
  )
  @JvmField
  val metadata: AccountMetadata? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Account, Account.Builder>(ADAPTER, unknownFields) {
  // Tag 5 is repeated, so `immutableCopyOf` copies the caller's list into an unmodifiable one.
  // Later changes to the passed list, such as the mutable list built in `decode`, cannot alter
  // this message.
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.banking.TransferType#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val supported_transfer_types: List<TransferType> =
      immutableCopyOf("supported_transfer_types", supported_transfer_types)

  // Tag 6 reuses the `AccountType` enum adapter from field 2, but as a repeated field. It is
  // copied the same way as tag 5.
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.banking.AccountType#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val supported_balance_transfer_destination_types: List<AccountType> =
      immutableCopyOf("supported_balance_transfer_destination_types",
      supported_balance_transfer_destination_types)

  // Returns a builder seeded with every current value and the unknown bytes. Calling `build()`
  // without changes therefore yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.type = type
    builder.available_balance = available_balance
    builder.supported_transfer_types = supported_transfer_types
    builder.supported_balance_transfer_destination_types =
        supported_balance_transfer_destination_types
    builder.pending_settlement_time = pending_settlement_time
    builder.owner = owner
    builder.state = state
    builder.name = name
    builder.instruments = instruments
    builder.metadata = metadata
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields are compared first. Two accounts that match on every named field still differ
  // if one carries extra unrecognised tags, such as an enum number this build did not know.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Account) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (type != other.type) return false
    if (available_balance != other.available_balance) return false
    if (supported_transfer_types != other.supported_transfer_types) return false
    if (supported_balance_transfer_destination_types !=
        other.supported_balance_transfer_destination_types) return false
    if (pending_settlement_time != other.pending_settlement_time) return false
    if (owner != other.owner) return false
    if (state != other.state) return false
    if (name != other.name) return false
    if (instruments != other.instruments) return false
    if (metadata != other.metadata) return false
    return true
  }

  // Caches the hash in the inherited `hashCode` field, using 0 as the "not yet computed" marker. A
  // hash that truly works out to 0 is recomputed on every call. Each field is folded in as `result
  // * 37 + h`, with null treated as 0. For example, starting from empty unknown fields, a lone
  // `id` contributes its string hash multiplied by 37 ten more times.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (available_balance?.hashCode() ?: 0)
      result = result * 37 + supported_transfer_types.hashCode()
      result = result * 37 + supported_balance_transfer_destination_types.hashCode()
      result = result * 37 + (pending_settlement_time?.hashCode() ?: 0)
      result = result * 37 + (owner?.hashCode() ?: 0)
      result = result * 37 + (state?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (instruments?.hashCode() ?: 0)
      result = result * 37 + (metadata?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only fields that are set: non-null singulars and non-empty lists. String fields go
  // through `sanitize`. An account with just `id` and `name` prints as `Account{id=…, name=…}`.
  // Unknown fields never appear here.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (type != null) result += """type=$type"""
    if (available_balance != null) result += """available_balance=$available_balance"""
    if (supported_transfer_types.isNotEmpty()) result += """supported_transfer_types=$supported_transfer_types"""
    if (supported_balance_transfer_destination_types.isNotEmpty()) result +=
        """supported_balance_transfer_destination_types=$supported_balance_transfer_destination_types"""
    if (pending_settlement_time != null) result += """pending_settlement_time=${sanitize(pending_settlement_time)}"""
    if (owner != null) result += """owner=$owner"""
    if (state != null) result += """state=$state"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (instruments != null) result += """instruments=$instruments"""
    if (metadata != null) result += """metadata=$metadata"""
    return result.joinToString(prefix = "Account{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so callers override only what changes. The
  // result goes through the constructor again, so passed lists are re-copied.
  fun copy(
    id: String? = this.id,
    type: AccountType? = this.type,
    available_balance: Money? = this.available_balance,
    supported_transfer_types: List<TransferType> = this.supported_transfer_types,
    supported_balance_transfer_destination_types: List<AccountType> =
        this.supported_balance_transfer_destination_types,
    pending_settlement_time: String? = this.pending_settlement_time,
    owner: Owner? = this.owner,
    state: AccountState? = this.state,
    name: String? = this.name,
    instruments: AccountInstruments? = this.instruments,
    metadata: AccountMetadata? = this.metadata,
    unknownFields: ByteString = this.unknownFields,
  ): Account = Account(id, type, available_balance, supported_transfer_types,
      supported_balance_transfer_destination_types, pending_settlement_time, owner, state, name,
      instruments, metadata, unknownFields)

  // Mutable counterpart used by `newBuilder()` and by callers that build field by field. Setters
  // return the builder so calls can be chained. Unknown bytes come from the inherited
  // `addUnknownFields`.
  class Builder : Message.Builder<Account, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var type: AccountType? = null

    @JvmField
    var available_balance: Money? = null

    // Starts empty rather than null, so `build()` always passes a list to the constructor.
    @JvmField
    var supported_transfer_types: List<TransferType> = emptyList()

    @JvmField
    var supported_balance_transfer_destination_types: List<AccountType> = emptyList()

    @JvmField
    var pending_settlement_time: String? = null

    @JvmField
    var owner: Owner? = null

    @JvmField
    var state: AccountState? = null

    @JvmField
    var name: String? = null

    @JvmField
    var instruments: AccountInstruments? = null

    @JvmField
    var metadata: AccountMetadata? = null

    fun id(id: String?): Builder {
      this.id = id
      return this
    }

    fun type(type: AccountType?): Builder {
      this.type = type
      return this
    }

    fun available_balance(available_balance: Money?): Builder {
      this.available_balance = available_balance
      return this
    }

    // `checkElementsNotNull` rejects a list containing a null element before storing it. Assigning
    // the `@JvmField` property directly skips this check.
    fun supported_transfer_types(supported_transfer_types: List<TransferType>): Builder {
      checkElementsNotNull(supported_transfer_types)
      this.supported_transfer_types = supported_transfer_types
      return this
    }

    // Applies the same null-element check as the tag 5 setter, for the tag 6 list.
    fun supported_balance_transfer_destination_types(supported_balance_transfer_destination_types: List<AccountType>): Builder {
      checkElementsNotNull(supported_balance_transfer_destination_types)
      this.supported_balance_transfer_destination_types =
          supported_balance_transfer_destination_types
      return this
    }

    fun pending_settlement_time(pending_settlement_time: String?): Builder {
      this.pending_settlement_time = pending_settlement_time
      return this
    }

    fun owner(owner: Owner?): Builder {
      this.owner = owner
      return this
    }

    fun state(state: AccountState?): Builder {
      this.state = state
      return this
    }

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun instruments(instruments: AccountInstruments?): Builder {
      this.instruments = instruments
      return this
    }

    fun metadata(metadata: AccountMetadata?): Builder {
      this.metadata = metadata
      return this
    }

    // `buildUnknownFields()` gathers whatever bytes were added to this builder. The constructor
    // then makes its own copies of both lists.
    override fun build(): Account = Account(
      id = id,
      type = type,
      available_balance = available_balance,
      supported_transfer_types = supported_transfer_types,
      supported_balance_transfer_destination_types = supported_balance_transfer_destination_types,
      pending_settlement_time = pending_settlement_time,
      owner = owner,
      state = state,
      name = name,
      instruments = instruments,
      metadata = metadata,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Messages are encoded `LENGTH_DELIMITED` when nested inside another message. The type URL and
     * `PROTO_2` identify this schema to Wire's reflection and Any handling.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Account> = object : ProtoAdapter<Account>(
      FieldEncoding.LENGTH_DELIMITED, 
      Account::class, 
      "type.googleapis.com/squareup.banking.Account", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must total exactly the bytes that `encode` writes. Null singular fields add nothing.
      // Repeated enums via `asRepeated()` add one tag and value per element, since proto2 lists
      // are not packed here. The unknown bytes are added last, at their raw size.
      override fun encodedSize(value: Account): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
          AccountType.ADAPTER.encodedSizeWithTag(2, value.type) +
          Money.ADAPTER.encodedSizeWithTag(3, value.available_balance) +
          TransferType.ADAPTER.asRepeated().encodedSizeWithTag(5, value.supported_transfer_types) +
          AccountType.ADAPTER.asRepeated().encodedSizeWithTag(6,
              value.supported_balance_transfer_destination_types) +
          ProtoAdapter.STRING.encodedSizeWithTag(7, value.pending_settlement_time) +
          Owner.ADAPTER.encodedSizeWithTag(8, value.owner) +
          AccountState.ADAPTER.encodedSizeWithTag(9, value.state) +
          ProtoAdapter.STRING.encodedSizeWithTag(10, value.name) +
          AccountInstruments.ADAPTER.encodedSizeWithTag(11, value.instruments) +
          AccountMetadata.ADAPTER.encodedSizeWithTag(12, value.metadata) + value.unknownFields.size

      // Known fields are written in ascending tag order, skipping nulls. Unknown fields are
      // appended at the end, so their original position in the input is not preserved.
      override fun encode(writer: ProtoWriter, value: Account) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        AccountType.ADAPTER.encodeWithTag(writer, 2, value.type)
        Money.ADAPTER.encodeWithTag(writer, 3, value.available_balance)
        TransferType.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.supported_transfer_types)
        AccountType.ADAPTER.asRepeated().encodeWithTag(writer, 6,
            value.supported_balance_transfer_destination_types)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.pending_settlement_time)
        Owner.ADAPTER.encodeWithTag(writer, 8, value.owner)
        AccountState.ADAPTER.encodeWithTag(writer, 9, value.state)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.name)
        AccountInstruments.ADAPTER.encodeWithTag(writer, 11, value.instruments)
        AccountMetadata.ADAPTER.encodeWithTag(writer, 12, value.metadata)
        writer.writeBytes(value.unknownFields)
      }

      // Scalars start null and lists start empty. `forEachTag` reads each tag, dispatches it to
      // the `when` below, and returns the bytes collected by `addUnknownField`/`readUnknownField`
      // as the unknown-field `ByteString`.
      override fun decode(reader: ProtoReader): Account {
        var id: String? = null
        var type: AccountType? = null
        var available_balance: Money? = null
        val supported_transfer_types = mutableListOf<TransferType>()
        val supported_balance_transfer_destination_types = mutableListOf<AccountType>()
        var pending_settlement_time: String? = null
        var owner: Owner? = null
        var state: AccountState? = null
        var name: String? = null
        var instruments: AccountInstruments? = null
        var metadata: AccountMetadata? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For a singular field that appears more than once, each later occurrence overwrites
            // the earlier one.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            // An enum number missing from `AccountType` leaves `type` null. The raw number is kept
            // as a varint unknown field so it survives re-encoding. For example, tag 2 with an
            // undefined value 99 re-encodes as tag 2, varint 99.
            2 -> try {
              type = AccountType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> available_balance = Money.ADAPTER.decode(reader)
            // An unknown enum element is left out of the list, but its number is kept under tag 5
            // in the unknown fields. The list can therefore be shorter than the number of elements
            // on the wire.
            5 -> try {
              supported_transfer_types.add(TransferType.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> try {
              supported_balance_transfer_destination_types.add(AccountType.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> pending_settlement_time = ProtoAdapter.STRING.decode(reader)
            8 -> owner = Owner.ADAPTER.decode(reader)
            9 -> try {
              state = AccountState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> name = ProtoAdapter.STRING.decode(reader)
            11 -> instruments = AccountInstruments.ADAPTER.decode(reader)
            12 -> metadata = AccountMetadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built above are handed to the constructor, which copies them into
        // unmodifiable lists.
        return Account(
          id = id,
          type = type,
          available_balance = available_balance,
          supported_transfer_types = supported_transfer_types,
          supported_balance_transfer_destination_types =
              supported_balance_transfer_destination_types,
          pending_settlement_time = pending_settlement_time,
          owner = owner,
          state = state,
          name = name,
          instruments = instruments,
          metadata = metadata,
          unknownFields = unknownFields
        )
      }

      // Nested messages are passed through their own adapters' `redact`, and all unknown bytes are
      // dropped. The id, name, enums, lists and settlement time are copied unchanged, since none
      // of them is redacted here.
      override fun redact(value: Account): Account = value.copy(
        available_balance = value.available_balance?.let(Money.ADAPTER::redact),
        owner = value.owner?.let(Owner.ADAPTER::redact),
        instruments = value.instruments?.let(AccountInstruments.ADAPTER::redact),
        metadata = value.metadata?.let(AccountMetadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels an `Account` by encoding it with `ADAPTER` and restores it by decoding, so unknown
     * fields travel with it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Account> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
