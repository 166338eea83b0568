/*
 * A field-less protobuf message on the Wire runtime whose whole content is its unknown fields. The
 * nested adapter decodes by routing every tag to readUnknownField and collecting the result when
 * the message ends, and it encodes by writing those same bytes back, so the message can relay
 * fields it has no declarations for. newBuilder copies the unknown bytes into a Builder, build
 * copies them back, and redact returns a message with them cleared.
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

public final class UninstallAddonRequest extends Message<UninstallAddonRequest, UninstallAddonRequest.Builder> {
  /**
   * This single adapter is passed to every instance and handles encoding, decoding and redaction
   * for the type.
   */
  public static final ProtoAdapter<UninstallAddonRequest> ADAPTER = new ProtoAdapter_UninstallAddonRequest();

  private static final long serialVersionUID = 0L;

  public UninstallAddonRequest() {
    this(ByteString.EMPTY);
  }

  public UninstallAddonRequest(ByteString unknownFields) {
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
    if (!(other instanceof UninstallAddonRequest)) return false;
    UninstallAddonRequest o = (UninstallAddonRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The base class field caches the hash; a stored 0 counts as not computed, so it is worked out
    // again.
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
    // Nothing is appended before the replace, so the output is always UninstallAddonRequest{}.
    return builder.replace(0, 2, "UninstallAddonRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UninstallAddonRequest, Builder> {
    public Builder() {
    }

    @Override
    public UninstallAddonRequest build() {
      return new UninstallAddonRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UninstallAddonRequest extends ProtoAdapter<UninstallAddonRequest> {
    public ProtoAdapter_UninstallAddonRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UninstallAddonRequest.class, "type.googleapis.com/squareup.addons.external.UninstallAddonRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UninstallAddonRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UninstallAddonRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UninstallAddonRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1; without declared tags, each one falls to the
      // default branch and is kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This closes the message opened by beginMessage and returns the unknown fields recorded in
      // the loop; it has to run after every tag has been read.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UninstallAddonRequest redact(UninstallAddonRequest value) {
      Builder builder = value.newBuilder();
      // With no declared fields, redaction yields an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
