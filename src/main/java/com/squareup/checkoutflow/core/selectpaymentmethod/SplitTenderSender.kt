/*
 * A no-argument callback that sends SelectMethod.Event.SplitTender into the given sink each time
 * it is invoked.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.workflow1.Sink

internal class SplitTenderSender(
  private val selectMethodInput: Sink<SelectMethod.Event>
) : () -> Unit {
  override operator fun invoke() {
    selectMethodInput.send(SelectMethod.Event.SplitTender)
  }
}
