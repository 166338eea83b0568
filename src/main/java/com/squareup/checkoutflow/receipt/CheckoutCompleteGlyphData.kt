package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.core.complete.CheckoutCompleteProps
import java.util.Locale

/** The title and subtitle the checkout-complete glyph shows once the buyer chose a receipt. */
interface CheckoutCompleteGlyphData {
  fun getCheckoutCompleteGlyphData(
    buyerLocale: Locale,
    receiptSelectionMade: ReceiptResult.ReceiptSelectionMade
  ): CheckoutCompleteProps.GlyphData
}
