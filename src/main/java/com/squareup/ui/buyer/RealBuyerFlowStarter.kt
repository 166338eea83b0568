/*
 * Starts the buyer-facing checkout by rewriting the Flow navigation history, choosing the first
 * screens by payment kind: plain or contactless-PIN starts, a start that rebuilds the seller flow
 * underneath, hardware PIN requests, e-money, Cash App, and EMV preparing or authorizing screens.
 * Each start and go-to method first tells ApiTransactionController and BuyerFlowEventNotifier that
 * the buyer flow started, then navigates. Two flags are shared with callers: isShowing follows
 * whether the next container screen is in BuyerScope, and isInTransitionToBuyerFlow is raised by
 * the start methods and cleared when a traversal completes. Both subscriptions live until the
 * Mortar scope exits.
 */
package com.squareup.ui.buyer

import com.squareup.api.ApiTransactionController
import com.squareup.cardreader.CardReaderId
import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.ContainerTreeKey
import com.squareup.container.replaceTop
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.externalpayments.paywithsquarecash.paymentauth.PreparedCashAppPayment
import com.squareup.payment.BillPayment
import com.squareup.protos.common.Money
import com.squareup.securetouch.CurrentSecureTouchMode
import com.squareup.securetouch.SecureTouchBootstrapScreen
import com.squareup.securetouch.SecureTouchPinRequestData
import com.squareup.securetouch.SecureTouchProps
import com.squareup.ui.buyer.cashapp.PayWithCashAppAuthBootstrapScreen
import com.squareup.ui.buyer.emoney.BillEmoneyAddTenderProcessor
import com.squareup.ui.buyer.emoney.EmoneyPaymentProcessingBootstrapScreen
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.authorizing.EmvAuthorizingScreen
import com.squareup.ui.buyer.emv.preparing.PreparingPaymentScreen
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.buildUpon
import com.squareup.ui.main.nextScreen

import dagger.Lazy

import javax.inject.Inject

import shadow.com.squareup.mortar.disposeOnExit
import shadow.flow.Direction
import shadow.flow.Flow
import shadow.flow.History
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * One instance per activity scope, so every caller in that activity reads and writes the same two
 * flags.
 */
@SingleIn(ActivityScope::class)
class RealBuyerFlowStarter @Inject constructor(
  private val apiTransactionController: ApiTransactionController,
  private val buyerFlowEventNotifier: BuyerFlowEventNotifier,
  private val home: Home,
  lazyFlow: Lazy<Flow>,
  private val buyerWorkflow: BuyerWorkflow,
  private val mainContainer: PosContainer,
  private val currentSecureTouchMode: CurrentSecureTouchMode,
  private val emoneyProcessorFactory: BillEmoneyAddTenderProcessor.Factory
) : Scoped, BuyerFlowStarter {

  override fun onEnterScope(scope: MortarScope) {
    // Updated from the screen the container is about to show, so it can turn true before the buyer
    // screen has finished appearing.
    val disposable = mainContainer.nextScreen()
        .subscribe { isShowing = it.isInScopeOf(BuyerScope::class.java) }
    disposeOnExit(scope, disposable)

    // Clears the flag on any completed traversal, not only on traversals into the buyer flow.
    val transitionDoneDisposable = mainContainer.topOfTraversalCompleting()
        .subscribe {
          // If we were in the transition to BuyerFlow, now the transition is done.
          isInTransitionToBuyerFlow = false
        }
    disposeOnExit(scope, transitionDoneDisposable)
  }

  override fun onExitScope() {
  }

  /**
   * Written only by the nextScreen subscription; stays false until onEnterScope has run.
   */
  override var isShowing: Boolean = false

  /**
   * Set by every startX method and reset by the traversal subscription; goToPreparingPaymentScreen
   * and goToEmvAuthorizingScreen leave it unchanged.
   */
  override var isInTransitionToBuyerFlow: Boolean = false

  override fun isInBuyerScope(screen: ContainerTreeKey): Boolean {
    return screen.isInScopeOf(BuyerScope::class.java)
  }

  override fun startBuyerFlow() {
    val baseScope = BuyerScope.create()
    startBuyerFlow(recreateSellerFlow = false, buyerScope = baseScope, authorizePayment = false)
  }

  override fun startBuyerFlowRecreatingSellerFlow(shouldAuthorize: Boolean) {
    startBuyerFlow(
        recreateSellerFlow = true,
        buyerScope = BuyerScope.create(),
        authorizePayment = shouldAuthorize
    )
  }

  /**
   * The scope carries the PIN request, so the private overload takes its PIN-pad branch when
   * pinRequested is true.
   */
  override fun startBuyerFlow(pinRequest: ContactlessPinRequest) {
    startBuyerFlow(
        recreateSellerFlow = false,
        buyerScope = BuyerScope.fromContactlessPin(pinRequest),
        authorizePayment = false
    )
  }

  override fun startBuyerFlowForHardwarePinRequest(
    cardReaderId: CardReaderId,
    secureTouchPinRequestData: SecureTouchPinRequestData
  ) {
    val buyerScope = BuyerScope.create()

    // Raised before the history change so that anything reacting during the traversal already sees
    // the transition.
    isInTransitionToBuyerFlow = true
    apiTransactionController.buyerFlowStarted()
    buyerFlowEventNotifier.buyerFlowStarted()

    // Starts from an empty history, dropping all current screens; the secure-touch screen ends on
    // top with the authorizing screen beneath it, both under the same EmvScope.
    val history = History.emptyBuilder()
    val emvScope = EmvScope(buyerScope, cardReaderId, false)
    history.push(EmvAuthorizingScreen(emvScope, false))
    history.push(SecureTouchBootstrapScreen(
        emvScope, SecureTouchProps(secureTouchPinRequestData, currentSecureTouchMode.secureTouchMode)))
    flow.setHistory(history.build(), Direction.FORWARD)
  }

  override fun startEmoneyBuyerFlow(
    billPayment: BillPayment,
    money: Money,
    brand: EmoneyBrand
  ) {
    isInTransitionToBuyerFlow = true
    apiTransactionController.buyerFlowStarted()
    buyerFlowEventNotifier.buyerFlowStarted()

    // The lambda receives the current history when Flow resolves the key and builds on Home from
    // it, then pushes the e-money screen on top.
    flow.set(CalculatedKey("startEmoneyBuyerFlow") {
          // The processor is created inside the lambda, so it is only built when the key is
          // resolved.
          val processor = emoneyProcessorFactory.create(billPayment)
          val builder =  home.buildUpon(it)
              .push(EmoneyPaymentProcessingBootstrapScreen(BuyerScope.create(), processor,
                  money, brand))
          Command.setHistory(builder.build(), Direction.FORWARD)
        }
        )
  }

  override fun startCashAppPaymentBuyerFlow(cashAppPayment: PreparedCashAppPayment) {
    isInTransitionToBuyerFlow = true
    apiTransactionController.buyerFlowStarted()
    buyerFlowEventNotifier.buyerFlowStarted()

    flow.set(CalculatedKey("startCashAppBuyerFlow") {
          val builder = home.buildUpon(it)
              .push(PayWithCashAppAuthBootstrapScreen(BuyerScope.create(), cashAppPayment))
          Command.setHistory(builder.build(), Direction.FORWARD)
        })
  }

  private fun startBuyerFlow(
    recreateSellerFlow: Boolean,
    buyerScope: BuyerScope,
    authorizePayment: Boolean
  ) {
    isInTransitionToBuyerFlow = true
    apiTransactionController.buyerFlowStarted()
    buyerFlowEventNotifier.buyerFlowStarted()

    // Checked in order: a seller-flow rebuild wins even when a PIN was requested; otherwise a PIN
    // request wins over the plain first screen.
    if (recreateSellerFlow) {
      flow.set(CalculatedKey("startBuyerFlow-recreateSellerFlow") {
            val builder = home.buildUpon(it)
                .push(buyerWorkflow.getFirstScreen(buyerScope, authorizePayment))
            Command.setHistory(builder.build(), Direction.FORWARD)
          }
          )
    } else if (buyerScope.pinRequest.pinRequested) {
      val history = History.emptyBuilder()
      val pinPadDialog = buyerWorkflow.getPinPadDialog(buyerScope)

      // The authorizing screen reuses the PIN dialog's parent scope so both screens share one
      // EmvScope.
      val emvScope = pinPadDialog.parentKey as EmvScope
      history.push(EmvAuthorizingScreen(emvScope, false))
      history.push(pinPadDialog)

      flow.setHistory(history.build(), Direction.FORWARD)
    } else {
      val firstScreen = buyerWorkflow.getFirstScreen(buyerScope, authorizePayment)
      // Replaces the whole history with the single first screen, leaving no seller screen beneath
      // it.
      flow.setHistory(History.single(firstScreen), Direction.FORWARD)
    }
  }

  /**
   * Resolved lazily on first navigation rather than at construction.
   */
  private val flow by lazyFlow

  override fun goToPreparingPaymentScreen(cardReaderId: CardReaderId) {
    apiTransactionController.buyerFlowStarted()
    buyerFlowEventNotifier.buyerFlowStarted()

    val emvScope = EmvScope(BuyerScope.create(), cardReaderId, false)
    flow.replaceTo(PreparingPaymentScreen(emvScope))
  }

  override fun goToEmvAuthorizingScreen(cardReaderId: CardReaderId) {
    apiTransactionController.buyerFlowStarted()
    buyerFlowEventNotifier.buyerFlowStarted()

    // Unlike goToPreparingPaymentScreen, this passes true to both EmvScope and the screen.
    val emvScope = EmvScope(BuyerScope.create(), cardReaderId, true)
    flow.replaceTo(EmvAuthorizingScreen(emvScope, true))
  }

  /**
   * Swaps only the top screen with a REPLACE direction, keeping the rest of the history.
   */
  private fun Flow.replaceTo(screen: ContainerTreeKey) {
    replaceTop(this, screen, Direction.REPLACE)
  }
}
