package com.squareup.invoices

import com.squareup.protos.client.invoice.PaymentRequest

/** Paid in full at once: a single payment request, with no deposit or installments. */
fun List<PaymentRequest>.isFull(): Boolean = size <= 1
