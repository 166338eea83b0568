/*
 * Defines a proto2 message with no declared fields, whose entire content is the unrecognised field
 * bytes kept in unknownFields. Construction, the Builder and the private adapter pass those bytes
 * through unchanged, and equality, hashing and size depend on them alone. redact() returns an
 * empty instance by clearing them, which is what Asset gets when it redacts its block_index_table.
 */
package com.squareup.protos.client.tarkin;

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

public final class AssetEncodedBlockIndexTable extends Message<AssetEncodedBlockIndexTable, AssetEncodedBlockIndexTable.Builder> {
  public static final ProtoAdapter<AssetEncodedBlockIndexTable> ADAPTER = new ProtoAdapter_AssetEncodedBlockIndexTable();

  private static final long serialVersionUID = 0L;

  /**
   * Gives the empty message; it is equal to every other instance without unknown bytes.
   */
  public AssetEncodedBlockIndexTable() {
    this(ByteString.EMPTY);
  }

  public AssetEncodedBlockIndexTable(ByteString unknownFields) {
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
    if (!(other instanceof AssetEncodedBlockIndexTable)) return false;
    // With no declared fields, equality reduces to comparing the unknown bytes.
    return unknownFields().equals(((AssetEncodedBlockIndexTable) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Recomputes the hash from the unknown bytes on every call instead of caching it in the
    // base-class field; the value is the same each time because those bytes never change.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace only inserts the prefix, and the output is always
    // AssetEncodedBlockIndexTable{}.
    return builder.replace(0, 2, "AssetEncodedBlockIndexTable{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AssetEncodedBlockIndexTable, Builder> {
    public Builder() {
    }

    @Override
    public AssetEncodedBlockIndexTable build() {
      return new AssetEncodedBlockIndexTable(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AssetEncodedBlockIndexTable extends ProtoAdapter<AssetEncodedBlockIndexTable> {
    public ProtoAdapter_AssetEncodedBlockIndexTable() {
      super(FieldEncoding.LENGTH_DELIMITED, AssetEncodedBlockIndexTable.class, "type.googleapis.com/squareup.client.tarkin.AssetEncodedBlockIndexTable", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AssetEncodedBlockIndexTable value) {
      // The size is the unknown byte count, so an instance without unknown bytes encodes to 0
      // bytes, and Asset counts it as just a key byte and a zero length.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AssetEncodedBlockIndexTable value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AssetEncodedBlockIndexTable decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag falls to the default branch and is buffered until endMessageAndGetUnknownFields
      // collects it below.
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
    public AssetEncodedBlockIndexTable redact(AssetEncodedBlockIndexTable value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves no content, so the result always equals new
      // AssetEncodedBlockIndexTable().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
