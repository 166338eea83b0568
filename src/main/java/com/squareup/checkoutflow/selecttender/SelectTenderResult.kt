package com.squareup.checkoutflow.selecttender

/**
 * The seller's choice on the select tender screen.
 */
sealed class SelectTenderResult {
  /** Back to the cart. */
  object BackSelected : SelectTenderResult()

  object SplitTenderSelected : SelectTenderResult()
}
