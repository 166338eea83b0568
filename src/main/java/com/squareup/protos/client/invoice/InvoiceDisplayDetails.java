/*
 * Bundles an Invoice with its display data: a DisplayState, optional SeriesDetails, a shipping
 * address, five ISO8601Date timestamps and a repeated list of InvoiceTenderDetails payments, as an
 * immutable Wire protobuf message. The outer message and the nested SeriesDetails and
 * PaymentRequestState messages follow one pattern: a Builder collects values, build() passes them
 * with any collected unknown fields to a constructor, and a private ProtoAdapter decodes into a
 * fresh Builder and encodes fields in tag order. DisplayState maps wire numbers 1 to 12 to
 * constants, and decode keeps any other number as an unknown field rather than failing.
 */
package com.squareup.protos.client.invoice;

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

/**
 * An invoice with what the server works out about it: its state, dates, payments and series.
 */
public final class InvoiceDisplayDetails extends Message<InvoiceDisplayDetails, InvoiceDisplayDetails.Builder> {
  public static final ProtoAdapter<InvoiceDisplayDetails> ADAPTER = new ProtoAdapter_InvoiceDisplayDetails();

  private static final long serialVersionUID = 0L;

  /**
   * DRAFT is named as the default, but the constructor never substitutes it: a message decoded
   * without tag 2 has display_state null, so readers have to handle null as well as the twelve
   * constants.
   */
  public static final InvoiceDisplayDetails.DisplayState DEFAULT_DISPLAY_STATE = InvoiceDisplayDetails.DisplayState.DRAFT;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.Invoice#ADAPTER"
  )
  public final Invoice invoice;

  /**
   * Null also when tag 2 carried a number outside 1 to 12; that number then sits among the unknown
   * fields and is written back on encode, after the known fields.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails$DisplayState#ADAPTER"
  )
  public final InvoiceDisplayDetails.DisplayState display_state;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails$SeriesDetails#ADAPTER"
  )
  public final InvoiceDisplayDetails.SeriesDetails series_details;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.invoice.ShippingAddress#ADAPTER"
  )
  public final ShippingAddress shipping_address;

  /**
   * The five timestamps from sent_at to sort_date are ISO8601Date messages under tags 5 to 9, each
   * null when absent; redact replaces every non-null one with its redacted copy.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date sent_at;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date paid_at;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date cancelled_at;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date refunded_at;

  /**
   * The date the invoice list sorts by.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date sort_date;

  /**
   * Tag 10 repeats once per payment; in a built message the list is unmodifiable and in the order
   * the records were read or added.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.invoice.InvoiceTenderDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceTenderDetails> payments;

  /**
   * For messages made in code: no unknown fields, so ByteString.EMPTY is passed on to the full
   * constructor.
   */
  public InvoiceDisplayDetails(Invoice invoice, InvoiceDisplayDetails.DisplayState display_state,
      InvoiceDisplayDetails.SeriesDetails series_details, ShippingAddress shipping_address,
      ISO8601Date sent_at, ISO8601Date paid_at, ISO8601Date cancelled_at, ISO8601Date refunded_at,
      ISO8601Date sort_date, List<InvoiceTenderDetails> payments) {
    this(invoice, display_state, series_details, shipping_address, sent_at, paid_at, cancelled_at,
        refunded_at, sort_date, payments, ByteString.EMPTY);
  }

  public InvoiceDisplayDetails(Invoice invoice, InvoiceDisplayDetails.DisplayState display_state,
      InvoiceDisplayDetails.SeriesDetails series_details, ShippingAddress shipping_address,
      ISO8601Date sent_at, ISO8601Date paid_at, ISO8601Date cancelled_at, ISO8601Date refunded_at,
      ISO8601Date sort_date, List<InvoiceTenderDetails> payments, ByteString unknownFields) {
    // Reached from Builder.build and so from decode; only payments is copied, every other argument
    // is stored as given.
    super(ADAPTER, unknownFields);
    this.invoice = invoice;
    this.display_state = display_state;
    this.series_details = series_details;
    this.shipping_address = shipping_address;
    this.sent_at = sent_at;
    this.paid_at = paid_at;
    this.cancelled_at = cancelled_at;
    this.refunded_at = refunded_at;
    this.sort_date = sort_date;
    // immutableCopyOf copies payments into an unmodifiable list and rejects a null element, which
    // is why equals, hashCode and toString use the list without null checks.
    this.payments = Internal.immutableCopyOf("payments", payments);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.invoice = invoice;
    builder.display_state = display_state;
    builder.series_details = series_details;
    builder.shipping_address = shipping_address;
    builder.sent_at = sent_at;
    builder.paid_at = paid_at;
    builder.cancelled_at = cancelled_at;
    builder.refunded_at = refunded_at;
    builder.sort_date = sort_date;
    // copyOf gives the builder its own mutable list, which redact's in-place redactElements and
    // any later edits rely on without touching this message.
    builder.payments = Internal.copyOf(payments);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceDisplayDetails)) return false;
    InvoiceDisplayDetails o = (InvoiceDisplayDetails) other;
    // Unknown fields are compared first, then each field null-safely through Internal.equals;
    // payments compare in order, so the same tenders listed differently make the messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(invoice, o.invoice)
        && Internal.equals(display_state, o.display_state)
        && Internal.equals(series_details, o.series_details)
        && Internal.equals(shipping_address, o.shipping_address)
        && Internal.equals(sent_at, o.sent_at)
        && Internal.equals(paid_at, o.paid_at)
        && Internal.equals(cancelled_at, o.cancelled_at)
        && Internal.equals(refunded_at, o.refunded_at)
        && Internal.equals(sort_date, o.sort_date)
        && payments.equals(o.payments);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited field, with 0 meaning not yet computed. Fields mix
    // in declaration order with multiplier 37, null adding 0 and payments adding its
    // List.hashCode, which is 1 when empty: with unknown-field hash u and nothing else set, the
    // result is u*37^10 + 1, wrapping on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (invoice != null ? invoice.hashCode() : 0);
      result = result * 37 + (display_state != null ? display_state.hashCode() : 0);
      result = result * 37 + (series_details != null ? series_details.hashCode() : 0);
      result = result * 37 + (shipping_address != null ? shipping_address.hashCode() : 0);
      result = result * 37 + (sent_at != null ? sent_at.hashCode() : 0);
      result = result * 37 + (paid_at != null ? paid_at.hashCode() : 0);
      result = result * 37 + (cancelled_at != null ? cancelled_at.hashCode() : 0);
      result = result * 37 + (refunded_at != null ? refunded_at.hashCode() : 0);
      result = result * 37 + (sort_date != null ? sort_date.hashCode() : 0);
      result = result * 37 + payments.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (invoice != null) builder.append(", invoice=").append(invoice);
    if (display_state != null) builder.append(", display_state=").append(display_state);
    if (series_details != null) builder.append(", series_details=").append(series_details);
    if (shipping_address != null) builder.append(", shipping_address=").append(shipping_address);
    if (sent_at != null) builder.append(", sent_at=").append(sent_at);
    if (paid_at != null) builder.append(", paid_at=").append(paid_at);
    if (cancelled_at != null) builder.append(", cancelled_at=").append(cancelled_at);
    if (refunded_at != null) builder.append(", refunded_at=").append(refunded_at);
    if (sort_date != null) builder.append(", sort_date=").append(sort_date);
    if (!payments.isEmpty()) builder.append(", payments=").append(payments);
    // Each set field or non-empty payments list added a leading ", ", which this swaps for the
    // type name; with only display_state PAID set the text is
    // "InvoiceDisplayDetails{display_state=PAID}", and with nothing set "InvoiceDisplayDetails{}".
    return builder.replace(0, 2, "InvoiceDisplayDetails{").append('}').toString();
  }

  /**
   * Each constant carries its own wire number, which getValue returns and the adapter writes; the
   * encoding depends only on those numbers, so constants can be renamed or reordered without
   * changing bytes, while changing a number changes the meaning of stored bytes.
   */
  public enum DisplayState implements WireEnum {
    DRAFT(1),

    UNPAID(2),

    OVERDUE(3),

    PAID(4),

    PARTIALLY_PAID(5),

    CANCELED(6),

    REFUNDED(7),

    PARTIALLY_REFUNDED(8),

    SCHEDULED(9),

    UNDELIVERED(10),

    FAILED(11),

    RECURRING(12);

    public static final ProtoAdapter<DisplayState> ADAPTER = new ProtoAdapter_DisplayState();

    private final int value;

    DisplayState(int value) {
      this.value = value;
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    public static DisplayState fromValue(int value) {
      // For example 5 gives PARTIALLY_PAID, while 0 or 13 falls to the default branch; the adapter
      // below turns that null into an EnumConstantNotFoundException.
      switch (value) {
        case 1: return DRAFT;
        case 2: return UNPAID;
        case 3: return OVERDUE;
        case 4: return PAID;
        case 5: return PARTIALLY_PAID;
        case 6: return CANCELED;
        case 7: return REFUNDED;
        case 8: return PARTIALLY_REFUNDED;
        case 9: return SCHEDULED;
        case 10: return UNDELIVERED;
        case 11: return FAILED;
        case 12: return RECURRING;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * EnumAdapter reads and writes the number as a varint and looks it up through fromValue; the
     * outer decode catches the exception raised for an unknown number.
     */
    private static final class ProtoAdapter_DisplayState extends EnumAdapter<DisplayState> {
      ProtoAdapter_DisplayState() {
        super(DisplayState.class, Syntax.PROTO_2, null);
      }

      @Override
      protected DisplayState fromValue(int value) {
        return DisplayState.fromValue(value);
      }
    }
  }

  /**
   * Set when the invoice belongs to a recurring series.
   */
  public static final class SeriesDetails extends Message<SeriesDetails, SeriesDetails.Builder> {
    public static final ProtoAdapter<SeriesDetails> ADAPTER = new ProtoAdapter_SeriesDetails();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.invoice.RecurrenceRuleText#ADAPTER"
    )
    public final RecurrenceRuleText recurrence_rule_text;

    public SeriesDetails(RecurrenceRuleText recurrence_rule_text) {
      this(recurrence_rule_text, ByteString.EMPTY);
    }

    public SeriesDetails(RecurrenceRuleText recurrence_rule_text, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.recurrence_rule_text = recurrence_rule_text;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.recurrence_rule_text = recurrence_rule_text;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SeriesDetails)) return false;
      SeriesDetails o = (SeriesDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(recurrence_rule_text, o.recurrence_rule_text);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // With one field the hash is unknownFields().hashCode() * 37 plus the rule text's hash, or
        // plus 0 when it is null; cached like the outer message.
        result = result * 37 + (recurrence_rule_text != null ? recurrence_rule_text.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (recurrence_rule_text != null) builder.append(", recurrence_rule_text=").append(recurrence_rule_text);
      return builder.replace(0, 2, "SeriesDetails{").append('}').toString();
    }

    /**
     * Builder for SeriesDetails; the single field may be set directly or through the chained
     * setter, with no check.
     */
    public static final class Builder extends Message.Builder<SeriesDetails, Builder> {
      public RecurrenceRuleText recurrence_rule_text;

      public Builder() {
      }

      public Builder recurrence_rule_text(RecurrenceRuleText recurrence_rule_text) {
        this.recurrence_rule_text = recurrence_rule_text;
        return this;
      }

      @Override
      public SeriesDetails build() {
        return new SeriesDetails(recurrence_rule_text, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_SeriesDetails extends ProtoAdapter<SeriesDetails> {
      public ProtoAdapter_SeriesDetails() {
        // Works for SeriesDetails alone as well as nested: the outer adapter calls it for tag 3,
        // where the length-delimited form puts a length prefix before these bytes.
        super(FieldEncoding.LENGTH_DELIMITED, SeriesDetails.class, "type.googleapis.com/squareup.client.invoice.InvoiceDisplayDetails.SeriesDetails", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(SeriesDetails value) {
        return RecurrenceRuleText.ADAPTER.encodedSizeWithTag(1, value.recurrence_rule_text)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, SeriesDetails value) throws IOException {
        RecurrenceRuleText.ADAPTER.encodeWithTag(writer, 1, value.recurrence_rule_text);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public SeriesDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A second tag 1 record replaces the first through the setter rather than merging with
            // it.
            case 1: builder.recurrence_rule_text(RecurrenceRuleText.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public SeriesDetails redact(SeriesDetails value) {
        Builder builder = value.newBuilder();
        // Only the nested rule text is redacted; unknown fields are cleared on the builder copy,
        // not on the original value.
        if (builder.recurrence_rule_text != null) builder.recurrence_rule_text = RecurrenceRuleText.ADAPTER.redact(builder.recurrence_rule_text);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * How much of one payment request has been paid.
   */
  public static final class PaymentRequestState extends Message<PaymentRequestState, PaymentRequestState.Builder> {
    public static final ProtoAdapter<PaymentRequestState> ADAPTER = new ProtoAdapter_PaymentRequestState();

    private static final long serialVersionUID = 0L;

    /**
     * As with the outer message, the empty-string default is not applied: a PaymentRequestState
     * decoded without tag 1 has a null token.
     */
    public static final String DEFAULT_TOKEN = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String token;

    /**
     * Money message under tag 2; null when absent, and redact swaps in its redacted copy.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_completed_amount;

    public PaymentRequestState(String token, Money total_completed_amount) {
      this(token, total_completed_amount, ByteString.EMPTY);
    }

    public PaymentRequestState(String token, Money total_completed_amount,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.token = token;
      this.total_completed_amount = total_completed_amount;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.token = token;
      builder.total_completed_amount = total_completed_amount;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PaymentRequestState)) return false;
      PaymentRequestState o = (PaymentRequestState) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(token, o.token)
          && Internal.equals(total_completed_amount, o.total_completed_amount);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (token != null ? token.hashCode() : 0);
        result = result * 37 + (total_completed_amount != null ? total_completed_amount.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The token string passes through Internal.sanitize while the Money value prints with its
      // own toString; with only token "t" set the result is "PaymentRequestState{token=t}".
      if (token != null) builder.append(", token=").append(Internal.sanitize(token));
      if (total_completed_amount != null) builder.append(", total_completed_amount=").append(total_completed_amount);
      return builder.replace(0, 2, "PaymentRequestState{").append('}').toString();
    }

    /**
     * Builder for PaymentRequestState; both fields may be set directly or through the chained
     * setters, with no checks.
     */
    public static final class Builder extends Message.Builder<PaymentRequestState, Builder> {
      public String token;

      public Money total_completed_amount;

      public Builder() {
      }

      public Builder token(String token) {
        this.token = token;
        return this;
      }

      public Builder total_completed_amount(Money total_completed_amount) {
        this.total_completed_amount = total_completed_amount;
        return this;
      }

      @Override
      public PaymentRequestState build() {
        return new PaymentRequestState(token, total_completed_amount, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_PaymentRequestState extends ProtoAdapter<PaymentRequestState> {
      public ProtoAdapter_PaymentRequestState() {
        super(FieldEncoding.LENGTH_DELIMITED, PaymentRequestState.class, "type.googleapis.com/squareup.client.invoice.InvoiceDisplayDetails.PaymentRequestState", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(PaymentRequestState value) {
        // Must match encode: each field's tagged size, 0 for a null field, plus the raw unknown
        // bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
            + Money.ADAPTER.encodedSizeWithTag(2, value.total_completed_amount)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PaymentRequestState value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
        Money.ADAPTER.encodeWithTag(writer, 2, value.total_completed_amount);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PaymentRequestState decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.total_completed_amount(Money.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public PaymentRequestState redact(PaymentRequestState value) {
        Builder builder = value.newBuilder();
        // Money is the only nested message here, so only it is redacted; the token string is kept
        // and unknown fields are dropped.
        if (builder.total_completed_amount != null) builder.total_completed_amount = Money.ADAPTER.redact(builder.total_completed_amount);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Builder for the outer message; fields can be assigned directly or through the chained setters,
   * and only the payments setter checks its argument.
   */
  public static final class Builder extends Message.Builder<InvoiceDisplayDetails, Builder> {
    public Invoice invoice;

    public InvoiceDisplayDetails.DisplayState display_state;

    public InvoiceDisplayDetails.SeriesDetails series_details;

    public ShippingAddress shipping_address;

    public ISO8601Date sent_at;

    public ISO8601Date paid_at;

    public ISO8601Date cancelled_at;

    public ISO8601Date refunded_at;

    public ISO8601Date sort_date;

    public List<InvoiceTenderDetails> payments;

    public Builder() {
      // payments starts empty and mutable so that decode can append tag 10 records with add(); a
      // Builder with no calls builds a message with an empty payments list.
      payments = Internal.newMutableList();
    }

    public Builder invoice(Invoice invoice) {
      this.invoice = invoice;
      return this;
    }

    public Builder display_state(InvoiceDisplayDetails.DisplayState display_state) {
      this.display_state = display_state;
      return this;
    }

    public Builder series_details(InvoiceDisplayDetails.SeriesDetails series_details) {
      this.series_details = series_details;
      return this;
    }

    public Builder shipping_address(ShippingAddress shipping_address) {
      this.shipping_address = shipping_address;
      return this;
    }

    public Builder sent_at(ISO8601Date sent_at) {
      this.sent_at = sent_at;
      return this;
    }

    public Builder paid_at(ISO8601Date paid_at) {
      this.paid_at = paid_at;
      return this;
    }

    public Builder cancelled_at(ISO8601Date cancelled_at) {
      this.cancelled_at = cancelled_at;
      return this;
    }

    public Builder refunded_at(ISO8601Date refunded_at) {
      this.refunded_at = refunded_at;
      return this;
    }

    public Builder sort_date(ISO8601Date sort_date) {
      this.sort_date = sort_date;
      return this;
    }

    public Builder payments(List<InvoiceTenderDetails> payments) {
      // Null elements are rejected here, but the caller's list is kept by reference: edits to it
      // before build() reach the message, edits after do not, since the constructor copies it.
      Internal.checkElementsNotNull(payments);
      this.payments = payments;
      return this;
    }

    @Override
    public InvoiceDisplayDetails build() {
      return new InvoiceDisplayDetails(invoice, display_state, series_details, shipping_address,
          sent_at, paid_at, cancelled_at, refunded_at, sort_date, payments,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceDisplayDetails extends ProtoAdapter<InvoiceDisplayDetails> {
    public ProtoAdapter_InvoiceDisplayDetails() {
      // LENGTH_DELIMITED is the wire form when this message is nested in another; PROTO_2 selects
      // proto2 rules, under which null fields are not written.
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceDisplayDetails.class, "type.googleapis.com/squareup.client.invoice.InvoiceDisplayDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceDisplayDetails value) {
      // Must equal the bytes encode writes: same fields, same tags, 0 for each null field or empty
      // list, plus the unknown fields' size.
      return Invoice.ADAPTER.encodedSizeWithTag(1, value.invoice)
          + InvoiceDisplayDetails.DisplayState.ADAPTER.encodedSizeWithTag(2, value.display_state)
          + InvoiceDisplayDetails.SeriesDetails.ADAPTER.encodedSizeWithTag(3, value.series_details)
          + ShippingAddress.ADAPTER.encodedSizeWithTag(4, value.shipping_address)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(5, value.sent_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(6, value.paid_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(7, value.cancelled_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(8, value.refunded_at)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(9, value.sort_date)
          + InvoiceTenderDetails.ADAPTER.asRepeated().encodedSizeWithTag(10, value.payments)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceDisplayDetails value) throws IOException {
      // Fields are written in tag order with null fields skipped, then one record per payment,
      // then the unknown bytes; an unknown display state number kept from decode therefore comes
      // out after the payments.
      Invoice.ADAPTER.encodeWithTag(writer, 1, value.invoice);
      InvoiceDisplayDetails.DisplayState.ADAPTER.encodeWithTag(writer, 2, value.display_state);
      InvoiceDisplayDetails.SeriesDetails.ADAPTER.encodeWithTag(writer, 3, value.series_details);
      ShippingAddress.ADAPTER.encodeWithTag(writer, 4, value.shipping_address);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 5, value.sent_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 6, value.paid_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 7, value.cancelled_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 8, value.refunded_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 9, value.sort_date);
      InvoiceTenderDetails.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.payments);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.invoice(Invoice.ADAPTER.decode(reader)); break;
          // DisplayState's adapter throws EnumConstantNotFoundException for a number fromValue
          // does not know, for example 13; the catch stores 13 as a varint unknown field under tag
          // 2 so it survives re-encoding, and display_state keeps its previous value, null if no
          // known state was read earlier.
          case 2: {
            try {
              builder.display_state(InvoiceDisplayDetails.DisplayState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.series_details(InvoiceDisplayDetails.SeriesDetails.ADAPTER.decode(reader)); break;
          case 4: builder.shipping_address(ShippingAddress.ADAPTER.decode(reader)); break;
          case 5: builder.sent_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 6: builder.paid_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 7: builder.cancelled_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 8: builder.refunded_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 9: builder.sort_date(ISO8601Date.ADAPTER.decode(reader)); break;
          // Each tag 10 record decodes one InvoiceTenderDetails and appends it, so payment order
          // follows wire order.
          case 10: builder.payments.add(InvoiceTenderDetails.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown tags the reader buffered are appended after any enum numbers the catch above
      // already added to the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceDisplayDetails redact(InvoiceDisplayDetails value) {
      // Redaction works on a builder copy: each nested message that is set, the invoice, series
      // details, shipping address and five timestamps, is replaced by its adapter's redacted copy,
      // while display_state is kept as it is.
      Builder builder = value.newBuilder();
      if (builder.invoice != null) builder.invoice = Invoice.ADAPTER.redact(builder.invoice);
      if (builder.series_details != null) builder.series_details = InvoiceDisplayDetails.SeriesDetails.ADAPTER.redact(builder.series_details);
      if (builder.shipping_address != null) builder.shipping_address = ShippingAddress.ADAPTER.redact(builder.shipping_address);
      if (builder.sent_at != null) builder.sent_at = ISO8601Date.ADAPTER.redact(builder.sent_at);
      if (builder.paid_at != null) builder.paid_at = ISO8601Date.ADAPTER.redact(builder.paid_at);
      if (builder.cancelled_at != null) builder.cancelled_at = ISO8601Date.ADAPTER.redact(builder.cancelled_at);
      if (builder.refunded_at != null) builder.refunded_at = ISO8601Date.ADAPTER.redact(builder.refunded_at);
      if (builder.sort_date != null) builder.sort_date = ISO8601Date.ADAPTER.redact(builder.sort_date);
      // Payments are redacted in place in the mutable copy from newBuilder, and then all unknown
      // fields are dropped before building.
      Internal.redactElements(builder.payments, InvoiceTenderDetails.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
