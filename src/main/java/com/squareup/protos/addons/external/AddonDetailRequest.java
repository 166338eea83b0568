/*
 * Defines a proto2 request message that declares no fields and carries only the unknown fields it
 * was decoded with, together with its builder and the Wire adapter that reads and writes it.
 * Decoding sends every tag to the unknown-field buffer, and encoding writes that buffer back
 * unchanged, so bytes from a wider schema survive a decode-encode round trip. Equality, hashing
 * and redaction all act on that buffer alone.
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

public final class AddonDetailRequest extends Message<AddonDetailRequest, AddonDetailRequest.Builder> {
  /**
   * One shared adapter for the class; each constructor hands it to the superclass, so every
   * instance encodes and decodes through the nested adapter below.
   */
  public static final ProtoAdapter<AddonDetailRequest> ADAPTER = new ProtoAdapter_AddonDetailRequest();

  private static final long serialVersionUID = 0L;

  public AddonDetailRequest() {
    this(ByteString.EMPTY);
  }

  public AddonDetailRequest(ByteString unknownFields) {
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
    if (!(other instanceof AddonDetailRequest)) return false;
    AddonDetailRequest o = (AddonDetailRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // buffer whose hash is 0 is recomputed on each call.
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
    // On the empty builder, replace(0, 2, ...) clamps its end to length 0 and only inserts the
    // prefix, giving AddonDetailRequest{}.
    return builder.replace(0, 2, "AddonDetailRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AddonDetailRequest, Builder> {
    public Builder() {
    }

    @Override
    public AddonDetailRequest build() {
      return new AddonDetailRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddonDetailRequest extends ProtoAdapter<AddonDetailRequest> {
    public ProtoAdapter_AddonDetailRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AddonDetailRequest.class, "type.googleapis.com/squareup.addons.external.AddonDetailRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AddonDetailRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AddonDetailRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddonDetailRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; with no known tags, every field read here
      // is kept as unknown.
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
    public AddonDetailRequest redact(AddonDetailRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so every redacted value equals new
      // AddonDetailRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
