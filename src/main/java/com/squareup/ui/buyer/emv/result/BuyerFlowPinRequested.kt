package com.squareup.ui.buyer.emv.result

import com.squareup.ui.buyer.ContactlessPinRequest
import com.squareup.ui.main.SmartPaymentResult

/** Result asking to start the buyer flow on the PIN pad, for the tapped card's [pinRequest]. */
data class BuyerFlowPinRequested(val pinRequest: ContactlessPinRequest) : SmartPaymentResult
