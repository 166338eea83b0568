/*
 * Declares a message with no declared fields, so any bytes it receives are carried only as unknown
 * fields and written back unchanged. Decoding routes every tag through readUnknownField, building
 * wraps the collected bytes, and equality, hashing and redaction all depend on those bytes alone.
 */
package com.squareup.protos.connect.v2.resources;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * A period of a day when a business is open.
 */
public final class BusinessHoursPeriod extends Message<BusinessHoursPeriod, BusinessHoursPeriod.Builder> {
  /**
   * The constructor passes this single adapter to Message, and every nested sizing, encoding and
   * decoding call goes through it.
   */
  public static final ProtoAdapter<BusinessHoursPeriod> ADAPTER = new ProtoAdapter_BusinessHoursPeriod();

  private static final long serialVersionUID = 0L;

  public BusinessHoursPeriod() {
    this(ByteString.EMPTY);
  }

  public BusinessHoursPeriod(ByteString unknownFields) {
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
    if (!(other instanceof BusinessHoursPeriod)) return false;
    return unknownFields().equals(((BusinessHoursPeriod) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash of the unknown bytes is cached in Message's hashCode field. A real result of 0 is
    // recomputed on each call.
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
    // Nothing is appended, so replace turns the empty buffer into BusinessHoursPeriod{} for every
    // instance, whatever unknown bytes it holds.
    return builder.replace(0, 2, "BusinessHoursPeriod{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BusinessHoursPeriod, Builder> {
    public Builder() {
    }

    @Override
    public BusinessHoursPeriod build() {
      return new BusinessHoursPeriod(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BusinessHoursPeriod extends ProtoAdapter<BusinessHoursPeriod> {
    public ProtoAdapter_BusinessHoursPeriod() {
      super(FieldEncoding.LENGTH_DELIMITED, BusinessHoursPeriod.class, "type.googleapis.com/squareup.connect.v2.resources.BusinessHoursPeriod", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BusinessHoursPeriod value) {
      // The size is just the retained unknown bytes, which matches encode exactly, as
      // length-prefixed nesting requires.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BusinessHoursPeriod value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BusinessHoursPeriod decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag is recorded as unknown. Reading stops when nextTag returns -1, and the token
      // ties the collected bytes to this message.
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
    public BusinessHoursPeriod redact(BusinessHoursPeriod value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves an instance that encodes to nothing.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
