/*
 * Defines a proto2 message for one placement: a page reference, a reference to the placed object,
 * and integer row, column, position, width and height values. A Builder and a Wire ProtoAdapter
 * handle construction, encoding and decoding. decode fills the Builder and builds an immutable
 * instance. newBuilder copies an instance back for edits and for redact. All eight fields are
 * optional and stay null when absent. Unrecognised tags are kept as unknown fields until redact
 * removes them.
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

/**
 * Places a tile (an item or another object, named by item) on a page.
 */
public final class ItemPageMembership extends Message<ItemPageMembership, ItemPageMembership.Builder> {
  public static final ProtoAdapter<ItemPageMembership> ADAPTER = new ProtoAdapter_ItemPageMembership();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults are applied by the constructors or decode. Note that width and height
   * default to 1 while the others default to 0. A decoded message without tag 7 has a null width,
   * so a caller that wants 1 must substitute DEFAULT_WIDTH itself.
   */
  public static final String DEFAULT_ID = "";

  public static final Integer DEFAULT_ROW = 0;

  public static final Integer DEFAULT_COLUMN = 0;

  public static final Integer DEFAULT_POSITION = 0;

  public static final Integer DEFAULT_WIDTH = 1;

  public static final Integer DEFAULT_HEIGHT = 1;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * page and item are nested ObjectId messages. They are the only fields that redact passes
   * through an adapter.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId page;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId item;

  /**
   * INT32 fields are encoded as varints. A negative value such as row -1 sign-extends to 10 bytes,
   * so it costs 11 bytes with its key, while row 5 costs 2.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer row;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer column;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer position;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer width;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer height;

  public ItemPageMembership(String id, ObjectId page, ObjectId item, Integer row, Integer column,
      Integer position, Integer width, Integer height) {
    // Uses ByteString.EMPTY for unknown fields. The arguments are stored as given, with no range
    // checks on row, column, position, width or height.
    this(id, page, item, row, column, position, width, height, ByteString.EMPTY);
  }

  public ItemPageMembership(String id, ObjectId page, ObjectId item, Integer row, Integer column,
      Integer position, Integer width, Integer height, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.page = page;
    this.item = item;
    this.row = row;
    this.column = column;
    this.position = position;
    this.width = width;
    this.height = height;
  }

  @Override
  public Builder newBuilder() {
    // Copies all eight references and the unknown fields, so building the result unchanged gives
    // an equal instance. The nested ObjectId instances are shared, not copied.
    Builder builder = new Builder();
    builder.id = id;
    builder.page = page;
    builder.item = item;
    builder.row = row;
    builder.column = column;
    builder.position = position;
    builder.width = width;
    builder.height = height;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemPageMembership)) return false;
    ItemPageMembership o = (ItemPageMembership) other;
    // Every field plus the unknown fields takes part. Internal.equals lets matching nulls compare
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(page, o.page)
        && Internal.equals(item, o.item)
        && Internal.equals(row, o.row)
        && Internal.equals(column, o.column)
        && Internal.equals(position, o.position)
        && Internal.equals(width, o.width)
        && Internal.equals(height, o.height);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means "not computed". Fields are
    // folded in tag order with a multiplier of 37, and each null still multiplies the running
    // total, so a value's contribution depends on its position.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (item != null ? item.hashCode() : 0);
      result = result * 37 + (row != null ? row.hashCode() : 0);
      result = result * 37 + (column != null ? column.hashCode() : 0);
      result = result * 37 + (position != null ? position.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + (height != null ? height.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only set fields are printed, in tag order. For example, row 2 and column 3 alone give
    // "ItemPageMembership{row=2, column=3}". Only id goes through Internal.sanitize, and page and
    // item use ObjectId's toString.
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (page != null) builder.append(", page=").append(page);
    if (item != null) builder.append(", item=").append(item);
    if (row != null) builder.append(", row=").append(row);
    if (column != null) builder.append(", column=").append(column);
    if (position != null) builder.append(", position=").append(position);
    if (width != null) builder.append(", width=").append(width);
    if (height != null) builder.append(", height=").append(height);
    return builder.replace(0, 2, "ItemPageMembership{").append('}').toString();
  }

  /**
   * The fields are public and mutable, and the setters return this for chaining. build checks
   * nothing, so a placement without page or item can be built.
   */
  public static final class Builder extends Message.Builder<ItemPageMembership, Builder> {
    public String id;

    public ObjectId page;

    public ObjectId item;

    public Integer row;

    public Integer column;

    public Integer position;

    public Integer width;

    public Integer height;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder page(ObjectId page) {
      this.page = page;
      return this;
    }

    public Builder item(ObjectId item) {
      this.item = item;
      return this;
    }

    public Builder row(Integer row) {
      this.row = row;
      return this;
    }

    public Builder column(Integer column) {
      this.column = column;
      return this;
    }

    public Builder position(Integer position) {
      this.position = position;
      return this;
    }

    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    public Builder height(Integer height) {
      this.height = height;
      return this;
    }

    @Override
    public ItemPageMembership build() {
      // Attaches any unknown fields gathered through addUnknownFields, for example those copied by
      // newBuilder.
      return new ItemPageMembership(id, page, item, row, column, position, width, height,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItemPageMembership extends ProtoAdapter<ItemPageMembership> {
    public ProtoAdapter_ItemPageMembership() {
      // LENGTH_DELIMITED is the wire type used when this message is embedded in another message.
      super(FieldEncoding.LENGTH_DELIMITED, ItemPageMembership.class, "type.googleapis.com/squareup.api.items.ItemPageMembership", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ItemPageMembership value) {
      // Must equal what encode writes. Null fields add 0, and the unknown bytes add their raw
      // length. For example, a message with only width 1 and height 1 set totals 2 + 2 = 4 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ObjectId.ADAPTER.encodedSizeWithTag(2, value.page)
          + ObjectId.ADAPTER.encodedSizeWithTag(3, value.item)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.row)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.column)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.position)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.width)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.height)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemPageMembership value) throws IOException {
      // Fields are written in tag order, and nulls are skipped. The unknown bytes are appended
      // last, exactly as stored.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ObjectId.ADAPTER.encodeWithTag(writer, 2, value.page);
      ObjectId.ADAPTER.encodeWithTag(writer, 3, value.item);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.row);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.column);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.position);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.width);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.height);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemPageMembership decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. Each case sets one field, and a repeated tag overwrites
      // the earlier value, for the nested ObjectId fields as well as the integers.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.page(ObjectId.ADAPTER.decode(reader)); break;
          case 3: builder.item(ObjectId.ADAPTER.decode(reader)); break;
          case 4: builder.row(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.column(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.position(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.height(ProtoAdapter.INT32.decode(reader)); break;
          // Tags 9 and above, and any other unrecognised tags, are consumed here and returned by
          // endMessageAndGetUnknownFields.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ItemPageMembership redact(ItemPageMembership value) {
      // Works on a copy. page and item are redacted recursively, id and the five integers are left
      // as they are, and all unknown fields are removed.
      Builder builder = value.newBuilder();
      if (builder.page != null) builder.page = ObjectId.ADAPTER.redact(builder.page);
      if (builder.item != null) builder.item = ObjectId.ADAPTER.redact(builder.item);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
