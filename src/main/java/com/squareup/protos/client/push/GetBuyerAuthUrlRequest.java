/*
 * Holds two optional protobuf string fields, a transaction id under tag 1 and QR-code URL
 * parameters under tag 2, plus any unrecognized fields carried as raw bytes. Instances are
 * immutable. Changes go through newBuilder(), which copies both strings and the unknown fields
 * into a mutable Builder, and then build(), which makes a new instance. The nested adapter sizes,
 * writes and reads the wire form. redact strips only the unknown fields and leaves both strings in
 * place.
 */
package com.squareup.protos.client.push;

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

public final class GetBuyerAuthUrlRequest extends Message<GetBuyerAuthUrlRequest, GetBuyerAuthUrlRequest.Builder> {
  public static final ProtoAdapter<GetBuyerAuthUrlRequest> ADAPTER = new ProtoAdapter_GetBuyerAuthUrlRequest();

  private static final long serialVersionUID = 0L;

  /**
   * These empty-string defaults are not applied by the constructors or decode. A field that is
   * absent from the input or unset in the Builder stays null.
   */
  public static final String DEFAULT_TRANSACTION_ID = "";

  public static final String DEFAULT_QR_CODE_URL_PARAMETERS = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transaction_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qr_code_url_parameters;

  public GetBuyerAuthUrlRequest(String transaction_id, String qr_code_url_parameters) {
    this(transaction_id, qr_code_url_parameters, ByteString.EMPTY);
  }

  public GetBuyerAuthUrlRequest(String transaction_id, String qr_code_url_parameters, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transaction_id = transaction_id;
    this.qr_code_url_parameters = qr_code_url_parameters;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transaction_id = transaction_id;
    builder.qr_code_url_parameters = qr_code_url_parameters;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBuyerAuthUrlRequest)) return false;
    GetBuyerAuthUrlRequest o = (GetBuyerAuthUrlRequest) other;
    // Compares the raw unknown-field bytes first, then each string with Internal.equals, which
    // accepts null on either side. Two messages that differ only in an unknown field are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(transaction_id, o.transaction_id)
        && Internal.equals(qr_code_url_parameters, o.qr_code_url_parameters);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Mixes each field into the running result with multiplier 37, with a null counting as 0.
      // With both strings null, the result is the unknown-fields hash times 37 times 37.
      result = result * 37 + (transaction_id != null ? transaction_id.hashCode() : 0);
      result = result * 37 + (qr_code_url_parameters != null ? qr_code_url_parameters.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a ", name=value" segment, and replace(0, 2, ...) then swaps the
    // first ", " for the class prefix. A transaction_id of "t1" alone gives
    // GetBuyerAuthUrlRequest{transaction_id=t1}, and no fields gives GetBuyerAuthUrlRequest{}.
    if (transaction_id != null) builder.append(", transaction_id=").append(Internal.sanitize(transaction_id));
    if (qr_code_url_parameters != null) builder.append(", qr_code_url_parameters=").append(Internal.sanitize(qr_code_url_parameters));
    return builder.replace(0, 2, "GetBuyerAuthUrlRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBuyerAuthUrlRequest, Builder> {
    /**
     * Public and mutable, so callers may set fields directly or through the chained setters.
     * Nothing is checked before build().
     */
    public String transaction_id;

    public String qr_code_url_parameters;

    public Builder() {
    }

    public Builder transaction_id(String transaction_id) {
      this.transaction_id = transaction_id;
      return this;
    }

    public Builder qr_code_url_parameters(String qr_code_url_parameters) {
      this.qr_code_url_parameters = qr_code_url_parameters;
      return this;
    }

    @Override
    public GetBuyerAuthUrlRequest build() {
      return new GetBuyerAuthUrlRequest(transaction_id, qr_code_url_parameters, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBuyerAuthUrlRequest extends ProtoAdapter<GetBuyerAuthUrlRequest> {
    public ProtoAdapter_GetBuyerAuthUrlRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBuyerAuthUrlRequest.class, "type.googleapis.com/squareup.client.push.GetBuyerAuthUrlRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetBuyerAuthUrlRequest value) {
      // A null string contributes 0 bytes, which matches encode writing nothing for a null field.
      // The unknown-field byte count is added unchanged.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.transaction_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.qr_code_url_parameters)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBuyerAuthUrlRequest value) throws IOException {
      // Known fields are written in tag order and the raw unknown bytes are appended last, so a
      // field that arrived as unknown ends up after the known ones.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.transaction_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.qr_code_url_parameters);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBuyerAuthUrlRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats in the input, the later value overwrites the earlier one in the
          // builder.
          case 1: builder.transaction_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.qr_code_url_parameters(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage retrieves the unknown fields gathered by readUnknownField, and
      // they are attached before build().
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetBuyerAuthUrlRequest redact(GetBuyerAuthUrlRequest value) {
      // Only unknown fields are removed; transaction_id and qr_code_url_parameters are copied
      // through as they were.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
