/*
 * Holds a discount's twelve fields (tags 1 to 12) as an immutable proto2 message, with three
 * nested enums for discount type, application method and tax-basis handling. ADAPTER sizes, writes
 * and reads the fields in tag order through Wire, and each enum has its own EnumAdapter that maps
 * wire numbers through fromValue. Decoding goes through a Builder, and unknown tags and unknown
 * enum numbers are kept as unknown fields so re-encoding preserves them. redact passes the two
 * Money fields and the catalog reference through their adapters' redact and drops unknown fields.
 */
package com.squareup.api.items;

import com.squareup.protos.common.dinero.Money;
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

import okio.ByteString;

public final class Discount extends Message<Discount, Discount.Builder> {
  /**
   * The constructors hand this single adapter to Message, and the nested enum fields are written
   * and read through the enum adapters it calls.
   */
  public static final ProtoAdapter<Discount> ADAPTER = new ProtoAdapter_Discount();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults are applied by the class. A decoded message without tag 6 has
   * discount_type null, not FIXED, and likewise for the other fields, so readers must substitute
   * defaults themselves.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_PERCENTAGE = "";

  public static final DiscountType DEFAULT_DISCOUNT_TYPE = DiscountType.FIXED;

  /**
   * The default is a boxed false, while pin_required is a Boolean so null can mean absent.
   */
  public static final Boolean DEFAULT_PIN_REQUIRED = false;

  public static final String DEFAULT_COLOR = "";

  public static final Integer DEFAULT_COMP_ORDINAL = 0;

  public static final ApplicationMethod DEFAULT_APPLICATION_METHOD = ApplicationMethod.MANUALLY_APPLIED;

  public static final ModifyTaxBasis DEFAULT_MODIFY_TAX_BASIS = ModifyTaxBasis.MODIFY_TAX_BASIS;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * The percentage travels as a string (tag 3) rather than a number, so any parsing is up to the
   * reader. Its default is the empty string.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String percentage;

  /**
   * amount and maximum_amount both use the Money adapter for size, encoding, decoding and
   * redaction.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.dinero.Money#ADAPTER"
  )
  public final Money amount;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.dinero.Money#ADAPTER"
  )
  public final Money maximum_amount;

  /**
   * Each enum field is null both when absent and when its wire number had no constant. In the
   * second case the number is kept in unknownFields instead.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.api.items.Discount$DiscountType#ADAPTER"
  )
  public final DiscountType discount_type;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean pin_required;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  /**
   * comp_ordinal is a boxed Integer, so null (absent) differs from 0, and null writes no bytes.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer comp_ordinal;

  @WireField(
      tag = 10,
      adapter = "com.squareup.api.items.Discount$ApplicationMethod#ADAPTER"
  )
  public final ApplicationMethod application_method;

  @WireField(
      tag = 11,
      adapter = "com.squareup.api.items.Discount$ModifyTaxBasis#ADAPTER"
  )
  public final ModifyTaxBasis modify_tax_basis;

  @WireField(
      tag = 12,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  /**
   * Starts with an empty unknown-field set. The parameter order matches the fuller constructor and
   * Builder.build.
   */
  public Discount(String id, String name, String percentage, Money amount, Money maximum_amount,
      DiscountType discount_type, Boolean pin_required, String color, Integer comp_ordinal,
      ApplicationMethod application_method, ModifyTaxBasis modify_tax_basis,
      MerchantCatalogObjectReference catalog_object_reference) {
    this(id, name, percentage, amount, maximum_amount, discount_type, pin_required, color,
        comp_ordinal, application_method, modify_tax_basis, catalog_object_reference,
        ByteString.EMPTY);
  }

  /**
   * Fields are stored as passed with no checks, so any combination of nulls is accepted.
   */
  public Discount(String id, String name, String percentage, Money amount, Money maximum_amount,
      DiscountType discount_type, Boolean pin_required, String color, Integer comp_ordinal,
      ApplicationMethod application_method, ModifyTaxBasis modify_tax_basis,
      MerchantCatalogObjectReference catalog_object_reference, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.percentage = percentage;
    this.amount = amount;
    this.maximum_amount = maximum_amount;
    this.discount_type = discount_type;
    this.pin_required = pin_required;
    this.color = color;
    this.comp_ordinal = comp_ordinal;
    this.application_method = application_method;
    this.modify_tax_basis = modify_tax_basis;
    this.catalog_object_reference = catalog_object_reference;
  }

  /**
   * Copies all twelve fields and the unknown bytes, so build() on an unchanged builder gives an
   * equal Discount.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.percentage = percentage;
    builder.amount = amount;
    builder.maximum_amount = maximum_amount;
    builder.discount_type = discount_type;
    builder.pin_required = pin_required;
    builder.color = color;
    builder.comp_ordinal = comp_ordinal;
    builder.application_method = application_method;
    builder.modify_tax_basis = modify_tax_basis;
    builder.catalog_object_reference = catalog_object_reference;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Discount)) return false;
    Discount o = (Discount) other;
    // Unknown bytes count toward equality, and Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(percentage, o.percentage)
        && Internal.equals(amount, o.amount)
        && Internal.equals(maximum_amount, o.maximum_amount)
        && Internal.equals(discount_type, o.discount_type)
        && Internal.equals(pin_required, o.pin_required)
        && Internal.equals(color, o.color)
        && Internal.equals(comp_ordinal, o.comp_ordinal)
        && Internal.equals(application_method, o.application_method)
        && Internal.equals(modify_tax_basis, o.modify_tax_basis)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference);
  }

  @Override
  public int hashCode() {
    // With twelve fields, the unknown-field hash ends up multiplied by 37^12. Int overflow wraps
    // as Java arithmetic does, and a 0 result is recomputed on each call because 0 marks "not
    // cached".
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (maximum_amount != null ? maximum_amount.hashCode() : 0);
      result = result * 37 + (discount_type != null ? discount_type.hashCode() : 0);
      result = result * 37 + (pin_required != null ? pin_required.hashCode() : 0);
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (comp_ordinal != null ? comp_ordinal.hashCode() : 0);
      result = result * 37 + (application_method != null ? application_method.hashCode() : 0);
      result = result * 37 + (modify_tax_basis != null ? modify_tax_basis.hashCode() : 0);
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Strings go through Internal.sanitize, while Money, enums and the reference print via their
    // own toString. Null fields are left out entirely.
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (percentage != null) builder.append(", percentage=").append(Internal.sanitize(percentage));
    if (amount != null) builder.append(", amount=").append(amount);
    if (maximum_amount != null) builder.append(", maximum_amount=").append(maximum_amount);
    if (discount_type != null) builder.append(", discount_type=").append(discount_type);
    if (pin_required != null) builder.append(", pin_required=").append(pin_required);
    if (color != null) builder.append(", color=").append(Internal.sanitize(color));
    if (comp_ordinal != null) builder.append(", comp_ordinal=").append(comp_ordinal);
    if (application_method != null) builder.append(", application_method=").append(application_method);
    if (modify_tax_basis != null) builder.append(", modify_tax_basis=").append(modify_tax_basis);
    if (catalog_object_reference != null) builder.append(", catalog_object_reference=").append(catalog_object_reference);
    // The leading ", " of the first present field becomes "Discount{". With no fields set the
    // output is "Discount{}".
    return builder.replace(0, 2, "Discount{").append('}').toString();
  }

  /**
   * Fields are public so newBuilder and redact can set them directly. build() neither copies nor
   * validates them.
   */
  public static final class Builder extends Message.Builder<Discount, Builder> {
    public String id;

    public String name;

    public String percentage;

    public Money amount;

    public Money maximum_amount;

    public DiscountType discount_type;

    public Boolean pin_required;

    public String color;

    public Integer comp_ordinal;

    public ApplicationMethod application_method;

    public ModifyTaxBasis modify_tax_basis;

    public MerchantCatalogObjectReference catalog_object_reference;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder percentage(String percentage) {
      this.percentage = percentage;
      return this;
    }

    public Builder amount(Money amount) {
      this.amount = amount;
      return this;
    }

    public Builder maximum_amount(Money maximum_amount) {
      this.maximum_amount = maximum_amount;
      return this;
    }

    public Builder discount_type(DiscountType discount_type) {
      this.discount_type = discount_type;
      return this;
    }

    public Builder pin_required(Boolean pin_required) {
      this.pin_required = pin_required;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder comp_ordinal(Integer comp_ordinal) {
      this.comp_ordinal = comp_ordinal;
      return this;
    }

    public Builder application_method(ApplicationMethod application_method) {
      this.application_method = application_method;
      return this;
    }

    public Builder modify_tax_basis(ModifyTaxBasis modify_tax_basis) {
      this.modify_tax_basis = modify_tax_basis;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    @Override
    public Discount build() {
      return new Discount(id, name, percentage, amount, maximum_amount, discount_type, pin_required,
          color, comp_ordinal, application_method, modify_tax_basis, catalog_object_reference,
          super.buildUnknownFields());
    }
  }

  /**
   * Numbers start at 1, so fromValue(0) gives null and a zero on the wire is kept as an unknown
   * field.
   */
  public enum DiscountType implements WireEnum {
    FIXED(1),

    VARIABLE_PERCENTAGE(2),

    VARIABLE_AMOUNT(3);

    public static final ProtoAdapter<DiscountType> ADAPTER = new ProtoAdapter_DiscountType();

    private final int value;

    private DiscountType(int value) {
      this.value = value;
    }

    public static DiscountType fromValue(int value) {
      switch (value) {
        case 1: return FIXED;
        case 2: return VARIABLE_PERCENTAGE;
        case 3: return VARIABLE_AMOUNT;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_DiscountType extends EnumAdapter<DiscountType> {
      ProtoAdapter_DiscountType() {
        // Null is passed here, whereas CalculationPhase's adapter passes its constant numbered 0.
        // None of this enum's constants uses 0.
        super(DiscountType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected DiscountType fromValue(int value) {
        return DiscountType.fromValue(value);
      }
    }
  }

  /**
   * Numbered 1 and 2. DEFAULT_APPLICATION_METHOD is MANUALLY_APPLIED, but it is not filled in
   * automatically.
   */
  public enum ApplicationMethod implements WireEnum {
    MANUALLY_APPLIED(1),

    COMP(2);

    public static final ProtoAdapter<ApplicationMethod> ADAPTER = new ProtoAdapter_ApplicationMethod();

    private final int value;

    private ApplicationMethod(int value) {
      this.value = value;
    }

    public static ApplicationMethod fromValue(int value) {
      switch (value) {
        case 1: return MANUALLY_APPLIED;
        case 2: return COMP;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ApplicationMethod extends EnumAdapter<ApplicationMethod> {
      ProtoAdapter_ApplicationMethod() {
        super(ApplicationMethod.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ApplicationMethod fromValue(int value) {
        return ApplicationMethod.fromValue(value);
      }
    }
  }

  /**
   * The constant MODIFY_TAX_BASIS shares the enum's name and is number 1. DO_NOT_MODIFY_TAX_BASIS
   * is 2.
   */
  public enum ModifyTaxBasis implements WireEnum {
    MODIFY_TAX_BASIS(1),

    DO_NOT_MODIFY_TAX_BASIS(2);

    public static final ProtoAdapter<ModifyTaxBasis> ADAPTER = new ProtoAdapter_ModifyTaxBasis();

    private final int value;

    private ModifyTaxBasis(int value) {
      this.value = value;
    }

    public static ModifyTaxBasis fromValue(int value) {
      switch (value) {
        case 1: return MODIFY_TAX_BASIS;
        case 2: return DO_NOT_MODIFY_TAX_BASIS;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ModifyTaxBasis extends EnumAdapter<ModifyTaxBasis> {
      ProtoAdapter_ModifyTaxBasis() {
        super(ModifyTaxBasis.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ModifyTaxBasis fromValue(int value) {
        return ModifyTaxBasis.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Discount extends ProtoAdapter<Discount> {
    public ProtoAdapter_Discount() {
      // LENGTH_DELIMITED lets a Discount be embedded as a field of another message. The string is
      // the type URL Wire reports for it.
      super(FieldEncoding.LENGTH_DELIMITED, Discount.class, "type.googleapis.com/squareup.api.items.Discount", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Discount value) {
      // This must add up exactly what encode writes. For example, a Discount with only id "ab" and
      // no unknown fields gives 1 key byte (tag 1, wire type 2) + 1 length byte + 2 data bytes =
      // 4.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.percentage)
          + Money.ADAPTER.encodedSizeWithTag(4, value.amount)
          + Money.ADAPTER.encodedSizeWithTag(5, value.maximum_amount)
          + DiscountType.ADAPTER.encodedSizeWithTag(6, value.discount_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.pin_required)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.color)
          + ProtoAdapter.INT32.encodedSizeWithTag(9, value.comp_ordinal)
          + ApplicationMethod.ADAPTER.encodedSizeWithTag(10, value.application_method)
          + ModifyTaxBasis.ADAPTER.encodedSizeWithTag(11, value.modify_tax_basis)
          + MerchantCatalogObjectReference.ADAPTER.encodedSizeWithTag(12, value.catalog_object_reference)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Discount value) throws IOException {
      // Known fields go out in ascending tag order and unknown bytes are appended last.
      // Re-encoding a decoded message can therefore move unknown fields after the known ones.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.percentage);
      Money.ADAPTER.encodeWithTag(writer, 4, value.amount);
      Money.ADAPTER.encodeWithTag(writer, 5, value.maximum_amount);
      DiscountType.ADAPTER.encodeWithTag(writer, 6, value.discount_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.pin_required);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.color);
      ProtoAdapter.INT32.encodeWithTag(writer, 9, value.comp_ordinal);
      ApplicationMethod.ADAPTER.encodeWithTag(writer, 10, value.application_method);
      ModifyTaxBasis.ADAPTER.encodeWithTag(writer, 11, value.modify_tax_basis);
      MerchantCatalogObjectReference.ADAPTER.encodeWithTag(writer, 12, value.catalog_object_reference);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Discount decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags arrive in wire order, not necessarily 1 to 12. A tag seen twice keeps its last value,
      // because each case just calls the setter, Money and the reference included.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.amount(Money.ADAPTER.decode(reader)); break;
          case 5: builder.maximum_amount(Money.ADAPTER.decode(reader)); break;
          // A discount_type number with no constant, for example 4, makes decode throw
          // EnumConstantNotFoundException. The catch stores 4 as an unknown varint under tag 6, so
          // discount_type stays null and encode writes 6=4 back out.
          case 6: {
            try {
              builder.discount_type(DiscountType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.pin_required(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.comp_ordinal(ProtoAdapter.INT32.decode(reader)); break;
          // The same fallback applies here: an application_method of 3 becomes unknown field 10=3
          // instead of failing the whole message.
          case 10: {
            try {
              builder.application_method(ApplicationMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A modify_tax_basis number other than 1 or 2 is kept as an unknown varint under tag 11.
          case 11: {
            try {
              builder.modify_tax_basis(ModifyTaxBasis.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 12: builder.catalog_object_reference(MerchantCatalogObjectReference.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped into the reader's unknown-field buffer rather than
            // rejected.
            reader.readUnknownField(tag);
          }
        }
      }
      // The unknown fields collected from the stream join the builder, which started empty, so the
      // built message carries them.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Discount redact(Discount value) {
      // Money amounts and the catalog reference are replaced by their adapters' redacted forms,
      // and null ones are left as null. The other nine fields pass through unchanged.
      Builder builder = value.newBuilder();
      if (builder.amount != null) builder.amount = Money.ADAPTER.redact(builder.amount);
      if (builder.maximum_amount != null) builder.maximum_amount = Money.ADAPTER.redact(builder.maximum_amount);
      if (builder.catalog_object_reference != null) builder.catalog_object_reference = MerchantCatalogObjectReference.ADAPTER.redact(builder.catalog_object_reference);
      // Unknown fields are dropped because their contents cannot be redacted field by field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
