/*
 * Holds the starting values for a new invoice as an immutable Wire protobuf message: two strings,
 * three boolean switches, an int32 send offset, a DeliveryMethod enum, an
 * Invoice.AcceptedTenderTypes message and two repeated message lists. Scalar, enum and message
 * fields are null when absent, while the two lists are empty when absent. The private adapter's
 * decode fills a fresh Builder tag by tag, appending one list element per tag 6 or 8 record, and
 * build() copies both lists into unmodifiable ones; encode writes every field back in tag order.
 * Unknown tags and delivery method numbers are kept as unknown fields and written back unchanged.
 */
package com.squareup.protos.client.invoice;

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

/**
 * The values a new invoice starts with.
 */
public final class InvoiceDefaults extends Message<InvoiceDefaults, InvoiceDefaults.Builder> {
  public static final ProtoAdapter<InvoiceDefaults> ADAPTER = new ProtoAdapter_InvoiceDefaults();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_MESSAGE = "";

  /**
   * Like the string defaults, these Boolean and Integer values are never filled in by the
   * constructor: a switch absent from the wire is null, not false, so unboxing it into a primitive
   * boolean throws a NullPointerException.
   */
  public static final Boolean DEFAULT_BUYER_ENTERED_INSTRUMENT_ENABLED = false;

  public static final Integer DEFAULT_RELATIVE_SEND_ON = 0;

  public static final Boolean DEFAULT_SHIPPING_ENABLED = false;

  public static final Boolean DEFAULT_AUTOMATIC_REMINDERS_ENABLED = false;

  /**
   * A decoded message without tag 10 has delivery_method null rather than this
   * UNKNOWN_DELIVERY_METHOD constant.
   */
  public static final DeliveryMethod DEFAULT_DELIVERY_METHOD = DeliveryMethod.UNKNOWN_DELIVERY_METHOD;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_entered_instrument_enabled;

  /**
   * Encoded as a protobuf int32 varint, in which a negative value takes ten bytes on the wire.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer relative_send_on;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean shipping_enabled;

  /**
   * Each element is its own tag 6 record on the wire; decode appends them in the order read, so
   * element order survives a round trip.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.invoice.PaymentRequestDefaults#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PaymentRequestDefaults> payment_request_defaults;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean automatic_reminders_enabled;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.invoice.InvoiceReminderConfig#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceReminderConfig> automatic_reminder_config;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.invoice.Invoice$AcceptedTenderTypes#ADAPTER"
  )
  public final Invoice.AcceptedTenderTypes accepted_tender_types;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.invoice.DeliveryMethod#ADAPTER"
  )
  public final DeliveryMethod delivery_method;

  public InvoiceDefaults(String title, String message, Boolean buyer_entered_instrument_enabled,
      Integer relative_send_on, Boolean shipping_enabled,
      List<PaymentRequestDefaults> payment_request_defaults, Boolean automatic_reminders_enabled,
      List<InvoiceReminderConfig> automatic_reminder_config,
      Invoice.AcceptedTenderTypes accepted_tender_types, DeliveryMethod delivery_method) {
    this(title, message, buyer_entered_instrument_enabled, relative_send_on, shipping_enabled,
        payment_request_defaults, automatic_reminders_enabled, automatic_reminder_config,
        accepted_tender_types, delivery_method, ByteString.EMPTY);
  }

  public InvoiceDefaults(String title, String message, Boolean buyer_entered_instrument_enabled,
      Integer relative_send_on, Boolean shipping_enabled,
      List<PaymentRequestDefaults> payment_request_defaults, Boolean automatic_reminders_enabled,
      List<InvoiceReminderConfig> automatic_reminder_config,
      Invoice.AcceptedTenderTypes accepted_tender_types, DeliveryMethod delivery_method,
      ByteString unknownFields) {
    // Reached from Builder.build and so from decode; the Message base keeps unknownFields for
    // encode, equals and hashCode.
    super(ADAPTER, unknownFields);
    this.title = title;
    this.message = message;
    this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    this.relative_send_on = relative_send_on;
    this.shipping_enabled = shipping_enabled;
    // immutableCopyOf copies the list into an unmodifiable one and rejects any null element, so
    // the builder's list can keep changing after build() without affecting this message, and
    // equals, hashCode and toString use it without null checks.
    this.payment_request_defaults = Internal.immutableCopyOf("payment_request_defaults", payment_request_defaults);
    this.automatic_reminders_enabled = automatic_reminders_enabled;
    this.automatic_reminder_config = Internal.immutableCopyOf("automatic_reminder_config", automatic_reminder_config);
    this.accepted_tender_types = accepted_tender_types;
    this.delivery_method = delivery_method;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.message = message;
    builder.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    builder.relative_send_on = relative_send_on;
    builder.shipping_enabled = shipping_enabled;
    // copyOf hands the builder mutable copies of both lists, so adding to them or redacting their
    // elements in place leaves this message unchanged.
    builder.payment_request_defaults = Internal.copyOf(payment_request_defaults);
    builder.automatic_reminders_enabled = automatic_reminders_enabled;
    builder.automatic_reminder_config = Internal.copyOf(automatic_reminder_config);
    builder.accepted_tender_types = accepted_tender_types;
    builder.delivery_method = delivery_method;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceDefaults)) return false;
    InvoiceDefaults o = (InvoiceDefaults) other;
    // Unknown fields are compared first; the two lists use List.equals, which is order-sensitive,
    // so the same reminder configs in another order make the messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && Internal.equals(message, o.message)
        && Internal.equals(buyer_entered_instrument_enabled, o.buyer_entered_instrument_enabled)
        && Internal.equals(relative_send_on, o.relative_send_on)
        && Internal.equals(shipping_enabled, o.shipping_enabled)
        && payment_request_defaults.equals(o.payment_request_defaults)
        && Internal.equals(automatic_reminders_enabled, o.automatic_reminders_enabled)
        && automatic_reminder_config.equals(o.automatic_reminder_config)
        && Internal.equals(accepted_tender_types, o.accepted_tender_types)
        && Internal.equals(delivery_method, o.delivery_method);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      result = result * 37 + (buyer_entered_instrument_enabled != null ? buyer_entered_instrument_enabled.hashCode() : 0);
      result = result * 37 + (relative_send_on != null ? relative_send_on.hashCode() : 0);
      result = result * 37 + (shipping_enabled != null ? shipping_enabled.hashCode() : 0);
      // A list adds its List.hashCode, which is 1 for an empty list, while an absent scalar adds
      // 0; the result is cached in the inherited field, and a real hash of 0 is recomputed on each
      // call.
      result = result * 37 + payment_request_defaults.hashCode();
      result = result * 37 + (automatic_reminders_enabled != null ? automatic_reminders_enabled.hashCode() : 0);
      result = result * 37 + automatic_reminder_config.hashCode();
      result = result * 37 + (accepted_tender_types != null ? accepted_tender_types.hashCode() : 0);
      result = result * 37 + (delivery_method != null ? delivery_method.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(Internal.sanitize(title));
    if (message != null) builder.append(", message=").append(Internal.sanitize(message));
    if (buyer_entered_instrument_enabled != null) builder.append(", buyer_entered_instrument_enabled=").append(buyer_entered_instrument_enabled);
    if (relative_send_on != null) builder.append(", relative_send_on=").append(relative_send_on);
    if (shipping_enabled != null) builder.append(", shipping_enabled=").append(shipping_enabled);
    // Lists are printed only when non-empty, empty being their absent state; after all appends the
    // leading ", " is swapped for "InvoiceDefaults{", giving "InvoiceDefaults{}" when nothing is
    // set.
    if (!payment_request_defaults.isEmpty()) builder.append(", payment_request_defaults=").append(payment_request_defaults);
    if (automatic_reminders_enabled != null) builder.append(", automatic_reminders_enabled=").append(automatic_reminders_enabled);
    if (!automatic_reminder_config.isEmpty()) builder.append(", automatic_reminder_config=").append(automatic_reminder_config);
    if (accepted_tender_types != null) builder.append(", accepted_tender_types=").append(accepted_tender_types);
    if (delivery_method != null) builder.append(", delivery_method=").append(delivery_method);
    return builder.replace(0, 2, "InvoiceDefaults{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message; fields may be assigned directly or through the chained
   * setters, and only the two list setters check their argument.
   */
  public static final class Builder extends Message.Builder<InvoiceDefaults, Builder> {
    public String title;

    public String message;

    public Boolean buyer_entered_instrument_enabled;

    public Integer relative_send_on;

    public Boolean shipping_enabled;

    public List<PaymentRequestDefaults> payment_request_defaults;

    public Boolean automatic_reminders_enabled;

    public List<InvoiceReminderConfig> automatic_reminder_config;

    public Invoice.AcceptedTenderTypes accepted_tender_types;

    public DeliveryMethod delivery_method;

    public Builder() {
      // Both lists start empty and mutable so that decode can append to them with add() on tags 6
      // and 8; a Builder with no calls therefore builds a message with two empty lists.
      payment_request_defaults = Internal.newMutableList();
      automatic_reminder_config = Internal.newMutableList();
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder buyer_entered_instrument_enabled(Boolean buyer_entered_instrument_enabled) {
      this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
      return this;
    }

    public Builder relative_send_on(Integer relative_send_on) {
      this.relative_send_on = relative_send_on;
      return this;
    }

    public Builder shipping_enabled(Boolean shipping_enabled) {
      this.shipping_enabled = shipping_enabled;
      return this;
    }

    public Builder payment_request_defaults(List<PaymentRequestDefaults> payment_request_defaults) {
      // Null elements are rejected here, then the caller's list itself is kept, not a copy:
      // changes the caller makes to it before build() show up in the message, changes after do
      // not, since the constructor copies it.
      Internal.checkElementsNotNull(payment_request_defaults);
      this.payment_request_defaults = payment_request_defaults;
      return this;
    }

    public Builder automatic_reminders_enabled(Boolean automatic_reminders_enabled) {
      this.automatic_reminders_enabled = automatic_reminders_enabled;
      return this;
    }

    public Builder automatic_reminder_config(List<InvoiceReminderConfig> automatic_reminder_config) {
      Internal.checkElementsNotNull(automatic_reminder_config);
      this.automatic_reminder_config = automatic_reminder_config;
      return this;
    }

    public Builder accepted_tender_types(Invoice.AcceptedTenderTypes accepted_tender_types) {
      this.accepted_tender_types = accepted_tender_types;
      return this;
    }

    public Builder delivery_method(DeliveryMethod delivery_method) {
      this.delivery_method = delivery_method;
      return this;
    }

    @Override
    public InvoiceDefaults build() {
      // Both lists are copied by the constructor, so this builder can go on being edited after the
      // call without touching the returned message.
      return new InvoiceDefaults(title, message, buyer_entered_instrument_enabled, relative_send_on,
          shipping_enabled, payment_request_defaults, automatic_reminders_enabled,
          automatic_reminder_config, accepted_tender_types, delivery_method,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceDefaults extends ProtoAdapter<InvoiceDefaults> {
    public ProtoAdapter_InvoiceDefaults() {
      // LENGTH_DELIMITED is the wire form this message takes when nested in another; PROTO_2
      // selects proto2 rules, under which unset fields are simply not written.
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceDefaults.class, "type.googleapis.com/squareup.client.invoice.InvoiceDefaults", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceDefaults value) {
      // Has to equal what encode writes: asRepeated() sums each element's tagged size, so an empty
      // list adds 0, and each null scalar, enum or message field adds 0 as well.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.buyer_entered_instrument_enabled)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.relative_send_on)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.shipping_enabled)
          + PaymentRequestDefaults.ADAPTER.asRepeated().encodedSizeWithTag(6, value.payment_request_defaults)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.automatic_reminders_enabled)
          + InvoiceReminderConfig.ADAPTER.asRepeated().encodedSizeWithTag(8, value.automatic_reminder_config)
          + Invoice.AcceptedTenderTypes.ADAPTER.encodedSizeWithTag(9, value.accepted_tender_types)
          + DeliveryMethod.ADAPTER.encodedSizeWithTag(10, value.delivery_method)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceDefaults value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.buyer_entered_instrument_enabled);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.relative_send_on);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.shipping_enabled);
      // Repeated message fields are written as one tag 6 record per element in list order; message
      // fields cannot be packed, so there is no single length prefix for the whole list.
      PaymentRequestDefaults.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.payment_request_defaults);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.automatic_reminders_enabled);
      InvoiceReminderConfig.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.automatic_reminder_config);
      Invoice.AcceptedTenderTypes.ADAPTER.encodeWithTag(writer, 9, value.accepted_tender_types);
      DeliveryMethod.ADAPTER.encodeWithTag(writer, 10, value.delivery_method);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceDefaults decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.buyer_entered_instrument_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.relative_send_on(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.shipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          // Each tag 6 record yields one element appended to the builder's list; three such
          // records give a three-element list in wire order.
          case 6: builder.payment_request_defaults.add(PaymentRequestDefaults.ADAPTER.decode(reader)); break;
          case 7: builder.automatic_reminders_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.automatic_reminder_config.add(InvoiceReminderConfig.ADAPTER.decode(reader)); break;
          case 9: builder.accepted_tender_types(Invoice.AcceptedTenderTypes.ADAPTER.decode(reader)); break;
          // A number DeliveryMethod does not define makes its adapter throw
          // EnumConstantNotFoundException; the catch stores the raw number as a varint unknown
          // field under tag 10, so encode writes it back unchanged, and delivery_method keeps its
          // earlier value, null if no known number came before.
          case 10: {
            try {
              builder.delivery_method(DeliveryMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read and buffered by the reader, then attached to the message by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceDefaults redact(InvoiceDefaults value) {
      // The mutable list copies from newBuilder are what let redactElements replace each element
      // with its redacted form in place; strings, switches, the send offset and the enum are kept
      // as they are, since none is marked for redaction, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.payment_request_defaults, PaymentRequestDefaults.ADAPTER);
      Internal.redactElements(builder.automatic_reminder_config, InvoiceReminderConfig.ADAPTER);
      if (builder.accepted_tender_types != null) builder.accepted_tender_types = Invoice.AcceptedTenderTypes.ADAPTER.redact(builder.accepted_tender_types);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
