/*
 * Defines a protobuf message for Australian business details: seven string fields, a nested
 * address, a repeated list of MerchantAnalytic messages and a Type enum, each bound to a wire tag
 * from 1 to 10 by @WireField. Callers fill the Builder and call build() to get a message, or call
 * newBuilder() on an existing message to copy it back into a Builder. ADAPTER turns messages into
 * bytes and back: decode reads tags into a fresh Builder and keeps any tag it does not recognise
 * as unknown fields. The same adapter's redact pass removes legal_name, redacts the nested
 * messages and drops unknown fields.
 */
package com.squareup.protos.onboarding.business;

import com.squareup.protos.common.location.GlobalAddress;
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

public final class AuBusiness extends Message<AuBusiness, AuBusiness.Builder> {
  /**
   * This is the single codec for the message: the constructor hands it to Message, and the
   * adapter's encode, decode and redact methods below do all the wire work.
   */
  public static final ProtoAdapter<AuBusiness> ADAPTER = new ProtoAdapter_AuBusiness();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TRADING_NAME = "";

  public static final String DEFAULT_LEGAL_NAME = "";

  public static final String DEFAULT_CATEGORY = "";

  public static final String DEFAULT_SUB_CATEGORY = "";

  public static final String DEFAULT_AUSTRALIAN_BUSINESS_NUMBER = "";

  public static final String DEFAULT_AUSTRALIAN_COMPANY_NUMBER = "";

  public static final String DEFAULT_BUSINESS_STRUCTURE = "";

  public static final Type DEFAULT_TYPE = Type.UNKNOWN;

  /**
   * Trading name of the business.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String trading_name;

  /**
   * Legal name of the business.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String legal_name;

  /**
   * Tag 3 is a plain string and is not marked redacted, so unlike legal_name it appears in
   * toString and survives redact.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String category;

  /**
   * A subcategory of the business.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sub_category;

  /**
   * Stored exactly as decoded or set. This class applies no format or length check.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String australian_business_number;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String australian_company_number;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String business_structure;

  /**
   * A nested message, so redact passes it through GlobalAddress.ADAPTER.redact rather than nulling
   * it.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  public final GlobalAddress global_address;

  /**
   * equals, hashCode and toString use this list without a null check, so the code relies on it
   * always holding a list. An empty list means no tag 9 entries.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.onboarding.business.MerchantAnalytic#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MerchantAnalytic> merchant_analytic;

  /**
   * Decode leaves this unset when tag 10 carries a number that Type does not know. The raw value
   * goes into unknownFields instead.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.onboarding.business.AuBusiness$Type#ADAPTER"
  )
  public final Type type;

  /**
   * Convenience form for callers with no unknown fields: it delegates with ByteString.EMPTY.
   */
  public AuBusiness(String trading_name, String legal_name, String category, String sub_category,
      String australian_business_number, String australian_company_number,
      String business_structure, GlobalAddress global_address,
      List<MerchantAnalytic> merchant_analytic, Type type) {
    this(trading_name, legal_name, category, sub_category, australian_business_number,
        australian_company_number, business_structure, global_address, merchant_analytic, type, ByteString.EMPTY);
  }

  /**
   * Every build and decode ends here, and unknownFields carries tags the decoder did not recognise
   * so they can be written back out unchanged.
   */
  public AuBusiness(String trading_name, String legal_name, String category, String sub_category,
      String australian_business_number, String australian_company_number,
      String business_structure, GlobalAddress global_address,
      List<MerchantAnalytic> merchant_analytic, Type type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.trading_name = trading_name;
    this.legal_name = legal_name;
    this.category = category;
    this.sub_category = sub_category;
    this.australian_business_number = australian_business_number;
    this.australian_company_number = australian_company_number;
    this.business_structure = business_structure;
    this.global_address = global_address;
    // The list passes through Internal.immutableCopyOf under the name merchant_analytic, so later
    // edits go through a Builder.
    this.merchant_analytic = Internal.immutableCopyOf("merchant_analytic", merchant_analytic);
    this.type = type;
  }

  /**
   * Copies every field and the unknown fields back into a Builder, so a modify-and-rebuild cycle
   * keeps tags this class does not model.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.trading_name = trading_name;
    builder.legal_name = legal_name;
    builder.category = category;
    builder.sub_category = sub_category;
    builder.australian_business_number = australian_business_number;
    builder.australian_company_number = australian_company_number;
    builder.business_structure = business_structure;
    builder.global_address = global_address;
    // Internal.copyOf gives the builder its own list. redact relies on this when it rewrites the
    // builder's elements in place.
    builder.merchant_analytic = Internal.copyOf(merchant_analytic);
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AuBusiness)) return false;
    AuBusiness o = (AuBusiness) other;
    // Unknown fields take part in equality. Two messages with identical named fields but different
    // unrecognised bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(trading_name, o.trading_name)
        && Internal.equals(legal_name, o.legal_name)
        && Internal.equals(category, o.category)
        && Internal.equals(sub_category, o.sub_category)
        && Internal.equals(australian_business_number, o.australian_business_number)
        && Internal.equals(australian_company_number, o.australian_company_number)
        && Internal.equals(business_structure, o.business_structure)
        && Internal.equals(global_address, o.global_address)
        && merchant_analytic.equals(o.merchant_analytic)
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose hash really is 0 gets recomputed on each call. Each step multiplies by 37 and
    // adds the next field's hash, and a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (trading_name != null ? trading_name.hashCode() : 0);
      result = result * 37 + (legal_name != null ? legal_name.hashCode() : 0);
      result = result * 37 + (category != null ? category.hashCode() : 0);
      result = result * 37 + (sub_category != null ? sub_category.hashCode() : 0);
      result = result * 37 + (australian_business_number != null ? australian_business_number.hashCode() : 0);
      result = result * 37 + (australian_company_number != null ? australian_company_number.hashCode() : 0);
      result = result * 37 + (business_structure != null ? business_structure.hashCode() : 0);
      result = result * 37 + (global_address != null ? global_address.hashCode() : 0);
      result = result * 37 + merchant_analytic.hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (trading_name != null) builder.append(", trading_name=").append(Internal.sanitize(trading_name));
    // legal_name is marked redacted, so only a mask is printed, never its value.
    if (legal_name != null) builder.append(", legal_name=██");
    if (category != null) builder.append(", category=").append(Internal.sanitize(category));
    if (sub_category != null) builder.append(", sub_category=").append(Internal.sanitize(sub_category));
    if (australian_business_number != null) builder.append(", australian_business_number=").append(Internal.sanitize(australian_business_number));
    if (australian_company_number != null) builder.append(", australian_company_number=").append(Internal.sanitize(australian_company_number));
    if (business_structure != null) builder.append(", business_structure=").append(Internal.sanitize(business_structure));
    if (global_address != null) builder.append(", global_address=").append(global_address);
    if (!merchant_analytic.isEmpty()) builder.append(", merchant_analytic=").append(merchant_analytic);
    if (type != null) builder.append(", type=").append(type);
    // Each appended part begins with ", ", and the first two characters are replaced by the
    // prefix. For example, only category "x" gives ", category=x", which becomes
    // "AuBusiness{category=x}". With nothing set, the empty builder becomes "AuBusiness{}".
    return builder.replace(0, 2, "AuBusiness{").append('}').toString();
  }

  /**
   * A mutable collector with public fields. Each setter returns this so calls can be chained
   * before build().
   */
  public static final class Builder extends Message.Builder<AuBusiness, Builder> {
    public String trading_name;

    public String legal_name;

    public String category;

    public String sub_category;

    public String australian_business_number;

    public String australian_company_number;

    public String business_structure;

    public GlobalAddress global_address;

    public List<MerchantAnalytic> merchant_analytic;

    public Type type;

    public Builder() {
      // Starts with an empty list so decode can append each tag 9 entry directly with add.
      merchant_analytic = Internal.newMutableList();
    }

    /**
     * Trading name of the business.
     */
    public Builder trading_name(String trading_name) {
      this.trading_name = trading_name;
      return this;
    }

    /**
     * Legal name of the business.
     */
    public Builder legal_name(String legal_name) {
      this.legal_name = legal_name;
      return this;
    }

    public Builder category(String category) {
      this.category = category;
      return this;
    }

    /**
     * A subcategory of the business.
     */
    public Builder sub_category(String sub_category) {
      this.sub_category = sub_category;
      return this;
    }

    public Builder australian_business_number(String australian_business_number) {
      this.australian_business_number = australian_business_number;
      return this;
    }

    public Builder australian_company_number(String australian_company_number) {
      this.australian_company_number = australian_company_number;
      return this;
    }

    public Builder business_structure(String business_structure) {
      this.business_structure = business_structure;
      return this;
    }

    public Builder global_address(GlobalAddress global_address) {
      this.global_address = global_address;
      return this;
    }

    public Builder merchant_analytic(List<MerchantAnalytic> merchant_analytic) {
      // Rejects lists that hold null elements. The list itself is stored as given, and the copy
      // happens when build() reaches the constructor.
      Internal.checkElementsNotNull(merchant_analytic);
      this.merchant_analytic = merchant_analytic;
      return this;
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    @Override
    public AuBusiness build() {
      // super.buildUnknownFields() supplies the bytes gathered by addUnknownField and
      // addUnknownFields, including those from decode.
      return new AuBusiness(trading_name, legal_name, category, sub_category,
          australian_business_number, australian_company_number, business_structure, global_address,
          merchant_analytic, type, super.buildUnknownFields());
    }
  }

  /**
   * Wire numbers 0, 1 and 2 map to the three constants. getValue returns the number that encode
   * writes under tag 10.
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
        // Built for proto2 syntax with UNKNOWN passed as the enum's default constant.
        super(Type.class, Syntax.PROTO_2, Type.UNKNOWN);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_AuBusiness extends ProtoAdapter<AuBusiness> {
    public ProtoAdapter_AuBusiness() {
      // Messages are written length-delimited when nested. The type URL identifies this message as
      // squareup.onboarding.business.AuBusiness.
      super(FieldEncoding.LENGTH_DELIMITED, AuBusiness.class, "type.googleapis.com/squareup.onboarding.business.AuBusiness", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AuBusiness value) {
      // Must cover exactly what encode writes: each field's tagged size, with a null field
      // contributing 0, plus the raw unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.trading_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.legal_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.category)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.sub_category)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.australian_business_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.australian_company_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.business_structure)
          + GlobalAddress.ADAPTER.encodedSizeWithTag(8, value.global_address)
          + MerchantAnalytic.ADAPTER.asRepeated().encodedSizeWithTag(9, value.merchant_analytic)
          + Type.ADAPTER.encodedSizeWithTag(10, value.type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AuBusiness value) throws IOException {
      // Fields are written in tag order 1 to 10, and the preserved unknown bytes are appended
      // after them.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trading_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.legal_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.category);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sub_category);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.australian_business_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.australian_company_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.business_structure);
      GlobalAddress.ADAPTER.encodeWithTag(writer, 8, value.global_address);
      MerchantAnalytic.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.merchant_analytic);
      Type.ADAPTER.encodeWithTag(writer, 10, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AuBusiness decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when the message's bytes run out, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a scalar tag appears twice, the later value overwrites the earlier one in the
          // builder.
          case 1: builder.trading_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.legal_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.category(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.sub_category(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.australian_business_number(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.australian_company_number(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.business_structure(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.global_address(GlobalAddress.ADAPTER.decode(reader)); break;
          // Each tag 9 occurrence adds one element, keeping the order in which the entries
          // arrived.
          case 9: builder.merchant_analytic.add(MerchantAnalytic.ADAPTER.decode(reader)); break;
          case 10: {
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognised enum number is kept as a varint unknown field under tag 10. For
              // example, value 3 makes fromValue return null, so 3 is stored raw and type keeps
              // any earlier value, or null if none.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AuBusiness redact(AuBusiness value) {
      // Starts from a full copy, then strips the fields meant to be hidden.
      Builder builder = value.newBuilder();
      // legal_name is the only field here marked redacted, so it is removed outright.
      builder.legal_name = null;
      if (builder.global_address != null) builder.global_address = GlobalAddress.ADAPTER.redact(builder.global_address);
      // Each list element is replaced by its own redacted form, which is why the builder needs its
      // own list.
      Internal.redactElements(builder.merchant_analytic, MerchantAnalytic.ADAPTER);
      // Unknown fields are dropped because their contents cannot be checked for sensitive data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
