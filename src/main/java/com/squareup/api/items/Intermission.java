package com.squareup.api.items;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

/**
 * A pause inside a service variation during which the staff member is free.
 */
public final class Intermission extends Message<Intermission, Intermission.Builder> {
  public static final ProtoAdapter<Intermission> ADAPTER = new ProtoAdapter_Intermission();

  private static final long serialVersionUID = 0L;

  public Intermission() {
    this(ByteString.EMPTY);
  }

  public Intermission(ByteString unknownFields) {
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
    if (!(other instanceof Intermission)) return false;
    return unknownFields().equals(((Intermission) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "Intermission{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Intermission, Builder> {
    public Builder() {
    }

    @Override
    public Intermission build() {
      return new Intermission(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Intermission extends ProtoAdapter<Intermission> {
    public ProtoAdapter_Intermission() {
      super(FieldEncoding.LENGTH_DELIMITED, Intermission.class, "type.googleapis.com/squareup.api.items.Intermission", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Intermission value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Intermission value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Intermission decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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
    public Intermission redact(Intermission value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
