/*
 * Declares a message with no known fields, so every field in its encoded bytes is kept as unknown
 * data. The type can therefore carry and re-emit whatever the sender put in without interpreting
 * it. Encoding writes those bytes back verbatim, equality and hashing depend on them alone, and
 * redact discards them all, leaving an empty message.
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
 * A problem the server found with submitted onboarding data.
 */
public final class Error extends Message<Error, Error.Builder> {
  public static final ProtoAdapter<Error> ADAPTER = new ProtoAdapter_Error();

  private static final long serialVersionUID = 0L;

  public Error() {
    this(ByteString.EMPTY);
  }

  public Error(ByteString unknownFields) {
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
    if (!(other instanceof Error)) return false;
    // Two instances are equal only when their raw unknown bytes match byte for byte, so the same
    // fields written in a different order compare unequal.
    return unknownFields().equals(((Error) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is just the unknown bytes' hash, cached in the inherited field unless it is 0.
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
    // The buffer is always empty here, so the result is always "Error{}" no matter what bytes the
    // message holds.
    return builder.replace(0, 2, "Error{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Error, Builder> {
    public Builder() {
    }

    @Override
    public Error build() {
      return new Error(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Error extends ProtoAdapter<Error> {
    public ProtoAdapter_Error() {
      super(FieldEncoding.LENGTH_DELIMITED, Error.class, "type.googleapis.com/squareup.onboarding.common.Error", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Error value) {
      // The size is only the kept bytes, so a default-built Error encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Error value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Error decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag takes the default branch, so all input is buffered as unknown fields and
      // returned when the message ends.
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
    public Error redact(Error value) {
      // Clearing the unknown bytes removes everything the message held.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
