/*
 * Models a request to cancel a bill: the bill's IdPair, a merchant token string and a
 * CancelBillType reason, with a builder and Wire adapter in the same pattern as the other
 * messages. The adapter encodes tags 1, 2 and 3 in order, followed by the retained unknown bytes,
 * and decodes by filling a Builder tag by tag. An enum number that CancelBillType does not list is
 * kept as an unknown varint under tag 3 instead of failing the decode, so re-encoding writes it
 * back out.
 */
package com.squareup.protos.client.bills;

import com.squareup.protos.client.IdPair;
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

public final class CancelBillRequest extends Message<CancelBillRequest, CancelBillRequest.Builder> {
  public static final ProtoAdapter<CancelBillRequest> ADAPTER = new ProtoAdapter_CancelBillRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Default constants for the string and enum fields. build() does not fill them in, so a field
   * left unset stays null.
   */
  public static final String DEFAULT_MERCHANT_TOKEN = "";

  public static final CancelBillType DEFAULT_CANCEL_BILL_TYPE = CancelBillType.DEFAULT_CANCEL_BILL_DO_NOT_USE;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair bill_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  /**
   * Tag 3, written as a varint of the constant's getValue() number.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.CancelBillRequest$CancelBillType#ADAPTER"
  )
  public final CancelBillType cancel_bill_type;

  public CancelBillRequest(IdPair bill_id_pair, String merchant_token,
      CancelBillType cancel_bill_type) {
    this(bill_id_pair, merchant_token, cancel_bill_type, ByteString.EMPTY);
  }

  public CancelBillRequest(IdPair bill_id_pair, String merchant_token,
      CancelBillType cancel_bill_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bill_id_pair = bill_id_pair;
    this.merchant_token = merchant_token;
    this.cancel_bill_type = cancel_bill_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill_id_pair = bill_id_pair;
    builder.merchant_token = merchant_token;
    builder.cancel_bill_type = cancel_bill_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CancelBillRequest)) return false;
    CancelBillRequest o = (CancelBillRequest) other;
    // Unknown bytes are compared too, so an unmatched enum number kept under tag 3 makes two
    // otherwise equal requests differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(cancel_bill_type, o.cancel_bill_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (cancel_bill_type != null ? cancel_bill_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    // The token text is passed through Wire's Internal.sanitize before printing instead of being
    // appended as it is.
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    if (cancel_bill_type != null) builder.append(", cancel_bill_type=").append(cancel_bill_type);
    return builder.replace(0, 2, "CancelBillRequest{").append('}').toString();
  }

  /**
   * Cancellation reasons with wire values 0 through 5; value 0 is the adapter's identity constant.
   */
  public enum CancelBillType implements WireEnum {
    DEFAULT_CANCEL_BILL_DO_NOT_USE(0),

    CANCEL_BILL_HUMAN_INITIATED(1),

    CANCEL_BILL_CLIENT_INITIATED_TIMEOUT(2),

    CANCEL_BILL_READER_INITIATED(3),

    CANCEL_BILL_CLIENT_INITIATED_APP_TERMINATION(4),

    CANCEL_BILL_OTHER(5);

    public static final ProtoAdapter<CancelBillType> ADAPTER = new ProtoAdapter_CancelBillType();

    private final int value;

    CancelBillType(int value) {
      this.value = value;
    }

    public static CancelBillType fromValue(int value) {
      switch (value) {
        case 0: return DEFAULT_CANCEL_BILL_DO_NOT_USE;
        case 1: return CANCEL_BILL_HUMAN_INITIATED;
        case 2: return CANCEL_BILL_CLIENT_INITIATED_TIMEOUT;
        case 3: return CANCEL_BILL_READER_INITIATED;
        case 4: return CANCEL_BILL_CLIENT_INITIATED_APP_TERMINATION;
        case 5: return CANCEL_BILL_OTHER;
        // A number outside 0 to 5 gives null, and the adapter then throws
        // EnumConstantNotFoundException during decode.
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_CancelBillType extends EnumAdapter<CancelBillType> {
      ProtoAdapter_CancelBillType() {
        super(CancelBillType.class, Syntax.PROTO_2, CancelBillType.DEFAULT_CANCEL_BILL_DO_NOT_USE);
      }

      @Override
      protected CancelBillType fromValue(int value) {
        return CancelBillType.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<CancelBillRequest, Builder> {
    public IdPair bill_id_pair;

    public String merchant_token;

    public CancelBillType cancel_bill_type;

    public Builder() {
    }

    public Builder bill_id_pair(IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder cancel_bill_type(CancelBillType cancel_bill_type) {
      this.cancel_bill_type = cancel_bill_type;
      return this;
    }

    @Override
    public CancelBillRequest build() {
      // Unknown bytes from decode, including an unmatched tag-3 number, travel into the new
      // request here.
      return new CancelBillRequest(bill_id_pair, merchant_token, cancel_bill_type,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelBillRequest extends ProtoAdapter<CancelBillRequest> {
    public ProtoAdapter_CancelBillRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CancelBillRequest.class, "type.googleapis.com/squareup.client.bills.CancelBillRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CancelBillRequest value) {
      // A null field adds 0, so a request with only bill_id_pair set costs just that field's bytes
      // plus any unknown bytes.
      return IdPair.ADAPTER.encodedSizeWithTag(1, value.bill_id_pair)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_token)
          + CancelBillType.ADAPTER.encodedSizeWithTag(3, value.cancel_bill_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelBillRequest value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.bill_id_pair);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_token);
      CancelBillType.ADAPTER.encodeWithTag(writer, 3, value.cancel_bill_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelBillRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bill_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          // For example, a stored type of 9 has no constant, so decode throws
          // EnumConstantNotFoundException carrying 9. That number is re-added as an unknown varint
          // under tag 3, which leaves cancel_bill_type null while 9 is still written out again on
          // encode.
          case 3: {
            try {
              builder.cancel_bill_type(CancelBillType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Other unrecognised tags are buffered by the reader and picked up after the loop
            // ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CancelBillRequest redact(CancelBillRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested IdPair is redacted. merchant_token and cancel_bill_type are carried over
      // unchanged by newBuilder, and the unknown fields, including any unmatched enum number kept
      // under tag 3, are dropped.
      if (builder.bill_id_pair != null) builder.bill_id_pair = IdPair.ADAPTER.redact(builder.bill_id_pair);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
