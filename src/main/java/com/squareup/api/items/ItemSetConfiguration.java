/*
 * Defines an immutable proto2 message with three optional fields: an ObjectFilter, a repeated list
 * of ObjectId references and a boolean. It also holds the Builder and the Wire ProtoAdapter that
 * turns the message into bytes and back. Decoding fills a fresh Builder tag by tag, and build()
 * then runs the full constructor, which freezes the list into an immutable copy. newBuilder() goes
 * the other way and copies every field back out for editing. Bytes for unrecognised tags travel in
 * unknownFields, so they are re-encoded and count toward equality.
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
import java.util.List;

import okio.ByteString;

import shadow.com.squareup.api.sync.ObjectId;

public final class ItemSetConfiguration extends Message<ItemSetConfiguration, ItemSetConfiguration.Builder> {
  public static final ProtoAdapter<ItemSetConfiguration> ADAPTER = new ProtoAdapter_ItemSetConfiguration();

  private static final long serialVersionUID = 0L;

  /**
   * Never applied by this class. A message built or decoded without tag 1 holds a null filter, and
   * callers wanting this value must substitute it themselves.
   */
  public static final ObjectFilter DEFAULT_FILTER = ObjectFilter.ALL;

  public static final Boolean DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.api.items.ObjectFilter#ADAPTER"
  )
  public final ObjectFilter filter;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectId> item;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean applies_to_custom_amounts;

  public ItemSetConfiguration(ObjectFilter filter, List<ObjectId> item,
      Boolean applies_to_custom_amounts) {
    this(filter, item, applies_to_custom_amounts, ByteString.EMPTY);
  }

  public ItemSetConfiguration(ObjectFilter filter, List<ObjectId> item,
      Boolean applies_to_custom_amounts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.filter = filter;
    // The list becomes an immutable copy, so later edits to a caller's or a builder's list cannot
    // alter this message. Wire's copy rejects a null list or null elements.
    this.item = Internal.immutableCopyOf("item", item);
    this.applies_to_custom_amounts = applies_to_custom_amounts;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.filter = filter;
    // The builder gets a mutable copy because the stored list is immutable and builder edits must
    // not reach this message.
    builder.item = Internal.copyOf(item);
    builder.applies_to_custom_amounts = applies_to_custom_amounts;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemSetConfiguration)) return false;
    ItemSetConfiguration o = (ItemSetConfiguration) other;
    // Unknown fields count toward equality, so equal known fields with different unrecognised
    // bytes still compare unequal. Item lists compare element by element, in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(filter, o.filter)
        && item.equals(o.item)
        && Internal.equals(applies_to_custom_amounts, o.applies_to_custom_amounts);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed, so a hash that comes
    // out as 0 is recomputed on every call. Each field is folded in as result * 37 + hash, with
    // null counting as 0. For example, with an unknown-field hash of 1, a null filter and an empty
    // list (hash 1), the sum is (1*37 + 0)*37 + 1 = 1370 before the boolean is added.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (filter != null ? filter.hashCode() : 0);
      result = result * 37 + item.hashCode();
      result = result * 37 + (applies_to_custom_amounts != null ? applies_to_custom_amounts.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (filter != null) builder.append(", filter=").append(filter);
    if (!item.isEmpty()) builder.append(", item=").append(item);
    if (applies_to_custom_amounts != null) builder.append(", applies_to_custom_amounts=").append(applies_to_custom_amounts);
    // Every present field was appended with a leading ", ", and replacing those two characters
    // puts the prefix in its place: ", filter=ALL" becomes "ItemSetConfiguration{filter=ALL}".
    // With nothing appended, the result is "ItemSetConfiguration{}".
    return builder.replace(0, 2, "ItemSetConfiguration{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItemSetConfiguration, Builder> {
    public ObjectFilter filter;

    public List<ObjectId> item;

    public Boolean applies_to_custom_amounts;

    public Builder() {
      item = Internal.newMutableList();
    }

    public Builder filter(ObjectFilter filter) {
      this.filter = filter;
      return this;
    }

    public Builder item(List<ObjectId> item) {
      // Rejects null elements at once but keeps the caller's list itself; the copy happens only
      // when build() runs the constructor.
      Internal.checkElementsNotNull(item);
      this.item = item;
      return this;
    }

    public Builder applies_to_custom_amounts(Boolean applies_to_custom_amounts) {
      this.applies_to_custom_amounts = applies_to_custom_amounts;
      return this;
    }

    @Override
    public ItemSetConfiguration build() {
      return new ItemSetConfiguration(filter, item, applies_to_custom_amounts,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItemSetConfiguration extends ProtoAdapter<ItemSetConfiguration> {
    public ProtoAdapter_ItemSetConfiguration() {
      super(FieldEncoding.LENGTH_DELIMITED, ItemSetConfiguration.class, "type.googleapis.com/squareup.api.items.ItemSetConfiguration", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ItemSetConfiguration value) {
      return ObjectFilter.ADAPTER.encodedSizeWithTag(1, value.filter)
          + ObjectId.ADAPTER.asRepeated().encodedSizeWithTag(2, value.item)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.applies_to_custom_amounts)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemSetConfiguration value) throws IOException {
      ObjectFilter.ADAPTER.encodeWithTag(writer, 1, value.filter);
      ObjectId.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.item);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.applies_to_custom_amounts);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemSetConfiguration decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.filter(ObjectFilter.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number with no ObjectFilter constant is kept as an unknown varint under tag 1,
              // leaving filter null, so a re-encode writes it back unchanged.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.item.add(ObjectId.ADAPTER.decode(reader)); break;
          case 3: builder.applies_to_custom_amounts(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds the bytes of every tag skipped since beginMessage(token) to the builder's unknown
      // fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ItemSetConfiguration redact(ItemSetConfiguration value) {
      Builder builder = value.newBuilder();
      // newBuilder() supplied a mutable copy of the list, so redacting its elements in place
      // leaves the original message untouched. Unknown fields are dropped from the result.
      Internal.redactElements(builder.item, ObjectId.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
