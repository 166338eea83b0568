/*
 * Defines a protobuf message with no declared fields, so its only content is the unknown-field
 * bytes kept from decoding or added through the builder. The adapter's decode sends every tag into
 * those bytes, and encode writes them back unchanged. equals and hashCode compare only those
 * bytes. redact drops them, which leaves an empty message.
 */
package com.squareup.protos.clientnotifier.service;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class CashAppBuyerPermission extends Message<CashAppBuyerPermission, CashAppBuyerPermission.Builder> {
  /**
   * Shared codec for this type; the constructors pass it to the Message base class, which encodes
   * through it.
   */
  public static final ProtoAdapter<CashAppBuyerPermission> ADAPTER = new ProtoAdapter_CashAppBuyerPermission();

  private static final long serialVersionUID = 0L;

  public CashAppBuyerPermission() {
    this(ByteString.EMPTY);
  }

  public CashAppBuyerPermission(ByteString unknownFields) {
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
    if (!(other instanceof CashAppBuyerPermission)) return false;
    CashAppBuyerPermission o = (CashAppBuyerPermission) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Caches the value in the inherited hashCode field, where zero means not yet computed, so a
    // result that happens to be zero is recomputed on each call.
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
    // Nothing is appended, so replace(0, 2, ...) on the empty builder just inserts the prefix, and
    // the result is always CashAppBuyerPermission{}.
    return builder.replace(0, 2, "CashAppBuyerPermission{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CashAppBuyerPermission, Builder> {
    public Builder() {
    }

    @Override
    public CashAppBuyerPermission build() {
      return new CashAppBuyerPermission(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CashAppBuyerPermission extends ProtoAdapter<CashAppBuyerPermission> {
    public ProtoAdapter_CashAppBuyerPermission() {
      super(FieldEncoding.LENGTH_DELIMITED, CashAppBuyerPermission.class, "type.googleapis.com/squareup.clientnotifier.service.CashAppBuyerPermission", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CashAppBuyerPermission value) {
      // The size is only the retained unknown bytes, which is exactly what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CashAppBuyerPermission value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CashAppBuyerPermission decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to default, where readUnknownField records it; once nextTag reports -1,
      // endMessageAndGetUnknownFields returns all the recorded bytes.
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
    public CashAppBuyerPermission redact(CashAppBuyerPermission value) {
      Builder builder = value.newBuilder();
      // With no declared fields, clearing unknown fields leaves nothing, so every redacted value
      // equals new CashAppBuyerPermission().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
