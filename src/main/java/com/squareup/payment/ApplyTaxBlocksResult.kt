package com.squareup.payment

/** What applying the tax engine's blocks did to a cart: whether it split items, changed taxes. */
data class ApplyTaxBlocksResult(
  val didSplitItems: Boolean,
  val didChangeTax: Boolean
) {
  val itemsSplit: Boolean get() = didSplitItems

  val taxesChanged: Boolean get() = didChangeTax
}
