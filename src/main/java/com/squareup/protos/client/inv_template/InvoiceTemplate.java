/*
 * Defines the InvoiceTemplate protobuf message for the Wire runtime, together with its
 * TemplateType enum, a mutable Builder and a ProtoAdapter that reads and writes the binary form.
 * Callers fill a Builder and call build(), which freezes the values into an immutable
 * InvoiceTemplate. The adapter's decode drives the same Builder from a ProtoReader. encode and
 * encodedSize walk the fields in tag order and must agree byte for byte. redact starts from
 * newBuilder(), blanks the three redacted strings, recurses into nested messages and drops unknown
 * fields. Values with no matching tag or enum constant are kept as unknown fields so they survive
 * a decode and re-encode.
 */
package com.squareup.protos.client.inv_template;

import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.invoice.CustomFieldList;
import com.squareup.protos.client.invoice.DeliveryMethod;
import com.squareup.protos.client.invoice.FileAttachmentList;
import com.squareup.protos.client.invoice.Invoice;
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

import shadow.com.squareup.protos.common.time.DateTime;

/**
 * Instances are immutable once built: every field is final and the one list is frozen in the
 * constructor. Any change therefore goes through newBuilder() and build().
 */
public final class InvoiceTemplate extends Message<InvoiceTemplate, InvoiceTemplate.Builder> {
  /**
   * The shared codec that the WireField annotations and other messages use to encode, decode and
   * redact this type.
   */
  public static final ProtoAdapter<InvoiceTemplate> ADAPTER = new ProtoAdapter_InvoiceTemplate();

  private static final long serialVersionUID = 0L;

  /**
   * None of these DEFAULT_ values is applied by the constructor, the builder or decode. A field
   * that was never set stays null, and a reader who wants the proto2 default must fall back to the
   * matching constant.
   */
  public static final String DEFAULT_TOKEN = "";

  public static final Boolean DEFAULT_IS_DEFAULT = false;

  /**
   * The default type is the constant with wire value 0, the same value fromValue maps back to
   * TEMPLATE_TYPE_DO_NOT_USE.
   */
  public static final TemplateType DEFAULT_TYPE = TemplateType.TEMPLATE_TYPE_DO_NOT_USE;

  public static final Integer DEFAULT_VERSION = 0;

  public static final DeliveryMethod DEFAULT_DELIVERY_METHOD = DeliveryMethod.UNKNOWN_DELIVERY_METHOD;

  public static final Boolean DEFAULT_BUYER_ENTERED_SHIPPING_ADDRESS_ENABLED = false;

  public static final Boolean DEFAULT_BUYER_ENTERED_INSTRUMENT_ENABLED = false;

  public static final Integer DEFAULT_RELATIVE_SEND_ON = 0;

  public static final Boolean DEFAULT_BUYER_ENTERED_AUTOMATIC_CHARGE_ENROLL_ENABLED = false;

  public static final String DEFAULT_TEMPLATE_NAME = "";

  public static final String DEFAULT_INVOICE_NAME = "";

  public static final String DEFAULT_INVOICE_DESCRIPTION = "";

  /**
   * Every singular field here may be null, and null means the tag is absent. encode writes nothing
   * for a null value, and toString leaves it out.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  /**
   * Bool indicating if this is the default template
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_default;

  /**
   * Indicates the type of this template
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.inv_template.InvoiceTemplate$TemplateType#ADAPTER"
  )
  public final TemplateType type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.invoice.Invoice$AcceptedTenderTypes#ADAPTER"
  )
  public final Invoice.AcceptedTenderTypes accepted_tender_types;

  /**
   * Delivery method that the invoice should be sent through.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.client.invoice.DeliveryMethod#ADAPTER"
  )
  public final DeliveryMethod delivery_method;

  /**
   * Bool indicating whether or not the buyer should be allowed to enter a shipping address.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_entered_shipping_address_enabled;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_entered_instrument_enabled;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer relative_send_on;

  /**
   * Fields are declared in a different order from their tag numbers, for example tag 19 before
   * tags 5 to 7. The adapter methods go by tag number, not by declaration order.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_entered_automatic_charge_enroll_enabled;

  /**
   * @Redact
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String template_name;

  /**
   * @Redact
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String invoice_name;

  /**
   * @Redact
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String invoice_description;

  /**
   * Never null after construction: the builder starts with an empty list and the constructor
   * copies it. "No payment requests" is therefore an empty list, which toString and encode both
   * skip.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.inv_template.TemplatePaymentRequest#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TemplatePaymentRequest> payment_requests;

  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.client.invoice.FileAttachmentList#ADAPTER"
  )
  public final FileAttachmentList file_attachments_wrapper;

  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.client.invoice.CustomFieldList#ADAPTER"
  )
  public final CustomFieldList custom_field_wrapper;

  /**
   * Holds information for scheduling a recurring invoice
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate#ADAPTER"
  )
  public final RecurrenceScheduleTemplate recurrence_schedule_template;

  /**
   * When this template was created
   */
  @WireField(
      tag = 20,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime created_at;

  /**
   * Copies each builder value by reference, except the repeated list. Nested messages and enums
   * are shared with the builder, while unknownFields is kept by the Message superclass.
   */
  public InvoiceTemplate(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = builder.token;
    this.is_default = builder.is_default;
    this.type = builder.type;
    this.version = builder.version;
    this.template_name = builder.template_name;
    this.invoice_name = builder.invoice_name;
    this.invoice_description = builder.invoice_description;
    this.cart = builder.cart;
    // Makes an immutable copy, so later changes to the builder's list or to a list passed to
    // payment_requests(List) cannot reach this message. The field name is passed so that a failure
    // can name it.
    this.payment_requests = Internal.immutableCopyOf("payment_requests", builder.payment_requests);
    this.accepted_tender_types = builder.accepted_tender_types;
    this.delivery_method = builder.delivery_method;
    this.buyer_entered_shipping_address_enabled = builder.buyer_entered_shipping_address_enabled;
    this.buyer_entered_instrument_enabled = builder.buyer_entered_instrument_enabled;
    this.file_attachments_wrapper = builder.file_attachments_wrapper;
    this.custom_field_wrapper = builder.custom_field_wrapper;
    this.relative_send_on = builder.relative_send_on;
    this.recurrence_schedule_template = builder.recurrence_schedule_template;
    this.buyer_entered_automatic_charge_enroll_enabled = builder.buyer_entered_automatic_charge_enroll_enabled;
    this.created_at = builder.created_at;
  }

  /**
   * Produces a builder that holds the same values, so a caller can change a few fields and build a
   * new message without touching this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.is_default = is_default;
    builder.type = type;
    builder.version = version;
    builder.template_name = template_name;
    builder.invoice_name = invoice_name;
    builder.invoice_description = invoice_description;
    builder.cart = cart;
    // The frozen list is copied into a fresh mutable list. Builder edits, including in-place
    // redaction, therefore work on the copy and never on this message's list.
    builder.payment_requests = Internal.copyOf(payment_requests);
    builder.accepted_tender_types = accepted_tender_types;
    builder.delivery_method = delivery_method;
    builder.buyer_entered_shipping_address_enabled = buyer_entered_shipping_address_enabled;
    builder.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    builder.file_attachments_wrapper = file_attachments_wrapper;
    builder.custom_field_wrapper = custom_field_wrapper;
    builder.relative_send_on = relative_send_on;
    builder.recurrence_schedule_template = recurrence_schedule_template;
    builder.buyer_entered_automatic_charge_enroll_enabled = buyer_entered_automatic_charge_enroll_enabled;
    builder.created_at = created_at;
    // Unknown fields are carried over, so a message rebuilt from this builder re-encodes any tags
    // this class does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two templates are equal only if their unknown bytes and every modelled field match.
   * Internal.equals treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceTemplate)) return false;
    InvoiceTemplate o = (InvoiceTemplate) other;
    // payment_requests is compared directly, without the null-safe helper, because the constructor
    // always leaves it non-null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(is_default, o.is_default)
        && Internal.equals(type, o.type)
        && Internal.equals(version, o.version)
        && Internal.equals(template_name, o.template_name)
        && Internal.equals(invoice_name, o.invoice_name)
        && Internal.equals(invoice_description, o.invoice_description)
        && Internal.equals(cart, o.cart)
        && payment_requests.equals(o.payment_requests)
        && Internal.equals(accepted_tender_types, o.accepted_tender_types)
        && Internal.equals(delivery_method, o.delivery_method)
        && Internal.equals(buyer_entered_shipping_address_enabled, o.buyer_entered_shipping_address_enabled)
        && Internal.equals(buyer_entered_instrument_enabled, o.buyer_entered_instrument_enabled)
        && Internal.equals(file_attachments_wrapper, o.file_attachments_wrapper)
        && Internal.equals(custom_field_wrapper, o.custom_field_wrapper)
        && Internal.equals(relative_send_on, o.relative_send_on)
        && Internal.equals(recurrence_schedule_template, o.recurrence_schedule_template)
        && Internal.equals(buyer_entered_automatic_charge_enroll_enabled, o.buyer_entered_automatic_charge_enroll_enabled)
        && Internal.equals(created_at, o.created_at);
  }

  /**
   * Computes the hash lazily and caches it in the inherited hashCode field, which is safe because
   * the fields never change after construction.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    // Zero marks "not computed yet". A message whose real hash works out to 0 recomputes it on
    // every call, which is slower but still returns the same value.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 before adding the next field's hash, with
      // null counting as 0. Swapping the values of two fields therefore usually changes the
      // result.
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (is_default != null ? is_default.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (template_name != null ? template_name.hashCode() : 0);
      result = result * 37 + (invoice_name != null ? invoice_name.hashCode() : 0);
      result = result * 37 + (invoice_description != null ? invoice_description.hashCode() : 0);
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + payment_requests.hashCode();
      result = result * 37 + (accepted_tender_types != null ? accepted_tender_types.hashCode() : 0);
      result = result * 37 + (delivery_method != null ? delivery_method.hashCode() : 0);
      result = result * 37 + (buyer_entered_shipping_address_enabled != null ? buyer_entered_shipping_address_enabled.hashCode() : 0);
      result = result * 37 + (buyer_entered_instrument_enabled != null ? buyer_entered_instrument_enabled.hashCode() : 0);
      result = result * 37 + (file_attachments_wrapper != null ? file_attachments_wrapper.hashCode() : 0);
      result = result * 37 + (custom_field_wrapper != null ? custom_field_wrapper.hashCode() : 0);
      result = result * 37 + (relative_send_on != null ? relative_send_on.hashCode() : 0);
      result = result * 37 + (recurrence_schedule_template != null ? recurrence_schedule_template.hashCode() : 0);
      result = result * 37 + (buyer_entered_automatic_charge_enroll_enabled != null ? buyer_entered_automatic_charge_enroll_enabled.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Builds a readable dump that lists only the fields that are set, joined by ", ".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // token is the only string shown with its content, passed through Internal.sanitize, while the
    // three redacted strings below print only a placeholder.
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (is_default != null) builder.append(", is_default=").append(is_default);
    if (type != null) builder.append(", type=").append(type);
    if (version != null) builder.append(", version=").append(version);
    // Only the presence of a redacted field shows, never its text, so logs do not carry template
    // or invoice names or descriptions.
    if (template_name != null) builder.append(", template_name=██");
    if (invoice_name != null) builder.append(", invoice_name=██");
    if (invoice_description != null) builder.append(", invoice_description=██");
    if (cart != null) builder.append(", cart=").append(cart);
    if (!payment_requests.isEmpty()) builder.append(", payment_requests=").append(payment_requests);
    if (accepted_tender_types != null) builder.append(", accepted_tender_types=").append(accepted_tender_types);
    if (delivery_method != null) builder.append(", delivery_method=").append(delivery_method);
    if (buyer_entered_shipping_address_enabled != null) builder.append(", buyer_entered_shipping_address_enabled=").append(buyer_entered_shipping_address_enabled);
    if (buyer_entered_instrument_enabled != null) builder.append(", buyer_entered_instrument_enabled=").append(buyer_entered_instrument_enabled);
    if (file_attachments_wrapper != null) builder.append(", file_attachments_wrapper=").append(file_attachments_wrapper);
    if (custom_field_wrapper != null) builder.append(", custom_field_wrapper=").append(custom_field_wrapper);
    if (relative_send_on != null) builder.append(", relative_send_on=").append(relative_send_on);
    if (recurrence_schedule_template != null) builder.append(", recurrence_schedule_template=").append(recurrence_schedule_template);
    if (buyer_entered_automatic_charge_enroll_enabled != null) builder.append(", buyer_entered_automatic_charge_enroll_enabled=").append(buyer_entered_automatic_charge_enroll_enabled);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    // Every entry starts with ", ", so the first two characters are swapped for the prefix. With
    // token "abc" and version 3, ", token=abc, version=3" becomes "InvoiceTemplate{token=abc,
    // version=3}". With nothing set, the empty buffer becomes "InvoiceTemplate{}".
    return builder.replace(0, 2, "InvoiceTemplate{").append('}').toString();
  }

  /**
   * Binary codec for InvoiceTemplate. Each method handles all nineteen modelled tags, so adding a
   * field means updating encodedSize, encode, decode and, for nested messages, redact.
   */
  private static final class ProtoAdapter_InvoiceTemplate extends ProtoAdapter<InvoiceTemplate> {
    public ProtoAdapter_InvoiceTemplate() {
      // Messages are length-delimited on the wire. The type URL names the message for Any-style
      // lookups, and the PROTO_2 syntax means absent fields stay null instead of taking zero
      // values.
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceTemplate.class, "type.googleapis.com/squareup.client.inv_template.InvoiceTemplate", Syntax.PROTO_2, null);
    }

    /**
     * Returns the exact number of bytes that encode will write. A writer may use it to size a
     * length prefix, so each term must use the same adapter and tag as encode.
     */
    @Override
    public int encodedSize(InvoiceTemplate value) {
      // A null field adds nothing, and the repeated adapter adds one tagged entry per list
      // element. The raw unknown bytes are counted last, just as encode writes them last.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_default)
          + TemplateType.ADAPTER.encodedSizeWithTag(3, value.type)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.version)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.template_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.invoice_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.invoice_description)
          + Cart.ADAPTER.encodedSizeWithTag(8, value.cart)
          + TemplatePaymentRequest.ADAPTER.asRepeated().encodedSizeWithTag(9, value.payment_requests)
          + Invoice.AcceptedTenderTypes.ADAPTER.encodedSizeWithTag(10, value.accepted_tender_types)
          + DeliveryMethod.ADAPTER.encodedSizeWithTag(11, value.delivery_method)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.buyer_entered_shipping_address_enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.buyer_entered_instrument_enabled)
          + FileAttachmentList.ADAPTER.encodedSizeWithTag(14, value.file_attachments_wrapper)
          + CustomFieldList.ADAPTER.encodedSizeWithTag(15, value.custom_field_wrapper)
          + ProtoAdapter.INT32.encodedSizeWithTag(17, value.relative_send_on)
          + RecurrenceScheduleTemplate.ADAPTER.encodedSizeWithTag(18, value.recurrence_schedule_template)
          + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.buyer_entered_automatic_charge_enroll_enabled)
          + DateTime.ADAPTER.encodedSizeWithTag(20, value.created_at)
          + value.unknownFields().size();
    }

    /**
     * Writes the modelled fields in ascending tag order, skipping nulls, then appends the retained
     * unknown bytes as they were read.
     */
    @Override
    public void encode(ProtoWriter writer, InvoiceTemplate value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_default);
      TemplateType.ADAPTER.encodeWithTag(writer, 3, value.type);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.template_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.invoice_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.invoice_description);
      Cart.ADAPTER.encodeWithTag(writer, 8, value.cart);
      // Each element is written as its own tag-9 record, and an empty list writes nothing.
      TemplatePaymentRequest.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.payment_requests);
      Invoice.AcceptedTenderTypes.ADAPTER.encodeWithTag(writer, 10, value.accepted_tender_types);
      DeliveryMethod.ADAPTER.encodeWithTag(writer, 11, value.delivery_method);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.buyer_entered_shipping_address_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.buyer_entered_instrument_enabled);
      FileAttachmentList.ADAPTER.encodeWithTag(writer, 14, value.file_attachments_wrapper);
      CustomFieldList.ADAPTER.encodeWithTag(writer, 15, value.custom_field_wrapper);
      ProtoAdapter.INT32.encodeWithTag(writer, 17, value.relative_send_on);
      RecurrenceScheduleTemplate.ADAPTER.encodeWithTag(writer, 18, value.recurrence_schedule_template);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.buyer_entered_automatic_charge_enroll_enabled);
      DateTime.ADAPTER.encodeWithTag(writer, 20, value.created_at);
      // Unknown fields go after all known ones. A decode followed by an encode therefore keeps
      // unknown data but may move it after the known tags.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tagged records until the end of this message and routes each one through a fresh
     * Builder, so the result goes through the same constructor checks as hand-built messages.
     */
    @Override
    public InvoiceTemplate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a marker for the enclosing length-delimited region. It must be handed
      // back to endMessageAndGetUnknownFields, or the reader will not know where this message
      // ended.
      long token = reader.beginMessage();
      // nextTag returns -1 once the region is used up. The loop reads each tag once, so a repeated
      // occurrence of a singular tag calls the setter again and the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.is_default(ProtoAdapter.BOOL.decode(reader)); break;
          // An enum number with no TemplateType constant makes the adapter throw instead of
          // returning a value. The number is then kept as an unknown varint under tag 3, and type
          // stays unset.
          case 3: {
            try {
              builder.type(TemplateType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Storing the raw number lets encode write it back out. Decoding value 7 for tag 3,
              // for example, leaves type null and keeps tag 3 with 7 among the unknown fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.template_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.invoice_name(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.invoice_description(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.cart(Cart.ADAPTER.decode(reader)); break;
          // The repeated field appends one element per tag-9 record, so three records yield a list
          // of three in wire order.
          case 9: builder.payment_requests.add(TemplatePaymentRequest.ADAPTER.decode(reader)); break;
          case 10: builder.accepted_tender_types(Invoice.AcceptedTenderTypes.ADAPTER.decode(reader)); break;
          case 11: {
            try {
              builder.delivery_method(DeliveryMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 12: builder.buyer_entered_shipping_address_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.buyer_entered_instrument_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.file_attachments_wrapper(FileAttachmentList.ADAPTER.decode(reader)); break;
          case 15: builder.custom_field_wrapper(CustomFieldList.ADAPTER.decode(reader)); break;
          case 17: builder.relative_send_on(ProtoAdapter.INT32.decode(reader)); break;
          case 18: builder.recurrence_schedule_template(RecurrenceScheduleTemplate.ADAPTER.decode(reader)); break;
          case 19: builder.buyer_entered_automatic_charge_enroll_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.created_at(DateTime.ADAPTER.decode(reader)); break;
          // Any tag not listed above, 16 for example, is read and buffered by the reader and added
          // to the builder's unknown fields when the message ends.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The unknown bytes collected during the loop are attached only after every tag is read,
      // which is why the marker from beginMessage is needed here.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy that is safe to log. The three redacted strings are cleared, nested messages
     * are redacted by their own adapters, and unknown fields are dropped.
     */
    @Override
    public InvoiceTemplate redact(InvoiceTemplate value) {
      Builder builder = value.newBuilder();
      // Setting these to null removes them from both toString and the encoded form, not just masks
      // them.
      builder.template_name = null;
      builder.invoice_name = null;
      builder.invoice_description = null;
      // Nested messages can hold their own redacted fields, so each non-null one is replaced by
      // its redacted form. Enums and scalars such as delivery_method and version are kept.
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      // Redacts each payment request in place. This touches only the builder's copied list, never
      // the immutable list of the message passed in.
      Internal.redactElements(builder.payment_requests, TemplatePaymentRequest.ADAPTER);
      if (builder.accepted_tender_types != null) builder.accepted_tender_types = Invoice.AcceptedTenderTypes.ADAPTER.redact(builder.accepted_tender_types);
      if (builder.file_attachments_wrapper != null) builder.file_attachments_wrapper = FileAttachmentList.ADAPTER.redact(builder.file_attachments_wrapper);
      if (builder.custom_field_wrapper != null) builder.custom_field_wrapper = CustomFieldList.ADAPTER.redact(builder.custom_field_wrapper);
      if (builder.recurrence_schedule_template != null) builder.recurrence_schedule_template = RecurrenceScheduleTemplate.ADAPTER.redact(builder.recurrence_schedule_template);
      if (builder.created_at != null) builder.created_at = DateTime.ADAPTER.redact(builder.created_at);
      // Unknown fields are dropped because their content cannot be checked for data that should be
      // redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Wire-compatible enum for the template's kind. Each constant carries the fixed integer written
   * on the wire.
   */
  public enum TemplateType implements WireEnum {
    /**
     * Do Not Use
     */
    TEMPLATE_TYPE_DO_NOT_USE(0),

    INVOICE(1),

    SERIES(2);

    /**
     * Codec that maps wire integers to constants through fromValue and reports unknown numbers to
     * decode callers as an exception.
     */
    public static final ProtoAdapter<TemplateType> ADAPTER = new ProtoAdapter_TemplateType();

    private final int value;

    private TemplateType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static TemplateType fromValue(int value) {
      // Maps a wire integer back to its constant, for example 2 to SERIES. Any other number,
      // negative ones included, gives null and no exception.
      switch (value) {
        case 0: return TEMPLATE_TYPE_DO_NOT_USE;
        case 1: return INVOICE;
        case 2: return SERIES;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Adapter that defers each lookup to TemplateType.fromValue. When that returns null,
     * EnumAdapter raises the EnumConstantNotFoundException caught in InvoiceTemplate's decode.
     */
    private static final class ProtoAdapter_TemplateType extends EnumAdapter<TemplateType> {
      ProtoAdapter_TemplateType() {
        // TEMPLATE_TYPE_DO_NOT_USE, the constant with wire value 0, is passed as the adapter's
        // identity value.
        super(TemplateType.class, Syntax.PROTO_2, TemplateType.TEMPLATE_TYPE_DO_NOT_USE);
      }

      @Override
      protected TemplateType fromValue(int value) {
        return TemplateType.fromValue(value);
      }
    }
  }

  /**
   * Mutable staging object: fields are public and can be set directly or through the chained
   * setters, and build() copies them into an immutable message. A builder may be reused, but the
   * built message does not follow later edits.
   */
  public static final class Builder extends com.squareup.wire.Message.Builder<InvoiceTemplate, Builder> {
    public String token;

    public Boolean is_default;

    public TemplateType type;

    public Integer version;

    public String template_name;

    public String invoice_name;

    public String invoice_description;

    public Cart cart;

    /**
     * Direct assignment skips the null-element check that the payment_requests(List) setter
     * performs.
     */
    public List<TemplatePaymentRequest> payment_requests;

    public Invoice.AcceptedTenderTypes accepted_tender_types;

    public DeliveryMethod delivery_method;

    public Boolean buyer_entered_shipping_address_enabled;

    public Boolean buyer_entered_instrument_enabled;

    public FileAttachmentList file_attachments_wrapper;

    public CustomFieldList custom_field_wrapper;

    public Integer relative_send_on;

    public RecurrenceScheduleTemplate recurrence_schedule_template;

    public Boolean buyer_entered_automatic_charge_enroll_enabled;

    public DateTime created_at;

    /**
     * Starts the repeated field as an empty mutable list so that decode can append to it directly
     * and build() has a list to copy even when no payment requests are given.
     */
    public Builder() {
      payment_requests = Internal.newMutableList();
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    /**
     * Bool indicating if this is the default template
     */
    public Builder is_default(Boolean is_default) {
      this.is_default = is_default;
      return this;
    }

    /**
     * Indicates the type of this template
     */
    public Builder type(TemplateType type) {
      this.type = type;
      return this;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    /**
     * @Redact
     */
    public Builder template_name(String template_name) {
      this.template_name = template_name;
      return this;
    }

    /**
     * @Redact
     */
    public Builder invoice_name(String invoice_name) {
      this.invoice_name = invoice_name;
      return this;
    }

    /**
     * @Redact
     */
    public Builder invoice_description(String invoice_description) {
      this.invoice_description = invoice_description;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    /**
     * Replaces the whole list rather than adding to it. The list is kept by reference until
     * build() copies it.
     */
    public Builder payment_requests(List<TemplatePaymentRequest> payment_requests) {
      // Rejects a null list or one containing a null element, so a bad element fails here rather
      // than later during encode.
      Internal.checkElementsNotNull(payment_requests);
      this.payment_requests = payment_requests;
      return this;
    }

    public Builder accepted_tender_types(Invoice.AcceptedTenderTypes accepted_tender_types) {
      this.accepted_tender_types = accepted_tender_types;
      return this;
    }

    /**
     * Delivery method that the invoice should be sent through.
     */
    public Builder delivery_method(DeliveryMethod delivery_method) {
      this.delivery_method = delivery_method;
      return this;
    }

    /**
     * Bool indicating whether or not the buyer should be allowed to enter a shipping address.
     */
    public Builder buyer_entered_shipping_address_enabled(Boolean buyer_entered_shipping_address_enabled) {
      this.buyer_entered_shipping_address_enabled = buyer_entered_shipping_address_enabled;
      return this;
    }

    public Builder buyer_entered_instrument_enabled(Boolean buyer_entered_instrument_enabled) {
      this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
      return this;
    }

    public Builder file_attachments_wrapper(FileAttachmentList file_attachments_wrapper) {
      this.file_attachments_wrapper = file_attachments_wrapper;
      return this;
    }

    public Builder custom_field_wrapper(CustomFieldList custom_field_wrapper) {
      this.custom_field_wrapper = custom_field_wrapper;
      return this;
    }

    public Builder relative_send_on(Integer relative_send_on) {
      this.relative_send_on = relative_send_on;
      return this;
    }

    /**
     * Holds information for scheduling a recurring invoice
     */
    public Builder recurrence_schedule_template(RecurrenceScheduleTemplate recurrence_schedule_template) {
      this.recurrence_schedule_template = recurrence_schedule_template;
      return this;
    }

    public Builder buyer_entered_automatic_charge_enroll_enabled(Boolean buyer_entered_automatic_charge_enroll_enabled) {
      this.buyer_entered_automatic_charge_enroll_enabled = buyer_entered_automatic_charge_enroll_enabled;
      return this;
    }

    /**
     * When this template was created
     */
    public Builder created_at(DateTime created_at) {
      this.created_at = created_at;
      return this;
    }

    /**
     * Each call creates a new immutable message from the current values and the unknown fields
     * gathered so far.
     */
    @Override
    public InvoiceTemplate build() {
      // buildUnknownFields turns any unknown fields added by decode or newBuilder into a
      // ByteString. It is empty when none were added.
      return new InvoiceTemplate(this, buildUnknownFields());
    }
  }
}
