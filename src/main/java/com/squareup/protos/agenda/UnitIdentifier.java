/*
 * A field-less protobuf message on the Wire runtime that stores only unknown fields. The adapter
 * decodes by keeping every tag as unknown until the message ends, and it encodes by writing those
 * bytes back unchanged, so a decode and encode round trip loses nothing. newBuilder carries the
 * unknown bytes into a Builder, build carries them back, and redact drops them.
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

public final class UnitIdentifier extends Message<UnitIdentifier, UnitIdentifier.Builder> {
  /**
   * A single shared adapter is given to every constructed instance and performs all wire
   * conversions for this type.
   */
  public static final ProtoAdapter<UnitIdentifier> ADAPTER = new ProtoAdapter_UnitIdentifier();

  private static final long serialVersionUID = 0L;

  public UnitIdentifier() {
    this(ByteString.EMPTY);
  }

  public UnitIdentifier(ByteString unknownFields) {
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
    if (!(other instanceof UnitIdentifier)) return false;
    UnitIdentifier o = (UnitIdentifier) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash goes into the base class cache field; a result of 0 looks uncached, so it is
    // computed again on the next call.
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
    // No field text is ever appended, so replacing the first two characters just yields
    // UnitIdentifier{}.
    return builder.replace(0, 2, "UnitIdentifier{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnitIdentifier, Builder> {
    public Builder() {
    }

    @Override
    public UnitIdentifier build() {
      return new UnitIdentifier(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnitIdentifier extends ProtoAdapter<UnitIdentifier> {
    public ProtoAdapter_UnitIdentifier() {
      super(FieldEncoding.LENGTH_DELIMITED, UnitIdentifier.class, "type.googleapis.com/squareup.agenda.UnitIdentifier", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UnitIdentifier value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnitIdentifier value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnitIdentifier decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag up to the -1 end marker goes to readUnknownField, because no cases are declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This closes the message opened with the token and returns the bytes of every tag that was
      // read.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UnitIdentifier redact(UnitIdentifier value) {
      Builder builder = value.newBuilder();
      // Because there are no known fields, the redacted message is empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
