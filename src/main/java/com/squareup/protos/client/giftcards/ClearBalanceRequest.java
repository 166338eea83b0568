/*
 * Defines the request to clear a gift card's balance: four strings and a reason enum, encoded as
 * proto2 through Wire. The nested Reason enum has a single constant. Decoding keeps a reason
 * number it cannot map as an unknown field instead of failing, and encode writes that field back
 * out after the known fields. Messages are immutable, and changes go through newBuilder into the
 * Builder and then build. toString runs every string field through Internal.sanitize before
 * printing it.
 */
package com.squareup.protos.client.giftcards;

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

import okio.ByteString;

public final class ClearBalanceRequest extends Message<ClearBalanceRequest, ClearBalanceRequest.Builder> {
  public static final ProtoAdapter<ClearBalanceRequest> ADAPTER = new ProtoAdapter_ClearBalanceRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor build apply the string defaults here. Unset string fields stay
   * null, not empty.
   */
  public static final String DEFAULT_CLIENT_REQUEST_UUID = "";

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  public static final String DEFAULT_GIFT_CARD_SERVER_TOKEN = "";

  /**
   * Points to the enum's only constant, value 0. Like the other defaults, build does not apply it.
   */
  public static final Reason DEFAULT_REASON = Reason.DO_NOT_USE;

  public static final String DEFAULT_NOTES = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_request_uuid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gift_card_server_token;

  /**
   * Null when tag 4 is absent and also when the number on the wire has no constant. In the second
   * case the number is kept among the unknown fields.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.giftcards.ClearBalanceRequest$Reason#ADAPTER"
  )
  public final Reason reason;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String notes;

  public ClearBalanceRequest(String client_request_uuid, String merchant_token,
      String gift_card_server_token, Reason reason, String notes) {
    // Uses no unknown fields, so a request built here encodes only tags 1 to 5.
    this(client_request_uuid, merchant_token, gift_card_server_token, reason, notes,
        ByteString.EMPTY);
  }

  public ClearBalanceRequest(String client_request_uuid, String merchant_token,
      String gift_card_server_token, Reason reason, String notes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_request_uuid = client_request_uuid;
    this.merchant_token = merchant_token;
    this.gift_card_server_token = gift_card_server_token;
    this.reason = reason;
    this.notes = notes;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_request_uuid = client_request_uuid;
    builder.merchant_token = merchant_token;
    builder.gift_card_server_token = gift_card_server_token;
    builder.reason = reason;
    builder.notes = notes;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClearBalanceRequest)) return false;
    ClearBalanceRequest o = (ClearBalanceRequest) other;
    // Unknown fields count toward equality. Two requests that differ only in an unrecognized
    // reason number, kept as an unknown field, are therefore unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_request_uuid, o.client_request_uuid)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(gift_card_server_token, o.gift_card_server_token)
        && Internal.equals(reason, o.reason)
        && Internal.equals(notes, o.notes);
  }

  @Override
  public int hashCode() {
    // The cached hash starts from the unknown-field hash and folds in the five fields in tag order
    // with multiplier 37. A null field adds 0, and 0 in the cache means unset.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (client_request_uuid != null ? client_request_uuid.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (gift_card_server_token != null ? gift_card_server_token.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      result = result * 37 + (notes != null ? notes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // String fields go through Internal.sanitize, but the reason is appended through the enum's
    // own toString. With every field null the output is ClearBalanceRequest{}.
    if (client_request_uuid != null) builder.append(", client_request_uuid=").append(Internal.sanitize(client_request_uuid));
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    if (gift_card_server_token != null) builder.append(", gift_card_server_token=").append(Internal.sanitize(gift_card_server_token));
    if (reason != null) builder.append(", reason=").append(reason);
    if (notes != null) builder.append(", notes=").append(Internal.sanitize(notes));
    return builder.replace(0, 2, "ClearBalanceRequest{").append('}').toString();
  }

  /**
   * Maps wire numbers to constants. The only number defined is 0, and getValue returns it for
   * encoding.
   */
  public enum Reason implements WireEnum {
    DO_NOT_USE(0);

    public static final ProtoAdapter<Reason> ADAPTER = new ProtoAdapter_Reason();

    private final int value;

    Reason(int value) {
      this.value = value;
    }

    /**
     * Returns null for every number but 0. When that happens during decode, EnumAdapter throws
     * EnumConstantNotFoundException instead of returning a value.
     */
    public static Reason fromValue(int value) {
      switch (value) {
        case 0: return DO_NOT_USE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Reason extends EnumAdapter<Reason> {
      ProtoAdapter_Reason() {
        // Passes DO_NOT_USE to EnumAdapter along with the class and the proto2 syntax. Lookups go
        // through the fromValue override below.
        super(Reason.class, Syntax.PROTO_2, Reason.DO_NOT_USE);
      }

      @Override
      protected Reason fromValue(int value) {
        return Reason.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<ClearBalanceRequest, Builder> {
    public String client_request_uuid;

    public String merchant_token;

    public String gift_card_server_token;

    public Reason reason;

    public String notes;

    public Builder() {
    }

    public Builder client_request_uuid(String client_request_uuid) {
      this.client_request_uuid = client_request_uuid;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder gift_card_server_token(String gift_card_server_token) {
      this.gift_card_server_token = gift_card_server_token;
      return this;
    }

    public Builder reason(Reason reason) {
      this.reason = reason;
      return this;
    }

    public Builder notes(String notes) {
      this.notes = notes;
      return this;
    }

    @Override
    public ClearBalanceRequest build() {
      // Unknown fields collected on the builder, including any unrecognized reason, carry into the
      // new request.
      return new ClearBalanceRequest(client_request_uuid, merchant_token, gift_card_server_token,
          reason, notes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClearBalanceRequest extends ProtoAdapter<ClearBalanceRequest> {
    public ProtoAdapter_ClearBalanceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ClearBalanceRequest.class, "type.googleapis.com/squareup.client.giftcards.ClearBalanceRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ClearBalanceRequest value) {
      // Null fields size as zero. The reason is sized as the varint of its getValue, which is 2
      // bytes with its tag for DO_NOT_USE.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_request_uuid)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.gift_card_server_token)
          + Reason.ADAPTER.encodedSizeWithTag(4, value.reason)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.notes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClearBalanceRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_request_uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gift_card_server_token);
      // A null reason writes nothing here. A reason kept as an unknown field is written later by
      // writeBytes, after notes.
      Reason.ADAPTER.encodeWithTag(writer, 4, value.reason);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.notes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClearBalanceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. A repeated tag replaces the earlier value, and any tag
      // above 5 is stored as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.gift_card_server_token(ProtoAdapter.STRING.decode(reader)); break;
          // Example: a tag-4 varint of 7 makes fromValue return null, and the adapter throws. The
          // catch then stores tag 4 with VARINT encoding and the value 7 as an unknown field, and
          // reason stays null. The catch covers only this case; other IOExceptions still
          // propagate.
          case 4: {
            try {
              builder.reason(Reason.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.notes(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ClearBalanceRequest redact(ClearBalanceRequest value) {
      Builder builder = value.newBuilder();
      // No field is marked for redaction, so the copy keeps every known field. Clearing unknown
      // fields also discards any unrecognized reason number kept there.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
