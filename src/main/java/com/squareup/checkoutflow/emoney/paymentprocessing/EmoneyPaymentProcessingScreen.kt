/*
 * Describes, as plain data, what the e-money processing screen should show. The rendering pairs a
 * ScreenState with a TransactionType. The ScreenState carries the callbacks for the actions that
 * state allows. The TransactionType tells whether a card is being charged, a possibly unfinished
 * payment is being resolved, or only the balance is read. Every callback takes Unit and sends the
 * seller's choice back to whoever built the rendering.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering

/** The reader and payment status shown while an e-money card is charged or read. */
data class EmoneyPaymentProcessingScreen(
  val state: ScreenState,
  val transactionType: TransactionType,
  val brand: EmoneyBrand
) : LayerRendering {

  sealed class TransactionType {
    data class Payment(val money: Money) : TransactionType()

    /** Resolving a payment that may not have finished; [showingBalanceCheck] picks the wording. */
    data class Miryo(
      val money: Money,
      val showingBalanceCheck: Boolean
    ) : TransactionType()

    object CheckBalance : TransactionType()
  }

  /**
   * Each state carries only the callbacks it supports. A state without onBackPressed, such as
   * Retap or any Processing state, gives the view no back action to wire.
   */
  sealed class ScreenState {
    data class StartingReader(val onBackPressed: (Unit) -> Unit) : ScreenState()

    data class ReaderNotConnected(val onBackPressed: (Unit) -> Unit) : ScreenState()

    data class ReadyForTap(
      val onBackPressed: (Unit) -> Unit,
      val checkingBalance: Boolean
    ) : ScreenState()

    data class Retap(val errorMessage: EmoneyErrorMessage) : ScreenState()

    sealed class Processing : ScreenState() {
      object Generic : Processing()
      object Online : Processing()
      object Authorizing : Processing()
      object ReceivingError : Processing()
      object CheckingBalance : Processing()
      object Cancelling : Processing()
    }

    /**
     * Unlike BalanceComplete, balance here is nullable, and the only callback is onContinue.
     */
    data class Complete(
      val balance: Money?,
      val fromMiryo: Boolean,
      val onContinue: (Unit) -> Unit
    ) : ScreenState()

    data class BalanceComplete(
      val balance: Money,
      val onBackPressed: (Unit) -> Unit
    ) : ScreenState()

    data class RetryableError(
      val balance: Money?,
      val errorMessage: EmoneyErrorMessage,
      val onRetry: (Unit) -> Unit,
      val onBackPressed: (Unit) -> Unit
    ) : ScreenState()

    data class FatalError(
      val balance: Money?,
      val errorMessage: EmoneyErrorMessage,
      val onCancel: (Unit) -> Unit
    ) : ScreenState()

    /**
     * previousBalance is non-null here, unlike the other error states, and miryoInteractions
     * decides which callbacks exist.
     */
    data class MiryoError(
      val previousBalance: Money,
      val miryoInteractions: MiryoInteractions
    ) : ScreenState() {
      sealed class MiryoInteractions {
        /** Before the first attempt only retry is offered; back is off. */
        data class HasNotAttemptedMiryo(val onRetry: (Unit) -> Unit) : MiryoInteractions()

        data class NoValidReaderConnected(val onBackPressed: (Unit) -> Unit) : MiryoInteractions()

        data class HasAttemptedMiryo(
          val onRetry: (Unit) -> Unit,
          val onBackPressed: (Unit) -> Unit
        ) : MiryoInteractions()
      }
    }
  }
}
