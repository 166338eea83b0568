/*
 * Binds the payment sound settings view factory to a view builder that draws screens with
 * PaymentSoundSettingsLayoutRunner. It needs no injected dependencies.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class, boundType = PaymentSoundSettingsViewFactory::class)
class RealPaymentSoundSettingsViewFactory @Inject constructor() : AbstractPosViewBuilder(
    PaymentSoundSettingsLayoutRunner
), PaymentSoundSettingsViewFactory
