/*
 * A request message with no declared fields: its whole content is the unknown fields it was built
 * or decoded with. The nested adapter reads every tag into those unknown bytes and writes them
 * back unchanged. Equality, hashing, encoded size and redaction therefore all turn on that one
 * byte string.
 */
package com.squareup.protos.client.giftcards;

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

public final class GetEGiftOrderConfigurationRequest extends Message<GetEGiftOrderConfigurationRequest, GetEGiftOrderConfigurationRequest.Builder> {
  /**
   * Shared adapter that the Message base class uses for encoding. It is set up when the class
   * initializes, before any instance exists, and every constructor passes it to super.
   */
  public static final ProtoAdapter<GetEGiftOrderConfigurationRequest> ADAPTER = new ProtoAdapter_GetEGiftOrderConfigurationRequest();

  private static final long serialVersionUID = 0L;

  /**
   * An empty message: it holds no unknown bytes, so it encodes to zero bytes.
   */
  public GetEGiftOrderConfigurationRequest() {
    this(ByteString.EMPTY);
  }

  public GetEGiftOrderConfigurationRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetEGiftOrderConfigurationRequest)) return false;
    // Two requests are equal exactly when their unknown bytes match, since the message has no
    // other fields.
    return unknownFields().equals(((GetEGiftOrderConfigurationRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so replace on the empty builder just inserts the prefix, giving
    // GetEGiftOrderConfigurationRequest{}.
    return builder.replace(0, 2, "GetEGiftOrderConfigurationRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetEGiftOrderConfigurationRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetEGiftOrderConfigurationRequest build() {
      return new GetEGiftOrderConfigurationRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetEGiftOrderConfigurationRequest extends ProtoAdapter<GetEGiftOrderConfigurationRequest> {
    public ProtoAdapter_GetEGiftOrderConfigurationRequest() {
      // Declares length-delimited wire encoding, the message class, its type URL and proto2
      // syntax.
      super(FieldEncoding.LENGTH_DELIMITED, GetEGiftOrderConfigurationRequest.class, "type.googleapis.com/squareup.client.giftcards.GetEGiftOrderConfigurationRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetEGiftOrderConfigurationRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer,
        GetEGiftOrderConfigurationRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetEGiftOrderConfigurationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. Every tag falls to default, so
      // readUnknownField records each field in the reader's unknown buffer.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must get the token from beginMessage. It returns the bytes recorded above, which become
      // the message's entire content.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetEGiftOrderConfigurationRequest redact(GetEGiftOrderConfigurationRequest value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes leaves nothing, so redaction always yields an empty request.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
