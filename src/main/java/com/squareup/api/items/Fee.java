/*
 * Holds one fee or tax entry of the items catalog as an immutable protocol-buffer message with
 * fourteen optional fields, and converts it to and from the proto2 wire format. Values are
 * gathered in the nested Builder, whose build() passes them, with any collected unknown-field
 * bytes, into the full constructor; newBuilder() copies them back out for edits. The private
 * ProtoAdapter_Fee, reached through ADAPTER, sizes and writes the fields by tag, reads them back
 * through a Builder, and produces redacted copies. The two nested enums map constants to wire
 * integers and return null for integers they do not know, which decoding keeps as unknown fields.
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

import shadow.com.squareup.api.sync.ObjectId;

public final class Fee extends Message<Fee, Fee.Builder> {
  /**
   * Single shared adapter used for encoding, decoding, sizing and redaction; the superclass
   * constructor receives it so the message can serialize itself.
   */
  public static final ProtoAdapter<Fee> ADAPTER = new ProtoAdapter_Fee();

  private static final long serialVersionUID = 0L;

  /**
   * None of these DEFAULT_ constants is applied by the constructor or Builder: a field that was
   * never set stays null, and callers that need the default must read the constant themselves.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_PERCENTAGE = "";

  /**
   * The default calculation phase is the fee-subtotal phase, matching the first value readers
   * would assume when tag 6 is absent.
   */
  public static final CalculationPhase DEFAULT_CALCULATION_PHASE = CalculationPhase.FEE_SUBTOTAL_PHASE;

  public static final String DEFAULT_FEE_TYPE_ID = "";

  public static final String DEFAULT_FEE_TYPE_NAME = "";

  public static final AdjustmentType DEFAULT_ADJUSTMENT_TYPE = AdjustmentType.TAX;

  public static final Boolean DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS = true;

  /**
   * Resolves to true only because it reuses DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS, so changing that
   * constant also changes this one.
   */
  public static final Boolean DEFAULT_ENABLED = DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS;

  public static final InclusionType DEFAULT_INCLUSION_TYPE = InclusionType.ADDITIVE;

  public static final String DEFAULT_V2_ID = "";

  /**
   * Tag numbers are independent of declaration order: id uses tag 15 while name uses 3, and
   * encoding writes fields in declaration order, so id is emitted first.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String percentage;

  /**
   * Nested message field; redact() passes it through Money.ADAPTER rather than copying it
   * unchanged.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.dinero.Money#ADAPTER"
  )
  public final Money amount;

  @WireField(
      tag = 6,
      adapter = "com.squareup.api.items.CalculationPhase#ADAPTER"
  )
  public final CalculationPhase calculation_phase;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String fee_type_id;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String fee_type_name;

  @WireField(
      tag = 11,
      adapter = "com.squareup.api.items.Fee$AdjustmentType#ADAPTER"
  )
  public final AdjustmentType adjustment_type;

  /**
   * True by default. If false, this adjustment should not be applied to custom amounts.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean applies_to_custom_amounts;

  /**
   * Read with tag 13 as a protobuf bool; null means the value was absent on the wire, not false.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enabled;

  /**
   * Defaults to ADDITIVE.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.api.items.Fee$InclusionType#ADAPTER"
  )
  public final InclusionType inclusion_type;

  @WireField(
      tag = 16,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String v2_id;

  /**
   * Typed by the shadowed ObjectId message and, like amount and catalog_object_reference, redacted
   * through its own adapter.
   */
  @WireField(
      tag = 18,
      adapter = "shadow.com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId applies_to_product_set;

  /**
   * Convenience form for callers with no unknown fields to carry; it delegates with
   * ByteString.EMPTY, so equals and hashCode see an empty unknown-field set.
   */
  public Fee(
      String id, String name,
      String percentage, Money amount, CalculationPhase calculation_phase, String fee_type_id,
      String fee_type_name, AdjustmentType adjustment_type, Boolean applies_to_custom_amounts,
      Boolean enabled, InclusionType inclusion_type,
      MerchantCatalogObjectReference catalog_object_reference, String v2_id,
      ObjectId applies_to_product_set) {
    this(id, name, percentage, amount, calculation_phase,
        fee_type_id, fee_type_name, adjustment_type, applies_to_custom_amounts, enabled,
        inclusion_type, catalog_object_reference, v2_id, applies_to_product_set, ByteString.EMPTY);
  }

  public Fee(
      String id, String name,
      String percentage, Money amount, CalculationPhase calculation_phase, String fee_type_id,
      String fee_type_name, AdjustmentType adjustment_type, Boolean applies_to_custom_amounts,
      Boolean enabled, InclusionType inclusion_type,
      MerchantCatalogObjectReference catalog_object_reference, String v2_id,
      ObjectId applies_to_product_set, ByteString unknownFields) {
    // Hands the adapter and the raw unknown-field bytes to Message, which keeps them for
    // unknownFields(), re-encoding and the cached hashCode.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.percentage = percentage;
    this.amount = amount;
    this.calculation_phase = calculation_phase;
    this.fee_type_id = fee_type_id;
    this.fee_type_name = fee_type_name;
    this.adjustment_type = adjustment_type;
    this.applies_to_custom_amounts = applies_to_custom_amounts;
    this.enabled = enabled;
    this.inclusion_type = inclusion_type;
    this.catalog_object_reference = catalog_object_reference;
    this.v2_id = v2_id;
    this.applies_to_product_set = applies_to_product_set;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown bytes, so newBuilder().build() yields an instance equal
    // to this one.
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.percentage = percentage;
    builder.amount = amount;
    builder.calculation_phase = calculation_phase;
    builder.fee_type_id = fee_type_id;
    builder.fee_type_name = fee_type_name;
    builder.adjustment_type = adjustment_type;
    builder.applies_to_custom_amounts = applies_to_custom_amounts;
    builder.enabled = enabled;
    builder.inclusion_type = inclusion_type;
    builder.catalog_object_reference = catalog_object_reference;
    builder.v2_id = v2_id;
    builder.applies_to_product_set = applies_to_product_set;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Fee)) return false;
    Fee o = (Fee) other;
    // Unknown fields take part in equality: two fees with identical known fields but different
    // unrecognised bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(percentage, o.percentage)
        && Internal.equals(amount, o.amount)
        && Internal.equals(calculation_phase, o.calculation_phase)
        && Internal.equals(fee_type_id, o.fee_type_id)
        && Internal.equals(fee_type_name, o.fee_type_name)
        && Internal.equals(adjustment_type, o.adjustment_type)
        && Internal.equals(applies_to_custom_amounts, o.applies_to_custom_amounts)
        && Internal.equals(enabled, o.enabled)
        && Internal.equals(inclusion_type, o.inclusion_type)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference)
        && Internal.equals(v2_id, o.v2_id)
        && Internal.equals(applies_to_product_set, o.applies_to_product_set);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached slot inherited from Message, with 0 meaning not yet computed; a hash
    // that happens to compute to 0 is simply recalculated on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 plus its own hash, with null contributing 0. For
      // example, with only id set to "a", this step adds 97 ("a".hashCode()), and each of the
      // thirteen later steps just multiplies by 37.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
      result = result * 37 + (fee_type_id != null ? fee_type_id.hashCode() : 0);
      result = result * 37 + (fee_type_name != null ? fee_type_name.hashCode() : 0);
      result = result * 37 + (adjustment_type != null ? adjustment_type.hashCode() : 0);
      result = result * 37 + (applies_to_custom_amounts != null ? applies_to_custom_amounts.hashCode() : 0);
      result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
      result = result * 37 + (inclusion_type != null ? inclusion_type.hashCode() : 0);
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      result = result * 37 + (v2_id != null ? v2_id.hashCode() : 0);
      result = result * 37 + (applies_to_product_set != null ? applies_to_product_set.hashCode() : 0);
      // Safe to store without locking because every thread computes the same value from immutable
      // fields.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every present field is appended with a leading ", " and null fields are skipped; string
    // fields pass through Internal.sanitize first.
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (percentage != null) builder.append(", percentage=").append(Internal.sanitize(percentage));
    if (amount != null) builder.append(", amount=").append(amount);
    if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
    if (fee_type_id != null) builder.append(", fee_type_id=").append(Internal.sanitize(fee_type_id));
    if (fee_type_name != null) builder.append(", fee_type_name=").append(Internal.sanitize(fee_type_name));
    if (adjustment_type != null) builder.append(", adjustment_type=").append(adjustment_type);
    if (applies_to_custom_amounts != null) builder.append(", applies_to_custom_amounts=").append(applies_to_custom_amounts);
    if (enabled != null) builder.append(", enabled=").append(enabled);
    if (inclusion_type != null) builder.append(", inclusion_type=").append(inclusion_type);
    if (catalog_object_reference != null) builder.append(", catalog_object_reference=").append(catalog_object_reference);
    if (v2_id != null) builder.append(", v2_id=").append(Internal.sanitize(v2_id));
    if (applies_to_product_set != null) builder.append(", applies_to_product_set=").append(applies_to_product_set);
    // Replaces the first leading ", " with "Fee{": id "a" and name "b" give ", id=a, name=b" and
    // then "Fee{id=a, name=b}". With no fields set the buffer is empty, replace clamps its end to
    // length 0, and the result is "Fee{}".
    return builder.replace(0, 2, "Fee{").append('}').toString();
  }

  /**
   * Mutable, unchecked holder: fields are public, setters return this for chaining, and build()
   * performs no validation, since every field is optional.
   */
  public static final class Builder extends Message.Builder<Fee, Builder> {
    public String id;

    public String name;

    public String percentage;

    public Money amount;

    public CalculationPhase calculation_phase;

    public String fee_type_id;

    public String fee_type_name;

    public AdjustmentType adjustment_type;

    public Boolean applies_to_custom_amounts;

    public Boolean enabled;

    public InclusionType inclusion_type;

    public MerchantCatalogObjectReference catalog_object_reference;

    public String v2_id;

    public ObjectId applies_to_product_set;

    public Builder() {
    }

    /**
     * Each setter only assigns and returns the Builder; passing null clears the field, and calling
     * again overwrites the earlier value.
     */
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

    public Builder calculation_phase(CalculationPhase calculation_phase) {
      this.calculation_phase = calculation_phase;
      return this;
    }

    public Builder fee_type_id(String fee_type_id) {
      this.fee_type_id = fee_type_id;
      return this;
    }

    public Builder fee_type_name(String fee_type_name) {
      this.fee_type_name = fee_type_name;
      return this;
    }

    public Builder adjustment_type(AdjustmentType adjustment_type) {
      this.adjustment_type = adjustment_type;
      return this;
    }

    /**
     * True by default. If false, this adjustment should not be applied to custom amounts.
     */
    public Builder applies_to_custom_amounts(Boolean applies_to_custom_amounts) {
      this.applies_to_custom_amounts = applies_to_custom_amounts;
      return this;
    }

    public Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    /**
     * Defaults to ADDITIVE.
     */
    public Builder inclusion_type(InclusionType inclusion_type) {
      this.inclusion_type = inclusion_type;
      return this;
    }

    public Builder catalog_object_reference(
        MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    public Builder v2_id(String v2_id) {
      this.v2_id = v2_id;
      return this;
    }

    public Builder applies_to_product_set(ObjectId applies_to_product_set) {
      this.applies_to_product_set = applies_to_product_set;
      return this;
    }

    @Override
    public Fee build() {
      // Snapshots the unknown fields gathered by addUnknownField/addUnknownFields so they are
      // re-encoded with the new message.
      return new Fee(id, name, percentage, amount,
          calculation_phase, fee_type_id, fee_type_name, adjustment_type,
          applies_to_custom_amounts, enabled, inclusion_type, catalog_object_reference, v2_id,
          applies_to_product_set, super.buildUnknownFields());
    }
  }

  /**
   * Wire values for how the fee relates to the price: ADDITIVE is 0, which the adapter also uses
   * as the enum's default, and INCLUSIVE is 1.
   */
  public enum InclusionType implements WireEnum {
    ADDITIVE(0),

    INCLUSIVE(1);

    public static final ProtoAdapter<InclusionType> ADAPTER = new ProtoAdapter_InclusionType();

    private final int value;

    private InclusionType(int value) {
      this.value = value;
    }

    /**
     * Returns null for any integer other than 0 or 1; the adapter treats that null as an
     * unrecognised constant.
     */
    public static InclusionType fromValue(int value) {
      switch (value) {
        case 0: return ADDITIVE;
        case 1: return INCLUSIVE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_InclusionType extends EnumAdapter<InclusionType> {
      ProtoAdapter_InclusionType() {
        // Registers ADDITIVE as the proto2 default value for this enum.
        super(InclusionType.class, Syntax.PROTO_2, InclusionType.ADDITIVE);
      }

      @Override
      protected InclusionType fromValue(int value) {
        return InclusionType.fromValue(value);
      }
    }
  }

  /**
   * Wire values for the adjustment kind: TAX is 0 and OBSOLETE_SURCHARGE is 1; TAX is passed to
   * the adapter as the default.
   */
  public enum AdjustmentType implements WireEnum {
    TAX(0),

    OBSOLETE_SURCHARGE(1);

    public static final ProtoAdapter<AdjustmentType> ADAPTER = new ProtoAdapter_AdjustmentType();

    private final int value;

    private AdjustmentType(int value) {
      this.value = value;
    }

    /**
     * Unknown integers yield null here, so a newer value arriving on the wire is not silently
     * mapped to TAX.
     */
    public static AdjustmentType fromValue(int value) {
      switch (value) {
        case 0: return TAX;
        case 1: return OBSOLETE_SURCHARGE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_AdjustmentType extends EnumAdapter<AdjustmentType> {
      ProtoAdapter_AdjustmentType() {
        super(AdjustmentType.class, Syntax.PROTO_2, AdjustmentType.TAX);
      }

      @Override
      protected AdjustmentType fromValue(int value) {
        return AdjustmentType.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Fee extends ProtoAdapter<Fee> {
    public ProtoAdapter_Fee() {
      // Messages are length-delimited when nested in others; the type URL identifies this message,
      // for example when packed into an Any.
      super(FieldEncoding.LENGTH_DELIMITED, Fee.class, "type.googleapis.com/squareup.api.items.Fee", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Fee value) {
      // Must stay in step with encode(): each term is the size of one tagged field, a null field
      // contributes 0 bytes, and the raw unknown bytes are added at the end. Adding a field means
      // updating this sum, encode, decode, the constructors, newBuilder, equals, hashCode and
      // toString together.
      return ProtoAdapter.STRING.encodedSizeWithTag(15, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.percentage)
          + Money.ADAPTER.encodedSizeWithTag(5, value.amount)
          + CalculationPhase.ADAPTER.encodedSizeWithTag(6, value.calculation_phase)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.fee_type_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.fee_type_name)
          + Fee.AdjustmentType.ADAPTER.encodedSizeWithTag(11, value.adjustment_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.applies_to_custom_amounts)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.enabled)
          + Fee.InclusionType.ADAPTER.encodedSizeWithTag(14, value.inclusion_type)
          + MerchantCatalogObjectReference.ADAPTER.encodedSizeWithTag(16, value.catalog_object_reference)
          + ProtoAdapter.STRING.encodedSizeWithTag(17, value.v2_id)
          + ObjectId.ADAPTER.encodedSizeWithTag(18, value.applies_to_product_set)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Fee value) throws IOException {
      // Null fields write nothing, so only set fields reach the wire, in this declaration order
      // rather than ascending tag order.
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.percentage);
      Money.ADAPTER.encodeWithTag(writer, 5, value.amount);
      CalculationPhase.ADAPTER.encodeWithTag(writer, 6, value.calculation_phase);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.fee_type_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.fee_type_name);
      Fee.AdjustmentType.ADAPTER.encodeWithTag(writer, 11, value.adjustment_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.applies_to_custom_amounts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.enabled);
      Fee.InclusionType.ADAPTER.encodeWithTag(writer, 14, value.inclusion_type);
      MerchantCatalogObjectReference.ADAPTER.encodeWithTag(writer, 16, value.catalog_object_reference);
      ProtoAdapter.STRING.encodeWithTag(writer, 17, value.v2_id);
      ObjectId.ADAPTER.encodeWithTag(writer, 18, value.applies_to_product_set);
      // Unknown fields are appended verbatim after the known ones, keeping data from newer senders
      // when the message is re-sent.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Fee decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields so the
      // reader closes exactly this nested message.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag repeats, the later value replaces
      // the earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 15: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.amount(Money.ADAPTER.decode(reader)); break;
          case 6: {
            try {
              builder.calculation_phase(CalculationPhase.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum integer this code does not recognise throws instead of returning null; it
              // is kept as a varint unknown field under the same tag, so the field stays null but
              // the value survives re-encoding. For example, value 2 at tag 6 becomes an unknown
              // varint 2 with tag 6.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 9: builder.fee_type_id(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.fee_type_name(ProtoAdapter.STRING.decode(reader)); break;
          case 11: {
            try {
              builder.adjustment_type(Fee.AdjustmentType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Same handling for adjustment_type: an unrecognised integer leaves the field null
              // and is preserved as an unknown varint under tag 11.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 12: builder.applies_to_custom_amounts(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: {
            try {
              builder.inclusion_type(Fee.InclusionType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Same handling for inclusion_type: any value besides 0 or 1 is kept as an unknown
              // varint under tag 14.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 16: builder.catalog_object_reference(MerchantCatalogObjectReference.ADAPTER.decode(reader)); break;
          case 17: builder.v2_id(ProtoAdapter.STRING.decode(reader)); break;
          case 18: builder.applies_to_product_set(ObjectId.ADAPTER.decode(reader)); break;
          default: {
            // Tags with no case here, such as 1, 2, 7 or 8, are buffered by the reader rather than
            // discarded.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches all buffered unknown fields, including those from other tags, before building the
      // immutable result.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Fee redact(Fee value) {
      // Starts from a full copy, so string, bool and enum fields are kept as they are; only the
      // three nested message fields are passed through their own adapters' redact.
      Builder builder = value.newBuilder();
      if (builder.amount != null) builder.amount = Money.ADAPTER.redact(builder.amount);
      if (builder.catalog_object_reference != null) builder.catalog_object_reference = MerchantCatalogObjectReference.ADAPTER.redact(builder.catalog_object_reference);
      if (builder.applies_to_product_set != null) builder.applies_to_product_set = ObjectId.ADAPTER.redact(builder.applies_to_product_set);
      // Unknown bytes are dropped because their contents cannot be inspected, so the redacted copy
      // carries no unrecognised data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
