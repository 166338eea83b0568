/*
 * Holds an immutable message of two optional strings, an optional Boolean and a repeated list of
 * nested objects, and moves it between Java objects and protocol buffer bytes with the Wire
 * library. A Builder gathers the fields, and build() passes them to the constructor, which freezes
 * the list. ADAPTER.decode fills a fresh Builder tag by tag. ADAPTER.encode writes tags 1 to 4 in
 * order, followed by the unrecognised bytes kept from decoding. redact begins from newBuilder,
 * redacts each nested value and discards the unknown bytes.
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

public final class CatalogItemOption extends Message<CatalogItemOption, CatalogItemOption.Builder> {
  public static final ProtoAdapter<CatalogItemOption> ADAPTER = new ProtoAdapter_CatalogItemOption();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_DISPLAY_NAME = "";

  /**
   * Nothing in this class applies the false default. A null show_colors stays null and is left out
   * of encoding and toString, whereas an explicit false is still encoded.
   */
  public static final Boolean DEFAULT_SHOW_COLORS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String display_name;

  /**
   * A boxed Boolean gives three states, null, false and true, and equals and hashCode keep all
   * three apart.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_colors;

  /**
   * The option's values, each of type ITEM_OPTION_VAL.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObject> values;

  public CatalogItemOption(String name, String display_name, Boolean show_colors, List<CatalogObject> values) {
    this(name, display_name, show_colors, values, ByteString.EMPTY);
  }

  /**
   * Only values needs copying into an immutable list; the strings and the Boolean are already
   * immutable, so the message cannot change after construction.
   */
  public CatalogItemOption(String name, String display_name, Boolean show_colors, List<CatalogObject> values, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.display_name = display_name;
    this.show_colors = show_colors;
    this.values = Internal.immutableCopyOf("values", values);
  }

  @Override
  public Builder newBuilder() {
    // values is copied so redact can overwrite its entries in place without altering this message;
    // the unknown bytes are carried over.
    Builder builder = new Builder();
    builder.name = name;
    builder.display_name = display_name;
    builder.show_colors = show_colors;
    builder.values = Internal.copyOf(values);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogItemOption)) return false;
    CatalogItemOption o = (CatalogItemOption) other;
    // Internal.equals handles the fields that may be null. values uses List.equals, so the same
    // objects in a different order make the messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(display_name, o.display_name)
        && Internal.equals(show_colors, o.show_colors)
        && values.equals(o.values);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
      // Boolean.hashCode gives 1231 for true and 1237 for false, and null adds 0, so the three
      // states hash differently at this step.
      result = result * 37 + (show_colors != null ? show_colors.hashCode() : 0);
      result = result * 37 + values.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (display_name != null) builder.append(", display_name=").append(Internal.sanitize(display_name));
    // The Boolean is appended as is, while the strings go through Internal.sanitize. With nothing
    // set and no values the output is "CatalogItemOption{}".
    if (show_colors != null) builder.append(", show_colors=").append(show_colors);
    if (!values.isEmpty()) builder.append(", values=").append(values);
    return builder.replace(0, 2, "CatalogItemOption{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogItemOption, Builder> {
    public String name;

    public String display_name;

    public Boolean show_colors;

    public List<CatalogObject> values;

    /**
     * Only values needs a starting list, because decode calls add on it directly; the scalar
     * fields start null.
     */
    public Builder() {
      values = Internal.newMutableList();
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder display_name(String display_name) {
      this.display_name = display_name;
      return this;
    }

    public Builder show_colors(Boolean show_colors) {
      this.show_colors = show_colors;
      return this;
    }

    /**
     * The caller's list is kept without copying after its elements are checked, so the caller's
     * later edits show until build() takes the immutable copy.
     */
    public Builder values(List<CatalogObject> values) {
      Internal.checkElementsNotNull(values);
      this.values = values;
      return this;
    }

    @Override
    public CatalogItemOption build() {
      return new CatalogItemOption(name, display_name, show_colors, values, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogItemOption extends ProtoAdapter<CatalogItemOption> {
    public ProtoAdapter_CatalogItemOption() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItemOption.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogItemOption", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogItemOption value) {
      // This total must equal what encode writes. For example, show_colors false costs 2 bytes
      // (key 24 and a 0 byte), null costs nothing, and display_name "Size" costs 6 bytes (key,
      // length, four characters).
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.show_colors)
          + CatalogObject.ADAPTER.asRepeated().encodedSizeWithTag(4, value.values)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogItemOption value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_colors);
      CatalogObject.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.values);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogItemOption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // For tags 1 to 3 a repeated occurrence overwrites the earlier value, so the last one wins;
      // each tag 4 appends one more nested value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.show_colors(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.values.add(CatalogObject.ADAPTER.decode(reader)); break;
          default: {
            // The unknown field's bytes are kept by the reader and attached after the loop, so
            // encoding this message again writes them back.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogItemOption redact(CatalogItemOption value) {
      Builder builder = value.newBuilder();
      // Each nested value is replaced by its redacted copy. The name, display_name and show_colors
      // are left unchanged.
      Internal.redactElements(builder.values, CatalogObject.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
