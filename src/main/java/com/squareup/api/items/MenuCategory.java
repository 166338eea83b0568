/*
 * Defines an immutable proto2 message for an item category, with five string fields, an int32
 * ordinal and a nested reference message. It also holds the mutable Builder and the ProtoAdapter
 * that converts it to and from bytes. decode() reads tags into a Builder and ends with build().
 * encode() and encodedSize() visit the fields in tag order 1 to 7 and then append any unknown
 * fields kept from decoding. newBuilder() copies every field and the unknown bytes, so a decode,
 * modify, build round trip keeps data this class does not recognise.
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
 * A category of items. v2_id is the category's id in the Connect catalog.
 */
public final class MenuCategory extends Message<MenuCategory, MenuCategory.Builder> {
  /**
   * Handed to the base Message in every constructor; it is also the object callers use for encode,
   * decode and redact.
   */
  public static final ProtoAdapter<MenuCategory> ADAPTER = new ProtoAdapter_MenuCategory();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  /**
   * Like the other DEFAULT_ constants, it is never applied automatically: an absent ordinal
   * decodes to null, not 0, so code that sorts or compares ordinals must handle null.
   */
  public static final Integer DEFAULT_ORDINAL = 0;

  public static final String DEFAULT_COLOR = "";

  public static final String DEFAULT_ABBREVIATION = "";

  public static final String DEFAULT_V2_ID = "";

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
   * Encoded as a protobuf int32 varint: small non-negative values take 1 byte, while a negative
   * value is sign-extended and takes 10 bytes.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String abbreviation;

  @WireField(
      tag = 6,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String v2_id;

  /**
   * Passes ByteString.EMPTY, so a message built this way carries no unknown fields and encodes to
   * exactly its seven fields.
   */
  public MenuCategory(String id, String name, Integer ordinal, String color, String abbreviation,
      MerchantCatalogObjectReference catalog_object_reference, String v2_id) {
    this(id, name, ordinal, color, abbreviation, catalog_object_reference, v2_id, ByteString.EMPTY);
  }

  public MenuCategory(String id, String name, Integer ordinal, String color, String abbreviation,
      MerchantCatalogObjectReference catalog_object_reference, String v2_id,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.ordinal = ordinal;
    this.color = color;
    this.abbreviation = abbreviation;
    this.catalog_object_reference = catalog_object_reference;
    this.v2_id = v2_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.ordinal = ordinal;
    builder.color = color;
    builder.abbreviation = abbreviation;
    builder.catalog_object_reference = catalog_object_reference;
    builder.v2_id = v2_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MenuCategory)) return false;
    MenuCategory o = (MenuCategory) other;
    // Unknown-field bytes take part in equality, so two decoded messages with the same known
    // fields but different extra data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(color, o.color)
        && Internal.equals(abbreviation, o.abbreviation)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference)
        && Internal.equals(v2_id, o.v2_id);
  }

  @Override
  public int hashCode() {
    // The value is cached in the base class's hashCode field after the first call; because the
    // message is immutable, the cache never goes stale. A computed value of 0 is indistinguishable
    // from not cached and is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (abbreviation != null ? abbreviation.hashCode() : 0);
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      result = result * 37 + (v2_id != null ? v2_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    if (color != null) builder.append(", color=").append(Internal.sanitize(color));
    if (abbreviation != null) builder.append(", abbreviation=").append(Internal.sanitize(abbreviation));
    if (catalog_object_reference != null) builder.append(", catalog_object_reference=").append(catalog_object_reference);
    if (v2_id != null) builder.append(", v2_id=").append(Internal.sanitize(v2_id));
    // Null fields are skipped and strings pass through Internal.sanitize. Only the first ", " is
    // replaced, so ordinal 3 alone gives "MenuCategory{ordinal=3}" and no fields at all give
    // "MenuCategory{}".
    return builder.replace(0, 2, "MenuCategory{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MenuCategory, Builder> {
    public String id;

    public String name;

    public Integer ordinal;

    public String color;

    public String abbreviation;

    public MerchantCatalogObjectReference catalog_object_reference;

    public String v2_id;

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

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder abbreviation(String abbreviation) {
      this.abbreviation = abbreviation;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    public Builder v2_id(String v2_id) {
      this.v2_id = v2_id;
      return this;
    }

    @Override
    public MenuCategory build() {
      // buildUnknownFields() returns whatever addUnknownFields collected, for example bytes from
      // decode() or from the message newBuilder() copied.
      return new MenuCategory(id, name, ordinal, color, abbreviation, catalog_object_reference,
          v2_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MenuCategory extends ProtoAdapter<MenuCategory> {
    public ProtoAdapter_MenuCategory() {
      // Declares length-delimited proto2 encoding and the type URL used when this message is
      // wrapped in an Any.
      super(FieldEncoding.LENGTH_DELIMITED, MenuCategory.class, "type.googleapis.com/squareup.api.items.MenuCategory", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(MenuCategory value) {
      // This sum must match what encode() writes, because it becomes the length prefix when the
      // category is nested in another message. For example, ordinal 3 alone gives 2 bytes (key
      // 0x18 and value 0x03), and a 2-character color adds 4 more (key, length and 2 bytes).
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.ordinal)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.color)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.abbreviation)
          + MerchantCatalogObjectReference.ADAPTER.encodedSizeWithTag(6, value.catalog_object_reference)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.v2_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MenuCategory value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      // A null ordinal writes nothing, so absent and default are kept apart on the wire.
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ordinal);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.color);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.abbreviation);
      MerchantCatalogObjectReference.ADAPTER.encodeWithTag(writer, 6, value.catalog_object_reference);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.v2_id);
      // Unknown bytes are appended verbatim after tag 7, in the order they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MenuCategory decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags can arrive in any order, and a repeated tag overwrites the earlier value in the
      // builder. The loop stops when nextTag() reports -1 at the end of this message's bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.abbreviation(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.catalog_object_reference(MerchantCatalogObjectReference.ADAPTER.decode(reader)); break;
          case 7: builder.v2_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags outside 1 to 7 are not an error; they are skipped and buffered so they can be
            // re-emitted later.
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message opened by beginMessage. Skipping this step would lose the unknown
      // fields and leave the reader's nesting state unbalanced.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MenuCategory redact(MenuCategory value) {
      // Only the nested reference goes through its adapter's redact; all six scalar fields are
      // copied unchanged, and clearing the unknown fields means redacted output never carries
      // extra bytes.
      Builder builder = value.newBuilder();
      if (builder.catalog_object_reference != null) builder.catalog_object_reference = MerchantCatalogObjectReference.ADAPTER.redact(builder.catalog_object_reference);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
