package com.squareup.invoices

import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.server.invoices.ClientInvoiceService
import javax.inject.Inject

/** Calls [ClientInvoiceService] for the customer screens, while the device is online. */
class ClientInvoiceServiceHelper @Inject constructor(
  private val service: ClientInvoiceService,
  private val connectivityMonitor: ConnectivityMonitor
)
