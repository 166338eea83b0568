/*
 * Wire message that declares no fields of its own. Every tag it reads is stored as an unknown
 * field, and encode writes those bytes back unchanged, so the content survives a decode and encode
 * round trip. As a result, equals and hashCode depend only on the unknown bytes, and redact
 * returns a message with no content.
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

public final class CatalogModifierList extends Message<CatalogModifierList, CatalogModifierList.Builder> {
  public static final ProtoAdapter<CatalogModifierList> ADAPTER = new ProtoAdapter_CatalogModifierList();

  private static final long serialVersionUID = 0L;

  /**
   * Creates an instance with no content; two instances built this way are equal, because both
   * carry ByteString.EMPTY.
   */
  public CatalogModifierList() {
    this(ByteString.EMPTY);
  }

  public CatalogModifierList(ByteString unknownFields) {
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
    if (!(other instanceof CatalogModifierList)) return false;
    return unknownFields().equals(((CatalogModifierList) other).unknownFields());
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
    // The StringBuilder is empty here, and StringBuilder.replace clamps the end index to the
    // current length, so replace(0, 2, ...) simply inserts the prefix. The result is always
    // CatalogModifierList{}, whatever unknown bytes the message holds.
    return builder.replace(0, 2, "CatalogModifierList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogModifierList, Builder> {
    public Builder() {
    }

    @Override
    public CatalogModifierList build() {
      return new CatalogModifierList(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogModifierList extends ProtoAdapter<CatalogModifierList> {
    public ProtoAdapter_CatalogModifierList() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogModifierList.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogModifierList", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogModifierList value) {
      // With no declared fields, the size is just the length of the unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogModifierList value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogModifierList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The switch has only a default branch, so every tag, whatever its number, is skipped by
      // readUnknownField and gathered into the unknown bytes.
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
    public CatalogModifierList redact(CatalogModifierList value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes removes all content, so the redacted form carries no data at
      // all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
