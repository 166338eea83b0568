/*
 * Carries a client request to open a cash drawer shift as an immutable Wire protobuf message: four
 * string identifiers, an opening timestamp and a starting cash amount, under tags 1 to 6. The
 * Builder gathers values and build() freezes them; newBuilder() reverses this so that a message
 * can be copied with changes. The private adapter encodes the fields in tag order and decodes into
 * a Builder, carrying unrecognised tags along as unknown bytes. equals and hashCode include those
 * bytes, while toString prints only the non-null named fields.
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

public final class CreateCashDrawerShiftRequest extends Message<CreateCashDrawerShiftRequest, CreateCashDrawerShiftRequest.Builder> {
  /**
   * One shared adapter instance, passed to Message by the constructor so that serialising any
   * instance runs through ProtoAdapter_CreateCashDrawerShiftRequest.
   */
  public static final ProtoAdapter<CreateCashDrawerShiftRequest> ADAPTER = new ProtoAdapter_CreateCashDrawerShiftRequest();

  private static final long serialVersionUID = 0L;

  /**
   * These are the proto defaults for the string fields. The code here never assigns them, so an
   * absent field reads as null, not as this value.
   */
  public static final String DEFAULT_CLIENT_UNIQUE_KEY = "";

  public static final String DEFAULT_MERCHANT_ID = "";

  public static final String DEFAULT_CLIENT_CASH_DRAWER_SHIFT_ID = "";

  public static final String DEFAULT_OPENING_EMPLOYEE_ID = "";

  /**
   * Each tag is the field's identity in encoded bytes and must agree with its case in decode and
   * its calls in encode and encodedSize. Renumbering a tag would send previously encoded values
   * into a different field.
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
  public final String opening_employee_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date opened_at;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money starting_cash_money;

  /**
   * For fresh messages; it passes ByteString.EMPTY, meaning the message has no unknown fields.
   */
  public CreateCashDrawerShiftRequest(String client_unique_key, String merchant_id,
      String client_cash_drawer_shift_id, String opening_employee_id, ISO8601Date opened_at,
      Money starting_cash_money) {
    this(client_unique_key, merchant_id, client_cash_drawer_shift_id, opening_employee_id, opened_at,
        starting_cash_money, ByteString.EMPTY);
  }

  /**
   * Takes every argument as given and checks nothing, so any field may be null.
   */
  public CreateCashDrawerShiftRequest(String client_unique_key, String merchant_id,
      String client_cash_drawer_shift_id, String opening_employee_id, ISO8601Date opened_at,
      Money starting_cash_money, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_unique_key = client_unique_key;
    this.merchant_id = merchant_id;
    this.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    this.opening_employee_id = opening_employee_id;
    this.opened_at = opened_at;
    this.starting_cash_money = starting_cash_money;
  }

  /**
   * Transfers every field reference plus the unknown bytes into a new Builder; building it without
   * changes produces a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_unique_key = client_unique_key;
    builder.merchant_id = merchant_id;
    builder.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    builder.opening_employee_id = opening_employee_id;
    builder.opened_at = opened_at;
    builder.starting_cash_money = starting_cash_money;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unrecognised bytes count toward equality, so messages whose six fields match but whose unknown
   * data differs compare unequal. Internal.equals considers two nulls equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateCashDrawerShiftRequest)) return false;
    CreateCashDrawerShiftRequest o = (CreateCashDrawerShiftRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_unique_key, o.client_unique_key)
        && Internal.equals(merchant_id, o.merchant_id)
        && Internal.equals(client_cash_drawer_shift_id, o.client_cash_drawer_shift_id)
        && Internal.equals(opening_employee_id, o.opening_employee_id)
        && Internal.equals(opened_at, o.opened_at)
        && Internal.equals(starting_cash_money, o.starting_cash_money);
  }

  /**
   * Computed lazily and stored in the inherited hashCode field, where 0 means not yet computed, so
   * a true hash of 0 is recomputed on every call. Fields are folded in the order equals checks
   * them, each step multiplying by 37 and adding the field's hash, or 0 when null. For example,
   * with unknown-bytes hash u and only starting_cash_money set with hash s, the result is u·37^6 +
   * s, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (client_unique_key != null ? client_unique_key.hashCode() : 0);
      result = result * 37 + (merchant_id != null ? merchant_id.hashCode() : 0);
      result = result * 37 + (client_cash_drawer_shift_id != null ? client_cash_drawer_shift_id.hashCode() : 0);
      result = result * 37 + (opening_employee_id != null ? opening_employee_id.hashCode() : 0);
      result = result * 37 + (opened_at != null ? opened_at.hashCode() : 0);
      result = result * 37 + (starting_cash_money != null ? starting_cash_money.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each non-null field is appended behind ", ", and replace(0, 2, ...) turns the first separator
   * into the class name and brace. With no fields set the builder is empty and the result is
   * CreateCashDrawerShiftRequest{}. Unknown fields are not shown.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (client_unique_key != null) builder.append(", client_unique_key=").append(Internal.sanitize(client_unique_key));
    if (merchant_id != null) builder.append(", merchant_id=").append(Internal.sanitize(merchant_id));
    if (client_cash_drawer_shift_id != null) builder.append(", client_cash_drawer_shift_id=").append(Internal.sanitize(client_cash_drawer_shift_id));
    if (opening_employee_id != null) builder.append(", opening_employee_id=").append(Internal.sanitize(opening_employee_id));
    if (opened_at != null) builder.append(", opened_at=").append(opened_at);
    if (starting_cash_money != null) builder.append(", starting_cash_money=").append(starting_cash_money);
    return builder.replace(0, 2, "CreateCashDrawerShiftRequest{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message, with public fields and chaining setters. decode fills it
   * as tags arrive, and unknown bytes accumulate in the base Builder until build() collects them.
   */
  public static final class Builder extends Message.Builder<CreateCashDrawerShiftRequest, Builder> {
    public String client_unique_key;

    public String merchant_id;

    public String client_cash_drawer_shift_id;

    public String opening_employee_id;

    public ISO8601Date opened_at;

    public Money starting_cash_money;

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

    public Builder opening_employee_id(String opening_employee_id) {
      this.opening_employee_id = opening_employee_id;
      return this;
    }

    public Builder opened_at(ISO8601Date opened_at) {
      this.opened_at = opened_at;
      return this;
    }

    public Builder starting_cash_money(Money starting_cash_money) {
      this.starting_cash_money = starting_cash_money;
      return this;
    }

    /**
     * Performs no required-field checks and fills no defaults; any field never set ends up null.
     */
    @Override
    public CreateCashDrawerShiftRequest build() {
      return new CreateCashDrawerShiftRequest(client_unique_key, merchant_id,
          client_cash_drawer_shift_id, opening_employee_id, opened_at, starting_cash_money,
          super.buildUnknownFields());
    }
  }

  /**
   * Length-delimited encoding lets this message be embedded inside other messages, and the adapter
   * follows proto2 rules.
   */
  private static final class ProtoAdapter_CreateCashDrawerShiftRequest extends ProtoAdapter<CreateCashDrawerShiftRequest> {
    public ProtoAdapter_CreateCashDrawerShiftRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateCashDrawerShiftRequest.class, "type.googleapis.com/squareup.client.cashdrawers.CreateCashDrawerShiftRequest", Syntax.PROTO_2, null);
    }

    /**
     * Must match the bytes encode produces, term for term. A null field contributes 0, and the
     * unknown bytes add their raw length because they are written without change.
     */
    @Override
    public int encodedSize(CreateCashDrawerShiftRequest value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_unique_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.client_cash_drawer_shift_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.opening_employee_id)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(5, value.opened_at)
          + Money.ADAPTER.encodedSizeWithTag(6, value.starting_cash_money)
          + value.unknownFields().size();
    }

    /**
     * Emits fields in ascending tag order, omitting nulls, then writes the saved unknown bytes so
     * that data this class does not understand is preserved when a decoded message is sent on.
     */
    @Override
    public void encode(ProtoWriter writer, CreateCashDrawerShiftRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_unique_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.client_cash_drawer_shift_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.opening_employee_id);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 5, value.opened_at);
      Money.ADAPTER.encodeWithTag(writer, 6, value.starting_cash_money);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Loops until nextTag returns -1 at this message's end. A repeated tag overwrites the earlier
     * value through the setter.
     */
    @Override
    public CreateCashDrawerShiftRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_unique_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.merchant_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.client_cash_drawer_shift_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.opening_employee_id(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.opened_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 6: builder.starting_cash_money(Money.ADAPTER.decode(reader)); break;
          // Tags outside 1 to 6 are read by the reader and held under the token from beginMessage.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Passing the token from beginMessage ends this nested message and returns the unrecognised
      // field bytes, which the Builder stores for re-encoding.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy suited to logs. The opening timestamp and starting money are redacted by
     * their own adapters, unknown bytes are cleared, and the string identifiers are left
     * untouched.
     */
    @Override
    public CreateCashDrawerShiftRequest redact(CreateCashDrawerShiftRequest value) {
      Builder builder = value.newBuilder();
      if (builder.opened_at != null) builder.opened_at = ISO8601Date.ADAPTER.redact(builder.opened_at);
      if (builder.starting_cash_money != null) builder.starting_cash_money = Money.ADAPTER.redact(builder.starting_cash_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
