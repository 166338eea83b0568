/*
 * Declares the calls that record a checkout's information event. They cover starting with a client
 * id and total, email-on-file status, screen and tap activity, and a provided email. A checkout
 * ends either by finishing with tender type, bill or order id and chosen API, or by cancelling.
 */
package com.squareup.checkoutflow.analytics

import com.squareup.log.fastcheckout.CheckoutInformationEvent

interface CheckoutInformationEventLogger {
  fun startCheckoutIfHasNot(checkoutClientId: String, totalAmountCents: Long)
  fun setEmailOnFile(emailOnFile: Boolean)
  fun showScreen()
  fun tap()
  fun userProvideEmail(transactionAmount: Long, billOrOrderId: String?)
  fun finishCheckout(
    tenderType: CheckoutInformationEvent.TenderType?,
    billOrOrderId: String?,
    forceUpdateEndTime: Boolean,
    chosenApi: CheckoutflowAnalytics.ChosenApi
  )

  fun cancelCheckout(
    tenderType: CheckoutInformationEvent.TenderType?,
    chosenApi: CheckoutflowAnalytics.ChosenApi
  )

  fun updateTentativeEndTime()
}
