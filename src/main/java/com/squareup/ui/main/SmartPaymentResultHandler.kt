package com.squareup.ui.main

/** Acts on a [SmartPaymentResult], usually by moving to the screen it calls for. */
interface SmartPaymentResultHandler {
  fun handleSmartPaymentResult(result: SmartPaymentResult)
}
