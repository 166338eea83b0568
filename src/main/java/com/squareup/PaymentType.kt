package com.squareup

/** How a payment was taken, as a dangling authorization records it. */
enum class PaymentType
