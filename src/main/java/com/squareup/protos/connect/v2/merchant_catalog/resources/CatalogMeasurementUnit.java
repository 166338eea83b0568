/*
 * Wire message that pairs a nested MeasurementUnit (tag 1) with an int32 precision (tag 2), along
 * with its Builder and adapter. Decode fills a Builder tag by tag, and build() calls the
 * three-argument constructor. Encode writes tag 1, then tag 2, then the unknown bytes. Redact
 * passes the nested unit through MeasurementUnit.ADAPTER and clears the unknown bytes.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.protos.connect.v2.common.MeasurementUnit;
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

public final class CatalogMeasurementUnit extends Message<CatalogMeasurementUnit, CatalogMeasurementUnit.Builder> {
  public static final ProtoAdapter<CatalogMeasurementUnit> ADAPTER = new ProtoAdapter_CatalogMeasurementUnit();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied on decode or build, so an absent precision stays null, and callers must read null
   * as 0 themselves.
   */
  public static final Integer DEFAULT_PRECISION = 0;

  /**
   * Nested message kept by reference; it is null when tag 1 is absent, and then encode writes
   * nothing for it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit#ADAPTER"
  )
  public final MeasurementUnit measurement_unit;

  /**
   * Digits after the decimal point of a quantity in this unit.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer precision;

  /**
   * Supplies ByteString.EMPTY, so a hand-built instance carries no unknown bytes.
   */
  public CatalogMeasurementUnit(MeasurementUnit measurement_unit, Integer precision) {
    this(measurement_unit, precision, ByteString.EMPTY);
  }

  public CatalogMeasurementUnit(MeasurementUnit measurement_unit, Integer precision, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.measurement_unit = measurement_unit;
    this.precision = precision;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.measurement_unit = measurement_unit;
    builder.precision = precision;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogMeasurementUnit)) return false;
    CatalogMeasurementUnit o = (CatalogMeasurementUnit) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(measurement_unit, o.measurement_unit)
        && Internal.equals(precision, o.precision);
  }

  @Override
  public int hashCode() {
    // Starting from the unknown-field hash u, each field is folded in as result * 37 + fieldHash,
    // with null counting as 0. With no unit and precision 2, the result is u * 1369 + 2. The value
    // is cached in the inherited hashCode field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (measurement_unit != null ? measurement_unit.hashCode() : 0);
      result = result * 37 + (precision != null ? precision.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // With only precision 2 set, the output is CatalogMeasurementUnit{precision=2}. When nothing
    // is set, the builder is empty and replace still works, because StringBuilder clamps the end
    // index; the output is then CatalogMeasurementUnit{}.
    StringBuilder builder = new StringBuilder();
    if (measurement_unit != null) builder.append(", measurement_unit=").append(measurement_unit);
    if (precision != null) builder.append(", precision=").append(precision);
    return builder.replace(0, 2, "CatalogMeasurementUnit{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogMeasurementUnit, Builder> {
    public MeasurementUnit measurement_unit;

    public Integer precision;

    public Builder() {
    }

    public Builder measurement_unit(MeasurementUnit measurement_unit) {
      this.measurement_unit = measurement_unit;
      return this;
    }

    public Builder precision(Integer precision) {
      this.precision = precision;
      return this;
    }

    @Override
    public CatalogMeasurementUnit build() {
      return new CatalogMeasurementUnit(measurement_unit, precision, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogMeasurementUnit extends ProtoAdapter<CatalogMeasurementUnit> {
    public ProtoAdapter_CatalogMeasurementUnit() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogMeasurementUnit.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogMeasurementUnit", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogMeasurementUnit value) {
      // Must agree with encode. Precision 2 takes two bytes, key 16 and value 2, while INT32
      // sign-extends a negative precision to a ten-byte varint, which makes eleven bytes with the
      // key.
      return MeasurementUnit.ADAPTER.encodedSizeWithTag(1, value.measurement_unit)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.precision)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogMeasurementUnit value) throws IOException {
      MeasurementUnit.ADAPTER.encodeWithTag(writer, 1, value.measurement_unit);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.precision);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogMeasurementUnit decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 or 2 overwrites the earlier value, so the last one in the input wins;
          // any other tag falls to the default branch and is kept as unknown bytes.
          case 1: builder.measurement_unit(MeasurementUnit.ADAPTER.decode(reader)); break;
          case 2: builder.precision(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogMeasurementUnit redact(CatalogMeasurementUnit value) {
      // Precision is kept as is; only the nested unit is redacted through its own adapter, and the
      // unknown bytes are dropped.
      Builder builder = value.newBuilder();
      if (builder.measurement_unit != null) builder.measurement_unit = MeasurementUnit.ADAPTER.redact(builder.measurement_unit);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
