/*
 * Describes a SIM as five optional proto2 fields: country_iso, operator_name and serial_number as
 * strings, and mcc and mnc as 32-bit integers. ADAPTER converts between this class and the
 * protobuf wire format. Decoding fills a Builder tag by tag and then builds a message that cannot
 * be changed. Encoding writes tags 1 to 5 in order and then the unknown-field bytes that were
 * kept. newBuilder, equals, hashCode and toString all cover the same five fields plus the unknown
 * bytes.
 */
package com.squareup.protos.eventstream.v1;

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

public final class Sim extends Message<Sim, Sim.Builder> {
  public static final ProtoAdapter<Sim> ADAPTER = new ProtoAdapter_Sim();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_COUNTRY_ISO = "";

  /**
   * Holds the proto2 default for mcc. A null mcc is still kept as null by the constructors and by
   * decode.
   */
  public static final Integer DEFAULT_MCC = 0;

  public static final Integer DEFAULT_MNC = 0;

  public static final String DEFAULT_OPERATOR_NAME = "";

  public static final String DEFAULT_SERIAL_NUMBER = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String country_iso;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer mcc;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer mnc;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String operator_name;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String serial_number;

  public Sim(String country_iso, Integer mcc, Integer mnc, String operator_name, String serial_number) {
    this(country_iso, mcc, mnc, operator_name, serial_number, ByteString.EMPTY);
  }

  /**
   * Every argument may be null. unknownFields holds the raw bytes of tags 6 and up, or of any
   * other tag decode did not handle, so they can be written again unchanged.
   */
  public Sim(String country_iso, Integer mcc, Integer mnc, String operator_name, String serial_number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.country_iso = country_iso;
    this.mcc = mcc;
    this.mnc = mnc;
    this.operator_name = operator_name;
    this.serial_number = serial_number;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.country_iso = country_iso;
    builder.mcc = mcc;
    builder.mnc = mnc;
    builder.operator_name = operator_name;
    builder.serial_number = serial_number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Sim)) return false;
    Sim o = (Sim) other;
    // Values are equal only if the unknown bytes and all five fields match. Integer fields are
    // compared by value through Internal.equals, which also treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(country_iso, o.country_iso)
        && Internal.equals(mcc, o.mcc)
        && Internal.equals(mnc, o.mnc)
        && Internal.equals(operator_name, o.operator_name)
        && Internal.equals(serial_number, o.serial_number);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed. Each field in
    // declaration order is folded in with result*37+fieldHash, and a null counts as 0. For an
    // Integer, fieldHash is the int value itself, so mcc=2 adds 2 at that step.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (country_iso != null ? country_iso.hashCode() : 0);
      result = result * 37 + (mcc != null ? mcc.hashCode() : 0);
      result = result * 37 + (mnc != null ? mnc.hashCode() : 0);
      result = result * 37 + (operator_name != null ? operator_name.hashCode() : 0);
      result = result * 37 + (serial_number != null ? serial_number.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (country_iso != null) builder.append(", country_iso=").append(Internal.sanitize(country_iso));
    // mcc and mnc are appended as plain numbers. The three string fields pass through
    // Internal.sanitize.
    if (mcc != null) builder.append(", mcc=").append(mcc);
    if (mnc != null) builder.append(", mnc=").append(mnc);
    if (operator_name != null) builder.append(", operator_name=").append(Internal.sanitize(operator_name));
    if (serial_number != null) builder.append(", serial_number=").append(Internal.sanitize(serial_number));
    // Removes the ", " written before the first present field. With every field null the result is
    // "Sim{}".
    return builder.replace(0, 2, "Sim{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Sim, Builder> {
    public String country_iso;

    public Integer mcc;

    public Integer mnc;

    public String operator_name;

    public String serial_number;

    public Builder() {
    }

    public Builder country_iso(String country_iso) {
      this.country_iso = country_iso;
      return this;
    }

    /**
     * The builder setters do no checking. Any Integer, including null or a negative value, is
     * accepted and later encoded as is.
     */
    public Builder mcc(Integer mcc) {
      this.mcc = mcc;
      return this;
    }

    public Builder mnc(Integer mnc) {
      this.mnc = mnc;
      return this;
    }

    public Builder operator_name(String operator_name) {
      this.operator_name = operator_name;
      return this;
    }

    public Builder serial_number(String serial_number) {
      this.serial_number = serial_number;
      return this;
    }

    @Override
    public Sim build() {
      return new Sim(country_iso, mcc, mnc, operator_name, serial_number, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Sim extends ProtoAdapter<Sim> {
    public ProtoAdapter_Sim() {
      super(FieldEncoding.LENGTH_DELIMITED, Sim.class, "type.googleapis.com/squareup.eventstream.v1.Sim", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Sim value) {
      // Each INT32 takes a tag byte plus a varint. For example, 300 takes 1+2 bytes. A negative
      // int is sign-extended to 64 bits and always takes 10 value bytes. This sum must stay in
      // step with encode, field for field.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.country_iso)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.mcc)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.mnc)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.operator_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.serial_number)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Sim value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country_iso);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.mcc);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.mnc);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.operator_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.serial_number);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Sim decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A tag that repeats overwrites the earlier value through the setter. Tags other than 1 to 5
      // are stored by readUnknownField and collected when the message ends.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.country_iso(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.mcc(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.mnc(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.operator_name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.serial_number(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Sim redact(Sim value) {
      // Drops only the unknown fields. All five fields, serial_number included, are copied through
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
