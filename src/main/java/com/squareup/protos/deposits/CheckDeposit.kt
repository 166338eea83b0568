/*
 * Holds one check deposit record as an immutable proto2 message with two nested enums and a nested
 * message of image tokens. Instances are made either through Builder, whose build() snapshots its
 * fields, or by the companion ADAPTER. The adapter's decode() walks tags from a ProtoReader and
 * calls the constructor, while encode() and encodedSize() write the same ten tags back out in tag
 * order. The outer adapter hands tags 4 and 5 to the enum adapters, tag 6 to
 * CheckImageTrunkTokens.ADAPTER and tags 7 and 8 to Money.ADAPTER. Tags it does not recognize are
 * kept as raw unknownFields bytes, so they survive a decode followed by an encode.
 */
package com.squareup.protos.deposits

import android.os.Parcelable
import com.squareup.protos.common.Money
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

/**
 * Every field is nullable and defaults to null, so an absent tag and an unset field look the same.
 * The constructor checks nothing, so any combination of state and failure_reason can be built.
 */
class CheckDeposit(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val unit_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val idempotence_token: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val check_deposit_token: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.deposits.CheckDeposit${'$'}State#ADAPTER"
  )
  @JvmField
  val state: State? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.deposits.CheckDeposit${'$'}FailureReason#ADAPTER"
  )
  @JvmField
  val failure_reason: FailureReason? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.deposits.CheckDeposit${'$'}CheckImageTrunkTokens#ADAPTER"
  )
  @JvmField
  val check_image_trunk_tokens: CheckImageTrunkTokens? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  @JvmField
  val initial_amount: Money? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  @JvmField
  val deposited_amount: Money? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val hold_funds: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val mitek_transaction_reference_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CheckDeposit, CheckDeposit.Builder>(ADAPTER, unknownFields) {
  // Copies each field and the unknown field bytes into a fresh Builder, so build() on an untouched
  // result equals this instance. A new field has to be added here and in Builder, build(), equals,
  // hashCode, toString, copy and every adapter method.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.unit_token = unit_token
    builder.idempotence_token = idempotence_token
    builder.check_deposit_token = check_deposit_token
    builder.state = state
    builder.failure_reason = failure_reason
    builder.check_image_trunk_tokens = check_image_trunk_tokens
    builder.initial_amount = initial_amount
    builder.deposited_amount = deposited_amount
    builder.hold_funds = hold_funds
    builder.mitek_transaction_reference_token = mitek_transaction_reference_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares unknownFields before any named field, so two messages that differ only in
  // unrecognized tags are unequal. Nested messages and Money values are compared through their own
  // equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckDeposit) return false
    if (unknownFields != other.unknownFields) return false
    if (unit_token != other.unit_token) return false
    if (idempotence_token != other.idempotence_token) return false
    if (check_deposit_token != other.check_deposit_token) return false
    if (state != other.state) return false
    if (failure_reason != other.failure_reason) return false
    if (check_image_trunk_tokens != other.check_image_trunk_tokens) return false
    if (initial_amount != other.initial_amount) return false
    if (deposited_amount != other.deposited_amount) return false
    if (hold_funds != other.hold_funds) return false
    if (mitek_transaction_reference_token != other.mitek_transaction_reference_token) return false
    return true
  }

  // The result is cached in the inherited hashCode field and reused on later calls. This relies on
  // every field being a val. A hash that happens to be exactly 0 looks the same as an empty cache,
  // so that case is recomputed on each call. Each step multiplies by 37 in wrapping Int arithmetic
  // and adds the field's hash, or 0 for null.
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (unit_token?.hashCode() ?: 0)
    result = result * 37 + (idempotence_token?.hashCode() ?: 0)
    result = result * 37 + (check_deposit_token?.hashCode() ?: 0)
    result = result * 37 + (state?.hashCode() ?: 0)
    result = result * 37 + (failure_reason?.hashCode() ?: 0)
    result = result * 37 + (check_image_trunk_tokens?.hashCode() ?: 0)
    result = result * 37 + (initial_amount?.hashCode() ?: 0)
    result = result * 37 + (deposited_amount?.hashCode() ?: 0)
    result = result * 37 + (hold_funds?.hashCode() ?: 0)
    result = result * 37 + (mitek_transaction_reference_token?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  // Lists only non-null fields, in tag order, and leaves unknownFields out. String fields pass
  // through sanitize so that characters inside a token cannot be confused with the separators. For
  // example, only state = FAILED and hold_funds = true prints as CheckDeposit{state=FAILED,
  // hold_funds=true}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (unit_token != null) result += """unit_token=${sanitize(unit_token)}"""
    if (idempotence_token != null) result += """idempotence_token=${sanitize(idempotence_token)}"""
    if (check_deposit_token != null) result += """check_deposit_token=${sanitize(check_deposit_token)}"""
    if (state != null) result += """state=$state"""
    if (failure_reason != null) result += """failure_reason=$failure_reason"""
    if (check_image_trunk_tokens != null) result += """check_image_trunk_tokens=$check_image_trunk_tokens"""
    if (initial_amount != null) result += """initial_amount=$initial_amount"""
    if (deposited_amount != null) result += """deposited_amount=$deposited_amount"""
    if (hold_funds != null) result += """hold_funds=$hold_funds"""
    if (mitek_transaction_reference_token != null) result += """mitek_transaction_reference_token=${sanitize(mitek_transaction_reference_token)}"""
    return result.joinToString(prefix = "CheckDeposit{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so naming one argument changes only that field
  // and keeps unknownFields. The constructor call is positional, so its argument order must follow
  // the constructor's parameter order.
  fun copy(
    unit_token: String? = this.unit_token,
    idempotence_token: String? = this.idempotence_token,
    check_deposit_token: String? = this.check_deposit_token,
    state: State? = this.state,
    failure_reason: FailureReason? = this.failure_reason,
    check_image_trunk_tokens: CheckImageTrunkTokens? = this.check_image_trunk_tokens,
    initial_amount: Money? = this.initial_amount,
    deposited_amount: Money? = this.deposited_amount,
    hold_funds: Boolean? = this.hold_funds,
    mitek_transaction_reference_token: String? = this.mitek_transaction_reference_token,
    unknownFields: ByteString = this.unknownFields
  ): CheckDeposit = CheckDeposit(unit_token, idempotence_token, check_deposit_token, state,
      failure_reason, check_image_trunk_tokens, initial_amount, deposited_amount, hold_funds,
      mitek_transaction_reference_token, unknownFields)

  // A mutable holder with no synchronization. Its fields can be set directly or through the
  // chained setters, and nothing is checked, so build() succeeds even with every field null.
  class Builder : Message.Builder<CheckDeposit, Builder>() {
    @JvmField
    var unit_token: String? = null

    @JvmField
    var idempotence_token: String? = null

    @JvmField
    var check_deposit_token: String? = null

    @JvmField
    var state: State? = null

    @JvmField
    var failure_reason: FailureReason? = null

    @JvmField
    var check_image_trunk_tokens: CheckImageTrunkTokens? = null

    @JvmField
    var initial_amount: Money? = null

    @JvmField
    var deposited_amount: Money? = null

    @JvmField
    var hold_funds: Boolean? = null

    @JvmField
    var mitek_transaction_reference_token: String? = null

    // Each setter stores its argument, null included, and returns the same Builder for chaining.
    // Passing null clears a value set earlier.
    fun unit_token(unit_token: String?): Builder {
      this.unit_token = unit_token
      return this
    }

    fun idempotence_token(idempotence_token: String?): Builder {
      this.idempotence_token = idempotence_token
      return this
    }

    fun check_deposit_token(check_deposit_token: String?): Builder {
      this.check_deposit_token = check_deposit_token
      return this
    }

    fun state(state: State?): Builder {
      this.state = state
      return this
    }

    fun failure_reason(failure_reason: FailureReason?): Builder {
      this.failure_reason = failure_reason
      return this
    }

    fun check_image_trunk_tokens(check_image_trunk_tokens: CheckImageTrunkTokens?): Builder {
      this.check_image_trunk_tokens = check_image_trunk_tokens
      return this
    }

    fun initial_amount(initial_amount: Money?): Builder {
      this.initial_amount = initial_amount
      return this
    }

    fun deposited_amount(deposited_amount: Money?): Builder {
      this.deposited_amount = deposited_amount
      return this
    }

    fun hold_funds(hold_funds: Boolean?): Builder {
      this.hold_funds = hold_funds
      return this
    }

    fun mitek_transaction_reference_token(mitek_transaction_reference_token: String?): Builder {
      this.mitek_transaction_reference_token = mitek_transaction_reference_token
      return this
    }

    // buildUnknownFields() returns the bytes collected through addUnknownFields, such as those
    // newBuilder() copied in. A newBuilder().build() round trip therefore keeps unrecognized tags.
    override fun build(): CheckDeposit = CheckDeposit(
      unit_token = unit_token,
      idempotence_token = idempotence_token,
      check_deposit_token = check_deposit_token,
      state = state,
      failure_reason = failure_reason,
      check_image_trunk_tokens = check_image_trunk_tokens,
      initial_amount = initial_amount,
      deposited_amount = deposited_amount,
      hold_funds = hold_funds,
      mitek_transaction_reference_token = mitek_transaction_reference_token,
      unknownFields = buildUnknownFields()
    )
  }

  // Four optional strings, front, back and their _processed counterparts, carried inside
  // CheckDeposit as tag 6. It has the same equals, hashCode, copy and builder pattern as the outer
  // message.
  class CheckImageTrunkTokens(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val front: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val back: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val front_processed: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val back_processed: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<CheckImageTrunkTokens, CheckImageTrunkTokens.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.front = front
      builder.back = back
      builder.front_processed = front_processed
      builder.back_processed = back_processed
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CheckImageTrunkTokens) return false
      if (unknownFields != other.unknownFields) return false
      if (front != other.front) return false
      if (back != other.back) return false
      if (front_processed != other.front_processed) return false
      if (back_processed != other.back_processed) return false
      return true
    }

    /**
     * Worked case: empty unknown fields with hash u and only front set, with hash h. The steps
     * give (u*37 + h)*37*37*37 = u*1874161 + h*50653. Each absent field adds 0 but still
     * multiplies by 37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + (front?.hashCode() ?: 0)
      result = result * 37 + (back?.hashCode() ?: 0)
      result = result * 37 + (front_processed?.hashCode() ?: 0)
      result = result * 37 + (back_processed?.hashCode() ?: 0)
      hashCode = result
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (front != null) result += """front=${sanitize(front)}"""
      if (back != null) result += """back=${sanitize(back)}"""
      if (front_processed != null) result += """front_processed=${sanitize(front_processed)}"""
      if (back_processed != null) result += """back_processed=${sanitize(back_processed)}"""
      return result.joinToString(prefix = "CheckImageTrunkTokens{", separator = ", ", postfix = "}")
    }

    fun copy(
      front: String? = this.front,
      back: String? = this.back,
      front_processed: String? = this.front_processed,
      back_processed: String? = this.back_processed,
      unknownFields: ByteString = this.unknownFields
    ): CheckImageTrunkTokens = CheckImageTrunkTokens(front, back, front_processed, back_processed,
        unknownFields)

    class Builder : Message.Builder<CheckImageTrunkTokens, Builder>() {
      @JvmField
      var front: String? = null

      @JvmField
      var back: String? = null

      @JvmField
      var front_processed: String? = null

      @JvmField
      var back_processed: String? = null

      fun front(front: String?): Builder {
        this.front = front
        return this
      }

      fun back(back: String?): Builder {
        this.back = back
        return this
      }

      fun front_processed(front_processed: String?): Builder {
        this.front_processed = front_processed
        return this
      }

      fun back_processed(back_processed: String?): Builder {
        this.back_processed = back_processed
        return this
      }

      override fun build(): CheckImageTrunkTokens = CheckImageTrunkTokens(
        front = front,
        back = back,
        front_processed = front_processed,
        back_processed = back_processed,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * LENGTH_DELIMITED is the wire type used whenever this message is written as a field of
       * another message. The type URL and PROTO_2 describe the type to the Wire runtime.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<CheckImageTrunkTokens> = object :
          ProtoAdapter<CheckImageTrunkTokens>(
        FieldEncoding.LENGTH_DELIMITED, 
        CheckImageTrunkTokens::class, 
        "type.googleapis.com/squareup.deposits.CheckDeposit.CheckImageTrunkTokens", 
        PROTO_2, 
        null
      ) {
        // Must count exactly the bytes encode() writes, because the outer adapter uses this size
        // as the length prefix for tag 6. Null fields add 0, so an instance with nothing set and
        // no unknown fields measures 0.
        override fun encodedSize(value: CheckImageTrunkTokens): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.front) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.back) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.front_processed) +
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.back_processed) + value.unknownFields.size

        // Writes the set fields in ascending tag order and omits nulls. Stored unknown field bytes
        // are then appended unchanged.
        override fun encode(writer: ProtoWriter, value: CheckImageTrunkTokens) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.front)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.back)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.front_processed)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.back_processed)
          writer.writeBytes(value.unknownFields)
        }

        // Every field starts at null, so a tag missing from the input stays null, and a repeated
        // tag keeps the last value read. forEachTag returns the bytes gathered by
        // readUnknownField, which become the result's unknownFields.
        override fun decode(reader: ProtoReader): CheckImageTrunkTokens {
          var front: String? = null
          var back: String? = null
          var front_processed: String? = null
          var back_processed: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> front = ProtoAdapter.STRING.decode(reader)
              2 -> back = ProtoAdapter.STRING.decode(reader)
              3 -> front_processed = ProtoAdapter.STRING.decode(reader)
              4 -> back_processed = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CheckImageTrunkTokens(
            front = front,
            back = back,
            front_processed = front_processed,
            back_processed = back_processed,
            unknownFields = unknownFields
          )
        }

        // Only strips unknown fields. All four token strings are kept unchanged in the returned
        // copy.
        override fun redact(value: CheckImageTrunkTokens): CheckImageTrunkTokens = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcel creator built on ADAPTER, so writing to and reading from a Parcel use the same
       * encode and decode as the wire format.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<CheckImageTrunkTokens> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // Each constant carries its wire number in value. Since fromValue is the only number-to-constant
  // mapping, a new constant needs a matching branch there too.
  enum class State(
    override val value: Int
  ) : WireEnum {
    CHECKDEPOSIT_STATE_DO_NOT_USE(0),

    INITIATED(1),

    REVIEWING(2),

    PROCESSING(3),

    FUNDS_HOLD(4),

    FAILED(5),

    COMPLETED(6),

    RETURNED(7);

    companion object {
      /**
       * CHECKDEPOSIT_STATE_DO_NOT_USE is given to EnumAdapter as the value for number 0. When
       * fromValue returns null, the adapter's decode throws EnumConstantNotFoundException, which
       * CheckDeposit's decoder catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(State::class, PROTO_2,
          CHECKDEPOSIT_STATE_DO_NOT_USE) {
        override fun fromValue(value: Int): State? = State.fromValue(value)
      }

      /**
       * Numbers outside 0 to 7, for example 8 or -1, return null instead of throwing.
       */
      @JvmStatic
      fun fromValue(value: Int): State? = when (value) {
        0 -> CHECKDEPOSIT_STATE_DO_NOT_USE
        1 -> INITIATED
        2 -> REVIEWING
        3 -> PROCESSING
        4 -> FUNDS_HOLD
        5 -> FAILED
        6 -> COMPLETED
        7 -> RETURNED
        else -> null
      }
    }
  }

  // Same shape as State: each constant carries its wire number in value, and the companion maps
  // numbers back to constants.
  enum class FailureReason(
    override val value: Int
  ) : WireEnum {
    CHECKDEPOSIT_FAILUREREASON_DO_NOT_USE(0),

    INGEST_FAILED(1),

    INGEST_DUPLICATE(2),

    REVIEW_FAILED(3),

    RETURNED_CHECK_BOUNCED(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FailureReason> = object : EnumAdapter<FailureReason>(
          FailureReason::class, PROTO_2, CHECKDEPOSIT_FAILUREREASON_DO_NOT_USE) {
        override fun fromValue(value: Int): FailureReason? = FailureReason.fromValue(value)
      }

      /**
       * Maps 0 through 4 and returns null for anything else. A 5, for instance, sends the outer
       * decoder into its unknown-field fallback for tag 5.
       */
      @JvmStatic
      fun fromValue(value: Int): FailureReason? = when (value) {
        0 -> CHECKDEPOSIT_FAILUREREASON_DO_NOT_USE
        1 -> INGEST_FAILED
        2 -> INGEST_DUPLICATE
        3 -> REVIEW_FAILED
        4 -> RETURNED_CHECK_BOUNCED
        else -> null
      }
    }
  }

  companion object {
    /**
     * This is the adapter that CheckDeposit passes to AndroidMessage and that CREATOR wraps. Each
     * typed field goes to that field's own adapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CheckDeposit> = object : ProtoAdapter<CheckDeposit>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckDeposit::class, 
      "type.googleapis.com/squareup.deposits.CheckDeposit", 
      PROTO_2, 
      null
    ) {
      // Adds each field's tagged size plus the raw unknown field bytes. It must agree with
      // encode() field for field, or a CheckDeposit nested in another message gets a wrong length
      // prefix. Tags 6, 7 and 8 include their own length prefixes through encodedSizeWithTag.
      override fun encodedSize(value: CheckDeposit): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.idempotence_token) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.check_deposit_token) +
          State.ADAPTER.encodedSizeWithTag(4, value.state) +
          FailureReason.ADAPTER.encodedSizeWithTag(5, value.failure_reason) +
          CheckImageTrunkTokens.ADAPTER.encodedSizeWithTag(6, value.check_image_trunk_tokens) +
          Money.ADAPTER.encodedSizeWithTag(7, value.initial_amount) +
          Money.ADAPTER.encodedSizeWithTag(8, value.deposited_amount) +
          ProtoAdapter.BOOL.encodedSizeWithTag(9, value.hold_funds) +
          ProtoAdapter.STRING.encodedSizeWithTag(10, value.mitek_transaction_reference_token) +
          value.unknownFields.size

      // Writes the set fields in order from tag 1 to tag 10, skipping nulls, then appends
      // unknownFields. Unknown tags therefore come after the known ones in the output, wherever
      // they appeared in the input.
      override fun encode(writer: ProtoWriter, value: CheckDeposit) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotence_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.check_deposit_token)
        State.ADAPTER.encodeWithTag(writer, 4, value.state)
        FailureReason.ADAPTER.encodeWithTag(writer, 5, value.failure_reason)
        CheckImageTrunkTokens.ADAPTER.encodeWithTag(writer, 6, value.check_image_trunk_tokens)
        Money.ADAPTER.encodeWithTag(writer, 7, value.initial_amount)
        Money.ADAPTER.encodeWithTag(writer, 8, value.deposited_amount)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.hold_funds)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.mitek_transaction_reference_token)
        writer.writeBytes(value.unknownFields)
      }

      // Fields start as null and are overwritten each time their tag is seen, so a repeated scalar
      // or enum tag keeps its last value. Tags outside 1 to 10 are kept by readUnknownField and
      // returned by forEachTag as unknownFields.
      override fun decode(reader: ProtoReader): CheckDeposit {
        var unit_token: String? = null
        var idempotence_token: String? = null
        var check_deposit_token: String? = null
        var state: State? = null
        var failure_reason: FailureReason? = null
        var check_image_trunk_tokens: CheckImageTrunkTokens? = null
        var initial_amount: Money? = null
        var deposited_amount: Money? = null
        var hold_funds: Boolean? = null
        var mitek_transaction_reference_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unit_token = ProtoAdapter.STRING.decode(reader)
            2 -> idempotence_token = ProtoAdapter.STRING.decode(reader)
            3 -> check_deposit_token = ProtoAdapter.STRING.decode(reader)
            // An enum number with no constant here, such as 9 for tag 4, makes the adapter throw.
            // Instead of failing the whole message, the number is recorded as a varint unknown
            // field under the same tag. state keeps its earlier value, or null, and re-encoding
            // writes the 9 back.
            4 -> try {
              state = State.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The same fallback for tag 5: an unrecognized failure reason number is kept as
            // unknown data, not dropped or mapped to a default.
            5 -> try {
              failure_reason = FailureReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Decodes a whole nested message. If tag 6 appears more than once, this assignment
            // keeps only the last occurrence.
            6 -> check_image_trunk_tokens = CheckImageTrunkTokens.ADAPTER.decode(reader)
            7 -> initial_amount = Money.ADAPTER.decode(reader)
            8 -> deposited_amount = Money.ADAPTER.decode(reader)
            9 -> hold_funds = ProtoAdapter.BOOL.decode(reader)
            10 -> mitek_transaction_reference_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckDeposit(
          unit_token = unit_token,
          idempotence_token = idempotence_token,
          check_deposit_token = check_deposit_token,
          state = state,
          failure_reason = failure_reason,
          check_image_trunk_tokens = check_image_trunk_tokens,
          initial_amount = initial_amount,
          deposited_amount = deposited_amount,
          hold_funds = hold_funds,
          mitek_transaction_reference_token = mitek_transaction_reference_token,
          unknownFields = unknownFields
        )
      }

      // Replaces check_image_trunk_tokens and both Money amounts with the results of their own
      // adapters' redact, and drops unknownFields. The four string fields, state, failure_reason
      // and hold_funds pass through unchanged.
      override fun redact(value: CheckDeposit): CheckDeposit = value.copy(
        check_image_trunk_tokens = value.check_image_trunk_tokens?.let(CheckImageTrunkTokens.ADAPTER::redact),
        initial_amount = value.initial_amount?.let(Money.ADAPTER::redact),
        deposited_amount = value.deposited_amount?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CheckDeposit> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
