/*
 * Defines an immutable protobuf message made of string identifiers, a timestamp, five Money
 * amounts and a repeated list of CashDrawerShiftEvent messages, with its Builder and Wire adapter.
 * The Builder collects fields, starting with an empty mutable events list, and build() passes them
 * to the constructor, which stores events as an immutable copy. The adapter writes tags 1 to 12 in
 * order and decodes by appending each tag-12 record to the builder's list. It redacts by running
 * the nested adapters over the timestamp, the amounts and every event before clearing unknown
 * fields. newBuilder copies the events list, so edits to a builder do not reach the message it
 * came from.
 */
package com.squareup.protos.client.cashdrawers;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.common.Money;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class EndCashDrawerShiftRequest extends Message<EndCashDrawerShiftRequest, EndCashDrawerShiftRequest.Builder> {
  public static final ProtoAdapter<EndCashDrawerShiftRequest> ADAPTER = new ProtoAdapter_EndCashDrawerShiftRequest();

  private static final long serialVersionUID = 0L;

  /**
   * None of these string defaults is applied here; an absent string field stays null.
   */
  public static final String DEFAULT_CLIENT_UNIQUE_KEY = "";

  public static final String DEFAULT_MERCHANT_ID = "";

  public static final String DEFAULT_CLIENT_CASH_DRAWER_SHIFT_ID = "";

  public static final String DEFAULT_ENDING_EMPLOYEE_ID = "";

  public static final String DEFAULT_ENTERED_DESCRIPTION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_unique_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_cash_drawer_shift_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ending_employee_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date ended_at;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String entered_description;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_payment_money;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_refunds_money;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_paid_in_money;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_paid_out_money;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money expected_cash_money;

  /**
   * events is used without null checks in equals, hashCode and toString, which relies on the
   * constructor having stored a list.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CashDrawerShiftEvent> events;

  /**
   * This form starts the message with no unknown fields; events must be a list, since the full
   * constructor copies it.
   */
  public EndCashDrawerShiftRequest(String client_unique_key, String merchant_id,
      String client_cash_drawer_shift_id, String ending_employee_id, ISO8601Date ended_at,
      String entered_description, Money cash_payment_money, Money cash_refunds_money,
      Money cash_paid_in_money, Money cash_paid_out_money, Money expected_cash_money, List<CashDrawerShiftEvent> events) {
    this(client_unique_key, merchant_id, client_cash_drawer_shift_id, ending_employee_id, ended_at,
        entered_description, cash_payment_money, cash_refunds_money, cash_paid_in_money,
        cash_paid_out_money, expected_cash_money, events, ByteString.EMPTY);
  }

  public EndCashDrawerShiftRequest(String client_unique_key, String merchant_id,
      String client_cash_drawer_shift_id, String ending_employee_id, ISO8601Date ended_at,
      String entered_description, Money cash_payment_money, Money cash_refunds_money,
      Money cash_paid_in_money, Money cash_paid_out_money, Money expected_cash_money,
      List<CashDrawerShiftEvent> events, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_unique_key = client_unique_key;
    this.merchant_id = merchant_id;
    this.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    this.ending_employee_id = ending_employee_id;
    this.ended_at = ended_at;
    this.entered_description = entered_description;
    this.cash_payment_money = cash_payment_money;
    this.cash_refunds_money = cash_refunds_money;
    this.cash_paid_in_money = cash_paid_in_money;
    this.cash_paid_out_money = cash_paid_out_money;
    this.expected_cash_money = expected_cash_money;
    // Builds an immutable copy, so a builder reused after build() can keep adding events without
    // changing this message.
    this.events = Internal.immutableCopyOf("events", events);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_unique_key = client_unique_key;
    builder.merchant_id = merchant_id;
    builder.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    builder.ending_employee_id = ending_employee_id;
    builder.ended_at = ended_at;
    builder.entered_description = entered_description;
    builder.cash_payment_money = cash_payment_money;
    builder.cash_refunds_money = cash_refunds_money;
    builder.cash_paid_in_money = cash_paid_in_money;
    builder.cash_paid_out_money = cash_paid_out_money;
    builder.expected_cash_money = expected_cash_money;
    // The builder gets its own mutable copy, so adding events to it, or redacting them in place,
    // leaves this message's list alone.
    builder.events = Internal.copyOf(events);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EndCashDrawerShiftRequest)) return false;
    EndCashDrawerShiftRequest o = (EndCashDrawerShiftRequest) other;
    // Comparison covers unknown fields first and then every known field, so two requests that
    // differ only in an unrecognised tag are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_unique_key, o.client_unique_key)
        && Internal.equals(merchant_id, o.merchant_id)
        && Internal.equals(client_cash_drawer_shift_id, o.client_cash_drawer_shift_id)
        && Internal.equals(ending_employee_id, o.ending_employee_id)
        && Internal.equals(ended_at, o.ended_at)
        && Internal.equals(entered_description, o.entered_description)
        && Internal.equals(cash_payment_money, o.cash_payment_money)
        && Internal.equals(cash_refunds_money, o.cash_refunds_money)
        && Internal.equals(cash_paid_in_money, o.cash_paid_in_money)
        && Internal.equals(cash_paid_out_money, o.cash_paid_out_money)
        && Internal.equals(expected_cash_money, o.expected_cash_money)
        && events.equals(o.events);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Thirteen terms are folded in, each multiplying the running value by 37; the first
      // computation is stored in hashCode and reused while it is non-zero.
      result = unknownFields().hashCode();
      result = result * 37 + (client_unique_key != null ? client_unique_key.hashCode() : 0);
      result = result * 37 + (merchant_id != null ? merchant_id.hashCode() : 0);
      result = result * 37 + (client_cash_drawer_shift_id != null ? client_cash_drawer_shift_id.hashCode() : 0);
      result = result * 37 + (ending_employee_id != null ? ending_employee_id.hashCode() : 0);
      result = result * 37 + (ended_at != null ? ended_at.hashCode() : 0);
      result = result * 37 + (entered_description != null ? entered_description.hashCode() : 0);
      result = result * 37 + (cash_payment_money != null ? cash_payment_money.hashCode() : 0);
      result = result * 37 + (cash_refunds_money != null ? cash_refunds_money.hashCode() : 0);
      result = result * 37 + (cash_paid_in_money != null ? cash_paid_in_money.hashCode() : 0);
      result = result * 37 + (cash_paid_out_money != null ? cash_paid_out_money.hashCode() : 0);
      result = result * 37 + (expected_cash_money != null ? expected_cash_money.hashCode() : 0);
      // The list hash depends on every event in order, so the same events in a different order
      // usually hash differently, and the requests are not equal.
      result = result * 37 + events.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (client_unique_key != null) builder.append(", client_unique_key=").append(Internal.sanitize(client_unique_key));
    if (merchant_id != null) builder.append(", merchant_id=").append(Internal.sanitize(merchant_id));
    if (client_cash_drawer_shift_id != null) builder.append(", client_cash_drawer_shift_id=").append(Internal.sanitize(client_cash_drawer_shift_id));
    if (ending_employee_id != null) builder.append(", ending_employee_id=").append(Internal.sanitize(ending_employee_id));
    // The timestamp and amounts are appended through their own toString, while string fields pass
    // through Internal.sanitize.
    if (ended_at != null) builder.append(", ended_at=").append(ended_at);
    if (entered_description != null) builder.append(", entered_description=").append(Internal.sanitize(entered_description));
    if (cash_payment_money != null) builder.append(", cash_payment_money=").append(cash_payment_money);
    if (cash_refunds_money != null) builder.append(", cash_refunds_money=").append(cash_refunds_money);
    if (cash_paid_in_money != null) builder.append(", cash_paid_in_money=").append(cash_paid_in_money);
    if (cash_paid_out_money != null) builder.append(", cash_paid_out_money=").append(cash_paid_out_money);
    if (expected_cash_money != null) builder.append(", expected_cash_money=").append(expected_cash_money);
    // An empty events list is left out of the output, the same way null fields are.
    if (!events.isEmpty()) builder.append(", events=").append(events);
    return builder.replace(0, 2, "EndCashDrawerShiftRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EndCashDrawerShiftRequest, Builder> {
    public String client_unique_key;

    public String merchant_id;

    public String client_cash_drawer_shift_id;

    public String ending_employee_id;

    public ISO8601Date ended_at;

    public String entered_description;

    public Money cash_payment_money;

    public Money cash_refunds_money;

    public Money cash_paid_in_money;

    public Money cash_paid_out_money;

    public Money expected_cash_money;

    public List<CashDrawerShiftEvent> events;

    public Builder() {
      // Starting with an empty list lets decode call events.add directly and lets build() pass a
      // non-null list to the constructor.
      events = Internal.newMutableList();
    }

    public Builder client_unique_key(String client_unique_key) {
      this.client_unique_key = client_unique_key;
      return this;
    }

    public Builder merchant_id(String merchant_id) {
      this.merchant_id = merchant_id;
      return this;
    }

    public Builder client_cash_drawer_shift_id(String client_cash_drawer_shift_id) {
      this.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
      return this;
    }

    public Builder ending_employee_id(String ending_employee_id) {
      this.ending_employee_id = ending_employee_id;
      return this;
    }

    public Builder ended_at(ISO8601Date ended_at) {
      this.ended_at = ended_at;
      return this;
    }

    public Builder entered_description(String entered_description) {
      this.entered_description = entered_description;
      return this;
    }

    /**
     * Like the other setters, this stores the reference as given, with no check on the amount.
     */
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

    public Builder events(List<CashDrawerShiftEvent> events) {
      // Null elements are rejected here, but the list itself is stored without copying, so changes
      // the caller makes to it before build() still show up in the message.
      Internal.checkElementsNotNull(events);
      this.events = events;
      return this;
    }

    @Override
    public EndCashDrawerShiftRequest build() {
      return new EndCashDrawerShiftRequest(client_unique_key, merchant_id,
          client_cash_drawer_shift_id, ending_employee_id, ended_at, entered_description,
          cash_payment_money, cash_refunds_money, cash_paid_in_money, cash_paid_out_money,
          expected_cash_money, events, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EndCashDrawerShiftRequest extends ProtoAdapter<EndCashDrawerShiftRequest> {
    public ProtoAdapter_EndCashDrawerShiftRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, EndCashDrawerShiftRequest.class, "type.googleapis.com/squareup.client.cashdrawers.EndCashDrawerShiftRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EndCashDrawerShiftRequest value) {
      // Each set Money, ISO8601Date or event costs a one-byte key, a varint length and its own
      // encoded size. For two events of 10 bytes each, the tag-12 term is 2 × (1+1+10) = 24.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_unique_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.client_cash_drawer_shift_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.ending_employee_id)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(5, value.ended_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.entered_description)
          + Money.ADAPTER.encodedSizeWithTag(7, value.cash_payment_money)
          + Money.ADAPTER.encodedSizeWithTag(8, value.cash_refunds_money)
          + Money.ADAPTER.encodedSizeWithTag(9, value.cash_paid_in_money)
          + Money.ADAPTER.encodedSizeWithTag(10, value.cash_paid_out_money)
          + Money.ADAPTER.encodedSizeWithTag(11, value.expected_cash_money)
          + CashDrawerShiftEvent.ADAPTER.asRepeated().encodedSizeWithTag(12, value.events)
          + value.unknownFields().size();
    }

    /**
     * Write order follows tag order and must stay aligned with encodedSize, which sums the same
     * twelve tagged terms plus unknown fields.
     */
    @Override
    public void encode(ProtoWriter writer, EndCashDrawerShiftRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_unique_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.client_cash_drawer_shift_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ending_employee_id);
      // Nested messages are written length-delimited under their tag; a null one, like a null
      // string, is skipped.
      ISO8601Date.ADAPTER.encodeWithTag(writer, 5, value.ended_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.entered_description);
      Money.ADAPTER.encodeWithTag(writer, 7, value.cash_payment_money);
      Money.ADAPTER.encodeWithTag(writer, 8, value.cash_refunds_money);
      Money.ADAPTER.encodeWithTag(writer, 9, value.cash_paid_in_money);
      Money.ADAPTER.encodeWithTag(writer, 10, value.cash_paid_out_money);
      Money.ADAPTER.encodeWithTag(writer, 11, value.expected_cash_money);
      // Each event becomes its own tag-12 record, in list order, so decode can rebuild the list
      // one element per tag.
      CashDrawerShiftEvent.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.events);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EndCashDrawerShiftRequest decode(ProtoReader reader) throws IOException {
      // Decoding fills a fresh Builder whose events list starts empty, so the decoded events are
      // only those in this input.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order; tags 1 to 11 keep the last value seen, while tag 12
      // accumulates.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_unique_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.merchant_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.client_cash_drawer_shift_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.ending_employee_id(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.ended_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 6: builder.entered_description(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.cash_payment_money(Money.ADAPTER.decode(reader)); break;
          case 8: builder.cash_refunds_money(Money.ADAPTER.decode(reader)); break;
          case 9: builder.cash_paid_in_money(Money.ADAPTER.decode(reader)); break;
          case 10: builder.cash_paid_out_money(Money.ADAPTER.decode(reader)); break;
          case 11: builder.expected_cash_money(Money.ADAPTER.decode(reader)); break;
          // Each tag-12 record decodes one whole event and appends it, so three records in the
          // input give a three-element list in the same order.
          case 12: builder.events.add(CashDrawerShiftEvent.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this message in the reader and yields the bytes of
      // every tag the switch did not handle.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EndCashDrawerShiftRequest redact(EndCashDrawerShiftRequest value) {
      Builder builder = value.newBuilder();
      // Each nested message is replaced by its adapter's redacted form only when present, since
      // null fields have nothing to redact; the string fields are left untouched.
      if (builder.ended_at != null) builder.ended_at = ISO8601Date.ADAPTER.redact(builder.ended_at);
      if (builder.cash_payment_money != null) builder.cash_payment_money = Money.ADAPTER.redact(builder.cash_payment_money);
      if (builder.cash_refunds_money != null) builder.cash_refunds_money = Money.ADAPTER.redact(builder.cash_refunds_money);
      if (builder.cash_paid_in_money != null) builder.cash_paid_in_money = Money.ADAPTER.redact(builder.cash_paid_in_money);
      if (builder.cash_paid_out_money != null) builder.cash_paid_out_money = Money.ADAPTER.redact(builder.cash_paid_out_money);
      if (builder.expected_cash_money != null) builder.expected_cash_money = Money.ADAPTER.redact(builder.expected_cash_money);
      // Replaces each event in the builder's list with its redacted form; the list is the mutable
      // copy made by newBuilder, so the message being redacted keeps its original events.
      Internal.redactElements(builder.events, CashDrawerShiftEvent.ADAPTER);
      // Unknown fields are dropped last, after all known fields have been redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
