package com.squareup.server.payment.value;

import com.squareup.protos.common.Money;

/** What an adjustment collected from one itemization of a payment request. */
public class ItemizedAdjustment {
  public final String itemization_id;
  public final Money applied;

  public ItemizedAdjustment(String itemizationId, Money applied) {
    this.itemization_id = itemizationId;
    this.applied = applied;
  }
}
