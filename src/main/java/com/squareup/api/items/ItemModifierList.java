/*
 * Describes a named list with an ordinal, a selection mode, a conversational flag and an optional
 * catalog reference, as an immutable proto2 message. The nested SelectionType enum maps wire
 * numbers 0 and 1 to SINGLE and MULTIPLE, and the message adapter uses that enum's adapter for tag
 * 4. decode fills a Builder tag by tag, and an enum number the enum does not know is kept as an
 * unknown field instead of failing the read. encode writes tags 1 to 6 in order and then the
 * unknown bytes, so such a value goes back out unchanged.
 */
package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ItemModifierList extends Message<ItemModifierList, ItemModifierList.Builder> {
  public static final ProtoAdapter<ItemModifierList> ADAPTER = new ProtoAdapter_ItemModifierList();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  /**
   * Like the other DEFAULT_ constants, this is never applied here. An absent ordinal stays null,
   * and a negative ordinal is written as a ten-byte INT32 varint.
   */
  public static final Integer DEFAULT_ORDINAL = 0;

  /**
   * A list whose tag 4 was missing or held an unknown number ends up with a null selection_type,
   * not this value.
   */
  public static final SelectionType DEFAULT_SELECTION_TYPE = SelectionType.SINGLE;

  public static final Boolean DEFAULT_IS_CONVERSATIONAL = false;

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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  /**
   * The $ gives the binary name of the nested enum, which is how the annotation's adapter string
   * points at SelectionType.ADAPTER.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.ItemModifierList$SelectionType#ADAPTER"
  )
  public final SelectionType selection_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_conversational;

  @WireField(
      tag = 6,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  public ItemModifierList(String id, String name, Integer ordinal, SelectionType selection_type,
      Boolean is_conversational, MerchantCatalogObjectReference catalog_object_reference) {
    // Delegates with no unknown fields.
    this(id, name, ordinal, selection_type, is_conversational, catalog_object_reference,
        ByteString.EMPTY);
  }

  public ItemModifierList(String id, String name, Integer ordinal, SelectionType selection_type,
      Boolean is_conversational, MerchantCatalogObjectReference catalog_object_reference,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.ordinal = ordinal;
    this.selection_type = selection_type;
    this.is_conversational = is_conversational;
    this.catalog_object_reference = catalog_object_reference;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.ordinal = ordinal;
    builder.selection_type = selection_type;
    builder.is_conversational = is_conversational;
    builder.catalog_object_reference = catalog_object_reference;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemModifierList)) return false;
    ItemModifierList o = (ItemModifierList) other;
    // All six fields and the unknown bytes must match. Internal.equals counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(selection_type, o.selection_type)
        && Internal.equals(is_conversational, o.is_conversational)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, with 0 meaning not computed. selection_type adds
    // Enum.hashCode, which is identity-based, so when it is set the hash can differ between JVM
    // runs.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (selection_type != null ? selection_type.hashCode() : 0);
      result = result * 37 + (is_conversational != null ? is_conversational.hashCode() : 0);
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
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
    if (selection_type != null) builder.append(", selection_type=").append(selection_type);
    if (is_conversational != null) builder.append(", is_conversational=").append(is_conversational);
    if (catalog_object_reference != null) builder.append(", catalog_object_reference=").append(catalog_object_reference);
    // For example, name "Sizes" with MULTIPLE gives ", name=Sizes, selection_type=MULTIPLE", and
    // the replace turns it into "ItemModifierList{name=Sizes, selection_type=MULTIPLE}".
    return builder.replace(0, 2, "ItemModifierList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItemModifierList, Builder> {
    public String id;

    public String name;

    public Integer ordinal;

    public SelectionType selection_type;

    public Boolean is_conversational;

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

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder selection_type(SelectionType selection_type) {
      this.selection_type = selection_type;
      return this;
    }

    public Builder is_conversational(Boolean is_conversational) {
      this.is_conversational = is_conversational;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    @Override
    public ItemModifierList build() {
      return new ItemModifierList(id, name, ordinal, selection_type, is_conversational,
          catalog_object_reference, super.buildUnknownFields());
    }
  }

  /**
   * Each constant carries a fixed wire number. getValue returns the number that encode writes, and
   * fromValue maps it back.
   */
  public enum SelectionType implements WireEnum {
    SINGLE(0),

    MULTIPLE(1);

    public static final ProtoAdapter<SelectionType> ADAPTER = new ProtoAdapter_SelectionType();

    private final int value;

    private SelectionType(int value) {
      this.value = value;
    }

    public static SelectionType fromValue(int value) {
      switch (value) {
        case 0: return SINGLE;
        case 1: return MULTIPLE;
        // Any other number returns null instead of throwing. During decode, EnumAdapter turns that
        // null into the EnumConstantNotFoundException caught below.
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_SelectionType extends EnumAdapter<SelectionType> {
      ProtoAdapter_SelectionType() {
        // SINGLE, the constant for 0, is given to the base adapter as the enum's identity value.
        super(SelectionType.class, Syntax.PROTO_2, SelectionType.SINGLE);
      }

      @Override
      protected SelectionType fromValue(int value) {
        return SelectionType.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_ItemModifierList extends ProtoAdapter<ItemModifierList> {
    public ProtoAdapter_ItemModifierList() {
      super(FieldEncoding.LENGTH_DELIMITED, ItemModifierList.class, "type.googleapis.com/squareup.api.items.ItemModifierList", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ItemModifierList value) {
      // Null fields add 0, so the sum counts only the tags encode actually writes, plus the
      // unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.ordinal)
          + SelectionType.ADAPTER.encodedSizeWithTag(4, value.selection_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_conversational)
          + MerchantCatalogObjectReference.ADAPTER.encodedSizeWithTag(6, value.catalog_object_reference)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemModifierList value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ordinal);
      SelectionType.ADAPTER.encodeWithTag(writer, 4, value.selection_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_conversational);
      MerchantCatalogObjectReference.ADAPTER.encodeWithTag(writer, 6, value.catalog_object_reference);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemModifierList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          // Example: a value of 2 has no constant, so the adapter throws with e.value 2. The catch
          // keeps tag 4 as a VARINT unknown field holding 2 and leaves selection_type null. encode
          // writes it back after the known tags.
          case 4: {
            try {
              builder.selection_type(SelectionType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.is_conversational(ProtoAdapter.BOOL.decode(reader)); break;
          // A repeated tag 6 replaces the earlier reference rather than merging the two.
          case 6: builder.catalog_object_reference(MerchantCatalogObjectReference.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The unknown fields collected during the loop, including any enum number kept above, join
      // the builder before build().
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ItemModifierList redact(ItemModifierList value) {
      Builder builder = value.newBuilder();
      // Only the catalog reference is redacted. The name and other fields stay as they are, and
      // unknown fields, including any kept enum number, are cleared.
      if (builder.catalog_object_reference != null) builder.catalog_object_reference = MerchantCatalogObjectReference.ADAPTER.redact(builder.catalog_object_reference);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
