package com.squareup.log.deposits

import com.squareup.eventstream.v2.AppEvent

/**
 * Represents a "Deposits Impressions Event".
 */
class DepositsImpressionsEvent(
  private val deposits_impressions_imp_description: String
) : AppEvent("deposits_impressions")
