/*
 * Address is an immutable Wire protobuf message for a postal address, made of fifteen optional
 * fields: fourteen strings plus a Country enum. Instances come from the public constructors, from
 * Builder.build(), or from ProtoAdapter_Address.decode, which reads wire tags into a Builder and
 * then builds. Encoding goes back through the same adapter, with encodedSize and encode walking
 * the tags in the same order. Wire tags the code does not know are kept as unknown-field bytes.
 * Those bytes take part in equals and hashCode and are written back on encode, so a
 * decode-then-encode round trip keeps them.
 */
package com.squareup.protos.connect.v2.resources;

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
 * Represents a postal address.
 */
public final class Address extends Message<Address, Address.Builder> {
  /**
   * Shared codec for every Address; the superclass constructor receives it, and Wire uses it for
   * serialization, size and redaction.
   */
  public static final ProtoAdapter<Address> ADAPTER = new ProtoAdapter_Address();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are proto2 declared defaults; the constructor does not apply them, so
   * an unset field stays null rather than becoming this empty string.
   */
  public static final String DEFAULT_ADDRESS_LINE_1 = "";

  public static final String DEFAULT_ADDRESS_LINE_2 = "";

  public static final String DEFAULT_ADDRESS_LINE_3 = "";

  public static final String DEFAULT_LOCALITY = "";

  public static final String DEFAULT_SUBLOCALITY = "";

  public static final String DEFAULT_SUBLOCALITY_2 = "";

  public static final String DEFAULT_SUBLOCALITY_3 = "";

  public static final String DEFAULT_ADMINISTRATIVE_DISTRICT_LEVEL_1 = "";

  public static final String DEFAULT_ADMINISTRATIVE_DISTRICT_LEVEL_2 = "";

  public static final String DEFAULT_ADMINISTRATIVE_DISTRICT_LEVEL_3 = "";

  public static final String DEFAULT_POSTAL_CODE = "";

  /**
   * Declared default for country; as with the string defaults, a missing country is left null by
   * the constructor and the decoder rather than set to ZZ.
   */
  public static final Country DEFAULT_COUNTRY = Country.ZZ;

  public static final String DEFAULT_FIRST_NAME = "";

  public static final String DEFAULT_LAST_NAME = "";

  public static final String DEFAULT_ORGANIZATION = "";

  /**
   * The first line of the address.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address_line_1;

  /**
   * The second line of the address, if any.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address_line_2;

  /**
   * The third line of the address, if any.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address_line_3;

  /**
   * The city or town of the address.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locality;

  /**
   * A civil region within the locality field for a more refined address.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sublocality;

  /**
   * A civil region within the sublocality field, for locations that require
   * more precision.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sublocality_2;

  /**
   * A civil region within the sublocality_2 field, for locations that require
   * more precision.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sublocality_3;

  /**
   * A civil entity within the address's country.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String administrative_district_level_1;

  /**
   * A civil entity within the address's `administrative_district_level_1`.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String administrative_district_level_2;

  /**
   * A civil entity within the address's `administrative_district_level_2`
   * field.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String administrative_district_level_3;

  /**
   * The address's postal code.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String postal_code;

  /**
   * The address's country.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.connect.v2.resources.Country#ADAPTER"
  )
  public final Country country;

  /**
   * Optional first name of the recipient.
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String first_name;

  /**
   * Optional last name of the recipient.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String last_name;

  /**
   * Optional organization name.
   */
  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String organization;

  /**
   * Convenience constructor for callers with no unknown fields; it delegates with
   * ByteString.EMPTY, so the result equals one decoded from bytes that carried only these known
   * tags.
   */
  public Address(String address_line_1, String address_line_2, String address_line_3, String locality, String sublocality, String sublocality_2, String sublocality_3, String administrative_district_level_1, String administrative_district_level_2, String administrative_district_level_3, String postal_code, Country country, String first_name, String last_name, String organization) {
    this(address_line_1, address_line_2, address_line_3, locality, sublocality, sublocality_2, sublocality_3, administrative_district_level_1, administrative_district_level_2, administrative_district_level_3, postal_code, country, first_name, last_name, organization, ByteString.EMPTY);
  }

  /**
   * Stores each argument exactly as given, nulls included; no validation or defaulting happens
   * here, and the superclass keeps the adapter and the unknown-field bytes.
   */
  public Address(String address_line_1, String address_line_2, String address_line_3, String locality, String sublocality, String sublocality_2, String sublocality_3, String administrative_district_level_1, String administrative_district_level_2, String administrative_district_level_3, String postal_code, Country country, String first_name, String last_name, String organization, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.address_line_1 = address_line_1;
    this.address_line_2 = address_line_2;
    this.address_line_3 = address_line_3;
    this.locality = locality;
    this.sublocality = sublocality;
    this.sublocality_2 = sublocality_2;
    this.sublocality_3 = sublocality_3;
    this.administrative_district_level_1 = administrative_district_level_1;
    this.administrative_district_level_2 = administrative_district_level_2;
    this.administrative_district_level_3 = administrative_district_level_3;
    this.postal_code = postal_code;
    this.country = country;
    this.first_name = first_name;
    this.last_name = last_name;
    this.organization = organization;
  }

  /**
   * Builds a mutable copy seeded with every field and the unknown-field bytes, so calling build()
   * on it without changes yields an Address equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.address_line_1 = address_line_1;
    builder.address_line_2 = address_line_2;
    builder.address_line_3 = address_line_3;
    builder.locality = locality;
    builder.sublocality = sublocality;
    builder.sublocality_2 = sublocality_2;
    builder.sublocality_3 = sublocality_3;
    builder.administrative_district_level_1 = administrative_district_level_1;
    builder.administrative_district_level_2 = administrative_district_level_2;
    builder.administrative_district_level_3 = administrative_district_level_3;
    builder.postal_code = postal_code;
    builder.country = country;
    builder.first_name = first_name;
    builder.last_name = last_name;
    builder.organization = organization;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Address)) return false;
    Address o = (Address) other;
    // Unknown fields are compared first, so two addresses with identical known fields but
    // different preserved unknown bytes are not equal; Internal.equals treats two nulls as equal
    // and a null against a value as unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(address_line_1, o.address_line_1)
        && Internal.equals(address_line_2, o.address_line_2)
        && Internal.equals(address_line_3, o.address_line_3)
        && Internal.equals(locality, o.locality)
        && Internal.equals(sublocality, o.sublocality)
        && Internal.equals(sublocality_2, o.sublocality_2)
        && Internal.equals(sublocality_3, o.sublocality_3)
        && Internal.equals(administrative_district_level_1, o.administrative_district_level_1)
        && Internal.equals(administrative_district_level_2, o.administrative_district_level_2)
        && Internal.equals(administrative_district_level_3, o.administrative_district_level_3)
        && Internal.equals(postal_code, o.postal_code)
        && Internal.equals(country, o.country)
        && Internal.equals(first_name, o.first_name)
        && Internal.equals(last_name, o.last_name)
        && Internal.equals(organization, o.organization);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      // Seeds with the unknown-field hash, then folds each field in tag order as result * 37 +
      // fieldHash, with null counting as 0. For example, if only country is set, the result is
      // seed * 37^15 + country.hashCode() * 37^3, in int arithmetic that wraps on overflow.
      result = unknownFields().hashCode();
      result = result * 37 + (address_line_1 != null ? address_line_1.hashCode() : 0);
      result = result * 37 + (address_line_2 != null ? address_line_2.hashCode() : 0);
      result = result * 37 + (address_line_3 != null ? address_line_3.hashCode() : 0);
      result = result * 37 + (locality != null ? locality.hashCode() : 0);
      result = result * 37 + (sublocality != null ? sublocality.hashCode() : 0);
      result = result * 37 + (sublocality_2 != null ? sublocality_2.hashCode() : 0);
      result = result * 37 + (sublocality_3 != null ? sublocality_3.hashCode() : 0);
      result = result * 37 + (administrative_district_level_1 != null ? administrative_district_level_1.hashCode() : 0);
      result = result * 37 + (administrative_district_level_2 != null ? administrative_district_level_2.hashCode() : 0);
      result = result * 37 + (administrative_district_level_3 != null ? administrative_district_level_3.hashCode() : 0);
      result = result * 37 + (postal_code != null ? postal_code.hashCode() : 0);
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (first_name != null ? first_name.hashCode() : 0);
      result = result * 37 + (last_name != null ? last_name.hashCode() : 0);
      result = result * 37 + (organization != null ? organization.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", " and null fields are skipped; string
    // values go through Internal.sanitize, while country is appended using its enum toString.
    StringBuilder builder = new StringBuilder();
    if (address_line_1 != null) builder.append(", address_line_1=").append(Internal.sanitize(address_line_1));
    if (address_line_2 != null) builder.append(", address_line_2=").append(Internal.sanitize(address_line_2));
    if (address_line_3 != null) builder.append(", address_line_3=").append(Internal.sanitize(address_line_3));
    if (locality != null) builder.append(", locality=").append(Internal.sanitize(locality));
    if (sublocality != null) builder.append(", sublocality=").append(Internal.sanitize(sublocality));
    if (sublocality_2 != null) builder.append(", sublocality_2=").append(Internal.sanitize(sublocality_2));
    if (sublocality_3 != null) builder.append(", sublocality_3=").append(Internal.sanitize(sublocality_3));
    if (administrative_district_level_1 != null) builder.append(", administrative_district_level_1=").append(Internal.sanitize(administrative_district_level_1));
    if (administrative_district_level_2 != null) builder.append(", administrative_district_level_2=").append(Internal.sanitize(administrative_district_level_2));
    if (administrative_district_level_3 != null) builder.append(", administrative_district_level_3=").append(Internal.sanitize(administrative_district_level_3));
    if (postal_code != null) builder.append(", postal_code=").append(Internal.sanitize(postal_code));
    if (country != null) builder.append(", country=").append(country);
    if (first_name != null) builder.append(", first_name=").append(Internal.sanitize(first_name));
    if (last_name != null) builder.append(", last_name=").append(Internal.sanitize(last_name));
    if (organization != null) builder.append(", organization=").append(Internal.sanitize(organization));
    // Replacing the first two characters turns the leading ", " into "Address{". For example, ",
    // country=ZZ" becomes "Address{country=ZZ}". With nothing set, the builder is empty,
    // StringBuilder.replace clamps the end to length 0, and the result is "Address{}".
    return builder.replace(0, 2, "Address{").append('}').toString();
  }

  /**
   * Adapter that maps each field to its proto2 tag. Tags 4, 5, 10, 11 and 12 have no field here,
   * so data under them is treated as unknown.
   */
  private static final class ProtoAdapter_Address extends ProtoAdapter<Address> {
    public ProtoAdapter_Address() {
      // Messages are length-delimited on the wire; the type URL names this message for any-type
      // packing.
      super(FieldEncoding.LENGTH_DELIMITED, Address.class, "type.googleapis.com/squareup.connect.v2.resources.Address", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Address value) {
      // Must stay in step with encode: the same tags and adapters in the same order, plus the raw
      // unknown-field bytes, which are written verbatim. Null fields add nothing to the size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.address_line_1)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.address_line_2)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.address_line_3)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.locality)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.sublocality)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.sublocality_2)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.sublocality_3)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.administrative_district_level_1)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.administrative_district_level_2)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.administrative_district_level_3)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.postal_code)
          + Country.ADAPTER.encodedSizeWithTag(17, value.country)
          + ProtoAdapter.STRING.encodedSizeWithTag(18, value.first_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(19, value.last_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.organization)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Address value) throws IOException {
      // Writes known fields in ascending tag order, skipping nulls, and then appends the preserved
      // unknown bytes unchanged, so data under unrecognized tags survives a round trip.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address_line_1);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.address_line_2);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.address_line_3);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.locality);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.sublocality);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.sublocality_2);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.sublocality_3);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.administrative_district_level_1);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.administrative_district_level_2);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.administrative_district_level_3);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.postal_code);
      Country.ADAPTER.encodeWithTag(writer, 17, value.country);
      ProtoAdapter.STRING.encodeWithTag(writer, 18, value.first_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 19, value.last_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.organization);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Address decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields at the end to
      // close this message's length-delimited scope and collect the unknown fields seen inside it.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Tags may arrive in any order, and a
      // repeated scalar tag simply calls the setter again, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.address_line_1(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.address_line_2(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.address_line_3(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.locality(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.sublocality(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.sublocality_2(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.sublocality_3(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.administrative_district_level_1(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.administrative_district_level_2(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.administrative_district_level_3(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.postal_code(ProtoAdapter.STRING.decode(reader)); break;
          case 17: {
            // A country number that Country.ADAPTER cannot map throws
            // EnumConstantNotFoundException. For example, an unmapped value 999 under tag 17
            // leaves country null and is stored as an unknown VARINT field with tag 17 and value
            // 999, so it is re-emitted on encode.
            try {
              builder.country(Country.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 18: builder.first_name(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.last_name(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.organization(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag, including the gaps in the numbering, is read by readUnknownField, which
          // keeps its bytes for endMessageAndGetUnknownFields below rather than dropping them.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The unknown bytes are attached only after the loop, once every field has been read;
      // build() then passes them into the constructor.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Address redact(Address value) {
      Address.Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable, non-thread-safe accumulator used by decode and by callers; its public fields can be
   * set directly or through the chaining setters below, and any of them may be left null.
   */
  public static final class Builder extends Message.Builder<Address, Builder> {
    public String address_line_1;

    public String address_line_2;

    public String address_line_3;

    public String locality;

    public String sublocality;

    public String sublocality_2;

    public String sublocality_3;

    public String administrative_district_level_1;

    public String administrative_district_level_2;

    public String administrative_district_level_3;

    public String postal_code;

    public Country country;

    public String first_name;

    public String last_name;

    public String organization;

    public Builder() {
    }

    /**
     * The first line of the address.
     */
    public Builder address_line_1(String address_line_1) {
      // Setters store the value as given, null included, and return this so calls can be chained.
      this.address_line_1 = address_line_1;
      return this;
    }

    /**
     * The second line of the address, if any.
     */
    public Builder address_line_2(String address_line_2) {
      this.address_line_2 = address_line_2;
      return this;
    }

    /**
     * The third line of the address, if any.
     */
    public Builder address_line_3(String address_line_3) {
      this.address_line_3 = address_line_3;
      return this;
    }

    /**
     * The city or town of the address.
     */
    public Builder locality(String locality) {
      this.locality = locality;
      return this;
    }

    /**
     * A civil region within the locality field for a more refined address.
     */
    public Builder sublocality(String sublocality) {
      this.sublocality = sublocality;
      return this;
    }

    /**
     * A civil region within the sublocality field, for locations that require
     * more precision.
     */
    public Builder sublocality_2(String sublocality_2) {
      this.sublocality_2 = sublocality_2;
      return this;
    }

    /**
     * A civil region within the sublocality_2 field, for locations that require
     * more precision.
     */
    public Builder sublocality_3(String sublocality_3) {
      this.sublocality_3 = sublocality_3;
      return this;
    }

    /**
     * A civil entity within the address's country.
     */
    public Builder administrative_district_level_1(String administrative_district_level_1) {
      this.administrative_district_level_1 = administrative_district_level_1;
      return this;
    }

    /**
     * A civil entity within the address's `administrative_district_level_1`.
     */
    public Builder administrative_district_level_2(String administrative_district_level_2) {
      this.administrative_district_level_2 = administrative_district_level_2;
      return this;
    }

    /**
     * A civil entity within the address's `administrative_district_level_2`
     * field.
     */
    public Builder administrative_district_level_3(String administrative_district_level_3) {
      this.administrative_district_level_3 = administrative_district_level_3;
      return this;
    }

    /**
     * The address's postal code.
     */
    public Builder postal_code(String postal_code) {
      this.postal_code = postal_code;
      return this;
    }

    /**
     * The address's country.
     */
    public Builder country(Country country) {
      this.country = country;
      return this;
    }

    /**
     * Optional first name of the recipient.
     */
    public Builder first_name(String first_name) {
      this.first_name = first_name;
      return this;
    }

    /**
     * Optional last name of the recipient.
     */
    public Builder last_name(String last_name) {
      this.last_name = last_name;
      return this;
    }

    /**
     * Optional organization name.
     */
    public Builder organization(String organization) {
      this.organization = organization;
      return this;
    }

    /**
     * Produces a new immutable Address from the current field values plus the unknown fields
     * gathered by addUnknownField and addUnknownFields; the builder stays usable afterwards.
     */
    @Override
    public Address build() {
      return new Address(address_line_1, address_line_2, address_line_3, locality, sublocality, sublocality_2, sublocality_3, administrative_district_level_1, administrative_district_level_2, administrative_district_level_3, postal_code, country, first_name, last_name, organization, super.buildUnknownFields());
    }
  }
}
