package com.squareup.loyalty.cardlinked.redemption

import dagger.internal.Factory

/** Dagger factory of [NoopLoyaltyCardLinkedRedemption]; it holds no state, so it is its own instance. */
public object NoopLoyaltyCardLinkedRedemption_Factory : Factory<NoopLoyaltyCardLinkedRedemption> {
  override fun `get`(): NoopLoyaltyCardLinkedRedemption = newInstance()

  @JvmStatic
  public fun create(): NoopLoyaltyCardLinkedRedemption_Factory = this

  @JvmStatic
  public fun newInstance(): NoopLoyaltyCardLinkedRedemption = NoopLoyaltyCardLinkedRedemption()
}
