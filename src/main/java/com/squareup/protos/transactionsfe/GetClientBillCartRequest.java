/*
 * Defines a protocol buffer message that declares no fields, so its whole content is the
 * unknown-field bytes it carries. The nested adapter passes those bytes straight through on
 * encode. On decode it skips every tag into the unknown set, which the builder then attaches to a
 * new instance. Equality, hashing, printing and redaction therefore depend on those bytes alone.
 */
package com.squareup.protos.transactionsfe;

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

public final class GetClientBillCartRequest extends Message<GetClientBillCartRequest, GetClientBillCartRequest.Builder> {
  /**
   * Single shared codec, passed to the superclass so the inherited Message machinery serializes
   * through it.
   */
  public static final ProtoAdapter<GetClientBillCartRequest> ADAPTER = new ProtoAdapter_GetClientBillCartRequest();

  private static final long serialVersionUID = 0L;

  public GetClientBillCartRequest() {
    this(ByteString.EMPTY);
  }

  public GetClientBillCartRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetClientBillCartRequest)) return false;
    // With no declared fields, two requests are equal exactly when their retained unknown bytes
    // match. An empty request and one carrying unrecognized data are therefore unequal.
    return unknownFields().equals(((GetClientBillCartRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is ever appended, and replace on an empty builder just inserts the prefix, so every
    // instance prints as GetClientBillCartRequest{}.
    return builder.replace(0, 2, "GetClientBillCartRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetClientBillCartRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetClientBillCartRequest build() {
      return new GetClientBillCartRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetClientBillCartRequest extends ProtoAdapter<GetClientBillCartRequest> {
    public ProtoAdapter_GetClientBillCartRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetClientBillCartRequest.class, "type.googleapis.com/squareup.transactionsfe.GetClientBillCartRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetClientBillCartRequest value) {
      // The size is only the unknown bytes, which matches encode below because it writes them back
      // unchanged.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetClientBillCartRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetClientBillCartRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag, whatever its number, goes into the unknown set. nextTag returns -1 at the end
      // of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetClientBillCartRequest redact(GetClientBillCartRequest value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields removes the only content, so the redacted result equals a
      // freshly built empty request.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
