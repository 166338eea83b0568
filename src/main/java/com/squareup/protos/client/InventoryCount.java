/*
 * Holds a message with no declared fields, so everything it carries is kept as raw unknown-field
 * bytes. The adapter decodes by passing every tag to readUnknownField and collecting those bytes
 * at the end. It encodes by writing the same bytes back. The builder, equals, hashCode and redact
 * all work only on that byte string.
 */
package com.squareup.protos.client;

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

public final class InventoryCount extends Message<InventoryCount, InventoryCount.Builder> {
  public static final ProtoAdapter<InventoryCount> ADAPTER = new ProtoAdapter_InventoryCount();

  private static final long serialVersionUID = 0L;

  public InventoryCount() {
    this(ByteString.EMPTY);
  }

  public InventoryCount(ByteString unknownFields) {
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
    if (!(other instanceof InventoryCount)) return false;
    return unknownFields().equals(((InventoryCount) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash comes out as 0 is hashed again on each call.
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
    // Nothing is appended, so replace(0, 2, ...) on the empty builder clamps its end to length 0
    // and just inserts the prefix, giving "InventoryCount{}".
    return builder.replace(0, 2, "InventoryCount{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InventoryCount, Builder> {
    public Builder() {
    }

    @Override
    public InventoryCount build() {
      return new InventoryCount(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InventoryCount extends ProtoAdapter<InventoryCount> {
    public ProtoAdapter_InventoryCount() {
      super(FieldEncoding.LENGTH_DELIMITED, InventoryCount.class, "type.googleapis.com/squareup.client.posfe.inventory.InventoryCount", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InventoryCount value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InventoryCount value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InventoryCount decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage must come before the tag loop, and its token is handed to
      // endMessageAndGetUnknownFields afterwards, which returns the bytes of every tag skipped in
      // between.
      long token = reader.beginMessage();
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
    public InventoryCount redact(InventoryCount value) {
      Builder builder = value.newBuilder();
      // Redaction drops the unknown bytes, so the redacted value compares equal to new
      // InventoryCount().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
