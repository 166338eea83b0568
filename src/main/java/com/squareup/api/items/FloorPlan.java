/*
 * Immutable protobuf message describing a floor plan by id, name, width, height and ordinal, all
 * optional scalars with no nested messages. A Builder assembles instances. The private adapter
 * encodes them field by field under tags 1 to 5 and decodes them back through a Builder.
 * Unrecognized tags are carried as raw bytes that newBuilder, equals, hashCode and encode all
 * preserve.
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

public final class FloorPlan extends Message<FloorPlan, FloorPlan.Builder> {
  public static final ProtoAdapter<FloorPlan> ADAPTER = new ProtoAdapter_FloorPlan();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  /**
   * Proto2 defaults for the numeric fields. build() does not apply them, so an unset width, height
   * or ordinal stays null rather than 0.
   */
  public static final Integer DEFAULT_WIDTH = 0;

  public static final Integer DEFAULT_HEIGHT = 0;

  public static final Integer DEFAULT_ORDINAL = 0;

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
  public final Integer width;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer height;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  /**
   * Convenience form for plans created in code; it delegates with ByteString.EMPTY as the unknown
   * fields.
   */
  public FloorPlan(String id, String name, Integer width, Integer height, Integer ordinal) {
    this(id, name, width, height, ordinal, ByteString.EMPTY);
  }

  public FloorPlan(String id, String name, Integer width, Integer height, Integer ordinal,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.width = width;
    this.height = height;
    this.ordinal = ordinal;
  }

  /**
   * Gives a mutable copy including unknown bytes, so editing one field and calling build() keeps
   * everything else, unrecognized tags included.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.width = width;
    builder.height = height;
    builder.ordinal = ordinal;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FloorPlan)) return false;
    FloorPlan o = (FloorPlan) other;
    // Compares unknown bytes first, then each field with the null-safe Internal.equals; a null
    // width and a width of 0 therefore differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(width, o.width)
        && Internal.equals(height, o.height)
        && Internal.equals(ordinal, o.ordinal);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once and cached. Worked example: with unknown-field hash h and only ordinal set to
    // 3, each null field adds 0 and Integer 3 hashes to 3. The result is h multiplied by 37 five
    // times, plus 3, with int overflow wrapping silently.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + (height != null ? height.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    // Strings pass through Internal.sanitize before appending, while the integers are appended
    // directly.
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (width != null) builder.append(", width=").append(width);
    if (height != null) builder.append(", height=").append(height);
    if (ordinal != null) builder.append(", ordinal=").append(ordinal);
    // replace(0, 2, ...) overwrites the leading ", " of the first present field; with only width
    // 10 set, the output is "FloorPlan{width=10}".
    return builder.replace(0, 2, "FloorPlan{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FloorPlan, Builder> {
    public String id;

    public String name;

    public Integer width;

    public Integer height;

    public Integer ordinal;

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

    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    public Builder height(Integer height) {
      this.height = height;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    @Override
    public FloorPlan build() {
      // buildUnknownFields returns whatever addUnknownFields collected, so decoded plans keep tags
      // outside 1 to 5.
      return new FloorPlan(id, name, width, height, ordinal, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FloorPlan extends ProtoAdapter<FloorPlan> {
    public ProtoAdapter_FloorPlan() {
      super(FieldEncoding.LENGTH_DELIMITED, FloorPlan.class, "type.googleapis.com/squareup.api.items.FloorPlan", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FloorPlan value) {
      // Each INT32 term counts the tag plus the value's varint, which under protobuf int32
      // encoding takes ten bytes for a negative number; null adds 0. The total must match what
      // encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.width)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.height)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.ordinal)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FloorPlan value) throws IOException {
      // Fields go out in tag order 1 to 5, each skipped when null, followed by the raw unknown
      // bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.width);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.height);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.ordinal);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FloorPlan decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag reports -1 at the message end; a repeated tag overwrites the earlier
      // value, and tags other than 1 to 5 fall through to readUnknownField.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.height(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.ordinal(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FloorPlan redact(FloorPlan value) {
      // FloorPlan has no nested messages, so redaction keeps every known field and only clears
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
