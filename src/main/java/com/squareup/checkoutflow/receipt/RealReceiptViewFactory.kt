/*
 * Builds the receipt flow's view factory. It groups the CCPA, receipt selection and receipt input
 * layout runners with the receipt error dialog in one builder, then joins that builder with the
 * SMS marketing view factory. The two injected runner factories are wrapped in their Binding
 * types, while CcpaLayoutRunner is passed directly.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ccpa.CcpaLayoutRunner
import com.squareup.checkoutflow.receipt.receipterrordialog.ReceiptErrorDialogFactory
import com.squareup.checkoutflow.receipt.receipterrordialog.ReceiptErrorDialogScreen
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputLayoutRunner
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionLayoutRunner
import com.squareup.customers.smsmarketing.SmsMarketingViewFactory
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * The class has no body, so all of its behavior comes from CompoundPosViewBuilder and the builders
 * given to it.
 */
class RealReceiptViewFactory @Inject constructor(
  receiptSelectionFactory: ReceiptSelectionLayoutRunner.Factory,
  receiptInputFactory: ReceiptInputLayoutRunner.Factory,
  smsMarketingViewFactory: SmsMarketingViewFactory
) : CompoundPosViewBuilder(
    AbstractPosViewBuilder(
        CcpaLayoutRunner,
        ReceiptSelectionLayoutRunner.Binding(receiptSelectionFactory),
        ReceiptInputLayoutRunner.Binding(receiptInputFactory),
        AbstractPosViewBuilder.bindDialog(ReceiptErrorDialogScreen::class, ::ReceiptErrorDialogFactory)
    ),
    smsMarketingViewFactory
),
    ReceiptViewFactory
