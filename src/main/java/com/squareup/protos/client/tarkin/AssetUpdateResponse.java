/*
 * Wraps a list of Asset messages as a protocol buffer message, with a Builder for assembling one
 * and a private adapter that sizes, encodes, decodes and redacts it. Decoding fills a Builder
 * whose list grows by one asset per field-1 record, and build() then passes that list and the
 * collected unknown bytes to the constructor, which freezes the list. newBuilder() goes the other
 * way, copying the frozen list into a mutable one so that edits produce a new message.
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
import java.util.List;

import okio.ByteString;

public final class AssetUpdateResponse extends Message<AssetUpdateResponse, AssetUpdateResponse.Builder> {
  public static final ProtoAdapter<AssetUpdateResponse> ADAPTER = new ProtoAdapter_AssetUpdateResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.tarkin.Asset#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Asset> assets;

  public AssetUpdateResponse(List<Asset> assets) {
    this(assets, ByteString.EMPTY);
  }

  public AssetUpdateResponse(List<Asset> assets, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Kept as an immutable copy, so later changes to the caller's list or a Builder's list do not
    // reach this message.
    this.assets = Internal.immutableCopyOf("assets", assets);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so adding to builder.assets leaves this message's list as it was.
    builder.assets = Internal.copyOf(assets);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AssetUpdateResponse)) return false;
    AssetUpdateResponse o = (AssetUpdateResponse) other;
    return unknownFields().equals(o.unknownFields())
        && assets.equals(o.assets);
  }

  @Override
  public int hashCode() {
    // Zero in the inherited hashCode field means not yet computed, so a hash that truly works out
    // to zero is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + assets.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!assets.isEmpty()) builder.append(", assets=").append(assets);
    // Each appended part starts with ", "; replacing those two characters gives e.g.
    // AssetUpdateResponse{assets=[a]}, and with no assets the empty buffer becomes
    // AssetUpdateResponse{}.
    return builder.replace(0, 2, "AssetUpdateResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AssetUpdateResponse, Builder> {
    public List<Asset> assets;

    public Builder() {
      assets = Internal.newMutableList();
    }

    /**
     * Rejects null elements, then keeps the caller's list itself; the constructor makes the
     * immutable copy when build() runs.
     */
    public Builder assets(List<Asset> assets) {
      Internal.checkElementsNotNull(assets);
      this.assets = assets;
      return this;
    }

    @Override
    public AssetUpdateResponse build() {
      return new AssetUpdateResponse(assets, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AssetUpdateResponse extends ProtoAdapter<AssetUpdateResponse> {
    public ProtoAdapter_AssetUpdateResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AssetUpdateResponse.class, "type.googleapis.com/squareup.client.tarkin.AssetUpdateResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AssetUpdateResponse value) {
      return Asset.ADAPTER.asRepeated().encodedSizeWithTag(1, value.assets)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AssetUpdateResponse value) throws IOException {
      Asset.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assets);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AssetUpdateResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each field-1 record decodes one Asset and appends it, so three such records yield
          // three entries in wire order.
          case 1: builder.assets.add(Asset.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AssetUpdateResponse redact(AssetUpdateResponse value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.assets, Asset.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
