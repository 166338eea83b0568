/*
 * Drives the manual card entry view through its Mortar lifecycle. Entering the scope starts
 * payment input without NFC and subscribes to its events until the scope exits. Loading the view
 * sets up the keyboard, action bar, fee helper text and card editor. A charge click either shows a
 * gift card warning or hands the amount to the manual card entry starter. Leaving the scope tears
 * down the payment input and posts a tutorial event, mirroring the one posted on entry.
 */
package com.squareup.checkoutflow.legacymanualcardentry

import android.os.Bundle
import com.f2prateek.rx.preferences2.Preference
import com.squareup.api.ApiTransactionState
import com.squareup.badbus.BadBus
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.dipper.ReaderHudManager
import com.squareup.cardreader.dipper.RealEmvDipScreenHandler
import com.squareup.cnp.LinkSpanDataHelper
import com.squareup.container.ContainerTreeKey
import com.squareup.giftcard.GiftCards
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.register.widgets.card.CardPanValidationStrategy
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.FeatureFlagFeatures
import com.squareup.settings.server.Features.Feature.COLLECT_CNP_POSTAL_CODE
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.LinkSpanDataTextModel
import com.squareup.ui.RealSoftInputPresenter
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.ui.main.errors.CardFailed
import com.squareup.ui.main.errors.PaymentError
import com.squareup.ui.main.errors.PaymentInputHandler
import com.squareup.ui.main.errors.ReportReaderIssue
import com.squareup.ui.main.errors.SwipeStraight
import com.squareup.ui.main.errors.TakeDipPayment
import com.squareup.ui.main.errors.TakeSwipePayment
import com.squareup.ui.main.errors.TakeTapPayment
import com.squareup.ui.main.errors.TryAgain
import com.squareup.ui.payment.SwipeHandler
import com.squareup.ui.tender.RealTenderScopeRunner
import com.squareup.util.Res
import com.squareup.widgets.warning.WarningIds
import com.squareup.workflow.pos.SoftInputMode
import com.squareup.x2.MaybeX2SellerScreenRunner
import javax.inject.Inject
import shadow.com.squareup.Card
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * Runs the screen where the tender's card is keyed in by hand. Meanwhile a card swiped, dipped or
 * tapped pays instead, as it would on any tender screen. A keyed gift card is refused with a
 * warning, unless third-party gift cards, which pay as credit cards, are taken.
 */
class PayCreditCardPresenter @Inject constructor(
  private val activeCardReader: ActiveCardReader,
  private val transaction: Transaction,
  private val res: Res,
  private val swipeHandler: SwipeHandler,
  private val settings: AccountStatusSettings,
  private val giftCards: GiftCards,
  private val bus: BadBus,
  private val softInputPresenter: RealSoftInputPresenter,
  private val hasConnectedToR6: Preference<Boolean>,
  private val nfcReaderHasConnected: Preference<Boolean>,
  private val x2ScreenRunner: MaybeX2SellerScreenRunner,
  private val emvDipScreenHandler: RealEmvDipScreenHandler,
  private val apiTransactionState: ApiTransactionState,
  private val dippedCardTracker: DippedCardTracker,
  private val readerHudManager: ReaderHudManager,
  private val features: FeatureFlagFeatures,
  private val tenderInEdit: TenderInEdit,
  private val tutorialCore: TutorialCore,
  private val tenderScopeRunner: RealTenderScopeRunner,
  private val paymentInputHandler: PaymentInputHandler,
  private val smartPaymentFlowStarter: SmartPaymentFlowStarter,
  private val linkSpanDataHelper: LinkSpanDataHelper,
  private val thirdPartyGiftCardStrategy: CardPanValidationStrategy,
  private val manualCardEntryProcessingStarter: BillManualCardEntryProcessingStarter
) : ViewPresenter<PayCreditCardScreenView>() {

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    // Paired with paymentInputHandler.destroy() in onExitScope.
    paymentInputHandler.initializeWithoutNfc()
    // The subscription lives until the scope exits. Card failures become warnings only while a
    // view is attached, since view is null otherwise.
    paymentInputHandler.events.subscribe { event ->
      when (event) {
        is TakeSwipePayment -> swipeHandler.onSuccessfulSwipe(event.swipe)
        is TakeDipPayment -> if (dippedCardTracker.mustReinsertDippedCard()) {
          // If the tracker says the chip card must be reinserted, the dip only raises a toast and
          // starts no payment.
          readerHudManager.toastReinsertChipCardToCharge()
        } else {
          // Otherwise the smart payment flow starter turns the reader info into a result and
          // navigates by it.
          smartPaymentFlowStarter.navigateForSmartPaymentResult(
              smartPaymentFlowStarter.getOrContinueEmvTenderMaybeAfterErrorResult(event.cardReaderInfo)
          )
        }
        is TakeTapPayment -> smartPaymentFlowStarter.navigateForSmartPaymentResult(event.smartPaymentResult)
        is ReportReaderIssue -> paymentInputHandler.navigateForReaderIssueScreen(event.issue)
        is CardFailed -> view?.setWarning(res.getString(warningOf(event.failureReason)))
      }
    }.disposeOnExit(scope)
    // Tutorial events bracket the scope: SHOWN is posted here and LEAVING in onExitScope.
    tutorialCore.post(SHOWN)
  }

  override fun onExitScope() {
    paymentInputHandler.destroy()
    tutorialCore.post(LEAVING)
    super.onExitScope()
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    // onLoad can run with no view attached, and everything below needs one.
    val view = view ?: return
    val screen = ContainerTreeKey.get<PayCreditCardScreen>(view.context)
    softInputPresenter.prepKeyboardForScreen(screen, SoftInputMode.ALWAYS_SHOW_RESIZE)
    view.setActionBarConfig(
        tenderScopeRunner.buildTenderActionBarConfig(screen.data.title, false) { onBack() }
    )
    // The fees message is the seller's; an app's API request shows its own terms.
    view.setHelperText(
        if (apiTransactionState.isApiTransactionRequest) null
        else LinkSpanDataTextModel(screen.data.feesMessageData).evaluate(view.context)
    )
    // When third-party gift cards are taken, the editor validates numbers with the injected
    // strategy; otherwise a default CardPanValidationStrategy is built here.
    val strategy = if (giftCards.isThirdPartyGiftCardFeatureEnabled) {
      thirdPartyGiftCardStrategy
    } else {
      CardPanValidationStrategy()
    }
    // The editor gets the merchant's country code, plus whether to collect the postal code
    // according to the COLLECT_CNP_POSTAL_CODE flag.
    view.cardEditor.init(
        settings.merchantLocationSettings.countryCode, features.isEnabled(COLLECT_CNP_POSTAL_CODE), strategy
    )
    view.cardEditor.setCardInputHint(cardInputHint())
    view.cardEditor.requestFocus()
  }

  /** The keyed card pays the tender's amount, with the auto-gratuity due. */
  fun onChargeClicked(card: Card) {
    // The gift card check is skipped when third-party gift cards are on, matching the validation
    // strategy chosen in onLoad.
    val warning = if (giftCards.isThirdPartyGiftCardFeatureEnabled) null else {
      giftCards.getCardTypeWarning(card, false)
    }
    // Only a WarningIds result blocks the charge; null or any other value lets the payment start.
    if (warning is WarningIds) {
      view?.setWarning(res.getString(warning.messageId))
      return
    }
    // A tender being edited for 10.00 charges 10.00 even if 25.00 is due; with no tender in edit,
    // the full amount due is charged.
    val amount = if (tenderInEdit.isEditingTender) tenderInEdit.amount else transaction.amountDue
    // The auto-gratuity due always comes from the transaction, whichever amount was chosen above.
    manualCardEntryProcessingStarter.startPayment(amount, transaction.autoGratuityAmountDue, card)
  }

  fun onBack() {
    tenderScopeRunner.goBack()
  }

  /** The editor's hint names the other ways the card can be given, by the readers connected. */
  private fun cardInputHint(): Int = when {
    // The branches are checked in order, so the NFC reader flag wins over the R6 flag when both
    // are set; with neither, only swiping is named.
    nfcReaderHasConnected.get() -> R.string.ce_card_number_hint_with_only_dip_and_tap
    hasConnectedToR6.get() -> R.string.ce_card_number_hint_with_only_swipe_and_dip
    else -> R.string.swipe_only_hint
  }

  /**
   * SwipeStraight and TryAgain get their own messages; every other failure reason reads as the
   * card being out of range.
   */
  private fun warningOf(error: PaymentError): Int = when (error) {
    SwipeStraight -> R.string.swipe_failed_swipe_straight
    TryAgain -> R.string.please_try_again
    else -> R.string.pay_card_out_of_range
  }

  private companion object {
    const val SHOWN = "Shown PayCreditCardScreen"
    const val LEAVING = "Leaving PayCreditCardScreen"
  }
}
