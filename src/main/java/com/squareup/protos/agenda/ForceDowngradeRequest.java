/*
 * Proto2 request message with no declared fields: everything it holds is the unknown-field bytes
 * met while decoding, and every method works on those bytes alone. Decode routes each tag to
 * readUnknownField and build passes the collected bytes to the constructor. Encode writes them
 * back, so a decode-encode round trip keeps whatever the sender put in.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class ForceDowngradeRequest extends Message<ForceDowngradeRequest, ForceDowngradeRequest.Builder> {
  public static final ProtoAdapter<ForceDowngradeRequest> ADAPTER = new ProtoAdapter_ForceDowngradeRequest();

  private static final long serialVersionUID = 0L;

  public ForceDowngradeRequest() {
    this(ByteString.EMPTY);
  }

  public ForceDowngradeRequest(ByteString unknownFields) {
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
    if (!(other instanceof ForceDowngradeRequest)) return false;
    ForceDowngradeRequest o = (ForceDowngradeRequest) other;
    // Equality and the hash both rest only on the unknown bytes, so two requests carrying the same
    // bytes are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // No field ever appends, so replace works on an empty buffer and the result is always
    // "ForceDowngradeRequest{}".
    return builder.replace(0, 2, "ForceDowngradeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ForceDowngradeRequest, Builder> {
    @Override
    public ForceDowngradeRequest build() {
      return new ForceDowngradeRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ForceDowngradeRequest extends ProtoAdapter<ForceDowngradeRequest> {
    public ProtoAdapter_ForceDowngradeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ForceDowngradeRequest.class, "type.googleapis.com/squareup.agenda.ForceDowngradeRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ForceDowngradeRequest value) {
      // The size is just the unknown-byte count, matching the single writeBytes call in encode.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ForceDowngradeRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ForceDowngradeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no known tags, every tag falls to the default branch and is read as unknown.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ForceDowngradeRequest redact(ForceDowngradeRequest value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields removes the only content this message has.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
