package com.squareup.server.invoices

/** The server's invoices of the seller's customers. */
interface ClientInvoiceService
