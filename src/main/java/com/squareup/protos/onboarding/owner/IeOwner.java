/*
 * Defines IeOwner as a protocol buffer message that declares no fields, so an instance holds only
 * the unknown-field bytes it was given or decoded. ADAPTER decodes all tags into those bytes and
 * encodes them back as they are. The Builder carries them from newBuilder to build, and equals,
 * hashCode and redact consider nothing else.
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
 * The owner of a business in Ireland.
 */
public final class IeOwner extends Message<IeOwner, IeOwner.Builder> {
  public static final ProtoAdapter<IeOwner> ADAPTER = new ProtoAdapter_IeOwner();

  private static final long serialVersionUID = 0L;

  public IeOwner() {
    this(ByteString.EMPTY);
  }

  public IeOwner(ByteString unknownFields) {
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
    if (!(other instanceof IeOwner)) return false;
    return unknownFields().equals(((IeOwner) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The value is cached in the inherited hashCode field; since 0 stands for not yet computed, a
    // real hash of 0 is recomputed each time.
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
    // Because the builder is empty, replace clamps end index 2 to length 0 and just inserts the
    // name, giving "IeOwner{}".
    return builder.replace(0, 2, "IeOwner{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IeOwner, Builder> {
    public Builder() {
    }

    @Override
    public IeOwner build() {
      return new IeOwner(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IeOwner extends ProtoAdapter<IeOwner> {
    public ProtoAdapter_IeOwner() {
      super(FieldEncoding.LENGTH_DELIMITED, IeOwner.class, "type.googleapis.com/squareup.onboarding.owner.IeOwner", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(IeOwner value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IeOwner value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IeOwner decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag lands in this branch because none is declared, and readUnknownField keeps
            // it so it survives a round trip.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public IeOwner redact(IeOwner value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      // Clearing the unknown bytes leaves an empty IeOwner, since the message stores nothing else.
      return builder.build();
    }
  }
}
