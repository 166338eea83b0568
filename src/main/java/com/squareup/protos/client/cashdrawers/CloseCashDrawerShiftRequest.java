/*
 * Carries a client request to close a cash drawer shift as an immutable Wire protobuf message:
 * four string identifiers, a closing timestamp and a counted cash amount, under tags 1 to 6.
 * Values are gathered in the nested Builder and frozen by build(), and newBuilder() goes the other
 * way so that a message can be copied and altered. The private adapter turns messages into bytes
 * and back. decode fills a Builder tag by tag, and bytes under unrecognised tags are kept as
 * unknown fields so that re-encoding writes them out again. equals and hashCode cover the six
 * fields plus those unknown bytes, while toString prints only the non-null named fields.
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

import okio.ByteString;

public final class CloseCashDrawerShiftRequest extends Message<CloseCashDrawerShiftRequest, CloseCashDrawerShiftRequest.Builder> {
  /**
   * One shared adapter instance; the constructor hands it to Message, so every instance encodes
   * and decodes through ProtoAdapter_CloseCashDrawerShiftRequest.
   */
  public static final ProtoAdapter<CloseCashDrawerShiftRequest> ADAPTER = new ProtoAdapter_CloseCashDrawerShiftRequest();

  private static final long serialVersionUID = 0L;

  /**
   * These are the proto defaults for the string fields. Neither the constructors nor decode
   * substitute them, so a field absent from the input stays null rather than taking this value.
   */
  public static final String DEFAULT_CLIENT_UNIQUE_KEY = "";

  public static final String DEFAULT_MERCHANT_ID = "";

  public static final String DEFAULT_CLIENT_CASH_DRAWER_SHIFT_ID = "";

  public static final String DEFAULT_CLOSING_EMPLOYEE_ID = "";

  /**
   * Tag numbers are each field's identity on the wire. Each one must match its case in decode and
   * its calls in encode and encodedSize, and changing one makes previously encoded bytes decode
   * into the wrong field.
   */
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
  public final String closing_employee_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date closed_at;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money closed_cash_money;

  /**
   * Used when creating new messages; it passes ByteString.EMPTY, meaning the message has no
   * unknown fields.
   */
  public CloseCashDrawerShiftRequest(String client_unique_key, String merchant_id,
      String client_cash_drawer_shift_id, String closing_employee_id, ISO8601Date closed_at,
      Money closed_cash_money) {
    this(client_unique_key, merchant_id, client_cash_drawer_shift_id, closing_employee_id, closed_at,
        closed_cash_money, ByteString.EMPTY);
  }

  /**
   * Stores the arguments exactly as given and validates nothing, so any field may be null.
   */
  public CloseCashDrawerShiftRequest(String client_unique_key, String merchant_id,
      String client_cash_drawer_shift_id, String closing_employee_id, ISO8601Date closed_at,
      Money closed_cash_money, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_unique_key = client_unique_key;
    this.merchant_id = merchant_id;
    this.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    this.closing_employee_id = closing_employee_id;
    this.closed_at = closed_at;
    this.closed_cash_money = closed_cash_money;
  }

  /**
   * Copies every field reference and the unknown bytes into a fresh Builder, so calling build() on
   * it without changes yields a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_unique_key = client_unique_key;
    builder.merchant_id = merchant_id;
    builder.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    builder.closing_employee_id = closing_employee_id;
    builder.closed_at = closed_at;
    builder.closed_cash_money = closed_cash_money;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes take part in equality, so two messages with the same six fields but different
   * unrecognised data are not equal. Internal.equals treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CloseCashDrawerShiftRequest)) return false;
    CloseCashDrawerShiftRequest o = (CloseCashDrawerShiftRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_unique_key, o.client_unique_key)
        && Internal.equals(merchant_id, o.merchant_id)
        && Internal.equals(client_cash_drawer_shift_id, o.client_cash_drawer_shift_id)
        && Internal.equals(closing_employee_id, o.closing_employee_id)
        && Internal.equals(closed_at, o.closed_at)
        && Internal.equals(closed_cash_money, o.closed_cash_money);
  }

  /**
   * The result is computed once and cached in the inherited hashCode field, where 0 means not yet
   * computed, so a hash that really comes out as 0 is recomputed on every call. Each step
   * multiplies by 37 and adds the next field's hash, or 0 for null, in the same order that equals
   * checks them. For example, with unknown-bytes hash u and only merchant_id set with hash m, the
   * result is (1369·u + m)·37^4, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (client_unique_key != null ? client_unique_key.hashCode() : 0);
      result = result * 37 + (merchant_id != null ? merchant_id.hashCode() : 0);
      result = result * 37 + (client_cash_drawer_shift_id != null ? client_cash_drawer_shift_id.hashCode() : 0);
      result = result * 37 + (closing_employee_id != null ? closing_employee_id.hashCode() : 0);
      result = result * 37 + (closed_at != null ? closed_at.hashCode() : 0);
      result = result * 37 + (closed_cash_money != null ? closed_cash_money.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended after a leading ", ", and replace(0, 2, ...) then swaps the
   * first separator for the class name and brace. When every field is null the builder is empty,
   * replace clamps its end to length 0, and the result is CloseCashDrawerShiftRequest{}. Unknown
   * fields are never printed.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (client_unique_key != null) builder.append(", client_unique_key=").append(Internal.sanitize(client_unique_key));
    if (merchant_id != null) builder.append(", merchant_id=").append(Internal.sanitize(merchant_id));
    if (client_cash_drawer_shift_id != null) builder.append(", client_cash_drawer_shift_id=").append(Internal.sanitize(client_cash_drawer_shift_id));
    if (closing_employee_id != null) builder.append(", closing_employee_id=").append(Internal.sanitize(closing_employee_id));
    if (closed_at != null) builder.append(", closed_at=").append(closed_at);
    if (closed_cash_money != null) builder.append(", closed_cash_money=").append(closed_cash_money);
    return builder.replace(0, 2, "CloseCashDrawerShiftRequest{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message, with public fields and chaining setters. decode writes
   * into it one field at a time, and unknown bytes collect in the base Builder until build() takes
   * them.
   */
  public static final class Builder extends Message.Builder<CloseCashDrawerShiftRequest, Builder> {
    public String client_unique_key;

    public String merchant_id;

    public String client_cash_drawer_shift_id;

    public String closing_employee_id;

    public ISO8601Date closed_at;

    public Money closed_cash_money;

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

    public Builder closing_employee_id(String closing_employee_id) {
      this.closing_employee_id = closing_employee_id;
      return this;
    }

    public Builder closed_at(ISO8601Date closed_at) {
      this.closed_at = closed_at;
      return this;
    }

    public Builder closed_cash_money(Money closed_cash_money) {
      this.closed_cash_money = closed_cash_money;
      return this;
    }

    /**
     * Applies no defaults and checks no required fields; every field left unset becomes null in
     * the message.
     */
    @Override
    public CloseCashDrawerShiftRequest build() {
      return new CloseCashDrawerShiftRequest(client_unique_key, merchant_id,
          client_cash_drawer_shift_id, closing_employee_id, closed_at, closed_cash_money,
          super.buildUnknownFields());
    }
  }

  /**
   * Uses length-delimited encoding so that the message can be nested inside other messages, and
   * follows proto2 rules.
   */
  private static final class ProtoAdapter_CloseCashDrawerShiftRequest extends ProtoAdapter<CloseCashDrawerShiftRequest> {
    public ProtoAdapter_CloseCashDrawerShiftRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CloseCashDrawerShiftRequest.class, "type.googleapis.com/squareup.client.cashdrawers.CloseCashDrawerShiftRequest", Syntax.PROTO_2, null);
    }

    /**
     * Must equal the number of bytes encode writes. Each term is 0 for a null field, and unknown
     * bytes count at their raw size because encode copies them verbatim.
     */
    @Override
    public int encodedSize(CloseCashDrawerShiftRequest value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_unique_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.client_cash_drawer_shift_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.closing_employee_id)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(5, value.closed_at)
          + Money.ADAPTER.encodedSizeWithTag(6, value.closed_cash_money)
          + value.unknownFields().size();
    }

    /**
     * Writes the known fields in tag order, skipping any that are null, then appends the stored
     * unknown bytes unchanged so that fields this class does not know survive a decode–encode
     * round trip.
     */
    @Override
    public void encode(ProtoWriter writer, CloseCashDrawerShiftRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_unique_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.client_cash_drawer_shift_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.closing_employee_id);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 5, value.closed_at);
      Money.ADAPTER.encodeWithTag(writer, 6, value.closed_cash_money);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag returns -1 at the end of this message. If a tag repeats, the later
     * value replaces the earlier one through the setter.
     */
    @Override
    public CloseCashDrawerShiftRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_unique_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.merchant_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.client_cash_drawer_shift_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.closing_employee_id(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.closed_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 6: builder.closed_cash_money(Money.ADAPTER.decode(reader)); break;
          // Any other tag is consumed by the reader and buffered under the token from
          // beginMessage.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must receive the token from beginMessage. It closes this nested message and returns the
      // bytes of every unrecognised field for the Builder to keep.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Builds a copy for logging. The timestamp and money go through their own adapters' redact,
     * unknown bytes are dropped, and the four string fields are kept as they are.
     */
    @Override
    public CloseCashDrawerShiftRequest redact(CloseCashDrawerShiftRequest value) {
      Builder builder = value.newBuilder();
      if (builder.closed_at != null) builder.closed_at = ISO8601Date.ADAPTER.redact(builder.closed_at);
      if (builder.closed_cash_money != null) builder.closed_cash_money = Money.ADAPTER.redact(builder.closed_cash_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
