package com.squareup.invoicesappletapi;

import static com.squareup.util.Objects.allMethodsThrowUnsupportedOperation;

/**
 * Edits the invoice being paid from the tender screens. Where the invoices applet is absent,
 * NOT_SUPPORTED stands in, and every call on it throws UnsupportedOperationException.
 */
public interface EditInvoiceInTenderRunner {
  /** Opens the invoice being paid for editing. */
  void start();

  EditInvoiceInTenderRunner NOT_SUPPORTED =
      allMethodsThrowUnsupportedOperation(EditInvoiceInTenderRunner.class);
}
