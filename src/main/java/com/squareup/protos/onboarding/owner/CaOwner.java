/*
 * Defines CaOwner as a protocol buffer message that declares no fields, so each instance carries
 * only the unknown-field bytes it was built or decoded with. ADAPTER reads every tag into those
 * bytes and writes them back as they are. The Builder moves the bytes from newBuilder to build,
 * and equals, hashCode and redact look at nothing else.
 */
package com.squareup.protos.onboarding.owner;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

/**
 * The owner of a business in Canada.
 */
public final class CaOwner extends Message<CaOwner, CaOwner.Builder> {
  public static final ProtoAdapter<CaOwner> ADAPTER = new ProtoAdapter_CaOwner();

  private static final long serialVersionUID = 0L;

  public CaOwner() {
    this(ByteString.EMPTY);
  }

  public CaOwner(ByteString unknownFields) {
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
    if (!(other instanceof CaOwner)) return false;
    return unknownFields().equals(((CaOwner) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value, and 0 marks an empty cache, so a hash that
    // really is 0 is computed again each time.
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
    // replace on the empty builder clamps end index 2 to length 0 and just inserts the name, so
    // the result is "CaOwner{}".
    return builder.replace(0, 2, "CaOwner{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CaOwner, Builder> {
    public Builder() {
    }

    @Override
    public CaOwner build() {
      return new CaOwner(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CaOwner extends ProtoAdapter<CaOwner> {
    public ProtoAdapter_CaOwner() {
      super(FieldEncoding.LENGTH_DELIMITED, CaOwner.class, "type.googleapis.com/squareup.onboarding.owner.CaOwner", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CaOwner value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CaOwner value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CaOwner decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag reaches this default branch because none is declared; readUnknownField
            // keeps it so a round trip loses nothing.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CaOwner redact(CaOwner value) {
      Builder builder = value.newBuilder();
      // Without the unknown bytes the result is an empty CaOwner, since no other data exists to
      // redact.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
