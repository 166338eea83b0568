package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.customers.smsmarketing.SmsMarketingScreen
import com.squareup.workflow.pos.legacy.LayerRendering

/** The SMS marketing sign-up, shown as the receipt flow's screen. */
data class SmsMarketingRendering(val screen: SmsMarketingScreen) : LayerRendering

internal fun SmsMarketingScreen.asCheckoutflowLayering() =
  CheckoutflowLayering.onlyScreen(SmsMarketingRendering(this))
