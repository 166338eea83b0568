/*
 * Represents a protobuf message with no fields of its own, which acts purely as a carrier for
 * whatever bytes it is decoded from. Decode sends every tag into the unknown-field store. Encode
 * writes those bytes back verbatim, and newBuilder and build pass them through untouched.
 * Equality, hashing and size therefore depend only on those retained bytes.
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

public final class CheckoutLinkButtonSettings extends Message<CheckoutLinkButtonSettings, CheckoutLinkButtonSettings.Builder> {
  public static final ProtoAdapter<CheckoutLinkButtonSettings> ADAPTER = new ProtoAdapter_CheckoutLinkButtonSettings();

  private static final long serialVersionUID = 0L;

  public CheckoutLinkButtonSettings() {
    this(ByteString.EMPTY);
  }

  public CheckoutLinkButtonSettings(ByteString unknownFields) {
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
    if (!(other instanceof CheckoutLinkButtonSettings)) return false;
    // Only the retained unknown bytes are compared, so instances decoded from different payloads
    // are unequal, even though both print the same way.
    return unknownFields().equals(((CheckoutLinkButtonSettings) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means the hash has not been computed yet; a payload whose hash is truly zero is
    // rehashed on every call, with the same result.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended before the replace, so the prefix is inserted into an empty builder. The
    // result is always "CheckoutLinkButtonSettings{}", whatever bytes the instance holds.
    return builder.replace(0, 2, "CheckoutLinkButtonSettings{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckoutLinkButtonSettings, Builder> {
    public Builder() {
    }

    @Override
    public CheckoutLinkButtonSettings build() {
      return new CheckoutLinkButtonSettings(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckoutLinkButtonSettings extends ProtoAdapter<CheckoutLinkButtonSettings> {
    public ProtoAdapter_CheckoutLinkButtonSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckoutLinkButtonSettings.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CheckoutLinkButtonSettings", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CheckoutLinkButtonSettings value) {
      // The size equals the unknown-byte length, because encode writes those bytes and nothing
      // else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckoutLinkButtonSettings value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckoutLinkButtonSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Each tag, whatever its number, is skipped and recorded, so
            // endMessageAndGetUnknownFields below returns the entire payload.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CheckoutLinkButtonSettings redact(CheckoutLinkButtonSettings value) {
      Builder builder = value.newBuilder();
      // With the unknown fields cleared, the redacted result always equals a freshly built empty
      // instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
