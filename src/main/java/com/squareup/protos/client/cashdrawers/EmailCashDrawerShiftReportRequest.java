/*
 * Defines an immutable protobuf message with four optional string fields under tags 1 to 4, plus
 * the Wire adapter that converts it to and from bytes. Values are set on the nested Builder and
 * frozen by build(). The adapter writes the strings in tag order followed by the saved unknown
 * fields, reads them back tag by tag into a new Builder, and redacts by dropping the unknown
 * fields. equals and hashCode cover the unknown fields as well as the strings, while toString
 * shows only the strings that are set.
 */
package com.squareup.protos.client.cashdrawers;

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

public final class EmailCashDrawerShiftReportRequest extends Message<EmailCashDrawerShiftReportRequest, EmailCashDrawerShiftReportRequest.Builder> {
  public static final ProtoAdapter<EmailCashDrawerShiftReportRequest> ADAPTER = new ProtoAdapter_EmailCashDrawerShiftReportRequest();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by any code here; a field absent from the input or never set on
   * the builder stays null.
   */
  public static final String DEFAULT_CLIENT_UNIQUE_KEY = "";

  public static final String DEFAULT_MERCHANT_ID = "";

  public static final String DEFAULT_CLIENT_CASH_DRAWER_SHIFT_ID = "";

  public static final String DEFAULT_EMAIL_ADDRESS = "";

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
  public final String email_address;

  public EmailCashDrawerShiftReportRequest(String client_unique_key, String merchant_id,
      String client_cash_drawer_shift_id, String email_address) {
    this(client_unique_key, merchant_id, client_cash_drawer_shift_id, email_address,
        ByteString.EMPTY);
  }

  public EmailCashDrawerShiftReportRequest(String client_unique_key, String merchant_id,
      String client_cash_drawer_shift_id, String email_address, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_unique_key = client_unique_key;
    this.merchant_id = merchant_id;
    this.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    this.email_address = email_address;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_unique_key = client_unique_key;
    builder.merchant_id = merchant_id;
    builder.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    builder.email_address = email_address;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EmailCashDrawerShiftReportRequest)) return false;
    EmailCashDrawerShiftReportRequest o = (EmailCashDrawerShiftReportRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_unique_key, o.client_unique_key)
        && Internal.equals(merchant_id, o.merchant_id)
        && Internal.equals(client_cash_drawer_shift_id, o.client_cash_drawer_shift_id)
        && Internal.equals(email_address, o.email_address);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null. With
      // unknown-fields hash U and only merchant_id set to a string hashing to M, the result is
      // ((U*37)*37+M)*37*37. The value is cached in hashCode unless it comes out as 0.
      result = result * 37 + (client_unique_key != null ? client_unique_key.hashCode() : 0);
      result = result * 37 + (merchant_id != null ? merchant_id.hashCode() : 0);
      result = result * 37 + (client_cash_drawer_shift_id != null ? client_cash_drawer_shift_id.hashCode() : 0);
      result = result * 37 + (email_address != null ? email_address.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // String values go through Internal.sanitize before being appended, unlike the enum and
    // message fields in the other classes here.
    if (client_unique_key != null) builder.append(", client_unique_key=").append(Internal.sanitize(client_unique_key));
    if (merchant_id != null) builder.append(", merchant_id=").append(Internal.sanitize(merchant_id));
    if (client_cash_drawer_shift_id != null) builder.append(", client_cash_drawer_shift_id=").append(Internal.sanitize(client_cash_drawer_shift_id));
    if (email_address != null) builder.append(", email_address=").append(Internal.sanitize(email_address));
    // Swapping the first two characters for the prefix removes the leading ", " of the first
    // field; with no field set the output is EmailCashDrawerShiftReportRequest{}.
    return builder.replace(0, 2, "EmailCashDrawerShiftReportRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EmailCashDrawerShiftReportRequest, Builder> {
    public String client_unique_key;

    public String merchant_id;

    public String client_cash_drawer_shift_id;

    public String email_address;

    public Builder() {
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

    public Builder email_address(String email_address) {
      this.email_address = email_address;
      return this;
    }

    @Override
    public EmailCashDrawerShiftReportRequest build() {
      // Unknown fields added to the builder are packed into a ByteString by buildUnknownFields at
      // this point, and the message keeps the builder's current string references.
      return new EmailCashDrawerShiftReportRequest(client_unique_key, merchant_id,
          client_cash_drawer_shift_id, email_address, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EmailCashDrawerShiftReportRequest extends ProtoAdapter<EmailCashDrawerShiftReportRequest> {
    public ProtoAdapter_EmailCashDrawerShiftReportRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, EmailCashDrawerShiftReportRequest.class, "type.googleapis.com/squareup.client.cashdrawers.EmailCashDrawerShiftReportRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EmailCashDrawerShiftReportRequest value) {
      // Null strings add 0 bytes. A set string costs a one-byte key, its length as a varint and
      // its UTF-8 bytes, so client_unique_key "abc" adds 1+1+3 = 5.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_unique_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.client_cash_drawer_shift_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.email_address)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        EmailCashDrawerShiftReportRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_unique_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.client_cash_drawer_shift_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email_address);
      // Unknown fields are written after all known tags, so a round trip can move them relative to
      // the known fields while keeping their bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EmailCashDrawerShiftReportRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag seen twice overwrites the
      // earlier value, so tag 2 read as "a" and then "b" leaves merchant_id "b".
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_unique_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.merchant_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.client_cash_drawer_shift_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.email_address(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are recorded by the reader and come back as bytes from
            // endMessageAndGetUnknownFields below, which must receive the token from beginMessage.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EmailCashDrawerShiftReportRequest redact(EmailCashDrawerShiftReportRequest value) {
      Builder builder = value.newBuilder();
      // All four strings are kept; only the unknown fields are removed before rebuilding.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
