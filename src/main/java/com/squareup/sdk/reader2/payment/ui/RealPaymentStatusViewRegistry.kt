/*
 * Supplies the app-scoped PaymentStatusViewRegistry by forwarding every ViewRegistry call to a
 * registry built from the payment status and payment selection layout runners.
 */
package com.squareup.sdk.reader2.payment.ui

import com.squareup.dagger.AppScope
import com.squareup.workflow1.ui.ViewRegistry
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(scope = AppScope::class, boundType = PaymentStatusViewRegistry::class)
internal class RealPaymentStatusViewRegistry @Inject constructor() : PaymentStatusViewRegistry,
  ViewRegistry by ViewRegistry(
    PaymentStatusScreenLayoutRunner,
    PaymentSelectionScreenLayoutRunner
  )
