package com.squareup.server.payment.value;

import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;
import java.util.List;

/**
 * An adjustment (discount or tax) of a payment request, as sent to the server: what it is and what
 * it collected, with what it collected from each itemization.
 */
public class Adjustment {
  public final String id;
  /** "discount" or "tax". */
  public final String type;
  public final String type_id;
  public final Money applied;
  public final int calculation_phase;
  public final String inclusion_type;
  public final String name;
  public final Percentage percentage;
  public final Money amount;
  public final List<ItemizedAdjustment> itemized_adjustments;
  public final String coupon_token;

  public Adjustment(String id, String type, String typeId, Money applied, int calculationPhase,
      String inclusionType, String name, Percentage percentage, Money amount,
      List<ItemizedAdjustment> itemizedAdjustments, String couponToken) {
    this.id = id;
    this.type = type;
    this.type_id = typeId;
    this.applied = applied;
    this.calculation_phase = calculationPhase;
    this.inclusion_type = inclusionType;
    this.name = name;
    this.percentage = percentage;
    this.amount = amount;
    this.itemized_adjustments = itemizedAdjustments;
    this.coupon_token = couponToken;
  }
}
