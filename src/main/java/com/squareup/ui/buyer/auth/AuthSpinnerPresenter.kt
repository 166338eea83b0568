/*
 * Drives the authorizing spinner. On entering its scope the presenter either forwards at once,
 * when the last added card tender is already authorized, or subscribes to the bill's authorization
 * answer and then starts authorization. The answer arrives on the main scheduler, and onAnswer
 * picks one of three routes: retry, go on, or decline. The view only shows a localized title and
 * the total. disposables ties both the forward step and the subscription to the scope's life.
 */
package com.squareup.ui.buyer.auth

import android.os.Bundle
import com.squareup.analytics.Analytics
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink
import com.squareup.container.ContainerTreeKey
import com.squareup.giftcard.GiftCards
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.payment.Transaction
import com.squareup.payment.tender.BaseCardTender
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader.api.R
import com.squareup.thread.Main
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.buyer.BuyerAmountTextProvider
import com.squareup.ui.buyer.BuyerScopeRunner
import com.squareup.ui.buyer.error.PaymentErrorScreen
import com.squareup.ui.buyer.retry.RetryNonEmvTenderScreen
import com.squareup.util.Res
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import shadow.flow.Flow
import shadow.mortar.MortarScope
import shadow.mortar.ViewPresenter

/**
 * Sends the card tender in flight to the server while the spinner shows. Approved (in full or in
 * part), the buyer flow goes on; declined, the decline screen shows the server's reason; without an
 * answer, the buyer may retry.
 */
class AuthSpinnerPresenter @Inject constructor(
  private val buyerScopeRunner: BuyerScopeRunner,
  readerIssueScreenRequestSink: ReaderIssueScreenRequestSink,
  private val transaction: Transaction,
  private val res: Res,
  giftCards: GiftCards,
  @Main private val mainScheduler: Scheduler,
  private val flow: Flow,
  analytics: Analytics,
  paperSignatureSettings: PaperSignatureSettings,
  private val tutorialCore: TutorialCore,
  private val buyerAmountTextProvider: BuyerAmountTextProvider,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : ViewPresenter<AuthSpinnerView>() {
  /**
   * Holds either the scheduled forward step or the answer subscription. It is cleared on exit, so
   * neither can fire after the scope is gone.
   */
  private val disposables = CompositeDisposable()
  /**
   * Assigned in onEnterScope before any subscription exists, so onAnswer always finds it set when
   * it reads buyerPath.
   */
  private lateinit var screen: AuthSpinnerScreen

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    screen = ContainerTreeKey.get(scope)
    // The cast to BaseCardTender throws ClassCastException if the last added tender is not a card
    // tender, so this screen requires a card tender in flight.
    val payment = transaction.requireBillPayment()
    if ((payment.requireLastAddedTender() as BaseCardTender).isAuthorized) {
      // Authorized before (the spinner shows again after a screen on top of it): go on.
      disposables.add(mainScheduler.scheduleDirect { buyerScopeRunner.goToFirstScreenAfterAuthSpinner() })
      return
    }
    // The subscription is in place before authorize() below starts the request. A stream error is
    // passed on as a null answer, which onAnswer treats as no answer.
    disposables.add(payment.prepareToAuthorize()
        .observeOn(mainScheduler)
        .subscribe({ onAnswer(it) }, { onAnswer(null) }))
    payment.authorize()
  }

  override fun onExitScope() {
    // clear(), unlike dispose(), leaves the container usable, so a later onEnterScope on this
    // presenter can add to it again.
    disposables.clear()
    super.onExitScope()
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    // A null view means none is attached yet, so there is nothing to fill.
    val view = view ?: return
    // The title comes from the buyer's language resources, while the decline texts in onAnswer
    // come from res.
    view.setTitle(buyerLocaleOverride.buyerRes.getString(R.string.emv_authorizing))
    view.setAmount(buyerAmountTextProvider.getFormattedTotalAmount())
    tutorialCore.post("Shown AuthSpinnerScreen")
  }

  private fun onAnswer(answer: SuccessOrFailure<AddTendersResponse>?) {
    // status is null when the answer is null (stream error), is not a HandleSuccess, or has no
    // response or no status. Every one of those cases goes to the retry screen.
    val status = (answer as? SuccessOrFailure.HandleSuccess)?.response?.status
    when {
      status == null -> flow.set(RetryNonEmvTenderScreen(screen.buyerPath))
      // Only success == true goes on; a false or null success falls through to the decline screen.
      // Example: a status with success false and no localized_title shows emv_declined_title over
      // the server's localized_description, or over emv_card_declined_msg if that is missing too.
      status.success == true -> buyerScopeRunner.goToFirstScreenAfterAuthSpinner()
      else -> flow.set(PaymentErrorScreen(
          screen.buyerPath,
          status.localized_title ?: res.getString(R.string.emv_declined_title),
          status.localized_description ?: res.getString(R.string.emv_card_declined_msg)
      ))
    }
  }
}
