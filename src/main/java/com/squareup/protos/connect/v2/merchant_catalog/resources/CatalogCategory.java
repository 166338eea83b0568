/*
 * Describes a category as an immutable message with four optional scalar fields and a repeated
 * list of image ids, together with the adapter that converts it to and from protobuf bytes. The
 * list is the field that needs care. The Builder starts it empty and mutable so decoding can
 * append to it, the constructor freezes a copy, and newBuilder hands back a fresh mutable copy.
 * Unknown fields read from the wire are kept with the message, written after the known fields, and
 * included in equality and hashing.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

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

public final class CatalogCategory extends Message<CatalogCategory, CatalogCategory.Builder> {
  public static final ProtoAdapter<CatalogCategory> ADAPTER = new ProtoAdapter_CatalogCategory();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final Integer DEFAULT_ORDINAL = 0;

  public static final String DEFAULT_ABBREVIATION = "";

  public static final String DEFAULT_LABEL_COLOR = "";

  /**
   * The category display name.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * The category display order.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  /**
   * The category's abbreviated name.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String abbreviation;

  /**
   * The label color for the category.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String label_color;

  /**
   * Image ids associated with this category.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> image_ids;

  /**
   * Builds a category with no unknown fields; the full constructor below copies image_ids.
   */
  public CatalogCategory(String name, Integer ordinal, String abbreviation, String label_color,
      List<String> image_ids) {
    this(name, ordinal, abbreviation, label_color, image_ids, ByteString.EMPTY);
  }

  public CatalogCategory(String name, Integer ordinal, String abbreviation, String label_color,
      List<String> image_ids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.ordinal = ordinal;
    this.abbreviation = abbreviation;
    this.label_color = label_color;
    // The list is copied into an unmodifiable one, so later changes to the caller's or builder's
    // list do not reach the message. The field name labels the error raised for a null list.
    this.image_ids = Internal.immutableCopyOf("image_ids", image_ids);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.ordinal = ordinal;
    builder.abbreviation = abbreviation;
    builder.label_color = label_color;
    // A mutable copy lets the builder be edited, including the add calls decode makes, without
    // touching this message's unmodifiable list.
    builder.image_ids = Internal.copyOf(image_ids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogCategory)) return false;
    CatalogCategory o = (CatalogCategory) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(abbreviation, o.abbreviation)
        && Internal.equals(label_color, o.label_color)
        && image_ids.equals(o.image_ids);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A cached zero means not yet computed, so a category that really hashes to zero is rehashed
    // on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (abbreviation != null ? abbreviation.hashCode() : 0);
      result = result * 37 + (label_color != null ? label_color.hashCode() : 0);
      // The list hash also depends on element order.
      result = result * 37 + image_ids.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    if (abbreviation != null) builder.append(", abbreviation=").append(Internal.sanitize(abbreviation));
    if (label_color != null) builder.append(", label_color=").append(Internal.sanitize(label_color));
    // An empty list is left out, so a category with no fields set prints as CatalogCategory{}.
    if (!image_ids.isEmpty()) builder.append(", image_ids=").append(Internal.sanitize(image_ids));
    return builder.replace(0, 2, "CatalogCategory{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogCategory, Builder> {
    public String name;

    public Integer ordinal;

    public String abbreviation;

    public String label_color;

    public List<String> image_ids;

    public Builder() {
      // Starts with an empty mutable list so decode can append each image id record directly.
      image_ids = Internal.newMutableList();
    }

    /**
     * The category display name.
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * The category display order.
     */
    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    /**
     * The category's abbreviated name.
     */
    public Builder abbreviation(String abbreviation) {
      this.abbreviation = abbreviation;
      return this;
    }

    /**
     * The label color for the category.
     */
    public Builder label_color(String label_color) {
      this.label_color = label_color;
      return this;
    }

    /**
     * Image ids associated with this category.
     */
    public Builder image_ids(List<String> image_ids) {
      // Null elements are rejected here, but the given list itself is stored. Changes the caller
      // makes to it before build still show up in the message, because build is where it gets
      // copied.
      Internal.checkElementsNotNull(image_ids);
      this.image_ids = image_ids;
      return this;
    }

    @Override
    public CatalogCategory build() {
      // Each build takes its own copy of the list, so one builder can produce several independent
      // messages.
      return new CatalogCategory(name, ordinal, abbreviation, label_color, image_ids, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogCategory extends ProtoAdapter<CatalogCategory> {
    public ProtoAdapter_CatalogCategory() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogCategory.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogCategory", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogCategory value) {
      // The int32 ordinal costs a one-byte key plus its varint, so 5 adds 2 bytes and a negative
      // value adds 11, since int32 negatives take ten varint bytes. Image ids are not packed; each
      // gets its own key and length, so ["x","yz"] adds 3 + 4 = 7.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.ordinal)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.abbreviation)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.label_color)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.image_ids)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogCategory value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ordinal);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.abbreviation);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.label_color);
      // Writes one tag-5 record per element, in list order.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.image_ids);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogCategory decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.abbreviation(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.label_color(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-5 record appends one id, so the records read in order rebuild the list. The
          // scalar cases instead overwrite, keeping the last value seen.
          case 5: builder.image_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Bytes of every skipped tag come back from the reader here and become the message's unknown
      // fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogCategory redact(CatalogCategory value) {
      Builder builder = value.newBuilder();
      // All four scalar fields and the image ids are kept; only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
