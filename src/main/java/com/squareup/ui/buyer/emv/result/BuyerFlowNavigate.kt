package com.squareup.ui.buyer.emv.result

import com.squareup.ui.main.SmartPaymentResult

/** Result asking to show the buyer flow for the tender just started. */
object BuyerFlowNavigate : SmartPaymentResult
