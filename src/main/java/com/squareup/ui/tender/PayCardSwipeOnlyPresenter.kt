/*
 * Drives PayCardSwipeOnlyView. On load it puts the formatted amount due in the action bar title
 * and shows the default swipe prompt. While its scope lives, it changes that prompt when a chip
 * card is inserted or removed and when the bus reports a failed swipe. Every later message goes
 * through showMessage, which skips the update when no view is attached.
 */
package com.squareup.ui.tender

import android.os.Bundle
import com.squareup.badbus.BadBus
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import shadow.com.squareup.mortar.disposeOnExit
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.tenderpayment.TenderScopeRunner
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.wavpool.swipe.SwipeEvents
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * Asks for a swipe of the amount due (the swipe itself goes through the swipe handler); a failed
 * swipe says how to swipe again, and a chip card put in is told to be swiped instead.
 */
class PayCardSwipeOnlyPresenter @Inject constructor(
  private val res: Res,
  private val moneyFormatter: Formatter<Money>,
  private val bus: BadBus,
  private val transaction: Transaction,
  private val emvDipScreenHandler: EmvDipScreenHandler,
  private val tenderScopeRunner: TenderScopeRunner
) : ViewPresenter<PayCardSwipeOnlyView>() {

  /**
   * Both listeners are set up once per scope rather than once per view, which is why their
   * handlers go through the hasView check in showMessage.
   */
  override fun onEnterScope(scope: MortarScope) {
    emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, object : EmvCardInsertRemoveProcessor {
      // Insert and removal switch between the chip-inserted notice and the normal swipe prompt, so
      // taking the card out restores the default text.
      override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) =
        showMessage(R.string.pay_card_swipe_only_chip_inserted)

      override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) =
        showMessage(R.string.swipe_card_to_charge)
    })
    // observeOn delivers failed-swipe events on the main thread, where the view may be touched,
    // and disposeOnExit ends the subscription when the scope exits.
    bus.events(SwipeEvents.FailedSwipe::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          // When swipeStraight is true the straight-swipe hint is shown; any other failure repeats
          // the default prompt.
          showMessage(if (it.swipeStraight) R.string.swipe_failed_swipe_straight else R.string.swipe_card_to_charge)
        }
        .disposeOnExit(scope)
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    // If the formatter renders the amount due as $12.50, the title is the pay_card_title phrase
    // with its amount key set to that text.
    val amount = moneyFormatter.format(transaction.tenderAmountDue)
    val title = res.phrase(R.string.pay_card_title).put("amount", amount).format()
    view.setActionBarConfig(tenderScopeRunner.buildTenderActionBarConfig(title, false) { onBackPressed() })
    view.setMessage(res.getString(R.string.swipe_card_to_charge))
  }

  fun onBackPressed(): Boolean {
    tenderScopeRunner.goBack()
    return true
  }

  private fun showMessage(id: Int) {
    // Events can arrive while no view is attached, for example between dropView and the next
    // takeView; those messages are dropped, and the next onLoad resets the default prompt.
    if (hasView()) view.setMessage(res.getString(id))
  }
}
