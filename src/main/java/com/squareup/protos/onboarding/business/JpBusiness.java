/*
 * Holds an immutable proto2 record of a Japanese business and converts it to and from the protobuf
 * wire format through Wire. The record covers its three name readings, category, company type,
 * address, corporate and phone numbers, license and a repeated list of merchant analytics.
 * ProtoAdapter_JpBusiness.decode fills a Builder tag by tag and then calls build, while newBuilder
 * copies an instance back into a Builder for edits. encodedSize and encode walk tags 1 to 12 in
 * the same order and then append retained unknown bytes, so fields this class does not know
 * survive a decode and re-encode. redact clears phone_number, redacts the nested messages and
 * drops unknown fields.
 */
package com.squareup.protos.onboarding.business;

import com.squareup.protos.onboarding.JpAddress;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

import squareup.onboard.activation.jp.common.CompanyType;

public final class JpBusiness extends Message<JpBusiness, JpBusiness.Builder> {
  /**
   * Shared by every instance: the constructor hands it to Message, and containing messages and
   * callers use it to encode, decode and redact.
   */
  public static final ProtoAdapter<JpBusiness> ADAPTER = new ProtoAdapter_JpBusiness();

  private static final long serialVersionUID = 0L;

  /**
   * Fields stay null when not set or absent on the wire; these constants hold the proto2 defaults,
   * and nothing in this class substitutes them for null.
   */
  public static final String DEFAULT_KANJI_NAME = "";

  public static final String DEFAULT_KATAKANA_NAME = "";

  public static final String DEFAULT_ROMAJI_NAME = "";

  public static final String DEFAULT_CATEGORY = "";

  public static final String DEFAULT_SUB_CATEGORY = "";

  /**
   * Unlike the empty-string defaults, the enum default is a real constant.
   */
  public static final CompanyType DEFAULT_COMPANY_TYPE = CompanyType.BUSINESS;

  public static final String DEFAULT_CORPORATE_NUMBER = "";

  public static final String DEFAULT_PHONE_NUMBER = "";

  public static final String DEFAULT_ADMINISTRATIVE_ACTION = "";

  /**
   * The reading of the JP business's kanji name.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String kanji_name;

  /**
   * The reading of the JP business's katakana name.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String katakana_name;

  /**
   * The reading of the JP business's romaji name.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String romaji_name;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String category;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sub_category;

  /**
   * A decoded number that CompanyType does not define leaves this null and is kept among the
   * unknown fields instead.
   */
  @WireField(
      tag = 6,
      adapter = "squareup.onboard.activation.jp.common.CompanyType#ADAPTER"
  )
  public final CompanyType company_type;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.onboarding.JpAddress#ADAPTER"
  )
  public final JpAddress address;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String corporate_number;

  /**
   * Redacted: hidden in toString and cleared by redact.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String phone_number;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String administrative_action;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.onboarding.business.License#ADAPTER"
  )
  public final License license;

  /**
   * The constructor stores an immutable copy, and equals, hashCode and toString call methods on it
   * without a null check, so an empty list is how "no entries" is represented.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.onboarding.business.MerchantAnalytic#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MerchantAnalytic> merchant_analytic;

  /**
   * For messages with no retained unknown fields; delegates with ByteString.EMPTY.
   */
  public JpBusiness(String kanji_name, String katakana_name, String romaji_name, String category,
      String sub_category, CompanyType company_type, JpAddress address, String corporate_number,
      String phone_number, String administrative_action, License license,
      List<MerchantAnalytic> merchant_analytic) {
    this(kanji_name, katakana_name, romaji_name, category, sub_category, company_type, address, corporate_number, phone_number, administrative_action, license, merchant_analytic, ByteString.EMPTY);
  }

  public JpBusiness(String kanji_name, String katakana_name, String romaji_name, String category,
      String sub_category, CompanyType company_type, JpAddress address, String corporate_number,
      String phone_number, String administrative_action, License license,
      List<MerchantAnalytic> merchant_analytic, ByteString unknownFields) {
    // Message keeps these unknown bytes, and encode writes them back after the known fields.
    super(ADAPTER, unknownFields);
    this.kanji_name = kanji_name;
    this.katakana_name = katakana_name;
    this.romaji_name = romaji_name;
    this.category = category;
    this.sub_category = sub_category;
    this.company_type = company_type;
    this.address = address;
    this.corporate_number = corporate_number;
    this.phone_number = phone_number;
    this.administrative_action = administrative_action;
    this.license = license;
    // The copy means later changes to the caller's or a Builder's list cannot alter this message.
    this.merchant_analytic = Internal.immutableCopyOf("merchant_analytic", merchant_analytic);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.kanji_name = kanji_name;
    builder.katakana_name = katakana_name;
    builder.romaji_name = romaji_name;
    builder.category = category;
    builder.sub_category = sub_category;
    builder.company_type = company_type;
    builder.address = address;
    builder.corporate_number = corporate_number;
    builder.phone_number = phone_number;
    builder.administrative_action = administrative_action;
    builder.license = license;
    // The Builder gets a mutable copy, so adding entries to it cannot touch this message's
    // immutable list.
    builder.merchant_analytic = Internal.copyOf(merchant_analytic);
    // Carried over so that build keeps any retained unknown fields.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JpBusiness)) return false;
    JpBusiness o = (JpBusiness) other;
    // Unknown fields are part of equality, so two messages with the same known fields but
    // different retained unknown bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(kanji_name, o.kanji_name)
        && Internal.equals(katakana_name, o.katakana_name)
        && Internal.equals(romaji_name, o.romaji_name)
        && Internal.equals(category, o.category)
        && Internal.equals(sub_category, o.sub_category)
        && Internal.equals(company_type, o.company_type)
        && Internal.equals(address, o.address)
        && Internal.equals(corporate_number, o.corporate_number)
        && Internal.equals(phone_number, o.phone_number)
        && Internal.equals(administrative_action, o.administrative_action)
        && Internal.equals(license, o.license)
        && merchant_analytic.equals(o.merchant_analytic);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed, so a message whose
    // hash really is 0 is recomputed on every call. Each step multiplies by 37 and adds the next
    // field's hash, with null counting as 0, and int overflow simply wraps. For example, from a
    // start value r, a null kanji_name gives r*37, and a katakana_name with hash h then gives
    // r*37*37 + h.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (kanji_name != null ? kanji_name.hashCode() : 0);
      result = result * 37 + (katakana_name != null ? katakana_name.hashCode() : 0);
      result = result * 37 + (romaji_name != null ? romaji_name.hashCode() : 0);
      result = result * 37 + (category != null ? category.hashCode() : 0);
      result = result * 37 + (sub_category != null ? sub_category.hashCode() : 0);
      result = result * 37 + (company_type != null ? company_type.hashCode() : 0);
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + (corporate_number != null ? corporate_number.hashCode() : 0);
      result = result * 37 + (phone_number != null ? phone_number.hashCode() : 0);
      result = result * 37 + (administrative_action != null ? administrative_action.hashCode() : 0);
      result = result * 37 + (license != null ? license.hashCode() : 0);
      result = result * 37 + merchant_analytic.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every present field is appended with a leading ", ". The final replace then swaps the first
    // separator for the class name, so a message with only category "x" prints as
    // JpBusiness{category=x}, and an empty one prints as JpBusiness{}.
    StringBuilder builder = new StringBuilder();
    if (kanji_name != null) builder.append(", kanji_name=").append(Internal.sanitize(kanji_name));
    if (katakana_name != null) builder.append(", katakana_name=").append(Internal.sanitize(katakana_name));
    if (romaji_name != null) builder.append(", romaji_name=").append(Internal.sanitize(romaji_name));
    if (category != null) builder.append(", category=").append(Internal.sanitize(category));
    if (sub_category != null) builder.append(", sub_category=").append(Internal.sanitize(sub_category));
    if (company_type != null) builder.append(", company_type=").append(company_type);
    if (address != null) builder.append(", address=").append(address);
    if (corporate_number != null) builder.append(", corporate_number=").append(Internal.sanitize(corporate_number));
    // Only the presence of the phone number is shown; its value is masked.
    if (phone_number != null) builder.append(", phone_number=██");
    if (administrative_action != null) builder.append(", administrative_action=").append(Internal.sanitize(administrative_action));
    if (license != null) builder.append(", license=").append(license);
    // An empty list is left out rather than printed as [].
    if (!merchant_analytic.isEmpty()) builder.append(", merchant_analytic=").append(merchant_analytic);
    return builder.replace(0, 2, "JpBusiness{").append('}').toString();
  }

  /**
   * Mutable staging area whose public fields decode and redact read and assign directly; build
   * passes them to the constructor as they stand.
   */
  public static final class Builder extends Message.Builder<JpBusiness, Builder> {
    public String kanji_name;

    public String katakana_name;

    public String romaji_name;

    public String category;

    public String sub_category;

    public CompanyType company_type;

    public JpAddress address;

    public String corporate_number;

    public String phone_number;

    public String administrative_action;

    public License license;

    public List<MerchantAnalytic> merchant_analytic;

    public Builder() {
      // Starts with an empty mutable list so that decode can append repeated entries one at a
      // time.
      merchant_analytic = Internal.newMutableList();
    }

    /**
     * The reading of the JP business's kanji name.
     */
    public Builder kanji_name(String kanji_name) {
      this.kanji_name = kanji_name;
      return this;
    }

    /**
     * The reading of the JP business's katakana name.
     */
    public Builder katakana_name(String katakana_name) {
      this.katakana_name = katakana_name;
      return this;
    }

    /**
     * The reading of the JP business's romaji name.
     */
    public Builder romaji_name(String romaji_name) {
      this.romaji_name = romaji_name;
      return this;
    }

    public Builder category(String category) {
      this.category = category;
      return this;
    }

    public Builder sub_category(String sub_category) {
      this.sub_category = sub_category;
      return this;
    }

    public Builder company_type(CompanyType company_type) {
      this.company_type = company_type;
      return this;
    }

    public Builder address(JpAddress address) {
      this.address = address;
      return this;
    }

    public Builder corporate_number(String corporate_number) {
      this.corporate_number = corporate_number;
      return this;
    }

    public Builder phone_number(String phone_number) {
      this.phone_number = phone_number;
      return this;
    }

    public Builder administrative_action(String administrative_action) {
      this.administrative_action = administrative_action;
      return this;
    }

    public Builder license(License license) {
      this.license = license;
      return this;
    }

    public Builder merchant_analytic(List<MerchantAnalytic> merchant_analytic) {
      // Replaces the whole list rather than appending to it. Null elements are rejected, but the
      // list itself is held by reference until build copies it, so the caller's later changes
      // still show up before then.
      Internal.checkElementsNotNull(merchant_analytic);
      this.merchant_analytic = merchant_analytic;
      return this;
    }

    @Override
    public JpBusiness build() {
      // No field is checked for presence, and the unknown fields gathered through
      // addUnknownField(s) are attached to the new message.
      return new JpBusiness(kanji_name, katakana_name, romaji_name, category, sub_category, company_type, address, corporate_number, phone_number, administrative_action, license, merchant_analytic, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JpBusiness extends ProtoAdapter<JpBusiness> {
    public ProtoAdapter_JpBusiness() {
      // Length-delimited because the message is written as a byte block when nested inside another
      // message. The type URL is the name used when it is packed into google.protobuf.Any.
      super(FieldEncoding.LENGTH_DELIMITED, JpBusiness.class, "type.googleapis.com/squareup.onboarding.business.JpBusiness", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(JpBusiness value) {
      // This sum must match exactly what encode writes. A null field adds no bytes and no tag, and
      // each analytic is sized as its own tag-12 record.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.kanji_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.katakana_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.romaji_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.category)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.sub_category)
          + CompanyType.ADAPTER.encodedSizeWithTag(6, value.company_type)
          + JpAddress.ADAPTER.encodedSizeWithTag(7, value.address)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.corporate_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.phone_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.administrative_action)
          + License.ADAPTER.encodedSizeWithTag(11, value.license)
          + MerchantAnalytic.ADAPTER.asRepeated().encodedSizeWithTag(12, value.merchant_analytic)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JpBusiness value) throws IOException {
      // Writes fields in ascending tag order and skips null values; any change here needs the same
      // change in encodedSize.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.kanji_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.katakana_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.romaji_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.category);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sub_category);
      CompanyType.ADAPTER.encodeWithTag(writer, 6, value.company_type);
      JpAddress.ADAPTER.encodeWithTag(writer, 7, value.address);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.corporate_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.administrative_action);
      License.ADAPTER.encodeWithTag(writer, 11, value.license);
      MerchantAnalytic.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.merchant_analytic);
      // Unknown bytes always go last, so a decoded message that interleaved unknown fields
      // re-encodes them after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JpBusiness decode(ProtoReader reader) throws IOException {
      int tag;
      // The token must be passed to endMessageAndGetUnknownFields; nextTag returns -1 at the end
      // of this message's bytes.
      long token = reader.beginMessage();
      Builder builder = new Builder();
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          // If a scalar tag repeats, the later value overwrites the earlier one.
          case 1: builder.kanji_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.katakana_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.romaji_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.category(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.sub_category(ProtoAdapter.STRING.decode(reader)); break;
          // For example, a tag-6 number missing from CompanyType leaves company_type unset and is
          // stored as a varint under tag 6, so re-encoding still emits it.
          case 6: {
            try {
              builder.company_type(CompanyType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Unknown enum values are kept as unknown fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A second tag-7 record replaces the first address rather than merging with it.
          case 7: builder.address(JpAddress.ADAPTER.decode(reader)); break;
          case 8: builder.corporate_number(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.administrative_action(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.license(License.ADAPTER.decode(reader)); break;
          // Each tag-12 record appends one element to the Builder's list, in the order it appears
          // on the wire.
          case 12: builder.merchant_analytic.add(MerchantAnalytic.ADAPTER.decode(reader)); break;
          default: {
            // The reader skips and buffers the field, and it comes back through
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop so that every skipped field is collected.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public JpBusiness redact(JpBusiness value) {
      Builder builder = value.newBuilder();
      // Nested messages go through their own adapters so their redacted fields are cleared too;
      // the null checks keep absent values absent.
      if (builder.address != null) builder.address = JpAddress.ADAPTER.redact(builder.address);
      builder.phone_number = null;
      if (builder.license != null) builder.license = License.ADAPTER.redact(builder.license);
      // Redacts each element in place in the Builder's copy, leaving the original message's list
      // unchanged.
      Internal.redactElements(builder.merchant_analytic, MerchantAnalytic.ADAPTER);
      // Unknown fields are dropped because nothing here can tell which of them would need
      // redacting.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
