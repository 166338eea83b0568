package com.squareup.redeemrewardsapi

import com.squareup.ui.main.RegisterTreeKey

/** The flow that redeems a customer's loyalty rewards from the library list. */
interface RedeemRewardsFlow {
  fun getFirstScreen(): RegisterTreeKey
}
