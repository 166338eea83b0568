package com.squareup.url

/** Opens the share link of an invoice; its members come with their callers. */
interface InvoiceShareUrlLauncher {
  /** For builds without invoices. */
  object NoOp : InvoiceShareUrlLauncher
}
