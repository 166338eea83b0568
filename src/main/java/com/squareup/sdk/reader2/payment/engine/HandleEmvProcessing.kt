/*
 * Forwards EMV-processing events to the reader, through the payment interaction held in the
 * current EmvProcessing state. The reason picks what happens. Server auth data, a chosen
 * application or a chosen account each become one sendAction call, while a card insertion is only
 * logged. Every branch checks that debug logging is enabled before logging, so message strings are
 * built only when needed.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cdx.payment.PaymentInteractionAction
import com.squareup.logcat.LogPriority
import com.squareup.logcat.LogcatLogger
import com.squareup.logcat.classSimpleName
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.EmvProcessing
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.EmvProcessing.Reason.AccountSelected
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.EmvProcessing.Reason.ApplicationSelected
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.EmvProcessing.Reason.AuthorizationReceived

internal suspend fun RealPaymentEngine.handleEmvProcessing(
  reason: EmvProcessing.Reason,
  state: EmvProcessing
) {
  when (reason) {
    is AuthorizationReceived -> {
      val logger = LogcatLogger.logger
      if (logger.isLoggable(LogPriority.DEBUG)) {
        logger.log(LogPriority.DEBUG, classSimpleName(this), "EMV Processing: Sending auth data to reader")
      }
      // Hands the authorization data received from the server back to the reader, after asList
      // turns it into a list.
      state.paymentInteraction.sendAction(
          PaymentInteractionAction.AuthorizeWithResponseData(reason.authDataFromServer.asList())
      )
    }
    is ApplicationSelected -> {
      val logger = LogcatLogger.logger
      if (logger.isLoggable(LogPriority.DEBUG)) {
        logger.log(
            LogPriority.DEBUG,
            classSimpleName(this),
            "EMV Processing: Applications " + reason.application
                .label + " selected"
        )
      }
      // Tells the reader which EMV application was chosen, passing the application object itself.
      state.paymentInteraction.sendAction(
          PaymentInteractionAction.ChooseApplication(reason.application)
      )
    }

    is AccountSelected -> {
      val logger = LogcatLogger.logger
      if (logger.isLoggable(LogPriority.DEBUG)) {
        logger.log(LogPriority.DEBUG, classSimpleName(this), "EMV Processing: Account " + reason.accountType + " selected")
      }
      state.paymentInteraction.sendAction(
          PaymentInteractionAction.ChooseAccount(reason.accountType)
      )
    }

    // A card insertion needs no reader action here, so it is only logged.
    EmvProcessing.Reason.CardInserted -> {
      val logger = LogcatLogger.logger
      if (logger.isLoggable(LogPriority.DEBUG)) {
        logger.log(LogPriority.DEBUG, classSimpleName(this), "EMV Processing: Card was inserted")
      }
    }
  }
}
