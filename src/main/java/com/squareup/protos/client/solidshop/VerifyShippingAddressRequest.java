/*
 * Defines a proto2 message with no declared fields, so all of its content is whatever field bytes
 * arrive on the wire, held in unknownFields. The constructors, Builder, newBuilder() and the
 * nested adapter pass those bytes through unchanged. Equality, hashing and the encoded size all
 * depend only on those bytes, and redact() returns an instance without them.
 */
package com.squareup.protos.client.solidshop;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

/**
 * Asks the shop to check a shipping address.
 */
public final class VerifyShippingAddressRequest extends Message<VerifyShippingAddressRequest, VerifyShippingAddressRequest.Builder> {
  public static final ProtoAdapter<VerifyShippingAddressRequest> ADAPTER = new ProtoAdapter_VerifyShippingAddressRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Gives the message with no unknown bytes; it is equal to any other instance that also carries
   * none.
   */
  public VerifyShippingAddressRequest() {
    this(ByteString.EMPTY);
  }

  public VerifyShippingAddressRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VerifyShippingAddressRequest)) return false;
    // With no declared fields, equality comes down to comparing the unknown bytes.
    return unknownFields().equals(((VerifyShippingAddressRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is simply the hash of the unknown bytes, cached in the base-class field unless it
    // is 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The StringBuilder is empty, so replace(0, 2, ...) clamps its end to length 0 and only
    // inserts the prefix; the result is always VerifyShippingAddressRequest{}.
    return builder.replace(0, 2, "VerifyShippingAddressRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VerifyShippingAddressRequest, Builder> {
    public Builder() {
    }

    @Override
    public VerifyShippingAddressRequest build() {
      return new VerifyShippingAddressRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VerifyShippingAddressRequest extends ProtoAdapter<VerifyShippingAddressRequest> {
    public ProtoAdapter_VerifyShippingAddressRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, VerifyShippingAddressRequest.class, "type.googleapis.com/squareup.client.solidshop.VerifyShippingAddressRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(VerifyShippingAddressRequest value) {
      // With no fields to write, the size equals the count of unknown bytes; a message with none
      // encodes to 0 bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VerifyShippingAddressRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VerifyShippingAddressRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bounds; every tag reaches the default
      // branch and is buffered for endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed back here so the reader closes this message's
      // bounds and hands over the bytes it read as unknown.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VerifyShippingAddressRequest redact(VerifyShippingAddressRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves nothing, so redact always returns an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
