/*
 * Describes a page as a proto2 message with two strings, an int32 index, a PageLayout and a nested
 * ObjectId, all optional and null when absent. The Builder gathers values, build() captures them
 * along with unknown fields, and newBuilder copies them back for edits. The adapter writes tags 1
 * through 5 in order, followed by the preserved unknown bytes. Decode reads tags in any order and
 * keeps unrecognised tags and unmapped layout numbers as unknown fields, so they survive a round
 * trip. Redaction cleans the nested ObjectId and drops unknown fields.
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

import shadow.com.squareup.api.sync.ObjectId;

public final class Page extends Message<Page, Page.Builder> {
  public static final ProtoAdapter<Page> ADAPTER = new ProtoAdapter_Page();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  /**
   * None of these DEFAULT_ values is filled in by decode or build(); absent fields remain null.
   */
  public static final Integer DEFAULT_PAGE_INDEX = 0;

  public static final PageLayout DEFAULT_LAYOUT = PageLayout.IMAGE_TILES_5X5;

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
  public final Integer page_index;

  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.PageLayout#ADAPTER"
  )
  public final PageLayout layout;

  /**
   * Shares its name with the decode loop's tag variable, but it is the nested ObjectId carried in
   * field 5.
   */
  @WireField(
      tag = 5,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId tag;

  public Page(String id, String name, Integer page_index, PageLayout layout, ObjectId tag) {
    this(id, name, page_index, layout, tag, ByteString.EMPTY);
  }

  public Page(String id, String name, Integer page_index, PageLayout layout, ObjectId tag,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.page_index = page_index;
    this.layout = layout;
    this.tag = tag;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.page_index = page_index;
    builder.layout = layout;
    builder.tag = tag;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Page)) return false;
    Page o = (Page) other;
    // All five fields and the unknown bytes must match; null equals null through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(page_index, o.page_index)
        && Internal.equals(layout, o.layout)
        && Internal.equals(tag, o.tag);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed, so a hash that truly is 0 is recomputed each
    // time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (page_index != null ? page_index.hashCode() : 0);
      result = result * 37 + (layout != null ? layout.hashCode() : 0);
      result = result * 37 + (tag != null ? tag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (page_index != null) builder.append(", page_index=").append(page_index);
    if (layout != null) builder.append(", layout=").append(layout);
    if (tag != null) builder.append(", tag=").append(tag);
    // With every field null nothing is appended, replace clamps to the empty buffer, and the
    // result is Page{}.
    return builder.replace(0, 2, "Page{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Page, Builder> {
    public String id;

    public String name;

    public Integer page_index;

    public PageLayout layout;

    public ObjectId tag;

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

    public Builder page_index(Integer page_index) {
      this.page_index = page_index;
      return this;
    }

    public Builder layout(PageLayout layout) {
      this.layout = layout;
      return this;
    }

    public Builder tag(ObjectId tag) {
      this.tag = tag;
      return this;
    }

    @Override
    public Page build() {
      return new Page(id, name, page_index, layout, tag, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Page extends ProtoAdapter<Page> {
    public ProtoAdapter_Page() {
      super(FieldEncoding.LENGTH_DELIMITED, Page.class, "type.googleapis.com/squareup.api.items.Page", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Page value) {
      // Null fields add nothing. page_index 3 costs 2 bytes (a tag byte and a one-byte varint),
      // but a negative index is sign-extended to a 10-byte varint, 11 bytes with its tag. A layout
      // of TEXT_TILES_3X9 costs 2 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.page_index)
          + PageLayout.ADAPTER.encodedSizeWithTag(4, value.layout)
          + ObjectId.ADAPTER.encodedSizeWithTag(5, value.tag)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Page value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.page_index);
      PageLayout.ADAPTER.encodeWithTag(writer, 4, value.layout);
      ObjectId.ADAPTER.encodeWithTag(writer, 5, value.tag);
      // Unknown fields go last, after every known tag, exactly as they were captured.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Page decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated tag overwrites the earlier value for that
      // field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.page_index(ProtoAdapter.INT32.decode(reader)); break;
          case 4: {
            try {
              builder.layout(PageLayout.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unmapped layout number, for example 9, is stored as a varint unknown field on
              // tag 4 so it is written back, while layout stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.tag(ObjectId.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Page redact(Page value) {
      Builder builder = value.newBuilder();
      // The null check keeps redact from being called on an absent tag.
      if (builder.tag != null) builder.tag = ObjectId.ADAPTER.redact(builder.tag);
      // id, name, page_index and layout pass through unchanged; only the unknown fields are
      // dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
