/*
 * Defines the buyer-scope screen that asks for a contactless tap, and its presenter. Entering
 * scope registers the presenter for card insert and remove events and starts NFC monitoring under
 * the presenter's class name. It then starts a payment for the tender's amount plus tip on the
 * chosen readers and marks the tender as started on a reader. Leaving scope asks for monitoring
 * under the same name to stop soon. An inserted card is handed to the smart payment flow, whose
 * result picks the next screen, and cancel goes to the buyer scope runner's confirmation.
 */
package com.squareup.ui.buyer.emv.contactless

import android.os.Bundle
import android.os.Parcel
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.PaymentCounter
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.money.MoneyMath
import com.squareup.payment.TenderInEdit
import com.squareup.sdk.reader.api.R
import com.squareup.ui.NfcProcessor
import com.squareup.ui.WithComponent
import com.squareup.ui.buyer.BuyerAmountTextProvider
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeRunner
import com.squareup.ui.buyer.RequiresBuyerInteraction
import com.squareup.ui.buyer.emv.CardholderNameProcessor
import com.squareup.ui.main.InBuyerScope
import com.squareup.ui.main.SmartPaymentFlowStarter
import dagger.Subcomponent
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/** The buyer taps their card, after a tip chosen before authorization. */
@RequiresBuyerInteraction
@WithComponent(PayContactlessScreen.Component::class)
class PayContactlessScreen(buyerPath: BuyerScope) : InBuyerScope(buyerPath), LayoutScreen {
  override fun screenLayout() = R.layout.pay_contactless_view

  /**
   * Only the buyer scope is saved, and CREATOR reads back just that.
   */
  override fun doWriteToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(buyerPath, flags)

  @Subcomponent
  interface Component {
    fun inject(view: PayContactlessView)
  }

  /**
   * Starts the payment, tip included, on the readers that take taps; the card the buyer presents
   * goes on as a chip payment on its reader. Canceling asks to cancel the payment.
   */
  class Presenter @Inject constructor(
    private val activeCardReader: ActiveCardReader,
    private val buyerScopeRunner: BuyerScopeRunner,
    private val emvDipScreenHandler: EmvDipScreenHandler,
    private val nameFetchInfo: CardholderNameProcessor.NameFetchInfo,
    private val nfcProcessor: NfcProcessor,
    private val paymentCounter: PaymentCounter,
    private val smartPaymentFlowStarter: SmartPaymentFlowStarter,
    private val tenderInEdit: TenderInEdit,
    private val buyerAmountTextProvider: BuyerAmountTextProvider,
    private val buyerLocaleOverride: BuyerLocaleOverride
  ) : ViewPresenter<PayContactlessView>(), EmvCardInsertRemoveProcessor {
    /**
     * The steps run in order: register, monitor, then start readers. Events from a reader started
     * here can therefore reach a presenter that is already registered.
     */
    override fun onEnterScope(scope: MortarScope) {
      super.onEnterScope(scope)
      emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this)
      // The class name is the key for both this call and the stop in onExitScope, which pairs the
      // two.
      nfcProcessor.continueMonitoring(javaClass.name)
      val tender = tenderInEdit.requireSmartCardTender()
      // The charge is the amount plus the tip, so an amount of 1000 with a tip of 150 starts each
      // reader at 1150.
      val charge = MoneyMath.sumNullSafe(tender.amount, tender.tip).amount
      // The reader chosen for the payment, when it takes taps; else every reader that does.
      val readers = listOfNotNull(activeCardReader.activeCardReader?.takeIf { it.cardReaderInfo.supportsTaps() })
          .ifEmpty { nfcProcessor.contactlessReaders() }
      // With no reader to tap, the method returns before the name-fetch flag, the payment counts
      // or the tender are touched.
      if (readers.isEmpty()) return
      // The flag is set once, before the first reader starts.
      nameFetchInfo.setDipPaymentStarted()
      // Each reader's payment count is bumped before that reader starts, and each start reads the
      // clock separately.
      readers.forEach { reader ->
        paymentCounter.onPaymentStarted(reader.id)
        reader.startPayment(charge, System.currentTimeMillis())
      }
      // The tender is marked once, after every chosen reader has been started.
      tender.paymentStartedOnReader()
    }

    override fun onExitScope() {
      // Stopping happens before the superclass exit, under the same key used to start.
      nfcProcessor.stopMonitoringSoon(javaClass.name)
      super.onExitScope()
    }

    override fun onLoad(savedInstanceState: Bundle?) {
      super.onLoad(savedInstanceState)
      val view = view ?: return
      view.setTitle(buyerLocaleOverride.buyerRes.getString(R.string.pay_contactless_title))
      view.setAmount(buyerAmountTextProvider.getFormattedTotalAmount())
    }

    /**
     * Canceling only asks the runner to confirm; no reader payment is stopped here.
     */
    fun onCancelClicked() = buyerScopeRunner.confirmCancelPayment(false)

    /** The card presented to a reader is taken on that reader. */
    override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) {
      // The result for the reporting reader is computed first and then passed to navigation, which
      // picks the next screen from it.
      smartPaymentFlowStarter.navigateForSmartPaymentResult(
          smartPaymentFlowStarter.getOrContinueEmvTenderMaybeAfterErrorResult(cardReaderInfo)
      )
    }

    /**
     * Removing a card has no effect on this screen.
     */
    override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) = Unit
  }

  companion object {
    /**
     * The !! throws if the buyer scope read returns null.
     */
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel { parcel ->
      PayContactlessScreen(parcel.readParcelable(BuyerScope::class.java.classLoader)!!)
    }
  }
}
