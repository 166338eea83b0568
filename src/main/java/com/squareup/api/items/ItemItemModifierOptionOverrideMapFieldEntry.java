/*
 * Pairs a string key with an ItemModifierOptionOverride value as an immutable proto2 message, with
 * the key at tag 1 and the value at tag 2, the layout protobuf uses for map entries.
 * ItemItemModifierListMembership holds these in a repeated field, so each instance is one
 * key-value pair, and nothing here merges or checks for duplicate keys. Builder collects the key,
 * value and unknown fields. The nested ADAPTER sizes, encodes, decodes and redacts the entry,
 * handing the value to ItemModifierOptionOverride's own adapter.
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
 * One entry of a membership's option overrides, keyed by modifier option id.
 */
public final class ItemItemModifierOptionOverrideMapFieldEntry extends Message<ItemItemModifierOptionOverrideMapFieldEntry, ItemItemModifierOptionOverrideMapFieldEntry.Builder> {
  public static final ProtoAdapter<ItemItemModifierOptionOverrideMapFieldEntry> ADAPTER = new ProtoAdapter_ItemItemModifierOptionOverrideMapFieldEntry();

  private static final long serialVersionUID = 0L;

  /**
   * Never applied in this class. An entry decoded without tag 1 has a null key, not an empty one.
   */
  public static final String DEFAULT_KEY = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.items.ItemModifierOptionOverride#ADAPTER"
  )
  public final ItemModifierOptionOverride value;

  public ItemItemModifierOptionOverrideMapFieldEntry(String key, ItemModifierOptionOverride value) {
    // Delegates with no unknown fields.
    this(key, value, ByteString.EMPTY);
  }

  public ItemItemModifierOptionOverrideMapFieldEntry(String key, ItemModifierOptionOverride value,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.key = key;
    builder.value = value;
    // Unknown bytes move into the builder too, so rebuilding unchanged gives an equal entry.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemItemModifierOptionOverrideMapFieldEntry)) return false;
    ItemItemModifierOptionOverrideMapFieldEntry o = (ItemItemModifierOptionOverrideMapFieldEntry) other;
    // Key, value and unknown bytes all count, so two entries with the same key but different
    // override values are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(key, o.key)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, with 0 meaning not computed. The key and value are each
    // folded in as result*37 plus their hash, and null counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The key goes through Internal.sanitize as a string, while the value is appended through its
    // own toString. For key "k" alone the result is
    // "ItemItemModifierOptionOverrideMapFieldEntry{key=k}".
    if (key != null) builder.append(", key=").append(Internal.sanitize(key));
    if (value != null) builder.append(", value=").append(value);
    return builder.replace(0, 2, "ItemItemModifierOptionOverrideMapFieldEntry{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItemItemModifierOptionOverrideMapFieldEntry, Builder> {
    public String key;

    public ItemModifierOptionOverride value;

    public Builder() {
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    public Builder value(ItemModifierOptionOverride value) {
      this.value = value;
      return this;
    }

    @Override
    public ItemItemModifierOptionOverrideMapFieldEntry build() {
      // Unknown fields gathered by addUnknownFields, for example from decode, go into the built
      // entry.
      return new ItemItemModifierOptionOverrideMapFieldEntry(key, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItemItemModifierOptionOverrideMapFieldEntry extends ProtoAdapter<ItemItemModifierOptionOverrideMapFieldEntry> {
    public ProtoAdapter_ItemItemModifierOptionOverrideMapFieldEntry() {
      super(FieldEncoding.LENGTH_DELIMITED, ItemItemModifierOptionOverrideMapFieldEntry.class, "type.googleapis.com/squareup.api.items.ItemItemModifierOptionOverrideMapFieldEntry", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ItemItemModifierOptionOverrideMapFieldEntry value) {
      // A null key and a null value each add 0, so an entry with neither encodes to just its
      // unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
          + ItemModifierOptionOverride.ADAPTER.encodedSizeWithTag(2, value.value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemItemModifierOptionOverrideMapFieldEntry value) throws IOException {
      // Key first, then the value as a length-prefixed nested message, then unknown bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
      ItemModifierOptionOverride.ADAPTER.encodeWithTag(writer, 2, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemItemModifierOptionOverrideMapFieldEntry decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag returns -1 at the end of this entry's bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag 2 replaces the earlier value rather than merging the two override
          // messages.
          case 2: builder.value(ItemModifierOptionOverride.ADAPTER.decode(reader)); break;
          default: {
            // Keeps the unrecognised field so it can be attached to the builder below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ItemItemModifierOptionOverrideMapFieldEntry redact(ItemItemModifierOptionOverrideMapFieldEntry value) {
      Builder builder = value.newBuilder();
      // Only the value is redacted. The key stays readable and unknown fields are cleared.
      if (builder.value != null) builder.value = ItemModifierOptionOverride.ADAPTER.redact(builder.value);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
