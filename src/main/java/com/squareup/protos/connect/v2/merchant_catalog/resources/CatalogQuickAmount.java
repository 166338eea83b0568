/*
 * Represents a message with no declared fields, so all of its content lives in the unknown-field
 * bytes. The adapter's decode keeps every tag it reads as unknown, encode writes those bytes back
 * unchanged, and equals, hashCode and newBuilder look only at them. A message passed through this
 * class therefore keeps whatever fields it carried.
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

public final class CatalogQuickAmount extends Message<CatalogQuickAmount, CatalogQuickAmount.Builder> {
  public static final ProtoAdapter<CatalogQuickAmount> ADAPTER = new ProtoAdapter_CatalogQuickAmount();

  private static final long serialVersionUID = 0L;

  public CatalogQuickAmount() {
    this(ByteString.EMPTY);
  }

  public CatalogQuickAmount(ByteString unknownFields) {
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
    if (!(other instanceof CatalogQuickAmount)) return false;
    // Two instances are equal exactly when their raw unknown bytes match.
    return unknownFields().equals(((CatalogQuickAmount) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Only the unknown bytes feed the hash, which is cached in the inherited field with 0
      // meaning not yet computed.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is always empty here, so replace just inserts the prefix and the result is
    // always CatalogQuickAmount{}.
    return builder.replace(0, 2, "CatalogQuickAmount{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogQuickAmount, Builder> {
    public Builder() {
    }

    @Override
    public CatalogQuickAmount build() {
      return new CatalogQuickAmount(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogQuickAmount extends ProtoAdapter<CatalogQuickAmount> {
    public ProtoAdapter_CatalogQuickAmount() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogQuickAmount.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogQuickAmount", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogQuickAmount value) {
      // The size is just the byte count of the unknown fields, matching what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogQuickAmount value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogQuickAmount decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // With no known tags, every field is read as unknown and collected between beginMessage
        // and endMessageAndGetUnknownFields.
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
    public CatalogQuickAmount redact(CatalogQuickAmount value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so a redacted value always encodes to zero
      // bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
