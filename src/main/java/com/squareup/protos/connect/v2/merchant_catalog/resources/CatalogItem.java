/*
 * Holds an immutable protocol buffer message with one optional string and two repeated lists of
 * nested messages, and converts it to and from wire bytes with the Wire library. Values come in
 * through the Builder, or through ADAPTER.decode, which fills a fresh Builder one tag at a time.
 * build() hands the values to the constructor, which freezes the lists. ADAPTER.encode writes tags
 * 1 to 3 in order and then replays any unrecognised bytes kept from decoding, so unknown fields
 * survive a round trip. redact starts from newBuilder, replaces each nested element with its
 * redacted form and drops the unknown bytes.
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

public final class CatalogItem extends Message<CatalogItem, CatalogItem.Builder> {
  /**
   * One shared adapter does all encoding, decoding and redaction for this type, and the superclass
   * constructor receives it so each instance can serialise itself.
   */
  public static final ProtoAdapter<CatalogItem> ADAPTER = new ProtoAdapter_CatalogItem();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class applies this default: an unset name stays null and is simply not
   * written.
   */
  public static final String DEFAULT_NAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * The item's variations, each of type ITEM_VARIATION.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObject> variations;

  /**
   * Each element is a whole nested message written under tag 3, one entry per element, in list
   * order.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionForItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogItemOptionForItem> item_options;

  public CatalogItem(String name, List<CatalogObject> variations, List<CatalogItemOptionForItem> item_options) {
    this(name, variations, item_options, ByteString.EMPTY);
  }

  /**
   * Both lists are copied into immutable lists, so later edits to a Builder's or caller's list
   * cannot change this message. unknownFields carries the raw bytes of tags this class does not
   * recognise.
   */
  public CatalogItem(String name, List<CatalogObject> variations, List<CatalogItemOptionForItem> item_options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.variations = Internal.immutableCopyOf("variations", variations);
    this.item_options = Internal.immutableCopyOf("item_options", item_options);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.variations = Internal.copyOf(variations);
    builder.item_options = Internal.copyOf(item_options);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogItem)) return false;
    CatalogItem o = (CatalogItem) other;
    // Unknown bytes take part in equality, so two items with the same name and lists but different
    // unrecognised fields are not equal. The lists compare element by element, so order matters.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && variations.equals(o.variations)
        && item_options.equals(o.item_options);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose hash really is 0 recomputes it on every call. Each step multiplies by 37 and
    // adds the next field's hash, and a null name adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + variations.hashCode();
      result = result * 37 + item_options.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is written with a leading ", ", and the return then overwrites the first
    // two characters with the class prefix. With no name and empty lists the buffer is empty,
    // replace clamps its end index, and the result is "CatalogItem{}".
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (!variations.isEmpty()) builder.append(", variations=").append(variations);
    if (!item_options.isEmpty()) builder.append(", item_options=").append(item_options);
    return builder.replace(0, 2, "CatalogItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogItem, Builder> {
    public String name;

    public List<CatalogObject> variations;

    public List<CatalogItemOptionForItem> item_options;

    /**
     * The lists start empty and mutable because decode appends to them directly with add.
     */
    public Builder() {
      variations = Internal.newMutableList();
      item_options = Internal.newMutableList();
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * The caller's list is stored as is, not copied, so changes the caller makes before build()
     * still show; build() then takes the immutable copy.
     */
    public Builder variations(List<CatalogObject> variations) {
      Internal.checkElementsNotNull(variations);
      this.variations = variations;
      return this;
    }

    public Builder item_options(List<CatalogItemOptionForItem> item_options) {
      Internal.checkElementsNotNull(item_options);
      this.item_options = item_options;
      return this;
    }

    @Override
    public CatalogItem build() {
      return new CatalogItem(name, variations, item_options, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogItem extends ProtoAdapter<CatalogItem> {
    public ProtoAdapter_CatalogItem() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItem.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogItem", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogItem value) {
      // This must equal the byte count encode writes, because it becomes the length prefix when
      // this message is nested. A null name or an empty list adds nothing. For example, a name
      // "Tea" costs 5 bytes: key byte 10, one length byte, three characters.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + CatalogObject.ADAPTER.asRepeated().encodedSizeWithTag(2, value.variations)
          + CatalogItemOptionForItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.item_options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogItem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      CatalogObject.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.variations);
      CatalogItemOptionForItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.item_options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A second tag 1 overwrites the
      // first, so the last name wins, while each tag 2 or 3 appends one element in wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.variations.add(CatalogObject.ADAPTER.decode(reader)); break;
          case 3: builder.item_options.add(CatalogItemOptionForItem.ADAPTER.decode(reader)); break;
          default: {
            // The unrecognised field is skipped, but the reader keeps its bytes; they are attached
            // after the loop, which lets encode write them back out.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogItem redact(CatalogItem value) {
      Builder builder = value.newBuilder();
      // Each nested element is swapped for its own adapter's redacted copy. The name is kept
      // unchanged, and the unknown bytes are dropped before the rebuild.
      Internal.redactElements(builder.variations, CatalogObject.ADAPTER);
      Internal.redactElements(builder.item_options, CatalogItemOptionForItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
