/*
 * Names the cart calculation phases with fixed wire numbers 0 to 7 for proto2 messages. getValue
 * gives a phase's number and fromValue maps a number back. ADAPTER lets Wire read and write the
 * enum as a varint through that mapping.
 */
package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * The step of the cart calculation at which an adjustment applies, in calculation order.
 */
public enum CalculationPhase implements WireEnum {
  /**
   * These numbers are what goes on the wire, so renumbering a phase would make previously encoded
   * data decode as a different phase.
   */
  DISCOUNT_PERCENTAGE_PHASE(0),

  DISCOUNT_AMOUNT_PHASE(1),

  FEE_SUBTOTAL_PHASE(2),

  FEE_TOTAL_PHASE(3),

  TIP_PHASE(4),

  SWEDISH_ROUNDING_PHASE(5),

  SURCHARGE_PHASE(6),

  SURCHARGE_TOTAL_PHASE(7);

  public static final ProtoAdapter<CalculationPhase> ADAPTER = new ProtoAdapter_CalculationPhase();

  private final int value;

  private CalculationPhase(int value) {
    this.value = value;
  }

  public static CalculationPhase fromValue(int value) {
    switch (value) {
      case 0: return DISCOUNT_PERCENTAGE_PHASE;
      case 1: return DISCOUNT_AMOUNT_PHASE;
      case 2: return FEE_SUBTOTAL_PHASE;
      case 3: return FEE_TOTAL_PHASE;
      case 4: return TIP_PHASE;
      case 5: return SWEDISH_ROUNDING_PHASE;
      case 6: return SURCHARGE_PHASE;
      case 7: return SURCHARGE_TOTAL_PHASE;
      // Any number outside 0 to 7 gives null, which Wire's EnumAdapter reports as
      // EnumConstantNotFoundException when decoding.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CalculationPhase extends EnumAdapter<CalculationPhase> {
    ProtoAdapter_CalculationPhase() {
      super(CalculationPhase.class, Syntax.PROTO_2, CalculationPhase.DISCOUNT_PERCENTAGE_PHASE);
    }

    @Override
    protected CalculationPhase fromValue(int value) {
      return CalculationPhase.fromValue(value);
    }
  }
}
