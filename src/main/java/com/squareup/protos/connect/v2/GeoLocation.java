/*
 * Immutable protobuf message combining a nested Coordinates message under tag 1 with two optional
 * doubles under tags 2 and 3. Instances come from the constructors or the mutable Builder. The
 * nested adapter exposed as ADAPTER decodes tags into a Builder, writes fields in tag order and
 * sizes them, and hands the coordinates to Coordinates.ADAPTER for encoding, decoding, sizing and
 * redaction. Unknown bytes captured while decoding travel with the instance through newBuilder,
 * equality, hashing and re-encoding, and only redact clears them.
 */
package com.squareup.protos.connect.v2;

import com.squareup.protos.connect.v2.common.Coordinates;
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

public final class GeoLocation extends Message<GeoLocation, GeoLocation.Builder> {
  public static final ProtoAdapter<GeoLocation> ADAPTER = new ProtoAdapter_GeoLocation();

  private static final long serialVersionUID = 0L;

  /**
   * The default constants are not applied by the constructors; an altitude or uncertainty that was
   * never set stays null.
   */
  public static final Double DEFAULT_ALTITUDE_METERS = 0.0d;

  public static final Double DEFAULT_UNCERTAINTY_METERS = 0.0d;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.common.Coordinates#ADAPTER"
  )
  public final Coordinates coordinates;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double altitude_meters;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double uncertainty_meters;

  public GeoLocation(Coordinates coordinates, Double altitude_meters, Double uncertainty_meters) {
    this(coordinates, altitude_meters, uncertainty_meters, ByteString.EMPTY);
  }

  public GeoLocation(Coordinates coordinates, Double altitude_meters, Double uncertainty_meters,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coordinates = coordinates;
    this.altitude_meters = altitude_meters;
    this.uncertainty_meters = uncertainty_meters;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coordinates = coordinates;
    builder.altitude_meters = altitude_meters;
    builder.uncertainty_meters = uncertainty_meters;
    // Unknown bytes are copied so that a rebuilt instance still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GeoLocation)) return false;
    GeoLocation o = (GeoLocation) other;
    // Coordinates equality is delegated to the nested message, so differences in its own retained
    // unknown bytes also make two locations unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coordinates, o.coordinates)
        && Internal.equals(altitude_meters, o.altitude_meters)
        && Internal.equals(uncertainty_meters, o.uncertainty_meters);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is cached the same way as in the other messages, with 0 meaning not computed.
      // Example: an altitude of 0.0 contributes Double.hashCode(0.0), which is 0, exactly as a
      // null altitude does, yet the two instances are not equal.
      result = unknownFields().hashCode();
      result = result * 37 + (coordinates != null ? coordinates.hashCode() : 0);
      result = result * 37 + (altitude_meters != null ? altitude_meters.hashCode() : 0);
      result = result * 37 + (uncertainty_meters != null ? uncertainty_meters.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The nested message is appended through its own toString, giving text such as
    // "coordinates=Coordinates{latitude=...}".
    if (coordinates != null) builder.append(", coordinates=").append(coordinates);
    if (altitude_meters != null) builder.append(", altitude_meters=").append(altitude_meters);
    if (uncertainty_meters != null) builder.append(", uncertainty_meters=").append(uncertainty_meters);
    // If no field is set, the empty builder turns into "GeoLocation{}" because replace clamps its
    // end to the length.
    return builder.replace(0, 2, "GeoLocation{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GeoLocation, Builder> {
    public Coordinates coordinates;

    public Double altitude_meters;

    public Double uncertainty_meters;

    public Builder() {
    }

    public Builder coordinates(Coordinates coordinates) {
      this.coordinates = coordinates;
      return this;
    }

    public Builder altitude_meters(Double altitude_meters) {
      this.altitude_meters = altitude_meters;
      return this;
    }

    public Builder uncertainty_meters(Double uncertainty_meters) {
      this.uncertainty_meters = uncertainty_meters;
      return this;
    }

    @Override
    public GeoLocation build() {
      // Unknown bytes added to the builder, whether from newBuilder or from decode, are attached
      // to the new instance here.
      return new GeoLocation(coordinates, altitude_meters, uncertainty_meters, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GeoLocation extends ProtoAdapter<GeoLocation> {
    public ProtoAdapter_GeoLocation() {
      super(FieldEncoding.LENGTH_DELIMITED, GeoLocation.class, "type.googleapis.com/squareup.connect.v2.GeoLocation", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GeoLocation value) {
      // For the nested message the size from encodedSizeWithTag covers its tag and length prefix
      // as well as its body, so this sum matches what encode writes.
      return Coordinates.ADAPTER.encodedSizeWithTag(1, value.coordinates)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.altitude_meters)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.uncertainty_meters)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GeoLocation value) throws IOException {
      // Fields are written in tag order, and unknown bytes come last.
      Coordinates.ADAPTER.encodeWithTag(writer, 1, value.coordinates);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.altitude_meters);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.uncertainty_meters);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GeoLocation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier Coordinates instead of merging with it, because
          // the setter simply overwrites.
          case 1: builder.coordinates(Coordinates.ADAPTER.decode(reader)); break;
          case 2: builder.altitude_meters(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 3: builder.uncertainty_meters(ProtoAdapter.DOUBLE.decode(reader)); break;
          default: {
            // Tags outside 1 to 3 are buffered by the reader and returned with the message end
            // below, so re-encoding writes them back.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GeoLocation redact(GeoLocation value) {
      Builder builder = value.newBuilder();
      // The null check keeps redact from being called on an absent coordinates field; a present
      // one is replaced by its redacted copy, which loses its own unknown bytes.
      if (builder.coordinates != null) builder.coordinates = Coordinates.ADAPTER.redact(builder.coordinates);
      // The doubles are kept as they are; only this message's unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
