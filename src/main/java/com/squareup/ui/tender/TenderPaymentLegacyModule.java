/*
 * Dagger module that binds the legacy tender payment interfaces to concrete classes. The pay cash
 * screen identifier always comes from the shared RealPayCashScreenIdentifier.INSTANCE. The manual
 * card entry starter, tender starter and payment result handler are bound with @Binds to their
 * implementations.
 */
package com.squareup.ui.tender;

import com.squareup.checkoutflow.legacymanualcardentry.BillManualCardEntryProcessingStarter;
import com.squareup.checkoutflow.legacymanualcardentry.ManualCardEntryProcessingStarter;
import com.squareup.tenderpayment.PayCashScreenIdentifier;
import com.squareup.tenderpayment.TenderPaymentResultHandler;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class TenderPaymentLegacyModule {
  @Provides static PayCashScreenIdentifier providePayCashScreenIdentifier() {
    return RealPayCashScreenIdentifier.INSTANCE;
  }

  @Binds abstract ManualCardEntryProcessingStarter providePaymentProcessingStarter(
      BillManualCardEntryProcessingStarter billManualCardEntryProcessingStarter);

  @Binds abstract TenderStarter provideTenderStarter(RealTenderStarter tenderStarter);

  @Binds abstract TenderPaymentResultHandler providePaymentWorkflowResultHandler(
      RealTenderPaymentResultHandler realTenderPaymentResultHandler);
}
