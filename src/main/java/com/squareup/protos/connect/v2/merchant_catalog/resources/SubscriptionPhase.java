/*
 * Defines a proto2 message with no declared fields, so its whole content is the unknown-field
 * bytes it was built or decoded with. Decoding routes every tag into those bytes, and encoding
 * writes them back. Equality and hashing compare only those bytes, and redaction clears them,
 * which leaves an empty message.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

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

public final class SubscriptionPhase extends Message<SubscriptionPhase, SubscriptionPhase.Builder> {
  public static final ProtoAdapter<SubscriptionPhase> ADAPTER = new ProtoAdapter_SubscriptionPhase();

  private static final long serialVersionUID = 0L;

  /**
   * Builds an empty message, which encodes to zero bytes.
   */
  public SubscriptionPhase() {
    this(ByteString.EMPTY);
  }

  public SubscriptionPhase(ByteString unknownFields) {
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
    if (!(other instanceof SubscriptionPhase)) return false;
    // With no fields, two instances are equal when their unknown bytes match; two empty instances
    // are therefore equal.
    return unknownFields().equals(((SubscriptionPhase) other).unknownFields());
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
    // The builder is empty here, and replace clamps its end index to the current length. The
    // result is always SubscriptionPhase{}, and unknown bytes never appear in it.
    return builder.replace(0, 2, "SubscriptionPhase{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubscriptionPhase, Builder> {
    public Builder() {
    }

    @Override
    public SubscriptionPhase build() {
      return new SubscriptionPhase(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubscriptionPhase extends ProtoAdapter<SubscriptionPhase> {
    public ProtoAdapter_SubscriptionPhase() {
      super(FieldEncoding.LENGTH_DELIMITED, SubscriptionPhase.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.SubscriptionPhase", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SubscriptionPhase value) {
      // The size is just the unknown bytes, which matches what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubscriptionPhase value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubscriptionPhase decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands in this default branch. Nothing read is lost; all of it comes back
          // from endMessageAndGetUnknownFields.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubscriptionPhase redact(SubscriptionPhase value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields removes all content, so the redacted message equals new
      // SubscriptionPhase().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
