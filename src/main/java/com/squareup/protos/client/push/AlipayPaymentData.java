/*
 * Represents a protobuf message that declares no fields of its own, so every byte read for it is
 * kept as unknown fields and written back unchanged. ADAPTER drives encoding and decoding. The
 * Builder collects unknown fields and build() wraps them in a new instance, while newBuilder()
 * copies them back out. equals, hashCode and toString depend only on the unknown fields, and
 * redact drops them, yielding an empty message.
 */
package com.squareup.protos.client.push;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class AlipayPaymentData extends Message<AlipayPaymentData, AlipayPaymentData.Builder> {
  /**
   * Single shared adapter that each constructor hands to the superclass; encoding, decoding and
   * redaction below all go through it.
   */
  public static final ProtoAdapter<AlipayPaymentData> ADAPTER = new ProtoAdapter_AlipayPaymentData();

  private static final long serialVersionUID = 0L;

  public AlipayPaymentData() {
    this(ByteString.EMPTY);
  }

  public AlipayPaymentData(ByteString unknownFields) {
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
    if (!(other instanceof AlipayPaymentData)) return false;
    AlipayPaymentData o = (AlipayPaymentData) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really is 0 is recomputed on each call.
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
    // The builder is empty, so replace(0, 2, ...) only inserts the prefix, and the output is
    // always AlipayPaymentData{}.
    return builder.replace(0, 2, "AlipayPaymentData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AlipayPaymentData, Builder> {
    public Builder() {
    }

    @Override
    public AlipayPaymentData build() {
      return new AlipayPaymentData(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AlipayPaymentData extends ProtoAdapter<AlipayPaymentData> {
    public ProtoAdapter_AlipayPaymentData() {
      super(FieldEncoding.LENGTH_DELIMITED, AlipayPaymentData.class, "type.googleapis.com/squareup.client.push.AlipayPaymentData", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AlipayPaymentData value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AlipayPaymentData value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AlipayPaymentData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1 at the end of this message. Every tag goes to
      // readUnknownField, so nothing is dropped and re-encoding gives back the same fields.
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
    public AlipayPaymentData redact(AlipayPaymentData value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
