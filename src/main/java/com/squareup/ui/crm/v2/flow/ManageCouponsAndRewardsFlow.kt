package com.squareup.ui.crm.v2.flow

import com.squareup.util.Res
import javax.inject.Inject
import shadow.flow.Flow

/** Shows and voids the coupons and rewards of the profile's customer. */
class ManageCouponsAndRewardsFlow @Inject constructor(
  private val flow: Flow,
  private val res: Res
)
