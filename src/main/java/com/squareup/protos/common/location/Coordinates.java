/*
 * Carries a position reading of up to six optional double values (latitude, longitude, altitude,
 * accuracy, heading and speed) as an immutable protobuf message handled by the Wire library. A
 * field that was never set is null rather than its DEFAULT_ constant. Builder collects values,
 * build() freezes them together with any unknown bytes, and newBuilder() copies an instance back
 * for edits. The nested adapter writes the six values as tags 1 to 6 and reads them back in any
 * order. Unrecognized tags are kept as unknown fields that survive re-encoding.
 */
package com.squareup.protos.common.location;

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

public final class Coordinates extends Message<Coordinates, Coordinates.Builder> {
  public static final ProtoAdapter<Coordinates> ADAPTER = new ProtoAdapter_Coordinates();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied by decode or build; callers that need 0.0 for a missing
   * value must substitute it.
   */
  public static final Double DEFAULT_LATITUDE = 0.0d;

  public static final Double DEFAULT_LONGITUDE = 0.0d;

  public static final Double DEFAULT_ALTITUDE = 0.0d;

  public static final Double DEFAULT_GEOGRAPHIC_ACCURACY = 0.0d;

  public static final Double DEFAULT_HEADING = 0.0d;

  public static final Double DEFAULT_SPEED = 0.0d;

  /**
   * No range is enforced: any double, including NaN or infinity, is stored and encoded as given.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double latitude;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double longitude;

  /**
   * Meters above the WGS 84 ellipsoid.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double altitude;

  /**
   * Meters.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double geographic_accuracy;

  /**
   * Degrees east of true north.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double heading;

  /**
   * Meters per second.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double speed;

  public Coordinates(Double latitude, Double longitude, Double altitude, Double geographic_accuracy, Double heading, Double speed) {
    this(latitude, longitude, altitude, geographic_accuracy, heading, speed, ByteString.EMPTY);
  }

  /**
   * Every field may be null. The unknownFields bytes are kept as given and written after the known
   * tags by encode.
   */
  public Coordinates(Double latitude, Double longitude, Double altitude, Double geographic_accuracy, Double heading, Double speed, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latitude = latitude;
    this.longitude = longitude;
    this.altitude = altitude;
    this.geographic_accuracy = geographic_accuracy;
    this.heading = heading;
    this.speed = speed;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.latitude = latitude;
    builder.longitude = longitude;
    builder.altitude = altitude;
    builder.geographic_accuracy = geographic_accuracy;
    builder.heading = heading;
    builder.speed = speed;
    // Unknown fields are copied too, so building straight from this builder yields an equal
    // Coordinates.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Coordinates)) return false;
    Coordinates o = (Coordinates) other;
    // Internal.equals relies on Double.equals, so NaN matches NaN while 0.0 and -0.0 differ; a
    // null field only matches null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(latitude, o.latitude)
        && Internal.equals(longitude, o.longitude)
        && Internal.equals(altitude, o.altitude)
        && Internal.equals(geographic_accuracy, o.geographic_accuracy)
        && Internal.equals(heading, o.heading)
        && Internal.equals(speed, o.speed);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field. Each field adds a term after multiplying by 37, with
    // null counting as 0, and a total of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (altitude != null ? altitude.hashCode() : 0);
      result = result * 37 + (geographic_accuracy != null ? geographic_accuracy.hashCode() : 0);
      result = result * 37 + (heading != null ? heading.hashCode() : 0);
      result = result * 37 + (speed != null ? speed.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (latitude != null) builder.append(", latitude=").append(latitude);
    if (longitude != null) builder.append(", longitude=").append(longitude);
    if (altitude != null) builder.append(", altitude=").append(altitude);
    if (geographic_accuracy != null) builder.append(", geographic_accuracy=").append(geographic_accuracy);
    if (heading != null) builder.append(", heading=").append(heading);
    if (speed != null) builder.append(", speed=").append(speed);
    // Only non-null fields appear, and the first one's leading ", " is replaced by the prefix, so
    // latitude 1.5 alone prints as Coordinates{latitude=1.5}.
    return builder.replace(0, 2, "Coordinates{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Coordinates, Builder> {
    public Double latitude;

    public Double longitude;

    public Double altitude;

    public Double geographic_accuracy;

    public Double heading;

    public Double speed;

    public Builder() {
    }

    /**
     * Each setter returns this for chaining and accepts null to clear a field.
     */
    public Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }

    public Builder altitude(Double altitude) {
      this.altitude = altitude;
      return this;
    }

    public Builder geographic_accuracy(Double geographic_accuracy) {
      this.geographic_accuracy = geographic_accuracy;
      return this;
    }

    public Builder heading(Double heading) {
      this.heading = heading;
      return this;
    }

    public Builder speed(Double speed) {
      this.speed = speed;
      return this;
    }

    @Override
    public Coordinates build() {
      return new Coordinates(latitude, longitude, altitude, geographic_accuracy, heading, speed, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Coordinates extends ProtoAdapter<Coordinates> {
    public ProtoAdapter_Coordinates() {
      super(FieldEncoding.LENGTH_DELIMITED, Coordinates.class, "type.googleapis.com/squareup.common.location.Coordinates", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Coordinates value) {
      // Each present double costs one tag byte plus eight fixed bytes and each null costs nothing,
      // so a message with all six set and no unknown fields is 54 bytes.
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.altitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.geographic_accuracy)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.heading)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.speed)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Coordinates value) throws IOException {
      // Fields go out in tag order with nulls skipped, then the unknown bytes, which keeps this
      // output in step with encodedSize.
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.altitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.geographic_accuracy);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.heading);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.speed);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Coordinates decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may arrive in any order; if one repeats, the later value replaces the earlier one
      // through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.latitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 2: builder.longitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 3: builder.altitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 4: builder.geographic_accuracy(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 5: builder.heading(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 6: builder.speed(ProtoAdapter.DOUBLE.decode(reader)); break;
          default: {
            // Tags other than 1 to 6 are stored by the reader and returned by
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Coordinates redact(Coordinates value) {
      // All six values are kept; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
