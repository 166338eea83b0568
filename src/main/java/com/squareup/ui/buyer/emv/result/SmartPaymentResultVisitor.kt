/*
 * Turns the single handleSmartPaymentResult callback into one abstract onResult overload for each
 * of six result types, so a subclass must implement all of them. Dispatch is final and checks
 * runtime types, and any other SmartPaymentResult throws IllegalStateException.
 */
package com.squareup.ui.buyer.emv.result

import com.squareup.ui.main.SmartPaymentResult
import com.squareup.ui.main.SmartPaymentResultHandler

/**
 * A [SmartPaymentResultHandler] that forces screens to explicitly handle
 * each type of [SmartPaymentResult].
 */
abstract class SmartPaymentResultVisitor : SmartPaymentResultHandler {

  final override fun handleSmartPaymentResult(result: SmartPaymentResult) {
    // Each branch smart-casts result, so the compiler picks the matching overload.
    when (result) {
      is DoNothing -> onResult(result)
      is BuyerFlowNavigate -> onResult(result)
      is PreparePaymentNavigate -> onResult(result)
      is EmvNavigateAndAuthorize -> onResult(result)
      is BuyerFlowPinRequested -> onResult(result)
      is BuyerFlowHardwarePinRequested -> onResult(result)
      else -> throw IllegalStateException("Unknown SmartPaymentResult type encountered: $result")
    }
  }

  abstract fun onResult(result: DoNothing)

  abstract fun onResult(result: BuyerFlowNavigate)

  abstract fun onResult(result: PreparePaymentNavigate)

  abstract fun onResult(result: EmvNavigateAndAuthorize)

  abstract fun onResult(result: BuyerFlowPinRequested)

  abstract fun onResult(result: BuyerFlowHardwarePinRequested)
}
