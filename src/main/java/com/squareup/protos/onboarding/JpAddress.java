/*
 * Holds no declared fields: its whole content is the unknown bytes kept from decoding or added
 * through the Builder. The adapter passes those bytes through unchanged, which lets an address
 * written by a sender with a fuller schema be stored and sent on without loss. Equality and
 * hashing look only at those bytes, and redact returns an empty address.
 */
package com.squareup.protos.onboarding;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

/**
 * A Japanese address.
 */
public final class JpAddress extends Message<JpAddress, JpAddress.Builder> {
  public static final ProtoAdapter<JpAddress> ADAPTER = new ProtoAdapter_JpAddress();

  private static final long serialVersionUID = 0L;

  public JpAddress() {
    this(ByteString.EMPTY);
  }

  public JpAddress(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown bytes is the only state transfer, so build() on the unchanged builder
    // returns an equal address.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JpAddress)) return false;
    // Equality is a byte comparison of the kept data; fields written in a different order give
    // unequal addresses.
    return unknownFields().equals(((JpAddress) other).unknownFields());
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
    // Nothing is ever appended, so this always prints "JpAddress{}" whatever the address holds.
    return builder.replace(0, 2, "JpAddress{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JpAddress, Builder> {
    public Builder() {
    }

    @Override
    public JpAddress build() {
      return new JpAddress(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JpAddress extends ProtoAdapter<JpAddress> {
    public ProtoAdapter_JpAddress() {
      super(FieldEncoding.LENGTH_DELIMITED, JpAddress.class, "type.googleapis.com/squareup.onboarding.common.JpAddress", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(JpAddress value) {
      // An address built with no unknown bytes has size 0 and encodes to nothing.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JpAddress value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JpAddress decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every field goes to the default branch, so after the loop ends at tag -1 the reader
      // returns all of them as unknown bytes.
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
    public JpAddress redact(JpAddress value) {
      // Clearing the unknown fields removes all of this type's content, so any redacted address
      // equals new JpAddress().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
