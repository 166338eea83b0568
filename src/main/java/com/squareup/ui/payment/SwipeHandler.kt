package com.squareup.ui.payment

import android.app.Application
import com.squareup.api.ApiTransactionState
import com.squareup.cardreader.PaymentCounter
import com.squareup.container.GlassConfirmController
import com.squareup.giftcard.GiftCards
import com.squareup.onboarding.OnboardingDiverter
import com.squareup.orderentry.LegacyOrderEntryScreenState
import com.squareup.pauses.PauseAndResumeRegistrar
import com.squareup.payment.PaymentHudToaster
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.swipe.SwipeValidator
import com.squareup.tenderpayment.CardSellerWorkflow
import com.squareup.tenderpayment.TenderCompleter
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE
import com.squareup.tickets.OpenTicketsSettings
import com.squareup.ui.NfcProcessor
import com.squareup.ui.RealUserInteraction
import com.squareup.ui.main.BadKeyboardHider
import com.squareup.ui.tender.TenderStarter
import com.squareup.utilities.ui.RealDevice
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe
import javax.inject.Inject
import shadow.flow.Flow

/**
 * Takes the card of a single-tender payment, swiped or keyed: it goes on the transaction and, when
 * the amount due is one it may pay, becomes a swiped card tender that the buyer flow authorizes.
 */
@Suppress("UNUSED_PARAMETER")
class SwipeHandler @Inject constructor(
  application: Application,
  onboardingDiverter: OnboardingDiverter,
  flow: Flow,
  paymentCounter: PaymentCounter,
  private val transaction: Transaction,
  pauseAndResumeRegistrar: PauseAndResumeRegistrar,
  private val paymentHudToaster: PaymentHudToaster,
  private val settings: AccountStatusSettings,
  private val badKeyboardHider: BadKeyboardHider,
  orderEntryScreenState: LegacyOrderEntryScreenState,
  device: RealDevice,
  private val giftCards: GiftCards,
  private val glassConfirmController: GlassConfirmController,
  openTicketsSettings: OpenTicketsSettings,
  userInteraction: RealUserInteraction,
  private val nfcProcessor: NfcProcessor,
  cardSellerWorkflow: CardSellerWorkflow,
  private val apiTransactionState: ApiTransactionState,
  private val tenderCompleter: TenderCompleter,
  private val tenderInEdit: TenderInEdit,
  private val swipeValidator: SwipeValidator,
  private val tenderStarter: TenderStarter
) {
  /** A swipe the payment workflow found readable: its card pays, if the amount allows. */
  fun onSuccessfulSwipe(swipe: SuccessfulSwipe) {
    // An API request that takes no cards ignores swipes.
    if (apiTransactionState.isApiTransactionRequest && !apiTransactionState.cardSupported()) return
    // The swipe answers any open confirmation, and the keyboard gives way to the payment.
    glassConfirmController.maybeCancelAndRemoveGlass()
    badKeyboardHider.hideSoftKeyboard()
    transaction.setCard(swipe.card)
    if (readyToAuthorize()) authorize()
  }

  /** The transaction holds a card that may pay the amount due; if not in range, says why. */
  fun readyToAuthorize(): Boolean {
    val card = transaction.card ?: return false
    if (swipeValidator.isInAuthRange(card, amountDue())) return true
    if (giftCards.isPossiblyGiftCard(card)) {
      paymentHudToaster.toastOutOfRangeGiftCard(settings.giftCardSettings.giftCardTransactionMinimum)
    } else {
      paymentHudToaster.toastPaymentOutOfRange(transaction)
    }
    return false
  }

  /**
   * The transaction's card pays the amount due as a swiped tender on the bill; taps waiting on
   * contactless readers are cancelled, and the tender flow goes on to the buyer flow.
   */
  fun authorize() {
    val card = checkNotNull(transaction.card) { "No card to authorize" }
    nfcProcessor.cancelPaymentOnAllContactlessReaders()
    // Any other tender being set up gives way to the card.
    if (tenderInEdit.isEditingTender) tenderInEdit.clearBaseTender()
    when (tenderCompleter.payCardTender(card, amountDue())) {
      START_BUYER_FLOW_AND_AUTHORIZE -> tenderStarter.completeTenderAndAdvance(true)
      START_BUYER_FLOW -> tenderStarter.completeTenderAndAdvance(false)
      else -> Unit
    }
  }

  private fun amountDue(): Money =
    if (transaction.hasSplitTenderBillPayment()) {
      transaction.tenderAmountDue ?: transaction.requireBillPayment().remainingAmountDue
    } else {
      transaction.amountDue
    }
}
