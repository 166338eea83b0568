package com.squareup.ui.crm.v2.flow

import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.settings.server.Features
import javax.inject.Inject
import shadow.flow.Flow

/** Adds or removes loyalty points of the profile's customer through [LoyaltyServiceHelper]. */
class AdjustPointsFlow @Inject constructor(
  private val flow: Flow,
  private val loyalty: LoyaltyServiceHelper,
  private val features: Features
)
