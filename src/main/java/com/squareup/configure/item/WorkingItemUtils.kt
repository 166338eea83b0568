package com.squareup.configure.item

object WorkingItemUtils {
  /**
   * Whether [workingItem] can be finished into a cart item: it has a variation, and a
   * variable-priced one its price.
   */
  @JvmStatic fun isFinishable(workingItem: WorkingItem?): Boolean {
    val variation = workingItem?.selectedVariation ?: return false
    return !variation.isVariablePriced || workingItem.currentVariablePrice != null
  }
}
