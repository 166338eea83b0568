package com.squareup.invoices

import com.squareup.protos.client.invoice.PaymentRequest

/** Whether the request is a deposit, fixed or a percentage of the invoice. */
val PaymentRequest.isDepositRequest: Boolean
  get() = amount_type == AmountType.FIXED_DEPOSIT || amount_type == AmountType.PERCENTAGE_DEPOSIT

/** Whether the request is one installment of a plan, fixed or a percentage of the invoice. */
val PaymentRequest.isInstallment: Boolean
  get() = amount_type == AmountType.FIXED_INSTALLMENT || amount_type == AmountType.PERCENTAGE_INSTALLMENT
