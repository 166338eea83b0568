/*
 * Supplies Dagger with InvoicePayment.Factory objects, which need no dependencies.
 */
package com.squareup.payment;

import dagger.internal.Factory;

/**
 * Dagger factory; every get() builds a new invoice payment factory.
 */
public final class InvoicePayment_Factory_Factory implements Factory<InvoicePayment.Factory> {
  private static final InvoicePayment_Factory_Factory INSTANCE =
      new InvoicePayment_Factory_Factory();

  @Override
  public InvoicePayment.Factory get() {
    return newInstance();
  }

  public static InvoicePayment_Factory_Factory create() {
    // Always returns the one eagerly built INSTANCE, since the factory holds no state.
    return INSTANCE;
  }

  public static InvoicePayment.Factory newInstance() {
    return new InvoicePayment.Factory();
  }
}
