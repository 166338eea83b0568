/*
 * Proto2 response message that declares no fields, so its content is only the unknown-field bytes
 * gathered while decoding. Decode sends each tag to readUnknownField and hands the collected bytes
 * to the builder, whose build gives them to the constructor. Encode writes the same bytes back,
 * and equality, hashing and redaction all act on them alone.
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

public final class ForceDowngradeResponse extends Message<ForceDowngradeResponse, ForceDowngradeResponse.Builder> {
  public static final ProtoAdapter<ForceDowngradeResponse> ADAPTER = new ProtoAdapter_ForceDowngradeResponse();

  private static final long serialVersionUID = 0L;

  public ForceDowngradeResponse() {
    this(ByteString.EMPTY);
  }

  public ForceDowngradeResponse(ByteString unknownFields) {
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
    if (!(other instanceof ForceDowngradeResponse)) return false;
    ForceDowngradeResponse o = (ForceDowngradeResponse) other;
    // Only unknown bytes are compared, so any two responses carrying identical bytes are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Not cached in the inherited hashCode field; it hashes the byte string on every call.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer stays empty, so replace(0, 2, ...) just inserts the prefix and the result is
    // always "ForceDowngradeResponse{}".
    return builder.replace(0, 2, "ForceDowngradeResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ForceDowngradeResponse, Builder> {
    @Override
    public ForceDowngradeResponse build() {
      return new ForceDowngradeResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ForceDowngradeResponse extends ProtoAdapter<ForceDowngradeResponse> {
    public ProtoAdapter_ForceDowngradeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ForceDowngradeResponse.class, "type.googleapis.com/squareup.agenda.ForceDowngradeResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ForceDowngradeResponse value) {
      // Equals the length of what encode writes, which is only the unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ForceDowngradeResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ForceDowngradeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag reaches the default branch, because this message declares no tags.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ForceDowngradeResponse redact(ForceDowngradeResponse value) {
      Builder builder = value.newBuilder();
      // Clears the unknown fields, which are all the message carries, before building.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
