/*
 * Pairs an optional Address with optional Coordinates in one immutable message and serializes it
 * through the nested adapter. That adapter delegates each field to the field type's own ADAPTER.
 * Decoding fills a Builder and builds the message, while newBuilder goes the other way for edits.
 * Unknown fields seen while decoding are kept, re-emitted after the two known fields, and counted
 * in equality.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.protos.connect.v2.common.Coordinates;
import com.squareup.protos.connect.v2.resources.Address;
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
 * An address with coordinates.
 */
public final class CatalogAddress extends Message<CatalogAddress, CatalogAddress.Builder> {
  /**
   * Passed to the base Message by each constructor, tying every instance to this adapter for
   * serialization.
   */
  public static final ProtoAdapter<CatalogAddress> ADAPTER = new ProtoAdapter_CatalogAddress();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.resources.Address#ADAPTER"
  )
  public final Address address;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.common.Coordinates#ADAPTER"
  )
  public final Coordinates coordinates;

  public CatalogAddress(Address address, Coordinates coordinates) {
    this(address, coordinates, ByteString.EMPTY);
  }

  /**
   * Stores the nested messages by reference. Both may be null, meaning the field is absent.
   */
  public CatalogAddress(Address address, Coordinates coordinates, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.address = address;
    this.coordinates = coordinates;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.address = address;
    builder.coordinates = coordinates;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogAddress)) return false;
    CatalogAddress o = (CatalogAddress) other;
    // Nested messages are compared with their own equals, and Internal.equals treats two nulls as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(address, o.address)
        && Internal.equals(coordinates, o.coordinates);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A cached zero means uncomputed, so the sum is rebuilt until it yields a non-zero value. An
    // absent field mixes in as 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + (coordinates != null ? coordinates.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (address != null) builder.append(", address=").append(address);
    if (coordinates != null) builder.append(", coordinates=").append(coordinates);
    // With only address set, the buffer ", address=..." becomes CatalogAddress{address=...}.
    // Nested values are appended through their own toString without sanitizing.
    return builder.replace(0, 2, "CatalogAddress{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogAddress, Builder> {
    public Address address;

    public Coordinates coordinates;

    public Builder() {
    }

    public Builder address(Address address) {
      this.address = address;
      return this;
    }

    public Builder coordinates(Coordinates coordinates) {
      this.coordinates = coordinates;
      return this;
    }

    @Override
    public CatalogAddress build() {
      return new CatalogAddress(address, coordinates, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogAddress extends ProtoAdapter<CatalogAddress> {
    public ProtoAdapter_CatalogAddress() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogAddress.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogAddress", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogAddress value) {
      // A present nested field costs a one-byte key, a varint holding the nested size, and the
      // nested bytes. For example, an Address encoding to 20 bytes adds 1 + 1 + 20 = 22.
      return Address.ADAPTER.encodedSizeWithTag(1, value.address)
          + Coordinates.ADAPTER.encodedSizeWithTag(2, value.coordinates)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogAddress value) throws IOException {
      Address.ADAPTER.encodeWithTag(writer, 1, value.address);
      Coordinates.ADAPTER.encodeWithTag(writer, 2, value.coordinates);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogAddress decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag-1 record replaces the address from the first one rather than merging with
          // it, and the same holds for tag 2.
          case 1: builder.address(Address.ADAPTER.decode(reader)); break;
          case 2: builder.coordinates(Coordinates.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The reader returns the bytes of every skipped tag here, and they become the built
      // message's unknown fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogAddress redact(CatalogAddress value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into each present nested message through that message's own adapter,
      // then drops this message's unknown fields. Null fields stay null.
      if (builder.address != null) builder.address = Address.ADAPTER.redact(builder.address);
      if (builder.coordinates != null) builder.coordinates = Coordinates.ADAPTER.redact(builder.coordinates);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
