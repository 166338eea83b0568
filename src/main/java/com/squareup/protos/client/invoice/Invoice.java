/*
 * Invoice is an immutable Wire protocol-buffer message with twelve tagged fields, plus a nested
 * AcceptedTenderTypes message that holds three boolean payment options. Each message has a Builder
 * and a ProtoAdapter. Decoding goes from the adapter's decode loop into a Builder and then through
 * build() into the constructor. Encoding reads the final fields back out in tag order. Bytes for
 * tags the adapter does not know are kept as unknownFields, and they are written back out on
 * encode. The constructor copies every repeated field into a read-only list, and newBuilder copies
 * them back into mutable lists, so a message and its builders never share a list.
 */
package com.squareup.protos.client.invoice;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import shadow.com.squareup.protos.common.time.YearMonthDay;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * An invoice: the cart it bills, who pays it, when it is sent and how it is paid.
 */
public final class Invoice extends Message<Invoice, Invoice.Builder> {
  /**
   * This is the single codec for Invoice. The constructor hands it to Message, and callers use it
   * to encode and decode. It must be set before any instance is built, which static initialization
   * ensures.
   */
  public static final ProtoAdapter<Invoice> ADAPTER = new ProtoAdapter_Invoice();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor never fills in these defaults. A field left unset stays null and is treated as
   * absent by encode, equals and toString.
   */
  public static final Integer DEFAULT_VERSION = 0;

  public static final String DEFAULT_INVOICE_NAME = "";

  public static final String DEFAULT_MERCHANT_INVOICE_NUMBER = "";

  public static final String DEFAULT_DESCRIPTION = "";

  /**
   * The tag number, not the field name, identifies the field in encoded bytes. Changing or reusing
   * a tag would make bytes written earlier decode into the wrong field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.invoice.InvoiceContact#ADAPTER"
  )
  public final InvoiceContact payer;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String invoice_name;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_invoice_number;

  /**
   * Each repeated field is declared REPEATED, so it holds zero or more values in order. Unlike the
   * optional fields, equals, hashCode and toString use it without a null check.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> additional_recipient_email;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.invoice.CustomFieldList#ADAPTER"
  )
  public final CustomFieldList custom_field_wrapper;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.invoice.FileAttachmentMetadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FileAttachmentMetadata> attachment;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.client.invoice.PaymentRequest#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PaymentRequest> payment_request;

  /**
   * The day the invoice is sent.
   */
  @WireField(
      tag = 12,
      adapter = "shadow.com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay scheduled_at;

  /**
   * This convenience constructor is for values built in code. It passes an empty unknown-field
   * buffer, so nothing extra is written on encode.
   */
  public Invoice(IdPair id_pair, Integer version, Cart cart, InvoiceContact payer,
      String invoice_name, String merchant_invoice_number, List<String> additional_recipient_email,
      String description, CustomFieldList custom_field_wrapper,
      List<FileAttachmentMetadata> attachment, List<PaymentRequest> payment_request,
      YearMonthDay scheduled_at) {
    this(id_pair, version, cart, payer, invoice_name, merchant_invoice_number,
        additional_recipient_email, description, custom_field_wrapper, attachment, payment_request,
        scheduled_at, ByteString.EMPTY);
  }

  /**
   * Decoding and Builder.build() go through this constructor, passing along the bytes of any
   * fields they did not recognise so those bytes survive a decode-then-encode round trip.
   */
  public Invoice(IdPair id_pair, Integer version, Cart cart, InvoiceContact payer,
      String invoice_name, String merchant_invoice_number, List<String> additional_recipient_email,
      String description, CustomFieldList custom_field_wrapper,
      List<FileAttachmentMetadata> attachment, List<PaymentRequest> payment_request,
      YearMonthDay scheduled_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id_pair = id_pair;
    this.version = version;
    this.cart = cart;
    this.payer = payer;
    this.invoice_name = invoice_name;
    this.merchant_invoice_number = merchant_invoice_number;
    // Each list is copied into a read-only list. Later edits to the builder's list therefore
    // cannot change an already built Invoice.
    this.additional_recipient_email = Internal.immutableCopyOf("additional_recipient_email", additional_recipient_email);
    this.description = description;
    this.custom_field_wrapper = custom_field_wrapper;
    this.attachment = Internal.immutableCopyOf("attachment", attachment);
    this.payment_request = Internal.immutableCopyOf("payment_request", payment_request);
    this.scheduled_at = scheduled_at;
  }

  /**
   * Repeated fields are copied into fresh mutable lists, so adding to the builder leaves this
   * message untouched. Unknown fields are carried over, so a rebuilt copy re-encodes them.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id_pair = id_pair;
    builder.version = version;
    builder.cart = cart;
    builder.payer = payer;
    builder.invoice_name = invoice_name;
    builder.merchant_invoice_number = merchant_invoice_number;
    builder.additional_recipient_email = Internal.copyOf(additional_recipient_email);
    builder.description = description;
    builder.custom_field_wrapper = custom_field_wrapper;
    builder.attachment = Internal.copyOf(attachment);
    builder.payment_request = Internal.copyOf(payment_request);
    builder.scheduled_at = scheduled_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part in equality. Two invoices with the same known fields but different
   * unrecognised bytes compare unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Invoice)) return false;
    Invoice o = (Invoice) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id_pair, o.id_pair)
        && Internal.equals(version, o.version)
        && Internal.equals(cart, o.cart)
        && Internal.equals(payer, o.payer)
        && Internal.equals(invoice_name, o.invoice_name)
        && Internal.equals(merchant_invoice_number, o.merchant_invoice_number)
        && additional_recipient_email.equals(o.additional_recipient_email)
        && Internal.equals(description, o.description)
        && Internal.equals(custom_field_wrapper, o.custom_field_wrapper)
        && attachment.equals(o.attachment)
        && payment_request.equals(o.payment_request)
        && Internal.equals(scheduled_at, o.scheduled_at);
  }

  /**
   * The result is cached in the inherited hashCode field, which is safe because every field is
   * final. A value of 0 means "not computed yet", so a hash that really comes out as 0 is
   * recomputed on every call. Each step multiplies by 37 and adds the next field's hash. For
   * example, empty unknown fields (hash h) and only version set would give roughly (h*37 + id hash
   * 0)*37 + version hash, and so on.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id_pair != null ? id_pair.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + (payer != null ? payer.hashCode() : 0);
      result = result * 37 + (invoice_name != null ? invoice_name.hashCode() : 0);
      result = result * 37 + (merchant_invoice_number != null ? merchant_invoice_number.hashCode() : 0);
      result = result * 37 + additional_recipient_email.hashCode();
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (custom_field_wrapper != null ? custom_field_wrapper.hashCode() : 0);
      result = result * 37 + attachment.hashCode();
      result = result * 37 + payment_request.hashCode();
      result = result * 37 + (scheduled_at != null ? scheduled_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended as ", name=value", and then the first two characters are
   * replaced by "Invoice{". Example: with only version=3 set, ", version=3" becomes
   * "Invoice{version=3}". With nothing set, StringBuilder.replace clips the end index to the empty
   * length, which yields "Invoice{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id_pair != null) builder.append(", id_pair=").append(id_pair);
    if (version != null) builder.append(", version=").append(version);
    if (cart != null) builder.append(", cart=").append(cart);
    if (payer != null) builder.append(", payer=").append(payer);
    // String fields and the email list pass through Internal.sanitize before they are appended,
    // while nested messages rely on their own toString.
    if (invoice_name != null) builder.append(", invoice_name=").append(Internal.sanitize(invoice_name));
    if (merchant_invoice_number != null) builder.append(", merchant_invoice_number=").append(Internal.sanitize(merchant_invoice_number));
    // Repeated fields are omitted when empty rather than printed as [], matching how they are
    // never null.
    if (!additional_recipient_email.isEmpty()) builder.append(", additional_recipient_email=").append(Internal.sanitize(additional_recipient_email));
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    if (custom_field_wrapper != null) builder.append(", custom_field_wrapper=").append(custom_field_wrapper);
    if (!attachment.isEmpty()) builder.append(", attachment=").append(attachment);
    if (!payment_request.isEmpty()) builder.append(", payment_request=").append(payment_request);
    if (scheduled_at != null) builder.append(", scheduled_at=").append(scheduled_at);
    return builder.replace(0, 2, "Invoice{").append('}').toString();
  }

  /**
   * The ways the buyer may pay.
   */
  public static final class AcceptedTenderTypes extends Message<AcceptedTenderTypes, AcceptedTenderTypes.Builder> {
    /**
     * This adapter belongs to the nested message. Invoice does not store an AcceptedTenderTypes
     * field itself, so this type is encoded only where other code references it.
     */
    public static final ProtoAdapter<AcceptedTenderTypes> ADAPTER = new ProtoAdapter_AcceptedTenderTypes();

    private static final long serialVersionUID = 0L;

    /**
     * These false defaults are not applied anywhere in this class. An unset flag stays null, which
     * is distinct from an explicit false in equals and toString.
     */
    public static final Boolean DEFAULT_CREDIT_OR_DEBIT_CARD = false;

    public static final Boolean DEFAULT_GIFT_CARD = false;

    public static final Boolean DEFAULT_BANK_TRANSFER = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean credit_or_debit_card;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean gift_card;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bank_transfer;

    public AcceptedTenderTypes(Boolean credit_or_debit_card, Boolean gift_card,
        Boolean bank_transfer) {
      this(credit_or_debit_card, gift_card, bank_transfer, ByteString.EMPTY);
    }

    /**
     * This is the full constructor that build() and decode use. It keeps unrecognised bytes so
     * they are re-emitted by encode.
     */
    public AcceptedTenderTypes(Boolean credit_or_debit_card, Boolean gift_card,
        Boolean bank_transfer, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.credit_or_debit_card = credit_or_debit_card;
      this.gift_card = gift_card;
      this.bank_transfer = bank_transfer;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.credit_or_debit_card = credit_or_debit_card;
      builder.gift_card = gift_card;
      builder.bank_transfer = bank_transfer;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof AcceptedTenderTypes)) return false;
      AcceptedTenderTypes o = (AcceptedTenderTypes) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(credit_or_debit_card, o.credit_or_debit_card)
          && Internal.equals(gift_card, o.gift_card)
          && Internal.equals(bank_transfer, o.bank_transfer);
    }

    /**
     * The hash uses the same caching scheme as Invoice.hashCode. A cached value of 0 forces
     * recomputation.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (credit_or_debit_card != null ? credit_or_debit_card.hashCode() : 0);
        result = result * 37 + (gift_card != null ? gift_card.hashCode() : 0);
        result = result * 37 + (bank_transfer != null ? bank_transfer.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * If all three flags are null, the empty builder turns into "AcceptedTenderTypes{}" because
     * replace clips its end index.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (credit_or_debit_card != null) builder.append(", credit_or_debit_card=").append(credit_or_debit_card);
      if (gift_card != null) builder.append(", gift_card=").append(gift_card);
      if (bank_transfer != null) builder.append(", bank_transfer=").append(bank_transfer);
      return builder.replace(0, 2, "AcceptedTenderTypes{").append('}').toString();
    }

    /**
     * Builder fields are public and mutable, and build() reads them directly. Setting a field to
     * null clears it.
     */
    public static final class Builder extends Message.Builder<AcceptedTenderTypes, Builder> {
      public Boolean credit_or_debit_card;

      public Boolean gift_card;

      public Boolean bank_transfer;

      public Builder() {
      }

      public Builder credit_or_debit_card(Boolean credit_or_debit_card) {
        this.credit_or_debit_card = credit_or_debit_card;
        return this;
      }

      public Builder gift_card(Boolean gift_card) {
        this.gift_card = gift_card;
        return this;
      }

      public Builder bank_transfer(Boolean bank_transfer) {
        this.bank_transfer = bank_transfer;
        return this;
      }

      @Override
      public AcceptedTenderTypes build() {
        // buildUnknownFields supplies whatever decode or newBuilder added through
        // addUnknownFields, or empty bytes if nothing was added.
        return new AcceptedTenderTypes(credit_or_debit_card, gift_card, bank_transfer,
            super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_AcceptedTenderTypes extends ProtoAdapter<AcceptedTenderTypes> {
      public ProtoAdapter_AcceptedTenderTypes() {
        // The type URL and the PROTO_2 syntax describe this message to Wire. With proto2 syntax,
        // an unset field is absent rather than encoded as false.
        super(FieldEncoding.LENGTH_DELIMITED, AcceptedTenderTypes.class, "type.googleapis.com/squareup.client.invoice.Invoice.AcceptedTenderTypes", Syntax.PROTO_2, null);
      }

      /**
       * Wire's encodedSizeWithTag counts 0 for a null value. For example, only gift_card=true
       * gives 1 tag byte plus 1 value byte, which is 2 plus the size of the unknown bytes.
       */
      @Override
      public int encodedSize(AcceptedTenderTypes value) {
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.credit_or_debit_card)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.gift_card)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.bank_transfer)
            + value.unknownFields().size();
      }

      /**
       * Fields are written in ascending tag order, and the unknown bytes are appended raw at the
       * end. encodedSize must add up to exactly what this writes.
       */
      @Override
      public void encode(ProtoWriter writer, AcceptedTenderTypes value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.credit_or_debit_card);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.gift_card);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.bank_transfer);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * nextTag returns -1 at the end of the message. Unknown tags are read and buffered by the
       * reader and collected by endMessageAndGetUnknownFields. beginMessage and that call must be
       * paired through the same token.
       */
      @Override
      public AcceptedTenderTypes decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag simply calls the setter again, so the last value read wins. For
            // example, tag 1 arriving as true then false leaves false.
            case 1: builder.credit_or_debit_card(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.gift_card(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.bank_transfer(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * There are no nested messages to redact here, so redaction only drops the unknown bytes and
       * keeps all three flags as they were.
       */
      @Override
      public AcceptedTenderTypes redact(AcceptedTenderTypes value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * This builder is mutable and not thread-confined by itself. It is filled by decode, by
   * newBuilder or by callers, and build() snapshots it into an immutable Invoice.
   */
  public static final class Builder extends Message.Builder<Invoice, Builder> {
    public IdPair id_pair;

    public Integer version;

    public Cart cart;

    public InvoiceContact payer;

    public String invoice_name;

    public String merchant_invoice_number;

    public List<String> additional_recipient_email;

    public String description;

    public CustomFieldList custom_field_wrapper;

    public List<FileAttachmentMetadata> attachment;

    public List<PaymentRequest> payment_request;

    public YearMonthDay scheduled_at;

    /**
     * The lists start empty and mutable so that decode can call add on them directly. A builder
     * that is never given lists still builds with empty repeated fields.
     */
    public Builder() {
      additional_recipient_email = Internal.newMutableList();
      attachment = Internal.newMutableList();
      payment_request = Internal.newMutableList();
    }

    public Builder id_pair(IdPair id_pair) {
      this.id_pair = id_pair;
      return this;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder payer(InvoiceContact payer) {
      this.payer = payer;
      return this;
    }

    public Builder invoice_name(String invoice_name) {
      this.invoice_name = invoice_name;
      return this;
    }

    public Builder merchant_invoice_number(String merchant_invoice_number) {
      this.merchant_invoice_number = merchant_invoice_number;
      return this;
    }

    /**
     * The list is checked for null elements but stored as given, not copied. Changes made by the
     * caller before build() are therefore seen, and the constructor's copy freezes the list at
     * build time.
     */
    public Builder additional_recipient_email(List<String> additional_recipient_email) {
      Internal.checkElementsNotNull(additional_recipient_email);
      this.additional_recipient_email = additional_recipient_email;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder custom_field_wrapper(CustomFieldList custom_field_wrapper) {
      this.custom_field_wrapper = custom_field_wrapper;
      return this;
    }

    public Builder attachment(List<FileAttachmentMetadata> attachment) {
      Internal.checkElementsNotNull(attachment);
      this.attachment = attachment;
      return this;
    }

    public Builder payment_request(List<PaymentRequest> payment_request) {
      Internal.checkElementsNotNull(payment_request);
      this.payment_request = payment_request;
      return this;
    }

    public Builder scheduled_at(YearMonthDay scheduled_at) {
      this.scheduled_at = scheduled_at;
      return this;
    }

    /**
     * The builder's lists are copied inside the constructor. The builder can be reused or changed
     * after build() without affecting the returned Invoice.
     */
    @Override
    public Invoice build() {
      return new Invoice(id_pair, version, cart, payer, invoice_name, merchant_invoice_number,
          additional_recipient_email, description, custom_field_wrapper, attachment,
          payment_request, scheduled_at, super.buildUnknownFields());
    }
  }

  /**
   * This adapter encodes and decodes Invoice. Nested fields delegate to their own types' ADAPTER,
   * so a change in those types changes the bytes produced here.
   */
  private static final class ProtoAdapter_Invoice extends ProtoAdapter<Invoice> {
    public ProtoAdapter_Invoice() {
      super(FieldEncoding.LENGTH_DELIMITED, Invoice.class, "type.googleapis.com/squareup.client.invoice.Invoice", Syntax.PROTO_2, null);
    }

    /**
     * The total must match encode byte for byte, because the writer uses it as the length prefix
     * when an Invoice is nested in another message.
     */
    @Override
    public int encodedSize(Invoice value) {
      return IdPair.ADAPTER.encodedSizeWithTag(1, value.id_pair)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.version)
          + Cart.ADAPTER.encodedSizeWithTag(3, value.cart)
          + InvoiceContact.ADAPTER.encodedSizeWithTag(4, value.payer)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.invoice_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.merchant_invoice_number)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.additional_recipient_email)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.description)
          + CustomFieldList.ADAPTER.encodedSizeWithTag(9, value.custom_field_wrapper)
          + FileAttachmentMetadata.ADAPTER.asRepeated().encodedSizeWithTag(10, value.attachment)
          + PaymentRequest.ADAPTER.asRepeated().encodedSizeWithTag(11, value.payment_request)
          + YearMonthDay.ADAPTER.encodedSizeWithTag(12, value.scheduled_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Invoice value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.id_pair);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version);
      Cart.ADAPTER.encodeWithTag(writer, 3, value.cart);
      InvoiceContact.ADAPTER.encodeWithTag(writer, 4, value.payer);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.invoice_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.merchant_invoice_number);
      // Each list element is written as its own field 7 entry, in list order, which lets decode
      // rebuild the list in the same order.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.additional_recipient_email);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.description);
      CustomFieldList.ADAPTER.encodeWithTag(writer, 9, value.custom_field_wrapper);
      FileAttachmentMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.attachment);
      PaymentRequest.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.payment_request);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 12, value.scheduled_at);
      // Unknown bytes always go last, after all known tags, which is also where decode gathers
      // them from.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Invoice decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Scalar and message tags overwrite the builder field, so the last one wins. For example,
      // version read as 1 and then as 5 ends as 5.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.cart(Cart.ADAPTER.decode(reader)); break;
          case 4: builder.payer(InvoiceContact.ADAPTER.decode(reader)); break;
          case 5: builder.invoice_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.merchant_invoice_number(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tags append to the builder's list instead of calling the setter. This works
          // because the Builder constructor already created the list, and it keeps the elements in
          // arrival order.
          case 7: builder.additional_recipient_email.add(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.custom_field_wrapper(CustomFieldList.ADAPTER.decode(reader)); break;
          case 10: builder.attachment.add(FileAttachmentMetadata.ADAPTER.decode(reader)); break;
          case 11: builder.payment_request.add(PaymentRequest.ADAPTER.decode(reader)); break;
          case 12: builder.scheduled_at(YearMonthDay.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Redaction works on a copy made by newBuilder, so the original message is unchanged. Nested
     * messages are redacted through their own adapters, while strings, version and the email list
     * are kept as they are.
     */
    @Override
    public Invoice redact(Invoice value) {
      Builder builder = value.newBuilder();
      // Each null check keeps an absent nested field absent instead of passing null to the nested
      // adapter's redact.
      if (builder.id_pair != null) builder.id_pair = IdPair.ADAPTER.redact(builder.id_pair);
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      if (builder.payer != null) builder.payer = InvoiceContact.ADAPTER.redact(builder.payer);
      if (builder.custom_field_wrapper != null) builder.custom_field_wrapper = CustomFieldList.ADAPTER.redact(builder.custom_field_wrapper);
      // Each element is replaced with its redacted form in place. The list belongs to this builder
      // because newBuilder copied it, so the original Invoice is untouched.
      Internal.redactElements(builder.attachment, FileAttachmentMetadata.ADAPTER);
      Internal.redactElements(builder.payment_request, PaymentRequest.ADAPTER);
      if (builder.scheduled_at != null) builder.scheduled_at = YearMonthDay.ADAPTER.redact(builder.scheduled_at);
      // Unrecognised bytes are dropped, since the adapter cannot tell what they hold or whether
      // they need redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
