/*
 * Defines a proto2 message holding one optional option id string, with a Builder and a Wire
 * ProtoAdapter for encoding and decoding. Decoding fills the Builder and builds an immutable
 * instance. Any tags other than 1 are carried as unknown fields until redact clears them.
 */
package com.squareup.api.items;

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
 * An item option (a Connect catalog object) that an item's variations choose values of.
 */
public final class ItemOptionForItem extends Message<ItemOptionForItem, ItemOptionForItem.Builder> {
  public static final ProtoAdapter<ItemOptionForItem> ADAPTER = new ProtoAdapter_ItemOptionForItem();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied anywhere in this class. An absent id decodes as null, and null and "" are not
   * equal.
   */
  public static final String DEFAULT_ITEM_OPTION_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_option_id;

  public ItemOptionForItem(String item_option_id) {
    // Passes ByteString.EMPTY, so directly built instances carry no unknown fields.
    this(item_option_id, ByteString.EMPTY);
  }

  public ItemOptionForItem(String item_option_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_option_id = item_option_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.item_option_id = item_option_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemOptionForItem)) return false;
    ItemOptionForItem o = (ItemOptionForItem) other;
    // Both the unknown fields and the id must match. Internal.equals treats two null ids as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(item_option_id, o.item_option_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once and cached in the inherited hashCode field. A result of 0 is recomputed on
    // each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (item_option_id != null ? item_option_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The id goes through Internal.sanitize. With a null id the output is "ItemOptionForItem{}".
    if (item_option_id != null) builder.append(", item_option_id=").append(Internal.sanitize(item_option_id));
    return builder.replace(0, 2, "ItemOptionForItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItemOptionForItem, Builder> {
    public String item_option_id;

    public Builder() {
    }

    public Builder item_option_id(String item_option_id) {
      this.item_option_id = item_option_id;
      return this;
    }

    @Override
    public ItemOptionForItem build() {
      return new ItemOptionForItem(item_option_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItemOptionForItem extends ProtoAdapter<ItemOptionForItem> {
    public ProtoAdapter_ItemOptionForItem() {
      super(FieldEncoding.LENGTH_DELIMITED, ItemOptionForItem.class, "type.googleapis.com/squareup.api.items.ItemOptionForItem", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ItemOptionForItem value) {
      // A set id costs one key byte for tag 1, a varint length, and its UTF-8 bytes. For example,
      // "abc" takes 1 + 1 + 3 = 5 bytes. A null id costs 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_option_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemOptionForItem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_option_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemOptionForItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated tag 1 overwrites the earlier value, and other
      // tags are recorded as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.item_option_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ItemOptionForItem redact(ItemOptionForItem value) {
      // Only the unknown fields are removed. The id is kept because this code never touches it.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
