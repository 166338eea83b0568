/*
 * Pairs a buyer identifier with that buyer's LoyaltyStatus in one immutable protobuf message,
 * built through its Builder and encoded by a private adapter. The adapter hands each field to the
 * nested type's own ADAPTER, so the status bytes are written and read by LoyaltyStatus's codec as
 * a length-delimited field under tag 2. Unknown tags survive a decode and encode round trip.
 * Redact recurses into both nested messages before dropping this message's unknown bytes.
 */
package com.squareup.protos.client.loyalty;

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
 * A point balance with the buyer it belongs to.
 */
public final class LoyaltyStatusWithId extends Message<LoyaltyStatusWithId, LoyaltyStatusWithId.Builder> {
  public static final ProtoAdapter<LoyaltyStatusWithId> ADAPTER = new ProtoAdapter_LoyaltyStatusWithId();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyCustomerIdentifier#ADAPTER"
  )
  public final LoyaltyCustomerIdentifier customer_identifier;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyStatus#ADAPTER"
  )
  public final LoyaltyStatus status;

  /**
   * Builds a message with no unknown fields.
   */
  public LoyaltyStatusWithId(LoyaltyCustomerIdentifier customer_identifier, LoyaltyStatus status) {
    this(customer_identifier, status, ByteString.EMPTY);
  }

  public LoyaltyStatusWithId(LoyaltyCustomerIdentifier customer_identifier, LoyaltyStatus status,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.customer_identifier = customer_identifier;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    // Passes the nested message references to the builder as they are, along with this message's
    // unknown bytes.
    Builder builder = new Builder();
    builder.customer_identifier = customer_identifier;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyStatusWithId)) return false;
    LoyaltyStatusWithId o = (LoyaltyStatusWithId) other;
    // Equality includes this message's unknown fields. The nested messages are compared with their
    // own equals, which in LoyaltyStatus's case also compares its unknown fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(customer_identifier, o.customer_identifier)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means uncomputed, then folded with a factor
    // of 37 over the nested hashes, with 0 for a null field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (customer_identifier != null ? customer_identifier.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field adds ", name=value", with nested messages printed by their own toString.
    // The replace then turns the leading ", " into the class prefix, and an empty message prints
    // LoyaltyStatusWithId{}.
    StringBuilder builder = new StringBuilder();
    if (customer_identifier != null) builder.append(", customer_identifier=").append(customer_identifier);
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, 2, "LoyaltyStatusWithId{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LoyaltyStatusWithId, Builder> {
    public LoyaltyCustomerIdentifier customer_identifier;

    public LoyaltyStatus status;

    public Builder() {
    }

    public Builder customer_identifier(LoyaltyCustomerIdentifier customer_identifier) {
      this.customer_identifier = customer_identifier;
      return this;
    }

    public Builder status(LoyaltyStatus status) {
      this.status = status;
      return this;
    }

    @Override
    public LoyaltyStatusWithId build() {
      return new LoyaltyStatusWithId(customer_identifier, status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyStatusWithId extends ProtoAdapter<LoyaltyStatusWithId> {
    public ProtoAdapter_LoyaltyStatusWithId() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyStatusWithId.class, "type.googleapis.com/squareup.client.loyalty.LoyaltyStatusWithId", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LoyaltyStatusWithId value) {
      // Each nested size comes from that type's adapter with tag 1 or 2. A null field adds 0,
      // matching encode, which writes nothing for it.
      return LoyaltyCustomerIdentifier.ADAPTER.encodedSizeWithTag(1, value.customer_identifier)
          + LoyaltyStatus.ADAPTER.encodedSizeWithTag(2, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyStatusWithId value) throws IOException {
      // Writes tag 1, then tag 2, then the unknown bytes.
      LoyaltyCustomerIdentifier.ADAPTER.encodeWithTag(writer, 1, value.customer_identifier);
      LoyaltyStatus.ADAPTER.encodeWithTag(writer, 2, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyStatusWithId decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag 1 or 2 decodes a whole nested message. If a tag repeats, the setter keeps only
      // the last one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.customer_identifier(LoyaltyCustomerIdentifier.ADAPTER.decode(reader)); break;
          case 2: builder.status(LoyaltyStatus.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LoyaltyStatusWithId redact(LoyaltyStatusWithId value) {
      Builder builder = value.newBuilder();
      // Each nested message goes through its own adapter's redact only when present. For the
      // status this strips its unknown fields.
      if (builder.customer_identifier != null) builder.customer_identifier = LoyaltyCustomerIdentifier.ADAPTER.redact(builder.customer_identifier);
      if (builder.status != null) builder.status = LoyaltyStatus.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
