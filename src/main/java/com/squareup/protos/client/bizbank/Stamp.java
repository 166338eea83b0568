/*
 * Defines a Wire proto2 message with no declared fields. Its entire content is whatever unknown
 * fields it carried in. Decode gathers every tag into unknown-field bytes, encode writes those
 * bytes back unchanged, and equality and hashing look only at them. Redacting returns an empty
 * message.
 */
package com.squareup.protos.client.bizbank;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class Stamp extends Message<Stamp, Stamp.Builder> {
  public static final ProtoAdapter<Stamp> ADAPTER = new ProtoAdapter_Stamp();

  private static final long serialVersionUID = 0L;

  public Stamp() {
    this(ByteString.EMPTY);
  }

  public Stamp(ByteString unknownFields) {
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
    if (!(other instanceof Stamp)) return false;
    Stamp o = (Stamp) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // hashCode is the cached field inherited from Message, where 0 means not yet computed. A hash
    // that really is 0 is therefore recomputed on each call.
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
    // The builder is empty and replace clamps the end index to the length, so the result is always
    // Stamp{}, whatever unknown fields are present.
    return builder.replace(0, 2, "Stamp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Stamp, Builder> {
    public Builder() {
    }

    @Override
    public Stamp build() {
      return new Stamp(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Stamp extends ProtoAdapter<Stamp> {
    public ProtoAdapter_Stamp() {
      super(FieldEncoding.LENGTH_DELIMITED, Stamp.class, "type.googleapis.com/squareup.client.bizbank.Stamp", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Stamp value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Stamp value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Stamp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Every other tag falls to default because no
      // field is declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // readUnknownField buffered each skipped field, and this call returns those bytes so that
      // re-encoding reproduces them.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Stamp redact(Stamp value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes leaves nothing, so every redacted Stamp equals new Stamp().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
