/*
 * Defines an immutable protobuf message with no declared fields, so it consists of the
 * unknown-field bytes it carries and nothing more. The nested adapter decodes input into those
 * bytes and encodes them back untouched, and the Builder holds them until build(). equals,
 * hashCode and encodedSize are all derived from the same bytes, so a decode followed by an encode
 * gives back the input.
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

public final class GetSignalsByMerchantTokenRequest extends Message<GetSignalsByMerchantTokenRequest, GetSignalsByMerchantTokenRequest.Builder> {
  /**
   * Passed into the base constructor, so every encode and decode of this type goes through the
   * private adapter below.
   */
  public static final ProtoAdapter<GetSignalsByMerchantTokenRequest> ADAPTER = new ProtoAdapter_GetSignalsByMerchantTokenRequest();

  private static final long serialVersionUID = 0L;

  public GetSignalsByMerchantTokenRequest() {
    // The default instance: empty unknown fields and a zero-byte encoding.
    this(ByteString.EMPTY);
  }

  public GetSignalsByMerchantTokenRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown bytes makes newBuilder().build() equal to the original; redact relies on
    // this copy.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetSignalsByMerchantTokenRequest)) return false;
    GetSignalsByMerchantTokenRequest o = (GetSignalsByMerchantTokenRequest) other;
    // With nothing declared, equality is a comparison of unknown bytes.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cache as empty, so a hash that is really zero is recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder holds no field text, so replace(0, 2, ...) only inserts the name, giving
    // "GetSignalsByMerchantTokenRequest{}" every time.
    return builder.replace(0, 2, "GetSignalsByMerchantTokenRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetSignalsByMerchantTokenRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetSignalsByMerchantTokenRequest build() {
      return new GetSignalsByMerchantTokenRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetSignalsByMerchantTokenRequest extends ProtoAdapter<GetSignalsByMerchantTokenRequest> {
    public ProtoAdapter_GetSignalsByMerchantTokenRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetSignalsByMerchantTokenRequest.class, "type.googleapis.com/squareup.precog.api.GetSignalsByMerchantTokenRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetSignalsByMerchantTokenRequest value) {
      // The encoded size is the unknown bytes alone and has to match encode, since an enclosing
      // writer uses it for the length prefix.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetSignalsByMerchantTokenRequest value) throws IOException {
      // The stored bytes go out unchanged, so fields this class does not know about are preserved.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetSignalsByMerchantTokenRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's start and must come back in endMessageAndGetUnknownFields.
      long token = reader.beginMessage();
      // nextTag gives -1 once the message ends; every tag reaches default because none is
      // declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // The field's raw bytes are added to the unknown-field buffer rather than thrown away.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetSignalsByMerchantTokenRequest redact(GetSignalsByMerchantTokenRequest value) {
      Builder builder = value.newBuilder();
      // All unknown bytes are removed, so the redacted copy encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
