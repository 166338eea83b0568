/*
 * Immutable protobuf message holding an optional latitude and longitude as boxed doubles under
 * tags 1 and 2, used as the nested location inside GeoLocation. The Builder collects values, and
 * the nested adapter exposed as ADAPTER encodes, decodes, sizes and redacts them. Unknown bytes
 * met while decoding are carried on the instance and written back after the known fields.
 */
package com.squareup.protos.connect.v2.common;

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
   * The default constants are not applied by the constructors, so an unset coordinate stays null
   * rather than becoming 0.0.
   */
  public static final Double DEFAULT_LATITUDE = 0.0d;

  public static final Double DEFAULT_LONGITUDE = 0.0d;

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

  public Coordinates(Double latitude, Double longitude) {
    this(latitude, longitude, ByteString.EMPTY);
  }

  public Coordinates(Double latitude, Double longitude, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.latitude = latitude;
    builder.longitude = longitude;
    // Carrying the unknown bytes into the builder lets newBuilder and build round-trip them
    // unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Coordinates)) return false;
    Coordinates o = (Coordinates) other;
    // Unknown fields take part in equality, so two coordinates with the same latitude and
    // longitude can still differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(latitude, o.latitude)
        && Internal.equals(longitude, o.longitude);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited field, with 0 meaning not yet computed.
    // Double.hashCode separates 0.0 from -0.0, so a latitude of -0.0 hashes differently from one
    // of 0.0, in line with Double.equals.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (latitude != null) builder.append(", latitude=").append(latitude);
    if (longitude != null) builder.append(", longitude=").append(longitude);
    // Leading ", " is replaced by the prefix; with neither coordinate set the output is
    // "Coordinates{}".
    return builder.replace(0, 2, "Coordinates{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Coordinates, Builder> {
    public Double latitude;

    public Double longitude;

    public Builder() {
    }

    public Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }

    @Override
    public Coordinates build() {
      // Values not set through a setter stay null in the built message.
      return new Coordinates(latitude, longitude, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Coordinates extends ProtoAdapter<Coordinates> {
    public ProtoAdapter_Coordinates() {
      super(FieldEncoding.LENGTH_DELIMITED, Coordinates.class, "type.googleapis.com/squareup.connect.v2.common.Coordinates", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Coordinates value) {
      // Each present double costs a one-byte key plus eight bytes, so a message with both
      // coordinates set and no unknown bytes sizes to 18.
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Coordinates value) throws IOException {
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Coordinates decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag returns -1. A repeated tag keeps the last decoded value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.latitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 2: builder.longitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          default: {
            // Unknown tags are skipped into the reader's buffer and attached below through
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
      // Latitude and longitude are kept as they are; redaction only clears the retained unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
