/*
 * Defines an immutable protobuf message for one balance movement: source and destination views,
 * amounts and fee data, enum classifications, tokens, timestamps and a repeated list of trace
 * entries. It also carries the Wire code to build, compare, print, serialize, redact and parcel
 * that message. Instances come from the constructor, Builder.build(), copy() or ADAPTER.decode.
 * newBuilder() and copy() carry every field and the unknown bytes across, so a round trip keeps
 * data that the schema does not name. ADAPTER is the one codec: encodedSize and encode must visit
 * the same fields, and decode reverses them, sending unrecognized tags and unknown enum numbers
 * into unknownFields. CREATOR reuses ADAPTER for Android parceling.
 */
package com.squareup.protos.deposits

import android.os.Parcelable
import com.squareup.protos.common.Money
import com.squareup.protos.ledger.service.FeeStructure
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString
import shadow.com.squareup.protos.common.time.DateTime

/**
 * Every field is nullable and defaults to null, except the repeated trace list, which defaults to
 * empty. The list constructor parameter is not a property itself; it is copied into the body field
 * below. Tags run 1 to 20 but not in declaration order: unit_token has tag 19 yet sits third, so
 * positional arguments follow declaration order, not tag order.
 */
public class BalanceActivity(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.deposits.BalanceActivityEntityView#ADAPTER",
  )
  @JvmField
  public val source: BalanceActivityEntityView? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.deposits.BalanceActivityEntityView#ADAPTER",
  )
  @JvmField
  public val destination: BalanceActivityEntityView? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val unit_token: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.common.Money#ADAPTER",
  )
  @JvmField
  public val amount: Money? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.common.Money#ADAPTER",
  )
  @JvmField
  public val fee_amount: Money? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.ledger.service.FeeStructure#ADAPTER",
  )
  @JvmField
  public val fee_structure: FeeStructure? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.deposits.BalanceActivityType#ADAPTER",
  )
  @JvmField
  public val type: com.squareup.protos.deposits.BalanceActivityType? = null,
  /**
   * The canonical unique identifier for this BalanceActivity entity.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val token: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER",
  )
  @JvmField
  public val created_at: DateTime? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.deposits.BalanceActivity${'$'}State#ADAPTER",
  )
  @JvmField
  public val state: State? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val pagination_token: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val sync_id: Long? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.protos.deposits.BalanceType#ADAPTER",
  )
  @JvmField
  public val balance_type: com.squareup.protos.deposits.BalanceType? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val client_ip: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val external_token: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.protos.deposits.BalanceActivityFailure#ADAPTER",
  )
  @JvmField
  public val failure: BalanceActivityFailure? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val should_evaluate_for_risk_assessment: Boolean? = null,
  @field:WireField(
    tag = 17,
    adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER",
  )
  @JvmField
  public val updated_at: DateTime? = null,
  external_transfer_trace_info: List<ExternalTransferTraceInfo> = emptyList(),
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.protos.deposits.BalanceActivityEntryType#ADAPTER",
  )
  @JvmField
  public val balance_activity_entry_type: BalanceActivityEntryType? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BalanceActivity, BalanceActivity.Builder>(ADAPTER, unknownFields) {
  // This field is declared in the body rather than the constructor so the incoming list goes
  // through immutableCopyOf. A caller that later mutates the list it passed in does not change
  // this message, and the field cannot be mutated through the message.
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.protos.deposits.ExternalTransferTraceInfo#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val external_transfer_trace_info: List<ExternalTransferTraceInfo> =
      immutableCopyOf("external_transfer_trace_info", external_transfer_trace_info)

  // The numbers passed to each constant are what encode writes and decode reads. Renumbering a
  // constant changes the bytes on the wire, while renaming one changes only toString output.
  public enum class State(
    override val value: Int,
  ) : WireEnum {
    PENDING(0),
    SUCCEEDED(1),
    FAILED(2),
    REVERSED(3),
    ;

    public companion object {
      /**
       * PENDING is handed to EnumAdapter as its identity constant. Decoding goes through the
       * override below, so the adapter and the static lookup share one mapping.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
          State::class,
          Syntax.PROTO_2,
          PENDING
      ) {
        override fun fromValue(value: Int): State? = State.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): State? = when (value) {
        0 -> PENDING
        1 -> SUCCEEDED
        2 -> FAILED
        3 -> REVERSED
        else -> null
      }
    }
  }

  // Copies all twenty fields and the unknown bytes, so newBuilder().build() equals the original.
  // The builder shares the current trace list, and build() copies it again.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.source = source
    builder.destination = destination
    builder.unit_token = unit_token
    builder.amount = amount
    builder.fee_amount = fee_amount
    builder.fee_structure = fee_structure
    builder.type = type
    builder.token = token
    builder.created_at = created_at
    builder.state = state
    builder.pagination_token = pagination_token
    builder.sync_id = sync_id
    builder.balance_type = balance_type
    builder.client_ip = client_ip
    builder.external_token = external_token
    builder.failure = failure
    builder.should_evaluate_for_risk_assessment = should_evaluate_for_risk_assessment
    builder.updated_at = updated_at
    builder.external_transfer_trace_info = external_transfer_trace_info
    builder.balance_activity_entry_type = balance_activity_entry_type
    // Without this step, fields this schema does not know would be lost on a newBuilder/build
    // round trip, and the result would no longer equal the original.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares unknownFields first, so two messages with identical known fields but different
  // preserved unknown bytes are not equal. Nested messages and the trace list are compared with
  // their own equals.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BalanceActivity) return false
    if (unknownFields != other.unknownFields) return false
    if (source != other.source) return false
    if (destination != other.destination) return false
    if (unit_token != other.unit_token) return false
    if (amount != other.amount) return false
    if (fee_amount != other.fee_amount) return false
    if (fee_structure != other.fee_structure) return false
    if (type != other.type) return false
    if (token != other.token) return false
    if (created_at != other.created_at) return false
    if (state != other.state) return false
    if (pagination_token != other.pagination_token) return false
    if (sync_id != other.sync_id) return false
    if (balance_type != other.balance_type) return false
    if (client_ip != other.client_ip) return false
    if (external_token != other.external_token) return false
    if (failure != other.failure) return false
    if (should_evaluate_for_risk_assessment != other.should_evaluate_for_risk_assessment) return false
    if (updated_at != other.updated_at) return false
    if (external_transfer_trace_info != other.external_transfer_trace_info) return false
    if (balance_activity_entry_type != other.balance_activity_entry_type) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
  // message whose hash really comes out as 0 recomputes it on every call, but always gets the same
  // value.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is result * 37 + fieldHash, with null counted as 0. Starting from unknownFields
      // hash h and a non-null source hash s, this step gives 37h + s. Field order therefore
      // matters, and it follows equals so that equal messages hash alike.
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (destination?.hashCode() ?: 0)
      result = result * 37 + (unit_token?.hashCode() ?: 0)
      result = result * 37 + (amount?.hashCode() ?: 0)
      result = result * 37 + (fee_amount?.hashCode() ?: 0)
      result = result * 37 + (fee_structure?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (token?.hashCode() ?: 0)
      result = result * 37 + (created_at?.hashCode() ?: 0)
      result = result * 37 + (state?.hashCode() ?: 0)
      result = result * 37 + (pagination_token?.hashCode() ?: 0)
      result = result * 37 + (sync_id?.hashCode() ?: 0)
      result = result * 37 + (balance_type?.hashCode() ?: 0)
      result = result * 37 + (client_ip?.hashCode() ?: 0)
      result = result * 37 + (external_token?.hashCode() ?: 0)
      result = result * 37 + (failure?.hashCode() ?: 0)
      result = result * 37 + (should_evaluate_for_risk_assessment?.hashCode() ?: 0)
      result = result * 37 + (updated_at?.hashCode() ?: 0)
      // No null check is needed here: the trace list is never null, only possibly empty.
      result = result * 37 + external_transfer_trace_info.hashCode()
      result = result * 37 + (balance_activity_entry_type?.hashCode() ?: 0)
      // Caching is only sound because every field is a val and the list is an immutable copy.
      hashCode = result
    }
    return result
  }

  // Only non-null fields, and the trace list when not empty, are listed; unknownFields never
  // appear.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (source != null) result += """source=$source"""
    if (destination != null) result += """destination=$destination"""
    // Free-text string fields go through sanitize before being joined, so a value containing a
    // comma or brace cannot be confused with the separators.
    if (unit_token != null) result += """unit_token=${sanitize(unit_token)}"""
    if (amount != null) result += """amount=$amount"""
    if (fee_amount != null) result += """fee_amount=$fee_amount"""
    if (fee_structure != null) result += """fee_structure=$fee_structure"""
    if (type != null) result += """type=$type"""
    if (token != null) result += """token=${sanitize(token)}"""
    if (created_at != null) result += """created_at=$created_at"""
    if (state != null) result += """state=$state"""
    if (pagination_token != null) result += """pagination_token=${sanitize(pagination_token)}"""
    if (sync_id != null) result += """sync_id=$sync_id"""
    if (balance_type != null) result += """balance_type=$balance_type"""
    if (client_ip != null) result += """client_ip=${sanitize(client_ip)}"""
    if (external_token != null) result += """external_token=${sanitize(external_token)}"""
    if (failure != null) result += """failure=$failure"""
    if (should_evaluate_for_risk_assessment != null) result +=
        """should_evaluate_for_risk_assessment=$should_evaluate_for_risk_assessment"""
    if (updated_at != null) result += """updated_at=$updated_at"""
    // An empty list is omitted in the same way a null scalar is, so an unset list and an empty
    // list print identically.
    if (external_transfer_trace_info.isNotEmpty()) result +=
        """external_transfer_trace_info=$external_transfer_trace_info"""
    if (balance_activity_entry_type != null) result +=
        """balance_activity_entry_type=$balance_activity_entry_type"""
    // With only token "t1" and sync_id 5 set, the result is BalanceActivity{token=t1, sync_id=5}.
    return result.joinToString(prefix = "BalanceActivity{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so naming only the fields to change keeps the
  // rest. The result goes through the constructor, so a passed list is copied again. redact below
  // relies on this.
  public fun copy(
    source: BalanceActivityEntityView? = this.source,
    destination: BalanceActivityEntityView? = this.destination,
    unit_token: String? = this.unit_token,
    amount: Money? = this.amount,
    fee_amount: Money? = this.fee_amount,
    fee_structure: FeeStructure? = this.fee_structure,
    type: com.squareup.protos.deposits.BalanceActivityType? = this.type,
    token: String? = this.token,
    created_at: DateTime? = this.created_at,
    state: State? = this.state,
    pagination_token: String? = this.pagination_token,
    sync_id: Long? = this.sync_id,
    balance_type: com.squareup.protos.deposits.BalanceType? = this.balance_type,
    client_ip: String? = this.client_ip,
    external_token: String? = this.external_token,
    failure: BalanceActivityFailure? = this.failure,
    should_evaluate_for_risk_assessment: Boolean? = this.should_evaluate_for_risk_assessment,
    updated_at: DateTime? = this.updated_at,
    external_transfer_trace_info: List<ExternalTransferTraceInfo> =
        this.external_transfer_trace_info,
    balance_activity_entry_type: BalanceActivityEntryType? = this.balance_activity_entry_type,
    unknownFields: ByteString = this.unknownFields
  ): BalanceActivity = BalanceActivity(source, destination, unit_token, amount, fee_amount,
      fee_structure, type, token, created_at, state, pagination_token, sync_id, balance_type,
      client_ip, external_token, failure, should_evaluate_for_risk_assessment, updated_at,
      external_transfer_trace_info, balance_activity_entry_type, unknownFields)

  // The builder is mutable and not shared with any message. Its fields can be set directly or
  // through the chaining setters, and build() snapshots them into a new immutable BalanceActivity.
  public class Builder : Message.Builder<BalanceActivity, Builder>() {
    @JvmField
    public var source: BalanceActivityEntityView? = null

    @JvmField
    public var destination: BalanceActivityEntityView? = null

    @JvmField
    public var unit_token: String? = null

    @JvmField
    public var amount: Money? = null

    @JvmField
    public var fee_amount: Money? = null

    @JvmField
    public var fee_structure: FeeStructure? = null

    @JvmField
    public var type: com.squareup.protos.deposits.BalanceActivityType? = null

    @JvmField
    public var token: String? = null

    @JvmField
    public var created_at: DateTime? = null

    @JvmField
    public var state: State? = null

    @JvmField
    public var pagination_token: String? = null

    @JvmField
    public var sync_id: Long? = null

    @JvmField
    public var balance_type: com.squareup.protos.deposits.BalanceType? = null

    @JvmField
    public var client_ip: String? = null

    @JvmField
    public var external_token: String? = null

    @JvmField
    public var failure: BalanceActivityFailure? = null

    @JvmField
    public var should_evaluate_for_risk_assessment: Boolean? = null

    @JvmField
    public var updated_at: DateTime? = null

    // This defaults to an empty list, not null, matching the message field. Assigning it directly
    // skips the element check that the setter below performs.
    @JvmField
    public var external_transfer_trace_info: List<ExternalTransferTraceInfo> = listOf()

    @JvmField
    public var balance_activity_entry_type: BalanceActivityEntryType? = null

    public fun source(source: BalanceActivityEntityView?): Builder {
      this.source = source
      return this
    }

    public fun destination(destination: BalanceActivityEntityView?): Builder {
      this.destination = destination
      return this
    }

    public fun unit_token(unit_token: String?): Builder {
      this.unit_token = unit_token
      return this
    }

    public fun amount(amount: Money?): Builder {
      this.amount = amount
      return this
    }

    public fun fee_amount(fee_amount: Money?): Builder {
      this.fee_amount = fee_amount
      return this
    }

    public fun fee_structure(fee_structure: FeeStructure?): Builder {
      this.fee_structure = fee_structure
      return this
    }

    public fun type(type: com.squareup.protos.deposits.BalanceActivityType?): Builder {
      this.type = type
      return this
    }

    public fun token(token: String?): Builder {
      this.token = token
      return this
    }

    public fun created_at(created_at: DateTime?): Builder {
      this.created_at = created_at
      return this
    }

    public fun state(state: State?): Builder {
      this.state = state
      return this
    }

    public fun pagination_token(pagination_token: String?): Builder {
      this.pagination_token = pagination_token
      return this
    }

    public fun sync_id(sync_id: Long?): Builder {
      this.sync_id = sync_id
      return this
    }

    public fun balance_type(balance_type: com.squareup.protos.deposits.BalanceType?): Builder {
      this.balance_type = balance_type
      return this
    }

    public fun client_ip(client_ip: String?): Builder {
      this.client_ip = client_ip
      return this
    }

    public fun external_token(external_token: String?): Builder {
      this.external_token = external_token
      return this
    }

    public fun failure(failure: BalanceActivityFailure?): Builder {
      this.failure = failure
      return this
    }

    public fun should_evaluate_for_risk_assessment(should_evaluate_for_risk_assessment: Boolean?):
        Builder {
      this.should_evaluate_for_risk_assessment = should_evaluate_for_risk_assessment
      return this
    }

    public fun updated_at(updated_at: DateTime?): Builder {
      this.updated_at = updated_at
      return this
    }

    public fun external_transfer_trace_info(external_transfer_trace_info:
        List<ExternalTransferTraceInfo>): Builder {
      // Rejects a list containing null elements before storing it. Null elements would otherwise
      // fail later, during copying or encoding.
      checkElementsNotNull(external_transfer_trace_info)
      this.external_transfer_trace_info = external_transfer_trace_info
      return this
    }

    public fun balance_activity_entry_type(balance_activity_entry_type:
        BalanceActivityEntryType?): Builder {
      this.balance_activity_entry_type = balance_activity_entry_type
      return this
    }

    // Passes fields positionally in constructor order, where unit_token comes third despite tag
    // 19. buildUnknownFields() supplies bytes gathered by addUnknownFields, so data preserved from
    // a decoded message is re-emitted on encode.
    public override fun build(): BalanceActivity {
      return BalanceActivity(
        source,
        destination,
        unit_token,
        amount,
        fee_amount,
        fee_structure,
        type,
        token,
        created_at,
        state,
        pagination_token,
        sync_id,
        balance_type,
        client_ip,
        external_token,
        failure,
        should_evaluate_for_risk_assessment,
        updated_at,
        external_transfer_trace_info,
        balance_activity_entry_type,
        buildUnknownFields()
      )
    }
  }

  // Holds the codec, the Parcelable creator and the declared default for the risk-assessment flag.
  public companion object {
    /**
     * Messages are length-delimited when nested. The type URL identifies this message when it is
     * packed in an Any, and proto2 rules apply.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BalanceActivity> = object :
        ProtoAdapter<BalanceActivity>(
      FieldEncoding.LENGTH_DELIMITED, 
      BalanceActivity::class, 
      "type.googleapis.com/squareup.deposits.BalanceActivity", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes that encode writes, because the writer uses this size for
      // length prefixes. A field added to one method but not the other corrupts every message that
      // nests this one.
      public override fun encodedSize(`value`: BalanceActivity): Int {
        var size = value.unknownFields.size
        // With Wire, encodedSizeWithTag returns 0 for a null value, so an unset field costs
        // nothing. A set field costs its tag key plus its encoded value.
        size += BalanceActivityEntityView.ADAPTER.encodedSizeWithTag(1, value.source)
        size += BalanceActivityEntityView.ADAPTER.encodedSizeWithTag(2, value.destination)
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.unit_token)
        size += Money.ADAPTER.encodedSizeWithTag(3, value.amount)
        size += Money.ADAPTER.encodedSizeWithTag(4, value.fee_amount)
        size += FeeStructure.ADAPTER.encodedSizeWithTag(5, value.fee_structure)
        size += BalanceActivityType.ADAPTER.encodedSizeWithTag(6, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.token)
        size += DateTime.ADAPTER.encodedSizeWithTag(8, value.created_at)
        size += State.ADAPTER.encodedSizeWithTag(9, value.state)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.pagination_token)
        size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.sync_id)
        size += BalanceType.ADAPTER.encodedSizeWithTag(12, value.balance_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.client_ip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.external_token)
        size += BalanceActivityFailure.ADAPTER.encodedSizeWithTag(15, value.failure)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.should_evaluate_for_risk_assessment)
        size += DateTime.ADAPTER.encodedSizeWithTag(17, value.updated_at)
        // asRepeated sizes each element as its own tag-18 record; an empty list adds 0.
        size += ExternalTransferTraceInfo.ADAPTER.asRepeated().encodedSizeWithTag(18,
            value.external_transfer_trace_info)
        size += BalanceActivityEntryType.ADAPTER.encodedSizeWithTag(20,
            value.balance_activity_entry_type)
        return size
      }

      // Fields are written in declaration order, so tag 19 appears before tag 3. Decoders accept
      // any order, and decode below keys only on the tag number.
      public override fun encode(writer: ProtoWriter, `value`: BalanceActivity) {
        BalanceActivityEntityView.ADAPTER.encodeWithTag(writer, 1, value.source)
        BalanceActivityEntityView.ADAPTER.encodeWithTag(writer, 2, value.destination)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.unit_token)
        Money.ADAPTER.encodeWithTag(writer, 3, value.amount)
        Money.ADAPTER.encodeWithTag(writer, 4, value.fee_amount)
        FeeStructure.ADAPTER.encodeWithTag(writer, 5, value.fee_structure)
        BalanceActivityType.ADAPTER.encodeWithTag(writer, 6, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.token)
        DateTime.ADAPTER.encodeWithTag(writer, 8, value.created_at)
        // An unknown state number never reaches this point as a State. It is preserved in
        // unknownFields during decode and written back by the final writeBytes.
        State.ADAPTER.encodeWithTag(writer, 9, value.state)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.pagination_token)
        ProtoAdapter.INT64.encodeWithTag(writer, 11, value.sync_id)
        BalanceType.ADAPTER.encodeWithTag(writer, 12, value.balance_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.client_ip)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.external_token)
        BalanceActivityFailure.ADAPTER.encodeWithTag(writer, 15, value.failure)
        ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.should_evaluate_for_risk_assessment)
        DateTime.ADAPTER.encodeWithTag(writer, 17, value.updated_at)
        ExternalTransferTraceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 18,
            value.external_transfer_trace_info)
        BalanceActivityEntryType.ADAPTER.encodeWithTag(writer, 20,
            value.balance_activity_entry_type)
        // Unknown bytes are appended after all known fields. They include enum numbers that were
        // not recognized, so a re-encoded message carries them under their original tags, at the
        // end.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at null, or empty for the list, and fills them as tags arrive. A
      // message with no bytes decodes to one with all defaults.
      public override fun decode(reader: ProtoReader): BalanceActivity {
        var source: BalanceActivityEntityView? = null
        var destination: BalanceActivityEntityView? = null
        var unit_token: String? = null
        var amount: Money? = null
        var fee_amount: Money? = null
        var fee_structure: FeeStructure? = null
        var type: com.squareup.protos.deposits.BalanceActivityType? = null
        var token: String? = null
        var created_at: DateTime? = null
        var state: State? = null
        var pagination_token: String? = null
        var sync_id: Long? = null
        var balance_type: com.squareup.protos.deposits.BalanceType? = null
        var client_ip: String? = null
        var external_token: String? = null
        var failure: BalanceActivityFailure? = null
        var should_evaluate_for_risk_assessment: Boolean? = null
        var updated_at: DateTime? = null
        // This mutable list is handed to the constructor, which makes the immutable copy that the
        // message keeps.
        val external_transfer_trace_info = mutableListOf<ExternalTransferTraceInfo>()
        var balance_activity_entry_type: BalanceActivityEntryType? = null
        // forEachTag runs the block once per field in the input and returns the bytes of every
        // field recorded as unknown. If a scalar tag appears twice, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> source = BalanceActivityEntityView.ADAPTER.decode(reader)
            2 -> destination = BalanceActivityEntityView.ADAPTER.decode(reader)
            19 -> unit_token = ProtoAdapter.STRING.decode(reader)
            3 -> amount = Money.ADAPTER.decode(reader)
            4 -> fee_amount = Money.ADAPTER.decode(reader)
            5 -> fee_structure = FeeStructure.ADAPTER.decode(reader)
            // For any enum field, an unrecognized number, such as 9 for type, throws
            // EnumConstantNotFoundException. The field then stays null, and the raw number is kept
            // as a varint unknown field under the same tag so it is not lost.
            6 -> try {
              type = BalanceActivityType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> token = ProtoAdapter.STRING.decode(reader)
            8 -> created_at = DateTime.ADAPTER.decode(reader)
            9 -> try {
              state = State.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> pagination_token = ProtoAdapter.STRING.decode(reader)
            11 -> sync_id = ProtoAdapter.INT64.decode(reader)
            12 -> try {
              balance_type = BalanceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            13 -> client_ip = ProtoAdapter.STRING.decode(reader)
            14 -> external_token = ProtoAdapter.STRING.decode(reader)
            15 -> failure = BalanceActivityFailure.ADAPTER.decode(reader)
            16 -> should_evaluate_for_risk_assessment = ProtoAdapter.BOOL.decode(reader)
            17 -> updated_at = DateTime.ADAPTER.decode(reader)
            // Each tag-18 record appends one element, keeping input order. Two records at
            // different positions in the stream both end up in the list.
            18 -> external_transfer_trace_info.add(ExternalTransferTraceInfo.ADAPTER.decode(reader))
            20 -> try {
              balance_activity_entry_type = BalanceActivityEntryType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments make the call independent of constructor parameter order, unlike build()
        // and copy().
        return BalanceActivity(
          source = source,
          destination = destination,
          unit_token = unit_token,
          amount = amount,
          fee_amount = fee_amount,
          fee_structure = fee_structure,
          type = type,
          token = token,
          created_at = created_at,
          state = state,
          pagination_token = pagination_token,
          sync_id = sync_id,
          balance_type = balance_type,
          client_ip = client_ip,
          external_token = external_token,
          failure = failure,
          should_evaluate_for_risk_assessment = should_evaluate_for_risk_assessment,
          updated_at = updated_at,
          external_transfer_trace_info = external_transfer_trace_info,
          balance_activity_entry_type = balance_activity_entry_type,
          unknownFields = unknownFields
        )
      }

      // Replaces each nested message, and each trace element, with its own adapter's redacted
      // form, and drops unknown bytes. Scalar, string and enum fields such as token, client_ip and
      // state are passed through copy unchanged.
      public override fun redact(`value`: BalanceActivity): BalanceActivity = value.copy(
        source = value.source?.let(BalanceActivityEntityView.ADAPTER::redact),
        destination = value.destination?.let(BalanceActivityEntityView.ADAPTER::redact),
        amount = value.amount?.let(Money.ADAPTER::redact),
        fee_amount = value.fee_amount?.let(Money.ADAPTER::redact),
        fee_structure = value.fee_structure?.let(FeeStructure.ADAPTER::redact),
        created_at = value.created_at?.let(DateTime.ADAPTER::redact),
        failure = value.failure?.let(BalanceActivityFailure.ADAPTER::redact),
        updated_at = value.updated_at?.let(DateTime.ADAPTER::redact),
        external_transfer_trace_info =
            value.external_transfer_trace_info.redactElements(ExternalTransferTraceInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels the message as the bytes ADAPTER produces and rebuilds it with ADAPTER.decode, so
     * parcel round trips keep unknown fields exactly as encoding does.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<BalanceActivity> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    /**
     * This is the declared default for should_evaluate_for_risk_assessment. Nothing in this class
     * applies it: the constructor, builder and decoder all leave an unset flag as null.
     */
    public const val DEFAULT_SHOULD_EVALUATE_FOR_RISK_ASSESSMENT: Boolean = true
  }
}
