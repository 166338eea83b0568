/*
 * Models a message with no declared fields: every tag read from the wire is treated as unknown and
 * kept in unknownFields, which is the whole content of the message. Size, encoding, equality and
 * hash all come solely from those bytes, so two instances are equal exactly when their raw unknown
 * bytes match.
 */
package com.squareup.protos.client.depositsettings;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class DepositInterval extends Message<DepositInterval, DepositInterval.Builder> {
  public static final ProtoAdapter<DepositInterval> ADAPTER = new ProtoAdapter_DepositInterval();

  private static final long serialVersionUID = 0L;

  public DepositInterval() {
    this(ByteString.EMPTY);
  }

  public DepositInterval(ByteString unknownFields) {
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
    if (!(other instanceof DepositInterval)) return false;
    DepositInterval o = (DepositInterval) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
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
    // Nothing is appended before the replace, and StringBuilder clamps the end index to the empty
    // length, so the result is always "DepositInterval{}" and the unknown bytes never appear.
    return builder.replace(0, 2, "DepositInterval{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DepositInterval, Builder> {
    public Builder() {
    }

    @Override
    public DepositInterval build() {
      return new DepositInterval(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DepositInterval extends ProtoAdapter<DepositInterval> {
    public ProtoAdapter_DepositInterval() {
      super(FieldEncoding.LENGTH_DELIMITED, DepositInterval.class, "type.googleapis.com/squareup.client.depositsettings.DepositInterval", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DepositInterval value) {
      // The encoded body is just the unknown bytes, which already carry their tags, so the size is
      // their length.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DepositInterval value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DepositInterval decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to the default branch, so each field is buffered by the reader and
      // returned from endMessageAndGetUnknownFields.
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
    public DepositInterval redact(DepositInterval value) {
      Builder builder = value.newBuilder();
      // With no declared fields to keep, clearing the unknown bytes leaves an empty message, so
      // every redacted interval equals new DepositInterval().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
