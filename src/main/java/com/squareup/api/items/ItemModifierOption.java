/*
 * Defines an immutable proto2 message describing one modifier option: its identity, display name,
 * price, sort ordinal and on-by-default flag, plus references to other objects. The Builder
 * collects values, and the Wire ProtoAdapter turns instances into bytes and back. Decoding fills a
 * Builder tag by tag and then calls build. newBuilder copies an instance back into a Builder so
 * that callers and redact can change a copy. Fields that are never set stay null. Tags the adapter
 * does not recognise are kept as unknown fields, so re-encoding writes them out again.
 */
package com.squareup.api.items;

import com.squareup.protos.common.dinero.Money;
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

import shadow.com.squareup.api.sync.ObjectId;

public final class ItemModifierOption extends Message<ItemModifierOption, ItemModifierOption.Builder> {
  /**
   * The single adapter shared by every instance. The full constructor hands it to the Message base
   * class, which uses it to encode the instance.
   */
  public static final ProtoAdapter<ItemModifierOption> ADAPTER = new ProtoAdapter_ItemModifierOption();

  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ constants are for callers to fall back on. Neither the constructors nor decode
   * apply them, so a message decoded without tag 1 has a null id, not the default.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final Integer DEFAULT_ORDINAL = 0;

  public static final Boolean DEFAULT_ON_BY_DEFAULT = false;

  /**
   * Each annotation's tag number must match the numbers used in encodedSize, encode and decode.
   * Changing one without the others breaks compatibility with bytes that are already encoded.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * price is a nested message with its own adapter. For that reason redact passes it through
   * Money.ADAPTER.redact instead of copying it unchanged.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.dinero.Money#ADAPTER"
  )
  public final Money price;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean on_by_default;

  /**
   * A nested ObjectId message. Like price and catalog_object_reference, it is redacted
   * recursively.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId modifier_list;

  @WireField(
      tag = 7,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  /**
   * Passes ByteString.EMPTY, so an option built directly carries no unknown fields and is equal
   * only to instances that also carry none.
   */
  public ItemModifierOption(String id, String name, Money price, Integer ordinal,
      Boolean on_by_default, ObjectId modifier_list,
      MerchantCatalogObjectReference catalog_object_reference) {
    this(id, name, price, ordinal, on_by_default, modifier_list, catalog_object_reference,
        ByteString.EMPTY);
  }

  public ItemModifierOption(String id, String name, Money price, Integer ordinal,
      Boolean on_by_default, ObjectId modifier_list,
      MerchantCatalogObjectReference catalog_object_reference, ByteString unknownFields) {
    // Stores the arguments exactly as given. Nothing is null-checked or copied, so null means
    // "absent" all the way through encoding and equals.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.price = price;
    this.ordinal = ordinal;
    this.on_by_default = on_by_default;
    this.modifier_list = modifier_list;
    this.catalog_object_reference = catalog_object_reference;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field reference and the unknown fields. Calling build on the result without
    // changes therefore gives a message equal to this one.
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.price = price;
    builder.ordinal = ordinal;
    builder.on_by_default = on_by_default;
    builder.modifier_list = modifier_list;
    builder.catalog_object_reference = catalog_object_reference;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemModifierOption)) return false;
    ItemModifierOption o = (ItemModifierOption) other;
    // Unknown fields are part of equality. Two options with identical known fields but different
    // unknown bytes are not equal. Internal.equals lets two nulls match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(price, o.price)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(on_by_default, o.on_by_default)
        && Internal.equals(modifier_list, o.modifier_list)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". Each
    // field's hash, or 0 when the field is null, is added after the running total is multiplied by
    // 37. A null field therefore still shifts the positions of the fields after it.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (on_by_default != null ? on_by_default.hashCode() : 0);
      result = result * 37 + (modifier_list != null ? modifier_list.hashCode() : 0);
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and the replace call swaps the first two
    // characters for the class name and brace. For example, ordinal 3 alone gives
    // "ItemModifierOption{ordinal=3}". With nothing set, the builder is empty and replace clamps
    // to its length, giving "ItemModifierOption{}".
    StringBuilder builder = new StringBuilder();
    // Strings go through Internal.sanitize before they are appended. Nested messages print through
    // their own toString.
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (price != null) builder.append(", price=").append(price);
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    if (on_by_default != null) builder.append(", on_by_default=").append(on_by_default);
    if (modifier_list != null) builder.append(", modifier_list=").append(modifier_list);
    if (catalog_object_reference != null) builder.append(", catalog_object_reference=").append(catalog_object_reference);
    return builder.replace(0, 2, "ItemModifierOption{").append('}').toString();
  }

  /**
   * A mutable builder with public fields and chaining setters that return this. Nothing is
   * validated, so build succeeds with any mix of null fields.
   */
  public static final class Builder extends Message.Builder<ItemModifierOption, Builder> {
    public String id;

    public String name;

    public Money price;

    public Integer ordinal;

    public Boolean on_by_default;

    public ObjectId modifier_list;

    public MerchantCatalogObjectReference catalog_object_reference;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder price(Money price) {
      this.price = price;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder on_by_default(Boolean on_by_default) {
      this.on_by_default = on_by_default;
      return this;
    }

    public Builder modifier_list(ObjectId modifier_list) {
      this.modifier_list = modifier_list;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    @Override
    public ItemModifierOption build() {
      // buildUnknownFields returns whatever was added through addUnknownFields, for example by
      // newBuilder or decode.
      return new ItemModifierOption(id, name, price, ordinal, on_by_default, modifier_list,
          catalog_object_reference, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItemModifierOption extends ProtoAdapter<ItemModifierOption> {
    public ProtoAdapter_ItemModifierOption() {
      // LENGTH_DELIMITED is the wire type used when this message is nested inside another one.
      super(FieldEncoding.LENGTH_DELIMITED, ItemModifierOption.class, "type.googleapis.com/squareup.api.items.ItemModifierOption", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ItemModifierOption value) {
      // This sum must equal the number of bytes encode writes. encodedSizeWithTag returns 0 for a
      // null value, so absent fields cost nothing. Unknown fields add their raw length because
      // they are written verbatim.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + Money.ADAPTER.encodedSizeWithTag(3, value.price)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.ordinal)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.on_by_default)
          + ObjectId.ADAPTER.encodedSizeWithTag(6, value.modifier_list)
          + MerchantCatalogObjectReference.ADAPTER.encodedSizeWithTag(7, value.catalog_object_reference)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemModifierOption value) throws IOException {
      // Known fields are written in tag order, and null ones are skipped. The saved unknown bytes
      // come last, unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      Money.ADAPTER.encodeWithTag(writer, 3, value.price);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ordinal);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.on_by_default);
      ObjectId.ADAPTER.encodeWithTag(writer, 6, value.modifier_list);
      MerchantCatalogObjectReference.ADAPTER.encodeWithTag(writer, 7, value.catalog_object_reference);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemModifierOption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message starts in the reader. nextTag returns -1 once the
      // message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter overwrites the earlier value, so the last
          // occurrence wins, even for nested messages.
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.price(Money.ADAPTER.decode(reader)); break;
          case 4: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.on_by_default(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.modifier_list(ObjectId.ADAPTER.decode(reader)); break;
          case 7: builder.catalog_object_reference(MerchantCatalogObjectReference.ADAPTER.decode(reader)); break;
          default: {
            // Tags outside 1 to 7 are consumed and recorded by the reader instead of being
            // dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop, with the same token, to collect the recorded unknown fields so
      // that re-encoding keeps them.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ItemModifierOption redact(ItemModifierOption value) {
      // Works on a copy. Only the three nested messages are redacted, recursively. id, name,
      // ordinal and on_by_default are kept unchanged, and all unknown fields are removed.
      Builder builder = value.newBuilder();
      if (builder.price != null) builder.price = Money.ADAPTER.redact(builder.price);
      if (builder.modifier_list != null) builder.modifier_list = ObjectId.ADAPTER.redact(builder.modifier_list);
      if (builder.catalog_object_reference != null) builder.catalog_object_reference = MerchantCatalogObjectReference.ADAPTER.redact(builder.catalog_object_reference);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
