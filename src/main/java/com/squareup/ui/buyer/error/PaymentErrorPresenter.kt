/*
 * Drives the payment error screen. When a view loads, it reads the current PaymentErrorScreen from
 * the view's context and shows its title, message and total amount, using the declined texts when
 * the screen carries none. On entering its scope it registers as the card insert and remove
 * processor, and both callbacks do nothing. Done either confirms the cancel as a failed
 * authorization or drops the payment or tender, depending on whether the buyer scope runner
 * reports the payment complete.
 */
package com.squareup.ui.buyer.error

import android.os.Bundle
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.container.ContainerTreeKey
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.BuyerAmountTextProvider
import com.squareup.ui.buyer.BuyerScopeRunner
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/** Shows why the payment failed; the payment ends when the seller is done with it. */
class PaymentErrorPresenter @Inject constructor(
  private val buyerScopeRunner: BuyerScopeRunner,
  private val emvDipScreenHandler: EmvDipScreenHandler,
  private val buyerAmountTextProvider: BuyerAmountTextProvider
) : ViewPresenter<PaymentErrorView>(), EmvCardInsertRemoveProcessor {
  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    // A card put in or taken out here starts nothing: the failed payment has to end first.
    emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this)
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    // With no view attached, nothing is shown.
    val view = view ?: return
    val screen = ContainerTreeKey.get<PaymentErrorScreen>(view.context)
    val res = view.resources
    view.show(
        screen.title ?: res.getString(R.string.emv_declined_title),
        screen.message ?: res.getString(R.string.emv_card_declined_msg),
        buyerAmountTextProvider.getFormattedTotalAmount()
    )
  }

  fun onDoneClicked() {
    if (buyerScopeRunner.isPaymentComplete) {
      buyerScopeRunner.confirmCancelPayment(authFailed = true)
    } else {
      buyerScopeRunner.dropPaymentOrTender(true, "PaymentErrorPresenter#onDoneClicked")
    }
  }

  override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) = Unit

  override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) = Unit
}
