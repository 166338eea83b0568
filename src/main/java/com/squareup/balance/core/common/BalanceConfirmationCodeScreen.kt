/*
 * Rendering for the confirmation-code step: string resource ids for its texts, plus a callback
 * that receives the user's events.
 */
package com.squareup.balance.core.common

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Card activation screen where the user enters a confirmation code.
 */
data class BalanceConfirmationCodeScreen(
  val data: ScreenData,
  val onEvent: (Event) -> Unit
) : LayerRendering {
  data class ScreenData(
    val title: Int,
    val messageTitle: Int,
    val message: Int,
    val buttonText: Int
  )

  /**
   * CodeConfirmationData carries the raw input text.
   */
  sealed class Event {
    object GoBack : Event()
    object ResendConfirmationCode : Event()
    class CodeConfirmationData(val code: String) : Event()
  }
}
