package com.squareup.checkoutflow.selecttender.tenderoption

/**
 * What the workflow of a selected [UpdatedTenderOption] ends with.
 */
sealed class TenderOptionResult {
  /** Back to tender selection. */
  object Canceled : TenderOptionResult()

  /** The option handled its outcome itself; the payment flow has nothing more to do. */
  object DoNothing : TenderOptionResult()

  /** The tender finished. */
  sealed class Finished : TenderOptionResult() {
    object Successful : Finished()
    object Unsuccessful : Finished()
  }
}
