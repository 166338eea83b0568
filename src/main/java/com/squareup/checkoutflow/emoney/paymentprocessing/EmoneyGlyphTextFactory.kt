/*
 * Chooses the warning text shown on the Emoney payment-processing screen, or null when none
 * applies. Each screen state is sorted into a warning group or a no-warning group. The result is
 * the warning resource only when that group, the card brand and the transaction type all agree. No
 * state is kept between calls.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.EmoneyBrand.Suica
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.BalanceComplete
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Complete
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.FatalError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReaderNotConnected
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReadyForTap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Retap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.RetryableError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.StartingReader
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.TransactionType.CheckBalance
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject

class EmoneyGlyphTextFactory @Inject constructor() {
  fun getWarningText(screen: EmoneyPaymentProcessingScreen): TextModel<CharSequence>? {
    // This when is used as an expression without an else, so it must cover every state; a newly
    // added state will not compile until it is placed in one group.
    val isWarningState = when (screen.state) {
      is StartingReader,
      is Retap,
      is ReadyForTap,
      is Processing.Online,
      is Processing.Authorizing,
      is Processing.Generic,
      is Processing.ReceivingError -> true
      is ReaderNotConnected,
      is Processing.CheckingBalance,
      is Processing.Cancelling,
      is Complete,
      is BalanceComplete,
      is RetryableError,
      is FatalError,
      is MiryoError -> false
    }
    // All three conditions must hold. For example, a Suica tap in Processing.Online gives the
    // warning, but the same state during a CheckBalance transaction, or with any other brand,
    // gives null.
    return if (screen.brand is Suica &&
      isWarningState &&
      screen.transactionType !is CheckBalance
    ) {
      ResourceString(R.string.emoney_payment_warning)
    } else {
      null
    }
  }
}
