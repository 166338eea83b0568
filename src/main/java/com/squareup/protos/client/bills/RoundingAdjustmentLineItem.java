/*
 * Immutable protobuf message for a rounding adjustment on a bill. It holds an id pair, the
 * calculation phase the adjustment belongs to, and a nested Amounts with the applied money. Values
 * are put together in Builder, frozen by build(), and reopened for edits with newBuilder, which
 * copies every field and the unknown-field bytes. The static ADAPTER sizes, writes, reads and
 * redacts instances, handing each nested field to that type's own adapter. Tags or enum numbers
 * the decoder does not recognise are kept as unknown fields, so they count in equals and hashCode
 * and encode writes them back, while redact drops them.
 */
package com.squareup.protos.client.bills;

import com.squareup.api.items.CalculationPhase;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;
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

public final class RoundingAdjustmentLineItem extends Message<RoundingAdjustmentLineItem, RoundingAdjustmentLineItem.Builder> {
  /**
   * The one codec for this type: encode, decode and redact all go through it, and the constructor
   * also hands it to Message through super(ADAPTER, ...).
   */
  public static final ProtoAdapter<RoundingAdjustmentLineItem> ADAPTER = new ProtoAdapter_RoundingAdjustmentLineItem();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1. Like the other two fields it may be null, because neither the constructors nor the
   * decoder fill in a default.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair rounding_adjustment_line_item_id_pair;

  /**
   * Tag 2. If the decoder meets a phase number that CalculationPhase cannot map, this field stays
   * null and the number is kept among the unknown fields instead.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.api.items.CalculationPhase#ADAPTER"
  )
  public final CalculationPhase calculation_phase;

  /**
   * Tag 3, a nested message that is written length-delimited inside this one.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.RoundingAdjustmentLineItem$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  public RoundingAdjustmentLineItem(IdPair rounding_adjustment_line_item_id_pair,
      CalculationPhase calculation_phase, Amounts amounts) {
    this(rounding_adjustment_line_item_id_pair, calculation_phase, amounts, ByteString.EMPTY);
  }

  /**
   * Used by build() and decode. It stores each reference as given, with no copies or null checks,
   * and passes the unknown bytes up to Message.
   */
  public RoundingAdjustmentLineItem(IdPair rounding_adjustment_line_item_id_pair,
      CalculationPhase calculation_phase, Amounts amounts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rounding_adjustment_line_item_id_pair = rounding_adjustment_line_item_id_pair;
    this.calculation_phase = calculation_phase;
    this.amounts = amounts;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.rounding_adjustment_line_item_id_pair = rounding_adjustment_line_item_id_pair;
    builder.calculation_phase = calculation_phase;
    builder.amounts = amounts;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoundingAdjustmentLineItem)) return false;
    RoundingAdjustmentLineItem o = (RoundingAdjustmentLineItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(rounding_adjustment_line_item_id_pair, o.rounding_adjustment_line_item_id_pair)
        && Internal.equals(calculation_phase, o.calculation_phase)
        && Internal.equals(amounts, o.amounts);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (rounding_adjustment_line_item_id_pair != null ? rounding_adjustment_line_item_id_pair.hashCode() : 0);
      result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (rounding_adjustment_line_item_id_pair != null) builder.append(", rounding_adjustment_line_item_id_pair=").append(rounding_adjustment_line_item_id_pair);
    if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    return builder.replace(0, 2, "RoundingAdjustmentLineItem{").append('}').toString();
  }

  /**
   * Nested message with one Money field at tag 1. It follows the same builder, adapter and redact
   * pattern as the outer message.
   */
  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money applied_money;

    public Amounts(Money applied_money) {
      this(applied_money, ByteString.EMPTY);
    }

    public Amounts(Money applied_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.applied_money = applied_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.applied_money = applied_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(applied_money, o.applied_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money applied_money;

      public Builder() {
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(applied_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.RoundingAdjustmentLineItem.Amounts", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        // Must match encode byte for byte: a null applied_money adds 0 here and writes nothing
        // there, and the stored unknown bytes are counted at their length.
        return Money.ADAPTER.encodedSizeWithTag(1, value.applied_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.applied_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 once this message's bytes are used up. Any tag other than 1 is
        // skipped by readUnknownField, which keeps its bytes for the call after the loop.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // The token from beginMessage has to be handed back here to close this nested read. The
        // call returns the bytes that readUnknownField collected.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable counterpart of the message. Each setter returns this for chaining, and build() can be
   * called more than once, each time producing a new message.
   */
  public static final class Builder extends Message.Builder<RoundingAdjustmentLineItem, Builder> {
    public IdPair rounding_adjustment_line_item_id_pair;

    public CalculationPhase calculation_phase;

    public Amounts amounts;

    public Builder() {
    }

    public Builder rounding_adjustment_line_item_id_pair(IdPair rounding_adjustment_line_item_id_pair) {
      this.rounding_adjustment_line_item_id_pair = rounding_adjustment_line_item_id_pair;
      return this;
    }

    public Builder calculation_phase(CalculationPhase calculation_phase) {
      this.calculation_phase = calculation_phase;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    @Override
    public RoundingAdjustmentLineItem build() {
      return new RoundingAdjustmentLineItem(rounding_adjustment_line_item_id_pair, calculation_phase,
          amounts, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RoundingAdjustmentLineItem extends ProtoAdapter<RoundingAdjustmentLineItem> {
    public ProtoAdapter_RoundingAdjustmentLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, RoundingAdjustmentLineItem.class, "type.googleapis.com/squareup.client.bills.RoundingAdjustmentLineItem", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RoundingAdjustmentLineItem value) {
      // Sums tags 1 to 3 in the same order that encode writes them, then the unknown bytes; a null
      // field adds 0.
      return IdPair.ADAPTER.encodedSizeWithTag(1, value.rounding_adjustment_line_item_id_pair)
          + CalculationPhase.ADAPTER.encodedSizeWithTag(2, value.calculation_phase)
          + Amounts.ADAPTER.encodedSizeWithTag(3, value.amounts)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoundingAdjustmentLineItem value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.rounding_adjustment_line_item_id_pair);
      CalculationPhase.ADAPTER.encodeWithTag(writer, 2, value.calculation_phase);
      Amounts.ADAPTER.encodeWithTag(writer, 3, value.amounts);
      // Unknown fields are written after the known ones, so a field first read as unknown moves to
      // the end when the message is encoded again.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoundingAdjustmentLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.rounding_adjustment_line_item_id_pair(IdPair.ADAPTER.decode(reader)); break;
          // When CalculationPhase's adapter cannot map the number it throws. The raw value is then
          // stored as a varint unknown field under tag 2, so encode writes it back unchanged while
          // calculation_phase stays null.
          case 2: {
            try {
              builder.calculation_phase(CalculationPhase.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RoundingAdjustmentLineItem redact(RoundingAdjustmentLineItem value) {
      Builder builder = value.newBuilder();
      if (builder.rounding_adjustment_line_item_id_pair != null) builder.rounding_adjustment_line_item_id_pair = IdPair.ADAPTER.redact(builder.rounding_adjustment_line_item_id_pair);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
