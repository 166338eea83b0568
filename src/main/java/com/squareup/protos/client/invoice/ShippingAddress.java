/*
 * Immutable protocol-buffer message with two optional strings, name under tag 1 and
 * formatted_address under tag 2, plus unrecognised fields kept as raw bytes. Builder and
 * newBuilder convert between the mutable and immutable forms. The private adapter behind ADAPTER
 * writes both strings in tag order, reads them back, and keeps unknown tags so that re-encoding
 * writes them out again.
 */
package com.squareup.protos.client.invoice;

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

public final class ShippingAddress extends Message<ShippingAddress, ShippingAddress.Builder> {
  public static final ProtoAdapter<ShippingAddress> ADAPTER = new ProtoAdapter_ShippingAddress();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are only published. Neither the constructors nor decode apply them, so an
   * absent string stays null.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_FORMATTED_ADDRESS = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String formatted_address;

  public ShippingAddress(String name, String formatted_address) {
    this(name, formatted_address, ByteString.EMPTY);
  }

  public ShippingAddress(String name, String formatted_address, ByteString unknownFields) {
    // The strings are stored as given, with no null or format checks.
    super(ADAPTER, unknownFields);
    this.name = name;
    this.formatted_address = formatted_address;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.formatted_address = formatted_address;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShippingAddress)) return false;
    ShippingAddress o = (ShippingAddress) other;
    // Unknown bytes count toward equality, and Internal.equals treats two null strings as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(formatted_address, o.formatted_address);
  }

  @Override
  public int hashCode() {
    // The cached hash is the unknown-fields hash times 37 plus the name hash, times 37 plus the
    // address hash, with null strings adding 0. A result of exactly 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (formatted_address != null ? formatted_address.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Strings pass through Internal.sanitize before printing instead of appearing raw. With both
    // null the result is ShippingAddress{}.
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (formatted_address != null) builder.append(", formatted_address=").append(Internal.sanitize(formatted_address));
    return builder.replace(0, 2, "ShippingAddress{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ShippingAddress, Builder> {
    public String name;

    public String formatted_address;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder formatted_address(String formatted_address) {
      this.formatted_address = formatted_address;
      return this;
    }

    @Override
    public ShippingAddress build() {
      return new ShippingAddress(name, formatted_address, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ShippingAddress extends ProtoAdapter<ShippingAddress> {
    public ProtoAdapter_ShippingAddress() {
      super(FieldEncoding.LENGTH_DELIMITED, ShippingAddress.class, "type.googleapis.com/squareup.client.invoice.ShippingAddress", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ShippingAddress value) {
      // Each non-null string costs a one-byte key, a length varint and its UTF-8 bytes. For
      // example, name "Bo" adds 1 + 1 + 2 = 4 bytes, and a null adds nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.formatted_address)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShippingAddress value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.formatted_address);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ShippingAddress decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. A repeated tag replaces the earlier string, and other tags
      // are skipped and recorded as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.formatted_address(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message opened by beginMessage and attaches the skipped fields' bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ShippingAddress redact(ShippingAddress value) {
      // Neither string is altered; redaction only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
