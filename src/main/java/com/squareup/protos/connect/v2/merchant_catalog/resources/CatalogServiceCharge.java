/*
 * Models a service-charge catalog record as an immutable protobuf message with eleven fields, one
 * of them a repeated list of tax id strings, plus any unrecognized bytes kept as unknown fields.
 * Instances come from Builder: build() passes every field and the collected unknown fields to the
 * full constructor, and newBuilder() copies an instance back into a Builder for editing. The
 * nested adapter writes each set field under its tag and reads tags back into a Builder. It keeps
 * enum numbers it cannot map as unknown fields, so re-encoding does not lose them.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.protos.connect.v2.common.Money;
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

public final class CatalogServiceCharge extends Message<CatalogServiceCharge, CatalogServiceCharge.Builder> {
  /**
   * The one adapter shared by all instances; the constructor hands it to the base Message, which
   * serializes through it.
   */
  public static final ProtoAdapter<CatalogServiceCharge> ADAPTER = new ProtoAdapter_CatalogServiceCharge();

  private static final long serialVersionUID = 0L;

  /**
   * None of these DEFAULT_ constants is applied by the constructor or by build(), so a field left
   * unset stays null on the message instead of taking this value.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_PERCENTAGE = "";

  public static final CatalogServiceChargeType DEFAULT_TYPE = CatalogServiceChargeType.SERVICE_CHARGE_TYPE_DO_NOT_USE;

  /**
   * The default here is true, so code that reads a null taxable as false disagrees with this
   * constant.
   */
  public static final Boolean DEFAULT_TAXABLE = true;

  public static final CatalogServiceChargeCalculationPhase DEFAULT_CALCULATION_PHASE = CatalogServiceChargeCalculationPhase.SURCHARGE_PHASE;

  public static final Long DEFAULT_MINIMUM_SEAT_COUNT = 0L;

  public static final CatalogServiceChargeAutoEnableType DEFAULT_AUTO_ENABLE_TYPE = CatalogServiceChargeAutoEnableType.AUTO_ENABLE_TYPE_DO_NOT_USE;

  public static final String DEFAULT_LABEL_COLOR = "";

  public static final CatalogServiceChargeCalculationType DEFAULT_CALCULATION_TYPE = CatalogServiceChargeCalculationType.SURCHARGE_FIXED;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String name;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String percentage;

  @WireField(
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogServiceChargeType#ADAPTER",
      tag = 3
  )
  public final CatalogServiceChargeType type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 4
  )
  public final Boolean taxable;

  @WireField(
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogServiceChargeCalculationPhase#ADAPTER",
      tag = 5
  )
  public final CatalogServiceChargeCalculationPhase calculation_phase;

  /**
   * Wire carries uint64 in a signed Long, so any value of 2^63 or more reads as negative in Java;
   * for example, 2^63 shows up as -9223372036854775808.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      tag = 6
  )
  public final Long minimum_seat_count;

  @WireField(
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogServiceChargeAutoEnableType#ADAPTER",
      tag = 7
  )
  public final CatalogServiceChargeAutoEnableType auto_enable_type;

  /**
   * The only field that redact() passes through a nested adapter's redaction.
   */
  @WireField(
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
      tag = 8
  )
  public final Money amount_money;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 9
  )
  public final String label_color;

  /**
   * equals, hashCode and toString read this list without a null check. The constructor stores an
   * immutable copy, so later changes to the caller's list do not show through.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      tag = 10
  )
  public final List<String> legacy_tax_ids;

  @WireField(
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogServiceChargeCalculationType#ADAPTER",
      tag = 11
  )
  public final CatalogServiceChargeCalculationType calculation_type;

  /**
   * Convenience form that starts with no unknown fields by passing ByteString.EMPTY to the full
   * constructor.
   */
  public CatalogServiceCharge(String name, String percentage, CatalogServiceChargeType type,
      Boolean taxable, CatalogServiceChargeCalculationPhase calculation_phase,
      Long minimum_seat_count, CatalogServiceChargeAutoEnableType auto_enable_type,
      Money amount_money, String label_color, List<String> legacy_tax_ids,
      CatalogServiceChargeCalculationType calculation_type) {
    this(name, percentage, type, taxable, calculation_phase, minimum_seat_count, auto_enable_type, amount_money, label_color, legacy_tax_ids, calculation_type, ByteString.EMPTY);
  }

  public CatalogServiceCharge(String name, String percentage, CatalogServiceChargeType type,
      Boolean taxable, CatalogServiceChargeCalculationPhase calculation_phase,
      Long minimum_seat_count, CatalogServiceChargeAutoEnableType auto_enable_type,
      Money amount_money, String label_color, List<String> legacy_tax_ids,
      CatalogServiceChargeCalculationType calculation_type, ByteString unknownFields) {
    // The base class keeps the adapter and the unknown-field bytes; the adapter later appends
    // those bytes when encoding.
    super(ADAPTER, unknownFields);
    this.name = name;
    this.percentage = percentage;
    this.type = type;
    this.taxable = taxable;
    this.calculation_phase = calculation_phase;
    this.minimum_seat_count = minimum_seat_count;
    this.auto_enable_type = auto_enable_type;
    this.amount_money = amount_money;
    this.label_color = label_color;
    this.legacy_tax_ids = Internal.immutableCopyOf("legacy_tax_ids", legacy_tax_ids);
    this.calculation_type = calculation_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.percentage = percentage;
    builder.type = type;
    builder.taxable = taxable;
    builder.calculation_phase = calculation_phase;
    builder.minimum_seat_count = minimum_seat_count;
    builder.auto_enable_type = auto_enable_type;
    builder.amount_money = amount_money;
    builder.label_color = label_color;
    // Gives the Builder a mutable copy, so adding to or clearing the builder's list cannot change
    // this immutable instance.
    builder.legacy_tax_ids = Internal.copyOf(legacy_tax_ids);
    builder.calculation_type = calculation_type;
    // Carries over unrecognized fields, so a copy rebuilt without edits keeps every byte it was
    // decoded with.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogServiceCharge)) return false;
    CatalogServiceCharge o = (CatalogServiceCharge) other;
    // Unknown fields count toward equality, so two messages with identical known fields but
    // different leftover bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(percentage, o.percentage)
        && Internal.equals(type, o.type)
        && Internal.equals(taxable, o.taxable)
        && Internal.equals(calculation_phase, o.calculation_phase)
        && Internal.equals(minimum_seat_count, o.minimum_seat_count)
        && Internal.equals(auto_enable_type, o.auto_enable_type)
        && Internal.equals(amount_money, o.amount_money)
        && Internal.equals(label_color, o.label_color)
        && legacy_tax_ids.equals(o.legacy_tax_ids)
        && Internal.equals(calculation_type, o.calculation_type);
  }

  @Override
  public int hashCode() {
    // The base class caches the hash in a field, and 0 marks "not yet computed". A message whose
    // real hash is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, or 0 for a null field; for
      // example, a running result of 1 followed by a field hash of 5 gives 1*37+5 = 42.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (taxable != null ? taxable.hashCode() : 0);
      result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
      result = result * 37 + (minimum_seat_count != null ? minimum_seat_count.hashCode() : 0);
      result = result * 37 + (auto_enable_type != null ? auto_enable_type.hashCode() : 0);
      result = result * 37 + (amount_money != null ? amount_money.hashCode() : 0);
      result = result * 37 + (label_color != null ? label_color.hashCode() : 0);
      result = result * 37 + legacy_tax_ids.hashCode();
      result = result * 37 + (calculation_type != null ? calculation_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with ", ", and only non-null fields or a non-empty list are appended.
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (percentage != null) builder.append(", percentage=").append(Internal.sanitize(percentage));
    if (type != null) builder.append(", type=").append(type);
    if (taxable != null) builder.append(", taxable=").append(taxable);
    if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
    if (minimum_seat_count != null) builder.append(", minimum_seat_count=").append(minimum_seat_count);
    if (auto_enable_type != null) builder.append(", auto_enable_type=").append(auto_enable_type);
    if (amount_money != null) builder.append(", amount_money=").append(amount_money);
    if (label_color != null) builder.append(", label_color=").append(Internal.sanitize(label_color));
    if (!legacy_tax_ids.isEmpty()) builder.append(", legacy_tax_ids=").append(Internal.sanitize(legacy_tax_ids));
    if (calculation_type != null) builder.append(", calculation_type=").append(calculation_type);
    // Replaces the leading ", " of the first part with the class name and brace, so ", name=x"
    // becomes "CatalogServiceCharge{name=x}". With nothing appended, replace on the empty buffer
    // still yields "CatalogServiceCharge{}".
    return builder.replace(0, 2, "CatalogServiceCharge{").append('}').toString();
  }

  /**
   * A mutable holder with public fields, whose setters return this for chaining. Only the list
   * setter checks its input, and build() does not check the other fields.
   */
  public static final class Builder extends Message.Builder<CatalogServiceCharge, Builder> {
    public String name;

    public String percentage;

    public CatalogServiceChargeType type;

    public Boolean taxable;

    public CatalogServiceChargeCalculationPhase calculation_phase;

    public Long minimum_seat_count;

    public CatalogServiceChargeAutoEnableType auto_enable_type;

    public Money amount_money;

    public String label_color;

    public List<String> legacy_tax_ids;

    public CatalogServiceChargeCalculationType calculation_type;

    public Builder() {
      // The list starts empty and mutable, so decode() can add elements to it one by one.
      legacy_tax_ids = Internal.newMutableList();
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder percentage(String percentage) {
      this.percentage = percentage;
      return this;
    }

    public Builder type(CatalogServiceChargeType type) {
      this.type = type;
      return this;
    }

    public Builder taxable(Boolean taxable) {
      this.taxable = taxable;
      return this;
    }

    public Builder calculation_phase(CatalogServiceChargeCalculationPhase calculation_phase) {
      this.calculation_phase = calculation_phase;
      return this;
    }

    public Builder minimum_seat_count(Long minimum_seat_count) {
      this.minimum_seat_count = minimum_seat_count;
      return this;
    }

    public Builder auto_enable_type(CatalogServiceChargeAutoEnableType auto_enable_type) {
      this.auto_enable_type = auto_enable_type;
      return this;
    }

    public Builder amount_money(Money amount_money) {
      this.amount_money = amount_money;
      return this;
    }

    public Builder label_color(String label_color) {
      this.label_color = label_color;
      return this;
    }

    /**
     * Rejects a list that contains null elements. The list is then stored by reference, so the
     * caller's later edits show up until build() copies it.
     */
    public Builder legacy_tax_ids(List<String> legacy_tax_ids) {
      Internal.checkElementsNotNull(legacy_tax_ids);
      this.legacy_tax_ids = legacy_tax_ids;
      return this;
    }

    public Builder calculation_type(CatalogServiceChargeCalculationType calculation_type) {
      this.calculation_type = calculation_type;
      return this;
    }

    @Override
    public CatalogServiceCharge build() {
      // Pairs the builder's fields with the unknown fields gathered through addUnknownField(s);
      // the constructor then makes its immutable list copy.
      return new CatalogServiceCharge(name, percentage, type, taxable, calculation_phase, minimum_seat_count, auto_enable_type, amount_money, label_color, legacy_tax_ids, calculation_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogServiceCharge extends ProtoAdapter<CatalogServiceCharge> {
    public ProtoAdapter_CatalogServiceCharge() {
      // LENGTH_DELIMITED because the message is written as a length-prefixed byte run when nested
      // in another message. The type URL string identifies the message type, for example when it
      // is packed into a protobuf Any.
      super(FieldEncoding.LENGTH_DELIMITED, CatalogServiceCharge.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogServiceCharge", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogServiceCharge value) {
      // Adds the size of each field with its tag, where a null field adds nothing. The list counts
      // one tagged entry per string, and the raw unknown-field bytes are added unchanged.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.percentage)
          + CatalogServiceChargeType.ADAPTER.encodedSizeWithTag(3, value.type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.taxable)
          + CatalogServiceChargeCalculationPhase.ADAPTER.encodedSizeWithTag(5, value.calculation_phase)
          + ProtoAdapter.UINT64.encodedSizeWithTag(6, value.minimum_seat_count)
          + CatalogServiceChargeAutoEnableType.ADAPTER.encodedSizeWithTag(7, value.auto_enable_type)
          + Money.ADAPTER.encodedSizeWithTag(8, value.amount_money)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.label_color)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.legacy_tax_ids)
          + CatalogServiceChargeCalculationType.ADAPTER.encodedSizeWithTag(11, value.calculation_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogServiceCharge value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.percentage);
      CatalogServiceChargeType.ADAPTER.encodeWithTag(writer, 3, value.type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.taxable);
      CatalogServiceChargeCalculationPhase.ADAPTER.encodeWithTag(writer, 5, value.calculation_phase);
      ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.minimum_seat_count);
      CatalogServiceChargeAutoEnableType.ADAPTER.encodeWithTag(writer, 7, value.auto_enable_type);
      Money.ADAPTER.encodeWithTag(writer, 8, value.amount_money);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.label_color);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.legacy_tax_ids);
      CatalogServiceChargeCalculationType.ADAPTER.encodeWithTag(writer, 11, value.calculation_type);
      // Unknown fields are written after all known ones, so re-encoding moves them to the end
      // whatever their position was in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogServiceCharge decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message starts; endMessageAndGetUnknownFields below needs it to
      // close the same message and collect its leftovers.
      long token = reader.beginMessage();
      // nextTag() returns -1 once the message's bytes are used up; a tag seen more than once
      // simply overwrites the earlier value for single fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
          // An enum number with no matching constant throws, and the raw number is stored as a
          // varint unknown field under the same tag. For example, a calculation phase of 9 (not 6
          // or 7) is kept as unknown tag 5 and written back on encode.
          case 3: {
            try {
              builder.type(CatalogServiceChargeType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.taxable(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: {
            try {
              builder.calculation_phase(CatalogServiceChargeCalculationPhase.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.minimum_seat_count(ProtoAdapter.UINT64.decode(reader)); break;
          case 7: {
            try {
              builder.auto_enable_type(CatalogServiceChargeAutoEnableType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: builder.amount_money(Money.ADAPTER.decode(reader)); break;
          case 9: builder.label_color(ProtoAdapter.STRING.decode(reader)); break;
          // Each occurrence of tag 10 appends one string, so the list keeps the order of the wire.
          case 10: builder.legacy_tax_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 11: {
            try {
              builder.calculation_type(CatalogServiceChargeCalculationType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unrecognized tags are consumed here and held by the reader, then returned by
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogServiceCharge redact(CatalogServiceCharge value) {
      // Works on a copy via newBuilder(), so the original value is left untouched. Only
      // amount_money goes through nested redaction, and the other known fields pass through as
      // they are, while all unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.amount_money != null) builder.amount_money = Money.ADAPTER.redact(builder.amount_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
