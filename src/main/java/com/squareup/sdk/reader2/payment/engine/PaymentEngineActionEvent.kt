/*
 * Defines the events the payment engine reports to the event stream. Each is an ACTION event with
 * a fixed description and carries a short string form of its data.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

internal sealed class PaymentEngineActionEvent(
  val name: EventStream.Name,
  val value: String
) : EventStreamEvent(name, value) {
  class RenderEvent(state: PaymentEngineState) :
    PaymentEngineActionEvent(EventStream.Name.ACTION, "PaymentEngine Render") {
    /**
     * Strips the shared prefix from the state's class name, so the Approved state is recorded as
     * just Approved.
     */
    val state: String = state.javaClass.name.drop(prefixLength)
    override fun toString() = "RenderEvent[$state]"
  }

  class ErrorEvent(reason: PaymentEngineState.FatalError.Reason) :
    PaymentEngineActionEvent(EventStream.Name.ACTION, "PaymentEngine Fatal Error") {
    /**
     * Stores the reason's toString text rather than the reason object itself.
     */
    val reason: String = reason.toString()
  }

  companion object {
    // Length of the package and enclosing class prefix shared by all state class names.
    private val prefixLength = PaymentEngineState.Approved::class.java.name.indexOf("Approved")
  }
}
