/*
 * Defines an immutable protobuf message with no declared fields, whose whole content is the
 * unknown-field bytes it carries. The private adapter turns input into those bytes and writes them
 * out again unchanged, going through the Builder to create the instance. Since these bytes are the
 * only state, equality, hashing and encoded size all come from them, and round trips are lossless.
 */
package com.squareup.protos.precog;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class GetSignalsByMerchantTokenResponse extends Message<GetSignalsByMerchantTokenResponse, GetSignalsByMerchantTokenResponse.Builder> {
  /**
   * Handed to the base constructor, so each instance encodes through the private adapter below.
   */
  public static final ProtoAdapter<GetSignalsByMerchantTokenResponse> ADAPTER = new ProtoAdapter_GetSignalsByMerchantTokenResponse();

  private static final long serialVersionUID = 0L;

  public GetSignalsByMerchantTokenResponse() {
    // Empty unknown fields give the default instance, which encodes to nothing.
    this(ByteString.EMPTY);
  }

  public GetSignalsByMerchantTokenResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The copied unknown bytes let the builder reproduce an equal message; redact clears them
    // afterwards.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetSignalsByMerchantTokenResponse)) return false;
    GetSignalsByMerchantTokenResponse o = (GetSignalsByMerchantTokenResponse) other;
    // Unknown bytes are the only state, so they alone decide equality.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Cached in the inherited field after the first call; a computed hash of zero leaves the cache
    // empty and is redone each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The empty builder means replace just inserts the name, so the result is always
    // "GetSignalsByMerchantTokenResponse{}".
    return builder.replace(0, 2, "GetSignalsByMerchantTokenResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetSignalsByMerchantTokenResponse, Builder> {
    public Builder() {
    }

    @Override
    public GetSignalsByMerchantTokenResponse build() {
      return new GetSignalsByMerchantTokenResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetSignalsByMerchantTokenResponse extends ProtoAdapter<GetSignalsByMerchantTokenResponse> {
    public ProtoAdapter_GetSignalsByMerchantTokenResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetSignalsByMerchantTokenResponse.class, "type.googleapis.com/squareup.precog.api.GetSignalsByMerchantTokenResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetSignalsByMerchantTokenResponse value) {
      // Kept equal to the output of encode, which is only the unknown bytes, so length prefixes
      // computed from it stay correct.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetSignalsByMerchantTokenResponse value) throws IOException {
      // Writing the kept bytes as they are preserves any fields this class does not declare.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetSignalsByMerchantTokenResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This token must be passed to endMessageAndGetUnknownFields to finish the same message.
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; with no known tags every field goes to default.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Keeps the field as unknown bytes instead of skipping it.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetSignalsByMerchantTokenResponse redact(GetSignalsByMerchantTokenResponse value) {
      Builder builder = value.newBuilder();
      // With the unknown bytes gone, the redacted copy has no content and encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
