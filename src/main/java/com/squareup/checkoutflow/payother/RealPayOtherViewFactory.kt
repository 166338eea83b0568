/*
 * Provides pay-other views by binding PayOtherScreen to the pay_other_tender_layout layout and
 * handing each inflated view to a new runner from the injected PayOtherLayoutRunner.Factory.
 */
package com.squareup.checkoutflow.payother

import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

internal class RealPayOtherViewFactory @Inject constructor(
  payOtherLayoutRunnerFactory: PayOtherLayoutRunner.Factory
) : AbstractPosViewBuilder(
    AbstractPosViewBuilder.bindLayout1(
        PayOtherScreen::class,
        R.layout.pay_other_tender_layout
    ) { view -> payOtherLayoutRunnerFactory.create(view) }
), PayOtherViewFactory
