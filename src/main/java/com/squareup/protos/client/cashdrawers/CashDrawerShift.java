/*
 * Holds one cash drawer shift as an immutable Wire proto2 message: identifiers, an
 * OPEN/ENDED/CLOSED state, three timestamps, employee ids, seven Money amounts and a list of
 * CashDrawerShiftEvent entries. A Builder collects values and build() passes them to the full
 * constructor, while newBuilder() does the reverse so a copy can be edited. The private adapter
 * writes each field under its tag number 1 to 19 followed by any unknown bytes, and decode reads
 * the same tags back through a fresh Builder. Redaction runs each nested message through its own
 * adapter. The nested State enum maps the wire numbers 1 to 3 to constants.
 */
package com.squareup.protos.client.cashdrawers;

import com.squareup.protos.client.ISO8601Date;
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
import java.util.List;

import okio.ByteString;

public final class CashDrawerShift extends Message<CashDrawerShift, CashDrawerShift.Builder> {
  /**
   * This one shared codec is handed to Message by the constructor, so encoding an instance routes
   * through ProtoAdapter_CashDrawerShift.
   */
  public static final ProtoAdapter<CashDrawerShift> ADAPTER = new ProtoAdapter_CashDrawerShift();

  private static final long serialVersionUID = 0L;

  /**
   * Proto2 default for tag 1. Neither build() nor decode fills it in, so an absent field stays
   * null and any caller wanting the default applies it itself.
   */
  public static final String DEFAULT_CLIENT_CASH_DRAWER_SHIFT_ID = "";

  public static final String DEFAULT_MERCHANT_ID = "";

  /**
   * Default for an absent tag 3, likewise not applied automatically. OPEN is the constant for wire
   * value 1.
   */
  public static final State DEFAULT_STATE = State.OPEN;

  public static final String DEFAULT_OPENING_EMPLOYEE_ID = "";

  public static final String DEFAULT_ENDING_EMPLOYEE_ID = "";

  public static final String DEFAULT_CLOSING_EMPLOYEE_ID = "";

  public static final String DEFAULT_DESCRIPTION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_cash_drawer_shift_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.cashdrawers.CashDrawerShift$State#ADAPTER"
  )
  public final State state;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date opened_at;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date ended_at;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date closed_at;

  /**
   * Repeated field: an absent tag 7 gives an empty list, never null, and each occurrence on the
   * wire adds one element in order.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> employee_id;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String opening_employee_id;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ending_employee_id;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String closing_employee_id;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money starting_cash_money;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_payment_money;

  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_refunds_money;

  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_paid_in_money;

  @WireField(
      tag = 16,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_paid_out_money;

  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money expected_cash_money;

  @WireField(
      tag = 18,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money closed_cash_money;

  /**
   * Repeated nested messages under tag 19. Each element is written as its own tagged,
   * length-delimited entry.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CashDrawerShiftEvent> events;

  /**
   * Convenience form for a message with no unknown fields; it passes ByteString.EMPTY to the full
   * constructor.
   */
  public CashDrawerShift(String client_cash_drawer_shift_id, String merchant_id, State state,
      ISO8601Date opened_at, ISO8601Date ended_at, ISO8601Date closed_at, List<String> employee_id,
      String opening_employee_id, String ending_employee_id, String closing_employee_id,
      String description, Money starting_cash_money, Money cash_payment_money,
      Money cash_refunds_money, Money cash_paid_in_money, Money cash_paid_out_money,
      Money expected_cash_money, Money closed_cash_money, List<CashDrawerShiftEvent> events) {
    this(client_cash_drawer_shift_id, merchant_id, state, opened_at, ended_at, closed_at,
        employee_id, opening_employee_id, ending_employee_id, closing_employee_id, description,
        starting_cash_money, cash_payment_money, cash_refunds_money, cash_paid_in_money,
        cash_paid_out_money, expected_cash_money, closed_cash_money, events, ByteString.EMPTY);
  }

  public CashDrawerShift(String client_cash_drawer_shift_id, String merchant_id, State state,
      ISO8601Date opened_at, ISO8601Date ended_at, ISO8601Date closed_at, List<String> employee_id,
      String opening_employee_id, String ending_employee_id, String closing_employee_id,
      String description, Money starting_cash_money, Money cash_payment_money,
      Money cash_refunds_money, Money cash_paid_in_money, Money cash_paid_out_money,
      Money expected_cash_money, Money closed_cash_money, List<CashDrawerShiftEvent> events,
      ByteString unknownFields) {
    // Runs first so that Message holds the adapter and the unknown bytes that encode, equals and
    // hashCode read later.
    super(ADAPTER, unknownFields);
    this.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    this.merchant_id = merchant_id;
    this.state = state;
    this.opened_at = opened_at;
    this.ended_at = ended_at;
    this.closed_at = closed_at;
    // The list becomes an immutable copy, so later edits to the Builder's list do not reach this
    // message. A null list is rejected here.
    this.employee_id = Internal.immutableCopyOf("employee_id", employee_id);
    this.opening_employee_id = opening_employee_id;
    this.ending_employee_id = ending_employee_id;
    this.closing_employee_id = closing_employee_id;
    this.description = description;
    this.starting_cash_money = starting_cash_money;
    this.cash_payment_money = cash_payment_money;
    this.cash_refunds_money = cash_refunds_money;
    this.cash_paid_in_money = cash_paid_in_money;
    this.cash_paid_out_money = cash_paid_out_money;
    this.expected_cash_money = expected_cash_money;
    this.closed_cash_money = closed_cash_money;
    // Same treatment as employee_id. Both list fields are therefore never null on a built message,
    // which lets equals and hashCode call them directly.
    this.events = Internal.immutableCopyOf("events", events);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Scalar and nested fields are passed over as references. The two lists go through
    // Internal.copyOf because this message's lists are read-only, while decode, redact and callers
    // add to or modify the Builder's lists.
    builder.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    builder.merchant_id = merchant_id;
    builder.state = state;
    builder.opened_at = opened_at;
    builder.ended_at = ended_at;
    builder.closed_at = closed_at;
    builder.employee_id = Internal.copyOf(employee_id);
    builder.opening_employee_id = opening_employee_id;
    builder.ending_employee_id = ending_employee_id;
    builder.closing_employee_id = closing_employee_id;
    builder.description = description;
    builder.starting_cash_money = starting_cash_money;
    builder.cash_payment_money = cash_payment_money;
    builder.cash_refunds_money = cash_refunds_money;
    builder.cash_paid_in_money = cash_paid_in_money;
    builder.cash_paid_out_money = cash_paid_out_money;
    builder.expected_cash_money = expected_cash_money;
    builder.closed_cash_money = closed_cash_money;
    builder.events = Internal.copyOf(events);
    // Carries the unknown bytes across so a message rebuilt from this Builder re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CashDrawerShift)) return false;
    CashDrawerShift o = (CashDrawerShift) other;
    // Two shifts are equal only when their unknown bytes and all nineteen fields match.
    // Internal.equals treats two nulls as equal, and the lists use List.equals, so element order
    // matters.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_cash_drawer_shift_id, o.client_cash_drawer_shift_id)
        && Internal.equals(merchant_id, o.merchant_id)
        && Internal.equals(state, o.state)
        && Internal.equals(opened_at, o.opened_at)
        && Internal.equals(ended_at, o.ended_at)
        && Internal.equals(closed_at, o.closed_at)
        && employee_id.equals(o.employee_id)
        && Internal.equals(opening_employee_id, o.opening_employee_id)
        && Internal.equals(ending_employee_id, o.ending_employee_id)
        && Internal.equals(closing_employee_id, o.closing_employee_id)
        && Internal.equals(description, o.description)
        && Internal.equals(starting_cash_money, o.starting_cash_money)
        && Internal.equals(cash_payment_money, o.cash_payment_money)
        && Internal.equals(cash_refunds_money, o.cash_refunds_money)
        && Internal.equals(cash_paid_in_money, o.cash_paid_in_money)
        && Internal.equals(cash_paid_out_money, o.cash_paid_out_money)
        && Internal.equals(expected_cash_money, o.expected_cash_money)
        && Internal.equals(closed_cash_money, o.closed_cash_money)
        && events.equals(o.events);
  }

  @Override
  public int hashCode() {
    // The fold below runs at most once per instance unless its result is 0, because 0 marks the
    // cached hash as not computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds one field's hash, using 0 for null, in tag order, and
      // int overflow simply wraps. For example, unknown hash 0, tag 1 null and a merchant_id hash
      // of 5 give 0, then 0, then 5 before tag 3 is folded in.
      result = result * 37 + (client_cash_drawer_shift_id != null ? client_cash_drawer_shift_id.hashCode() : 0);
      result = result * 37 + (merchant_id != null ? merchant_id.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (opened_at != null ? opened_at.hashCode() : 0);
      result = result * 37 + (ended_at != null ? ended_at.hashCode() : 0);
      result = result * 37 + (closed_at != null ? closed_at.hashCode() : 0);
      result = result * 37 + employee_id.hashCode();
      result = result * 37 + (opening_employee_id != null ? opening_employee_id.hashCode() : 0);
      result = result * 37 + (ending_employee_id != null ? ending_employee_id.hashCode() : 0);
      result = result * 37 + (closing_employee_id != null ? closing_employee_id.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (starting_cash_money != null ? starting_cash_money.hashCode() : 0);
      result = result * 37 + (cash_payment_money != null ? cash_payment_money.hashCode() : 0);
      result = result * 37 + (cash_refunds_money != null ? cash_refunds_money.hashCode() : 0);
      result = result * 37 + (cash_paid_in_money != null ? cash_paid_in_money.hashCode() : 0);
      result = result * 37 + (cash_paid_out_money != null ? cash_paid_out_money.hashCode() : 0);
      result = result * 37 + (expected_cash_money != null ? expected_cash_money.hashCode() : 0);
      result = result * 37 + (closed_cash_money != null ? closed_cash_money.hashCode() : 0);
      result = result * 37 + events.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field appends ", name=value". Strings go through Internal.sanitize, while null
    // fields and empty lists are skipped.
    if (client_cash_drawer_shift_id != null) builder.append(", client_cash_drawer_shift_id=").append(Internal.sanitize(client_cash_drawer_shift_id));
    if (merchant_id != null) builder.append(", merchant_id=").append(Internal.sanitize(merchant_id));
    if (state != null) builder.append(", state=").append(state);
    if (opened_at != null) builder.append(", opened_at=").append(opened_at);
    if (ended_at != null) builder.append(", ended_at=").append(ended_at);
    if (closed_at != null) builder.append(", closed_at=").append(closed_at);
    if (!employee_id.isEmpty()) builder.append(", employee_id=").append(Internal.sanitize(employee_id));
    if (opening_employee_id != null) builder.append(", opening_employee_id=").append(Internal.sanitize(opening_employee_id));
    if (ending_employee_id != null) builder.append(", ending_employee_id=").append(Internal.sanitize(ending_employee_id));
    if (closing_employee_id != null) builder.append(", closing_employee_id=").append(Internal.sanitize(closing_employee_id));
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    if (starting_cash_money != null) builder.append(", starting_cash_money=").append(starting_cash_money);
    if (cash_payment_money != null) builder.append(", cash_payment_money=").append(cash_payment_money);
    if (cash_refunds_money != null) builder.append(", cash_refunds_money=").append(cash_refunds_money);
    if (cash_paid_in_money != null) builder.append(", cash_paid_in_money=").append(cash_paid_in_money);
    if (cash_paid_out_money != null) builder.append(", cash_paid_out_money=").append(cash_paid_out_money);
    if (expected_cash_money != null) builder.append(", expected_cash_money=").append(expected_cash_money);
    if (closed_cash_money != null) builder.append(", closed_cash_money=").append(closed_cash_money);
    if (!events.isEmpty()) builder.append(", events=").append(events);
    // replace(0, 2, ...) swaps the leading ", " for the prefix, so ", merchant_id=m1" becomes
    // CashDrawerShift{merchant_id=m1}. With nothing set, the end index is clamped to 0 and the
    // result is CashDrawerShift{}.
    return builder.replace(0, 2, "CashDrawerShift{").append('}').toString();
  }

  /**
   * getValue() gives the number written on the wire, and fromValue maps it back.
   */
  public enum State implements WireEnum {
    OPEN(1),

    ENDED(2),

    CLOSED(3);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number other than 1, 2 or 3. The adapter turns that null into
     * EnumConstantNotFoundException, which decode catches.
     */
    public static State fromValue(int value) {
      switch (value) {
        case 1: return OPEN;
        case 2: return ENDED;
        case 3: return CLOSED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Reads and writes State as a varint through getValue and the fromValue override below.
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
   * A mutable holder whose public fields are set directly by newBuilder, decode and redact, or
   * through the chained setters. build() turns them into a new immutable message, and the Builder
   * can be reused afterwards.
   */
  public static final class Builder extends Message.Builder<CashDrawerShift, Builder> {
    public String client_cash_drawer_shift_id;

    public String merchant_id;

    public State state;

    public ISO8601Date opened_at;

    public ISO8601Date ended_at;

    public ISO8601Date closed_at;

    public List<String> employee_id;

    public String opening_employee_id;

    public String ending_employee_id;

    public String closing_employee_id;

    public String description;

    public Money starting_cash_money;

    public Money cash_payment_money;

    public Money cash_refunds_money;

    public Money cash_paid_in_money;

    public Money cash_paid_out_money;

    public Money expected_cash_money;

    public Money closed_cash_money;

    public List<CashDrawerShiftEvent> events;

    /**
     * The lists start empty and mutable because decode appends to them with add, one element at a
     * time, instead of calling the setters.
     */
    public Builder() {
      employee_id = Internal.newMutableList();
      events = Internal.newMutableList();
    }

    public Builder client_cash_drawer_shift_id(String client_cash_drawer_shift_id) {
      this.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
      return this;
    }

    public Builder merchant_id(String merchant_id) {
      this.merchant_id = merchant_id;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    public Builder opened_at(ISO8601Date opened_at) {
      this.opened_at = opened_at;
      return this;
    }

    public Builder ended_at(ISO8601Date ended_at) {
      this.ended_at = ended_at;
      return this;
    }

    public Builder closed_at(ISO8601Date closed_at) {
      this.closed_at = closed_at;
      return this;
    }

    /**
     * Rejects a list that holds null, but keeps the caller's list itself. Changes the caller makes
     * to it before build() therefore appear in the message.
     */
    public Builder employee_id(List<String> employee_id) {
      Internal.checkElementsNotNull(employee_id);
      this.employee_id = employee_id;
      return this;
    }

    public Builder opening_employee_id(String opening_employee_id) {
      this.opening_employee_id = opening_employee_id;
      return this;
    }

    public Builder ending_employee_id(String ending_employee_id) {
      this.ending_employee_id = ending_employee_id;
      return this;
    }

    public Builder closing_employee_id(String closing_employee_id) {
      this.closing_employee_id = closing_employee_id;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder starting_cash_money(Money starting_cash_money) {
      this.starting_cash_money = starting_cash_money;
      return this;
    }

    public Builder cash_payment_money(Money cash_payment_money) {
      this.cash_payment_money = cash_payment_money;
      return this;
    }

    public Builder cash_refunds_money(Money cash_refunds_money) {
      this.cash_refunds_money = cash_refunds_money;
      return this;
    }

    public Builder cash_paid_in_money(Money cash_paid_in_money) {
      this.cash_paid_in_money = cash_paid_in_money;
      return this;
    }

    public Builder cash_paid_out_money(Money cash_paid_out_money) {
      this.cash_paid_out_money = cash_paid_out_money;
      return this;
    }

    public Builder expected_cash_money(Money expected_cash_money) {
      this.expected_cash_money = expected_cash_money;
      return this;
    }

    public Builder closed_cash_money(Money closed_cash_money) {
      this.closed_cash_money = closed_cash_money;
      return this;
    }

    /**
     * Same rule as employee_id: no null elements, and the given list is kept by reference until
     * build().
     */
    public Builder events(List<CashDrawerShiftEvent> events) {
      Internal.checkElementsNotNull(events);
      this.events = events;
      return this;
    }

    @Override
    public CashDrawerShift build() {
      // Unset fields go in as null. buildUnknownFields supplies the bytes gathered by
      // addUnknownField and addUnknownFields.
      return new CashDrawerShift(client_cash_drawer_shift_id, merchant_id, state, opened_at,
          ended_at, closed_at, employee_id, opening_employee_id, ending_employee_id,
          closing_employee_id, description, starting_cash_money, cash_payment_money,
          cash_refunds_money, cash_paid_in_money, cash_paid_out_money, expected_cash_money,
          closed_cash_money, events, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED because a shift nested in another message is written as length-prefixed
   * bytes. It is registered for proto2 under its type URL.
   */
  private static final class ProtoAdapter_CashDrawerShift extends ProtoAdapter<CashDrawerShift> {
    public ProtoAdapter_CashDrawerShift() {
      super(FieldEncoding.LENGTH_DELIMITED, CashDrawerShift.class, "type.googleapis.com/squareup.client.cashdrawers.CashDrawerShift", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CashDrawerShift value) {
      // Adds up each field's tagged size in the order encode writes them. Null fields and empty
      // lists count 0 and unknown bytes count as-is. The total must match what encode writes,
      // since a shift nested in another message is preceded by this length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_cash_drawer_shift_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_id)
          + State.ADAPTER.encodedSizeWithTag(3, value.state)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(4, value.opened_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(5, value.ended_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(6, value.closed_at)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.employee_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.opening_employee_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.ending_employee_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.closing_employee_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.description)
          + Money.ADAPTER.encodedSizeWithTag(12, value.starting_cash_money)
          + Money.ADAPTER.encodedSizeWithTag(13, value.cash_payment_money)
          + Money.ADAPTER.encodedSizeWithTag(14, value.cash_refunds_money)
          + Money.ADAPTER.encodedSizeWithTag(15, value.cash_paid_in_money)
          + Money.ADAPTER.encodedSizeWithTag(16, value.cash_paid_out_money)
          + Money.ADAPTER.encodedSizeWithTag(17, value.expected_cash_money)
          + Money.ADAPTER.encodedSizeWithTag(18, value.closed_cash_money)
          + CashDrawerShiftEvent.ADAPTER.asRepeated().encodedSizeWithTag(19, value.events)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CashDrawerShift value) throws IOException {
      // Writes fields in tag order and skips nulls. The repeated adapters write one tagged entry
      // per list element.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_cash_drawer_shift_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_id);
      State.ADAPTER.encodeWithTag(writer, 3, value.state);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 4, value.opened_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 5, value.ended_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 6, value.closed_at);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.employee_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.opening_employee_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ending_employee_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.closing_employee_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.description);
      Money.ADAPTER.encodeWithTag(writer, 12, value.starting_cash_money);
      Money.ADAPTER.encodeWithTag(writer, 13, value.cash_payment_money);
      Money.ADAPTER.encodeWithTag(writer, 14, value.cash_refunds_money);
      Money.ADAPTER.encodeWithTag(writer, 15, value.cash_paid_in_money);
      Money.ADAPTER.encodeWithTag(writer, 16, value.cash_paid_out_money);
      Money.ADAPTER.encodeWithTag(writer, 17, value.expected_cash_money);
      Money.ADAPTER.encodeWithTag(writer, 18, value.closed_cash_money);
      CashDrawerShiftEvent.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.events);
      // Unknown fields go last as raw bytes, so tags this code doesn't know survive a decode and
      // re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CashDrawerShift decode(ProtoReader reader) throws IOException {
      // Each tag read calls the matching setter and repeated tags append. If a single-valued tag
      // appears twice, the later value overwrites the earlier one.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_cash_drawer_shift_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.merchant_id(ProtoAdapter.STRING.decode(reader)); break;
          // An enum number outside 1 to 3, say 4, makes State.ADAPTER throw. The raw 4 is kept as
          // an unknown varint under tag 3 so it is re-encoded rather than lost, and state is left
          // as it was.
          case 3: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.opened_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 5: builder.ended_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 6: builder.closed_at(ISO8601Date.ADAPTER.decode(reader)); break;
          // Appends directly to the Builder's list, one element per occurrence of tag 7.
          case 7: builder.employee_id.add(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.opening_employee_id(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.ending_employee_id(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.closing_employee_id(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.starting_cash_money(Money.ADAPTER.decode(reader)); break;
          case 13: builder.cash_payment_money(Money.ADAPTER.decode(reader)); break;
          case 14: builder.cash_refunds_money(Money.ADAPTER.decode(reader)); break;
          case 15: builder.cash_paid_in_money(Money.ADAPTER.decode(reader)); break;
          case 16: builder.cash_paid_out_money(Money.ADAPTER.decode(reader)); break;
          case 17: builder.expected_cash_money(Money.ADAPTER.decode(reader)); break;
          case 18: builder.closed_cash_money(Money.ADAPTER.decode(reader)); break;
          case 19: builder.events.add(CashDrawerShiftEvent.ADAPTER.decode(reader)); break;
          // Any other tag is skipped by the reader and buffered so that
          // endMessageAndGetUnknownFields can return it.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must follow the loop: the token marks this message's bounds, and the call returns the
      // bytes of every field passed to readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CashDrawerShift redact(CashDrawerShift value) {
      // Starts from a newBuilder copy so the original is untouched. Only nested messages are
      // redacted, each by its own adapter, while strings, state and employee_id pass through
      // unchanged.
      Builder builder = value.newBuilder();
      if (builder.opened_at != null) builder.opened_at = ISO8601Date.ADAPTER.redact(builder.opened_at);
      if (builder.ended_at != null) builder.ended_at = ISO8601Date.ADAPTER.redact(builder.ended_at);
      if (builder.closed_at != null) builder.closed_at = ISO8601Date.ADAPTER.redact(builder.closed_at);
      if (builder.starting_cash_money != null) builder.starting_cash_money = Money.ADAPTER.redact(builder.starting_cash_money);
      if (builder.cash_payment_money != null) builder.cash_payment_money = Money.ADAPTER.redact(builder.cash_payment_money);
      if (builder.cash_refunds_money != null) builder.cash_refunds_money = Money.ADAPTER.redact(builder.cash_refunds_money);
      if (builder.cash_paid_in_money != null) builder.cash_paid_in_money = Money.ADAPTER.redact(builder.cash_paid_in_money);
      if (builder.cash_paid_out_money != null) builder.cash_paid_out_money = Money.ADAPTER.redact(builder.cash_paid_out_money);
      if (builder.expected_cash_money != null) builder.expected_cash_money = Money.ADAPTER.redact(builder.expected_cash_money);
      if (builder.closed_cash_money != null) builder.closed_cash_money = Money.ADAPTER.redact(builder.closed_cash_money);
      // Replaces each event with its redacted form inside the Builder's list, which newBuilder
      // copied, so the original message's list is not altered.
      Internal.redactElements(builder.events, CashDrawerShiftEvent.ADAPTER);
      // Unknown bytes are dropped entirely, so a redacted shift carries only the declared fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
