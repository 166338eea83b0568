/*
 * Models the buyer side of an invoice as an immutable Wire protobuf message: five optional strings
 * under tags 1 to 5 and a nested GlobalAddress under tag 6, each null when absent. Instances come
 * from the constructors, from Builder.build, or from the private adapter's decode, which reads
 * tags into a fresh Builder and then builds. Encode writes the same tags back in tag order. Bytes
 * under tags this code does not know are kept as unknown fields and appended on encode, so a
 * decode and encode round trip keeps them.
 */
package com.squareup.protos.client.invoice;

import com.squareup.protos.common.location.GlobalAddress;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * The buyer an invoice is addressed to.
 */
public final class InvoiceContact extends Message<InvoiceContact, InvoiceContact.Builder> {
  /**
   * One adapter shared by all instances; each constructor passes it to the Message base, and
   * encoding an InvoiceContact anywhere goes through it.
   */
  public static final ProtoAdapter<InvoiceContact> ADAPTER = new ProtoAdapter_InvoiceContact();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors store arguments as given and never fall back to this or the other DEFAULT_
   * values, so a field missing from the wire reads as null, not as the empty string.
   */
  public static final String DEFAULT_CONTACT_TOKEN = "";

  public static final String DEFAULT_BUYER_NAME = "";

  public static final String DEFAULT_BUYER_EMAIL = "";

  public static final String DEFAULT_BUYER_PHONE_NUMBER = "";

  public static final String DEFAULT_BUYER_COMPANY_NAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_email;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_phone_number;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buyer_company_name;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  public final GlobalAddress buyer_billing_address;

  public InvoiceContact(String contact_token, String buyer_name, String buyer_email,
      String buyer_phone_number, String buyer_company_name, GlobalAddress buyer_billing_address) {
    this(contact_token, buyer_name, buyer_email, buyer_phone_number, buyer_company_name,
        buyer_billing_address, ByteString.EMPTY);
  }

  /**
   * Used by Builder.build and so by decode; stores each argument without null checks, and the
   * Message base keeps unknownFields for encode, equals and hashCode.
   */
  public InvoiceContact(String contact_token, String buyer_name, String buyer_email,
      String buyer_phone_number, String buyer_company_name, GlobalAddress buyer_billing_address,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contact_token = contact_token;
    this.buyer_name = buyer_name;
    this.buyer_email = buyer_email;
    this.buyer_phone_number = buyer_phone_number;
    this.buyer_company_name = buyer_company_name;
    this.buyer_billing_address = buyer_billing_address;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contact_token = contact_token;
    builder.buyer_name = buyer_name;
    builder.buyer_email = buyer_email;
    builder.buyer_phone_number = buyer_phone_number;
    builder.buyer_company_name = buyer_company_name;
    builder.buyer_billing_address = buyer_billing_address;
    // Unknown fields travel into the builder so that build() restores them; redact clears them
    // afterwards on its own copy only.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceContact)) return false;
    InvoiceContact o = (InvoiceContact) other;
    // Unknown fields are part of equality: two contacts with the same six fields but different
    // unrecognised bytes are unequal. Internal.equals treats two nulls as equal and null against a
    // value as unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact_token, o.contact_token)
        && Internal.equals(buyer_name, o.buyer_name)
        && Internal.equals(buyer_email, o.buyer_email)
        && Internal.equals(buyer_phone_number, o.buyer_phone_number)
        && Internal.equals(buyer_company_name, o.buyer_company_name)
        && Internal.equals(buyer_billing_address, o.buyer_billing_address);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 recomputes it on each call. Fields mix in declaration order
    // with multiplier 37 and null as 0: with unknown-field hash u and only buyer_name set with
    // hash h, the result is (u*37^2 + h)*37^4, wrapping on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      result = result * 37 + (buyer_name != null ? buyer_name.hashCode() : 0);
      result = result * 37 + (buyer_email != null ? buyer_email.hashCode() : 0);
      result = result * 37 + (buyer_phone_number != null ? buyer_phone_number.hashCode() : 0);
      result = result * 37 + (buyer_company_name != null ? buyer_company_name.hashCode() : 0);
      result = result * 37 + (buyer_billing_address != null ? buyer_billing_address.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (contact_token != null) builder.append(", contact_token=").append(Internal.sanitize(contact_token));
    if (buyer_name != null) builder.append(", buyer_name=").append(Internal.sanitize(buyer_name));
    if (buyer_email != null) builder.append(", buyer_email=").append(Internal.sanitize(buyer_email));
    if (buyer_phone_number != null) builder.append(", buyer_phone_number=").append(Internal.sanitize(buyer_phone_number));
    if (buyer_company_name != null) builder.append(", buyer_company_name=").append(Internal.sanitize(buyer_company_name));
    if (buyer_billing_address != null) builder.append(", buyer_billing_address=").append(buyer_billing_address);
    // Each set field added a leading ", " and replacing the first two characters swaps it for the
    // type name. With only buyer_name "X" the text ", buyer_name=X" becomes
    // "InvoiceContact{buyer_name=X}"; with nothing set, replace clamps to the empty length and
    // gives "InvoiceContact{}".
    return builder.replace(0, 2, "InvoiceContact{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message; fields may be assigned directly or through the chained
   * setters, and no setter validates its argument.
   */
  public static final class Builder extends Message.Builder<InvoiceContact, Builder> {
    public String contact_token;

    public String buyer_name;

    public String buyer_email;

    public String buyer_phone_number;

    public String buyer_company_name;

    public GlobalAddress buyer_billing_address;

    public Builder() {
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    public Builder buyer_name(String buyer_name) {
      this.buyer_name = buyer_name;
      return this;
    }

    public Builder buyer_email(String buyer_email) {
      this.buyer_email = buyer_email;
      return this;
    }

    public Builder buyer_phone_number(String buyer_phone_number) {
      this.buyer_phone_number = buyer_phone_number;
      return this;
    }

    public Builder buyer_company_name(String buyer_company_name) {
      this.buyer_company_name = buyer_company_name;
      return this;
    }

    public Builder buyer_billing_address(GlobalAddress buyer_billing_address) {
      this.buyer_billing_address = buyer_billing_address;
      return this;
    }

    @Override
    public InvoiceContact build() {
      return new InvoiceContact(contact_token, buyer_name, buyer_email, buyer_phone_number,
          buyer_company_name, buyer_billing_address, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceContact extends ProtoAdapter<InvoiceContact> {
    public ProtoAdapter_InvoiceContact() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceContact.class, "type.googleapis.com/squareup.client.invoice.InvoiceContact", Syntax.PROTO_2, null);
    }

    /**
     * Has to equal the byte count encode writes, field for field with the same tags; a null field
     * adds 0, so an all-null contact sizes to its unknown fields alone.
     */
    @Override
    public int encodedSize(InvoiceContact value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.buyer_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.buyer_email)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.buyer_phone_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.buyer_company_name)
          + GlobalAddress.ADAPTER.encodedSizeWithTag(6, value.buyer_billing_address)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceContact value) throws IOException {
      // Fields go out in tag order and null ones are skipped; unknown fields follow as raw bytes,
      // so after a round trip they come after the known tags.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buyer_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.buyer_email);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.buyer_phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.buyer_company_name);
      GlobalAddress.ADAPTER.encodeWithTag(writer, 6, value.buyer_billing_address);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceContact decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; when a tag repeats, the later value wins
      // because each case calls a plain setter, even for the address under tag 6.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.buyer_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.buyer_email(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.buyer_phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.buyer_company_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.buyer_billing_address(GlobalAddress.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped over but captured by the reader, which hands them back
            // from endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceContact redact(InvoiceContact value) {
      // The five strings are kept as they are, since none of these fields is marked for redaction;
      // only the nested address is redacted and every unknown field is dropped.
      Builder builder = value.newBuilder();
      if (builder.buyer_billing_address != null) builder.buyer_billing_address = GlobalAddress.ADAPTER.redact(builder.buyer_billing_address);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
