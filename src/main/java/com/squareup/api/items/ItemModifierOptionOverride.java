/*
 * Defines a proto2 message that carries one optional on_by_default flag, together with a Builder
 * and a Wire ProtoAdapter. decode fills the Builder and then builds an immutable value. newBuilder
 * copies a value back into a Builder for editing. Unknown tags are kept in decoded instances, and
 * redact removes them.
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
 * How one modifier option behaves on one item, in place of the option's own settings.
 */
public final class ItemModifierOptionOverride extends Message<ItemModifierOptionOverride, ItemModifierOptionOverride.Builder> {
  public static final ProtoAdapter<ItemModifierOptionOverride> ADAPTER = new ProtoAdapter_ItemModifierOptionOverride();

  private static final long serialVersionUID = 0L;

  /**
   * Never applied by the constructors or decode. A null flag means "not set" and is not equal to
   * false: Internal.equals(null, false) fails.
   */
  public static final Boolean DEFAULT_ON_BY_DEFAULT = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean on_by_default;

  public ItemModifierOptionOverride(Boolean on_by_default) {
    // Starts with no unknown fields.
    this(on_by_default, ByteString.EMPTY);
  }

  public ItemModifierOptionOverride(Boolean on_by_default, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.on_by_default = on_by_default;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.on_by_default = on_by_default;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemModifierOptionOverride)) return false;
    ItemModifierOptionOverride o = (ItemModifierOptionOverride) other;
    // Unknown fields count toward equality, so two overrides with the same flag can still differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(on_by_default, o.on_by_default);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and 0 means "not computed". A set flag adds
    // Boolean's hash: 1231 for true and 1237 for false.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (on_by_default != null ? on_by_default.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (on_by_default != null) builder.append(", on_by_default=").append(on_by_default);
    // If the flag is null, nothing is appended, and replace on the empty builder yields
    // "ItemModifierOptionOverride{}".
    return builder.replace(0, 2, "ItemModifierOptionOverride{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItemModifierOptionOverride, Builder> {
    public Boolean on_by_default;

    public Builder() {
    }

    public Builder on_by_default(Boolean on_by_default) {
      this.on_by_default = on_by_default;
      return this;
    }

    @Override
    public ItemModifierOptionOverride build() {
      return new ItemModifierOptionOverride(on_by_default, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItemModifierOptionOverride extends ProtoAdapter<ItemModifierOptionOverride> {
    public ProtoAdapter_ItemModifierOptionOverride() {
      super(FieldEncoding.LENGTH_DELIMITED, ItemModifierOptionOverride.class, "type.googleapis.com/squareup.api.items.ItemModifierOptionOverride", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ItemModifierOptionOverride value) {
      // A set flag costs 2 bytes: one key byte for tag 1 and one varint byte for the value. A null
      // flag costs 0.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.on_by_default)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemModifierOptionOverride value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.on_by_default);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemModifierOptionOverride decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Any tag other than 1 is stored as an unknown field. A repeated tag 1 overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.on_by_default(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ItemModifierOptionOverride redact(ItemModifierOptionOverride value) {
      // There are no nested messages, so redaction only clears unknown fields. The flag itself is
      // kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
