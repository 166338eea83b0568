package com.squareup.checkout.v2.payment.auth

/**
 * Output of [TenderStarterWrapperWorkflow]
 */
sealed class TenderStarterOutput {
  /**
   * The tender flow was started for the swipe.
   */
  object StartedTenderFlowWithSwipe : TenderStarterOutput() {
    /**
     * Prints the bare name, e.g. "StartedTenderFlowWithSwipe", instead of the object's default
     * name with a hash.
     */
    override fun toString(): String {
      return StartedTenderFlowWithSwipe::class.java.simpleName
    }
  }

  /**
   * The tender flow could not be started for the swipe.
   */
  object CannotStartTenderFlowWithSwipe : TenderStarterOutput() {
    override fun toString(): String {
      return CannotStartTenderFlowWithSwipe::class.java.simpleName
    }
  }
}
