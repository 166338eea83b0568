/*
 * Defines a proto2 message with no declared fields whose content is only the unknown-field bytes
 * it carries. The adapter collects every tag it reads into those bytes and writes them back on
 * encode. equals and hashCode look at nothing else, and redaction empties the message by clearing
 * them.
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

public final class SubscriptionTaxInfo extends Message<SubscriptionTaxInfo, SubscriptionTaxInfo.Builder> {
  public static final ProtoAdapter<SubscriptionTaxInfo> ADAPTER = new ProtoAdapter_SubscriptionTaxInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Gives an instance with no unknown bytes; it encodes to zero bytes and equals any other empty
   * instance.
   */
  public SubscriptionTaxInfo() {
    this(ByteString.EMPTY);
  }

  public SubscriptionTaxInfo(ByteString unknownFields) {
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
    if (!(other instanceof SubscriptionTaxInfo)) return false;
    // Equality rests entirely on unknown bytes: two decoded messages differ exactly when the bytes
    // they kept differ.
    return unknownFields().equals(((SubscriptionTaxInfo) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field; for an empty instance the result is the hash of the
    // empty unknown-field bytes.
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
    // Nothing is appended before replace, so the output is always SubscriptionTaxInfo{}, whatever
    // unknown bytes are held.
    return builder.replace(0, 2, "SubscriptionTaxInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubscriptionTaxInfo, Builder> {
    public Builder() {
    }

    @Override
    public SubscriptionTaxInfo build() {
      return new SubscriptionTaxInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubscriptionTaxInfo extends ProtoAdapter<SubscriptionTaxInfo> {
    public ProtoAdapter_SubscriptionTaxInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, SubscriptionTaxInfo.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.SubscriptionTaxInfo", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SubscriptionTaxInfo value) {
      // Must equal the byte count of encode, which writes only the unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubscriptionTaxInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubscriptionTaxInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // No tag has its own case, so every field read is recorded as unknown and kept.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubscriptionTaxInfo redact(SubscriptionTaxInfo value) {
      Builder builder = value.newBuilder();
      // Removes all content, so every redacted instance equals new SubscriptionTaxInfo().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
