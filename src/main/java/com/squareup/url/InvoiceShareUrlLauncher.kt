package com.squareup.url

/** Shares an invoice's link; [NoOp] where invoices are not offered. */
interface InvoiceShareUrlLauncher {
  object NoOp : InvoiceShareUrlLauncher
}
