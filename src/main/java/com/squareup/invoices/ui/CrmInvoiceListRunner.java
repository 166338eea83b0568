/*
 * Tracks a current invoice by id, streams its optional display details, and accepts clear and
 * view-full-invoice signals.
 */
package com.squareup.invoices.ui;

import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.util.Optional;

import io.reactivex.Observable;

public interface CrmInvoiceListRunner {
  Observable<Optional<InvoiceDisplayDetails>> getCurrentInvoiceDisplayDetails();

  void setCurrentInvoiceId(String invoiceId);

  void onViewFullInvoice();

  void clearCurrentInvoice();
}
