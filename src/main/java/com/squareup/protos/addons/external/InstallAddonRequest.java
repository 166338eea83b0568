/*
 * Defines a proto2 request message with no declared fields, plus its builder and the Wire adapter
 * that serialises it. All an instance holds is unknown-field bytes, which decode gathers from
 * every tag it reads and encode writes back unchanged, so unrecognised fields survive a round
 * trip. Equality, hashing, copying and redaction each depend only on those bytes.
 */
package com.squareup.protos.addons.external;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class InstallAddonRequest extends Message<InstallAddonRequest, InstallAddonRequest.Builder> {
  /**
   * Every instance passes this adapter to the superclass, and the same adapter encodes and decodes
   * the message.
   */
  public static final ProtoAdapter<InstallAddonRequest> ADAPTER = new ProtoAdapter_InstallAddonRequest();

  private static final long serialVersionUID = 0L;

  public InstallAddonRequest() {
    this(ByteString.EMPTY);
  }

  public InstallAddonRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // There is no declared field to copy, so the builder receives only the unknown bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InstallAddonRequest)) return false;
    InstallAddonRequest o = (InstallAddonRequest) other;
    // Instances compare equal exactly when their unknown bytes match, so two empty requests are
    // equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The value is cached in the inherited hashCode field, with 0 meaning not yet computed.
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
    // With no fields appended, the builder stays empty and the result is InstallAddonRequest{}.
    return builder.replace(0, 2, "InstallAddonRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InstallAddonRequest, Builder> {
    public Builder() {
    }

    @Override
    public InstallAddonRequest build() {
      return new InstallAddonRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InstallAddonRequest extends ProtoAdapter<InstallAddonRequest> {
    public ProtoAdapter_InstallAddonRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, InstallAddonRequest.class, "type.googleapis.com/squareup.addons.external.InstallAddonRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InstallAddonRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InstallAddonRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InstallAddonRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag signals the message's end with -1, and every tag before that is buffered as
      // unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Takes the token from beginMessage; the bytes it returns become the built request's unknown
      // fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InstallAddonRequest redact(InstallAddonRequest value) {
      Builder builder = value.newBuilder();
      // After the unknown bytes are cleared, a redacted request equals new InstallAddonRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
