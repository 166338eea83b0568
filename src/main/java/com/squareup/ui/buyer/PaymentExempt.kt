package com.squareup.ui.buyer

/** Marks keys that may show in the buyer flow while the transaction holds no payment. */
interface PaymentExempt
