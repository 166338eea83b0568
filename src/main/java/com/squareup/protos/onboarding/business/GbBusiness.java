/*
 * Holds GB-specific business onboarding data as an immutable Wire protobuf message and converts it
 * to and from the wire format. Callers fill a mutable Builder and call build(), or start from an
 * existing message with newBuilder(). The shared ADAPTER encodes fields by tag numbers 1 to 14 and
 * decodes by feeding each tag into a fresh Builder. Its redact path copies a message through
 * newBuilder, blanks legal_name, redacts each merchant analytic entry and drops unknown fields.
 * The nested Type enum maps wire integers 0 to 3 to constants, and enum numbers it does not know
 * are kept as unknown fields rather than lost.
 */
package com.squareup.protos.onboarding.business;

import com.squareup.protos.common.countries.Country;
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
import java.util.List;

import okio.ByteString;

/**
 * GB-specific business information
 */
public final class GbBusiness extends Message<GbBusiness, GbBusiness.Builder> {
  /**
   * Single adapter shared by every instance: the constructor hands it to Message, and it performs
   * size, encode, decode and redact for this type.
   */
  public static final ProtoAdapter<GbBusiness> ADAPTER = new ProtoAdapter_GbBusiness();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CATEGORY = "";

  public static final String DEFAULT_SUB_CATEGORY = "";

  public static final String DEFAULT_COMPANIES_HOUSE_REGISTRATION_NUMBER = "";

  public static final String DEFAULT_COMPANY_TYPE = "";

  public static final String DEFAULT_LEGAL_NAME = "";

  public static final String DEFAULT_REGISTERED_ADDRESS_TOKEN = "";

  public static final String DEFAULT_LOCATION_ADDRESS_TOKEN = "";

  public static final String DEFAULT_VAT_NUMBER = "";

  public static final String DEFAULT_VAT_NAME = "";

  public static final String DEFAULT_VAT_ADDRESS = "";

  /**
   * Proto default for tag 11; the constructor does not apply it, so an absent field stays null on
   * the message rather than taking this value.
   */
  public static final Country DEFAULT_VAT_COUNTRY_CODE = Country.US;

  public static final String DEFAULT_TRADING_NAME = "";

  /**
   * Proto default for tag 14; like the other DEFAULT_ constants, it is not substituted for a null
   * field by the constructor or Builder.
   */
  public static final Type DEFAULT_TYPE = Type.UNKNOWN;

  /**
   * Top level business category.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String category;

  /**
   * Sub category of the business.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sub_category;

  /**
   * Company registration number from Companies House
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String companies_house_registration_number;

  /**
   * Companies House legal entity type
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String company_type;

  /**
   * Legal name of business, or if individual, the proprietor's name
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String legal_name;

  /**
   * The address token of business's legal registration, or if individual, the proprietor's
   * address.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String registered_address_token;

  /**
   * The address token for a business's primary location, or if individual, the proprietor's location.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location_address_token;

  /**
   * VAT attributes for UK businesses
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String vat_number;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String vat_name;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String vat_address;

  /**
   * Enum-valued field; when decoding meets a country number the Country adapter does not
   * recognise, this stays unset and the raw number is kept among the unknown fields.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.common.countries.Country#ADAPTER"
  )
  public final Country vat_country_code;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String trading_name;

  /**
   * Repeated field holding one element per tag-13 record in arrival order; hashCode, equals and
   * toString call methods on it with no null check, so it must never be null.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.onboarding.business.MerchantAnalytic#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MerchantAnalytic> merchant_analytic;

  /**
   * Decoding leaves this null when tag 14 is absent; an unrecognised number is routed to the
   * unknown fields, not mapped to UNKNOWN.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.onboarding.business.GbBusiness$Type#ADAPTER"
  )
  public final Type type;

  /**
   * Convenience constructor for messages with no unknown fields; it delegates with
   * ByteString.EMPTY.
   */
  public GbBusiness(String category, String sub_category,
      String companies_house_registration_number, String company_type, String legal_name,
      String registered_address_token, String location_address_token, String vat_number,
      String vat_name, String vat_address, Country vat_country_code, String trading_name,
      List<MerchantAnalytic> merchant_analytic, Type type) {
    this(category, sub_category, companies_house_registration_number, company_type, legal_name, registered_address_token, location_address_token, vat_number, vat_name, vat_address, vat_country_code, trading_name, merchant_analytic, type, ByteString.EMPTY);
  }

  public GbBusiness(String category, String sub_category,
      String companies_house_registration_number, String company_type, String legal_name,
      String registered_address_token, String location_address_token, String vat_number,
      String vat_name, String vat_address, Country vat_country_code, String trading_name,
      List<MerchantAnalytic> merchant_analytic, Type type, ByteString unknownFields) {
    // Registers ADAPTER and the unknown-field bytes with Message, which later supply
    // unknownFields() for equals, hashCode, encoding and newBuilder.
    super(ADAPTER, unknownFields);
    this.category = category;
    this.sub_category = sub_category;
    this.companies_house_registration_number = companies_house_registration_number;
    this.company_type = company_type;
    this.legal_name = legal_name;
    this.registered_address_token = registered_address_token;
    this.location_address_token = location_address_token;
    this.vat_number = vat_number;
    this.vat_name = vat_name;
    this.vat_address = vat_address;
    this.vat_country_code = vat_country_code;
    this.trading_name = trading_name;
    // Takes an immutable copy so later changes to the caller's or builder's list cannot alter this
    // message; the name labels any error about the list.
    this.merchant_analytic = Internal.immutableCopyOf("merchant_analytic", merchant_analytic);
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field so that building straight away yields an equal message; redact depends on
    // this starting point.
    Builder builder = new Builder();
    builder.category = category;
    builder.sub_category = sub_category;
    builder.companies_house_registration_number = companies_house_registration_number;
    builder.company_type = company_type;
    builder.legal_name = legal_name;
    builder.registered_address_token = registered_address_token;
    builder.location_address_token = location_address_token;
    builder.vat_number = vat_number;
    builder.vat_name = vat_name;
    builder.vat_address = vat_address;
    builder.vat_country_code = vat_country_code;
    builder.trading_name = trading_name;
    // Gives the builder its own mutable copy, so adding or redacting elements through the builder
    // leaves this immutable message untouched.
    builder.merchant_analytic = Internal.copyOf(merchant_analytic);
    builder.type = type;
    // Carries the unknown fields over so a rebuilt message re-encodes them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GbBusiness)) return false;
    GbBusiness o = (GbBusiness) other;
    // Unknown fields are compared first, so two messages with identical known fields but different
    // unrecognised bytes are not equal; the list is compared with equals directly because it is
    // never null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(category, o.category)
        && Internal.equals(sub_category, o.sub_category)
        && Internal.equals(companies_house_registration_number, o.companies_house_registration_number)
        && Internal.equals(company_type, o.company_type)
        && Internal.equals(legal_name, o.legal_name)
        && Internal.equals(registered_address_token, o.registered_address_token)
        && Internal.equals(location_address_token, o.location_address_token)
        && Internal.equals(vat_number, o.vat_number)
        && Internal.equals(vat_name, o.vat_name)
        && Internal.equals(vat_address, o.vat_address)
        && Internal.equals(vat_country_code, o.vat_country_code)
        && Internal.equals(trading_name, o.trading_name)
        && merchant_analytic.equals(o.merchant_analytic)
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // Reuses the hash cached in the inherited hashCode field; zero means not yet computed, so a
    // message whose hash really is zero is recomputed on each call.
    int result = hashCode;
    if (result != 0) return result;
    result = unknownFields().hashCode();
    result = result * 37 + (category != null ? category.hashCode() : 0);
    result = result * 37 + (sub_category != null ? sub_category.hashCode() : 0);
    result = result * 37 + (companies_house_registration_number != null ? companies_house_registration_number.hashCode() : 0);
    result = result * 37 + (company_type != null ? company_type.hashCode() : 0);
    result = result * 37 + (legal_name != null ? legal_name.hashCode() : 0);
    result = result * 37 + (registered_address_token != null ? registered_address_token.hashCode() : 0);
    result = result * 37 + (location_address_token != null ? location_address_token.hashCode() : 0);
    result = result * 37 + (vat_number != null ? vat_number.hashCode() : 0);
    result = result * 37 + (vat_name != null ? vat_name.hashCode() : 0);
    result = result * 37 + (vat_address != null ? vat_address.hashCode() : 0);
    result = result * 37 + (vat_country_code != null ? vat_country_code.hashCode() : 0);
    result = result * 37 + (trading_name != null ? trading_name.hashCode() : 0);
    result = result * 37 + merchant_analytic.hashCode();
    result = result * 37 + (type != null ? type.hashCode() : 0);
    // Caching is safe because every field is final and the list is immutable, so the hash can
    // never change.
    hashCode = result;
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", " separator, and the first separator is
    // replaced at the end.
    StringBuilder builder = new StringBuilder();
    if (category != null) builder.append(", category=").append(Internal.sanitize(category));
    if (sub_category != null) builder.append(", sub_category=").append(Internal.sanitize(sub_category));
    if (companies_house_registration_number != null) builder.append(", companies_house_registration_number=").append(Internal.sanitize(companies_house_registration_number));
    if (company_type != null) builder.append(", company_type=").append(Internal.sanitize(company_type));
    // legal_name is always masked whatever its value, matching redacted = true on its field.
    if (legal_name != null) builder.append(", legal_name=██");
    if (registered_address_token != null) builder.append(", registered_address_token=").append(Internal.sanitize(registered_address_token));
    if (location_address_token != null) builder.append(", location_address_token=").append(Internal.sanitize(location_address_token));
    if (vat_number != null) builder.append(", vat_number=").append(Internal.sanitize(vat_number));
    if (vat_name != null) builder.append(", vat_name=").append(Internal.sanitize(vat_name));
    if (vat_address != null) builder.append(", vat_address=").append(Internal.sanitize(vat_address));
    if (vat_country_code != null) builder.append(", vat_country_code=").append(vat_country_code);
    if (trading_name != null) builder.append(", trading_name=").append(Internal.sanitize(trading_name));
    if (!merchant_analytic.isEmpty()) builder.append(", merchant_analytic=").append(merchant_analytic);
    if (type != null) builder.append(", type=").append(type);
    // Swaps the first two characters for the type prefix; with only category "x" set, ",
    // category=x" becomes "GbBusiness{category=x}", and with nothing set the empty text becomes
    // "GbBusiness{}" because replace clamps the end index.
    return builder.replace(0, 2, "GbBusiness{").append('}').toString();
  }

  /**
   * Mutable and without validation: build() accepts any combination, and unset fields become null
   * on the message; decode and redact also write its public fields directly.
   */
  public static final class Builder extends Message.Builder<GbBusiness, Builder> {
    public String category;

    public String sub_category;

    public String companies_house_registration_number;

    public String company_type;

    public String legal_name;

    public String registered_address_token;

    public String location_address_token;

    public String vat_number;

    public String vat_name;

    public String vat_address;

    public Country vat_country_code;

    public String trading_name;

    public List<MerchantAnalytic> merchant_analytic;

    public Type type;

    public Builder() {
      // Starts with an empty mutable list so decode can append tag-13 elements straight into it.
      merchant_analytic = Internal.newMutableList();
    }

    /**
     * Top level business category.
     */
    public Builder category(String category) {
      this.category = category;
      return this;
    }

    /**
     * Sub category of the business.
     */
    public Builder sub_category(String sub_category) {
      this.sub_category = sub_category;
      return this;
    }

    /**
     * Company registration number from Companies House
     */
    public Builder companies_house_registration_number(String companies_house_registration_number) {
      this.companies_house_registration_number = companies_house_registration_number;
      return this;
    }

    /**
     * Companies House legal entity type
     */
    public Builder company_type(String company_type) {
      this.company_type = company_type;
      return this;
    }

    /**
     * Legal name of business, or if individual, the proprietor's name
     */
    public Builder legal_name(String legal_name) {
      this.legal_name = legal_name;
      return this;
    }

    /**
     * The address token of business's legal registration, or if individual, the proprietor's
     * address.
     */
    public Builder registered_address_token(String registered_address_token) {
      this.registered_address_token = registered_address_token;
      return this;
    }

    /**
     * The address token for a business's primary location, or if individual, the proprietor's location.
     */
    public Builder location_address_token(String location_address_token) {
      this.location_address_token = location_address_token;
      return this;
    }

    /**
     * VAT attributes for UK businesses
     */
    public Builder vat_number(String vat_number) {
      this.vat_number = vat_number;
      return this;
    }

    public Builder vat_name(String vat_name) {
      this.vat_name = vat_name;
      return this;
    }

    public Builder vat_address(String vat_address) {
      this.vat_address = vat_address;
      return this;
    }

    public Builder vat_country_code(Country vat_country_code) {
      this.vat_country_code = vat_country_code;
      return this;
    }

    public Builder trading_name(String trading_name) {
      this.trading_name = trading_name;
      return this;
    }

    public Builder merchant_analytic(List<MerchantAnalytic> merchant_analytic) {
      // Rejects lists that contain null elements; the list itself is stored, not copied, so
      // changes made to it before build() still show up in the built message.
      Internal.checkElementsNotNull(merchant_analytic);
      this.merchant_analytic = merchant_analytic;
      return this;
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    @Override
    public GbBusiness build() {
      // Passes the unknown fields gathered through addUnknownField and addUnknownFields; the
      // constructor then makes the immutable copy of the list.
      return new GbBusiness(category, sub_category, companies_house_registration_number, company_type, legal_name, registered_address_token, location_address_token, vat_number, vat_name, vat_address, vat_country_code, trading_name, merchant_analytic, type, super.buildUnknownFields());
    }
  }

  /**
   * Wire values: UNKNOWN is 0, BUSINESS is 1, INDIVIDUAL is 2 and PARTNERSHIP is 3.
   */
  public enum Type implements WireEnum {
    UNKNOWN(0),

    BUSINESS(1),

    INDIVIDUAL(2),

    PARTNERSHIP(3);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    private Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Any number outside 0 to 3 gives null, which the enum adapter turns into an
      // EnumConstantNotFoundException that decode catches.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return BUSINESS;
        case 2: return INDIVIDUAL;
        case 3: return PARTNERSHIP;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // Number written to the wire for this constant when encoding.
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        // UNKNOWN is given as the enum's identity value, and PROTO_2 selects proto2 encoding
        // rules.
        super(Type.class, Syntax.PROTO_2, UNKNOWN);
      }

      @Override
      protected Type fromValue(int value) {
        // Lets the adapter map raw numbers using the same switch as the public method.
        return Type.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_GbBusiness extends ProtoAdapter<GbBusiness> {
    public ProtoAdapter_GbBusiness() {
      // Length-delimited because this message is embedded in others as bytes; the type URL names
      // the proto message, and the proto2 syntax with null identity means there is no default
      // instance to compare against.
      super(FieldEncoding.LENGTH_DELIMITED, GbBusiness.class, "type.googleapis.com/squareup.onboarding.business.GbBusiness", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GbBusiness value) {
      // Must agree exactly with encode, field for field, or length prefixes written for embedded
      // messages would be wrong; null fields add nothing, and the raw unknown bytes count at full
      // size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.category)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.sub_category)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.companies_house_registration_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.company_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.legal_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.registered_address_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.location_address_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.vat_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.vat_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.vat_address)
          + Country.ADAPTER.encodedSizeWithTag(11, value.vat_country_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.trading_name)
          + MerchantAnalytic.ADAPTER.asRepeated().encodedSizeWithTag(13, value.merchant_analytic)
          + Type.ADAPTER.encodedSizeWithTag(14, value.type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GbBusiness value) throws IOException {
      // Writes fields in ascending tag order, skipping nulls, then appends the unknown bytes
      // unchanged so unrecognised data survives a decode and encode round trip.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sub_category);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.companies_house_registration_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.company_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.legal_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.registered_address_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.location_address_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.vat_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.vat_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.vat_address);
      Country.ADAPTER.encodeWithTag(writer, 11, value.vat_country_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.trading_name);
      // The repeated adapter writes one tag-13 record per element in list order, each its own
      // embedded message.
      MerchantAnalytic.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.merchant_analytic);
      Type.ADAPTER.encodeWithTag(writer, 14, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GbBusiness decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here must be handed to endMessageAndGetUnknownFields after the loop to
      // close this message's bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes run out, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Setters overwrite, so if a scalar tag appears twice the last value read wins.
          case 1: builder.category(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.sub_category(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.companies_house_registration_number(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.company_type(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.legal_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.registered_address_token(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.location_address_token(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.vat_number(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.vat_name(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.vat_address(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognised country number is kept as a VARINT unknown field under tag 11 rather
          // than dropped, so encoding the message again reproduces it.
          case 11: {
            try {
              builder.vat_country_code(Country.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 12: builder.trading_name(ProtoAdapter.STRING.decode(reader)); break;
          // Appends, rather than replaces, so each tag-13 record adds one element in the order it
          // was read.
          case 13: builder.merchant_analytic.add(MerchantAnalytic.ADAPTER.decode(reader)); break;
          case 14: {
            try {
              // For example, a type value of 7 makes Type.fromValue return null, the adapter
              // throws, and 7 is stored as a VARINT unknown field under tag 14, leaving type null.
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Tags outside 1 to 14 are buffered by the reader and returned as unknown fields when
            // the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the buffered unknown fields before build so they end up in the message's
      // unknown-field bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GbBusiness redact(GbBusiness value) {
      // Works on a builder copy, so the original message keeps all its values.
      Builder builder = value.newBuilder();
      // legal_name is the only field marked redacted = true, so it is the only scalar field
      // cleared.
      builder.legal_name = null;
      // Replaces each element in the builder's mutable list with the result of the
      // MerchantAnalytic adapter's own redact.
      Internal.redactElements(builder.merchant_analytic, MerchantAnalytic.ADAPTER);
      // Drops all unknown fields, so the redacted message carries only the known fields that
      // remain.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
