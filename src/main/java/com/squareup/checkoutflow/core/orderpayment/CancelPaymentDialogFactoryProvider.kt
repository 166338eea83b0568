package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable

/**
 * Creates the [DialogFactory] that shows cancel payment dialogs.
 */
interface CancelPaymentDialogFactoryProvider {
  /**
   * The returned factory builds dialogs from the screens that the stream emits.
   */
  fun create(screens: Observable<Screen<*, *>>): DialogFactory
}
