/*
 * Models a refund as an immutable protobuf message with eight optional fields. These are an id
 * pair, a state, two linked server tokens, a free-text reason, a reason option, an amount and a
 * request time. The nested State and ReasonOption enums map their constants to wire numbers. Their
 * adapters are used by the Refund adapter, which writes the fields in tag order from 1 to 8 and
 * then appends unknown bytes. On decode, an enum number with no matching constant is kept as an
 * unknown field instead of failing, so it survives a decode and re-encode round trip. Redaction
 * replaces only the nested message fields and clears unknown bytes.
 */
package com.squareup.protos.client.bills;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class Refund extends Message<Refund, Refund.Builder> {
  public static final ProtoAdapter<Refund> ADAPTER = new ProtoAdapter_Refund();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_* constants are not applied by the constructors, the builder or decode. An absent
   * field stays null on the message.
   */
  public static final State DEFAULT_STATE = State.NEW;

  /**
   * Default for tag 3, which is the empty string.
   */
  public static final String DEFAULT_WRITE_ONLY_LINKED_BILL_SERVER_TOKEN = "";

  public static final String DEFAULT_WRITE_ONLY_LINKED_TENDER_SERVER_TOKEN = "";

  public static final String DEFAULT_REASON = "";

  /**
   * Unlike DEFAULT_STATE, this default is also passed to the ReasonOption adapter's constructor.
   */
  public static final ReasonOption DEFAULT_REASON_OPTION = ReasonOption.UNKNOWN_REASON;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair refund_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Refund$State#ADAPTER"
  )
  public final State state;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String write_only_linked_bill_server_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String write_only_linked_tender_server_token;

  /**
   * Free text, set separately from the reason_option enum. Neither field is checked against the
   * other.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reason;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bills.Refund$ReasonOption#ADAPTER"
  )
  public final ReasonOption reason_option;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money write_only_amount;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date write_only_requested_at;

  public Refund(IdPair refund_id_pair, State state, String write_only_linked_bill_server_token,
      String write_only_linked_tender_server_token, String reason, ReasonOption reason_option,
      Money write_only_amount, ISO8601Date write_only_requested_at) {
    // Convenience form that attaches no unknown fields.
    this(refund_id_pair, state, write_only_linked_bill_server_token,
        write_only_linked_tender_server_token, reason, reason_option, write_only_amount,
        write_only_requested_at, ByteString.EMPTY);
  }

  public Refund(IdPair refund_id_pair, State state, String write_only_linked_bill_server_token,
      String write_only_linked_tender_server_token, String reason, ReasonOption reason_option,
      Money write_only_amount, ISO8601Date write_only_requested_at, ByteString unknownFields) {
    // Every construction path ends here, including build(). The order of the parameters must match
    // the order used at each call site, because two neighbouring parameters share the same String
    // type and the compiler cannot catch a swap.
    super(ADAPTER, unknownFields);
    this.refund_id_pair = refund_id_pair;
    this.state = state;
    this.write_only_linked_bill_server_token = write_only_linked_bill_server_token;
    this.write_only_linked_tender_server_token = write_only_linked_tender_server_token;
    this.reason = reason;
    this.reason_option = reason_option;
    this.write_only_amount = write_only_amount;
    this.write_only_requested_at = write_only_requested_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.refund_id_pair = refund_id_pair;
    builder.state = state;
    builder.write_only_linked_bill_server_token = write_only_linked_bill_server_token;
    builder.write_only_linked_tender_server_token = write_only_linked_tender_server_token;
    builder.reason = reason;
    builder.reason_option = reason_option;
    builder.write_only_amount = write_only_amount;
    builder.write_only_requested_at = write_only_requested_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Refund)) return false;
    Refund o = (Refund) other;
    // Unknown bytes are compared first, so two refunds with equal fields but different retained
    // unknown data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(refund_id_pair, o.refund_id_pair)
        && Internal.equals(state, o.state)
        && Internal.equals(write_only_linked_bill_server_token, o.write_only_linked_bill_server_token)
        && Internal.equals(write_only_linked_tender_server_token, o.write_only_linked_tender_server_token)
        && Internal.equals(reason, o.reason)
        && Internal.equals(reason_option, o.reason_option)
        && Internal.equals(write_only_amount, o.write_only_amount)
        && Internal.equals(write_only_requested_at, o.write_only_requested_at);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Each step multiplies by 37 and adds the field's hash, or 0 when the field is null. Int
    // overflow wraps silently, so the order of the fields changes the result. The value is cached
    // in the inherited field once it is nonzero.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (refund_id_pair != null ? refund_id_pair.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (write_only_linked_bill_server_token != null ? write_only_linked_bill_server_token.hashCode() : 0);
      result = result * 37 + (write_only_linked_tender_server_token != null ? write_only_linked_tender_server_token.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      result = result * 37 + (reason_option != null ? reason_option.hashCode() : 0);
      result = result * 37 + (write_only_amount != null ? write_only_amount.hashCode() : 0);
      result = result * 37 + (write_only_requested_at != null ? write_only_requested_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (refund_id_pair != null) builder.append(", refund_id_pair=").append(refund_id_pair);
    if (state != null) builder.append(", state=").append(state);
    // The three string fields pass through Internal.sanitize before being appended. Message and
    // enum fields use their own toString.
    if (write_only_linked_bill_server_token != null) builder.append(", write_only_linked_bill_server_token=").append(Internal.sanitize(write_only_linked_bill_server_token));
    if (write_only_linked_tender_server_token != null) builder.append(", write_only_linked_tender_server_token=").append(Internal.sanitize(write_only_linked_tender_server_token));
    if (reason != null) builder.append(", reason=").append(Internal.sanitize(reason));
    if (reason_option != null) builder.append(", reason_option=").append(reason_option);
    if (write_only_amount != null) builder.append(", write_only_amount=").append(write_only_amount);
    if (write_only_requested_at != null) builder.append(", write_only_requested_at=").append(write_only_requested_at);
    // The leading ", " of the first part is replaced by the prefix. A refund with no fields set
    // prints "Refund{}".
    return builder.replace(0, 2, "Refund{").append('}').toString();
  }

  /**
   * Has only one constant, NEW, which maps to wire number 1.
   */
  public enum State implements WireEnum {
    NEW(1);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Any number other than 1 returns null, including 0. The adapter below treats that null as an
     * unknown constant.
     */
    public static State fromValue(int value) {
      switch (value) {
        case 1: return NEW;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Bridges the wire number to the enum through State.fromValue. EnumAdapter handles the varint
     * encoding and signals an unmatched number with EnumConstantNotFoundException, which decode
     * then catches.
     */
    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        super(State.class, Syntax.PROTO_2, null);
      }

      @Override
      protected State fromValue(int value) {
        return State.fromValue(value);
      }
    }
  }

  /**
   * Wire numbers run from 0 to 5 with no gaps, and UNKNOWN_REASON takes 0.
   */
  public enum ReasonOption implements WireEnum {
    UNKNOWN_REASON(0),

    RETURNED_GOODS(1),

    ACCIDENTAL_CHARGE(2),

    CANCELED_ORDER(3),

    FRAUDULENT_CHARGE(4),

    OTHER_REASON(5);

    public static final ProtoAdapter<ReasonOption> ADAPTER = new ProtoAdapter_ReasonOption();

    private final int value;

    ReasonOption(int value) {
      this.value = value;
    }

    /**
     * Example: fromValue(5) returns OTHER_REASON. fromValue(6) or fromValue(-1) returns null,
     * which the adapter turns into EnumConstantNotFoundException.
     */
    public static ReasonOption fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN_REASON;
        case 1: return RETURNED_GOODS;
        case 2: return ACCIDENTAL_CHARGE;
        case 3: return CANCELED_ORDER;
        case 4: return FRAUDULENT_CHARGE;
        case 5: return OTHER_REASON;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ReasonOption extends EnumAdapter<ReasonOption> {
      ProtoAdapter_ReasonOption() {
        // The third argument is UNKNOWN_REASON here, whereas State's adapter passes null.
        super(ReasonOption.class, Syntax.PROTO_2, ReasonOption.UNKNOWN_REASON);
      }

      @Override
      protected ReasonOption fromValue(int value) {
        return ReasonOption.fromValue(value);
      }
    }
  }

  /**
   * Mutable and not thread-safe. Fields are public, and each setter returns this so that calls can
   * be chained. build() copies the current values without checking that any field is present.
   */
  public static final class Builder extends Message.Builder<Refund, Builder> {
    public IdPair refund_id_pair;

    public State state;

    public String write_only_linked_bill_server_token;

    public String write_only_linked_tender_server_token;

    public String reason;

    public ReasonOption reason_option;

    public Money write_only_amount;

    public ISO8601Date write_only_requested_at;

    public Builder() {
    }

    public Builder refund_id_pair(IdPair refund_id_pair) {
      this.refund_id_pair = refund_id_pair;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    public Builder write_only_linked_bill_server_token(String write_only_linked_bill_server_token) {
      this.write_only_linked_bill_server_token = write_only_linked_bill_server_token;
      return this;
    }

    public Builder write_only_linked_tender_server_token(String write_only_linked_tender_server_token) {
      this.write_only_linked_tender_server_token = write_only_linked_tender_server_token;
      return this;
    }

    public Builder reason(String reason) {
      this.reason = reason;
      return this;
    }

    public Builder reason_option(ReasonOption reason_option) {
      this.reason_option = reason_option;
      return this;
    }

    public Builder write_only_amount(Money write_only_amount) {
      this.write_only_amount = write_only_amount;
      return this;
    }

    public Builder write_only_requested_at(ISO8601Date write_only_requested_at) {
      this.write_only_requested_at = write_only_requested_at;
      return this;
    }

    @Override
    public Refund build() {
      // Arguments must follow the order of the constructor's parameters. The unknown fields come
      // from whatever was added through newBuilder or decode.
      return new Refund(refund_id_pair, state, write_only_linked_bill_server_token,
          write_only_linked_tender_server_token, reason, reason_option, write_only_amount,
          write_only_requested_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Refund extends ProtoAdapter<Refund> {
    public ProtoAdapter_Refund() {
      super(FieldEncoding.LENGTH_DELIMITED, Refund.class, "type.googleapis.com/squareup.client.bills.Refund", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Refund value) {
      // The sum must match encode byte for byte. Each null field contributes 0, and unknown bytes
      // are counted last, just as they are written last.
      return IdPair.ADAPTER.encodedSizeWithTag(1, value.refund_id_pair)
          + State.ADAPTER.encodedSizeWithTag(2, value.state)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.write_only_linked_bill_server_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.write_only_linked_tender_server_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.reason)
          + ReasonOption.ADAPTER.encodedSizeWithTag(6, value.reason_option)
          + Money.ADAPTER.encodedSizeWithTag(7, value.write_only_amount)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(8, value.write_only_requested_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Refund value) throws IOException {
      // Known fields are written in ascending tag order. The unknown bytes follow unchanged, so
      // any unknown enum numbers captured during decode come after all known fields.
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.refund_id_pair);
      State.ADAPTER.encodeWithTag(writer, 2, value.state);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.write_only_linked_bill_server_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.write_only_linked_tender_server_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.reason);
      ReasonOption.ADAPTER.encodeWithTag(writer, 6, value.reason_option);
      Money.ADAPTER.encodeWithTag(writer, 7, value.write_only_amount);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 8, value.write_only_requested_at);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Refund decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.refund_id_pair(IdPair.ADAPTER.decode(reader)); break;
          // An unmatched state number is not an error. Example: a varint of 2 under tag 2 leaves
          // state null and records unknown field 2 with value 2. Encoding later writes that value
          // back.
          case 2: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.write_only_linked_bill_server_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.write_only_linked_tender_server_token(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.reason(ProtoAdapter.STRING.decode(reader)); break;
          // Same fallback as tag 2. For example, reason_option 9 is kept as unknown field 6 with
          // value 9, and reason_option stays null.
          case 6: {
            try {
              builder.reason_option(ReasonOption.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.write_only_amount(Money.ADAPTER.decode(reader)); break;
          case 8: builder.write_only_requested_at(ISO8601Date.ADAPTER.decode(reader)); break;
          // Skips the field's payload according to its wire type and keeps it so that
          // endMessageAndGetUnknownFields can return it below.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop. The token from beginMessage marks where this message's bytes end.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Refund redact(Refund value) {
      // Only the id pair, amount and request time are passed to their own adapters' redact. The
      // state, the reason option and the three strings are copied unchanged, while unknown bytes,
      // including any unmatched enum numbers, are dropped.
      Builder builder = value.newBuilder();
      if (builder.refund_id_pair != null) builder.refund_id_pair = IdPair.ADAPTER.redact(builder.refund_id_pair);
      if (builder.write_only_amount != null) builder.write_only_amount = Money.ADAPTER.redact(builder.write_only_amount);
      if (builder.write_only_requested_at != null) builder.write_only_requested_at = ISO8601Date.ADAPTER.redact(builder.write_only_requested_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
