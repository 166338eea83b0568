/*
 * Turns BillCheckoutCompleteProps into CheckoutCompleteProps and renders the general checkout
 * complete workflow as its child. Payment type info, derived from the receipt and the optional
 * payment, feeds the action bar title and subtitle, and CustomersShowAddCardConfiguration decides
 * the add-card button. The child's outputs pass up unchanged, and its two layers are renamed to
 * POS layers.
 */
package com.squareup.ui.buyer.checkoutcomplete

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.checkoutflow.core.complete.CheckoutCompleteOutput
import com.squareup.checkoutflow.core.complete.CheckoutCompleteProps
import com.squareup.checkoutflow.core.complete.CheckoutCompleteWorkflow
import com.squareup.checkoutflow.receipt.CheckoutCompleteGlyphData
import com.squareup.container.PosLayering
import com.squareup.ui.buyer.BillPaymentTypeInfo
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.ui.buyer.addcard.CustomersShowAddCardConfiguration
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow.pos.withPersistence
import javax.inject.Inject

/**
 * Runs the checkout complete screen for a bill payment: the action bar tells what was paid in the
 * buyer's language, the glyph tells what happened to the receipt, and the screen's layers go on
 * the body and dialog layers.
 */
class RealBillCheckoutCompleteWorkflow @Inject constructor(
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val checkoutCompleteWorkflow: CheckoutCompleteWorkflow,
  private val showAddCardConfiguration: CustomersShowAddCardConfiguration,
  private val textCreator: BuyerActionBarTextCreator,
  private val billPaymentTypeInfo: BillPaymentTypeInfo,
  private val checkoutCompleteGlyphData: CheckoutCompleteGlyphData
) : StatelessWorkflow<BillCheckoutCompleteProps, CheckoutCompleteOutput,
    Map<PosLayering, Screen<*, *>>>(), BillCheckoutCompleteWorkflow {

  /**
   * Stateless: each render builds the props again from renderProps and the injected helpers.
   */
  override fun render(
    renderProps: BillCheckoutCompleteProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Read once, so the title, subtitle and glyph all use the same locale in this render.
    val buyerLocale = buyerLocaleOverride.buyerLocale
    val paymentTypeInfo =
      billPaymentTypeInfo.getPaymentTypeInfo(renderProps.receipt, renderProps.payment)
    // hasCustomerForPayment is false when payment is null. showAddCardButton checks offline mode,
    // the card-on-file settings and the last tender's type, using payment in preference to
    // receipt.payment.
    val props = CheckoutCompleteProps(
        buyerLocale = buyerLocale,
        actionBarData = CheckoutCompleteProps.ActionBarData(
            actionBarTitle = textCreator.createReceiptTitle(paymentTypeInfo, buyerLocale),
            actionBarSubtitle = textCreator.createReceiptSubtitle(
                paymentTypeInfo, renderProps.merchantCountryCode, buyerLocale
            ),
            displayName = renderProps.displayName
        ),
        glyphData = checkoutCompleteGlyphData.getCheckoutCompleteGlyphData(
            buyerLocale, renderProps.receiptSelectionMade
        ),
        autoCompleteTimeout = renderProps.autoCompleteTimeout,
        isPaymentComplete = renderProps.isPaymentComplete,
        showCustomerButton = renderProps.showCustomerButton,
        hasCustomerForPayment = renderProps.payment?.hasCustomer() == true,
        showAddCardButton =
          showAddCardConfiguration.shouldShowAddCard(renderProps.receipt, renderProps.payment),
        canClickAnywhereToContinue = renderProps.canClickAnywhereToContinue
    )
    // Every output of the child becomes this workflow's output as is.
    val layers = context.renderChild(checkoutCompleteWorkflow, props) { output ->
      action { setOutput(output) }
    }
    // Not kept across process death, like the receipt screens before it: its props hold the payment.
    return layers.mapKeys { (layer, _) ->
      when (layer) {
        // The when has no else, so it must name every MainAndModal key. The two keys map to
        // distinct layers, so mapKeys drops no screen.
        MainAndModal.MAIN -> PosLayering.BODY
        MainAndModal.MODAL -> PosLayering.DIALOG
      }
    }.withPersistence(false)
  }
}
