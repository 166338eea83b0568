/*
 * Lists the states a card balance check can be in, from an unready reader through waiting for a
 * tap or retap to a read balance or an error.
 */
package com.squareup.checkoutflow.emoney.checkbalance

import com.squareup.checkoutflow.emoney.EmoneyErrorMessage
import com.squareup.dipper.events.TmnEvent
import com.squareup.protos.common.Money

/** Where a check of the card balance stands. */
sealed class EmoneyCheckBalanceState {
  object ReaderNotReady : EmoneyCheckBalanceState()

  object ReaderDisconnected : EmoneyCheckBalanceState()

  object WaitingForTap : EmoneyCheckBalanceState()

  data class WaitingForRetap(val errorMessage: EmoneyErrorMessage) : EmoneyCheckBalanceState()

  /**
   * Groups the two states in which a check is under way, so a `when` can match both at once with
   * `is CheckingBalance`.
   */
  sealed class CheckingBalance : EmoneyCheckBalanceState() {
    data class NoAuthOrReaderResponse(
      val displayRequest: TmnEvent.OnTmnDisplayRequestEvent
    ) : CheckingBalance()

    object ReceivedRetryableErrorMessage : CheckingBalance()
  }

  data class CheckBalanceComplete(val balance: Money) : EmoneyCheckBalanceState()

  data class CheckBalanceError(val errorMessage: EmoneyErrorMessage) : EmoneyCheckBalanceState()
}
