/*
 * Holds a postal address as an immutable Wire protobuf message with seventeen optional fields:
 * five street lines, a locality, six sublocality values, three administrative district levels, a
 * postal code and a Country. Instances come from the constructors, from the mutable Builder, or
 * from ProtoAdapter_GlobalAddress.decode, which fills a Builder tag by tag and then calls build.
 * The adapter writes each field under a fixed tag from 1 to 17 and then appends the unknown-field
 * bytes kept from decoding, so fields this class does not know survive a decode followed by a
 * re-encode. equals, hashCode and toString all treat a null field as absent, and a null field is
 * never replaced by its DEFAULT_ constant.
 */
package com.squareup.protos.common.location;

import com.squareup.protos.common.countries.Country;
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

/**
 * A postal address in any country: street lines, then localities and districts from smallest to largest.
 */
public final class GlobalAddress extends Message<GlobalAddress, GlobalAddress.Builder> {
  /**
   * Shared codec for this message type. The constructor hands it to Message so the base class can
   * encode any instance through ProtoAdapter_GlobalAddress.
   */
  public static final ProtoAdapter<GlobalAddress> ADAPTER = new ProtoAdapter_GlobalAddress();

  private static final long serialVersionUID = 0L;

  /**
   * The string defaults are only published constants. Neither the constructor, build nor decode
   * applies them, so an unset field stays null, and a caller that wants the default must fall back
   * to these values itself.
   */
  public static final String DEFAULT_ADDRESS_LINE_1 = "";

  public static final String DEFAULT_ADDRESS_LINE_2 = "";

  public static final String DEFAULT_ADDRESS_LINE_3 = "";

  public static final String DEFAULT_ADDRESS_LINE_4 = "";

  public static final String DEFAULT_ADDRESS_LINE_5 = "";

  public static final String DEFAULT_LOCALITY = "";

  public static final String DEFAULT_SUBLOCALITY = "";

  public static final String DEFAULT_SUBLOCALITY_1 = "";

  public static final String DEFAULT_SUBLOCALITY_2 = "";

  public static final String DEFAULT_SUBLOCALITY_3 = "";

  public static final String DEFAULT_SUBLOCALITY_4 = "";

  public static final String DEFAULT_SUBLOCALITY_5 = "";

  public static final String DEFAULT_ADMINISTRATIVE_DISTRICT_LEVEL_1 = "";

  public static final String DEFAULT_ADMINISTRATIVE_DISTRICT_LEVEL_2 = "";

  public static final String DEFAULT_ADMINISTRATIVE_DISTRICT_LEVEL_3 = "";

  public static final String DEFAULT_POSTAL_CODE = "";

  /**
   * Country default is ZZ. Like the string defaults it is never applied automatically, so an unset
   * country_code reads as null, not ZZ.
   */
  public static final Country DEFAULT_COUNTRY_CODE = Country.ZZ;

  /**
   * The tag in each WireField must equal the tag used for the same field in encodedSize, encode
   * and decode below; if one is changed without the others, the adapter reads and writes a
   * different field than the annotation describes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address_line_1;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address_line_2;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address_line_3;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address_line_4;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address_line_5;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locality;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sublocality;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sublocality_1;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sublocality_2;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sublocality_3;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sublocality_4;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sublocality_5;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String administrative_district_level_1;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String administrative_district_level_2;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String administrative_district_level_3;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String postal_code;

  /**
   * The country is carried as a Country enum constant and encoded through Country.ADAPTER; decode
   * shows what happens to numbers the enum does not contain.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.common.countries.Country#ADAPTER"
  )
  public final Country country_code;

  /**
   * Convenience form for callers with no unknown fields; it passes ByteString.EMPTY as the
   * unknown-field bytes.
   */
  public GlobalAddress(String address_line_1, String address_line_2, String address_line_3, String address_line_4, String address_line_5, String locality, String sublocality, String sublocality_1, String sublocality_2, String sublocality_3, String sublocality_4, String sublocality_5, String administrative_district_level_1, String administrative_district_level_2, String administrative_district_level_3, String postal_code, Country country_code) {
    this(address_line_1, address_line_2, address_line_3, address_line_4, address_line_5, locality, sublocality, sublocality_1, sublocality_2, sublocality_3, sublocality_4, sublocality_5, administrative_district_level_1, administrative_district_level_2, administrative_district_level_3, postal_code, country_code, ByteString.EMPTY);
  }

  /**
   * Stores every argument exactly as given, nulls included; no defaults are substituted and
   * nothing is validated. unknownFields holds raw encoded fields with tags this class does not
   * model, and the adapter writes them back after the known fields.
   */
  public GlobalAddress(String address_line_1, String address_line_2, String address_line_3, String address_line_4, String address_line_5, String locality, String sublocality, String sublocality_1, String sublocality_2, String sublocality_3, String sublocality_4, String sublocality_5, String administrative_district_level_1, String administrative_district_level_2, String administrative_district_level_3, String postal_code, Country country_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.address_line_1 = address_line_1;
    this.address_line_2 = address_line_2;
    this.address_line_3 = address_line_3;
    this.address_line_4 = address_line_4;
    this.address_line_5 = address_line_5;
    this.locality = locality;
    this.sublocality = sublocality;
    this.sublocality_1 = sublocality_1;
    this.sublocality_2 = sublocality_2;
    this.sublocality_3 = sublocality_3;
    this.sublocality_4 = sublocality_4;
    this.sublocality_5 = sublocality_5;
    this.administrative_district_level_1 = administrative_district_level_1;
    this.administrative_district_level_2 = administrative_district_level_2;
    this.administrative_district_level_3 = administrative_district_level_3;
    this.postal_code = postal_code;
    this.country_code = country_code;
  }

  /**
   * Copies all seventeen fields and the unknown-field bytes into a fresh Builder, so building an
   * unchanged copy gives a message equal to this one; redact relies on this copy before it clears
   * the unknown fields.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.address_line_1 = address_line_1;
    builder.address_line_2 = address_line_2;
    builder.address_line_3 = address_line_3;
    builder.address_line_4 = address_line_4;
    builder.address_line_5 = address_line_5;
    builder.locality = locality;
    builder.sublocality = sublocality;
    builder.sublocality_1 = sublocality_1;
    builder.sublocality_2 = sublocality_2;
    builder.sublocality_3 = sublocality_3;
    builder.sublocality_4 = sublocality_4;
    builder.sublocality_5 = sublocality_5;
    builder.administrative_district_level_1 = administrative_district_level_1;
    builder.administrative_district_level_2 = administrative_district_level_2;
    builder.administrative_district_level_3 = administrative_district_level_3;
    builder.postal_code = postal_code;
    builder.country_code = country_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares the unknown-field bytes first, then each field with null-aware equality. Two messages
   * with identical known fields but different unknown bytes are therefore not equal, and a null
   * field never equals an empty string.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GlobalAddress)) return false;
    GlobalAddress o = (GlobalAddress) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(address_line_1, o.address_line_1)
        && Internal.equals(address_line_2, o.address_line_2)
        && Internal.equals(address_line_3, o.address_line_3)
        && Internal.equals(address_line_4, o.address_line_4)
        && Internal.equals(address_line_5, o.address_line_5)
        && Internal.equals(locality, o.locality)
        && Internal.equals(sublocality, o.sublocality)
        && Internal.equals(sublocality_1, o.sublocality_1)
        && Internal.equals(sublocality_2, o.sublocality_2)
        && Internal.equals(sublocality_3, o.sublocality_3)
        && Internal.equals(sublocality_4, o.sublocality_4)
        && Internal.equals(sublocality_5, o.sublocality_5)
        && Internal.equals(administrative_district_level_1, o.administrative_district_level_1)
        && Internal.equals(administrative_district_level_2, o.administrative_district_level_2)
        && Internal.equals(administrative_district_level_3, o.administrative_district_level_3)
        && Internal.equals(postal_code, o.postal_code)
        && Internal.equals(country_code, o.country_code);
  }

  /**
   * Computes the hash lazily and caches it in the hashCode field inherited from Message, with 0
   * meaning not yet computed; a message whose real hash is 0 is recomputed on every call but still
   * returns the same value, because all fields are final.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown-field hash and folds in each field with multiplier 37, a null
      // field adding 0. For example, with unknown-field hash h and only address_line_1 set to "A"
      // (hash 65), the value after the first field is h*37+65, and each later null field only
      // multiplies it by 37; overflow wraps silently.
      result = unknownFields().hashCode();
      result = result * 37 + (address_line_1 != null ? address_line_1.hashCode() : 0);
      result = result * 37 + (address_line_2 != null ? address_line_2.hashCode() : 0);
      result = result * 37 + (address_line_3 != null ? address_line_3.hashCode() : 0);
      result = result * 37 + (address_line_4 != null ? address_line_4.hashCode() : 0);
      result = result * 37 + (address_line_5 != null ? address_line_5.hashCode() : 0);
      result = result * 37 + (locality != null ? locality.hashCode() : 0);
      result = result * 37 + (sublocality != null ? sublocality.hashCode() : 0);
      result = result * 37 + (sublocality_1 != null ? sublocality_1.hashCode() : 0);
      result = result * 37 + (sublocality_2 != null ? sublocality_2.hashCode() : 0);
      result = result * 37 + (sublocality_3 != null ? sublocality_3.hashCode() : 0);
      result = result * 37 + (sublocality_4 != null ? sublocality_4.hashCode() : 0);
      result = result * 37 + (sublocality_5 != null ? sublocality_5.hashCode() : 0);
      result = result * 37 + (administrative_district_level_1 != null ? administrative_district_level_1.hashCode() : 0);
      result = result * 37 + (administrative_district_level_2 != null ? administrative_district_level_2.hashCode() : 0);
      result = result * 37 + (administrative_district_level_3 != null ? administrative_district_level_3.hashCode() : 0);
      result = result * 37 + (postal_code != null ? postal_code.hashCode() : 0);
      result = result * 37 + (country_code != null ? country_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each set field is appended with a leading ", ", and the first two characters are then replaced
   * by "GlobalAddress{". With only locality set, ", locality=" plus the sanitized value becomes
   * "GlobalAddress{locality=" plus that value, then "}". With nothing set, the buffer is empty,
   * the replace end is clamped to 0, and the result is "GlobalAddress{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (address_line_1 != null) builder.append(", address_line_1=").append(Internal.sanitize(address_line_1));
    if (address_line_2 != null) builder.append(", address_line_2=").append(Internal.sanitize(address_line_2));
    if (address_line_3 != null) builder.append(", address_line_3=").append(Internal.sanitize(address_line_3));
    if (address_line_4 != null) builder.append(", address_line_4=").append(Internal.sanitize(address_line_4));
    if (address_line_5 != null) builder.append(", address_line_5=").append(Internal.sanitize(address_line_5));
    if (locality != null) builder.append(", locality=").append(Internal.sanitize(locality));
    if (sublocality != null) builder.append(", sublocality=").append(Internal.sanitize(sublocality));
    if (sublocality_1 != null) builder.append(", sublocality_1=").append(Internal.sanitize(sublocality_1));
    if (sublocality_2 != null) builder.append(", sublocality_2=").append(Internal.sanitize(sublocality_2));
    if (sublocality_3 != null) builder.append(", sublocality_3=").append(Internal.sanitize(sublocality_3));
    if (sublocality_4 != null) builder.append(", sublocality_4=").append(Internal.sanitize(sublocality_4));
    if (sublocality_5 != null) builder.append(", sublocality_5=").append(Internal.sanitize(sublocality_5));
    if (administrative_district_level_1 != null) builder.append(", administrative_district_level_1=").append(Internal.sanitize(administrative_district_level_1));
    if (administrative_district_level_2 != null) builder.append(", administrative_district_level_2=").append(Internal.sanitize(administrative_district_level_2));
    if (administrative_district_level_3 != null) builder.append(", administrative_district_level_3=").append(Internal.sanitize(administrative_district_level_3));
    if (postal_code != null) builder.append(", postal_code=").append(Internal.sanitize(postal_code));
    // The enum is appended through its own toString; only the string fields go through
    // Internal.sanitize.
    if (country_code != null) builder.append(", country_code=").append(country_code);
    return builder.replace(0, 2, "GlobalAddress{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message: its public fields can be assigned directly or through the
   * chained setters, and null means unset. build reads the fields as they are at call time, so one
   * Builder can produce several messages.
   */
  public static final class Builder extends Message.Builder<GlobalAddress, Builder> {
    public String address_line_1;

    public String address_line_2;

    public String address_line_3;

    public String address_line_4;

    public String address_line_5;

    public String locality;

    public String sublocality;

    public String sublocality_1;

    public String sublocality_2;

    public String sublocality_3;

    public String sublocality_4;

    public String sublocality_5;

    public String administrative_district_level_1;

    public String administrative_district_level_2;

    public String administrative_district_level_3;

    public String postal_code;

    public Country country_code;

    public Builder() {
    }

    /**
     * Each setter only stores its argument, null included, and returns this for chaining; neither
     * the setters nor build check any value.
     */
    public Builder address_line_1(String address_line_1) {
      this.address_line_1 = address_line_1;
      return this;
    }

    public Builder address_line_2(String address_line_2) {
      this.address_line_2 = address_line_2;
      return this;
    }

    public Builder address_line_3(String address_line_3) {
      this.address_line_3 = address_line_3;
      return this;
    }

    public Builder address_line_4(String address_line_4) {
      this.address_line_4 = address_line_4;
      return this;
    }

    public Builder address_line_5(String address_line_5) {
      this.address_line_5 = address_line_5;
      return this;
    }

    public Builder locality(String locality) {
      this.locality = locality;
      return this;
    }

    public Builder sublocality(String sublocality) {
      this.sublocality = sublocality;
      return this;
    }

    public Builder sublocality_1(String sublocality_1) {
      this.sublocality_1 = sublocality_1;
      return this;
    }

    public Builder sublocality_2(String sublocality_2) {
      this.sublocality_2 = sublocality_2;
      return this;
    }

    public Builder sublocality_3(String sublocality_3) {
      this.sublocality_3 = sublocality_3;
      return this;
    }

    public Builder sublocality_4(String sublocality_4) {
      this.sublocality_4 = sublocality_4;
      return this;
    }

    public Builder sublocality_5(String sublocality_5) {
      this.sublocality_5 = sublocality_5;
      return this;
    }

    public Builder administrative_district_level_1(String administrative_district_level_1) {
      this.administrative_district_level_1 = administrative_district_level_1;
      return this;
    }

    public Builder administrative_district_level_2(String administrative_district_level_2) {
      this.administrative_district_level_2 = administrative_district_level_2;
      return this;
    }

    public Builder administrative_district_level_3(String administrative_district_level_3) {
      this.administrative_district_level_3 = administrative_district_level_3;
      return this;
    }

    public Builder postal_code(String postal_code) {
      this.postal_code = postal_code;
      return this;
    }

    public Builder country_code(Country country_code) {
      this.country_code = country_code;
      return this;
    }

    /**
     * Adds super.buildUnknownFields(), which collects whatever was passed to addUnknownField or
     * addUnknownFields, such as the unknown tags and out-of-enum country numbers gathered by
     * decode or the bytes copied by newBuilder.
     */
    @Override
    public GlobalAddress build() {
      return new GlobalAddress(address_line_1, address_line_2, address_line_3, address_line_4, address_line_5, locality, sublocality, sublocality_1, sublocality_2, sublocality_3, sublocality_4, sublocality_5, administrative_district_level_1, administrative_district_level_2, administrative_district_level_3, postal_code, country_code, super.buildUnknownFields());
    }
  }

  /**
   * Converts between GlobalAddress and the protobuf binary format under proto2 rules;
   * LENGTH_DELIMITED means that, nested inside another message, it is written as a length-prefixed
   * field.
   */
  private static final class ProtoAdapter_GlobalAddress extends ProtoAdapter<GlobalAddress> {
    public ProtoAdapter_GlobalAddress() {
      super(FieldEncoding.LENGTH_DELIMITED, GlobalAddress.class, "type.googleapis.com/squareup.common.location.GlobalAddress", Syntax.PROTO_2, null);
    }

    /**
     * Must total exactly the bytes encode writes. Each encodedSizeWithTag gives 0 for a null
     * field, and otherwise tag plus length prefix plus UTF-8 bytes; the unknown bytes count at
     * their raw size. For example, postal_code "12345" alone costs 1 tag byte + 1 length byte + 5
     * data bytes = 7.
     */
    @Override
    public int encodedSize(GlobalAddress value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.address_line_1)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.address_line_2)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.address_line_3)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.address_line_4)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.address_line_5)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.locality)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.sublocality)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.sublocality_1)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.sublocality_2)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.sublocality_3)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.sublocality_4)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.sublocality_5)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.administrative_district_level_1)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.administrative_district_level_2)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.administrative_district_level_3)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.postal_code)
          + Country.ADAPTER.encodedSizeWithTag(17, value.country_code)
          + value.unknownFields().size();
    }

    /**
     * Writes the set fields in ascending tag order, skipping nulls, then copies the unknown bytes
     * unchanged. This sequence must stay in step with encodedSize, which sizes the same fields in
     * the same way.
     */
    @Override
    public void encode(ProtoWriter writer, GlobalAddress value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address_line_1);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.address_line_2);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.address_line_3);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.address_line_4);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.address_line_5);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.locality);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.sublocality);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.sublocality_1);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.sublocality_2);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.sublocality_3);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.sublocality_4);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.sublocality_5);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.administrative_district_level_1);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.administrative_district_level_2);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.administrative_district_level_3);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.postal_code);
      Country.ADAPTER.encodeWithTag(writer, 17, value.country_code);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tag and value pairs until nextTag returns -1 at the end of this message. Tags may
     * arrive in any order; a repeated tag overwrites the earlier value through its setter, so the
     * last occurrence wins.
     */
    @Override
    public GlobalAddress decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs this call with endMessageAndGetUnknownFields after the loop; the two calls
      // must bracket all reads of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.address_line_1(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.address_line_2(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.address_line_3(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.address_line_4(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.address_line_5(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.locality(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.sublocality(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.sublocality_1(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.sublocality_2(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.sublocality_3(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.sublocality_4(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.sublocality_5(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.administrative_district_level_1(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.administrative_district_level_2(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.administrative_district_level_3(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.postal_code(ProtoAdapter.STRING.decode(reader)); break;
          // A number not defined in Country throws EnumConstantNotFoundException. Instead of
          // failing the whole decode, the raw number is kept as an unknown varint field under tag
          // 17. country_code stays null, and encode writes the number back from the unknown bytes.
          case 17: {
            try {
              builder.country_code(Country.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Tags outside 1 to 17 are passed to readUnknownField, which keeps them with the reader;
          // endMessageAndGetUnknownFields hands them back below.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Merges the reader's unknown fields with any added by the country fallback before building,
      // so both sets survive.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy without unknown fields; every known field is kept, since no field here sets
     * the redacted attribute of WireField.
     */
    @Override
    public GlobalAddress redact(GlobalAddress value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
