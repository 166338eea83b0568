package com.squareup.ui.buyer

import com.squareup.cardreader.CardReaderId
import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.container.ContainerTreeKey
import com.squareup.externalpayments.paywithsquarecash.paymentauth.PreparedCashAppPayment
import com.squareup.payment.BillPayment
import com.squareup.protos.common.Money
import com.squareup.securetouch.SecureTouchPinRequestData
import shadow.mortar.Scoped

/** Top level entry-points for starting the buyer flow. */
interface BuyerFlowStarter : Scoped {

  /**
   * Starts a buyer flow.
   */
  fun startBuyerFlow()

  /**
   * Starts a buyer flow for a contactless pin request.
   */
  fun startBuyerFlow(contactlessPinRequest: ContactlessPinRequest)

  /**
   * Starts a buyer flow handling a hardware pin request.
   */
  fun startBuyerFlowForHardwarePinRequest(
    readerId: CardReaderId,
    secureTouchPinRequestData: SecureTouchPinRequestData
  )

  /**
   * Starts a buyer flow recreating the seller flow below.
   */
  fun startBuyerFlowRecreatingSellerFlow(runEmvAgainOnReentry: Boolean)

  /**
   * Starts a buyer flow for a prepared Cash App payment.
   */
  fun startCashAppPaymentBuyerFlow(preparedCashAppPayment: PreparedCashAppPayment)

  /**
   * Goes to the EMV authorizing screen for the given reader.
   */
  fun goToEmvAuthorizingScreen(readerId: CardReaderId)

  /**
   * Goes to the preparing payment screen for the given reader.
   */
  fun goToPreparingPaymentScreen(readerId: CardReaderId)

  /**
   * Starts a buyer flow for an e-money payment.
   */
  fun startEmoneyBuyerFlow(
    payment: BillPayment,
    amount: Money,
    brand: EmoneyBrand
  )

  /**
   * True if the buyer flow is being started but is not necessarily showing yet.
   */
  val isInTransitionToBuyerFlow: Boolean

  /** True if the buyer flow is showing. */
  val isShowing: Boolean

  /** True if the [screen] is in the buyer flow scope. */
  fun isInBuyerScope(screen: ContainerTreeKey): Boolean
}
