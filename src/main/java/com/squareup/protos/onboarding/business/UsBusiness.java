/*
 * Holds one US business record as an immutable Wire protobuf message and converts it to and from
 * the proto2 wire format. Callers fill a Builder, and its build passes every field plus any
 * unknown fields to the constructor; newBuilder goes the other way for edits. The nested adapter
 * encodes fields by tags 1 to 7, and its decode feeds each tag into a fresh Builder before
 * building. The nested Type enum maps wire numbers 0 to 2 to constants, and redact returns a copy
 * with ein cleared, list elements redacted and unknown fields dropped.
 */
package com.squareup.protos.onboarding.business;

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

public final class UsBusiness extends Message<UsBusiness, UsBusiness.Builder> {
  /**
   * Shared codec instance; the constructor hands it to Message, so serialization of every
   * UsBusiness goes through ProtoAdapter_UsBusiness.
   */
  public static final ProtoAdapter<UsBusiness> ADAPTER = new ProtoAdapter_UsBusiness();

  private static final long serialVersionUID = 0L;

  /**
   * Unset fields stay null in the message; neither the constructor nor decode fills in these
   * DEFAULT_ values, so readers must substitute them themselves.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_CATEGORY = "";

  public static final String DEFAULT_SUB_CATEGORY = "";

  public static final String DEFAULT_EIN = "";

  public static final String DEFAULT_EIN_FIDELIUS_TOKEN = "";

  public static final Type DEFAULT_TYPE = Type.UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String category;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sub_category;

  /**
   * Marked redacted: toString masks its value and the adapter's redact sets it to null.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String ein;

  /**
   * Repeated field; through the Builder it starts as an empty list, and element order is the order
   * in which tags were read or elements were added.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.onboarding.business.MerchantAnalytic#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MerchantAnalytic> merchant_analytic;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ein_fidelius_token;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.onboarding.business.UsBusiness$Type#ADAPTER"
  )
  public final Type type;

  public UsBusiness(String name, String category, String sub_category, String ein,
      List<MerchantAnalytic> merchant_analytic, String ein_fidelius_token, Type type) {
    this(name, category, sub_category, ein, merchant_analytic, ein_fidelius_token, type, ByteString.EMPTY);
  }

  public UsBusiness(String name, String category, String sub_category, String ein,
      List<MerchantAnalytic> merchant_analytic, String ein_fidelius_token, Type type,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.category = category;
    this.sub_category = sub_category;
    this.ein = ein;
    // Takes an immutable copy, so later changes to the Builder's or the caller's list do not alter
    // this message; the other fields are stored as given, including null.
    this.merchant_analytic = Internal.immutableCopyOf("merchant_analytic", merchant_analytic);
    this.ein_fidelius_token = ein_fidelius_token;
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.category = category;
    builder.sub_category = sub_category;
    builder.ein = ein;
    // Gives the builder a mutable copy, so adding to builder.merchant_analytic leaves this
    // message's immutable list untouched.
    builder.merchant_analytic = Internal.copyOf(merchant_analytic);
    builder.ein_fidelius_token = ein_fidelius_token;
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UsBusiness)) return false;
    UsBusiness o = (UsBusiness) other;
    // Compares unknown field bytes first, then each field with the null-tolerant Internal.equals;
    // the list is compared with its own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(category, o.category)
        && Internal.equals(sub_category, o.sub_category)
        && Internal.equals(ein, o.ein)
        && merchant_analytic.equals(o.merchant_analytic)
        && Internal.equals(ein_fidelius_token, o.ein_fidelius_token)
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in Message's hashCode field, with 0 meaning not yet computed; each step
    // multiplies by 37 and adds the next field's hash, with null counting as 0, so a result that
    // happens to be 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (category != null ? category.hashCode() : 0);
      result = result * 37 + (sub_category != null ? sub_category.hashCode() : 0);
      result = result * 37 + (ein != null ? ein.hashCode() : 0);
      result = result * 37 + merchant_analytic.hashCode();
      result = result * 37 + (ein_fidelius_token != null ? ein_fidelius_token.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (category != null) builder.append(", category=").append(Internal.sanitize(category));
    if (sub_category != null) builder.append(", sub_category=").append(Internal.sanitize(sub_category));
    // The ein value never reaches the string; only the mask shows that it is set.
    if (ein != null) builder.append(", ein=").append("██");
    if (!merchant_analytic.isEmpty()) builder.append(", merchant_analytic=").append(merchant_analytic);
    if (ein_fidelius_token != null) builder.append(", ein_fidelius_token=").append(Internal.sanitize(ein_fidelius_token));
    if (type != null) builder.append(", type=").append(type);
    // Each present field is prefixed with ", ", so replacing the first two characters turns ",
    // name=x" into "UsBusiness{name=x"; with no field present the builder is empty, replace clamps
    // the end to length 0, and the result is "UsBusiness{}".
    return builder.replace(0, 2, "UsBusiness{").append('}').toString();
  }

  /**
   * Wire numbers for the type field are UNKNOWN 0, BUSINESS 1 and INDIVIDUAL 2; getValue returns
   * the number that encode writes.
   */
  public enum Type implements WireEnum {
    UNKNOWN(0),

    BUSINESS(1),

    INDIVIDUAL(2);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Numbers outside 0 to 2 give null instead of an exception, which lets the adapter report an
      // unrecognised value to decode.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return BUSINESS;
        case 2: return INDIVIDUAL;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        // Tells EnumAdapter the enum class, the proto2 rules and UNKNOWN as the constant for value
        // 0; lookups go through Type.fromValue below.
        super(Type.class, Syntax.PROTO_2, Type.UNKNOWN);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<UsBusiness, Builder> {
    public String name;

    public String category;

    public String sub_category;

    public String ein;

    public List<MerchantAnalytic> merchant_analytic;

    public String ein_fidelius_token;

    public Type type;

    public Builder() {
      // Starts with an empty mutable list so decode can append tag 5 elements without a null
      // check.
      merchant_analytic = Internal.newMutableList();
    }

    public Builder name(String name) {
      this.name = name;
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

    public Builder ein(String ein) {
      this.ein = ein;
      return this;
    }

    public Builder merchant_analytic(List<MerchantAnalytic> merchant_analytic) {
      // Rejects null elements before storing; the list itself is kept rather than copied, so the
      // caller's later edits show up until build copies it.
      Internal.checkElementsNotNull(merchant_analytic);
      this.merchant_analytic = merchant_analytic;
      return this;
    }

    public Builder ein_fidelius_token(String ein_fidelius_token) {
      this.ein_fidelius_token = ein_fidelius_token;
      return this;
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    @Override
    public UsBusiness build() {
      // Unknown fields gathered by addUnknownField or addUnknownFields are passed along, so
      // messages built from decode or newBuilder keep tags this class does not read.
      return new UsBusiness(name, category, sub_category, ein, merchant_analytic, ein_fidelius_token, type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UsBusiness extends ProtoAdapter<UsBusiness> {
    public ProtoAdapter_UsBusiness() {
      super(FieldEncoding.LENGTH_DELIMITED, UsBusiness.class, "type.googleapis.com/squareup.onboarding.business.UsBusiness", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UsBusiness value) {
      // Must agree field for field with encode: null fields add 0, the repeated field counts one
      // tagged entry per element, and the raw unknown bytes add their own length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.category) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.sub_category) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.ein) + MerchantAnalytic.ADAPTER.asRepeated().encodedSizeWithTag(5, value.merchant_analytic) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.ein_fidelius_token) + Type.ADAPTER.encodedSizeWithTag(7, value.type) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UsBusiness value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.category);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sub_category);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ein);
      MerchantAnalytic.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.merchant_analytic);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ein_fidelius_token);
      Type.ADAPTER.encodeWithTag(writer, 7, value.type);
      // Unknown fields are written back verbatim after the known tags, so data under tags this
      // class does not read survives a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UsBusiness decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields once nextTag
      // returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.category(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sub_category(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.ein(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag 5 occurrence decodes one element and appends it, so three entries on the wire
          // produce a three-element list in that order.
          case 5: builder.merchant_analytic.add(MerchantAnalytic.ADAPTER.decode(reader)); break;
          case 6: builder.ein_fidelius_token(ProtoAdapter.STRING.decode(reader)); break;
          case 7: {
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognised number, say 9, makes fromValue return null and the adapter throw;
              // the number is then kept as unknown varint field 7 with value 9, so re-encoding
              // still writes it while type stays unset.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Skips tags other than 1 to 7 while the reader records their bytes for the
            // unknown-field buffer returned at the end.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UsBusiness redact(UsBusiness value) {
      Builder builder = value.newBuilder();
      // Clears ein, the field marked redacted, directly on the builder.
      builder.ein = null;
      // Redacts each list element with MerchantAnalytic's adapter, in place on the builder's own
      // copy of the list.
      Internal.redactElements(builder.merchant_analytic, MerchantAnalytic.ADAPTER);
      // Unknown fields are dropped as well, so the redacted copy holds only the known fields
      // handled above.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
