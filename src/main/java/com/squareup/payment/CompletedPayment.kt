package com.squareup.payment

import com.squareup.protos.common.Money

/** A payment just completed, with the change owed to the buyer. */
data class CompletedPayment(val change: Money)
