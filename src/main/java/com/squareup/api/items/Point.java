/*
 * Holds an optional int32 x and y as a proto2 message. Values go into a Builder, and build()
 * captures them with any unknown fields. The adapter writes x on tag 1 and y on tag 2 before the
 * saved unknown bytes, and it reads them back in any order.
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

public final class Point extends Message<Point, Point.Builder> {
  public static final ProtoAdapter<Point> ADAPTER = new ProtoAdapter_Point();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_X = 0;

  /**
   * Neither DEFAULT_X nor DEFAULT_Y is applied by decode. A missing coordinate stays null, which
   * is distinct from 0.
   */
  public static final Integer DEFAULT_Y = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer x;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer y;

  public Point(Integer x, Integer y) {
    this(x, y, ByteString.EMPTY);
  }

  public Point(Integer x, Integer y, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.x = x;
    this.y = y;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.x = x;
    builder.y = y;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Point)) return false;
    Point o = (Point) other;
    // A null coordinate equals only another null, so Point(0, 0) differs from a point with both
    // fields unset.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(x, o.x)
        && Internal.equals(y, o.y);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the hashCode field inherited from Message once it is computed, with 0
    // meaning not computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (x != null ? x.hashCode() : 0);
      result = result * 37 + (y != null ? y.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (x != null) builder.append(", x=").append(x);
    if (y != null) builder.append(", y=").append(y);
    // When both fields are null the buffer is empty and the output is Point{}.
    return builder.replace(0, 2, "Point{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Point, Builder> {
    public Integer x;

    public Integer y;

    public Builder() {
    }

    public Builder x(Integer x) {
      this.x = x;
      return this;
    }

    public Builder y(Integer y) {
      this.y = y;
      return this;
    }

    @Override
    public Point build() {
      return new Point(x, y, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Point extends ProtoAdapter<Point> {
    public ProtoAdapter_Point() {
      super(FieldEncoding.LENGTH_DELIMITED, Point.class, "type.googleapis.com/squareup.api.items.Point", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Point value) {
      // Point(3, 4) needs 4 bytes: one tag byte and one varint byte per field. A negative
      // coordinate such as -1 is sign-extended to a 10-byte varint, so Point(-1, 4) needs 13.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.x)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.y)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Point value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.x);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.y);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Point decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag returns -1. A repeated tag 1 or 2 overwrites the earlier coordinate.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.x(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.y(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Point redact(Point value) {
      Builder builder = value.newBuilder();
      // Coordinates are kept; redaction drops only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
