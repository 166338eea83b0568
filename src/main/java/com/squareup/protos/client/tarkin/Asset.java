/*
 * Defines an immutable proto2 message with two byte-string fields, a nested
 * AssetEncodedBlockIndexTable and a boolean flag, along with a Builder and a private adapter.
 * decode() fills a Builder tag by tag and build() freezes it with any unknown bytes. encode()
 * writes the known fields in tag order and then those bytes, and redact() reaches only into the
 * nested table. The DEFAULT_ constants sit beside the fields but are not applied anywhere in this
 * class, so an unset field reads as null rather than as empty or false.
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

public final class Asset extends Message<Asset, Asset.Builder> {
  public static final ProtoAdapter<Asset> ADAPTER = new ProtoAdapter_Asset();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_HEADER = ByteString.EMPTY;

  public static final ByteString DEFAULT_ENCRYPTED_DATA = ByteString.EMPTY;

  public static final Boolean DEFAULT_IS_BLOCKING = false;

  /**
   * Tag 1 bytes, held as an okio ByteString, which compares and hashes by content.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString header;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString encrypted_data;

  /**
   * Tag 3 nested message; it is the only field that redact() changes.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.tarkin.AssetEncodedBlockIndexTable#ADAPTER"
  )
  public final AssetEncodedBlockIndexTable block_index_table;

  /**
   * A boxed Boolean, so an absent value (null) stays distinct from an explicit false; encode skips
   * only null, so a present false is still written.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_blocking;

  /**
   * Shorthand for a message with no unknown bytes.
   */
  public Asset(ByteString header, ByteString encrypted_data,
      AssetEncodedBlockIndexTable block_index_table, Boolean is_blocking) {
    this(header, encrypted_data, block_index_table, is_blocking, ByteString.EMPTY);
  }

  public Asset(ByteString header, ByteString encrypted_data,
      AssetEncodedBlockIndexTable block_index_table, Boolean is_blocking,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.header = header;
    this.encrypted_data = encrypted_data;
    this.block_index_table = block_index_table;
    this.is_blocking = is_blocking;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.header = header;
    builder.encrypted_data = encrypted_data;
    builder.block_index_table = block_index_table;
    builder.is_blocking = is_blocking;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Asset)) return false;
    Asset o = (Asset) other;
    // Unknown bytes are compared first, then each field null-safely, with ByteString fields
    // compared by content.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(header, o.header)
        && Internal.equals(encrypted_data, o.encrypted_data)
        && Internal.equals(block_index_table, o.block_index_table)
        && Internal.equals(is_blocking, o.is_blocking);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (header != null ? header.hashCode() : 0);
      result = result * 37 + (encrypted_data != null ? encrypted_data.hashCode() : 0);
      result = result * 37 + (block_index_table != null ? block_index_table.hashCode() : 0);
      // With unknown-bytes hash h and all four fields null the result is h·37⁴ = 1874161·h,
      // wrapping on int overflow; each non-null field adds its own hash at its position.
      result = result * 37 + (is_blocking != null ? is_blocking.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Byte fields print through ByteString's own toString, which renders their content; null
    // fields are omitted and the leading ", " is replaced by the Asset{ prefix.
    if (header != null) builder.append(", header=").append(header);
    if (encrypted_data != null) builder.append(", encrypted_data=").append(encrypted_data);
    if (block_index_table != null) builder.append(", block_index_table=").append(block_index_table);
    if (is_blocking != null) builder.append(", is_blocking=").append(is_blocking);
    return builder.replace(0, 2, "Asset{").append('}').toString();
  }

  /**
   * A mutable holder used by decode() and newBuilder(); its fields are public, which lets redact()
   * reassign block_index_table directly.
   */
  public static final class Builder extends Message.Builder<Asset, Builder> {
    public ByteString header;

    public ByteString encrypted_data;

    public AssetEncodedBlockIndexTable block_index_table;

    public Boolean is_blocking;

    public Builder() {
    }

    public Builder header(ByteString header) {
      this.header = header;
      return this;
    }

    public Builder encrypted_data(ByteString encrypted_data) {
      this.encrypted_data = encrypted_data;
      return this;
    }

    public Builder block_index_table(AssetEncodedBlockIndexTable block_index_table) {
      this.block_index_table = block_index_table;
      return this;
    }

    public Builder is_blocking(Boolean is_blocking) {
      this.is_blocking = is_blocking;
      return this;
    }

    @Override
    public Asset build() {
      return new Asset(header, encrypted_data, block_index_table, is_blocking,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Asset extends ProtoAdapter<Asset> {
    public ProtoAdapter_Asset() {
      super(FieldEncoding.LENGTH_DELIMITED, Asset.class, "type.googleapis.com/squareup.client.tarkin.Asset", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Asset value) {
      // Absent fields add 0; is_blocking = false adds 2 bytes (a key byte for tag 4 and one value
      // byte), and a 3-byte header adds 5 (key, length and data).
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.header)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.encrypted_data)
          + AssetEncodedBlockIndexTable.ADAPTER.encodedSizeWithTag(3, value.block_index_table)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_blocking)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Asset value) throws IOException {
      // Writes in the same order that encodedSize counts, with unknown bytes last, so the written
      // length matches the computed one.
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.header);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.encrypted_data);
      AssetEncodedBlockIndexTable.ADAPTER.encodeWithTag(writer, 3, value.block_index_table);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_blocking);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Asset decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags 1 to 4 set the matching builder field, and a tag seen twice keeps its last value; any
      // other tag is buffered as unknown bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.header(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.encrypted_data(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.block_index_table(AssetEncodedBlockIndexTable.ADAPTER.decode(reader)); break;
          case 4: builder.is_blocking(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token returned by beginMessage closes this message's bounds and gives back the bytes
      // skipped by readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Asset redact(Asset value) {
      Builder builder = value.newBuilder();
      // Only the nested table is redacted; header, encrypted_data and is_blocking are carried over
      // unchanged, and all unknown bytes are dropped.
      if (builder.block_index_table != null) builder.block_index_table = AssetEncodedBlockIndexTable.ADAPTER.redact(builder.block_index_table);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
