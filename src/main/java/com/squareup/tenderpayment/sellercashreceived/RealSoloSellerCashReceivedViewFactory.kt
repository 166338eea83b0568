/*
 * Binds SoloSellerCashReceivedScreen renderings to the seller_cash_received_layout view. For each
 * inflated view, the injected factory builds a layout runner. The class is exposed as
 * SoloSellerCashReceivedViewFactory so it can be injected through that interface.
 */
package com.squareup.tenderpayment.sellercashreceived

import com.squareup.sdk.reader.api.R
import com.squareup.workflow.pos.AbstractPosViewBuilder
import javax.inject.Inject

class RealSoloSellerCashReceivedViewFactory @Inject constructor(
  soloSellerCashReceivedLayoutRunnerFactory: SoloSellerCashReceivedLayoutRunner.Factory
) : AbstractPosViewBuilder(
    bindLayout(
        type = SoloSellerCashReceivedScreen::class,
        layoutId = R.layout.seller_cash_received_layout
    ) { bindView -> soloSellerCashReceivedLayoutRunnerFactory.create(bindView) }
),
  SoloSellerCashReceivedViewFactory
