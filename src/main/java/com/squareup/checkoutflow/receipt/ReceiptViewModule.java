package com.squareup.checkoutflow.receipt;

import dagger.Binds;
import dagger.Module;

/** The receipt flow's screens, drawn by {@link RealReceiptViewFactory}. */
@Module
public abstract class ReceiptViewModule {
  @Binds abstract ReceiptViewFactory bindReceiptViewFactory(RealReceiptViewFactory factory);
}
