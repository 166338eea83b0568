package com.squareup.invoicesappletapi;

import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.main.Home;
import com.squareup.util.Objects;

import io.reactivex.Observable;

import kotlin.Unit;

import shadow.flow.History;

/**
 * Where the invoices applet is absent, NOT_SUPPORTED stands in, and every call on it throws
 * UnsupportedOperationException.
 */
public interface InvoicesAppletRunner {
  /** Starts the invoices applet. */
  void start();

  /** View the full detail of the invoice with the given id. */
  void viewFullInvoiceDetail(String id);

  @Deprecated ContainerTreeKey getInstanceOfHistoryScreen();

  @Deprecated boolean isInvoiceHistoryScreen(ContainerTreeKey key);

  /** Checks if currently in Invoices Applet workflow */
  boolean isInInvoicesAppletScope(ContainerTreeKey key);

  /**
   * Parent component exposing the InvoicesAppletRunner.
   */
  interface ParentComponent {
    InvoicesAppletRunner invoicesAppletRunner();
  }

  /** Returns history behind the invoice tender screen. */
  History historyBehindInvoiceTenderScreen(Home home, History incoming);

  boolean isTakingInvoicePayment();

  /**
   * Only the cancel path carries the invoice id. Success takes no argument.
   */
  void invoicePaymentCanceled(String invoiceId);
  void invoicePaymentSucceeded();

  /**
   * Emits whenever the invoice confirmation is canceled.
   */
  Observable<Unit> onInvoiceConfirmationCanceled();

  /**
   * Cancels the invoice confirmation.
   */
  void cancelInvoiceConfirmation();

  /** Implementation whose methods all throw UnsupportedOperationException. */
  InvoicesAppletRunner NOT_SUPPORTED =
      Objects.allMethodsThrowUnsupportedOperation(InvoicesAppletRunner.class);
}
