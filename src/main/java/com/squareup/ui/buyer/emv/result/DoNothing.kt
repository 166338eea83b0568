package com.squareup.ui.buyer.emv.result

import com.squareup.ui.main.SmartPaymentResult

/** Result asking for nothing: the card can't be taken now, or is already being taken. */
object DoNothing : SmartPaymentResult
