/*
 * Immutable protobuf message describing one tile of a floor plan. It references the plan and an
 * object by ObjectId and holds a size, a Point position, a rotation, a Shape enum, a z_order and a
 * color string. Decode walks tags 1 to 10 into a Builder and keeps unrecognized tags and
 * unrecognized Shape numbers as unknown bytes. Encode writes the known fields in tag order,
 * followed by those bytes. Redaction delegates to the nested message adapters and drops the
 * unknown data.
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

import shadow.com.squareup.api.sync.ObjectId;

public final class FloorPlanTile extends Message<FloorPlanTile, FloorPlanTile.Builder> {
  public static final ProtoAdapter<FloorPlanTile> ADAPTER = new ProtoAdapter_FloorPlanTile();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final Integer DEFAULT_WIDTH = 0;

  public static final Integer DEFAULT_HEIGHT = 0;

  /**
   * Proto2 default for rotation_angle; build() does not apply it, so an unset angle is null.
   */
  public static final Integer DEFAULT_ROTATION_ANGLE = 0;

  /**
   * The default is the enum's only constant; like the other defaults it is not substituted when
   * shape is absent.
   */
  public static final Shape DEFAULT_SHAPE = Shape.RECTANGULAR;

  public static final Integer DEFAULT_Z_ORDER = 0;

  public static final String DEFAULT_COLOR = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId floor_plan;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId object;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer width;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer height;

  @WireField(
      tag = 6,
      adapter = "com.squareup.api.items.Point#ADAPTER"
  )
  public final Point position;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer rotation_angle;

  /**
   * A number outside Shape never lands here: decode leaves shape null and keeps the number among
   * the unknown fields.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.api.items.FloorPlanTile$Shape#ADAPTER"
  )
  public final Shape shape;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer z_order;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  /**
   * Delegates with ByteString.EMPTY, so tiles built in code start with no unknown fields.
   */
  public FloorPlanTile(String id, ObjectId floor_plan, ObjectId object, Integer width,
      Integer height, Point position, Integer rotation_angle, Shape shape, Integer z_order,
      String color) {
    this(id, floor_plan, object, width, height, position, rotation_angle, shape, z_order, color,
        ByteString.EMPTY);
  }

  public FloorPlanTile(String id, ObjectId floor_plan, ObjectId object, Integer width,
      Integer height, Point position, Integer rotation_angle, Shape shape, Integer z_order,
      String color, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.floor_plan = floor_plan;
    this.object = object;
    this.width = width;
    this.height = height;
    this.position = position;
    this.rotation_angle = rotation_angle;
    this.shape = shape;
    this.z_order = z_order;
    this.color = color;
  }

  /**
   * Copies every field reference and the unknown bytes; the nested floor_plan, object and position
   * are shared with the new builder rather than copied.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.floor_plan = floor_plan;
    builder.object = object;
    builder.width = width;
    builder.height = height;
    builder.position = position;
    builder.rotation_angle = rotation_angle;
    builder.shape = shape;
    builder.z_order = z_order;
    builder.color = color;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FloorPlanTile)) return false;
    FloorPlanTile o = (FloorPlanTile) other;
    // Equal only when the unknown bytes and all ten fields match under null-safe comparison; the
    // nested ObjectId and Point fields rely on their own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(floor_plan, o.floor_plan)
        && Internal.equals(object, o.object)
        && Internal.equals(width, o.width)
        && Internal.equals(height, o.height)
        && Internal.equals(position, o.position)
        && Internal.equals(rotation_angle, o.rotation_angle)
        && Internal.equals(shape, o.shape)
        && Internal.equals(z_order, o.z_order)
        && Internal.equals(color, o.color);
  }

  @Override
  public int hashCode() {
    // The cached hash folds in the unknown fields, then the ten fields in declaration order with
    // multiplier 37, with null counting as 0. Overflow wraps, and a final value of 0 is never
    // cached, so it is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (floor_plan != null ? floor_plan.hashCode() : 0);
      result = result * 37 + (object != null ? object.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + (height != null ? height.hashCode() : 0);
      result = result * 37 + (position != null ? position.hashCode() : 0);
      result = result * 37 + (rotation_angle != null ? rotation_angle.hashCode() : 0);
      result = result * 37 + (shape != null ? shape.hashCode() : 0);
      result = result * 37 + (z_order != null ? z_order.hashCode() : 0);
      result = result * 37 + (color != null ? color.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (floor_plan != null) builder.append(", floor_plan=").append(floor_plan);
    if (object != null) builder.append(", object=").append(object);
    if (width != null) builder.append(", width=").append(width);
    if (height != null) builder.append(", height=").append(height);
    if (position != null) builder.append(", position=").append(position);
    if (rotation_angle != null) builder.append(", rotation_angle=").append(rotation_angle);
    // Shape is appended by its enum name and nested messages through their own toString; only id
    // and color go through Internal.sanitize.
    if (shape != null) builder.append(", shape=").append(shape);
    if (z_order != null) builder.append(", z_order=").append(z_order);
    if (color != null) builder.append(", color=").append(Internal.sanitize(color));
    // For a tile with only z_order 2 set, the result is "FloorPlanTile{z_order=2}", because the
    // first ", " is replaced by the prefix.
    return builder.replace(0, 2, "FloorPlanTile{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FloorPlanTile, Builder> {
    public String id;

    public ObjectId floor_plan;

    public ObjectId object;

    public Integer width;

    public Integer height;

    public Point position;

    public Integer rotation_angle;

    public Shape shape;

    public Integer z_order;

    public String color;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder floor_plan(ObjectId floor_plan) {
      this.floor_plan = floor_plan;
      return this;
    }

    public Builder object(ObjectId object) {
      this.object = object;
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

    public Builder position(Point position) {
      this.position = position;
      return this;
    }

    public Builder rotation_angle(Integer rotation_angle) {
      this.rotation_angle = rotation_angle;
      return this;
    }

    public Builder shape(Shape shape) {
      this.shape = shape;
      return this;
    }

    public Builder z_order(Integer z_order) {
      this.z_order = z_order;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    @Override
    public FloorPlanTile build() {
      // Unknown fields gathered during decode, including an unrecognized shape number, end up in
      // the built tile.
      return new FloorPlanTile(id, floor_plan, object, width, height, position, rotation_angle,
          shape, z_order, color, super.buildUnknownFields());
    }
  }

  /**
   * Protobuf enum of tile shapes with a single constant, RECTANGULAR, on wire number 1.
   */
  public enum Shape implements WireEnum {
    RECTANGULAR(1);

    public static final ProtoAdapter<Shape> ADAPTER = new ProtoAdapter_Shape();

    private final int value;

    private Shape(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number other than 1, which EnumAdapter reports as
     * EnumConstantNotFoundException during decode.
     */
    public static Shape fromValue(int value) {
      switch (value) {
        case 1: return RECTANGULAR;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Shape extends EnumAdapter<Shape> {
      ProtoAdapter_Shape() {
        super(Shape.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Shape fromValue(int value) {
        return Shape.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_FloorPlanTile extends ProtoAdapter<FloorPlanTile> {
    public ProtoAdapter_FloorPlanTile() {
      super(FieldEncoding.LENGTH_DELIMITED, FloorPlanTile.class, "type.googleapis.com/squareup.api.items.FloorPlanTile", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FloorPlanTile value) {
      // Must match encode exactly, because the length prefix of an enclosing length-delimited
      // value comes from this total. Each null scalar, nested message or enum adds 0, and each
      // present nested message adds its own length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ObjectId.ADAPTER.encodedSizeWithTag(2, value.floor_plan)
          + ObjectId.ADAPTER.encodedSizeWithTag(3, value.object)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.width)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.height)
          + Point.ADAPTER.encodedSizeWithTag(6, value.position)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.rotation_angle)
          + Shape.ADAPTER.encodedSizeWithTag(8, value.shape)
          + ProtoAdapter.INT32.encodedSizeWithTag(9, value.z_order)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.color)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FloorPlanTile value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ObjectId.ADAPTER.encodeWithTag(writer, 2, value.floor_plan);
      ObjectId.ADAPTER.encodeWithTag(writer, 3, value.object);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.width);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.height);
      Point.ADAPTER.encodeWithTag(writer, 6, value.position);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.rotation_angle);
      // Shape is written as a varint of getValue(), so RECTANGULAR goes out as 1 under tag 8.
      Shape.ADAPTER.encodeWithTag(writer, 8, value.shape);
      ProtoAdapter.INT32.encodeWithTag(writer, 9, value.z_order);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.color);
      // Unknown bytes, including any shape number kept during decode, are appended after field 10
      // so they survive re-encoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FloorPlanTile decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Ends when nextTag returns -1; a tag read twice keeps its last value, and any tag other
      // than 1 to 10 goes to readUnknownField.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.floor_plan(ObjectId.ADAPTER.decode(reader)); break;
          case 3: builder.object(ObjectId.ADAPTER.decode(reader)); break;
          case 4: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.height(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.position(Point.ADAPTER.decode(reader)); break;
          case 7: builder.rotation_angle(ProtoAdapter.INT32.decode(reader)); break;
          // Example: for shape number 2, Shape.fromValue returns null and the enum adapter throws
          // with e.value 2. The catch then stores tag 8 as a VARINT unknown field with value 2,
          // leaving shape null but keeping the number for encode.
          case 8: {
            try {
              builder.shape(Shape.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The varint was already consumed by the failed decode, so the value is added to the
              // builder directly instead of through readUnknownField.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 9: builder.z_order(ProtoAdapter.INT32.decode(reader)); break;
          case 10: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Merges tags skipped by readUnknownField with any added by the Shape catch above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FloorPlanTile redact(FloorPlanTile value) {
      Builder builder = value.newBuilder();
      // The nested references and the position go through their own adapters' redact; scalars,
      // shape and color are copied unchanged.
      if (builder.floor_plan != null) builder.floor_plan = ObjectId.ADAPTER.redact(builder.floor_plan);
      if (builder.object != null) builder.object = ObjectId.ADAPTER.redact(builder.object);
      if (builder.position != null) builder.position = Point.ADAPTER.redact(builder.position);
      // Unknown bytes are always dropped from a redacted tile, including a preserved shape number.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
