/*
 * Represents a protobuf message without declared fields, so decoding keeps the full input as
 * unknown-field bytes. Encoding writes those bytes back unchanged, which preserves a round trip.
 * newBuilder hands the bytes to a Builder, whose build makes a new immutable instance from them.
 * Equals, hashCode and encodedSize all work from those bytes alone.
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

public final class CheckoutLinkDonationGoal extends Message<CheckoutLinkDonationGoal, CheckoutLinkDonationGoal.Builder> {
  public static final ProtoAdapter<CheckoutLinkDonationGoal> ADAPTER = new ProtoAdapter_CheckoutLinkDonationGoal();

  private static final long serialVersionUID = 0L;

  public CheckoutLinkDonationGoal() {
    this(ByteString.EMPTY);
  }

  public CheckoutLinkDonationGoal(ByteString unknownFields) {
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
    if (!(other instanceof CheckoutLinkDonationGoal)) return false;
    // Only unknown bytes are compared; instances that came from different payloads are therefore
    // unequal.
    return unknownFields().equals(((CheckoutLinkDonationGoal) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The inherited cache uses zero for "not computed", so a zero hash is recomputed on each call
    // and gives the same result.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The empty builder has no leading separator to replace, so the prefix is inserted. The output
    // is always "CheckoutLinkDonationGoal{}", regardless of any unknown bytes held.
    return builder.replace(0, 2, "CheckoutLinkDonationGoal{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckoutLinkDonationGoal, Builder> {
    public Builder() {
    }

    @Override
    public CheckoutLinkDonationGoal build() {
      return new CheckoutLinkDonationGoal(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckoutLinkDonationGoal extends ProtoAdapter<CheckoutLinkDonationGoal> {
    public ProtoAdapter_CheckoutLinkDonationGoal() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckoutLinkDonationGoal.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CheckoutLinkDonationGoal", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CheckoutLinkDonationGoal value) {
      // The reported size is the unknown-byte length, the same number of bytes that encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckoutLinkDonationGoal value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckoutLinkDonationGoal decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // All tags land here and are recorded by the reader, so endMessageAndGetUnknownFields
            // returns the full input.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CheckoutLinkDonationGoal redact(CheckoutLinkDonationGoal value) {
      Builder builder = value.newBuilder();
      // With unknown fields removed, nothing remains, so the redacted copy is always empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
