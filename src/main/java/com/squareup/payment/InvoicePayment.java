package com.squareup.payment;

import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.protos.client.IdPair;

import android.os.Bundle;

import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;

import java.util.UUID;

import javax.inject.Inject;

/**
 * A payment that the buyer makes later, against an invoice sent for the order. Nothing is captured
 * on this device; its client id is kept across a saved state.
 */
public class InvoicePayment extends Payment {
  private static final String CLIENT_ID_KEY = "INVOICE_PAYMENT_CLIENT_ID";

  private String uniqueClientId = UUID.randomUUID().toString();

  InvoicePayment(Order order) {
    super(order);
  }

  public void save(Bundle outState) {
    outState.putString(CLIENT_ID_KEY, uniqueClientId);
  }

  public void restore(Bundle savedInstanceState) {
    String saved = savedInstanceState.getString(CLIENT_ID_KEY);
    if (saved != null) uniqueClientId = saved;
  }

  @Override public Money getTip() {
    return null;
  }

  @Override public void setTip(Money tip, Percentage percentage) {
    throw new UnsupportedOperationException("An invoice payment takes no tip.");
  }

  @Override public boolean isCaptured() {
    return false;
  }

  @Override public void capture(boolean userInitiated) {
    throw new UnsupportedOperationException("An invoice payment is not captured on the device.");
  }

  @Override public boolean isLocalPayment() {
    return false;
  }

  @Override public String getUniqueClientId() {
    return uniqueClientId;
  }

  /** The invoice is paid on the server; nothing of it completes on the device. */
  @Override public boolean isComplete() {
    return false;
  }

  /** An invoice is paid later, on the buyer's side: no tender here, so no receipt number. */
  @Override public String getReceiptNumber() {
    return null;
  }

  @Override public IdPair getBillId() {
    return new IdPair.Builder().client_id(uniqueClientId).build();
  }

  /** An invoice is paid with no tender taken here. */
  @Override public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
    return null;
  }

  @Override public void enqueueAttachContactTask() {
    throw new UnsupportedOperationException("An invoice carries its customer already.");
  }

  @Override public boolean isStoreAndForward() {
    return false;
  }

  @Override public boolean shouldSkipReceipt() {
    return false;
  }

  public static class Factory {
    @Inject public Factory() {
    }

    public InvoicePayment create(Order order) {
      return new InvoicePayment(order);
    }
  }
}
