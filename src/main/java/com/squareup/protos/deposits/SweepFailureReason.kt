/*
 * Defines a protobuf message that records why a money sweep failed, as a single cause picked from
 * nine sources (nine nullable fields), plus the small SweeperError enum for failures inside the
 * sweeper itself. The constructor, copy, Builder.build and ADAPTER.decode all funnel into the same
 * primary constructor, whose init block rejects more than one non-null cause. The Builder's
 * per-field setters keep that rule by nulling every other cause. ADAPTER turns instances into
 * protobuf bytes and back, keeping unrecognised tags and enum values in unknownFields so they
 * survive a round trip. CREATOR reuses ADAPTER to pass instances through Android Parcels.
 */
package com.squareup.protos.deposits

import android.os.Parcelable
import com.squareup.protos.bankc.BalanceChangeAttemptResult
import com.squareup.protos.bookkeeper.ReverseSweepBizbankMoneyResponse
import com.squareup.protos.bookkeeper.SweepBizbankMoneyResponse
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.protos.ledger.service.EligibilityBlocker
import com.squareup.protos.ledger.service.MoneyMovingBlocker
import com.squareup.protos.payments.common.PushMoneyError
import com.squareup.protos.teller.FailureReason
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
import com.squareup.wire.internal.Internal
import okio.ByteString

/**
 * The reason that the sweeping of money failed.
 */
public class SweepFailureReason(
  _esperanto_failure: PushMoneyError? = null,
  _teller_failure: FailureReason? = null,
  _bookkeeper_pull_failure: SweepBizbankMoneyResponse.Error? = null,
  _bookkeeper_push_failure: ReverseSweepBizbankMoneyResponse.Error? = null,
  _wallet_pull_failure: Error.Code? = null,
  _bankc_balance_change_attempt_result: BalanceChangeAttemptResult? = null,
  _ledger_pull_eligibility_blocker: EligibilityBlocker? = null,
  _ledger_pull_money_moving_blocker: MoneyMovingBlocker? = null,
  _sweeper_error: SweepFailureReason.SweeperError? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SweepFailureReason, SweepFailureReason.Builder>(ADAPTER, unknownFields) {
  /**
   * The nine cause fields act as a oneof, so every instance carries zero or one cause, never two.
   * An instance with no cause at all is accepted, so callers reading a decoded message must handle
   * every field being null.
   */
  init {
    // countNonNull counts the arguments that are not null. For example, passing teller_failure and
    // sweeper_error together gives 2, so require throws IllegalArgumentException with the message
    // below. Passing nothing gives 0 and passes.
    require(Internal.countNonNull(
        _esperanto_failure,
        _teller_failure,
        _bookkeeper_pull_failure,
        _bookkeeper_push_failure,
        _wallet_pull_failure,
        _bankc_balance_change_attempt_result,
        _ledger_pull_eligibility_blocker,
        _ledger_pull_money_moving_blocker,
        _sweeper_error,
    ) <= 1) {
      "At most one of " +
          "esperanto_failure, teller_failure, bookkeeper_pull_failure, bookkeeper_push_failure, " +
          "wallet_pull_failure, bankc_balance_change_attempt_result, " +
          "ledger_pull_eligibility_blocker, ledger_pull_money_moving_blocker, " +
          "sweeper_error may be non-null"
    }
  }

  /**
   * When the failure originated from Esperanto.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.protos.payments.common.PushMoneyError#ADAPTER"
  )
  public val esperanto_failure: PushMoneyError? = _esperanto_failure

  /**
   * When the failure originated from Teller.
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.protos.teller.FailureReason#ADAPTER"
  )
  public val teller_failure: FailureReason? = _teller_failure

  /**
   * When the failure originated from the Bookkeeper "pull" (SweepBizbankMoney) response.
   */
  @WireField(
    tag = 3,
    adapter = "com.squareup.protos.bookkeeper.SweepBizbankMoneyResponse${'$'}Error#ADAPTER"
  )
  public val bookkeeper_pull_failure: SweepBizbankMoneyResponse.Error? = _bookkeeper_pull_failure

  /**
   * When the failure originated from the Bookkeeper "push" (ReverseSweepBizbankMoney) response.
   */
  @WireField(
    tag = 4,
    adapter = "com.squareup.protos.bookkeeper.ReverseSweepBizbankMoneyResponse${'$'}Error#ADAPTER"
  )
  public val bookkeeper_push_failure: ReverseSweepBizbankMoneyResponse.Error? =
      _bookkeeper_push_failure

  /**
   * When the failure originated from the Wallet "pull" response.
   */
  @WireField(
    tag = 5,
    adapter = "com.squareup.protos.connect.v2.resources.Error${'$'}Code#ADAPTER"
  )
  public val wallet_pull_failure: Error.Code? = _wallet_pull_failure

  /**
   * The result of the bankc balance change attempt.
   */
  @WireField(
    tag = 7,
    adapter = "com.squareup.protos.bankc.BalanceChangeAttemptResult#ADAPTER"
  )
  /**
   * The tag numbers skip 6. No field here owns tag 6, so a tag-6 field met while decoding reaches
   * the else branch and is kept in unknownFields instead of being dropped.
   */
  public val bankc_balance_change_attempt_result: BalanceChangeAttemptResult? =
      _bankc_balance_change_attempt_result

  /**
   * When a "pull" has been blocked by ledger at the eligibility stage.
   */
  @WireField(
    tag = 8,
    adapter = "com.squareup.protos.ledger.service.EligibilityBlocker#ADAPTER"
  )
  public val ledger_pull_eligibility_blocker: EligibilityBlocker? = _ledger_pull_eligibility_blocker

  /**
   * When a "pull" has been blocked by ledger at the money-moving stage.
   */
  @WireField(
    tag = 9,
    adapter = "com.squareup.protos.ledger.service.MoneyMovingBlocker#ADAPTER"
  )
  public val ledger_pull_money_moving_blocker: MoneyMovingBlocker? = _ledger_pull_money_moving_blocker

  /**
   * When the failure originated from the sweeper itself.
   */
  @WireField(
    tag = 10,
    adapter = "com.squareup.protos.deposits.SweepFailureReason${'$'}SweeperError#ADAPTER"
  )
  /**
   * This is the only cause whose type is defined in this file. Its wire values are limited to 0
   * and 1 by SweeperError.fromValue.
   */
  public val sweeper_error: SweeperError? = _sweeper_error

  /**
   * Copies every cause field and the unknown bytes into a fresh Builder. Calling build() on it
   * without changes yields an instance equal to this one. At most one field is non-null here, so
   * the copied Builder starts out valid.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.esperanto_failure = esperanto_failure
    builder.teller_failure = teller_failure
    builder.bookkeeper_pull_failure = bookkeeper_pull_failure
    builder.bookkeeper_push_failure = bookkeeper_push_failure
    builder.wallet_pull_failure = wallet_pull_failure
    builder.bankc_balance_change_attempt_result = bankc_balance_change_attempt_result
    builder.ledger_pull_eligibility_blocker = ledger_pull_eligibility_blocker
    builder.ledger_pull_money_moving_blocker = ledger_pull_money_moving_blocker
    builder.sweeper_error = sweeper_error
    // Carrying unknownFields across keeps data from newer schema versions when a message is edited
    // and re-encoded.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality covers every cause and the raw unknown bytes. Two messages with the same cause but
   * different unrecognised data are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SweepFailureReason) return false
    if (unknownFields != other.unknownFields) return false
    if (esperanto_failure != other.esperanto_failure) return false
    if (teller_failure != other.teller_failure) return false
    if (bookkeeper_pull_failure != other.bookkeeper_pull_failure) return false
    if (bookkeeper_push_failure != other.bookkeeper_push_failure) return false
    if (wallet_pull_failure != other.wallet_pull_failure) return false
    if (bankc_balance_change_attempt_result != other.bankc_balance_change_attempt_result) {
      return false
    }
    if (ledger_pull_eligibility_blocker != other.ledger_pull_eligibility_blocker) return false
    if (ledger_pull_money_moving_blocker != other.ledger_pull_money_moving_blocker) return false
    if (sweeper_error != other.sweeper_error) return false
    return true
  }

  /**
   * The hash is cached in the hashCode field inherited from Message. That is sound only because
   * every property is a val and the message is immutable.
   */
  override fun hashCode(): Int {
    var result = hashCode
    // Zero means "not yet computed". If the folded result happens to be 0, it is recomputed on
    // each call, which is slower but still correct.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, or 0 for
      // null. For example, a running value of 2 and a field hash of 5 give 2 * 37 + 5 = 79. Int
      // overflow wraps silently, which is harmless for hashing.
      result = result * 37 + (esperanto_failure?.hashCode() ?: 0)
      result = result * 37 + (teller_failure?.hashCode() ?: 0)
      result = result * 37 + (bookkeeper_pull_failure?.hashCode() ?: 0)
      result = result * 37 + (bookkeeper_push_failure?.hashCode() ?: 0)
      result = result * 37 + (wallet_pull_failure?.hashCode() ?: 0)
      result = result * 37 + (bankc_balance_change_attempt_result?.hashCode() ?: 0)
      result = result * 37 + (ledger_pull_eligibility_blocker?.hashCode() ?: 0)
      result = result * 37 + (ledger_pull_money_moving_blocker?.hashCode() ?: 0)
      result = result * 37 + (sweeper_error?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null causes are listed, and unknownFields is never shown. For example, a message
   * holding only sweeper_error = INVALID_SWEEP_REQUEST_DATA prints as
   * SweepFailureReason{sweeper_error=INVALID_SWEEP_REQUEST_DATA}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (esperanto_failure != null) result += """esperanto_failure=$esperanto_failure"""
    if (teller_failure != null) result += """teller_failure=$teller_failure"""
    if (bookkeeper_pull_failure != null) result +=
        """bookkeeper_pull_failure=$bookkeeper_pull_failure"""
    if (bookkeeper_push_failure != null) result +=
        """bookkeeper_push_failure=$bookkeeper_push_failure"""
    if (wallet_pull_failure != null) result += """wallet_pull_failure=$wallet_pull_failure"""
    if (bankc_balance_change_attempt_result != null) result +=
        """bankc_balance_change_attempt_result=$bankc_balance_change_attempt_result"""
    if (ledger_pull_eligibility_blocker != null) result +=
        """ledger_pull_eligibility_blocker=$ledger_pull_eligibility_blocker"""
    if (ledger_pull_money_moving_blocker != null) result +=
        """ledger_pull_money_moving_blocker=$ledger_pull_money_moving_blocker"""
    if (sweeper_error != null) result += """sweeper_error=$sweeper_error"""
    // With no cause set, the list is empty and the output is just SweepFailureReason{}.
    return result.joinToString(prefix = "SweepFailureReason{", separator = ", ", postfix = "}")
  }

  /**
   * Unlike the Builder setters, copy does not clear the other causes. It builds through the
   * primary constructor, so the oneof check still runs. Copying a message that holds
   * teller_failure while passing sweeper_error throws, unless teller_failure = null is also
   * passed.
   */
  public fun copy(
    esperanto_failure: PushMoneyError? = this.esperanto_failure,
    teller_failure: FailureReason? = this.teller_failure,
    bookkeeper_pull_failure: SweepBizbankMoneyResponse.Error? = this.bookkeeper_pull_failure,
    bookkeeper_push_failure: ReverseSweepBizbankMoneyResponse.Error? =
        this.bookkeeper_push_failure,
    wallet_pull_failure: Error.Code? = this.wallet_pull_failure,
    bankc_balance_change_attempt_result: BalanceChangeAttemptResult? =
        this.bankc_balance_change_attempt_result,
    ledger_pull_eligibility_blocker: EligibilityBlocker? = this.ledger_pull_eligibility_blocker,
    ledger_pull_money_moving_blocker: MoneyMovingBlocker? = this.ledger_pull_money_moving_blocker,
    sweeper_error: SweepFailureReason.SweeperError? = this.sweeper_error,
    unknownFields: ByteString = this.unknownFields,
  ): SweepFailureReason = SweepFailureReason(esperanto_failure, teller_failure,
      bookkeeper_pull_failure, bookkeeper_push_failure, wallet_pull_failure,
      bankc_balance_change_attempt_result, ledger_pull_eligibility_blocker,
      ledger_pull_money_moving_blocker, sweeper_error, unknownFields)

  /**
   * A mutable accumulator for one SweepFailureReason. The setter methods below keep the one-cause
   * rule as they go, and build() hands the state to the constructor, where the rule is enforced.
   */
  public class Builder : Message.Builder<SweepFailureReason, Builder>() {
    // These @JvmField vars can be assigned directly from Kotlin or Java. Doing so skips the
    // clearing done by the setter methods, so assigning two of them leads build() to throw.
    @JvmField
    public var esperanto_failure: PushMoneyError? = null

    @JvmField
    public var teller_failure: FailureReason? = null

    @JvmField
    public var bookkeeper_pull_failure: SweepBizbankMoneyResponse.Error? = null

    @JvmField
    public var bookkeeper_push_failure: ReverseSweepBizbankMoneyResponse.Error? = null

    @JvmField
    public var wallet_pull_failure: Error.Code? = null

    @JvmField
    public var bankc_balance_change_attempt_result: BalanceChangeAttemptResult? = null

    @JvmField
    public var ledger_pull_eligibility_blocker: EligibilityBlocker? = null

    @JvmField
    public var ledger_pull_money_moving_blocker: MoneyMovingBlocker? = null

    @JvmField
    public var sweeper_error: SweeperError? = null

    /**
     * When the failure originated from Esperanto.
     */
    public fun esperanto_failure(esperanto_failure: PushMoneyError?): Builder {
      // Each setter in this Builder follows the same pattern: store its own value, null all eight
      // other causes, return this for chaining. The last setter called wins. Passing null here
      // leaves the Builder with no cause at all.
      this.esperanto_failure = esperanto_failure
      this.teller_failure = null
      this.bookkeeper_pull_failure = null
      this.bookkeeper_push_failure = null
      this.wallet_pull_failure = null
      this.bankc_balance_change_attempt_result = null
      this.ledger_pull_eligibility_blocker = null
      this.ledger_pull_money_moving_blocker = null
      this.sweeper_error = null
      return this
    }

    /**
     * When the failure originated from Teller.
     */
    public fun teller_failure(teller_failure: FailureReason?): Builder {
      this.teller_failure = teller_failure
      this.esperanto_failure = null
      this.bookkeeper_pull_failure = null
      this.bookkeeper_push_failure = null
      this.wallet_pull_failure = null
      this.bankc_balance_change_attempt_result = null
      this.ledger_pull_eligibility_blocker = null
      this.ledger_pull_money_moving_blocker = null
      this.sweeper_error = null
      return this
    }

    /**
     * When the failure originated from the Bookkeeper "pull" (SweepBizbankMoney) response.
     */
    public
        // Like the other setters, this one resets the eight sibling causes. Any new cause field
        // added later must be nulled in every setter, or the Builder could hold two causes and
        // build() would throw.
        fun bookkeeper_pull_failure(bookkeeper_pull_failure: SweepBizbankMoneyResponse.Error?): Builder {
      this.bookkeeper_pull_failure = bookkeeper_pull_failure
      this.esperanto_failure = null
      this.teller_failure = null
      this.bookkeeper_push_failure = null
      this.wallet_pull_failure = null
      this.bankc_balance_change_attempt_result = null
      this.ledger_pull_eligibility_blocker = null
      this.ledger_pull_money_moving_blocker = null
      this.sweeper_error = null
      return this
    }

    /**
     * When the failure originated from the Bookkeeper "push" (ReverseSweepBizbankMoney) response.
     */
    public
        fun bookkeeper_push_failure(bookkeeper_push_failure: ReverseSweepBizbankMoneyResponse.Error?):
        Builder {
      this.bookkeeper_push_failure = bookkeeper_push_failure
      this.esperanto_failure = null
      this.teller_failure = null
      this.bookkeeper_pull_failure = null
      this.wallet_pull_failure = null
      this.bankc_balance_change_attempt_result = null
      this.ledger_pull_eligibility_blocker = null
      this.ledger_pull_money_moving_blocker = null
      this.sweeper_error = null
      return this
    }

    /**
     * When the failure originated from the Wallet "pull" response.
     */
    public fun wallet_pull_failure(wallet_pull_failure: Error.Code?): Builder {
      this.wallet_pull_failure = wallet_pull_failure
      this.esperanto_failure = null
      this.teller_failure = null
      this.bookkeeper_pull_failure = null
      this.bookkeeper_push_failure = null
      this.bankc_balance_change_attempt_result = null
      this.ledger_pull_eligibility_blocker = null
      this.ledger_pull_money_moving_blocker = null
      this.sweeper_error = null
      return this
    }

    /**
     * The result of the bankc balance change attempt.
     */
    public
        fun bankc_balance_change_attempt_result(bankc_balance_change_attempt_result: BalanceChangeAttemptResult?):
        Builder {
      this.bankc_balance_change_attempt_result = bankc_balance_change_attempt_result
      this.esperanto_failure = null
      this.teller_failure = null
      this.bookkeeper_pull_failure = null
      this.bookkeeper_push_failure = null
      this.wallet_pull_failure = null
      this.ledger_pull_eligibility_blocker = null
      this.ledger_pull_money_moving_blocker = null
      this.sweeper_error = null
      return this
    }

    /**
     * When a "pull" has been blocked by ledger at the eligibility stage.
     */
    public
        fun ledger_pull_eligibility_blocker(ledger_pull_eligibility_blocker: EligibilityBlocker?):
        Builder {
      this.ledger_pull_eligibility_blocker = ledger_pull_eligibility_blocker
      this.esperanto_failure = null
      this.teller_failure = null
      this.bookkeeper_pull_failure = null
      this.bookkeeper_push_failure = null
      this.wallet_pull_failure = null
      this.bankc_balance_change_attempt_result = null
      this.ledger_pull_money_moving_blocker = null
      this.sweeper_error = null
      return this
    }

    /**
     * When a "pull" has been blocked by ledger at the money-moving stage.
     */
    public
        fun ledger_pull_money_moving_blocker(ledger_pull_money_moving_blocker: MoneyMovingBlocker?):
        Builder {
      this.ledger_pull_money_moving_blocker = ledger_pull_money_moving_blocker
      this.esperanto_failure = null
      this.teller_failure = null
      this.bookkeeper_pull_failure = null
      this.bookkeeper_push_failure = null
      this.wallet_pull_failure = null
      this.bankc_balance_change_attempt_result = null
      this.ledger_pull_eligibility_blocker = null
      this.sweeper_error = null
      return this
    }

    /**
     * When the failure originated from the sweeper itself.
     */
    public fun sweeper_error(sweeper_error: SweeperError?): Builder {
      // Calling this after, for example, teller_failure(x) discards x. Only sweeper_error remains
      // set.
      this.sweeper_error = sweeper_error
      this.esperanto_failure = null
      this.teller_failure = null
      this.bookkeeper_pull_failure = null
      this.bookkeeper_push_failure = null
      this.wallet_pull_failure = null
      this.bankc_balance_change_attempt_result = null
      this.ledger_pull_eligibility_blocker = null
      this.ledger_pull_money_moving_blocker = null
      return this
    }

    // Passes the current fields to the constructor, whose init block throws
    // IllegalArgumentException if direct field assignment left more than one cause non-null.
    // buildUnknownFields returns the bytes gathered by addUnknownField or addUnknownFields.
    public override fun build(): SweepFailureReason = SweepFailureReason(esperanto_failure,
        teller_failure, bookkeeper_pull_failure, bookkeeper_push_failure, wallet_pull_failure,
        bankc_balance_change_attempt_result, ledger_pull_eligibility_blocker,
        ledger_pull_money_moving_blocker, sweeper_error, buildUnknownFields())
  }

  /**
   * Wire enum for errors raised by the sweeper itself. Each constant carries the integer written
   * on the wire, which is independent of ordinal order.
   */
  public enum class SweeperError(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Wire value 0. It is passed to EnumAdapter below as this enum's identity value.
     */
    UNKNOWN_SWEEPER_ERROR_DO_NOT_USE(0),

    INVALID_SWEEP_REQUEST_DATA(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SweeperError> = object :
          EnumAdapter<SweeperError>(SweeperError::class, Syntax.PROTO_2, UNKNOWN_SWEEPER_ERROR_DO_NOT_USE)
           {
        // Delegates to the companion fromValue. When that returns null, EnumAdapter raises
        // EnumConstantNotFoundException, which SweepFailureReason's decode catches.
        override fun fromValue(`value`: Int): SweeperError? = SweeperError.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): SweeperError? = when (value) {
        0 -> UNKNOWN_SWEEPER_ERROR_DO_NOT_USE
        1 -> INVALID_SWEEP_REQUEST_DATA
        else -> null
      }
    }
  }

  /**
   * Holds the protobuf adapter, the Parcelable creator and the serial version for
   * SweepFailureReason.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SweepFailureReason> = object : ProtoAdapter<SweepFailureReason>(
      FieldEncoding.LENGTH_DELIMITED, 
      SweepFailureReason::class, 
      "type.googleapis.com/squareup.deposits.SweepFailureReason", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must report exactly the number of bytes encode writes. It sums each field's tagged size
      // plus the raw unknown bytes. A null field contributes 0 bytes through encodedSizeWithTag,
      // so at most one cause adds anything.
      override fun encodedSize(`value`: SweepFailureReason): Int {
        var size = value.unknownFields.size
        size += PushMoneyError.ADAPTER.encodedSizeWithTag(1, value.esperanto_failure)
        size += FailureReason.ADAPTER.encodedSizeWithTag(2, value.teller_failure)
        size += SweepBizbankMoneyResponse.Error.ADAPTER.encodedSizeWithTag(3,
            value.bookkeeper_pull_failure)
        size += ReverseSweepBizbankMoneyResponse.Error.ADAPTER.encodedSizeWithTag(4,
            value.bookkeeper_push_failure)
        size += Error.Code.ADAPTER.encodedSizeWithTag(5, value.wallet_pull_failure)
        size += BalanceChangeAttemptResult.ADAPTER.encodedSizeWithTag(7,
            value.bankc_balance_change_attempt_result)
        size += EligibilityBlocker.ADAPTER.encodedSizeWithTag(8,
            value.ledger_pull_eligibility_blocker)
        size += MoneyMovingBlocker.ADAPTER.encodedSizeWithTag(9,
            value.ledger_pull_money_moving_blocker)
        size += SweeperError.ADAPTER.encodedSizeWithTag(10, value.sweeper_error)
        return size
      }

      // Fields are written in ascending tag order, with null ones skipped by encodeWithTag, and
      // the preserved unknown bytes are appended last. This mirrors encodedSize term for term.
      override fun encode(writer: ProtoWriter, `value`: SweepFailureReason) {
        PushMoneyError.ADAPTER.encodeWithTag(writer, 1, value.esperanto_failure)
        FailureReason.ADAPTER.encodeWithTag(writer, 2, value.teller_failure)
        SweepBizbankMoneyResponse.Error.ADAPTER.encodeWithTag(writer, 3,
            value.bookkeeper_pull_failure)
        ReverseSweepBizbankMoneyResponse.Error.ADAPTER.encodeWithTag(writer, 4,
            value.bookkeeper_push_failure)
        Error.Code.ADAPTER.encodeWithTag(writer, 5, value.wallet_pull_failure)
        BalanceChangeAttemptResult.ADAPTER.encodeWithTag(writer, 7,
            value.bankc_balance_change_attempt_result)
        EligibilityBlocker.ADAPTER.encodeWithTag(writer, 8,
            value.ledger_pull_eligibility_blocker)
        MoneyMovingBlocker.ADAPTER.encodeWithTag(writer, 9,
            value.ledger_pull_money_moving_blocker)
        SweeperError.ADAPTER.encodeWithTag(writer, 10, value.sweeper_error)
        // Writing the unknown bytes back verbatim lets values this schema does not know, including
        // unmapped enum numbers, round-trip unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags in whatever order they arrive. Each recognised tag's value goes into a local
      // var, and a repeated tag overwrites the earlier value. The locals are then passed to the
      // constructor in one step.
      override fun decode(reader: ProtoReader): SweepFailureReason {
        var esperanto_failure: PushMoneyError? = null
        var teller_failure: FailureReason? = null
        var bookkeeper_pull_failure: SweepBizbankMoneyResponse.Error? = null
        var bookkeeper_push_failure: ReverseSweepBizbankMoneyResponse.Error? = null
        var wallet_pull_failure: Error.Code? = null
        var bankc_balance_change_attempt_result: BalanceChangeAttemptResult? = null
        var ledger_pull_eligibility_blocker: EligibilityBlocker? = null
        var ledger_pull_money_moving_blocker: MoneyMovingBlocker? = null
        var sweeper_error: SweeperError? = null
        // forEachTag loops over every field in the message and returns the bytes of all fields
        // stored with readUnknownField or addUnknownField. Tags 6, 11 and any other unlisted tag
        // reach the else branch and are preserved that way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the field's adapter throws EnumConstantNotFoundException, the raw number is
            // recorded as an unknown varint under the same tag, and esperanto_failure stays null.
            // Decoding continues rather than failing. Every tag below repeats this pattern.
            1 -> try {
              esperanto_failure = PushMoneyError.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              teller_failure = FailureReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              bookkeeper_pull_failure = SweepBizbankMoneyResponse.Error.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              bookkeeper_push_failure = ReverseSweepBizbankMoneyResponse.Error.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              wallet_pull_failure = Error.Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> try {
              bankc_balance_change_attempt_result = BalanceChangeAttemptResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> try {
              ledger_pull_eligibility_blocker = EligibilityBlocker.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> try {
              ledger_pull_money_moving_blocker = MoneyMovingBlocker.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> try {
              // For example, tag 10 carrying value 5 makes SweeperError.fromValue return null.
              // EnumAdapter then throws, the catch stores varint 5 under tag 10 in unknownFields,
              // and sweeper_error stays null. Re-encoding writes the 5 back out.
              sweeper_error = SweeperError.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor's check also applies to decoded data. Input that carries two different
        // cause tags, such as 2 and 10, makes this call throw IllegalArgumentException instead of
        // returning a message.
        return SweepFailureReason(
          _esperanto_failure = esperanto_failure,
          _teller_failure = teller_failure,
          _bookkeeper_pull_failure = bookkeeper_pull_failure,
          _bookkeeper_push_failure = bookkeeper_push_failure,
          _wallet_pull_failure = wallet_pull_failure,
          _bankc_balance_change_attempt_result = bankc_balance_change_attempt_result,
          _ledger_pull_eligibility_blocker = ledger_pull_eligibility_blocker,
          _ledger_pull_money_moving_blocker = ledger_pull_money_moving_blocker,
          _sweeper_error = sweeper_error,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed. Every cause field, including any sweeper_error, is
      // kept unchanged in the redacted copy.
      override fun redact(`value`: SweepFailureReason): SweepFailureReason = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serial version for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Builds the Parcelable.Creator from ADAPTER, so writing to a Parcel and reading back use the
     * same protobuf encoding and decoding as above, including the one-cause check on read.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<SweepFailureReason> = AndroidMessage.Companion.newCreator(ADAPTER)
  }
}
