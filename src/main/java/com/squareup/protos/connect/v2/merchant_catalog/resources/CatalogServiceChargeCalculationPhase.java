/*
 * Maps the two calculation-phase constants to their protobuf numbers 6 and 7, and maps numbers
 * back through fromValue. The nested adapter uses that lookup when decoding, and the message
 * decoder keeps any unmatched number as an unknown field.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum CatalogServiceChargeCalculationPhase implements WireEnum {
  SURCHARGE_PHASE(6),

  SURCHARGE_TOTAL_PHASE(7);

  public static final ProtoAdapter<CatalogServiceChargeCalculationPhase> ADAPTER = new ProtoAdapter_CatalogServiceChargeCalculationPhase();

  private final int value;

  CatalogServiceChargeCalculationPhase(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogServiceChargeCalculationPhase fromValue(int value) {
    // The numbers start at 6, not 0, so 0 or any other number not listed returns null.
    switch (value) {
      case 6: return SURCHARGE_PHASE;
      case 7: return SURCHARGE_TOTAL_PHASE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CatalogServiceChargeCalculationPhase extends EnumAdapter<CatalogServiceChargeCalculationPhase> {
    ProtoAdapter_CatalogServiceChargeCalculationPhase() {
      super(CatalogServiceChargeCalculationPhase.class, Syntax.PROTO_2, null);
    }

    @Override
    protected CatalogServiceChargeCalculationPhase fromValue(int value) {
      return CatalogServiceChargeCalculationPhase.fromValue(value);
    }
  }
}
